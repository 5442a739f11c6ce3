/*
 * Checks forwarding: a teacher sends a text, long-presses it, picks people in
 * SelectPersonActivity, and the picker's result goes to the chat, which sends the text to each
 * pick. Histories are then read straight from ChatRepository, reusing ChatActivityTest's helpers
 * for sending and finding rows.
 */
package com.solrino.chat.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solrino.app.TestApp;
import com.solrino.chat.R;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.chat.repository.ChatRepository;
import com.solrino.contact.ContactTest;
import com.solrino.contact.ui.SelectPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatForwardTest {

    /** A long press forwards the message to the picked people; the sender, picked too, is skipped. */
    @Test
    public void longPressForwardsToPickedContacts() {
        TestApp.login("t001", true);
        ChatActivity chat = ChatActivityTest.sendText("p001", "李家长", "周五交作业");
        ChatMsgItem sent = ChatActivityTest.lastSent(chat);
        TestApp.waitUntil(() -> ChatActivityTest.row(chat, sent) != null);
        // The long press on the text opens the person picker.
        ChatActivityTest.row(chat, sent).findViewById(R.id.tvText).performLongClick();

        SelectPersonActivity picker = TestApp.started(SelectPersonActivity.class);
        ContactTest.pick(picker, new String[]{"三年级1班"}, "李小明", "王老师");
        // Robolectric does not return the picker's result by itself, so onActivityResult is called
        // with REQUEST_SELECT_PERSON.
        chat.onActivityResult(ChatActivity.REQUEST_SELECT_PERSON, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestApp.waitUntil(() -> "周五交作业".equals(last(ChatRepository.getInstance().getHistory("s001").blockingFirst())));
        // The sender's own account was picked too but is skipped, so its history stays empty.
        assertTrue(ChatRepository.getInstance().getHistory("t001").blockingFirst().isEmpty());
    }

    /** The text of the last message (the stand-in server is shared by the whole run), or null. */
    private static String last(List<ChatMsgItem> messages) {
        // An empty history yields null.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).text;
    }
}
