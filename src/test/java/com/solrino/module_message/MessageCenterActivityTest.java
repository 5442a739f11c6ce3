/*
 * Robolectric test of the message center as reached from the message tab. A teacher opens the tab
 * and clicks the third conversation row. The message center must then list the two fetched
 * messages with its status layout hidden, and the newest message's link area must open a web page
 * with the expected URL ending.
 */
package com.solrino.module_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.module_main.ui.message.MessageFragment;
import com.solrino.module_message.databinding.MessageItemInteractMessageBinding;
import com.solrino.module_web.ui.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /** The message tab's row opens the message center: empty until the message service has fetched the teacher's two messages; a message's link opens its page. */
    @Test
    public void messageCenterShowsTheFetchedMessages() {
        TestApp.login("t001", true);
        MessageFragment tab = (MessageFragment) TestApp.showFragment("/msg/main/fragment");
        RecyclerView rows = tab.binding.conversationList;
        // Three rows are expected, and the third is the message center entry, whose title is
        // checked before its parent view is clicked.
        TestApp.waitUntil(() -> rows.getChildCount() == 3);
        TextView row = rows.getChildAt(2).findViewById(R.id.tvTitle);
        assertEquals("消息中心", row.getText().toString());
        ((View) row.getParent()).performClick();
        MessageCenterActivity center = TestApp.next(tab.getActivity(), MessageCenterActivity.class);
        assertEquals("消息中心", ((TextView) center.findViewById(R.id.tv_title)).getText().toString());
        // The list fills only after the messages are fetched, so its child count is polled until
        // it reaches two.
        TestApp.waitUntil(() -> center.binding.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, center.binding.statusLayout.getVisibility());
        // DataBindingUtil.getBinding returns the binding attached to the row's view, giving typed
        // access to its title and link layout.
        MessageItemInteractMessageBinding newest = DataBindingUtil.getBinding(center.binding.recyclerView.getChildAt(0));
        assertEquals("系统消息", newest.titleText.getText().toString());
        // The newest message carries a link, so its ext layout is visible and can be clicked.
        assertEquals(View.VISIBLE, newest.extLayout.getVisibility());
        // The link opens its page
        newest.extLayout.performClick();
        CommonWebActivity page = TestApp.started(CommonWebActivity.class);
        assertTrue(shadowOf((WebView) page.fragment.webView.getView()).getLastLoadedUrl().endsWith("/privacy.html"));
    }
}
