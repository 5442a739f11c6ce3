/*
 * Exercises the chat screen against the test server: text, voice, gallery pictures, resending
 * after a failure and the call icon. Each test logs in with TestApp, opens a chat by route and
 * watches the view model's chat list, whose last item counts as sent only when its sendState is 0
 * and its msgId no longer starts with local-. Replies reach the screen on the main looper, so
 * checks after an action go through TestApp.waitUntil. The package-level helpers are reused by
 * ChatForwardTest.
 */
package com.solrino.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.crypto.AesEncryptor;
import com.common.base.util.DeviceUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrino.app.TestApp;
import com.solrino.chat.R;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.module_main.ui.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.core.router.service.LoginService;
import app.base.network.retrofit.RetrofitHelper;
import app.core.common.service.api.ChatService;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** The chat opened with the extras the message tab passes (the contact's account, name and phone). */
    static ChatActivity openChat(String account, String realName, String phone) {
        // Routed without a context, with the extras the message tab passes; the started intent
        // lands in the application's queue.
        ARouter.getInstance().build("/Chat/ChatActivity").withString("contactAccount", account)
                .withString("contactRealName", realName).withString("contactPhone", phone).navigation();
        // next fails unless the last started activity is ChatActivity.
        return TestApp.next(ChatActivity.class);
    }

    /** Sends a text to the contact from its chat; the chat after the server took it. */
    public static ChatActivity sendText(String account, String realName, String text) {
        ChatActivity chat = openChat(account, realName, "");
        chat.binding.etContent.setText(text);
        chat.binding.btnSend.performClick();
        // lastSent stays null while the message still has a local- id or a nonzero sendState, so
        // this waits for the server's copy of this text.
        TestApp.waitUntil(() -> lastSent(chat) != null && text.equals(lastSent(chat).text));
        return chat;
    }

    /**
     * True when the list holds exactly count items and the last has left its local state; for
     * example, after a text and a voice note, sent(chat, 2) holds only once both are listed and
     * the second is confirmed. Callers pass a count of 1 or more.
     */
    static boolean sent(ChatActivity chat, int count) {
        List<ChatMsgItem> list = chat.viewModel.getChatList().getValue();
        return list.size() == count && list.get(count - 1).sendState == 0 && !list.get(count - 1).msgId.startsWith("local-");
    }

    /** The last message of the chat once the server took it, else null. */
    static ChatMsgItem lastSent(ChatActivity chat) {
        List<ChatMsgItem> list = chat.viewModel.getChatList().getValue();
        // An empty list yields null, as an unconfirmed last item does below.
        ChatMsgItem last = list.isEmpty() ? null : list.get(list.size() - 1);
        return last != null && last.sendState == 0 && !last.msgId.startsWith("local-") ? last : null;
    }

    /** The row showing that message, or null. */
    static View row(ChatActivity chat, ChatMsgItem item) {
        // Only rows currently laid out are searched, so a message that is not on screen gives
        // null; tests wait until it is non-null.
        RecyclerView list = chat.binding.rvChat;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children being removed report a negative position, which the check skips.
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            // Matched by msgId, so an item object taken earlier still finds its row.
            if (position >= 0 && chat.chatAdapter.getItem(position).msgId.equals(item.msgId)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Logs out as the settings screen does (the next account logs in from the launcher). */
    static void logout(ChatActivity chat) {
        ((LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation()).logout(chat);
    }

    /**
     * Presses and releases the talk button with the shadowed clock moved by millis in between, so
     * the screen sees a press of that length without real waiting.
     */
    static void holdToTalk(ChatActivity chat, long millis) {
        View talk = chat.binding.btnPressTalk;
        // Down and up both land at (10, 10) inside the button.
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
        // The first text must be confirmed before voice is switched on.
        TestApp.waitUntil(() -> sent(chat, 1));
        // The voice toggle replaces the text field with the hold-to-talk button.
        chat.binding.btnVoice.performClick();
        assertEquals(View.VISIBLE, chat.binding.btnPressTalk.getVisibility());
        // A two-second hold.
        holdToTalk(chat, 2000);
        TestApp.waitUntil(() -> sent(chat, 2));
        // The second item, the recording, carries msgType 31.
        assertEquals(31, chat.viewModel.getChatList().getValue().get(1).msgType);

        // Logging out and in as the parent keeps the server's data; only the app side starts over.
        logout(chat);
        TestApp.login("p001", false);
        ((ChatService) ARouter.getInstance().build("/router_module_im/service_chat").navigation()).initChat();
        MessageFragment tab = (MessageFragment) TestApp.showFragment("/msg/main/fragment");
        RecyclerView rows = tab.binding.conversationList;
        // Waits for four conversation rows; the teacher's conversation is the fourth, at index 3.
        TestApp.waitUntil(() -> rows.getChildCount() == 4);
        TextView name = rows.getChildAt(3).findViewById(R.id.tvSenderName);
        assertEquals("王老师", name.getText().toString());
        // Two unread: the text and the voice note.
        assertEquals("2", ((TextView) rows.getChildAt(3).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("[语音]", ((TextView) rows.getChildAt(3).findViewById(R.id.tvLastMsg)).getText().toString());
        ((View) name.getParent()).performClick();
        ChatActivity parentChat = TestApp.next(ChatActivity.class);
        RecyclerView list = parentChat.binding.rvChat;
        // Both messages must be laid out before their rows are read.
        TestApp.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("明天带上作业本", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        list.getChildAt(1).findViewById(R.id.tvText).performClick();
        // The first wait shows playback started, the second that it stopped again.
        TestApp.waitUntil(() -> parentChat.isAudioPlaying);
        TestApp.waitUntil(() -> !parentChat.isAudioPlaying);
    }

    /** "More" shows the picture popup; a picture from the gallery is uploaded and sent; tapping it opens the preview. */
    @Test
    public void pictureFromGalleryIsSentAndPreviewed() throws Exception {
        TestApp.login("t001", true);
        ChatActivity chat = openChat("s001", "李小明", "");
        chat.binding.btnMore.performClick();
        ShadowLooper.idleMainLooper();
        // The gallery entry starts the selector for a result.
        chat.findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        // That launch also sits in the plain started queue; draining it here lets the final check
        // see only the preview start.
        shadowOf(chat).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // A small file in the cache directory gives the selected media a real path.
        File picture = new File(chat.getCacheDir(), "photo.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> medias = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        medias.add(media);
        // Built with PictureSelector.putIntentResult, the same result shape the selector returns.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(medias));
        TestApp.waitUntil(() -> lastSent(chat) != null && lastSent(chat).msgType == 21);
        // Once uploaded, picPath holds a server path under chat/ instead of the local file.
        assertTrue(lastSent(chat).picPath.startsWith("chat/"));
        // the picker ignores a second open within 800 ms
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Both clocks move: the shadowed one above and, by this sleep, the real one.
        Thread.sleep(1000);
        TestApp.waitUntil(() -> row(chat, lastSent(chat)) != null);
        // Tapping the sent picture opens the external preview.
        row(chat, lastSent(chat)).findViewById(R.id.tvText).performClick();
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** A message that failed (no network) shows the failure mark; tapping it sends it again and keeps the draft. */
    @Test
    public void failedMessageIsResent() throws Exception {
        StandInServer server = TestApp.start(true);
        TestApp.login("t001", true);
        ChatActivity chat = openChat("s001", "李小明", "");
        int closed;
        // Binding port 0 gets a free port; closing it leaves nothing listening, so connections
        // there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Later requests go to that closed port and fail.
        RetrofitHelper.init("http://127.0.0.1:" + closed);
        chat.binding.etContent.setText("收到请回复");
        chat.binding.btnSend.performClick();
        // The waits below read this list object rather than a fresh getValue().
        List<ChatMsgItem> messages = chat.viewModel.getChatList().getValue();
        // sendState -1 is what the failed send leaves; the failure mark checked below shows for
        // it.
        TestApp.waitUntil(() -> messages.get(messages.size() - 1).sendState == -1);
        // Restored before the resend so the retry reaches the server.
        RetrofitHelper.init(server.url());
        // Typed before the retry; the resend must leave it in the field.
        chat.binding.etContent.setText("草稿");
        ChatMsgItem failed = messages.get(messages.size() - 1);
        TestApp.waitUntil(() -> row(chat, failed) != null
                && row(chat, failed).findViewById(R.id.igvSendState).getVisibility() == View.VISIBLE);
        // Tapping the failure mark resends the failed message's text, not the draft.
        row(chat, failed).findViewById(R.id.igvSendState).performClick();
        TestApp.waitUntil(() -> lastSent(chat) != null);
        assertEquals("收到请回复", lastSent(chat).text);
        assertEquals("草稿", chat.binding.etContent.getText().toString());
    }

    /** The call icon (shown for a contact with a phone) copies the phone, encrypted, to the clipboard. */
    @Test
    public void callIconCopiesTheEncryptedPhone() throws Exception {
        TestApp.login("t001", true);
        // A non-empty phone makes the call icon visible.
        ChatActivity chat = openChat("s001", "李小明", "13800000002");
        View call = chat.findViewById(R.id.igv_right);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Encrypted with AesEncryptor keyed by the device id, so the clipboard holds the cipher
        // text, not the plain number.
        assertEquals(AesEncryptor.encrypt(DeviceUtils.getDeviceId(chat), "13800000002"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
