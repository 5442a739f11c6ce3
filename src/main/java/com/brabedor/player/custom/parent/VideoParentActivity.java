/*
 * Video playback screen: it reads the URL, title, start time, orientation, hint flag and a JSON
 * list of extra actions from the launching Intent, then assembles the player controller from
 * prepare, control, title, gesture, audio background, completion and error components. The system
 * back key and the title bar's back button both go through handleBack, which asks for confirmation
 * before leaving unfinished playback when the hint flag is 1. The title bar's more button and the
 * completion menu open a share dialog, but only when the action list holds exactly one entry with
 * the share route.
 */
package com.brabedor.player.custom.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brabedor.player.R;
import com.brabedor.player.activity.player.BaseVideoActivity;
import com.brabedor.player.activity.player.PlayController;
import com.brabedor.player.pop.NoCompleteDilaog;
import com.brabedor.player.ui.component.AudioBackgroundView;
import com.brabedor.player.ui.component.CompleteView;
import com.brabedor.player.ui.component.ErrorView;
import com.brabedor.player.ui.component.GestureView;
import com.brabedor.player.ui.component.PrepareView;
import me.jessyan.autosize.internal.CancelAdapt;

import com.lxj.xpopup.XPopup;
import lib.player.common.model.MoreActionItem;
import app.share.ShareDialogs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放页面
 */
public class VideoParentActivity extends BaseVideoActivity<PlayController> implements CancelAdapt {

    public List<MoreActionItem> moreActions;
    /**
     * 1 enables both the resume prompt in onCreate and the exit confirmation in handleBack; the
     * default 0 or any other value skips them.
     */
    public int showHint = 0;
    /**
     * initViews hides the more button when this is false, so readIntentExtras, which sets it
     * through parseMoreActions, has to run before initViews for the flag to apply.
     */
    public boolean hasMoreActions = true;//是否显示更多动作

    /**
     * Shared by the title bar's more button and the completion view's menu button.
     */
    public static void onMoreClick(VideoParentActivity v) {
        v.shareMoreAction();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPlay();
        // The prompt opens after startPlay has already been called, so confirming restarts
        // playback rather than deciding how the first start happens.
        if (seekPosition != 0 && showHint == 1) {
            showResumeDialog();
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_video;
    }

    @Override
    public void initViews() {
        videoView.setVideoController(videoController);
        videoController.show();
        PrepareView prepareView = new PrepareView(this);//创建一个准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        videoController.addControlComponent(prepareView);
        // Tapping the prepare overlay only shows the controls; it does not start playback.
        prepareView.getView().findViewById(R.id.flPrepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoController.show();
            }
        });
        // This back button finishes at once, without the confirmation handleBack may show.
        prepareView.findViewById(R.id.igvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        VodControlViewParent vodControlParent = new VodControlViewParent(this);
        videoController.addControlComponent(vodControlParent);//添加点播模式控制父容器

        TitleViewParent titleView = new TitleViewParent(this);//创建标题栏父容器
        titleView.setTitle(videoTitle);
        titleView.setShowTitleBar(true);
        // Replaces the listener TitleViewParent sets on its back button, so this button runs
        // handleBack instead of only leaving fullscreen.
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
        titleView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick(VideoParentActivity.this);
            }
        });

        if(!hasMoreActions){
            titleView.findViewById(R.id.iv_more).setVisibility(View.GONE);
        }

        videoController.addControlComponent(titleView);//添加顶部标题栏

        GestureView gestureView = new GestureView(this);//手势滑动组件
        videoController.addControlComponent(gestureView);//滑动改变亮度、声音、进度组件

        audioBackgroundView = new AudioBackgroundView(this);//音频模式背景显示
        videoController.addControlComponent(audioBackgroundView);

        setScreenScale(screenScale);//设置播放器的比例

        CompleteView completeView = new CompleteView(this);
        // Finishes directly, skipping handleBack.
        completeView.findViewById(R.id.stop_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        completeView.findViewById(R.id.menuOnComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick(VideoParentActivity.this);
            }
        });

        videoController.addControlComponent(completeView);//完成播放后显示的自定义组件

        ErrorView errorView = new ErrorView(this);//视频异常提醒组件
        videoController.addControlComponent(errorView);
        TextView title = errorView.findViewById(R.id.title);
        title.setText(videoTitle);

    }

    @Override
    public void onPostInit() {
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public PlayController createController() {
        // playTime is -1 when the Intent has no play_time extra.
        PlayController playController = new PlayController(this, videoView, playTime);
        //不适配刘海屏
        playController.setAdaptCutout(false);
        return playController;
    }

    /**
     * Confirmation is asked only while the position is below the duration and showHint is 1: at
     * 30000 of 60000 with showHint 1 the exit dialog opens, while at 60000 of 60000 or with
     * showHint 0 the activity finishes at once.
     */
    private void handleBack() {
        if (videoController.getPosition() < videoController.getDuration() && showHint == 1) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void findVideoView() {
        videoView = findViewById(R.id.videoView);//得到视频界面
    }

    @Override
    public void readIntentExtras() {
        videoUrl = getIntent().getStringExtra("url");//得到视频链接
        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the default label, which the title bar and the error
        // view then display.
        videoTitle = TextUtils.isEmpty(title) ? "视频播放" : title;
        playTime = getIntent().getLongExtra("play_time", -1);
        String screenOrientation = getIntent().getStringExtra("screen_orientation");
        // A missing orientation defaults to "screen_landscape"; an empty string is kept as given.
        this.screenOrientation = screenOrientation == null ? "screen_landscape" : screenOrientation;
        showHint = getIntent().getIntExtra("showHint", 0);
        String moreActionString = getIntent().getStringExtra("moreActionString");
        parseMoreActions(moreActionString);
    }


    /**
     * An empty string, "[]" or text that is no JSON array clears hasMoreActions. Each array entry
     * becomes one item, and its fields are read with optString, so a missing key does not throw.
     */
    private void parseMoreActions(String actionString) {
        if (TextUtils.isEmpty(actionString)) {
            hasMoreActions = false;
            return;
        }
        try {
            JSONArray more = new org.json.JSONArray(actionString);
            // An empty array leaves moreActions null, so shareMoreAction later does nothing.
            if (more.length() > 0) {
                moreActions = new ArrayList<>();
                for (int i = 0; i < more.length(); i++) {
                    JSONObject obj = more.optJSONObject(i);
                    MoreActionItem item = new MoreActionItem();
                    // optString returns an empty string for a missing key, so getUrl in
                    // shareMoreAction is never null for parsed items.
                    item.setId(obj.optString("id"));
                    item.setTitle(obj.optString("title"));
                    item.setIcon(obj.optString("icon"));
                    item.setType(obj.optString("type"));
                    item.setUrl(obj.optString("url"));
                    item.setIconBlack(obj.optString("icon_black"));
                    moreActions.add(item);
                }
            } else {
                hasMoreActions = false;
            }
        } catch (JSONException e) {
            // Only the JSONArray constructor throws JSONException here, so after a failure
            // moreActions is still null.
            e.printStackTrace();
            hasMoreActions = false;
        }
    }

    /**
     * 有上次播放进度时提示，确认后从头播放
     */
    private void showResumeDialog() {
        NoCompleteDilaog noCompleteDilaog = new NoCompleteDilaog(this, 2, new NoCompleteDilaog.NoCompleteListener() {
            @Override
            public void onConfirm() {
                // seekPosition is cleared before startPlay is called again, so the second start no
                // longer carries the saved position.
                seekPosition = 0;
                startPlay();
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this).asCustom(noCompleteDilaog).show();
    }

    private void showExitDialog() {
        NoCompleteDilaog noCompleteDilaog = new NoCompleteDilaog(this, 1, new NoCompleteDilaog.NoCompleteListener() {
            @Override
            public void onConfirm() {
                // Confirming leaves without further checks; cancelling keeps the activity and its
                // playback as they were.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this).asCustom(noCompleteDilaog).show();
    }

    private void shareMoreAction() {
        // Only a single action whose url equals the share-dialog route opens the dialog; with no
        // actions, several actions or any other url the click does nothing.
        if (moreActions != null && moreActions.size() == 1) {
            MoreActionItem moreActionItem = moreActions.get(0);
            if (moreActionItem.getUrl().equals("vcom://common/share/dialog")) {
                // The item is handed to the share dialog in its JSON form.
                ShareDialogs.showShareDialog(context, "", "", moreActionItem.toJson());
            }
        }
    }
}
