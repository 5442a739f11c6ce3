/*
 * Drives audio playback for a web page inside its hosting activity: startPlay parses a JSON
 * payload into a play list and a current id, and playFrom hands both to AudioPlayManager with a
 * listener that sends progress, duration and pause state back to AudioView. AudioView calls back
 * into the controller for next, previous, seek, list picks and loop mode, so the two hold
 * references to each other, linked in the constructor. currentId, playList, loopMode and playing
 * are the shared state, and completion callbacks read loopMode to replay the track or move on.
 * Before each new track and on release, the first play record from AudioPlayService that has a
 * total time is sent to the page through onUxAudioPlayEnd and then cleared.
 */
package com.solrino.module_web.audio;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solrino.module_web.ui.VideoWebActivity;
import com.solrino.module_web.ui.view.AbsMediaViewController;
import com.valrivel.lib_audio.player.AudioPlayService;

import app.lib.audio.bean.AudioPlayRecord;
import lib.base.media.audio.AudioItem;
import lib.base.media.audio.AudioPlayManager;
import lib.base.media.audio.PlaybackListener;
import com.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
  * @Description AudioController extends AbsMediaViewController
  */
public class AudioController extends AbsMediaViewController {

    public Activity activity;
    public AudioView view;
    /**
     * Id of the track being played; playFrom looks it up in playList, and next, previous and list
     * picks change it before they call playFrom.
     */
    public String currentId;
    /**
     * Items built from the payload's source array; startPlay replaces the whole list rather than
     * editing it, so a list handed out earlier stays as it was.
     */
    public List<AudioItem> playList = new ArrayList<>();
    public static final int MODE_LOOP_ALL = 101;
    public static final int MODE_LOOP_SINGLE = 102;
    /**
     * Starts as loop all; onComplete reads it to choose between replaying the same track and
     * moving to the next one.
     */
    public int loopMode = MODE_LOOP_ALL;
    /**
     * Set true only by progress callbacks, on the UI thread, and set false on pause, stop,
     * completion or error of a playFrom session.
     */
    public boolean playing = false;
    /**
     * Url and title of the current item, copied in playFrom and returned by getUrl and getTitle.
     */
    public String url;
    public String title;
    public String token;
    /**
     * Source that resumeAt passes to AudioPlayManager.playUrl.
     */
    public String seekSource;

    public AudioController(Activity activity, AudioView view, Intent intent) {
        this.activity = activity;
        this.view = view;
        // Links the view back to this controller so its buttons and seek bar can call it; most of
        // the view's listeners use the controller, so this link must exist before the user touches
        // them.
        view.setController(this);
    }

    /**
     * 设置音频地址
     * @param source
     */
    @Override
    public void startPlay(String source, String token) {
        Logger.info("startPlay source::" + source);
        // Kept for every later play call, including the ones made by next, previous and list
        // picks.
        this.token = token;
        try {
            // A malformed payload throws JSONException, which is caught below, and leaves the list
            // and current id unchanged.
            JSONObject jsonObject = new JSONObject(source);
            String id = jsonObject.optString("id");
            JSONArray sources = jsonObject.optJSONArray("source");
            // Read as a string, so a numeric value such as 12.7 also arrives as text for the parse
            // below.
            String lastPlayTime = jsonObject.optString("lastPlayTime");
            jsonObject.optString("title");

            // A payload without "moreAction" hides the more button.
            JSONArray moreAction = jsonObject.optJSONArray("moreAction");
            // Only a VideoWebActivity host receives the more actions; any other host skips this
            // step.
            if (activity instanceof VideoWebActivity) {
                ((VideoWebActivity) activity).setMoreActions(moreAction);
            }

            // The play list is replaced only when the payload has at least one source, so an empty
            // or missing source array keeps the previous list.
            if (sources != null && sources.length() > 0) {
                playList = new ArrayList<>();
                for (int i = 0; i < sources.length(); i++) {
                    JSONObject videoSource = sources.getJSONObject(i);
                    AudioItem item = new AudioItem();
                    item.setId(videoSource.optString("id"));
                    item.setTitle(videoSource.optString("title"));
                    item.setUrl(videoSource.optString("url"));
                    playList.add(item);
                }
                // The id is set even when no item in the new list has it, so currentId can end up
                // matching nothing.
                currentId = TextUtils.isEmpty(id) ? "" : id;
                // lastPlayTime is in seconds, a fraction dropped; an empty value starts from 0.
                int lastTime = !TextUtils.isEmpty(lastPlayTime) ? (int) Double.parseDouble(lastPlayTime) : 0;
                // For example, a lastPlayTime of "12.7" becomes 12 and is passed as the start
                // position.
                playFrom(lastTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewVisible(boolean visible) {
        // Hiding the view also releases the player through the view, so playback does not go on
        // behind a hidden view; showing it does not restart playback.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                view.stopPlayback();
            }
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void release() {
        // Stops the player, then reports and clears the pending play record.
        view.stopPlayback();
        reportPlayEnd();
    }

    public int getLoopMode() {
        return loopMode;
    }

    public String getCurrentId() {
        return currentId;
    }

    public List<AudioItem> getPlayList() {
        return playList;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * 播放指定位置
     *
     * @param position
     */
    public void playFrom(int position) {
        // Sends the previous track's record before the new play call, so a track switch reports
        // the old record to the page first; this happens even when the new id matches no item.
        reportPlayEnd();
        AudioItem audioItem = findItemById(currentId);
        // An empty or unknown id plays nothing (as AudioPlayActivity does).
        if (audioItem == null) return;
        view.setAudioTitle(audioItem);
        this.url = audioItem.getUrl();
        this.title = audioItem.getTitle();
        // Passes the whole list and the current id; view updates in the callbacks below are posted
        // through runOnUiThread.
        AudioPlayManager.play(
                activity, token, playList, currentId, position,
                new PlaybackListener() {
                    @Override
                    public void onComplete() {
                        playing = false;
                        // Playback moves on by itself only while the view is shown and the
                        // activity is not finishing; otherwise it just stops.
                        if (view.getVisibility() == View.VISIBLE && !activity.isFinishing()) {
                            if (loopMode == MODE_LOOP_SINGLE) {
                                // Replays currentId unchanged, and playFrom reports the finished
                                // record first.
                                playFrom(-1);
                            } else {
                                // Loop all moves to the next item and wraps to the first one after
                                // the last.
                                playNext();
                            }
                        }
                    }

                    @Override
                    public void onPause() {
                        playing = false;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.showPlayButton();
                            }
                        });
                    }

                    @Override
                    public void onStop() {
                        playing = false;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.showPausedState();
                            }
                        });
                    }

                    // Tells the page which track id is now prepared.
                    @Override
                    public void onPrepared() {
                        ((VideoWebActivity) activity).callJsFunction("onUxAudioPlayChanged", currentId);
                    }

                    @Override
                    public void onDuration(final int totalDuration) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setTotalDuration(totalDuration);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int currentTime) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // playing turns true only here, when progress arrives, not when
                                // play is requested.
                                playing = true;
                                view.setTimeUpdate(currentTime);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // An error only clears the flag; the view keeps its current icons.
                        playing = false;
                    }
                });
    }

    /**
     * Plays seekSource from position with its own listener, which only updates the view: it does
     * not touch playing or currentId, and completion and errors do nothing.
     */
    public void resumeAt(final int position) {
        AudioPlayManager.playUrl(
                activity, token, seekSource, position,
                new PlaybackListener() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onPause() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.showPlayButton();
                            }
                        });
                    }

                    @Override
                    public void onStop() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.showPausedState();
                            }
                        });
                    }

                    @Override
                    public void onPrepared() {
                    }

                    @Override
                    public void onDuration(final int totalDuration) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setTotalDuration(totalDuration);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int position) {
                        Logger.d("onStopTrackingTouch currentPosition::" + position);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setTimeUpdate(position);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        // With no list yet (the page sent no source) there is nothing to move to.
        if (playList.isEmpty()) return;
        // currentIndex stays 0 when currentId matches no item, so the second item plays next; with
        // duplicate ids the last match wins, because the loop does not stop at the first one.
        int currentIndex = 0;
        int nextIndex = 0;
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getId().equals(currentId)) {
                currentIndex = i;
            }
        }
        // Wraps around: in a 3-item list at index 2 this test fails and nextIndex stays 0, so the
        // first item plays; at index 0 it gives 1.
        if (currentIndex < playList.size() - 1) {
            nextIndex = currentIndex + 1;
        }
        AudioItem item = playList.get(nextIndex);
        currentId = item.getId();
        playFrom(-1);
    }

    /**
     * 播放前一首
     */
    public void playPrevious() {
        if (playList.isEmpty()) return;
        // As in playNext, an unmatched id counts as index 0 and duplicate ids resolve to the last
        // match.
        int currentIndex = 0;
        int nextIndex = 0;
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getId().equals(currentId)) {
                currentIndex = i;
            }
        }
        // At index 0 the last item is chosen: in a 3-item list nextIndex becomes 2, and at index 2
        // it becomes 1.
        if (currentIndex > 0) {
            nextIndex = currentIndex - 1;
        } else {
            nextIndex = playList.size() - 1;
        }
        AudioItem item = playList.get(nextIndex);
        currentId = item.getId();
        playFrom(-1);
    }

    /**
     * 跳转到指定位置
     *
     * @param position
     */
    public void seek(int position) {
        // position arrives from AudioView already divided by 1000 from the seek bar's progress.
        AudioPlayManager.seekTo(activity, position);
    }

    public void setLoopAll() {
        loopMode = MODE_LOOP_ALL;
    }

    public void setLoopSingle() {
        loopMode = MODE_LOOP_SINGLE;
    }

    /**
     * Linear search over playList; it returns null when the list is empty.
     */
    private AudioItem findItemById(String id) {
        for (int i = 0; i < playList.size(); i++) {
            // An empty id never matches. The first item with an equal id is returned.
            if (!TextUtils.isEmpty(id) && playList.get(i).getId().equals(id)) {
                return playList.get(i);
            }
        }

        return null;
    }

    // Reports the first playback record that has a duration to the web page.
    private void reportPlayEnd() {
        // AudioPlayService keeps the records; when the list is null or empty, nothing is reported.
        List<AudioPlayRecord> playbackList = AudioPlayService.getPlayRecords();
        if (playbackList != null && playbackList.size() > 0) {
            AudioPlayRecord item = null;
            // When no record has a total time, item ends as the last record and the check below
            // drops it.
            for (int i = 0; i < playbackList.size(); i++) {
                item = playbackList.get(i);
                if (item.getTotalTime() > 0) {
                    break;
                }
            }
            if (item != null && item.getTotalTime() > 0) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", item.getId());
                    // Total time is divided by 1000 and rounded, so 125000 is sent as "125".
                    object.put("totalTime",
                            String.valueOf(Math.round(item.getTotalTime() / 1000)));
                    // A positive play time is sent one lower, so 30 becomes "29"; zero or less is
                    // sent unchanged.
                    object.put("playTime",
                            item.getPlayTime() > 0 ? String.valueOf(item.getPlayTime() - 1) : String.valueOf(item.getPlayTime()));
                    // Current time is divided by 1000 in the same way as total time.
                    object.put("currentTime", String.valueOf(Math.round(item.getCurrentTime()/1000)));
                    object.put("playEnd", item.getPlayEnd());
                    // Records are cleared only after they reach a VideoWebActivity page; with any
                    // other host they are kept.
                    if (activity instanceof VideoWebActivity) {
                        ((VideoWebActivity) activity).callJsFunction("onUxAudioPlayEnd", object.toString());
                        Logger.d("onTimeStaticReport:" + object.toString());
                        AudioPlayService.clearPlayRecords();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The play list popup calls this before it calls playFrom(-1).
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

}
