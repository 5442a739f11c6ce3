/*
 * Drives the picture selector's custom camera under Robolectric, starting from a logged-in chat's
 * more panel and camera entry. One test feeds shots in through TestCamera, hands the preview
 * screen's result back to the camera by hand and then the camera's result back to the chat, and
 * waits for the chat list to end with a sent item. The other feeds a storage denial straight into
 * the permission callback and walks the dialog that follows. openCameraFromChat sets the chat
 * field, which the first test reads afterwards, so it must run before any use of chat.
 */
package com.luck.picture.lib.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.R;
import com.otaliastudios.cameraview.TestCamera;
import com.solrino.app.TestApp;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.chat.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    /**
     * Set by openCameraFromChat; the first test later delivers the camera's result to this chat
     * and watches its message list.
     */
    private ChatActivity chat;

    /** The chat's "more" → "camera": the selector starts its custom camera, which is this app's RecordVideoActivity. */
    private ActivityController<RecordVideoActivity> openCameraFromChat() {
        // Each camera test starts from a fresh login, which also points the app at the test server
        // through TestApp.start.
        TestApp.login("t001", true);
        // The route starts ChatActivity without a context, and TestApp.next then picks that intent
        // up from the application's started queue.
        ARouter.getInstance().build("/Chat/ChatActivity").withString("contactAccount", "s001")
                .withString("contactRealName", "李小明").withString("contactPhone", "").navigation();
        chat = TestApp.next(ChatActivity.class);
        chat.binding.btnMore.performClick();
        // Runs the main-looper work queued by the click before the camera entry is looked up.
        ShadowLooper.idleMainLooper();
        chat.findViewById(com.solrino.chat.R.id.tv_camera).performClick();
        // peek leaves the intent queued, so the started-for-result queue still holds it when the
        // first test consumes it later.
        Intent camera = shadowOf(chat).peekNextStartedActivityForResult().intent;
        // The intent is resolved through the package manager rather than read as a component,
        // because the resolved entry is an alias whose targetActivity names RecordVideoActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(camera, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(RecordVideoActivity.class.getName(), target.targetActivity);
        // Built from the chat's own intent so the camera gets the extras the selector put on it;
        // setup runs create, start and resume.
        return Robolectric.buildActivity(RecordVideoActivity.class, camera).setup();
    }

    /** Chat → camera, the shutter's shot shows in the preview; "use" returns the saved picture to the chat. */
    @Test
    public void shotIsPreviewedAndReturnedToTheChat() throws Exception {
        // Granted before the camera is built, so no permission result has to be fed in, unlike the
        // denied test below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<RecordVideoActivity> controller = openCameraFromChat().visible();
        RecordVideoActivity camera = controller.get();
        camera.findViewById(R.id.iv_take_picture).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 4×3 JPEG; the same bytes are compared with the saved file at the end.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // a first shot whose folder is gone when it is used cannot be saved: the camera stays for another shot
        TestCamera.deliverPicture(camera.mCameraView, jpeg.toByteArray(), 4, 3);
        // Runs the main-looper work after the delivered shot, which leaves a preview request in
        // the camera's started-for-result queue.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the path changes: a gone/ level is inserted below the existing parent, and nothing
        // creates it.
        camera.imageOutFile = new File(camera.imageOutFile.getParentFile(), "gone/" + camera.imageOutFile.getName());
        // Takes that first preview request off the queue and answers it with code 50 and no data.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, 50, null);
        camera.findViewById(R.id.iv_take_picture).performClick();
        TestCamera.deliverPicture(camera.mCameraView, jpeg.toByteArray(), 4, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The first preview request was consumed above, so this one belongs to the second shot.
        Intent preview = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        PicturePreviewActivity previewScreen = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.tv_use).performClick();
        // Robolectric does not pass results between activities, so the preview's result code is
        // handed to the camera here.
        shadowOf(camera).receiveResult(preview, shadowOf(previewScreen).getResultCode(), null);
        // Saving and finishing may complete through later main-looper work, so the test waits
        // instead of checking at once.
        TestApp.waitUntil(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // imageOutFile is read after the second shot, so this is the path that shot saved to, and
        // it must hold exactly the delivered bytes.
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(camera.imageOutFile.toPath()));
        // Consumes the request the chat queued when it opened the camera, so its result can go
        // back with the camera's result intent.
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // Waits until the chat list ends with an item of msgType 21 and sendState 0, the same
        // values the gallery test in ChatActivityTest waits for.
        TestApp.waitUntil(() -> {
            List<ChatMsgItem> sent = chat.viewModel.getChatList().getValue();
            return !sent.isEmpty() && sent.get(sent.size() - 1).msgType == 21 && sent.get(sent.size() - 1).sendState == 0;
        });
    }

    /**
     * Feeds a denial straight into onRequestPermissionsResult, then checks the dialog's text, its
     * settings button and its cancel button in turn.
     */
    @Test
    public void deniedStorageShowsTheDialogThatOpensSettingsOrCloses() {
        ActivityController<RecordVideoActivity> controller = openCameraFromChat();
        RecordVideoActivity camera = controller.get();
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 1 with two storage permissions and a single denied entry; the dialog below
        // shows it is handled as a denial.
        camera.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(camera.getString(R.string.picture_jurisdiction),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // "settings" leaves for the app's settings page; back from there, still denied: the dialog again
        dialog.findViewById(R.id.btn_commit).performClick();
        // Tapping settings dismisses this dialog before the app leaves for the settings page.
        assertTrue(!dialog.isShowing());
        // Pausing and resuming plays the return from settings; storage is still not granted, so
        // resume shows a dialog again.
        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog instance is required, not the first one shown again.
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the camera.
        assertTrue(camera.isFinishing());
    }
}
