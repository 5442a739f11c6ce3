/*
 * Covers the media pages that web pages open through the bridge: the video window with its in-page
 * video and audio players, and the full-page video and audio players. It reuses
 * `BridgeCommandsTest`'s `open`, `post` and `js`. `media` registers a length with
 * `ShadowMediaPlayer` for a URL on the server `TestApp.start` returns, so players preparing that
 * URL report that duration. Each test plays media, idles the main looper for set times, and checks
 * the scripts the players send back to the page, often only once the window's lifecycle ends.
 */
package com.solrino.module_web;

import static com.solrino.module_web.BridgeCommandsTest.js;
import static com.solrino.module_web.BridgeCommandsTest.open;
import static com.solrino.module_web.BridgeCommandsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabedor.player.custom.parent.VideoParentActivity;
import com.solrino.app.TestApp;
import com.solrino.module_main.MainScreenTest;
import com.solrino.module_web.audio.AudioView;
import com.solrino.module_web.ui.AudioPlayActivity;
import com.solrino.module_web.ui.CommonWebActivity;
import com.solrino.module_web.ui.AudioPlayActivityTest;
import com.solrino.module_web.ui.VideoWebActivity;
import com.solrino.module_web.ui.view.VideoController;
import com.valrivel.lib_audio.player.AudioPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

/** The media pages a web page opens through the JS bridge: the video window and the full-page players. */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {

    /**
     * Returns a URL under `/media/` and registers its length in milliseconds with no preparation
     * delay. For example, `media("lesson.mp4", 60_000)` plays as a 60-second video.
     */
    private static String media(String name, int millis) {
        String url = TestApp.start(true).url() + "/media/" + name;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return url;
    }

    /** The openVideoWindow command opens /Web/video. */
    private static ActivityController<VideoWebActivity> openVideoWindow() {
        // Logs in, opens a common page and posts `openVideoWindow` with the video section shown.
        // The controller is returned so tests can drive the video window's pause, stop and
        // destroy.
        TestApp.login("t001", true);
        CommonWebActivity page = open("https://example.org/");
        post(page, "openVideoWindow", "{\"url\":\"https://example.org/lesson\",\"title\":\"第一课\",\"isShowVideo\":\"1\"}");
        return TestApp.startedController(VideoWebActivity.class);
    }

    /**
     * The page plays a video over itself, hides it, shares it; volume 0
     * mutes it; the window left tells the page what was played.
     */
    @Test
    public void videoWindowPlaysTheVideoThePageAsksFor() {
        ActivityController<VideoWebActivity> controller = openVideoWindow();
        VideoWebActivity window = controller.get();
        String share = "{\"type\":\"4\",\"title\":\"分享\",\"data\":{\"platform\":\"3\",\"title\":\"第一课\",\"pageUrl\":\"https://example.org/v1\"}}";
        // A single share action (type "4") comes with the video. The "more" tap below therefore
        // opens a dialog rather than a list.
        post(window, "playVideoForWindow", "{\"url\":\"" + media("lesson.mp4", 60_000) + "\",\"title\":\"第一课\",\"moreAction\":[" + share + "]}");
        VideoView video = window.findViewById(R.id.videoView);
        TestApp.waitUntil(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Three seconds of play are idled; the end report below counts on those seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, window.findViewById(R.id.llVideoView).getVisibility());
        assertEquals("第一课", ((TextView) window.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals("第一课", window.titleView.getText().toString());

        // volume turned down to 0: the video player goes mute
        ((AudioManager) window.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // The volume is set to 0 first; the broadcast then makes the window read it and mute its
        // player.
        window.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((VideoController) window.videoController).videoView.isMute());

        // one share action: "more" opens the white share dialog
        window.findViewById(R.id.igvWebMore).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        post(window, "setVideoDisplay", "{\"status\":\"hide\"}");
        // Hiding the video also stops playback.
        assertEquals(View.GONE, video.getVisibility());
        assertTrue(!video.isPlaying());
        controller.pause().stop().destroy();
        // The report is only sent once the window is destroyed. Its first number is the 60-second
        // length and the second the three seconds idled while playing.
        assertTrue(js(window), js(window).startsWith("onUxVideoPlayEnd(60,3,3"));
    }

    /** A video played to its end tells the page at once. */
    @Test
    public void videoWindowReportsTheEndOfItsVideo() {
        VideoWebActivity window = openVideoWindow().get();
        post(window, "playVideoForWindow", "{\"url\":\"" + media("short.mp4", 2_000) + "\",\"title\":\"片段\",\"moreAction\":[]}");
        VideoView video = window.findViewById(R.id.videoView);
        TestApp.waitUntil(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Idling three seconds runs past the 2-second clip, so the end is reported while the
        // window stays open, with every number at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("onUxVideoPlayEnd(2,2,2)", js(window));
    }

    /** With several actions "more" lists them; a row runs its action (a web action opens its page). */
    @Test
    public void moreListsTheActionsAndRunsTheTappedOne() {
        VideoWebActivity window = openVideoWindow().get();
        String help = TestApp.start(true).url() + "/help.html";
        // Two actions, so "more" shows the action list instead of the share dialog. Each row
        // carries an icon view beside its title, and tapping the web action opens its URL in a
        // common window.
        post(window, "playVideoForWindow", "{\"url\":\"" + media("lesson.mp4", 60_000) + "\",\"title\":\"第一课\",\"moreAction\":["
                + "{\"type\":\"web\",\"title\":\"课程介绍\",\"url\":\"" + help + "\"},{\"type\":\"4\",\"title\":\"分享\"}]}");
        window.findViewById(R.id.igvWebMore).performClick();
        TestApp.waitUntil(() -> window.getWindow().getDecorView().findViewById(R.id.web_more_actions) != null);
        // each row shows the action's icon and title; a tap on the row runs it
        View row = (View) MainScreenTest.findText(window.getWindow().getDecorView().findViewById(R.id.web_more_actions), "课程介绍").getParent();
        assertTrue(row.findViewById(R.id.icon) instanceof ImageView);
        row.performClick();
        CommonWebActivity page = TestApp.started(CommonWebActivity.class);
        assertEquals(help, shadowOf((WebView) page.fragment.webView.getView()).getLastLoadedUrl());
    }

    /** The in-page audio player plays the page's list and tells the page what plays and what was played. */
    @Test
    public void inPageAudioReportsChangesAndPlayRecords() {
        // Play records are cleared first, so the end report below only holds records made in this
        // test.
        AudioPlayService.clearPlayRecords();
        VideoWebActivity window = openVideoWindow().get();
        // asked to play before it sends a list: the player shows, with nothing to move to
        post(window, "playAudioForWindow", "{\"id\":\"a1\",\"moreAction\":[]}");
        ((AudioView) window.findViewById(R.id.audioView)).binding.nextButton.performClick();
        String list = "{\"id\":\"a1\",\"lastPlayTime\":\"0\",\"moreAction\":[],\"source\":["
                + "{\"id\":\"a1\",\"title\":\"第1首\",\"url\":\"" + media("a1.mp3", 4_000) + "\"},"
                + "{\"id\":\"a2\",\"title\":\"第2首\",\"url\":\"" + media("a2.mp3", 4_000) + "\"}]}";
        post(window, "playAudioForWindow", list);
        AudioView audio = window.findViewById(R.id.audioView);
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.llVideoView).getVisibility());
        // The audio view replaces the video section, and with no actions the "more" button stays
        // hidden.
        assertEquals(View.GONE, window.findViewById(R.id.igvWebMore).getVisibility());
        TestApp.waitUntil(() -> "onUxAudioPlayChanged(\"a1\")".equals(js(window)));
        assertEquals("第1首", ((TextView) audio.findViewById(R.id.audioTitle)).getText().toString());

        audio.binding.nextButton.performClick();
        TestApp.waitUntil(() -> "onUxAudioPlayChanged(\"a2\")".equals(js(window)));
        // the next change reports the first item's play record to the page
        audio.binding.nextButton.performClick();
        // The record arrives as a JSON string inside the script, so its quotes appear escaped in
        // the assertion.
        assertTrue(js(window), js(window).startsWith("onUxAudioPlayEnd(") && js(window).contains("\\\"id\\\":\\\"a1\\\""));
        assertTrue(js(window).contains("\\\"totalTime\\\":\\\"4\\\""));
        // the play list shows the playing item (the first again) in main blue
        audio.binding.playListLayout.performClick();
        int blue = ContextCompat.getColor(window, R.color.color_main_blue);
        assertEquals(blue, AudioPlayActivityTest.row(window, 0).getCurrentTextColor());
        assertTrue(blue != AudioPlayActivityTest.row(window, 1).getCurrentTextColor());
        // the view made in code shows times as well
        AudioView made = new AudioView(window);
        // 4_000 ms shows as "00:04", the same formatting the inflated player uses.
        made.setTotalDuration(4_000);
        assertEquals("00:04", made.binding.totalTime.getText().toString());
    }

    /** The full-page players hand their play results back to the page that opened them. */
    @Test
    public void fullPagePlayersReportToThePage() {
        TestApp.login("t001", true);
        CommonWebActivity page = open("https://example.org/");
        // The full-page player is built from the started intent and made visible. Three seconds of
        // play, a back press and destroy then report the 60-second length and the three seconds
        // played.
        post(page, "playVideoWithFullPage", "{\"url\":\"" + media("lesson.mp4", 60_000) + "\",\"title\":\"第一课\",\"showHint\":0}");
        ActivityController<VideoParentActivity> video = Robolectric.buildActivity(VideoParentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().visible();
        TestApp.waitUntil(() -> video.get().videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        video.get().onBackPressed();
        video.pause().stop().destroy();
        assertTrue(js(page), js(page).startsWith("onUxVideoPlayEnd(60,3,"));

        AudioPlayService.clearPlayRecords();
        post(page, "playAudioWithFullPage", "{\"id\":\"a1\",\"title\":\"朗读\",\"moreAction\":[],\"source\":[{\"id\":\"a1\",\"title\":\"第1首\",\"url\":\""
                + media("a1.mp3", 4_000) + "\"}]}");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AudioPlayActivity> audio = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().visible();
        // Waits until the seek bar reaches at least 1_000 before tearing down. Destroying the
        // player then sends the list's play records, including `a1`'s, back to the page.
        TestApp.waitUntil(() -> audio.get().binding.seekBar.getProgress() >= 1_000);
        audio.pause().stop().destroy();
        assertTrue(js(page), js(page).startsWith("onUxAudioListPlayEnd(") && js(page).contains("\\\"id\\\":\\\"a1\\\""));
    }
}
