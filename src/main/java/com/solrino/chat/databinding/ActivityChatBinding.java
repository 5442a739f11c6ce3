/*
 * Abstract data-binding class that gives typed, non-null references to the chat screen's input bar
 * views and its message list.
 */
package com.solrino.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.activity_chat that have ids. The layout declares no variables.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnKeyboard;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final ImageView btnVoice;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView btnPressTalk;
    @NonNull
    public final RecyclerView rvChat;

    /**
     * The generated subclass passes in views it has already located, in the order of its id table.
     * The binding component, root and local field count go to ViewDataBinding before the views are
     * stored.
     */
    public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnKeyboard, ImageView btnMore, Button btnSend, ImageView btnVoice,
        EditText etContent, TextView btnPressTalk, RecyclerView rvChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKeyboard = btnKeyboard;
        this.btnMore = btnMore;
        this.btnSend = btnSend;
        this.btnVoice = btnVoice;
        this.etContent = etContent;
        this.btnPressTalk = btnPressTalk;
        this.rvChat = rvChat;
    }
}
