/*
 * Drives the contact screens through their real views under Robolectric, starting each test from a
 * login and polling with TestApp.waitUntil until lists are filled. The helpers row and shown find
 * a row by its visible text and climb to the view that takes clicks. The click helper builds on
 * them, and pick uses it to tick rows in the person picker and read back the result it returns.
 * openOrgList reaches the organization list from the message tab and is shared by the org list,
 * class and search tests.
 */
package com.solrino.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.repository.ContactRepository;
import com.solrino.contact.ui.ContactActivity;
import com.solrino.contact.ui.OrgListActivity;
import com.solrino.contact.ui.SearchActivity;
import com.solrino.contact.ui.SelectPersonActivity;
import com.solrino.module_main.MainActivity;
import com.solrino.module_main.ui.message.MessageFragment;
import com.solrino.module_notify.activity.NotifyActivity;
import com.solrino.module_notify.activity.PublishNotifyActivity;
import com.valrivel.lib_base.bean.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.navigation.SchemeRouter;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /** The row (its clickable part) that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        // Takes the first visible TextView in depth-first child order whose text starts with the
        // given text, so a prefix such as a group name matches a row that shows more after it. It
        // then walks up the parents to the first view with a click listener, which can be the
        // TextView itself.
        View view = shown(list, text);
        // Stopping at the list keeps the climb inside the RecyclerView, so views around the list
        // are never returned.
        while (view != null && view != list && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Reaching the list means no clickable ancestor was found inside it, which is reported as
        // null, the same as text that is not shown.
        return view == list ? null : view;
    }

    private static View shown(View view, String text) {
        // Only the TextView's own visibility is checked, not that of its parents.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        // The instanceof test in the loop condition makes a plain view end the search with no
        // children to visit. A match deeper in an earlier child wins over any later child.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the row once it is shown. */
    public static void click(RecyclerView list, String text) {
        // The row is looked up again after the wait rather than kept from the condition. The
        // condition only proves that it is shown.
        TestApp.waitUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /** The picker's result after ticking those rows (groups are opened by name first). */
    public static List<SelectResult> pick(SelectPersonActivity picker, String[] open, String... people) {
        // Groups and people are all clicked in the same list, groups first, so that the members
        // are on screen before they are ticked.
        RecyclerView list = picker.binding.rvOrg;
        for (String group : open) {
            click(list, group);
        }
        for (String person : people) {
            click(list, person);
        }
        // The right title-bar button confirms the picker. The isFinishing check makes sure a
        // result was set and the screen closed before the extra is read.
        picker.findViewById(R.id.igv_right).performClick();
        assertTrue(picker.isFinishing());
        return (List<SelectResult>) shadowOf(picker).getResultIntent().getSerializableExtra("select_person_result");
    }

    private static List<String> names(List<ContactUser> users) {
        List<String> names = new ArrayList<>();
        for (ContactUser user : users) {
            names.add(user.getRealName());
        }
        return names;
    }

    /** The 通讯录 row of the message tab (the contact menu asset) opens the organization list. */
    static OrgListActivity openOrgList() {
        TestApp.login("t001", true);
        MessageFragment tab = (MessageFragment) TestApp.showFragment("/msg/main/fragment");
        click(tab.binding.conversationList, "通讯录");
        OrgListActivity orgs = TestApp.started(OrgListActivity.class);
        // Two rows are expected, the teachers' group and the class. Waiting for them keeps tests
        // from reading an adapter that is still empty.
        TestApp.waitUntil(() -> orgs.binding.rvOrg.getChildCount() == 2);
        return orgs;
    }

    /** The main screen's start-up services load the teacher's address book into the cache. */
    @Test
    public void mainScreenLoadsTheAddressBook() {
        TestApp.login("t001", true);
        TestApp.started(MainActivity.class);
        TestApp.waitUntil(ContactRepository.getInstance()::isCached);
        // The lists are compared in order, so the order in which the cache returns users is
        // checked too. The group sizes 2 and 3 reappear as the user counts on the org list.
        assertEquals(List.of("王老师", "赵老师"), names(ContactRepository.getInstance().getUsers("110101")));
        assertEquals(List.of("李家长", "李小明", "王老师"), names(ContactRepository.getInstance().getUsers("11010103")));
    }

    /** The teacher's groups: the school's teachers and the class taught, with their sizes. */
    @Test
    public void orgListShowsTheTeachersGroups() {
        OrgListActivity orgs = openOrgList();
        // The adapter's first item is the school's teachers and the second is the class, so the
        // order of the groups is part of what is checked.
        assertEquals("示例小学教师", orgs.adapter.getData().get(0).getOrgName());
        assertEquals(2, orgs.adapter.getData().get(0).getUserCount());
        assertEquals("三年级1班", orgs.adapter.getData().get(1).getOrgName());
        assertEquals(3, orgs.adapter.getData().get(1).getUserCount());
    }

    /** A class in pinyin order with letter headers; the index bar jumps, the box filters. */
    @Test
    public void classContactsByLetter() {
        OrgListActivity orgs = openOrgList();
        click(orgs.binding.rvOrg, "三年级1班");
        ContactActivity contacts = TestApp.next(orgs, ContactActivity.class);
        RecyclerView list = contacts.binding.rvContact;
        TestApp.waitUntil(() -> list.getChildCount() == 3);
        assertEquals(List.of("李家长", "李小明", "王老师"), names(contacts.adapter.getData()));
        // The header shows only on the first row of each letter. Rows 0 and 1 both fall under L,
        // so row 1 hides it, and row 2 opens W.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvLetter).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvLetter).getVisibility());
        assertEquals("W", ((TextView) list.getChildAt(2).findViewById(R.id.tvLetter)).getText().toString());

        View index = contacts.binding.charIndexView;
        // The bar is taken as 27 equal slots, A to Z plus #. 'W' has index 22, so y = height ×
        // 22.5 / 27, the middle of its slot; a 540-pixel bar gives 450.
        float y = index.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf('W') + 0.5f) / 27;
        // Only ACTION_DOWN is sent, at x = 5, and the letter bubble is checked right after, with
        // no wait.
        index.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", contacts.binding.tvIndex.getText().toString());
        assertEquals(View.VISIBLE, contacts.binding.tvIndex.getVisibility());

        // The filter is checked without waiting, so typing must update the adapter at once. Only
        // 王老师 matches "wang".
        contacts.binding.edtInput.setText("wang");
        assertEquals(List.of("王老师"), names(contacts.adapter.getData()));
    }

    /** Search by pinyin from the org list; the keyword becomes history, a hot tag searches by identity. */
    @Test
    public void searchWithHistoryAndHotTags() {
        OrgListActivity orgs = openOrgList();
        orgs.binding.rlSearch.performClick();
        SearchActivity search = TestApp.started(SearchActivity.class);
        // The hot tags must be present before searching, because the tag loop below only clicks
        // tags that already exist.
        TestApp.waitUntil(() -> search.binding.flowLayout.getChildCount() > 0);
        search.binding.edtInput.setText("li");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        search.binding.edtInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("李家长", "李小明"), names(search.adapter.getData()));
        assertEquals(View.VISIBLE, search.binding.rlResult.getVisibility());

        // After clearing, the keyword is expected at child index 1 of the history layout, not
        // index 0.
        search.binding.igvClear.performClick();
        assertEquals(View.VISIBLE, search.binding.llHistory.getVisibility());
        assertEquals("li", ((TextView) search.binding.llHistory.getChildAt(1)).getText().toString());
        // Every tag reading 教师 is clicked. If none matches, the earlier results stay and the
        // assertion fails.
        for (int i = 0; i < search.binding.flowLayout.getChildCount(); i++) {
            TextView tag = (TextView) search.binding.flowLayout.getChildAt(i);
            if ("教师".equals(tag.getText().toString())) {
                tag.performClick();
            }
        }
        assertEquals(List.of("王老师", "赵老师"), names(search.adapter.getData()));
    }

    /**
     * The notice's receivers come from the picker; a teacher ticked with the teachers'
     * group shows ticked in the class too and is returned once.
     */
    @Test
    public void pickerReturnsReceiversToTheNotice() {
        TestApp.login("t001", true);
        SchemeRouter.getInstance().route(Uri.parse("https://teacher.app.example/notify"));
        NotifyActivity notices = TestApp.started(NotifyActivity.class);
        notices.binding.titleBar.getRightView().performClick();
        PublishNotifyActivity publish = TestApp.started(PublishNotifyActivity.class);
        publish.binding.receiverLayout.performClick();
        SelectPersonActivity picker = TestApp.started(SelectPersonActivity.class);
        TestApp.waitUntil(() -> row(picker.binding.rvOrg, "示例小学教师") != null);
        // Clicking the checkbox ticks the whole teachers' group without opening it, whereas click
        // would press the row.
        row(picker.binding.rvOrg, "示例小学教师").findViewById(R.id.cbSelect).performClick();
        click(picker.binding.rvOrg, "三年级1班");
        TestApp.waitUntil(() -> row(picker.binding.rvOrg, "王老师") != null);
        // 王老师 is in both groups, so ticking the teachers' group must also show that teacher ticked
        // inside the class.
        assertTrue(((CheckBox) row(picker.binding.rvOrg, "王老师").findViewById(R.id.cbSelect)).isChecked());
        // An empty open list is passed because the class is already open.
        List<SelectResult> picked = pick(picker, new String[0], "李小明");
        List<String> accounts = new ArrayList<>();
        for (SelectResult result : picked) {
            accounts.add(result.getUsername());
        }
        // Three accounts come back, not four: the teacher in both groups appears only once.
        assertEquals(List.of("t001", "t002", "s001"), accounts);

        // The picker's result intent is handed straight to the publish screen with its request
        // code.
        publish.onActivityResult(PublishNotifyActivity.REQUEST_SELECT_PERSON, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(3, publish.viewModel.getSelectedReceivers().getValue().size());
    }
}
