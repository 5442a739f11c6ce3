/*
 * Bridges a web page to native features: page JavaScript calls postMessage with a JSON string
 * holding a method name and a params object, the first switch turns that name into an integer
 * code, and the second switch runs the matching action. Replies go back as named JavaScript
 * callbacks, mostly through callJsFunction and, for sharing, image correction and scanning,
 * through javascript: URLs passed to loadUrl. The activity, web view, window controller and pager
 * listener are fields the actions share, while the recorder, player and scanner are created on
 * first use and then reused. As a lifecycle observer it stops recording and playback on pause and
 * releases ResourceManager on destroy.
 */
package com.solrino.module_web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.feature.web.callback.DownloadCallback;
import app.feature.web.contract.IPagerListener;
import app.feature.web.contract.IWebView;
import app.feature.web.contract.IWindowController;
import app.feature.web.evaluate.OralEvaluator;
import app.feature.web.helper.PrintHelper;
import app.feature.web.helper.ShareActionHelper;
import app.feature.web.helper.SystemBrowserHelper;
import app.feature.web.launcher.PageLauncher;
import app.feature.web.utils.FileDownloadUtils;
import app.feature.web.utils.FileUploader;
import app.feature.web.utils.ImageChooser;
import app.feature.web.utils.ImageSaver;
import app.feature.web.utils.LoginInfoHelper;
import app.feature.web.utils.QrScanner;
import app.feature.web.utils.VideoChooser;
import app.feature.web.utils.VoicePlayer;
import app.feature.web.utils.VoiceRecorder;
import app.lib.audio.bean.AudioPlayRecord;
import app.lib.base.image.LocalImageCache;
import com.common.module.router.ArouterNav;
import app.navigation.SchemeRouter;
import app.core.base.router.service.AreaService;
import app.base.core.router.service.LoginService;
import app.base.core.storage.SpHelper;
import app.lib.common.utils.manager.ResourceManager;
import app.lib.common.utils.net.NetworkUtils;
import com.common.log.Logger;
import app.lib.share.MiniProgramLauncher;
import app.lib.share.ShareHelper;
import app.lib.share.ShareParams;
import app.lib.ui.utils.ClickUtils;
import com.common.utils.ToastUtils;
import app.base.utils.JsonUtils;
import app.lib.utils.PathUtils;
import app.lib.widget.keyboard.KeyboardHelper;
import com.app.tools.ui.DisplayUtils;
import lib.social.share.ShareListener;
import lib.social.share.ShareManager;
import app.share.ShareDialogs;
import lib.social.share.model.ShareData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.brabedor.player.ui.UbiSuccessPop;
import com.solrino.module_web.R;
import com.solrino.module_web.bean.AudioRecordResult;
import com.solrino.module_web.bean.UploadResult;
import com.solrino.module_web.ui.AudioPlayActivity;
import com.valrivel.lib_audio.player.AudioPlayService;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_widget.keyboard.NumKeyboard;

import image.correct.ImageCorrector;
import lib.module.web.util.MoreActionDialogs;
import lib.module.web.util.MoreActionParser;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the Activity-only constructor creates the oral evaluator, so startEvaluateOralWith and
 * stopEvaluate do nothing on instances built another way unless the public evaluator field is
 * assigned directly.
 */
public class UxinJsCore implements LifecycleObserver {
    /**
     * Used as the context for launchers, dialogs, toasts, runOnUiThread and startActivity; many
     * branches use it without a null check, so it has to be set before the page sends messages.
     */
    public Activity activity;
    /**
     * Receives every reply sent through callJsFunction; setWebView also binds native events on it,
     * while the two-argument constructor stores it without binding.
     */
    public IWebView webView;
    /**
     * Optional host window; each branch that uses it checks for null first, so header, menu,
     * status bar, video, audio and close requests do nothing when it is unset.
     */
    public IWindowController windowController;
    /**
     * Used only by setViewPagerLrScroll and setH5BannerAdLocation, both of which skip their work
     * when it is null.
     */
    public IPagerListener pagerListener;

    /**
     * Created on the first scanRcode request and reused for later scans.
     */
    public QrScanner scanner;
    /**
     * Created on the first startRecord and reused; its listener reads getId() back from this field
     * when a result or error arrives, so the id sent to the page comes from the recorder currently
     * stored here.
     */
    public VoiceRecorder voiceRecorder;
    /**
     * Created on the first playVoice with a listener that forwards status, completion, duration
     * and progress; later playVoice calls reuse the same instance and listener.
     */
    public VoicePlayer voicePlayer;
    /**
     * Set only by initEvaluator; scores reach the page through the listener registered there.
     */
    public OralEvaluator evaluator; // 评测的

    /**
     * Status strings sent as the second argument of onUxSharedReq: STATUS_SUCCESS, STATUS_FAILURE
     * and STATUS_CANCEL, used by the share listeners below.
     */
    public static final String STATUS_SUCCESS = "0";
    public static final String STATUS_FAILURE = "-1";
    public static final String STATUS_CANCEL = "-2";

    /**
     * Leaves every field null; activity and webView must be assigned before postMessage is called,
     * because many branches dereference activity directly.
     */
    public UxinJsCore() {}

    /**
     * Stores the web view without calling bindEvents, unlike setWebView, and does not create the
     * evaluator.
     */
    public UxinJsCore(Activity activity, IWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * The only constructor that builds the evaluator; the web view still has to be supplied
     * through setWebView before any reply can reach the page.
     */
    public UxinJsCore(Activity activity) {
        this.activity = activity;
        initEvaluator();
    }

    /**
     * Registers a listener that posts each score string together with its local file path to
     * onUxEvaluateResult, hopping to the UI thread first so the web view is called from the main
     * thread whichever thread delivers the score.
     */
    private void initEvaluator(){
        evaluator = new OralEvaluator();
        evaluator.setListener(new OralEvaluator.OnEvaluateListener() {
            @Override
            public void onScore(String s, String localpath) {
                Logger.w("evaluate::onScore2::" + s+";localpath:"+localpath);
                activity.runOnUiThread(() -> callJsFunction("onUxEvaluateResult",s,localpath));
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Nothing else in this class handles activity results, so the host activity forwards them here
     * to let ShareHelper finish share flows started from the bridge.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareHelper.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void setWindowController(IWindowController controller) {
        this.windowController = controller;
    }

    public void setPagerListener(IPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    /**
     * Besides storing the view, subscribes it to stu_main, page_resume and page_pause as one
     * comma-separated string; passing null clears the field and binds nothing.
     */
    public void setWebView(IWebView webView) {
        this.webView = webView;
        if (webView != null) {
            webView.bindEvents("stu_main,page_resume,page_pause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Stops an active recording with stop(true) and playback by passing a null id to stop, so
     * audio does not keep running behind a paused page; stopRecord passes false and stopVoice
     * passes the page's id instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (voiceRecorder != null) {
            voiceRecorder.stop(true);
        }
        if (voicePlayer != null) {
            voicePlayer.stop(null);
        }
    }

    /**
     * Releases the ResourceManager singleton when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ResourceManager.getInstance().release();
    }

    @JavascriptInterface
    public void postMessage(String object) {
        try {
            JSONObject jObject = new JSONObject(object);
            // optString returns an empty string when method is missing; an empty name matches no
            // case, keeps code -1 and reaches the default branch of the second switch.
            String method = jObject.optString("method");
            // jParams is null when params is absent or is not a JSON object, which the log line
            // below guards against with its ternary.
            JSONObject jParams = jObject.optJSONObject("params");
            Logger.d("UxinJsCore:postMessage[" + method + "]->" + (jParams != null ? jParams.toString() : ""));
            // 处理参数
            int methodCode = -1;
            // Translates the method name into an integer code; the second switch then runs the
            // action for that code, and the comment on each of its cases repeats the name.
            switch (method) {
                case "getLoginInfo": //获取登录信息
                    methodCode = 0;
                    break;
                case "refreshToken": // app刷新token
                    methodCode = 1;
                    break;
                case "reAuth": // 重置用户
                    methodCode = 2;
                    break;
                case "openWindow": //窗口打开
                    methodCode = 3;
                    break;
                case "getStatusBarHeight": // 获取状态栏高度
                    methodCode = 4;
                    break;
                case "closeWindow": //关闭窗口
                    methodCode = 5;
                    break;
                case "showMoreView": //显示菜单按钮
                    methodCode = 6;
                    break;
                case "setHeaderText": //设置header
                    methodCode = 7;
                    break;
                case "webShare": //web分享
                    methodCode = 8;
                    break;
                case "webShareDirect": //直接分享
                    methodCode = 9;
                    break;
                case "chooseImage": //选择图片
                    methodCode = 10;
                    break;
                case "previewImage": //预览图片
                    methodCode = 11;
                    break;
                case "chooseVideo": //选择视频
                    methodCode = 12;
                    break;
                case "startVideoRecord": //开启录制视频
                    methodCode = 13;
                    break;
                case "startImageCorrect": //图片纠偏
                    methodCode = 14;
                    break;
                case "startRecord": //开始录音
                    methodCode = 15;
                    break;
                case "stopRecord": //停止录音
                    methodCode = 16;
                    break;
                case "playVoice": //开启播放音频
                    methodCode = 17;
                    break;
                case "pauseVoice": //暂停播放音频
                    methodCode = 18;
                    break;
                case "stopVoice": //停止播放音频
                    methodCode = 19;
                    break;
                case "playVideoWithFullPage": //全屏故事播放
                    methodCode = 20;
                    break;
                case "openVideoWindow": // 视频播放器
                    methodCode = 21;
                    break;
                case "openMoreAction": //打开菜单面板
                    methodCode = 22;
                    break;
                case "setVideoDisplay": //设置视频可展示性
                    methodCode = 23;
                    break;
                case "playVideoForWindow": //播放视频
                    methodCode = 24;
                    break;
                case "openKeybroad": //打开键盘
                    methodCode = 25;
                    break;
                case "getWindowId": //获取窗口id
                    methodCode = 26;
                    break;
                case "postWindowMessage": //子窗口向另一子窗口发送消息
                    methodCode = 27;
                    break;
                case "uploadFile": //上传文件
                    methodCode = 28;
                    break;
                case "getLocalImage": //获取本地图片路径
                    methodCode = 29;
                    break;
                case "getDomain": //获取域名列表
                    methodCode = 30;
                    break;
                case "needDirectReturn": //页面直接返回
                    methodCode = 31;
                    break;
                case "setViewPagerLrScroll": //是否支持scroll
                    methodCode = 32;
                    break;
                case "setH5BannerAdLocation": //设置样式
                    methodCode = 33;
                    break;
                case "scanRcode": //扫一扫
                    methodCode = 34;
                    break;
                case "openWXMiniProgram": //打开小程序
                    methodCode = 35;
                    break;
                case "setStatusBarColor": //设置status bar颜色
                    methodCode = 36;
                    break;
                case "saveImage": //保存图片
                    methodCode = 37;
                    break;
                case "logout": //退出登录
                    methodCode = 38;
                    break;
                case "autoLogin": //second login
                    methodCode = 39;
                    break;
                case "getNetworkStatus": // get network status
                    methodCode = 40;
                    break;
                case "openNative": // open native page
                    methodCode = 41;
                    break;
                case "setHeaderStatus": //show/hide header
                    methodCode = 42;
                    break;
                case "saveWebCache": //save web cache
                    methodCode = 43;
                    break;
                case "getWebCache": // get web cache
                    methodCode = 44;
                    break;
                case "setProgressBarStatus": // show/hide progress bar
                    methodCode = 45;
                    break;
                case "openFullScreenWindow": // open full screen window
                    methodCode = 46;
                    break;
                case "startEvaluateOralWith": // 语音评测
                    methodCode = 47;
                    break;
                case "stopEvaluate": // 语音评测
                    methodCode = 48;
                    break;
                case "bindNativeEvent": // 绑定原生事件
                    methodCode = 49;
                    break;
                case "playAudioForWindow": // 播放音频
                    methodCode = 50;
                    break;
                case "playAudioWithFullPage": // 播放音频列表
                    methodCode = 51;
                    break;
                case "access": // 判断文件是否存在和文件读写权限
                    methodCode = 52;
                    break;
                case "startDownload": // 下载文件
                    methodCode = 53;
                    break;
                case "pauseDownload": // 暂停下载
                    methodCode = 54;
                    break;
                case "openBySystemBrowser": // 使用系统浏览器打开
                    methodCode = 55;
                    break;
                case "printDirect": // 直接打印
                    methodCode = 56;
                    break;
                case "startUberAnimation": // success封装
                    methodCode = 57;
                    break;
                case "setPhysicalReturnStatus": // 动态设置是否有返回功能
                    methodCode = 58;
                    break;
            }

            // Each case reads its own fields from jParams and replies, if at all, through a named
            // callback; a return inside a case exits postMessage entirely rather than only the
            // switch.
            switch (methodCode) {
                case 0: // getLoginInfo
                    // Sends the login info as the first argument and null as a placeholder second
                    // argument.
                    callJsFunction("onUxLoginInfo", LoginInfoHelper.getLoginInfo(), null);
                    break;
                case 1: // refreshToken
                    LoginInfoHelper.refreshToken();
                    break;
                case 2: // reAuth
                    LoginInfoHelper.reAuth();
                    break;
                case 3: // openWindow
                    // Drops an openWindow that follows another within 500 ms under the window key,
                    // so a double tap does not open two windows.
                    if (ClickUtils.isFastClick(500, "window")) return;
                    Bundle windowBundle = new Bundle();
                    String mUrl = jParams.optString("url");
                    windowBundle.putString("url", mUrl);
                    windowBundle.putString("title", jParams.optString("title"));
                    String isShowHead = jParams.optString("showHeader");
                    // screenMode defaults to "0" when the page omits it and is parsed into an
                    // integer that is stored in the bundle as is.
                    int showHeaderCode = Integer.parseInt(jParams.optString("screenMode", "0"));
                    windowBundle.putInt("screenMode", showHeaderCode);
                    // Mode 1 forces the header off whatever showHeader says, so screenMode "1"
                    // with showHeader "1" still gives false; any other mode shows the header
                    // unless showHeader is exactly "0".
                    if (1 == showHeaderCode) { // 全屏
                        windowBundle.putBoolean("showHeader", false);
                    } else { // 非全屏
                        windowBundle.putBoolean("showHeader", !"0".equals(isShowHead));
                    }
                    // The new window receives url, title, screenMode and the derived showHeader
                    // flag through the bundle.
                    PageLauncher.getInstance().openWindow(activity, windowBundle);
                    break;
                case 4: // getStatusBarHeight
                    // The pixel height from ImmersionBar is sent as the value px2dp returns rather
                    // than the raw pixel count; the log line prints both numbers.
                    int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
                    int sbh = DisplayUtils.px2dp(activity, statusBarHeight);
                    Logger.info("statusBarHeight: " + statusBarHeight + "px->" + sbh + "dp");
                    callJsFunction("onUxStatusBarHeight", sbh, null);
                    break;
                case 5: // closeWindow
                    if (windowController != null) {
                        windowController.closeWindow();
                    }
                    break;
                case 6: // showMoreView
                    Bundle moreArgs = new Bundle();
                    moreArgs.putString("iconUrl", jParams.optString("iconUrl"));
                    moreArgs.putString("title", jParams.optString("title"));
                    if (windowController != null) {
                        windowController.showMoreView(moreArgs);
                    }
                    break;
                case 7: // setHeaderText
                    String text = jParams.optString("text");
                    if (windowController != null) {
                        windowController.setHeaderText(text);
                    }
                    break;
                case 8: // webShare
                    // The popup receives the raw params JSON; a chosen channel is handed to
                    // handleShare, while cancelling the popup reports STATUS_CANCEL with the
                    // channel value the popup passes back.
                    ShareDialogs.showSharePopup(activity, jParams.toString(), new ShareDialogs.ShareCallback() {
                        @Override
                        public void onShare(int shareChannel, ShareData shareData) {
                            handleShare(String.valueOf(shareChannel), shareData);
                        }

                        @Override
                        public void onCancel(int shareChanel) {
                            Logger.info("webShare onCancel" + shareChanel);
                            webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_CANCEL + "')");
                        }
                    });
                    break;
                case 9: // webShareDirect
                    String platform = jParams.optString("platform");
                    // Builds share parameters straight from the page's fields without showing a
                    // channel picker; the listener reports cancel, error and success through
                    // onUxSharedReq with the channel and the matching status string.
                    ShareParams.Builder builder = new ShareParams.Builder(activity);
                    builder.setPlatform(jParams.optString("platform"));
                    builder.setPageUrl(jParams.optString("pageUrl"));
                    builder.setType(jParams.optString("type"));
                    builder.setIconUrl(jParams.optString("iconUrl"));
                    builder.setTitle(jParams.optString("title"));
                    builder.setDesc(jParams.optString("desc"));
                    ShareHelper.share(activity, platform, builder, new ShareParams.ShareListener() {
                        @Override
                        public void onCancel(String shareChanel) {
                            Logger.info("webShare onCancel" + shareChanel);
                            webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_CANCEL + "')");
                        }

                        @Override
                        public void onError(String shareChanel, Throwable throwable) {
                            Logger.info("webShare onError" + shareChanel);
                            // The toast is posted to the UI thread whichever thread delivers the
                            // error; a null or empty message shows an empty toast.
                            activity.runOnUiThread(() -> ToastUtils.show(TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage()));
                            webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_FAILURE + "')");
                        }

                        @Override
                        public void onSuccess(String shareChanel) {
                            Logger.info("webShare onSucceed" + shareChanel);
                            webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_SUCCESS + "')");
                        }
                    });
                    break;
                case 10: // chooseImage
                    // The chooser receives the whole params object; a selection goes to
                    // onUxChoosedImage as a string and a cancel sends an empty string, so the page
                    // tells the two apart by emptiness.
                    new ImageChooser(activity, new ImageChooser.OnChooseListener() {
                        @Override
                        public void onChosen(String s) {
                            Logger.error("chooseImage:" + s);
                            callJsFunction("onUxChoosedImage",s,null);
                        }

                        @Override
                        public void onCancel() {
                            callJsFunction("onUxChoosedImage","",null);
                        }
                    }).choose(jParams);
                    break;
                case 11: // previewImage
                    break;
                case 12: // chooseVideo
                    // chooseVideo and startVideoRecord both report through a new
                    // VideoChooserCallback, so the page gets onUxChoosedVideo whether a video was
                    // picked or recorded.
                    new VideoChooser(activity, new VideoChooserCallback()).choose(jParams);
                    break;
                case 13: // startVideoRecord
                    new VideoChooser(activity, new VideoChooserCallback()).record(jParams);
                    break;
                case 14: // startImageCorrect
                    // Uses the unkeyed isFastClick with a 1000 ms window, unlike the keyed 500 ms
                    // guards on the window and video branches.
                    if (ClickUtils.isFastClick(1000)) return;
                    Logger.d("startImageCorrect:" + jParams.toString());
                    // getString, unlike the optString calls elsewhere, throws JSONException when
                    // url is missing, so such a request lands in the catch at the bottom and no
                    // correction starts.
                    String fileUrl = jParams.getString("url"); // 待纠正图片路径
                    Uri mUri = Uri.parse(fileUrl);
                    // On success the absolute path of the corrected file is passed to
                    // onImageCorrectEnd; an error message is only written to the log.
                    ImageCorrector.correct(activity, mUri, true, new ImageCorrector.OnCorrectListener() {
                        @Override
                        public void onSuccess(File file) {
                            Logger.d("startImageCorrect:onSuccess:" + file.getAbsolutePath());
                            webView.loadUrl("javascript:onImageCorrectEnd('" + file.getAbsolutePath() + "')");
                        }

                        @Override
                        public void onError(String errMsg) {
                            Logger.error("startImageCorrect:onError:" + errMsg);
                        }
                    });
                    break;
                case 15: // startRecord
                    // The listener sends voiceRecorder.getId() with the result serialised by
                    // JsonUtils, or with an empty JSON object after a failure toast, always to
                    // onVoiceRecordEnd.
                    if (voiceRecorder == null) {
                        voiceRecorder = new VoiceRecorder(activity, new VoiceRecorder.OnRecordListener() {
                            @Override
                            public void onResult(AudioRecordResult audioRecordResult) {
                                String tempData = JsonUtils.toJson(audioRecordResult);
                                callJsFunction("onVoiceRecordEnd", voiceRecorder.getId(), tempData);
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtils.show("录音失败：" + s);
                                callJsFunction("onVoiceRecordEnd", voiceRecorder.getId(), "{}");
                            }
                        });
                    }
                    // start() runs on every startRecord, whether the recorder was just created or
                    // already existed.
                    voiceRecorder.start();
                    break;
                case 16: // stopRecord
                    if (voiceRecorder != null) {
                        // Does nothing if startRecord has never run, since the recorder is only
                        // created there.
                        voiceRecorder.stop(false);
                    }
                    break;
                case 17: // playVoice
                    if (voicePlayer == null) {
                        // Maps player events to page callbacks: status 1 while playing and -1 on
                        // error through onVoicePlayStatus, onVoicePlayEnd on completion, and
                        // duration and progress converted to seconds by toSeconds.
                        voicePlayer = new VoicePlayer(activity, new VoicePlayer.OnPlayListener() {
                            @Override
                            public void onPlaying(String s) {
                                callJsFunction("onVoicePlayStatus", s, 1);
                            }

                            @Override
                            public void onComplete(String s) {
                                callJsFunction("onVoicePlayEnd", s, null);
                            }

                            @Override
                            public void onDuration(String s, int i) {
                                callJsFunction("onVoiceDuration", s, toSeconds(i));
                            }

                            @Override
                            public void onProgress(String s, int i) {
                                callJsFunction("onVoiceTimeupdate", s, toSeconds(i));
                            }

                            @Override
                            public void onError(String s, String s1) {
                                ToastUtils.show("播放失败：" + s1);
                                callJsFunction("onVoicePlayStatus", s, -1);
                            }
                        });
                    }
                    // id and url default to empty strings and currentTime to -1 when the page
                    // omits them.
                    voicePlayer.play(jParams.optString("id"), jParams.optString("url"), jParams.optInt("currentTime", -1));
                    break;
                case 18: // pauseVoice
                    if (voicePlayer != null) {
                        // pauseVoice and stopVoice act on the id the page passes and do nothing if
                        // playVoice has never created the player.
                        voicePlayer.pause(jParams.optString("id"));
                    }
                    break;
                case 19: // stopVoice
                    if (voicePlayer != null) {
                        voicePlayer.stop(jParams.optString("id"));
                    }
                    break;
                case 20: // playVideoWithFullPage
                    if (ClickUtils.isFastClick(500, "video")) return;
                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("url", jParams.optString("url"));
                    videoBundle.putString("title", jParams.optString("title"));
                    JSONObject jData = jParams.optJSONObject("data");
                    // data is stored twice: its raw JSON text under data and its nested more field
                    // under more, which is empty when data is missing or not an object.
                    videoBundle.putString("data", jParams.optString("data"));
                    videoBundle.putString("more", jData != null ? jData.optString("more") : "");
                    JSONArray jArr = jParams.optJSONArray("moreAction");
                    // moreAction travels as its JSON text, or as an empty string when it is absent
                    // or not an array.
                    videoBundle.putString("moreActionString", jArr != null ? String.valueOf(jArr) : "");
                    videoBundle.putInt("showHint", jParams.optInt("showHint"));
                    int seekTime = jParams.optInt("lastPlayTime");
                    // lastPlayTime arrives in seconds and is stored in milliseconds; 75 gives
                    // seek_time 75000, while 0 or a negative value such as -3 gives 0.
                    videoBundle.putInt("seek_time", seekTime > 0 ? seekTime * 1000 : 0);//接口返回为秒，转为毫秒
                    videoBundle.putString("uberAction", jParams.optString("uberAction"));
                    // The listener is registered through the static
                    // ShareManager.setOnInternalListener before the full page opens; share
                    // requests from that page go to ShareActionHelper and play-end figures come
                    // back through onPlayEnd.
                    ShareManager.setOnInternalListener(new ShareListener() {
                        @Override
                        public void onShare(Activity activity, ShareData shareData, int option) {
                            ShareActionHelper.share(activity, shareData, option);
                        }

                        @Override
                        public void onPlayEnd(long totalPlayTime, int realPlayTime, long currentTime) {
                            // Reported only when both totals are positive; the long millisecond
                            // values are divided by 1000 before Math.round sees them, so 125900 ms
                            // becomes 125 s, while realPlayTime is sent unchanged.
                            if (totalPlayTime > 0 && realPlayTime > 0) {
                                int vTotal = Math.round(totalPlayTime / 1000);
                                int vCurrentTime = Math.round(currentTime / 1000);
                                Logger.info("onUxVideoPlayEnd：总时长："
                                        + vTotal
                                        + ",实际播放时长：" + realPlayTime
                                        + ",当前播放位置：" + vCurrentTime);
                                callJsFunction("onUxVideoPlayEnd", vTotal, realPlayTime, vCurrentTime);
                            }
                        }
                    });
                    PageLauncher.getInstance().openVideoFullPage(activity, videoBundle);
                    break;
                case 21: // openVideoWindow
                    if (ClickUtils.isFastClick(500, "video")) return;
                    Bundle moreVideoBundle = new Bundle();
                    moreVideoBundle.putString("url", jParams.optString("url"));
                    moreVideoBundle.putString("title", jParams.optString("title"));
                    // isShowVideo is stored as true unless the page sends exactly "0".
                    String showVideo = jParams.optString("isShowVideo");
                    JSONObject jSubData = jParams.optJSONObject("data");
                    String data = jSubData != null ? jSubData.optString("more") : "";

                    boolean isAddSkb = true;
                    boolean isRecommend = true;
                    boolean isShare = true;
                    // When data.more is non-empty, each flag is true only if the string contains
                    // its digit, so more "13" turns on isAddSkb and isShare but not isRecommend;
                    // an empty or missing more leaves all three true.
                    if (!TextUtils.isEmpty(data)) {
                        isAddSkb = data.contains("1");
                        isRecommend = data.contains("2");
                        isShare = data.contains("3");
                    }
                    moreVideoBundle.putBoolean("isShowVideo", !"0".equals(showVideo));
                    moreVideoBundle.putBoolean("selfCache", false);
                    moreVideoBundle.putBoolean("show_share", isShare);
                    moreVideoBundle.putBoolean("show_recoment", isRecommend);
                    moreVideoBundle.putBoolean("show_add_skb", isAddSkb);

                    moreVideoBundle.putString("data", jParams != null ? jParams.optString("data") : "");
                    PageLauncher.getInstance().openVideoWindow(activity, moreVideoBundle);
                    break;
                case 22: // openMoreAction
                    JSONArray jMoreArr = jParams.optJSONArray("moreAction");
                    // MoreActionParser turns the moreAction array into the dialog items;
                    // optJSONArray yields null when the key is absent or not an array, and that
                    // null is passed on.
                    MoreActionDialogs.show(activity, MoreActionParser.parse(jMoreArr));
                    break;
                case 23: // setVideoDisplay
                    String status = jParams.optString("status");
                    if (windowController != null) {
                        // Only the exact string "show" makes the video visible; any other value,
                        // including a missing status, hides it.
                        windowController.setVideoDisplay("show".equals(status));
                    }
                    break;
                case 24: // playVideoForWindow
                    String playUrl = jParams.optString("url");
                    String playTitle = jParams.optString("title");
                    // An empty url is rejected before reaching the controller, which then receives
                    // the entire params JSON rather than url and title separately.
                    if (TextUtils.isEmpty(playUrl)) {
                        Logger.error("playVideoForWindow: play url is null.");
                        return;
                    }
                    if (windowController != null) {
                        windowController.playVideo(jParams.toString());
                    }
                    break;
                case 25: // openKeybroad
                    // Shows the numeric keyboard over the activity's decor view; the submitted
                    // string is sent to onUxKeybroadResult, and dismissing sends nothing to the
                    // page.
                    KeyboardHelper.show(activity, activity.getWindow().getDecorView(), new NumKeyboard.OnKeyboardListener() {
                        @Override
                        public void onSubmit(String password) {
                            Logger.d("keyboard submit result::" + password);
                            callJsFunction("onUxKeybroadResult",password,null);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    break;
                case 26: // getWindowId
                    if (windowController != null) {
                        // When no window controller is set nothing is sent back, so the page's
                        // onUxWindowId is not called at all.
                        callJsFunction("onUxWindowId", windowController.getWindowId(), null);
                    }
                    break;
                case 27: // postWindowMessage
                    if (windowController != null) {
                        // Relays the message to the window id the page names; delivery and any
                        // reply are left to the window controller.
                        windowController.postWindowMessage(jParams.optString("windowId"), jParams.optString("message"));
                    }
                    break;
                case 28: // uploadFile
                    Logger.error("uploadFile--start");
                    Logger.error(jParams.toString());
                    // Both outcomes reply through onUxUploadResult keyed by the same localId, so
                    // the page can match replies to uploads; failures become an UploadResult with
                    // code "500" and the error text.
                    FileUploader.upload(jParams.optString("server"), jParams.optString("localId"), jParams.optJSONObject("body"), new FileUploader.OnUploadListener() {
                        @Override
                        public void onFailure(Throwable errMsg, String localId) {
                            reportUploadFailure(localId, "500", errMsg.toString());
                        }

                        @Override
                        public void onSuccess(String response, String localId) {
                            try {
                                // A success response is parsed into UploadResult and serialised
                                // again, so only the fields UploadResult maps reach the page; a
                                // response that throws JsonSyntaxException is reported as a 500
                                // failure instead.
                                UploadResult result = JsonUtils.fromJson(response, UploadResult.class);
                                callJsFunction("onUxUploadResult",localId,JsonUtils.toJson(result));
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                reportUploadFailure(localId, "500", e.toString());
                            }
                        }
                    });
                    break;
                case 29: // getLocalImage
                    // Returns whatever LocalImageCache holds for the given localId as the first
                    // argument of onUxLocalImage.
                    String res = LocalImageCache.get(jParams.optString("localId"));
                    callJsFunction("onUxLocalImage", res, null);
                    break;
                case 30: // getDomain
                    // Resolves the area service through ARouter by its route path; if the service
                    // or its domain is missing, the page receives no onUxDomain call.
                    AreaService service = (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
                    if (service != null) {
                        Domain domain = service.getDomain();
                        if (domain != null) {
                            callJsFunction("onUxDomain", JsonUtils.toJson(domain), null);
                        }
                    }
                    break;
                case 31: // needDirectReturn
                    if (windowController != null) {
                        windowController.needDirectReturn();
                    }
                    break;
                case 32:  // setViewPagerLrScroll
                    if (pagerListener != null) {
                        // optBoolean gives false when scrollAble is missing or cannot be read as a
                        // boolean, so an incomplete request turns scrolling off.
                        boolean canScroll = jParams.optBoolean("scrollAble");
                        Logger.d("setViewPagerLrScroll::" + canScroll);
                        pagerListener.setScrollable(canScroll);
                    }
                    break;
                case 33: // setH5BannerAdLocation
                    if (pagerListener != null) {
                        // optDouble returns NaN for a missing key, so an absent startHeight or end
                        // reaches setBannerAdLocation as NaN.
                        double startHeight = jParams.optDouble("startHeight");
                        double end = jParams.optDouble("end");
                        pagerListener.setBannerAdLocation(startHeight, end);
                    }
                    break;
                case 34: // scanRcode
                    // A failed scan shows its message as a toast and sends nothing to the page; a
                    // success calls onUxScanResult.
                    if (scanner == null) {
                        scanner = new QrScanner();
                    }
                    scanner.scan(activity, new QrScanner.OnScanListener() {
                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onSuccess(String qrCode) {
                            // scanned text is passed as an escaped JS string literal
                            webView.loadUrl("javascript:onUxScanResult(" + JSONObject.quote(qrCode) + ")");
                        }
                    });
                    break;
                case 35: // openWXMiniProgram
                    String wechatMiniProgramPath = jParams.optString("path");
                    // An empty path shows a toast and launches nothing.
                    if (!TextUtils.isEmpty(wechatMiniProgramPath)) {
                        new MiniProgramLauncher(activity).open(wechatMiniProgramPath);
                    } else {
                        ToastUtils.show("小程序地址不能为空");
                    }
                    break;
                case 36: // setStatusBarColor
                    String color = jParams.optString("color");
                    if (windowController != null) {
                        windowController.setStatusBarColor(color);
                    }
                    break;
                case 37: // saveImage
                    String mediaPath = jParams.optString("url");
                    // The url is read before the hop, and saving then runs on the UI thread with a
                    // new ImageSaver each time.
                    activity.runOnUiThread(() -> {
                        ImageSaver saveUtils = new ImageSaver();
                        saveUtils.save(activity, mediaPath);
                    });
                    break;
                case 38: // logout
                    // Resolves the login service by its route path through ArouterNav and asks it
                    // to log out from this activity; no reply is sent to the page.
                    LoginService loginService = (LoginService) ArouterNav.navigate("/router_module_login/service_login");
                    loginService.logout(activity);
                    break;
                case 39: // autoLogin
                    // Posts the whole params JSON on the lb_key_auto_login bus key with a 100 ms
                    // delay and then closes the current window right away, so the closing starts
                    // before the delayed post is delivered.
                    LiveBus.get("lb_key_auto_login", String.class).postDelay(jParams.toString(), 100L);
                    if (windowController != null) {
                        windowController.closeWindow();
                    }
                    break;
                case 40: // get network status
                    boolean isConnected = NetworkUtils.isConnected(activity);
                    // The connection state is sent as the string "1" when connected and "0"
                    // otherwise.
                    callJsFunction("onUxNetworkStatus", !isConnected ? "0" : "1", null);
                    break;
                case 41: // openNative
                    String scheme = jParams.optString("url");
                    // The url is parsed as a Uri and handed to SchemeRouter; nothing is sent back.
                    SchemeRouter.getInstance().route(Uri.parse(scheme));
                    break;
                case 42:// setHeaderStatus
                    String isShow = jParams.optString("showHeader");
                    if (windowController != null) {
                        // Only "1" shows the header here, whereas openWindow hides its header only
                        // on "0", so a missing value hides the header in this call but shows it in
                        // openWindow.
                        windowController.setHeaderVisible("1".equals(isShow));
                    }
                    break;
                case 43: //save web cache
                    String key = jParams.optString("key");
                    String value = jParams.optString("value");
                    // Keys get a web_ prefix in the preferences store, so key "theme" is saved as
                    // web_theme; a missing key or value is saved as an empty string.
                    SpHelper.putString("web_" + key, value);
                    break;
                case 44:
                    String k = jParams.optString("key");
                    // Reads with the same web_ prefix and an empty default, and echoes the key as
                    // the first argument so the page can match the value to its request.
                    String cacheValue = SpHelper.getString("web_" + k, "");
                    callJsFunction("onUxWebCacheValue", k, cacheValue);
                    break;
                case 45: // set progress bar status
                    String statusVal = jParams.optString("status");
                    if (windowController != null) {
                        // Only "1" shows the progress bar; any other value hides it.
                        windowController.setProgressBarVisible("1".equals(statusVal));
                    }
                    break;
                case 46: // openFullScreenWindow
                    // Uses the same 500 ms guard as openWindow under the fullscreenWindow key, and
                    // only url is forwarded to the new window.
                    if (ClickUtils.isFastClick(500, "fullscreenWindow")) return;
                    Bundle fullscreenBundle = new Bundle();
                    fullscreenBundle.putString("url", jParams.optString("url"));
                    PageLauncher.getInstance().openFullScreenWindow(activity, fullscreenBundle);
                    break;
                case 47:
                    Logger.w("evaluate::startEvaluateOralWith");
                    // Start and stop are both posted to the UI thread and skipped when no
                    // evaluator exists; start receives the whole params JSON, and the score
                    // arrives later through onUxEvaluateResult.
                    activity.runOnUiThread(()->{
                        if(evaluator != null) {

                            evaluator.start(jParams.toString(),activity);
                        }
                    });
                    break;
                case 48:
                    Logger.w("evaluate::stopEvaluate");
                    activity.runOnUiThread(()->{
                        if(evaluator != null) {
                            evaluator.stop();
                        }
                    });
                    break;
                case 49: // 绑定原生事件
                    String events = jParams.optString("events");
                    // Binds extra native events only when the events string is non-empty and a web
                    // view is attached, in addition to those bound by setWebView.
                    if(!TextUtils.isEmpty(events) && webView !=null) {
                        webView.bindEvents(events);
                    }
                    break;
                case 50: // 播放音频
                    if(windowController!=null) {
                        // The window controller receives the full params JSON as a string.
                        windowController.playAudio(jParams.toString());
                    }
                    break;
                case 51: // 播放音频列表
                    // When playback ends, the listener reads the records AudioPlayService
                    // collected, sends them to onUxAudioListPlayEnd as one JSON array and then
                    // clears them, so each record is reported once.
                    ShareManager.setOnInternalListener(new ShareListener() {
                        @Override
                        public void onShare(Activity activity, ShareData shareData, int option) {
                            ShareActionHelper.share(activity, shareData, option);
                        }

                        @Override
                        public void onPlayEnd(long totalPlayTime, int realPlayTime, long currentTime) {
                            try {
                                List<AudioPlayRecord> list = AudioPlayService.getPlayRecords();
                                if (list != null && list.size() > 0) {
                                    JSONArray jarr = new JSONArray();
                                    for (int i = 0; i < list.size(); i++) {
                                        AudioPlayRecord item  = list.get(i);
                                        JSONObject jao = new JSONObject();
                                        jao.put("id", item.getId());
                                        jao.put("totalTime", String.valueOf(Math.round(item.getTotalTime()/1000)));
                                        // totalTime and currentTime are divided by 1000 before
                                        // rounding, while playTime is reduced by one when
                                        // positive, so 10 is sent as "9" and 0 stays "0"; these
                                        // three are strings and playEnd keeps its own type.
                                        jao.put("playTime", item.getPlayTime() > 0 ? String.valueOf(item.getPlayTime()-1) : String.valueOf(item.getPlayTime()));
                                        jao.put("currentTime", String.valueOf(Math.round(item.getCurrentTime()/1000)));
                                        jao.put("playEnd", item.getPlayEnd());
                                        jarr.put(jao);
                                    }
                                    // Sent with a single argument, and only when the record list
                                    // is non-empty; a JSON error while building it is printed and
                                    // nothing is sent.
                                    callJsFunction( "onUxAudioListPlayEnd", jarr.toString());
                                    Logger.info("onPlayComplete:audio:" + jarr.toString());
                                    AudioPlayService.clearPlayRecords();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The audio page receives the whole params JSON as the dataString extra.
                    Intent intent = new Intent(activity, AudioPlayActivity.class).putExtra("dataString", jParams.toString());
                    activity.startActivity(intent);
                    break;
                case 52:
                    Logger.w("evaluate::access");
                    String accessPath = jParams.optString("filePath");
                    String accessName = jParams.optString("name");
                    // Replies with the integer FileDownloadUtils.access returns for filePath;
                    // printDirect treats any non-zero value from the same call as a reason to
                    // stop.
                    callJsFunction("onUxAccessResult",FileDownloadUtils.access(accessPath));
                    break;
                case 53:
                    Logger.w("evaluate::startDownload");
                    String downUrl = jParams.optString("url");
                    String downloaName = jParams.optString("name");
                    // isShowProgressTips defaults to 0 when missing.
                    int showNotification = jParams.optInt("isShowProgressTips");
                    activity.runOnUiThread(() -> {
                        // The download starts on the UI thread with a DownloadCallback constructed
                        // with this bridge instance.
                        FileDownloadUtils.download(activity,downUrl,downloaName,showNotification,new DownloadCallback(UxinJsCore.this));
                    });
                    break;
                case 54:
                    Logger.w("evaluate::pauseDownload");
                    String pauseUrl = jParams.optString("url");
                    // Pausing is identified by the same url that started the download.
                    FileDownloadUtils.pause(pauseUrl);
                    break;
                case 55:
                    Logger.w("evaluate::openBySystemBrowser");
                    String action = jParams.optString("action");
                    String actionfilePath = jParams.optString("filePath");
                    // action and filePath are passed through as the page sent them, and no reply
                    // is sent.
                    SystemBrowserHelper.open(activity,action,actionfilePath);
                    break;
                case 56:
                    Logger.w("evaluate::printDirect");
                    String uri = jParams.optString("uri");
                    String type = jParams.optString("type");
                    String fname = jParams.optString("name");
                    PrintHelper printHelper = new PrintHelper();
                    // For application/pdf the uri is checked with access first; a non-zero result
                    // is returned as onUxAccessResult and the case ends, and an accessible file is
                    // printed only if its name ends in .pdf, otherwise a toast rejects it. Every
                    // other type goes to the generic print path without that check.
                    if(TextUtils.equals("application/pdf",type)) {
                        int accPdf = FileDownloadUtils.access(uri);
                        if(accPdf!=0) {
                            callJsFunction("onUxAccessResult",accPdf);
                            break;
                        }
                        if(PathUtils.getFileName(uri).endsWith(".pdf")) {
                            printHelper.printPdf(activity,uri);
                        }else {
                            activity.runOnUiThread(() -> ToastUtils.show("不支持的文件类型！"));
                        }
                    }else {
                        printHelper.print(activity,uri);
                    }
                    break;
                case 57:
                    // duration defaults to -1 when the page omits it and is passed to the popup
                    // unchanged, as are text and count.
                    String  uptext = jParams.optString("text");
                    int  count = jParams.optInt("count");
                    int showtimer = jParams.optInt("duration",-1);
                    UbiSuccessPop.OnAnimationOverListener l = new UbiSuccessPop.OnAnimationOverListener() {
                        @Override
                        public void onAnimationOver() {
                            callJsFunction("onUberAnimationOver");
                        }
                    };
                    // The popup scales in from the centre and is destroyed on dismiss; when its
                    // animation finishes the listener calls onUberAnimationOver with no arguments.
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(new UbiSuccessPop(activity, uptext, count, showtimer,l))
                            .show();
                    break;
                case 58:
                    // enable defaults to 1, so the physical back action stays on unless the page
                    // sends a value other than 1, such as 0.
                    int enablePhysisca = jParams.optInt("enable",1);
                    if(windowController!=null) {
                        windowController.setPhysicalReturnEnabled(1==enablePhysisca);
                    }
                    break;
                default:
                    Logger.error("unknown js-sdk api.");
                    break;

            }
        } catch (JSONException e) {
            // Any JSONException raised during dispatch, including from getString or from parsing
            // the message, is printed here and the page receives no reply.
            e.printStackTrace();
        }
    }

    /**
     * Converts milliseconds to whole seconds by integer division and maps zero and negatives to 0,
     * so 2999 gives 2 and -1 gives 0.
     */
    private int toSeconds(int value) {
        return value > 0 ? value / 1000 : 0;
    }

    /**
     * Sends the failure as an UploadResult holding the code and message, under the same localId
     * and callback a success uses, so the page handles both outcomes in one place.
     */
    private void reportUploadFailure(String localId, String code, String errMsg) {
        Logger.error("uploadFile--onFailure: " + errMsg);
        UploadResult result = new UploadResult();
        result.setCode(code);
        result.setMsg(errMsg);
        callJsFunction("onUxUploadResult", localId, JsonUtils.toJson(result));
    }

    /**
     * Every reply built here goes through this method; it does nothing when no web view is
     * attached and forwards the name and the argument list as given, null placeholders included.
     */
    private void callJsFunction(String function, Object... params) {
        if (webView != null) {
            webView.callJsFunction(function, params);
        }
    }

    /**
     * Channel code "5" shares directly through ShareActionHelper and sends no status; any other
     * code becomes the platform of a ShareParams request built from the ShareData, and its outcome
     * reaches onUxSharedReq with a status string.
     */
    public void handleShare(String shareChanelCode, ShareData shareData) {
        if (shareChanelCode.equals("5")) {
            ShareActionHelper.shareDirect(activity, shareData);
        } else {
            ShareParams.Builder builder = new ShareParams.Builder(activity);
            builder.setPlatform(shareChanelCode);
            builder.setPageUrl(shareData.getPageUrl());
            // The ShareData type goes through String.valueOf so the builder receives a string, the
            // same form webShareDirect passes.
            builder.setType(String.valueOf(shareData.getType()));
            builder.setIconUrl(shareData.getIconUrl());
            builder.setTitle(shareData.getTitle());
            builder.setDesc(shareData.getDesc());
            ShareHelper.share(activity, shareChanelCode, builder, new ShareParams.ShareListener() {
                @Override
                public void onCancel(String shareChanel) {
                    Logger.info("webShare onCancel" + shareChanel);
                    // Unlike webShareDirect, cancelling here also shows the web_cancel_share text
                    // as a toast on the UI thread before reporting STATUS_CANCEL.
                    activity.runOnUiThread(() -> ToastUtils.show(activity.getString(R.string.web_cancel_share)));
                    webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_CANCEL + "')");
                }

                @Override
                public void onError(String shareChanel, Throwable throwable) {
                    Logger.info("webShare onError" + shareChanel);
                    activity.runOnUiThread(() -> ToastUtils.show(TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage()));
                    webView.loadUrl("javascript:onUxSharedReq('" + shareChanel + "','" + STATUS_FAILURE + "')");
                }

                @Override
                public void onSuccess(String shareChannel) {
                    Logger.info("webShare onSucceed" + shareChannel);
                    webView.loadUrl("javascript:onUxSharedReq('" + shareChannel + "','" + STATUS_SUCCESS + "')");
                }
            });
        }
    }

    /**
     * Used by chooseVideo and startVideoRecord: a chosen or recorded result goes to
     * onUxChoosedVideo, and a cancel sends an empty string; as an inner class it reaches
     * callJsFunction through the enclosing bridge instance.
     */
    public class VideoChooserCallback implements VideoChooser.OnChooseListener {
        @Override
        public void onChosen(String s) {
            callJsFunction("onUxChoosedVideo", s, null);
        }

        @Override
        public void onCancel() {
            callJsFunction("onUxChoosedVideo", "", null);
        }
    }


}
