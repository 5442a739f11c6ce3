/*
 * Opens the main screen through MainScreenTest.openMain and checks its first pager page, the
 * teacher home or the parent home. Views are found with MainScreenTest.findText, which needs exact
 * text, and popups with MainScreenTest.popup. The parent tests go through the stage picker dialogs
 * and the pending-audit title, and read the count of audit reminders from the server that
 * TestApp.start returns.
 */
package com.solrino.module_main;

import static com.solrino.module_main.MainScreenTest.findText;
import static com.solrino.module_main.MainScreenTest.openMain;
import static com.solrino.module_main.MainScreenTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.solrino.app.TestApp;
import com.solrino.module_main.ui.home.HomeFragment;
import com.solrino.module_main.ui.home.HomeListFragment;
import com.solrino.module_main.ui.home.ParentHomeFragment;
import com.solrino.module_main.ui.view.stage.StageSelectDialog;
import com.solrino.module_main.ui.view.stage.StageSelectNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The home tabs: the teacher's header, columns and home content; the parent's stage and audit. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsTest {

    @Test
    public void teacherHomeShowsHeaderColumnsPackAndResources() {
        MainActivity main = openMain(true, "t001", "123456");
        // Pager item 0 is the home page. It is cast to HomeFragment for the teacher app and to
        // ParentHomeFragment for the parent app.
        HomeFragment home = (HomeFragment) main.pagerAdapter.getItem(0);
        TestApp.waitUntil(() -> "示例小学 三年级1班".equals(home.binding.summaryText.getText().toString()));
        TestApp.waitUntil(() -> findText(home.getView(), "王老师的授课包") != null);
        // Home lists are child fragments. The list is told apart by holding 5 items, and the same
        // filter then picks it.
        TestApp.waitUntil(() -> home.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeListFragment && ((HomeListFragment) f).adapter.getItemCount() == 5));
        // the last resource has no format mark: scrolled to, it shows as a plain row
        HomeListFragment list = (HomeListFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeListFragment && ((HomeListFragment) f).adapter.getItemCount() == 5).findFirst().get();
        // Position 4 is the last of the 5 resources.
        list.binding.recyclerView.scrollToPosition(4);
        TestApp.waitUntil(() -> list.binding.recyclerView.getLayoutManager().findViewByPosition(4) != null);
        assertEquals("王老师", home.binding.nameText.getText().toString());
        assertNotNull(findText(home.binding.indicator, "同步课堂"));
        findText(home.binding.indicator, "同步课堂").performClick();
        // Tapping the indicator's 同步课堂 tab must select page 1.
        assertEquals(1, home.binding.viewPager.getCurrentItem());
    }

    /** The stage row opens the grade and term picker; a senior grade has no terms, so the next pick is grade only. */
    @Test
    public void parentChangesStageAndTheServerKeepsIt() {
        MainActivity main = openMain(false, "p001", "123456");
        ParentHomeFragment home = (ParentHomeFragment) main.pagerAdapter.getItem(0);
        TestApp.waitUntil(() -> "三年级·上学期".equals(home.binding.stageText.getText().toString()));
        home.binding.stageText.performClick();
        // Idling the looper shows the picker popup before it is looked up.
        ShadowLooper.idleMainLooper();
        StageSelectNewDialog picker = popup(main, StageSelectNewDialog.class);
        pick(picker, "高一");
        picker.confirmView.performClick();
        // Picking a senior grade leaves the stage with no term.
        TestApp.waitUntil(() -> "高中".equals(home.binding.stageText.getText().toString()));
        home.binding.stageText.performClick();
        ShadowLooper.idleMainLooper();
        // The second open must give the grade-only dialog, a different class, so popup is asked
        // for that type.
        StageSelectDialog gradeOnly = popup(main, StageSelectDialog.class);
        pick(gradeOnly, "五年级");
        gradeOnly.confirmButton.performClick();
        TestApp.waitUntil(() -> "五年级·上学期".equals(home.binding.stageText.getText().toString()));
    }

    /** A pending audit is the parent home's title; tapping it reminds the teacher. */
    @Test
    public void parentRemindsTeacherOfPendingAudit() {
        // The server is kept so that the reminder count can be read at the end.
        StandInServer server = TestApp.start(false);
        MainActivity main = openMain(false, "p001_s002", "123456");
        ParentHomeFragment home = (ParentHomeFragment) main.pagerAdapter.getItem(0);
        TestApp.waitUntil(() -> home.binding.titleText.getText().toString().startsWith("加入一年级2班的申请待老师审核"));
        home.binding.titleText.performClick();
        TestApp.waitUntil(() -> "已提醒老师审核".equals(ShadowToast.getTextOfLatestToast()));
        // One tap records exactly one reminder for p001_s002.
        assertEquals(1, server.auditReminders("p001_s002"));
    }

    private static void pick(View picker, String grade) {
        // Waits for a view with exactly this text anywhere inside the picker, then clicks that
        // TextView itself.
        TestApp.waitUntil(() -> findText(picker, grade) != null);
        findText(picker, grade).performClick();
    }
}
