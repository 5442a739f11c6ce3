/*
 * Drives AudioPlayActivity with a JSON play list of three tracks, each a 4-second file under the
 * test server's /media/ path. Each track URL is registered with ShadowMediaPlayer so that playback
 * can move forward. The tests then check the title, seek bar and time label, how next and previous
 * wrap, single-loop mode, and the play records AudioPlayService still holds after the activity is
 * destroyed. They also check the play-list popup's highlight, and lists that have no "moreAction"
 * key or no items.
 */
package com.solrino.module_web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.module_web.R;
import com.valrivel.lib_audio.player.AudioPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.lib.audio.bean.AudioPlayRecord;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

    /** Opened as the JS bridge's playAudioWithFullPage does: the page's JSON in "dataString". */
    private ActivityController<AudioPlayActivity> open(String id, String lastPlayTime) {
        // Passes an empty moreAction array with its trailing comma, so the key is present; the
        // three-argument form lets a caller drop the key by passing an empty string.
        return open(id, lastPlayTime, "\"moreAction\":[],");
    }

    private ActivityController<AudioPlayActivity> open(String id, String lastPlayTime, String moreAction) {
        // The track URLs come from the server that TestApp.start returns, and the registered media
        // info must match them exactly, so both are built from the same base.
        String base = TestApp.start(true).url() + "/media/";
        StringBuilder source = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            // Each URL gets a 4,000 ms duration and no preparation delay, which is why the seek
            // bar max is 4_000 and the total time reads 00:04.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "a" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(4_000, 0));
            // For i = 2 this appends ,{"id":"a2","title":"第2首","url":"<base>a2.mp3"}; the comma
            // goes only before the second and third items, so the array stays valid.
            source.append(i > 1 ? "," : "").append("{\"id\":\"a").append(i).append("\",\"title\":\"第").append(i)
                    .append("首\",\"url\":\"").append(base).append("a").append(i).append(".mp3\"}");
        }
        // moreAction is spliced in raw between lastPlayTime and source, so it must be either empty
        // or a whole key that ends in a comma.
        String data = "{\"title\":\"课文朗读\",\"id\":\"" + id + "\",\"lastPlayTime\":\"" + lastPlayTime
                + "\"," + moreAction + "\"source\":[" + source + "]}";
        return start(data);
    }

    private static ActivityController<AudioPlayActivity> start(String data) {
        // setup() runs create, start and resume, and visible() attaches the window so that clicks
        // and the popup can work.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class).putExtra("dataString", data);
        return Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().visible();
    }

    private static String title(AudioPlayActivity activity) {
        return ((TextView) activity.findViewById(R.id.audioTitle)).getText().toString();
    }

    @Test
    public void playsTheListAndLeavesPlayRecordsForThePage() {
        // The records are read through static calls on AudioPlayService, so they are cleared
        // first; otherwise entries from earlier tests would count toward the size check at the
        // end.
        AudioPlayService.clearPlayRecords();
        ActivityController<AudioPlayActivity> controller = open("a2", "1");
        AudioPlayActivity activity = controller.get();
        assertEquals("第2首", title(activity));
        // Waits until playback is at least one second into the 4-second track, which shows the
        // player is actually running.
        TestApp.waitUntil(() -> activity.binding.seekBar.getProgress() >= 1_000);
        assertEquals(4_000, activity.binding.seekBar.getMax());
        assertEquals("00:04", activity.binding.totalTime.getText().toString());

        activity.binding.nextButton.performClick();
        assertEquals("第3首", title(activity));
        activity.binding.nextButton.performClick();          // wraps to the first
        assertEquals("第1首", title(activity));
        activity.binding.prevButton.performClick();          // and back to the last
        assertEquals("第3首", title(activity));

        // single loop: the finished item plays again instead of the next one
        activity.binding.switchModeLayout.performClick();
        // One click on the mode layout from the starting state selects single loop.
        assertEquals("单曲循环", activity.binding.loopText.getText().toString());
        // Waits until some record is marked as ended; the title still reading 第3首 afterwards shows
        // the track restarted instead of moving on.
        TestApp.waitUntil(() -> AudioPlayService.getPlayRecords().stream().anyMatch(AudioPlayRecord::getPlayEnd));
        assertEquals("第3首", title(activity));

        // The records are read only after the full pause, stop and destroy sequence, and the last
        // one belongs to a3, the track that was playing.
        controller.pause().stop().destroy();
        AudioPlayRecord last = AudioPlayService.getPlayRecords().get(AudioPlayService.getPlayRecords().size() - 1);
        assertEquals("a3", last.getId());
        // Only a lower bound is checked, because how many records the loop adds depends on how
        // long the wait ran.
        assertTrue(AudioPlayService.getPlayRecords().size() >= 5);
    }

    /** The play list's row of that position, once the popup is shown. */
    public static TextView row(Activity activity, int position) {
        // Runs pending main-looper work so the popup's RecyclerView has laid out its rows before a
        // child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are taken with getChildAt, so position is a child index, and each row is cast as if
        // it were a TextView itself.
        RecyclerView list = ((ViewGroup) activity.getWindow().getDecorView()).findViewById(R.id.web_play_list);
        return (TextView) list.getChildAt(position);
    }

    @Test
    public void playListHighlightsTheCurrentItemAndPlaysThePickedOne() {
        AudioPlayActivity activity = open("a1", "").get();
        int blue = ContextCompat.getColor(activity, R.color.color_main_blue);
        // Called directly with null instead of through a button click.
        activity.showPlayList(null);
        // The list was opened with id a1, so row 0 should be main blue; row 2 shows that the other
        // rows use another colour.
        assertEquals(blue, row(activity, 0).getCurrentTextColor());
        assertTrue(blue != row(activity, 2).getCurrentTextColor());
        // Picking row 1 changes the title and also sets currentId, which the highlight follows the
        // next time the list is shown.
        row(activity, 1).performClick();
        assertEquals("第2首", title(activity));
        assertEquals("a2", activity.currentId);
        // shown again (the popup is kept), the playing one stands out
        activity.showPlayList(null);
        assertEquals(blue, row(activity, 1).getCurrentTextColor());
        assertTrue(blue != row(activity, 0).getCurrentTextColor());
    }

    /** A list without "moreAction" plays, with no "more" button; an empty list opens a player with nothing to play. */
    @Test
    public void listWithoutMoreActionsPlaysAndAnEmptyListPlaysNothing() {
        // The empty third argument leaves the moreAction key out of the JSON altogether.
        AudioPlayActivity activity = open("a2", "", "").get();
        assertEquals("第2首", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.igv_right).getVisibility());

        // An empty source list with an empty id: next and previous have nothing to move to, and
        // the title stays empty.
        AudioPlayActivity empty = start("{\"title\":\"课文朗读\",\"id\":\"\",\"moreAction\":[],\"source\":[]}").get();
        empty.binding.nextButton.performClick();
        empty.binding.prevButton.performClick();
        assertEquals("", title(empty));
    }
}
