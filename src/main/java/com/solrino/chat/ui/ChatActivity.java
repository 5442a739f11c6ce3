/*
 * Runs a one-to-one chat screen. It reads the contact's account, name, phone and a mode flag from
 * the launching Intent and hands them to ChatActivityViewModel, whose message-list LiveData is
 * shown in a RecyclerView through ChatDetailAdapter. Outgoing text, picture and voice messages are
 * built here as ChatMsgItem objects and passed to viewModel.sendMessage, and the list is then
 * scrolled toward the end. Picking a picture, taking a photo and choosing contacts for forwarding
 * all leave the screen and come back through onActivityResult, which tells them apart by request
 * code. Voice playback takes two steps: a tap asks the view model to load the audio, and the
 * audioUrl LiveData then calls playVoice, which shares isAudioPlaying and playIconView with the
 * animation helpers.
 */
package com.solrino.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.base.crypto.AesEncryptor;
import com.appcore.base.image.ImageEngine;
import com.common.module.router.ArouterNav;
import com.common.base.util.DeviceUtils;
import com.appcore.chat.audio.AudioPlayListener;
import com.appcore.chat.audio.AudioPlayer;
import com.appcore.chat.record.RecordButtonHelper;
import com.common.log.Logger;
import com.appcore.util.ClipboardHelper;
import com.common.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.softinput.util.keyboard.SoftKeyboardHelper;
import com.solrino.chat.R;
import com.solrino.chat.adapter.ChatDetailAdapter;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.chat.databinding.ActivityChatBinding;
import com.solrino.chat.view.chat.ChatSelectPicPopup;
import com.solrino.chat.viewmodel.ChatActivityViewModel;
import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.ChatEvent;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_base.util.NativeHelper;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.core.util.RoleUtils;
import app.common.lib.tracking.EventTracker;

/**
 * description 聊天界面
 * 加@Route注解，此页面才能被路由
 */
@Route(path = "/Chat/ChatActivity")
public class ChatActivity extends BaseMvvmActivity<ActivityChatBinding, ChatActivityViewModel> {
    //存储已选图片的压缩路径
    public List<String> pendingPicPaths = new ArrayList<>();
    /**
     * Request code for the contact picker opened by selectContactForward. onActivityResult matches
     * it to run the forward loop, so it must differ from the PictureSelector codes checked in the
     * same method.
     */
    public static final int REQUEST_SELECT_PERSON = 110;
    /**
     * Created by the first setChatMessages call and reused afterwards. initViews attaches its
     * click listeners, so it must already exist when those lines run.
     */
    public ChatDetailAdapter chatAdapter;
    /**
     * Set by the AudioPlayer callbacks: true on prepare and start, false on complete, error, pause
     * and stop. playVoice reads it to choose between starting and stopping playback.
     */
    public boolean isAudioPlaying = false;
    /**
     * Play icon of the voice bubble tapped last. onStart animates it and resetAudioAnimation
     * returns it to frame 0. It stays null until the first voice tap.
     */
    public ImageView playIconView;

    @Override
    public void initViews() {
        //根据输入内容切换发送按钮
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入框有无文字
                boolean isSelectVoice = true;
                // An empty box counts as voice mode. For example, deleting the last character
                // passes true, so btnMore comes back and btnSend hides, unless chatMode is 1.
                if (TextUtils.isEmpty(s.toString())) {
                    isSelectVoice = true;
                } else {
                    isSelectVoice = false;
                }
                setVoiceModeVisibility(isSelectVoice);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //观察消息列表，更新界面
        viewModel.getChatList().observe(this, new Observer<List<ChatMsgItem>>() {
            @Override
            public void onChanged(List<ChatMsgItem> list) {
                // Null values from the LiveData are skipped, so this path never hands the adapter
                // a null list.
                if (list != null) {
                    //设置聊天信息列表适配器
                    setChatMessages(list);
                }
            }
        });

        //语音地址就绪后播放
        viewModel.getAudioUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Null or empty URLs are ignored; only a non-empty URL reaches playVoice.
                if (!TextUtils.isEmpty(url)) {
                    playVoice(url);
                }
            }
        });

        initRecordButton();
        // Builds chatAdapter from the current value at once, because the observer above may not
        // have fired yet and the listener setup below uses chatAdapter directly.
        setChatMessages(viewModel.getChatList().getValue());
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the bubble (tvText) and on the send-state icon are handled; taps on
                // any other child view do nothing.
                if (view.getId() == R.id.tvText) {
                    ChatMsgItem item = (ChatMsgItem) adapter.getItem(position);
                    int msgType = item.getMsgType();
                    // Types 20 and 21 open a picture preview, and sendPictureMessage creates
                    // outgoing pictures as 21. Types 30 and 31 are voice: the old animation is
                    // reset, the tapped icon is stored, and loadAudio starts the fetch whose URL
                    // later arrives through getAudioUrl.
                    if (msgType == 20
                            || msgType == 21) {
                        //预览图片
                        List<LocalMedia> picList = new ArrayList<>();
                        LocalMedia picture = new LocalMedia();
                        // The item's picPath is appended to the base image URL to form the path
                        // the previewer loads.
                        picture.setPath(ImageUrlProvideConstant.getBaseImageUrl() + item.getPicPath());
                        picList.add(picture);
                        // Opens the previewer at index 0 of this one-item list, with downloading
                        // allowed because isNotPreviewDownload is false.
                        PictureSelector.create(ChatActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(ImageEngine.getInstance())
                                .openExternalPreview(0, picList);
                    } else if (msgType == 30 || msgType == 31) {
                        //播放语音
                        stopPlayingAnimation();
                        //当前点击的视图
                        playIconView = view.findViewById(R.id.igvPlayIcon);
                        //加载语音文件
                        viewModel.loadAudio(item.getAudioPath());
                    }
                } else if (view.getId() == R.id.igvSendState) {
                    //重新发送失败的消息
                    ToastUtils.show("重试发送中...");
                    // Order matters on retry: the stored message is deleted by its current id and
                    // removed from the list before sendChatItem clears that id. Deleting
                    // afterwards would pass the empty id.
                    ChatMsgItem item = (ChatMsgItem) adapter.getItem(position);
                    viewModel.deleteMessage(item.getMsgId());
                    viewModel.removeChatItem(item);
                    sendChatItem(item);
                }
            }
        });
        //长按消息转发
        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press on any child view starts forwarding for that item. Returning true
            // consumes the event.
            selectContactForward((ChatMsgItem) adapter.getItem(position));
            return true;
        });
    }

    /**
     * 获取ViewModel，指定ViewModel
     * @return 获取到的指定ViewModel
     */
    @Override
    public ChatActivityViewModel createViewModel() {
        // Reuses the instance once it is set. Otherwise ViewModelProvider returns the view model
        // scoped to this activity, which survives configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(ChatActivityViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //在这里获取到图片的路径信息，
        if (resultCode == RESULT_OK) {
            // Gallery and camera both return through PictureSelector, so one branch reads either
            // result.
            if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // Each selected picture is sent as its own message. openGallery allows only
                    // one, but the loop handles any count.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        String picPath = localMedia.getCompressPath();
                        // Falls back to the original file when there is no compressed path. With
                        // minimumCompressSize(100) in openGallery, pictures under 100 KB are left
                        // uncompressed.
                        if (picPath == null) {
                            picPath = localMedia.getPath();
                        }
                        Logger.d("picPath::"+picPath);
                        // Empty paths are skipped, so nothing is sent or recorded for them.
                        if (!TextUtils.isEmpty(picPath)) {
                            //发送图片消息
                            sendPictureMessage(picPath);

                            //记录压缩后的图片路径
                            pendingPicPaths.add(localMedia.getCompressPath());

                            try {
                                // Waits 500 ms after each sent picture before the next one is
                                // handled.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            } else if (requestCode == REQUEST_SELECT_PERSON) {
                //转发处理
                if (data == null) {
                    return;
                }
                // The picker returns a serialized list under "select_person_result". A missing or
                // empty list ends handling without forwarding anything.
                List<SelectResult> selectResults = (List<SelectResult>) data.getSerializableExtra("select_person_result");
                if (selectResults == null || selectResults.size() == 0) {
                    return;
                }
                for (int i = 0; i < selectResults.size(); i++) {
                    Logger.d("selectResults::"+selectResults.get(i).getUsername());
                    // The current user is skipped by username, and every other selected contact
                    // gets one forwardMessage call using the message stored earlier by
                    // selectContactForward. For example, selecting yourself, A and B forwards
                    // twice.
                    if(!selectResults.get(i).getUsername().equals(RoleUtils.getUserName())) {
                        //跳过自己，转发给选中的联系人
                        viewModel.forwardMessage(selectResults.get(i));
                    }
                }

            }
        }
    }

    /**
     * 重新获取消息列表
     */
    public void reloadMessages() {
        // Delegates to the view model. The refreshed list reaches the screen through the
        // getChatList observer.
        viewModel.refreshMessages();
    }

    /**
     * 显示选择人界面
     */
    public void selectContactForward(ChatMsgItem forwardChatMsg) {
        //记录要转发的消息，打开选择人界面
        viewModel.setForwardMessage(forwardChatMsg);
        // The message is stored in the view model first because the result comes back later in
        // onActivityResult, which receives only the selected contacts.
        ArouterNav.navigateForResult(this, "/Contact/SelectPerson", REQUEST_SELECT_PERSON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * Dispatches by view id to btn_keyboard, btn_voice, btn_send and btn_more; any other id is
     * ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_keyboard) {
            //显示键盘
            showTextInput();
        } else if (id == R.id.btn_voice) {
            //显示虚拟按键
            showVoiceInput();
        } else if (id == R.id.btn_send) {
            //发送信息
            sendTextMessage();
        } else if (id == R.id.btn_more) {
            //选择图片发送
            showSelectPicPopup();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏颜色
        applyStatusBarColor(this, R.color.white);
        setTitleBarVisible(false);
        // Contact data comes from the launching Intent extras. A missing "mode" extra gives 0, the
        // mode that shows the voice and picture controls.
        String contactAccount = getIntent().getStringExtra("contactAccount");
        String contactRealName = getIntent().getStringExtra("contactRealName");
        String contactPhone = getIntent().getStringExtra("contactPhone");
        chatMode = getIntent().getIntExtra("mode", 0);
        viewModel.setContactAccount(contactAccount);
        viewModel.setContactRealName(contactRealName);
        viewModel.setContactPhone(contactPhone);
        //显示名字
        setTitleText(contactRealName);
        //加载消息
        viewModel.loadMessages(false, this);
        //实时获取最新聊天信息
        LiveBus.get(ChatEvent.class).observe(this, new Observer<ChatEvent>() {
            @Override
            public void onChanged(ChatEvent s) {
                Logger.d("chat::get update event");
                // Each ChatEvent reloads with true, while the first load in onCreate passes false.
                // The observer is tied to this activity's lifecycle.
                viewModel.loadMessages(true, ChatActivity.this);
            }
        });

        // 软键盘弹出时，滚动到最新位置
        initScrollOnDataChange();

        //初始化右边电话图标
        initCallButton(contactPhone);

        // 输入达到最长字符时提示
        binding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change while the text is 500 characters or longer, so each
                // further edit at that length shows the toast again.
                if (s.length() >= 500) {
                    ToastUtils.show(R.string.chat_max_text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the starting visibility of the voice layout, the more button and the send button
        // from chatMode.
        updateInputLayout(chatMode);

        //埋点
        EventTracker.trackEvent("e_contact_single_chat", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback when the screen is no longer visible. Any exception from AudioPlayer is
        // only printed, so onStop still completes.
        try {
            AudioPlayer.stop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadEnd() {

    }

    private void setChatMessages(List<ChatMsgItem> messages) {
        // The first call builds the adapter and wires up the RecyclerView. Later calls swap in the
        // new data and redraw the whole list.
        if (chatAdapter == null) {
            chatAdapter = new ChatDetailAdapter(messages);
            //布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // 配置recyclerview
            binding.rvChat.setLayoutManager(layoutManager);
            binding.rvChat.setAdapter(chatAdapter);
        } else {
            chatAdapter.setNewData(messages);
            chatAdapter.notifyDataSetChanged();
        }
        // Scrolls to the last index; for example, 5 messages scroll to position 4.
        binding.rvChat.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    private void openGallery() {
        // Selects a single picture with compression on. The result arrives in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩图片
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        // Captures with the library's custom camera and compression on. The result arrives under
        // REQUEST_CAMERA and goes through the same branch as the gallery.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .isUseCustomCamera(true)
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private void initRecordButton() {
        // The helper drives the press-to-talk button. The first listener only restyles the button;
        // the second receives the recording outcome.
        RecordButtonHelper recordButtonHelper = new RecordButtonHelper(this, binding.btnPressTalk);
        recordButtonHelper.setRecordBtnLitener(new RecordButtonHelper.RecordBtnListener() {
            @Override
            public void onPressed() {
                //按下状态
                binding.btnPressTalk.setBackground(getResources().getDrawable(R.drawable.main_btn_speak_press));
                binding.btnPressTalk.setText(getResources().getString(R.string.release_to_cancle));
            }

            @Override
            public void onUnpressed() {
                //不按下的状态
                binding.btnPressTalk.setBackground(getResources().getDrawable(R.drawable.main_btn_speak_unpress));
                binding.btnPressTalk.setText(getResources().getString(R.string.press_to_talk));
            }

            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchEnd() {

            }
        });
        recordButtonHelper.setmOnRecordListener(new RecordButtonHelper.RecordListener() {
            @Override
            public void onCancel() {
                //录音取消
                Logger.d("dev-->chat::send voice::onCancle");
            }

            @Override
            public void onRecordFinished(String path, long duration) {
                //录音完成，发送语音
                Logger.d("dev-->chat::send voice::"+path+",duration::"+duration);
                // Only a finished recording is sent; cancel and error are just logged.
                sendVoiceMessage(path, duration);
            }

            @Override
            public void onError(String info) {
                Logger.d("dev-->chat::send voice::onError:" + info);
            }
        });
    }

    private void playVoice(String url) {
        // A call while audio is playing acts as a stop: playback ends and the new URL is not
        // played, so a second tap silences the sound.
        if (isAudioPlaying) {
            AudioPlayer.stop(this);
            return;
        }
        // The user token is passed along with the URL. The callbacks below keep isAudioPlaying in
        // step with the player state.
        AudioPlayer.play(this, RoleUtils.getToken(), url, -1, new AudioPlayListener() {
            @Override
            public void onPrepared(int duration) {
                isAudioPlaying = true;
            }

            @Override
            public void onStart() {
                isAudioPlaying = true;
                //对应的图标动画也启动，
                AnimationDrawable animationDrawable = (AnimationDrawable) playIconView.getDrawable();
                animationDrawable.start();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete() {
                Logger.d("audioplaystate::onComplete");
                // On completion the icon is reset to its first frame before the flag is cleared.
                // Error, pause and stop only clear the flag.
                resetAudioAnimation();
                isAudioPlaying = false;
            }

            @Override
            public void onError(String error) {
                isAudioPlaying = false;
            }

            @Override
            public void onPause() {
                isAudioPlaying = false;
            }

            @Override
            public void onStop() {
                isAudioPlaying = false;

            }
        });
    }

    private void sendChatItem(ChatMsgItem item) {
        //清空消息id后重新发送（输入框里正在写的内容保留）
        item.setMsgId("");
        viewModel.sendMessage(item);
        //滚动列表
        binding.rvChat.smoothScrollToPosition(viewModel.getChatList().getValue().size());
    }

    /**
     * 发送语音消息
     * @param filePath 文件路径
     * @param audioDuration 播放时间长短
     */
    private void sendVoiceMessage(String filePath, long audioDuration) {
        ChatMsgItem item = new ChatMsgItem();
        item.setAudioDuration(audioDuration);
        item.setAudioPath(filePath);
        // Voice messages use type 31 with the recorder's path and duration. The sender fields come
        // from the logged-in user.
        item.setMsgType(31);
        item.setSender_id(RoleUtils.getUserName());
        item.setSender_realName(RoleUtils.getRealName());
        //发送消息
        viewModel.sendMessage(item);
        //滚动列表
        binding.rvChat.smoothScrollToPosition(viewModel.getChatList().getValue().size());
    }

    /**
     * 发送图片消息
     * @param picPath 本地图片路径
     */
    private void sendPictureMessage(String picPath) {
        ChatMsgItem item = new ChatMsgItem();
        // Pictures use type 21 with the local file path, and picPathType 0 is set on every
        // outgoing picture.
        item.setMsgType(21);
        item.setPicPath(picPath);
        item.setSender_id(RoleUtils.getUserName());
        item.setSender_realName(RoleUtils.getRealName());
        item.setPicPathType(0);
        //发送消息
        viewModel.sendMessage(item);

        //滚动列表
        binding.rvChat.smoothScrollToPosition(viewModel.getChatList().getValue().size());
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage() {
        Logger.d("chat::sendMsg");
        // The text is trimmed, so whitespace-only input sends nothing. After sending, the box is
        // cleared, and through the first watcher this returns the buttons to their empty-input
        // state.
        String etText = binding.etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(etText)) {
            ChatMsgItem item = new ChatMsgItem();
            item.setSender_id(RoleUtils.getUserName());
            item.setSender_realName(RoleUtils.getRealName());
            item.setText(etText);
            item.setMsgType(11);
            //发送消息
            viewModel.sendMessage(item);
            binding.etContent.setText("");

            //滚动列表
            binding.rvChat.smoothScrollToPosition(viewModel.getChatList().getValue().size());
        }
    }

    /**
     * 初始化右侧电话图标及其点击事件
     */
    private void initCallButton(String contactPhone) {
        // With no phone number there is no call icon: the method returns before the right icon or
        // its listener is set.
        if (TextUtils.isEmpty(contactPhone)) {
            return;
        }
        NativeHelper nativeHelper = NativeHelper.getInstance();
        // The AES key is derived natively from the device id, so the copied ciphertext depends on
        // the device. Any encryption failure skips the icon entirely and is only printed.
        String key = nativeHelper.stringFromJNI(DeviceUtils.getDeviceId(BaseApplication.getInstance()));
        try {
            final String encrypted = AesEncryptor.encrypt(key, contactPhone);
            setRightIcon(R.mipmap.chat_call);
            setIgvRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap copies the encrypted phone string, not the plain number, to the
                    // clipboard and records a tracking event.
                    ClipboardHelper.copy(encrypted);
                    EventTracker.trackEvent("e_contact_call", null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 软键盘弹出时滚动到最新的列表
     */
    private void initScrollOnDataChange() {
        SoftKeyboardHelper skh = new SoftKeyboardHelper(this);
        skh.setListener(new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                // Scrolls to the end when the keyboard appears, so the newest message stays
                // visible above it.
                binding.rvChat.smoothScrollToPosition(chatAdapter.getData().size());
            }

            @Override
            public void onKeyboardHidden(int height) {
            }
        });

    }

    /**
     * 设置状态栏颜色
     *
     * @param activity       target activity
     * @param statusBarColor status bar color
     */
    public static void applyStatusBarColor(Activity activity, @ColorRes int statusBarColor) {
        // Runs only on API 21 and later, where setStatusBarColor exists. The translucent flag is
        // cleared and the system-bar-background flag added because the color is not drawn without
        // them. On older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusBarColor));
        }
    }

    /**
     * 更新输入页面的样式
     * @param chatMode 1 为纯文字模式
     */
    private void updateInputLayout(int chatMode) {
        // Mode 1 hides the voice area and the more button and keeps send visible. Any other value
        // shows voice and more and hides send until text is typed.
        if (1 == chatMode) {
            findViewById(R.id.fl_voice_layout).setVisibility(View.GONE);
            findViewById(R.id.btn_more).setVisibility(View.GONE);
            findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fl_voice_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_more).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_send).setVisibility(View.GONE);
        }
    }

    /**
     * 点击键盘图标，选择键盘
     */
    private void showTextInput() {
        // Switches to typing: the keyboard button and hold-to-talk button hide, and the voice
        // button and text box show. showVoiceInput does the reverse.
        binding.btnKeyboard.setVisibility(View.GONE);
        binding.btnVoice.setVisibility(View.VISIBLE);
        binding.etContent.setVisibility(View.VISIBLE);
        binding.btnPressTalk.setVisibility(View.GONE);
    }

    /**
     * 点击声音图标，选择虚拟按键
     */
    private void showVoiceInput() {
        binding.btnKeyboard.setVisibility(View.VISIBLE);
        binding.btnVoice.setVisibility(View.GONE);
        binding.etContent.setVisibility(View.GONE);
        binding.btnPressTalk.setVisibility(View.VISIBLE);
    }

    //模式，聊天模式：记录当前界面的模式，文字或者是声音
    public int chatMode;

    private void setVoiceModeVisibility(boolean isSelectVoice) {
        // In text-only mode the send button stays as updateInputLayout left it.
        if (1 == chatMode) {
            //聊天文字选项
            return;
        }
        // Empty input shows btnMore and hides btnSend; any text swaps them.
        if (isSelectVoice) {
            binding.btnSend.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.VISIBLE);
        } else {
            binding.btnSend.setVisibility(View.VISIBLE);
            binding.btnMore.setVisibility(View.GONE);
        }
    }

    /**
     * 点击右侧图标，选择要发送的图片
     */
    private void showSelectPicPopup() {
        ChatSelectPicPopup selectPicPopup = new ChatSelectPicPopup(this);
        selectPicPopup.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int selectedIndex, String selectedString) {
                // The popup is dismissed before a picker opens. Index 0 opens the gallery, 1 opens
                // the camera, and any other index does nothing.
                selectPicPopup.dismiss();
                if (selectedIndex == 0) {
                    //选择照片
                    openGallery();
                } else if (selectedIndex == 1) {
                    //拍照,进入拍照界面
                    openCamera();
                }
            }
        });
        // Shows the popup's view through XPopup as a draggable custom popup.
        new XPopup.Builder(this)
                .enableDrag(true)
                .asCustom(selectPicPopup.getPopupView())
                .show();
    }

    /**
     * 停止动画效果
     */
    private void resetAudioAnimation() {
        // Covers the case where no voice bubble has been tapped yet.
        if (playIconView == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) playIconView.getDrawable();
        animationDrawable.stop();
        // Stopping alone leaves the current frame on screen; selecting frame 0 and setting the
        // drawable again shows the resting icon.
        animationDrawable.selectDrawable(0);
        playIconView.setImageDrawable(animationDrawable);
    }

    /**
     * 停止正在播放的语音动画
     */
    private void stopPlayingAnimation() {
        // Called before a new voice tap replaces playIconView, so the previous bubble's icon stops
        // animating.
        resetAudioAnimation();
    }

}
