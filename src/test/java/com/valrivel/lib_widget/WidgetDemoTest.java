/*
 * Checks two widget-library demo screens, each reached from the debug browser's widget button
 * through home(). The dialog test opens a bottom dialog and then a centre dialog that share one
 * content view, dialogView. It checks which button dismisses the dialog and where its window is
 * placed. The empty-view test follows EmptyView from loading to error and back to loading on
 * retry.
 */
package com.valrivel.lib_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.common.module.router.ArouterNav;
import com.solrino.app.TestApp;
import com.solrino.module_me.activity.TestWebBrowserActivity;
import com.valrivel.lib_widget.demo.WidgetMainActivity;
import com.valrivel.lib_widget.demo.dialog.AlertDilaogActivity;
import com.valrivel.lib_widget.demo.emptyview.EmptyViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetDemoTest {

    /** The widget demo home, from the debug browser. */
    private static WidgetMainActivity home() {
        // Each test calls home() first, so the app is started and the route is taken fresh every
        // time.
        TestApp.start(true);
        ArouterNav.navigate("/Me/TestWebBrowserActivity");
        TestApp.started(TestWebBrowserActivity.class).findViewById(com.solrino.module_me.R.id.btnTestWidget).performClick();
        return TestApp.started(WidgetMainActivity.class);
    }

    /** The home's dialog button opens the demo; only button1 closes the bottom dialog; the view moves to the centre one. */
    @Test
    public void dialogDemoFromTheWidgetHome() {
        WidgetMainActivity home = home();
        home.binding.btnDialog.performClick();
        AlertDilaogActivity demo = TestApp.next(home, AlertDilaogActivity.class);
        demo.binding.dialogBottomButton.performClick();
        // getLatestDialog returns the dialog the click just showed, and its window gravity is what
        // tells it apart as the bottom one.
        Dialog bottom = ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, bottom.getWindow().getAttributes().gravity);
        // button2 is clicked first to show that it leaves the dialog open.
        demo.dialogView.findViewById(R.id.button2).performClick();
        assertTrue(bottom.isShowing());
        demo.dialogView.findViewById(R.id.button1).performClick();
        assertFalse(bottom.isShowing());
        demo.binding.dialogCenterButton.performClick();
        Dialog center = ShadowDialog.getLatestDialog();
        assertTrue(center.isShowing());
        assertEquals(Gravity.CENTER, center.getWindow().getAttributes().gravity);
        // Comparing the parent with demo.dialogView checks that it is the same instance, not a
        // newly inflated copy.
        assertEquals(demo.dialogView, center.findViewById(R.id.button1).getParent());
    }

    /** The home's empty-view button opens the demo: loading, then the error, whose retry loads again. */
    @Test
    public void emptyViewDemoRetriesAfterTheError() {
        WidgetMainActivity home = home();
        home.binding.btnEmptyView.performClick();
        EmptyViewActivity demo = TestApp.next(home, EmptyViewActivity.class);
        View loading = demo.emptyView.findViewById(R.id.widget_empty_loading);
        View error = demo.emptyView.findViewById(R.id.widget_empty_error);
        // Loading is visible right after the screen opens, before the error appears.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("正在加载中...", ((TextView) demo.emptyView.findViewById(R.id.widget_empty_loading_text)).getText().toString());
        // The error appears only later, so waitUntil polls for it; by then the loading view must
        // be gone.
        TestApp.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("加载出错了，请重试", ((TextView) demo.emptyView.findViewById(R.id.widget_empty_error_text)).getText().toString());
        // Retry goes straight back to loading and hides the error, with no wait needed.
        demo.emptyView.findViewById(R.id.widget_empty_retry).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
