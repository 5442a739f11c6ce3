/*
 * Robolectric test of the message tab's conversation list. It logs in a teacher and sends a chat
 * text so that a conversation exists. It then deletes that conversation through its row's swipe
 * menu and checks both the list and the database.
 */
package com.solrino.module_main.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.chat.ui.ChatActivityTest;
import com.solrino.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import app.base.core.storage.AppCacheManager;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** The conversation's swipe menu deletes it: the row goes, and the conversation and its messages leave the database. */
    @Test
    public void swipeDeletesTheConversation() throws Exception {
        TestApp.login("t001", true);
        ChatActivityTest.sendText("s001", "李小明", "下午的课改到教室二");
        MessageFragment tab = (MessageFragment) TestApp.showFragment("/msg/main/fragment");
        RecyclerView rows = tab.binding.conversationList;
        // The tab is expected to show four rows once the sent conversation is listed, and the
        // fourth child is taken as that conversation's row.
        TestApp.waitUntil(() -> rows.getChildCount() == 4);
        ViewGroup menu = rows.getChildAt(3).findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
        // The delete takes effect asynchronously, so the row count is polled until it drops to
        // three.
        TestApp.waitUntil(() -> rows.getChildCount() == 3);
        // The database queries run on a single-thread executor, and get() blocks until they
        // finish. The conversation table and s001's messages must both be empty.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> AppCacheManager.getInstance().getConversationDao().queryAll().isEmpty()
                && AppCacheManager.getInstance().getMessageDao().queryChatMessages("s001").isEmpty()).get());
    }
}
