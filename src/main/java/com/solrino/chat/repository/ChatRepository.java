/*
 * Wraps the chat HTTP API and the local Room store behind a lazily created singleton. Sending
 * first uploads any local picture or voice file, then posts the message with the server paths.
 * History and polled messages are fetched as lists, and downloads are written into the app cache.
 * save writes a batch of messages and rebuilds the contact's conversation row from the last one,
 * with summary supplying the preview text.
 */
package com.solrino.chat.repository;

import android.text.TextUtils;

import com.app.im.entity.ImConversation;
import com.solrino.chat.api.ChatApi;
import com.solrino.chat.bean.ChatMsgItem;
import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import app.base.core.repository.BaseRepository;
import app.base.core.storage.AppCacheManager;
import app.base.network.retrofit.RetrofitHelper;
import app.base.network.retrofit.rx.RxSchedulers;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 单聊的服务器接口与本地库：消息存入 chat_msg，会话（对方账号）随最后一条消息更新
 */
public class ChatRepository extends BaseRepository {
    private static ChatRepository instance;
    private final ChatApi api = RetrofitHelper.create(ChatApi.class);

    /**
     * Synchronized so that two first callers cannot each build an instance.
     */
    public static synchronized ChatRepository getInstance() {
        if (instance == null) {
            instance = new ChatRepository();
        }
        return instance;
    }

    private ChatRepository() {
        // When a domain is configured, its portal URL is registered with RetrofitHelper under the
        // key portal_url.
        Domain domain = getDomain();
        if (domain != null) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    /**
     * 发给 receiver；本地的图片、语音文件先上传，消息带服务器上的路径
     */
    public Observable<ChatMsgItem> send(String receiver, ChatMsgItem item) {
        // Both uploads are built up front. zip waits for both and fails if either fails, so the
        // message is posted only after each file has a server path. Example: an existing local
        // JPEG in picPath and a null audioPath give the uploaded path and "" to api.send.
        Observable<String> pic = upload(item.picPath);
        Observable<String> audio = upload(item.audioPath);
        return Observable.zip(pic, audio, (picPath, audioPath) -> new String[]{picPath, audioPath})
                .flatMap(paths -> api.send(getAuthorization(), receiver, item.msgType, item.text, paths[0], paths[1],
                        item.audioDuration))
                .compose(RxSchedulers.handleResult())
                .map(BaseRequestBean::getData);
    }

    private Observable<String> upload(String path) {
        // Empty paths, and paths that are not local files (such as the server paths of a forwarded
        // message), pass through unchanged. Null becomes "" because RxJava does not accept null
        // items.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return Observable.just(path == null ? "" : path);
        }
        // The whole file is read into memory on subscription and sent as an octet-stream body
        // named after the file.
        return Observable.fromCallable(() -> Files.readAllBytes(new File(path).toPath()))
                .flatMap(bytes -> api.upload(getAuthorization(), new File(path).getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), bytes)))
                .compose(RxSchedulers.handleResult())
                .map(BaseRequestBean::getData);
    }

    public Observable<List<ChatMsgItem>> getHistory(String contact) {
        return api.getHistory(getAuthorization(), contact).compose(RxSchedulers.handleResult()).map(BaseRequestBean::getData);
    }

    public Observable<List<ChatMsgItem>> getNewMessages() {
        return api.getNewMessages(getAuthorization()).compose(RxSchedulers.handleResult()).map(BaseRequestBean::getData);
    }

    /**
     * 服务器上的文件存到缓存目录，给出本地文件；本地已有的文件直接给出
     */
    public Observable<String> download(String path) {
        // A path that already names a local file is returned as is. Any other path is fetched from
        // the image base URL followed by that path.
        if (new File(path).isFile()) {
            return Observable.just(path);
        }
        // Slashes become underscores so each server path maps to one flat file name. For example,
        // voice/a.amr becomes chat/voice_a.amr under the cache directory.
        File file = new File(BaseApplication.getInstance().getCacheDir(), "chat/" + path.replace('/', '_'));
        return api.download(ImageUrlProvideConstant.getBaseImageUrl() + path).map(body -> {
            // Creates the chat folder on first use. The response body is read fully and overwrites
            // any earlier copy of the file.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(body.bytes());
            }
            return file.getPath();
        });
    }

    /**
     * 存入与 contact 的消息，会话的最后一条取 items 的最后一条
     */
    public void save(String contact, String realName, String phone, List<ChatMsgItem> items) {
        // An empty batch writes nothing and leaves the conversation untouched, which also keeps
        // items.get below from failing.
        if (items.isEmpty()) {
            return;
        }
        for (ChatMsgItem item : items) {
            // Tags each message with the contact, which changes the caller's objects.
            item.conversationId = contact;
        }
        AppCacheManager.getInstance().getMessageDao().insertChatMessages(items);
        ChatMsgItem last = items.get(items.size() - 1);
        ImConversation conversation = new ImConversation();
        conversation.id = contact;
        conversation.contactAccount = contact;
        conversation.name = conversation.contactRealName = realName;
        conversation.contactPhone = phone;
        conversation.lastMsg = summary(last);
        conversation.time = last.time;
        // Only the failed state carries over to the conversation, so a last message that is still
        // sending (1) is recorded as sent (0).
        conversation.sendState = last.sendState == -1 ? -1 : 0;
        AppCacheManager.getInstance().getConversationDao().insert(conversation);
    }

    /**
     * 会话列表里显示的一句话
     */
    public static String summary(ChatMsgItem item) {
        if (item.msgType == 20 || item.msgType == 21) {
            return "[图片]";
        } else if (item.msgType == 30 || item.msgType == 31) {
            return "[语音]";
        }
        // Any other type, including text (11), falls back to text, which may be null.
        return item.text;
    }

}
