/*
 * Plays a list of audio items passed as a JSON string in the "dataString" extra. The title,
 * elapsed and total time, seek bar and play button follow callbacks from AudioPlayManager.
 * currentId is the shared cursor: the list popup, the previous and next buttons and the completion
 * callback each set it and then call playAudio. playAudio looks the item up and starts
 * AudioPlayManager on the whole list. playMode decides whether completion replays the same item or
 * moves on, wrapping at the ends, and a more button opens a share dialog or a list of actions
 * parsed from the same JSON.
 */
package com.solrino.module_web.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solrino.module_web.R;
import com.solrino.module_web.databinding.WebActiityAudioPlayBinding;
import com.solrino.module_web.ui.view.PlayListPop;
import com.valrivel.lib_base.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import app.base.core.util.RoleUtils;
import com.common.log.Logger;
import lib.base.media.audio.AudioItem;
import lib.base.media.audio.AudioPlayManager;
import lib.base.media.audio.PlaybackListener;
import lib.module.web.util.MoreActionDialogs;
import lib.module.web.util.MoreActionParser;
import lib.social.share.ShareManager;
import lib.share.core.bean.MoreActionItem;
import app.share.ShareDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioPlayActivity extends BaseActivity {
    public WebActiityAudioPlayBinding binding;
    public static final int MODE_LOOP_ALL = 101;    // 列表循环
    public static final int MODE_LOOP_SINGLE = 102;  // 单曲循环
    /**
     * Read only in onComplete; the mode layout's click listener toggles it between the two
     * constants.
     */
    public int playMode = MODE_LOOP_ALL;
    /**
     * Filled once in onCreate and handed to both PlayListPop and AudioPlayManager.play; lookup,
     * next and previous all search it by id.
     */
    public List<AudioItem> audioList = new ArrayList<>();
    /**
     * Id of the item to play; every play path sets it first and then calls playAudio, which does
     * nothing for an id not in audioList.
     */
    public String currentId;
    /**
     * Read once in onCreate and passed on every play call.
     */
    public String token;
    public PlayListPop playListPop;
    /**
     * Stays null when the JSON has no actions; the more button is hidden in that case.
     */
    public List<MoreActionItem> moreActions;
    /**
     * Copied from the item in playAudio and used as the share dialog's title and url.
     */
    public String currentTitle;
    public String currentUrl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.web_actiity_audio_play);
        initToolbar(this);
        setBackIcon(R.drawable.ic_back_white);
        setBackIconSize(48, 30);
        setStatusBarColor(R.color.transparent);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        setTitleColor(R.color.color_white);
        setRightIcon(R.drawable.ic_audio_more);
        this.setIgvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreActions();
            }
        });
        // Expected keys are "source" (an array of {id, title, url}), "id", "lastPlayTime", "title"
        // and "moreAction". "source" is read with getJSONArray, so if it is missing (or the data
        // is no JSON object) a JSONException skips the rest of the block, playback included.
        String dataString = getIntent().getStringExtra("dataString");
        Logger.info("dataString::" + dataString);
        token = RoleUtils.getToken();
        try {
            JSONObject jsonObject = new JSONObject(dataString);
            JSONArray jsonArray = jsonObject.getJSONArray("source");
            if (jsonArray.length() > 0) {
                // audioList is replaced only when "source" has entries; an empty array leaves it
                // empty.
                audioList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject tempObject = jsonArray.optJSONObject(i);
                    AudioItem audioItem = new AudioItem();
                    audioItem.setId(tempObject.optString("id"));
                    audioItem.setTitle(tempObject.optString("title"));
                    audioItem.setUrl(tempObject.optString("url"));
                    audioList.add(audioItem);
                }
            }
            currentId = jsonObject.optString("id");
            // -1 is what every other play call passes; it stays -1 when the key is missing or is
            // not an integer, e.g. "12.5".
            int lastPlayTime = -1;
            String lastPlayTimeStr = jsonObject.optString("lastPlayTime");
            Logger.info("onUxAudioListPlayEnd:lastPlayTime:" + lastPlayTimeStr);
            if (!TextUtils.isEmpty(lastPlayTimeStr)) {
                try {
                    lastPlayTime = Integer.parseInt(lastPlayTimeStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            setTitleText(jsonObject.optString("title"));
            JSONArray moreActionJsonArray = jsonObject.optJSONArray("moreAction");
            // A missing or empty "moreAction" array hides the more button and leaves moreActions
            // null.
            if (moreActionJsonArray != null && moreActionJsonArray.length() > 0) {
                moreActions = MoreActionParser.parse(moreActionJsonArray);
            } else {
                setRightIconVisible(false);
            }
            // Runs before playListPop and the listeners below exist; if currentId is empty or not
            // in the list, nothing plays.
            playAudio(lastPlayTime);
        } catch (JSONException e) {
            e.printStackTrace();
            // No actions were read, so there is no more button either.
            setRightIconVisible(false);
        }

        // 初始化音频列表
        playListPop = new PlayListPop(this, audioList, new PlayListPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes audioList, the same list the popup was built with, so the
                // id belongs to the tapped row.
                currentId = audioList.get(position).getId();
                // Starts from -1; the saved lastPlayTime applies only to the first play in
                // onCreate.
                startPlay(
                        AudioPlayActivity.this, -1);
            }
        });

        // 设置进度条监听
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress uses the unit set by onDuration and onProgress, which formatTime treats
                // as milliseconds; it is divided by 1000 before seekTo, so a release at 90500
                // passes 90.
                int newPosition = seekBar.getProgress();
                AudioPlayManager.seekTo(getHostActivity(AudioPlayActivity.this), newPosition/1000);
            }
        });

        // 播放/暂停按钮点击事件
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayManager.playOrPause(getHostActivity(AudioPlayActivity.this));
            }
        });

        // 上一曲按钮点击事件
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPrevious();
            }
        });

        // 下一曲按钮点击事件
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNext();
            }
        });
        binding.switchModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and label are switched here because the setters only store the mode.
                if (getPlayMode() == MODE_LOOP_ALL) {
                    AudioPlayActivity.this.setPlayModeLoopSingle();
                    binding.loopModeButton.setImageResource(R.drawable.ic_audio_single);
                    binding.loopText.setText(R.string.web_loop_single);
                } else {
                    AudioPlayActivity.this.setPlayModeLoopAll();
                    binding.loopModeButton.setImageResource(R.drawable.ic_audio_loop);
                    binding.loopText.setText(R.string.web_loop_all);
                }
            }
        });
    }

    /**
     * Looks up currentId, shows its title, stores its title and url for sharing and starts
     * AudioPlayManager on the full list from lastPlayTime. An id that is not found changes
     * nothing. The listener below drives the seek bar, the time labels and the play button.
     */
    private void playAudio(final int lastPlayTime) {
        AudioItem selected = findAudioById(currentId);
        if (selected == null) return;
        TextView audioTitle = findViewById(R.id.audioTitle);
        audioTitle.setText(selected.getTitle());
        currentTitle = selected.getTitle();
        currentUrl = selected.getUrl();
        AudioPlayManager.play(this, token, audioList, currentId, lastPlayTime, new PlaybackListener() {
            @Override
            public void onProgress(final int position) {
                // 更新进度条
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onProgress posts to the UI thread, and each tick also sets the pause
                        // icon, so the button shows pause while progress arrives.
                        binding.currTime.setText(formatTime(position));
                        binding.seekBar.setProgress(position);
                        binding.playButton.setBackgroundResource(R.drawable.ic_audio_pause);
                    }
                });
            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onDuration(final int duration) {
                // 更新进度条
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.totalTime.setText(formatTime(duration));
                        // Gives the seek bar the duration as its range, so progress and seek
                        // positions share one unit.
                        binding.seekBar.setMax(duration);
                    }
                });
            }

            @Override
            public void onComplete() {
                // 播放完成回调
                binding.playButton.setBackgroundResource(R.drawable.ic_audio_play);
                // Single loop zeroes the bar and restarts the same currentId from -1. List loop
                // moves on and wraps, so with 3 items index 2 goes to 0.
                if (getPlayMode() == MODE_LOOP_SINGLE) {
                    // 单曲循环：重新播放同一首
                    resetProgress();
                    startPlay(AudioPlayActivity.this, -1);
                } else {
                    // 列表循环：播放下一首
                    playNext();
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStop() {
                // onStop and onPause only swap the button back to the play icon.
                binding.playButton.setBackgroundResource(R.drawable.ic_audio_play);
            }

            @Override
            public void onPause() {
                binding.playButton.setBackgroundResource(R.drawable.ic_audio_play);
            }
        });
    }

    /**
     * Returns the first item with this id. Returns null when id is null or empty, or when
     * nothing matches.
     */
    private AudioItem findAudioById(String id) {
        for (int i = 0; i < audioList.size(); i++) {
            if (!TextUtils.isEmpty(id)
                    && audioList.get(i).getId().equals(id)) {
                return audioList.get(i);
            }
        }
        return null;
    }

    /**
     * 获取当前模式
     */
    public int getPlayMode() {
        return playMode;
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        // The scan keeps the last match. If currentId matches nothing, currentIndex stays 0 and
        // the second item plays, or the first in a one-item list. An empty list has nothing to
        // move to.
        if (audioList.isEmpty()) return;
        resetProgress();
        int currentIndex = 0;
        for (int i = 0;i<audioList.size();i++){
            if (audioList.get(i).getId().equals(currentId)) {
                currentIndex = i;
            }
        }
        // With 3 items, index 1 gives 2 and index 2 wraps to 0.
        int nextIndex = (currentIndex < audioList.size() - 1) ? currentIndex + 1 : 0;
        currentId = audioList.get(nextIndex).getId();
        playAudio(-1);
    }

    /**
     * 播放上一首
     */
    public void playPrevious() {
        // Mirrors playNext: the last match wins, and an unmatched currentId leaves index 0, which
        // wraps to the last item.
        if (audioList.isEmpty()) return;
        resetProgress();
        int currentIndex = 0;
        for (int i = 0;i<audioList.size();i++){
            if (audioList.get(i).getId().equals(currentId)) {
                currentIndex = i;
            }
        }
        // With 3 items, index 0 gives 2 and index 2 gives 1.
        int prevIndex = (currentIndex > 0) ? currentIndex - 1 : audioList.size() - 1;
        currentId = audioList.get(prevIndex).getId();
        playAudio(-1);
    }

    /**
     * Sets the bar and both labels to 00:00; the bar's max stays until the next onDuration.
     */
    public void resetProgress() {
        binding.seekBar.setProgress(0);
        binding.currTime.setText(formatTime(0));
        binding.totalTime.setText(formatTime(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayManager.release(this);
        // The listener receives -1 for all three values. If it is the one VideoWebActivity
        // registers, its check for totalTime and playTime above zero skips this call.
        if (ShareManager.getOnInternalListener() != null) {
            ShareManager.getOnInternalListener().onPlayEnd(-1, -1, -1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("AudioPlayActivity:onPause");
        // Pauses through the activity field from BaseActivity each time the activity leaves the
        // foreground.
        AudioPlayManager.pause(activity);
    }

    public static Activity getHostActivity(AudioPlayActivity activity) {
        // Returns the inherited activity field; the seek and play listeners pass it to
        // AudioPlayManager.
        return activity.activity;
    }

    // 从指定位置播放当前音频
    public static void startPlay(final AudioPlayActivity activity, int lastPlayTime) {
        // Same as playAudio on that activity; the caller sets currentId first.
        activity.playAudio(lastPlayTime);
    }

    public void showPlayList(View view) {
        // The popup is kept after dismiss, so the same PlayListPop instance is shown each time; on
        // attach it marks currentId as the playing item.
        new XPopup.Builder(this)
                .moveUpToKeyboard(Boolean.FALSE)
                .enableDrag(true)
                .isDestroyOnDismiss( false)
                .asCustom(playListPop)
                .show();
        playListPop.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                playListPop.setPlayingItem(currentId);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public void showMoreActions() {
        // This relies on moreActions being set; onCreate hides the more button whenever it stays
        // null. One action of type "4" opens the share dialog with the current item's url and
        // title and that action's data, and anything else goes to the action list dialog.
        if (moreActions.size() == 1 && moreActions.get(0).getType().equals("4")) {
            ShareDialogs.showWhiteShareDialog(this, currentUrl, currentTitle, moreActions.get(0).getData());
            return;
        }

        MoreActionDialogs.show(AudioPlayActivity.this, moreActions);
    }

    public interface Callback {
        void invoke();
    }

    public String formatTime(int milliseconds) {
        // Partial seconds are dropped: 3725000 gives 1:02:05 and 65000 gives 01:05. Hours are not
        // wrapped, so long times still print as hours.
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / (1000 * 60)) % 60;
        int hours = (milliseconds / (1000 * 60 * 60));
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    public void setPlayModeLoopAll() {
        this.playMode = MODE_LOOP_ALL;
    }

    public void setPlayModeLoopSingle() {
        this.playMode = MODE_LOOP_SINGLE;
    }
}
