/*
 * Web activity that also plays media the page requests through PlayerCallback. playVideo shows the
 * video controller and hides the audio one, and playAudio does the reverse. currentController
 * records the active one for visibility, pause, resume and sharing. Both controllers are built in
 * onInitData and observe the activity lifecycle, so the play calls depend on that step having run.
 * The activity also sets ShareManager's internal listener to report play-end times to the page
 * through the JS function onUxVideoPlayEnd. It forwards system volume broadcasts to the video
 * controller and skips routing for the first URL check after a configuration change.
 */
package com.solrino.module_web.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brabedor.player.activity.player.VideoView;
import com.solrino.module_web.R;
import com.solrino.module_web.audio.AudioController;
import com.solrino.module_web.audio.AudioView;
import com.solrino.module_web.base.BaseWebActivity;
import com.solrino.module_web.ui.view.AbsMediaViewController;
import com.solrino.module_web.ui.view.VideoController;
import me.jessyan.autosize.internal.CancelAdapt;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.navigation.SchemeRouter;
import app.base.core.util.RoleUtils;
import com.common.log.Logger;
import lib.base.media.audio.AudioPlayManager;
import lib.base.web.client.UrlOverrideClient;
import lib.module.web.data.WebInitData;
import lib.module.web.player.PlayerCallback;
import lib.module.web.util.MoreActionDialogs;
import lib.module.web.util.MoreActionParser;
import app.feature.web.helper.ShareActionHelper;
import lib.social.share.ShareListener;
import lib.social.share.ShareManager;
import lib.share.core.bean.MoreActionItem;
import lib.social.share.model.ShareData;
import app.share.ShareDialogs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/Web/video")
public class VideoWebActivity extends BaseWebActivity implements PlayerCallback, CancelAdapt {
    /**
     * Null until playVideo or playAudio gets past its early return; after that it is one of the
     * two controllers below.
     */
    public AbsMediaViewController currentController;
    public AbsMediaViewController videoController;
    public AbsMediaViewController audioController;
    public VolumeReceiver volumeReceiver;
    public List<MoreActionItem> moreActions;
    /**
     * Set on each configuration change and cleared by the next shouldOverrideUrl call, which then
     * returns true without routing.
     */
    public boolean configChanging = false;
    /**
     * Whether audio was playing at the last onPause; onResume resumes only when it was.
     */
    public boolean resumeAudio = false;

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_video_web_view;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.statusBar);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        setPlayerCallback(this);
        if (getWebParams() != null) {
            // setPlayerVisible does nothing while currentController is still null. The show flag
            // is then cleared on the params object.
            setPlayerVisible(getWebParams().isShowPlayer());
            getWebParams().setShowPlayer(false);
            findViewById(R.id.igvWebBack).setOnClickListener(view -> {
                goBackOrClose();
            });
        }
    }

    @Override
    public void initWebViewClient() {
        webViewClient = new UrlOverrideClient(webView, this) {
            @Override
            public boolean shouldOverrideUrl(String url) {
                if (configChanging) {
                    configChanging = false;
                    return true;
                }
                // Otherwise the URL goes to SchemeRouter and its result is returned.
                Uri builtUri = Uri.parse(url);
                return SchemeRouter.getInstance().route(builtUri);
            }
        };
    }

    @Override
    public void onInitData(WebInitData data) {
        super.onInitData(data);
        // Created here rather than in onCreate; both controllers get the launch intent and are
        // added as lifecycle observers.
        initVideoController();
        initAudioController();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        volumeReceiver = new VolumeReceiver();
        registerReceiver(volumeReceiver, filter);
        // Sets the static ShareManager listener to one that calls back into this activity.
        registerPlayListener(this);
    }

    private void initAudioController() {
        AudioView audioView = findViewById(R.id.audioView);
        audioController = new AudioController(this, audioView, getIntent());
        getLifecycle().addObserver(audioController);
    }

    private void initVideoController() {
        VideoView videoView = findViewById(R.id.videoView);
        videoController = new VideoController(this, videoView, getIntent());
        getLifecycle().addObserver(videoController);
    }

    private void registerPlayListener(final Context context) {
        ShareManager.setOnInternalListener(new ShareListener() {
            @Override
            public void onShare(Activity ctx, ShareData data, int platform) {
                ShareActionHelper.share( ctx,  data,  platform);
            }

            @Override
            public void onPlayEnd(long totalTime, int playTime, long timeStamps) {
                // context is this activity, so the type check passes. Calls with either time at
                // zero or below are dropped, such as the -1 values AudioPlayActivity sends in
                // onDestroy.
                if (context instanceof CommonWebActivity || context instanceof VideoWebActivity) {
                    if (totalTime > 0 && playTime > 0) {
                        // Both values are divided by 1000 as longs before rounding, so 125400
                        // becomes 125 and 60999 becomes 60; playTime is passed on unchanged.
                        int timestamp = Math.round(timeStamps / 1000);
                        int total_time = Math.round(totalTime / 1000);
                        Logger.info("onUxVideoPlayEnd：总时长：" + total_time + ",实际播放时长：" + playTime + ",当前播放位置：" + timestamp);
                        ((BaseWebActivity) context).callJsFunction("onUxVideoPlayEnd", total_time, playTime, timestamp);
                    }
                }
            }
        });
    }

    @Override
    public void setPlayerVisible(boolean fullscreen) {
        if (currentController != null) {
            // Before any play call there is no controller, and the flag is dropped.
            currentController.setViewVisible(fullscreen);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Makes the next shouldOverrideUrl call return true without routing.
        configChanging = true;
    }

    /**
     * Reads "url", "title" and "moreAction" from options. An empty url returns before any view
     * changes. A missing "moreAction" hides the more button.
     */
    @Override
    public void playVideo(String options) {
        try {
            JSONObject jsonObject = new JSONObject(options);
            String videoUrl = jsonObject.optString("url");
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            String videoTitle = jsonObject.optString("title");
            String token = RoleUtils.getToken();
            JSONArray moreActionJsonArray = jsonObject.optJSONArray("moreAction");
            // Each new video updates the more button from its own actions.
            setMoreActions(moreActionJsonArray);
            videoController.setViewVisible(true);
            audioController.setViewVisible(false);
            currentController = videoController;
            findViewById(R.id.llVideoView).setVisibility(View.VISIBLE);
            // The title goes to this view, the controller and the header; showMoreActionPop later
            // reads the controller's title and url for sharing.
            TextView tvMediaTitle = findViewById(R.id.videoTitle);
            tvMediaTitle.setText(videoTitle);
            ((VideoController) videoController).setTitle(videoTitle);
            setHeaderText(videoTitle);
            if (currentController != null) {
                // Only the url and token are passed; the rest of options is not forwarded.
                currentController.startPlay(videoUrl, token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view switches to audio before options are checked, so empty options still show the audio
     * view and play nothing. token stays empty when there is no cached user info.
     */
    @Override
    public void playAudio(String options) {
        videoController.setViewVisible(false);
        audioController.setViewVisible(true);
        currentController = audioController;
        findViewById(R.id.llVideoView).setVisibility(View.GONE);
        CacheUserInfo info = RoleUtils.getCacheUserInfo();
        String token = "";
        if (info != null) {
            token = info.getAccessToken();
        }
        if (TextUtils.isEmpty(options)) {
            return;
        }
        if (currentController != null) {
            // The whole options string is passed, where playVideo passes only the url.
            currentController.startPlay(options, token);
        }
    }

    public class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // videoController is cast to VideoController, which is the type initVideoController
            // builds.
            Logger.w("drawer::", "onReceive::系统音量改变广播");
            ((VideoController) getVideoController(VideoWebActivity.this)).onVolumeChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if onPause found audio playing, so a track that was already paused stays
        // paused.
        if (currentController instanceof AudioController && resumeAudio) {
            AudioPlayManager.resume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentController instanceof AudioController) {
            // Records isPlaying before pausing, so onResume can tell a running track from one that
            // was already paused.
            resumeAudio = ((AudioController) currentController).isPlaying();
            AudioPlayManager.pause(this);
        }
    }

    @Override
    public void onDestroy() {
        // Controllers are released and the receiver unregistered before super.onDestroy; the null
        // checks skip controllers that were never built because onInitData did not run.
        if (audioController != null) {
            audioController.release();
        }
        if (videoController != null) {
            videoController.release();
        }
        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    public static AbsMediaViewController getVideoController(VideoWebActivity activity) {
        return activity.videoController;
    }

    public List<MoreActionItem> getMoreActions() {
        return moreActions;
    }

    public void showMoreActionPop(View view) {
        if (moreActions == null || moreActions.size() == 0) {
            return;
        }

        // One action of type "4" opens the share dialog with the active controller's url and
        // title. playVideo sets currentController right after it sets actions.
        if (moreActions.size() == 1 && moreActions.get(0).getType().equals("4")) {
            ShareDialogs.showWhiteShareDialog(this, currentController.getUrl(), currentController.getTitle(), moreActions.get(0).getData());
            return;
        }


        // Any other count or type shows the full action list.
        MoreActionDialogs.show(VideoWebActivity.this, moreActions);
    }

    /**
     * A missing or empty array hides the more button but leaves any earlier moreActions in place;
     * a later array with actions shows the button again.
     */
    public void setMoreActions(JSONArray moreActionJsonArray) {
        if (moreActionJsonArray != null && moreActionJsonArray.length() > 0) {
            moreActions = MoreActionParser.parse(moreActionJsonArray);
            findViewById(R.id.igvWebMore).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.igvWebMore).setVisibility(View.GONE);
        }
    }
}
