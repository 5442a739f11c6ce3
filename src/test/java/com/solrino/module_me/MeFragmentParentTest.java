/*
 * Robolectric tests of the Me tab in its parent, student and teacher forms. Each test logs in an
 * account through TestApp and builds the tab by its ARouter route with open, which attaches it to
 * a bare host activity. Because menus, headers and counts load asynchronously, the tests poll with
 * TestApp.waitUntil before asserting on menu titles, header texts, toasts and the URLs of started
 * web pages. The text and titles helpers read only views currently laid out as RecyclerView
 * children.
 */
package com.solrino.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.module.service.IUiConfigService;
import com.solrino.app.TestApp;
import com.solrino.module_main.MainActivity;
import com.solrino.module_web.ui.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.base.core.storage.SpHelper;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentParentTest {

    /**
     * The Me tab as the main screen builds it, by its route. Until the main screen's tabs hold it
     * (another branch), a plain AppCompatActivity hosts it here.
     */
    static <T extends Fragment> T open(String route) {
        // navigation() returns an Object, and for a fragment route the cast yields the new, still
        // unattached fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        // setup() drives the host through create, start and resume, and visible() attaches its
        // window, so the fragment added next can inflate and lay out its views.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow runs the transaction synchronously, so the fragment's binding exists by the
        // time open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The unchecked cast lets callers assign the result to MeFragmentParent or MeFragment. A
        // wrong type fails with a ClassCastException at the caller's assignment.
        @SuppressWarnings("unchecked") T me = (T) fragment;
        return me;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows of the menu list, by title. */
    static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Only laid-out children are read, so a list longer than the screen yields fewer titles
        // than the adapter holds. Each title is followed by a comma, so rows A and B give "A,B,".
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(text(list.getChildAt(i), R.id.tv_title)).append(',');
        }
        return titles.toString();
    }

    /** Parent header, bundled menu, points after the daily sign-in, children; switching child. */
    @Test
    public void parentSeesMeTabAndSwitchesChild() {
        // The returned server object is queried later for the day's sign-in, the points and the
        // role last chosen for p001.
        StandInServer server = TestApp.start(false);
        TestApp.login("p001", false);
        MeFragmentParent me = open("/user/main/parent/fragment");
        View root = me.binding.getRoot();
        TestApp.waitUntil(() -> me.binding.menuRecyclerView.getChildCount() == 5);
        assertEquals("我的学校,我的班级,我的优币,消息提醒,帮助中心,", titles(me.binding.menuRecyclerView));
        assertEquals(View.VISIBLE, me.binding.meClParent.getVisibility());
        assertEquals(View.GONE, me.binding.studentInfoLayout.getVisibility());
        // Sign-in and the points text both update asynchronously, so they are polled together. The
        // expected text is built from the server's current points for p001.
        TestApp.waitUntil(() -> server.signedToday("p001")
                && text(root, R.id.tv_me_parent_points).equals("优币 " + server.points("p001")));
        assertEquals("李家长", text(root, R.id.tv_me_parent_name));
        TestApp.waitUntil(() -> text(me.binding.menuRecyclerView.getChildAt(1), R.id.tvSubtitle).equals("三年级1班"));
        me.binding.menuRecyclerView.getChildAt(0).performClick();
        // The first menu row only shows a toast, and the toast is checked right after the click.
        assertEquals("功能开发中，敬请期待", ShadowToast.getTextOfLatestToast());

        // The switch is clicked only once the role list is non-null, so the picker has children to
        // list.
        TestApp.waitUntil(() -> me.viewModel.getRoleList().getValue() != null);
        me.binding.switchChildView.performClick();
        // Idling the main looper lets the child picker appear before its list is looked up in the
        // host activity.
        ShadowLooper.idleMainLooper();
        // The picker's RecyclerView is found in the host activity by an id from
        // com.solrino.login.R, not from this module's resources.
        RecyclerView children = me.getActivity().findViewById(com.solrino.login.R.id.rv_me_remind_time);
        TestApp.waitUntil(() -> children.getChildCount() == 2);
        children.getChildAt(1).performClick();
        // Picking the second child must make the server record role p001_s002, after which the
        // second menu row's class subtitle changes.
        TestApp.waitUntil(() -> "p001_s002".equals(server.lastRole("p001")));
        TestApp.waitUntil(() -> text(me.binding.menuRecyclerView.getChildAt(1), R.id.tvSubtitle).equals("一年级2班"));
    }

    /** The main screen fetches the message center's messages; an unread one shows as the count on the message row. */
    @Test
    public void messageRowShowsUnreadCount() {
        TestApp.login("p001", false);
        // The main screen must be started, because it triggers the message fetch that produces the
        // unread count.
        TestApp.started(MainActivity.class);
        MeFragmentParent me = open("/user/main/parent/fragment");
        TestApp.waitUntil(() -> me.binding.menuRecyclerView.getChildCount() == 5);
        // back on the page after the message service stored the messages
        TestApp.waitUntil(() -> {
            // Each poll calls onResume again, so the tab rereads the count on every attempt.
            // Polling ends when the fourth row's unread badge is visible.
            me.onResume();
            return me.binding.menuRecyclerView.getChildAt(3).findViewById(R.id.tvUnreadCount).getVisibility() == View.VISIBLE;
        });
        assertEquals("1", text(me.binding.menuRecyclerView.getChildAt(3), R.id.tvUnreadCount));
    }

    /** The parent header opens my-info, join-class and the points home page as web pages. */
    @Test
    public void parentHeaderOpensWebPages() {
        TestApp.login("p001", false);
        MeFragmentParent me = open("/user/main/parent/fragment");
        View root = me.binding.getRoot();
        // pages and views are parallel arrays: a click on the i-th view must open a web page whose
        // URL contains the i-th path.
        String[] pages = {"/ucsui/usercentermobile/myInfo/parent", "/ub_mobile_ui/", "/parentJoinClass/parentJoinClass"};
        int[] views = {R.id.parentInfoLayout, R.id.tv_me_parent_points, R.id.tv_me_join_class};
        for (int i = 0; i < views.length; i++) {
            root.findViewById(views[i]).performClick();
            // Each iteration takes the CommonWebActivity just started and checks its WebView's
            // last loaded URL. The URL doubles as the failure message.
            CommonWebActivity page = TestApp.started(CommonWebActivity.class);
            String url = shadowOf((WebView) page.fragment.webView.getView()).getLastLoadedUrl();
            assertTrue(url, url.contains(pages[i]));
        }
    }

    /** A student gets the student header and the student menu. */
    @Test
    public void studentSeesStudentHeader() {
        TestApp.login("s001", false);
        MeFragmentParent me = open("/user/main/parent/fragment");
        // The student menu is expected to hold four rows, against five for the parent.
        TestApp.waitUntil(() -> me.binding.menuRecyclerView.getChildCount() == 4);
        assertEquals(View.VISIBLE, me.binding.studentInfoLayout.getVisibility());
        assertEquals(View.GONE, me.binding.meClParent.getVisibility());
        assertEquals("李小明", text(me.binding.getRoot(), R.id.tv_me_student_name));
    }

    /** UI config: the service caches the server's menu for the role; the Me tab reads it back. */
    @Test
    public void cachedMenuFromServerIsShown() {
        TestApp.login("p001", false);
        ((IUiConfigService) ARouter.getInstance().build("/router_module_uiconfig/service_uiconfig").navigation()).cacheMeConfig();
        // The tab is opened only after the parent key is non-empty, so it finds the cached menu.
        TestApp.waitUntil(() -> !SpHelper.getString("sp_ui_cache_me_parent", "").isEmpty());
        MeFragmentParent me = open("/user/main/parent/fragment");
        TestApp.waitUntil(() -> me.binding.menuRecyclerView.getChildCount() == 5);
        // Only the last title is checked, so the cached menu just has to end with that entry.
        assertTrue(titles(me.binding.menuRecyclerView).endsWith("家长课堂,"));
    }

    /** The teacher app's Me page shows the teacher and the teacher menu. */
    @Test
    public void teacherSeesTeacherMePage() {
        // true selects the teacher app, whose Me page is MeFragment under a separate route.
        TestApp.login("t001", true);
        MeFragment me = open("/user/main/teacher/fragment");
        TestApp.waitUntil(() -> me.binding.menuRecyclerView.getChildCount() == 4);
        assertEquals("我的学校,我的班级,我的优币,学校二维码,", titles(me.binding.menuRecyclerView));
        TestApp.waitUntil(() -> text(me.binding.getRoot(), R.id.tv_me_teacher_school).equals("示例小学"));
        assertEquals("王老师", text(me.binding.getRoot(), R.id.tv_me_teacher_name));
    }
}
