/*
 * Drives the screen for composing a notification. publish checks content and receivers, then
 * either sends at once or uploads every selected media file concurrently. Each upload first
 * fetches a signature, then sends the file. One shared UploadCallback collects the attachment
 * records returned by the uploads. When the merged uploads complete, sendMessage runs only if
 * every file produced a record; it builds the signed publish request from the cached login, the
 * receivers, the content and the attachment JSON. The getters create their LiveData lazily;
 * hasMedia, canAddMedia and contentCountText are recomputed from the current media or text on each
 * call.
 */
package com.solrino.module_notify.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.smtt.utils.Md5Utils;
import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.AttachmentBean;
import com.solrino.module_notify.bean.PublishResultBean;
import com.solrino.module_notify.bean.UploadResult;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.bus.SingleLiveEvent;
import com.valrivel.lib_base.config.MessageType;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import app.notify.repository.NotifyRepositoryImpl;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import lib.core.net.http.upload.UploadCallback;
import lib.core.net.http.upload.Uploader;
import app.base.network.retrofit.rx.RxSchedulers;
import com.common.module.router.ArouterNav;
import app.base.core.router.service.LoginService;
import com.common.log.Logger;
import com.common.utils.ResourceUtils;
import com.common.utils.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class PublishViewModel extends BaseViewModel {
    /**
     * Seeded with an empty list by its getter, so size checks in publish and the flag getters can
     * read it directly.
     */
    public MutableLiveData<List<LocalMedia>> selectedMedia;
    public MutableLiveData<String> contentCountText;
    public MutableLiveData<List<SelectResult>> selectedReceivers;
    /**
     * False only when exactly 9 media are selected.
     */
    public MutableLiveData<Boolean> canAddMedia;
    public MutableLiveData<String> contentText;
    public MutableLiveData<Boolean> hasMedia;
    //SingleLiveEvent_begin
    public SingleLiveEvent editTypeEvent;
    public SingleLiveEvent publishTypeEvent;
    public SingleLiveEvent closeEvent;
    public SingleLiveEvent<Boolean> uploadEvent;
    public SingleLiveEvent<Boolean> uploadFailEvent;
    public SingleLiveEvent sendSuccessEvent;
    //SingleLiveEvent_end


    public PublishViewModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void publish(int publishType) {

        //检查参数
        if (TextUtils.isEmpty(getContentText().getValue())) {
            // Performance-type messages get their own empty-content hint; every other type shares
            // one.
            if (publishType == MessageType.Type.PERFORMANCE) {
                ToastUtils.show(ResourceUtils.getString(R.string.notify_perform_edit_empty));
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.notify_publish_empty_content_hint));
            }
            return;
        }
        // Empty only when no receiver is selected, because each selected name is followed by a
        // comma.
        if (TextUtils.isEmpty(getReceiverNames())) {
            ToastUtils.show(ResourceUtils.getString(R.string.notify_publish_empty_receiver_hint));
            return;
        }

        if (getSelectedMedia().getValue().size() == 0) {   //未选择媒体
            getUiChange().getShowLoadingEvent().setValue(true);
            sendMessage(null, publishType);
        } else {
            getUiChange().getShowLoadingEvent().setValue(true);
            List<LocalMedia> mediaList = getSelectedMedia().getValue();
            // Raw list of per-file upload Observables, later merged so all files upload
            // concurrently.
            List list = new ArrayList<>(); //上传文件任务集合
            List<AttachmentBean> resultBeans = new ArrayList<>();
            // One callback instance receives every file's result and also observes the merged
            // stream, so resultBeans grows across all files.
            UploadCallback<ResponseBody> callback = new UploadCallback<ResponseBody>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onUploadComplete() {
                    super.onUploadComplete();
                    // For example, 3 media with only 2 parsed results fire the upload-fail event
                    // instead of sending.
                    if (resultBeans.size() == mediaList.size()) { //全部上传完成
                        sendMessage(resultBeans, publishType);
                    } else {  //有文件上传失败
                        getUploadFailEvent().setValue(false);
                    }
                }

                @Override
                public void onUploadSuccess(ResponseBody body) {
                    try {
                        // If reading the body throws IOException, the trace is printed and no
                        // attachment is added, so the completion count check fails.
                        UploadResult result = new Gson().fromJson(body.string(), UploadResult.class);
                        AttachmentBean bean = new AttachmentBean();
                        bean.setName(result.getData().getFileName());
                        bean.setFileType(result.getData().getFileType());
                        bean.setRcode(result.getData().getRcode());
                        resultBeans.add(bean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUploadError(Throwable throwable) {
                    // String.valueOf keeps a null message from breaking the log call.
                    Log.e("onUploadFail", String.valueOf(throwable.getMessage()));
                    getUploadFailEvent().setValue(false);
                }
            };
            for (int i = 0; i < mediaList.size(); i++) {
                LocalMedia media = mediaList.get(i);
                boolean compressFlag;
                // The second clause implies the first, so compressFlag equals
                // media.isCompressed().
                if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    //已压缩
                    compressFlag = true;
                } else {
                    //未压缩
                    compressFlag = false;
                }
                String path;
                // Priority: the compressed path wins over the cut path. For example, a cut and
                // compressed image uploads from its compress path.
                if (media.isCut() && !compressFlag) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (compressFlag) {
                    // 压缩过
                    path = media.getCompressPath();
                } else {
                    // Fallback order: the Android Q copy path, then the real path, then on API 29+
                    // the content Uri resolved through PictureFileUtils, else the raw path.
                    path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() :
                            !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : Build.VERSION.SDK_INT >= 29
                            ? PictureFileUtils.getPath(getApplication(), Uri.parse(media.getPath())) : media.getPath();
                    //未压缩、未裁剪
                }

                Map<String, String> headers = new HashMap<>();
                // Seconds since the epoch. The rcode is this timestamp with the loop index
                // appended, so with timestamp T the third file gets "T2"; codes stay distinct
                // within one publish.
                String timestamp = "" + (int) ((System.currentTimeMillis() / 1000));
                headers.put("timestamp", timestamp);
                headers.put("rcode", timestamp + i);
                headers.put("appId", "YOUR_APP_ID");
                headers.put("app", "YOUR_APP");
                // Multipart form fields for the upload; "sign" is added only once the signature
                // request returns.
                Map<String, Object> values = new HashMap<>();
                values.put("areacode", "files.example");
                values.put("expire", "30");
                values.put("isbackup", "0");
                values.put("filetype", "P");
                values.put("app", "YOUR_APP");
                values.put("rcode", timestamp + i);
                values.put("timestamp", timestamp);
                values.put("appid", "YOUR_APP_ID");

                // The upload waits for this file's signature. Nothing runs until the merged stream
                // is subscribed.
                Observable<?> uploadTask = NotifyRepositoryImpl.getInstance().getUploadSign(headers).flatMap(signBean -> {
                    values.put("sign", signBean.getData());
                    return Uploader.getInstance().upload(ImageUrlProvideConstant.getBaseUploadFileUrl(), new File(path), values, callback);
                });
                list.add(uploadTask);
            }
            Observable.merge(list) //并发上传文件
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribe(callback);
        }
    }

    @SuppressLint("CheckResult")
    public void sendMessage(List<AttachmentBean> fileList, int msgType) {
        //获取登录信息
        LoginService loginService = (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
        CacheUserInfo info = loginService.getCacheUserInfo();
        //请求头
        Map<String, String> headers = new HashMap<>();
        // The auth header is the MD5 of a string that combines sysId, msgType and opId.
        String auth = Md5Utils.getMD5("sysId=webmail&msgType=" + msgType + "&opId=YOUR_OP_ID");
        headers.put("auth", auth);
        // Uses yyyyMMddHHmmss here, unlike the seconds-based timestamps used for uploads.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        headers.put("timestamp", timestamp);
        headers.put("Authorization", NotifyRepositoryImpl.getInstance().getAuthorization());

        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("userName", info.getUserName());
        params.put("userType", info.getUserType());
        params.put("userAlias", "");
        params.put("areaId", "");
        params.put("schoolId", "");
        params.put("sysId", "webmail");
        params.put("receiverClass", "0");   //填“0”
        params.put("receiver", getReceiverNames());
        params.put("receiverType", "");
        params.put("msgType", "" + msgType);
        // msgType is 1-based. Type 1 takes the first title in the array, so msgType must fall
        // between 1 and the array length.
        params.put("title", ResourceUtils.getStringArray(R.array.Notify_MessageType)[msgType - 1]);
        params.put("content", getContentText().getValue()); //通知内容
        params.put("url", "");
        //文件集合转json
        Type type = new TypeToken<List<AttachmentBean>>() {}.getType();
        String listJson = null;
        // With no attachments the key is left out entirely, as on the publish path without media.
        if (fileList != null && fileList.size() != 0) {
            listJson = new Gson().toJson(fileList, type);
            params.put("attachment", listJson);
        }
        params.put("sendTime", "");

        // Only performance messages carry the extra fields.
        if (msgType == MessageType.Type.PERFORMANCE) {
            params.put("extraId", "");
            params.put("extraData", ResourceUtils.getString(R.string.notify_perform_title));
        }

        params.put("opId", "YOUR_OP_ID");
        params.put("msgPre", "");
        params.put("sendSelf", "");
        params.put("sendUxin", "");
        params.put("sendVsms", "");

        NotifyRepositoryImpl.getInstance().publishNotify(headers, params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<PublishResultBean>() {
                    @Override
                    public void onSuccess(PublishResultBean publishResultBean) {
                        Logger.info("success: " + publishResultBean);
                        // The loader is hidden on both success and failure; only success fires the
                        // send-success event.
                        getUiChange().getShowLoadingEvent().setValue(false);
                        getSendSuccessEvent().setValue(true);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.error("failure: " + e.getLocalMessage() + ": " + e.getMessage());
                        ToastUtils.show(e.getLocalMessage());
                        getUiChange().getShowLoadingEvent().setValue(false);
                    }

                });
    }


    //关闭当前页面
    public void closeView() {
        getCloseEvent().call();
    }

    //设置修改类型
    public void setEditType(int editType) {
        getEditTypeEvent().setValue(editType);
    }

    //设置发布类型
    public void setPublishType(int publishType) {
        getPublishTypeEvent().setValue(publishType);
    }

    /**
     * 可以被观察的数据----------------------------------------------------------------------------------------------------
     */

    public MutableLiveData<List<LocalMedia>> getSelectedMedia() {
        if (selectedMedia == null) {
            selectedMedia = new MutableLiveData<>();
            selectedMedia.setValue(new ArrayList<>());
        }
        return selectedMedia;
    }

    public MutableLiveData<String> getContentText() {
        if (contentText == null) {
            contentText = new MutableLiveData<>();
        }
        return contentText;
    }

    public MutableLiveData<List<SelectResult>> getSelectedReceivers() {
        if (selectedReceivers == null) {
            selectedReceivers = new MutableLiveData<>();
            selectedReceivers.setValue(new ArrayList<>());
        }
        return selectedReceivers;
    }

    public MutableLiveData<Boolean> getHasMedia() {
        if (hasMedia == null) {
            hasMedia = new MutableLiveData<>();
        }
        // postValue delivers on the main thread later, so the returned LiveData may still hold the
        // previous value right after this call.
        if (getSelectedMedia().getValue().size() == 0) {
            hasMedia.postValue(false);
        } else {
            hasMedia.postValue(true);
        }
        return hasMedia;
    }

    public MutableLiveData<Boolean> getCanAddMedia() {
        if (canAddMedia == null) {
            canAddMedia = new MutableLiveData<>();
        }

        // Compared by equality, so only a count of exactly 9 disables adding.
        if (getSelectedMedia().getValue().size() == 9) {
            canAddMedia.postValue(false);
        } else {
            canAddMedia.postValue(true);
        }
        return canAddMedia;
    }

    public MutableLiveData<String> getContentCountText() {
        if (contentCountText == null) {
            contentCountText = new MutableLiveData<>();
        }
        StringBuilder countString = new StringBuilder();
        // Counts characters of the current text; for example, "hello" gives "5/" followed by the
        // maximum-length string.
        countString.append(TextUtils.isEmpty(getContentText().getValue()) ? "0" : getContentText().getValue().length());
        countString.append("/").append(ResourceUtils.getString(R.string.notify_publish_content_max_length));
        // setValue updates synchronously, so this getter must be called on the main thread.
        contentCountText.setValue(countString.toString());
        return contentCountText;
    }

    public String getReceiverNames() {
        List<SelectResult> receivers = getSelectedReceivers().getValue();
        StringBuilder receiverNames = new StringBuilder();
        if (receivers != null && receivers.size() != 0) {
            for (int i = 0; i < receivers.size(); i++) {
                // Every name, including the last, is followed by a comma; receivers a and b give
                // "a,b,".
                receiverNames.append(receivers.get(i).getUsername()).append(",");
            }
        }
        return receiverNames.toString();
    }

    /**
     * 观察者事件----------------------------------------------------------------------------------------------------
     */
    public SingleLiveEvent getEditTypeEvent() {
        // createLiveData gets the current field value and its result is stored back in the field.
        return editTypeEvent = createLiveData(editTypeEvent);
    }

    public SingleLiveEvent getPublishTypeEvent() {
        return publishTypeEvent = createLiveData(publishTypeEvent);
    }

    public SingleLiveEvent getCloseEvent() {
        return closeEvent = createLiveData(closeEvent);
    }

    public SingleLiveEvent<Boolean> getUploadEvent() {
        return uploadEvent = createLiveData(uploadEvent);
    }

    public SingleLiveEvent getSendSuccessEvent() {
        return sendSuccessEvent = createLiveData(sendSuccessEvent);
    }

    public SingleLiveEvent<Boolean> getUploadFailEvent() {
        return uploadFailEvent = createLiveData(uploadFailEvent);
    }

    public void openNotifyMould() {
        ArouterNav.navigate("/NOTIFY/NotifyMouldActivity");
    }
}
