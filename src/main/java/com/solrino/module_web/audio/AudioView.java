/*
 * Shows the audio player controls for AudioController: title, seek bar, current and total time,
 * and the play, previous, next, play list and loop mode buttons. Each control sends its click or
 * seek either to the controller or straight to AudioPlayManager, and the controller's playback
 * callbacks push times and icon states back through the public setters. Times use the seek bar's
 * scale and are shown through formatTime, which divides them by 1000. setController must be called
 * before the user touches the controls, because most listeners use the controller.
 */
package com.solrino.module_web.audio;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solrino.module_web.R;
import com.solrino.module_web.databinding.WebAudioPlayViewBinding;
import com.solrino.module_web.ui.view.PlayListPop;

import lib.base.media.audio.AudioItem;
import lib.base.media.audio.AudioPlayManager;
import com.common.log.Logger;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.Locale;

/**
 * @Description AudioView extends FrameLayout
 */
public class AudioView extends FrameLayout {

    /**
     * Cast to Activity for AudioPlayManager calls and used to build the play list popup.
     */
    public Context context;
    public AudioController controller;
    /**
     * Built again on each click of the play list area.
     */
    public PlayListPop playListPop;

    public WebAudioPlayViewBinding binding;

    public AudioView(Context context) {
        this(context, null);
    }

    /**
     * Stores context and inflates the layout (for a view made in code as well).
     */
    public AudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then added with match-parent params, so the layout fills
        // this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.web_audio_play_view, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // All later methods reach the controls through this binding, except setAudioTitle, which
        // uses findViewById.
        binding = DataBindingUtil.bind(view);
        addView(view, params);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress uses the scale set by setTotalDuration; dividing it by 1000 gives the
                // seek position, so 90500 becomes 90.
                int position = seekBar.getProgress();
                Logger.d("onStopTrackingTouch progress::" + position);
                controller.seek(position / 1000);
            }
        });

        binding.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the player directly, without the controller; the icons then change
                // through the controller's pause and progress callbacks.
                AudioPlayManager.playOrPause((Activity) context);
            }
        });

        binding.playListLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the list object that exists at click time; a later startPlay
                // replaces the controller's list without changing this one.
                List<AudioItem> items = controller.getPlayList();
                playListPop = new PlayListPop(context, items, new PlayListPop.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AudioItem item = items.get(position);
                        controller.setCurrentId(item.getId());
                        // Follows the same path as next and previous: set the id, then play from
                        // -1.
                        controller.playFrom(-1);
                    }
                });
                // The popup is destroyed on dismiss, and a new one is built on each click.
                new XPopup.Builder(context)
                        .moveUpToKeyboard(Boolean.FALSE).enableDrag(true).isDestroyOnDismiss(true)
                        .asCustom(playListPop).show();

                playListPop.addOnAttachStateChangeListener(
                        new OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                                // Marks the playing item each time the popup is attached to the
                                // window.
                                playListPop.setPlayingItem(controller.getCurrentId());
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {

                            }
                        }
                );
            }
        });

        binding.prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old track's times and progress before switching, until the new track
                // reports its duration and progress.
                resetProgress();
                controller.playPrevious();
            }
        });

        binding.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetProgress();
                controller.playNext();
            }
        });

        binding.switchModeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click toggles between the two modes and updates the
                // icon and label to match.
                if (controller.getLoopMode() == AudioController.MODE_LOOP_ALL) {
                    controller.setLoopSingle();
                    binding.loopModeButton.setImageResource(R.drawable.ic_audio_single);
                    binding.loopText.setText(R.string.web_loop_single);
                } else {
                    controller.setLoopAll();
                    binding.loopModeButton.setImageResource(R.drawable.ic_audio_loop);
                    binding.loopText.setText(R.string.web_loop_all);
                }
            }
        });
    }

    public void setController(AudioController controller) {
        this.controller = controller;
    }

    public void setAudioTitle(AudioItem item) {
        TextView textView = findViewById(R.id.audioTitle);
        textView.setText(item.getTitle());
    }

    /**
     * Shows the play icon, as showPlayButton does; stop callbacks call this method, while pause
     * callbacks call showPlayButton.
     */
    public void showPausedState() {
        binding.playButton.setBackgroundResource(R.drawable.ic_audio_play);
    }

    public void stopPlayback() {
        // Releases the shared player; the controller calls this when the view is hidden or
        // released.
        AudioPlayManager.release((Activity) context);
    }

    public void resetProgress() {
        binding.seekBar.setProgress(0);
        binding.currTime.setText(formatTime(0));
        binding.totalTime.setText(formatTime(0));
    }

    /**
     * A progress update also shows the pause icon, so the button shows playback again after a
     * pause.
     */
    public void setTimeUpdate(int currentTime) {
        binding.currTime.setText(formatTime(currentTime));
        binding.seekBar.setProgress(currentTime);
        binding.playButton.setBackgroundResource(R.drawable.ic_audio_pause);
    }

    public void setTotalDuration(int duration) {
        binding.totalTime.setText(formatTime(duration));
        // The seek bar's max is the duration, so progress and seek share the same unit.
        binding.seekBar.setMax(duration);
    }

    public void showPlayButton() {
        binding.playButton.setBackgroundResource(R.drawable.ic_audio_play);
    }

    public String formatTime(int value) {
        // Converts to whole seconds first: 65000 gives 01:05, and 3725000 gives 1:02:05, with the
        // hour shown only when it is above zero.
        value /= 1000;
        int second = value % 60;
        int minute = (value / 60) % 60;
        int hour = value / 3600;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
    }

}
