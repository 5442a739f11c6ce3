/*
 * Tests the full-page video player opened the same way the page bridge opens it: by class name
 * with extras for url, title, more actions, resume hint and seek position. The media is given a
 * 60-second duration. A ShareListener records share and play-end reports. Tests drive playback
 * state, the resume and leave prompts, the more dialog and the battery icon.
 */
package com.brabedor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabedor.player.custom.parent.VideoParentActivity;
import com.solrino.app.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import lib.social.share.ShareListener;
import lib.social.share.ShareManager;
import lib.social.share.model.ShareData;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoParentActivityTest {
    /**
     * Holds "share option title" and "end total real current" lines from the listener.
     */
    private final List<String> reports = new ArrayList<>();
    /**
     * Kept so a test can walk the activity through pause, stop and destroy.
     */
    private ActivityController<VideoParentActivity> controller;

    /** Opens the player as the JS bridge does (playVideoWithFullPage): by class name, with the page's extras. */
    private VideoParentActivity open(int showHint, int seekMillis, String moreAction) {
        String url = TestApp.start(true).url() + "/media/lesson.mp4";
        // Registers the url with a 60000 ms duration and no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShareManager.setOnInternalListener(new ShareListener() {
            @Override
            public void onShare(Activity activity, ShareData shareData, int option) {
                reports.add("share " + option + " " + shareData.getTitle());
            }

            @Override
            public void onPlayEnd(long totalPlayTime, int realPlayTime, long currentTime) {
                reports.add("end " + totalPlayTime + " " + realPlayTime + " " + currentTime);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "第一课");
        // moreActionString is a JSON array of more items; "" means none.
        bundle.putString("moreActionString", moreAction);
        // showHint 1 enables the resume prompt and the confirm-before-leaving prompt; 0 disables
        // both.
        bundle.putInt("showHint", showHint);
        // Resume position in milliseconds.
        bundle.putInt("seek_time", seekMillis);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.brabedor.player.custom.parent.VideoParentActivity").putExtras(bundle);
        // Fails early if the manifest does not declare the player under this class name.
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        controller = Robolectric.buildActivity(VideoParentActivity.class, intent).setup().visible();
        return controller.get();
    }

    /**
     * Idles first so pending prompt popups are attached; returns null when no view has that id.
     */
    private static TextView popupText(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) activity.getWindow().getDecorView()).findViewById(id);
    }

    @Test
    public void resumesThenRestartsAndAsksBeforeLeavingEarly() {
        // Opens with prompts on and a resume position of 30000 ms.
        VideoParentActivity player = open(1, 30_000, "");
        TestApp.waitUntil(() -> player.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("第一课", ((TextView) player.findViewById(R.id.title)).getText().toString());
        // Playback starts at the saved position, not at 0.
        assertTrue(player.videoView.getCurrentPosition() >= 30_000);
        // no more actions: the title bar's more button is hidden
        assertEquals(View.GONE, player.findViewById(R.id.iv_more).getVisibility());

        // resume prompt: "from the start" plays again from 0
        TextView restart = popupText(player, R.id.tvConfirm);
        // The resume prompt's confirm button is "play from the start".
        assertEquals("从头播放", restart.getText().toString());
        restart.performClick();
        TestApp.waitUntil(() -> player.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Restarting puts the position back below the saved 30000 ms.
        assertTrue(player.videoView.getCurrentPosition() < 30_000);

        // back before the end asks first; "keep watching" stays, "leave" closes and reports to the page
        player.onBackPressed();
        // Cancelling the leave prompt keeps the player open.
        popupText(player, R.id.tvCancel).performClick();
        assertFalse(player.isFinishing());
        player.onBackPressed();
        // On the second back press the confirm button reads "leave".
        assertEquals("退出", popupText(player, R.id.tvConfirm).getText().toString());
        popupText(player, R.id.tvConfirm).performClick();
        assertTrue(player.isFinishing());
        // Only after destroy is the play-end report checked, and there must be exactly one.
        controller.pause().stop().destroy();
        assertEquals(1, reports.size());
        // The total reported is the 60000 ms duration given to the media.
        assertTrue(reports.get(0), reports.get(0).startsWith("end 60000 "));
    }

    @Test
    public void withoutHintLeavesAtOnce() {
        VideoParentActivity player = open(0, 30_000, "");
        // With showHint 0 no resume prompt is attached at all.
        assertEquals(null, popupText(player, R.id.tvConfirm));
        player.onBackPressed();
        // Without prompts, back finishes at once.
        assertTrue(player.isFinishing());
    }

    @Test
    public void moreSharesTheSingleShareAction() {
        // A single native share action makes the more button usable.
        VideoParentActivity player = open(0, 0,
                "[{\"id\":\"1\",\"title\":\"分享\",\"type\":\"native\",\"url\":\"vcom://common/share/dialog\",\"icon\":\"\"}]");
        player.findViewById(R.id.iv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content root; its first child is the popup, whose first child is the share
        // entry.
        ViewGroup options = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup popup = (ViewGroup) options.getChildAt(0);
        popup.getChildAt(0).performClick();
        // Choosing it reports option 1 with the item's title "分享" to the share listener.
        assertEquals("share 1 分享", reports.get(0));
    }

    @Test
    public void titleBarShowsBatteryLevel() {
        VideoParentActivity player = open(0, 0, "");
        // Level 45 of scale 50 is 45 * 100 / 50 = 90 percent.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ImageView icon = player.findViewById(R.id.iv_battery);
        // The battery icon's drawable level carries the percentage, 90.
        assertEquals(90, icon.getDrawable().getLevel());
    }
}
