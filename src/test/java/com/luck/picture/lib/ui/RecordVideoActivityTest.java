package com.luck.picture.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.R;
import com.solrino.app.TestApp;
import com.solrino.chat.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    /** The chat's "more" → "camera": the selector starts its custom camera, which is this app's RecordVideoActivity. */
    private ActivityController<RecordVideoActivity> openCameraFromChat() {
        TestApp.login("t001", true);
        ARouter.getInstance().build("/Chat/ChatActivity").withString("contactAccount", "s001")
                .withString("contactRealName", "李小明").withString("contactPhone", "").navigation();
        ChatActivity chat = TestApp.next(ChatActivity.class);
        chat.binding.btnMore.performClick();
        chat.findViewById(com.solrino.chat.R.id.tv_camera).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(camera, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(RecordVideoActivity.class.getName(), target.targetActivity);
        return Robolectric.buildActivity(RecordVideoActivity.class, camera).setup();
    }

    /** J-CAM-1: with the permissions granted, the camera screen opens its camera view with the shutter (capture needs a device). */
    @Test
    public void grantedCameraOpensWithShutter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.login("t001", true);
        ActivityController<RecordVideoActivity> controller = Robolectric.buildActivity(RecordVideoActivity.class, new Intent()).setup().visible();
        RecordVideoActivity camera = controller.get();
        assertTrue(!camera.isFinishing() && camera.mCameraView.isAttachedToWindow());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_take_picture).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void deniedStorageShowsTheDialogThatOpensSettingsOrCloses() {
        ActivityController<RecordVideoActivity> controller = openCameraFromChat();
        RecordVideoActivity camera = controller.get();
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        camera.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(camera.getString(R.string.picture_jurisdiction),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // "settings" leaves for the app's settings page; back from there, still denied: the dialog again
        dialog.findViewById(R.id.btn_commit).performClick();
        assertTrue(!dialog.isShowing());
        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.btn_cancel).performClick();
        assertTrue(camera.isFinishing());
    }
}
