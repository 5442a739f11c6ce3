package com.solrino.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.app.TestApp;
import com.solrino.chat.R;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.module_main.ui.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import app.base.core.router.service.LoginService;
import app.core.common.service.api.ChatService;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** The chat opened with the extras the message tab passes (the contact's account, name and phone). */
    static ChatActivity openChat(String account, String realName, String phone) {
        ARouter.getInstance().build("/Chat/ChatActivity").withString("contactAccount", account)
                .withString("contactRealName", realName).withString("contactPhone", phone).navigation();
        return TestApp.next(ChatActivity.class);
    }

    static boolean sent(ChatActivity chat, int count) {
        List<ChatMsgItem> list = chat.viewModel.getChatList().getValue();
        return list.size() == count && list.get(count - 1).sendState == 0 && !list.get(count - 1).msgId.startsWith("local-");
    }

    /** Logs out as the settings screen does (the next account logs in from the launcher). */
    static void logout(ChatActivity chat) {
        ((LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation()).logout(chat);
    }

    static void holdToTalk(ChatActivity chat, long millis) {
        View talk = chat.binding.btnPressTalk;
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The teacher sends text and voice; the parent's message tab shows the conversation with 2 unread, the chat plays the voice. */
    @Test
    public void teacherTextAndVoiceReachTheParent() {
        TestApp.login("t001", true);
        ChatActivity chat = openChat("p001", "李家长", "");
        assertEquals("李家长", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        chat.binding.etContent.setText("明天带上作业本");
        chat.binding.btnSend.performClick();
        TestApp.waitUntil(() -> sent(chat, 1));
        chat.binding.btnVoice.performClick();
        assertEquals(View.VISIBLE, chat.binding.btnPressTalk.getVisibility());
        holdToTalk(chat, 2000);
        TestApp.waitUntil(() -> sent(chat, 2));
        assertEquals(31, chat.viewModel.getChatList().getValue().get(1).msgType);

        logout(chat);
        TestApp.login("p001", false);
        ((ChatService) ARouter.getInstance().build("/router_module_im/service_chat").navigation()).initChat();
        MessageFragment tab = (MessageFragment) TestApp.showFragment("/msg/main/fragment");
        RecyclerView rows = tab.binding.conversationList;
        TestApp.waitUntil(() -> rows.getChildCount() == 4);
        TextView name = rows.getChildAt(3).findViewById(R.id.tvSenderName);
        assertEquals("王老师", name.getText().toString());
        assertEquals("2", ((TextView) rows.getChildAt(3).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("[语音]", ((TextView) rows.getChildAt(3).findViewById(R.id.tvLastMsg)).getText().toString());
        ((View) name.getParent()).performClick();
        ChatActivity parentChat = TestApp.next(ChatActivity.class);
        RecyclerView list = parentChat.binding.rvChat;
        TestApp.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("明天带上作业本", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        list.getChildAt(1).findViewById(R.id.tvText).performClick();
        TestApp.waitUntil(() -> parentChat.isAudioPlaying);
        TestApp.waitUntil(() -> !parentChat.isAudioPlaying);
    }
}
