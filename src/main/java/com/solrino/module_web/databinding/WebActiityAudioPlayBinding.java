/*
 * Gives typed, non-null references to the views of the web_actiity_audio_play layout: the title,
 * the current and total time, the seek bar, the previous, play and next buttons, and the loop-mode
 * controls. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the overloads without a component argument use the default binding
 * component. A concrete subclass fills the fields through the constructor.
 */
package com.solrino.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_web.R;

/**
 * The class is abstract: callers get instances from inflate or bind, which create the concrete
 * binding for this layout.
 */
public abstract class WebActiityAudioPlayBinding extends ViewDataBinding {

    @NonNull
    public final TextView audioTitle;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView currTime;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView prevButton;
    @NonNull
    public final LinearLayout switchModeLayout;
    @NonNull
    public final AppCompatImageView loopModeButton;
    @NonNull
    public final TextView loopText;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView totalTime;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The views are stored
     * exactly as passed, so a subclass must supply them in this parameter order.
     */
    public WebActiityAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView audioTitle, LinearLayout bottomContainer, TextView currTime,
            AppCompatImageView nextButton, AppCompatImageView playButton,
            AppCompatImageView prevButton, LinearLayout switchModeLayout,
            AppCompatImageView loopModeButton, TextView loopText, SeekBar seekBar,
            TextView totalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTitle = audioTitle;
        this.bottomContainer = bottomContainer;
        this.currTime = currTime;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.switchModeLayout = switchModeLayout;
        this.loopModeButton = loopModeButton;
        this.loopText = loopText;
        this.seekBar = seekBar;
        this.totalTime = totalTime;
    }

    @NonNull
    public static WebActiityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout parameters are
        // applied. Use the three-argument overload to supply a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebActiityAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WebActiityAudioPlayBinding>inflateInternal(inflater, R.layout.web_actiity_audio_play, null, false, component);
    }

    @NonNull
    public static WebActiityAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebActiityAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebActiityAudioPlayBinding>inflateInternal(inflater, R.layout.web_actiity_audio_play, root, attachToRoot, component);
    }

    public static WebActiityAudioPlayBinding bind(@NonNull View view) {
        // view must be the root of a web_actiity_audio_play layout, because the result of
        // ViewDataBinding.bind is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebActiityAudioPlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebActiityAudioPlayBinding)bind(component, view, R.layout.web_actiity_audio_play);
    }
}
