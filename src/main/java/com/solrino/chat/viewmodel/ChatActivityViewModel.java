/*
 * Drives one chat screen. loadMessages shows the stored copy and then the server history, keeping
 * messages sent in the meantime. sendMessage appends a placeholder that send later swaps for the
 * server copy or marks as failed, and both outcomes are saved to the local store. The contact
 * fields must be set before loading or sending, and forwardMessage needs the message set through
 * setForwardMessage. chatList holds one mutable list that methods change in place and then set
 * again, so observers redraw.
 */
package com.solrino.chat.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.log.Logger;
import com.common.utils.ToastUtils;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.chat.repository.ChatRepository;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.base.core.storage.AppCacheManager;
import app.base.core.util.RoleUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import io.reactivex.Observable;

/**
 * 与一个联系人的单聊：聊天记录来自服务器并存入本地库，发出的消息先显示为发送中，
 * 成功后换成服务器的消息，失败时标为发送失败（可重发）
 */
public class ChatActivityViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so getValue is never null. The same list object is edited and set
     * again, and LiveData still notifies observers on each setValue.
     */
    private final MutableLiveData<List<ChatMsgItem>> chatList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> audioUrl = new MutableLiveData<>();
    private String contactAccount;
    private String contactRealName;
    private String contactPhone;
    private ChatMsgItem forwardMessage;

    public ChatActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ChatMsgItem>> getChatList() {
        return chatList;
    }

    public LiveData<String> getAudioUrl() {
        return audioUrl;
    }

    public void setContactAccount(String contactAccount) {
        this.contactAccount = contactAccount;
    }

    public void setContactRealName(String contactRealName) {
        this.contactRealName = contactRealName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setForwardMessage(ChatMsgItem forwardMessage) {
        this.forwardMessage = forwardMessage;
    }

    /**
     * 取聊天记录并存入本地库，会话标为已读；取不到时显示本地库里的消息。refresh 为 false（第一次）时先显示本地的
     */
    public void loadMessages(boolean refresh, Activity activity) {
        // The query runs when subscribed, not when this Observable is built.
        Observable<List<ChatMsgItem>> local = Observable.fromCallable(
                () -> AppCacheManager.getInstance().getMessageDao().queryChatMessages(contactAccount));
        // Any remote failure resumes with the local query, so the screen still gets the stored
        // messages. When refresh is false, concat emits local first and then remote, so onSuccess
        // runs twice. If the remote call then fails, the local list arrives a second time and the
        // merge leaves the list unchanged.
        Observable<List<ChatMsgItem>> remote = ChatRepository.getInstance().getHistory(contactAccount)
                .map(history -> {
                    for (ChatMsgItem item : history) {
                        // Fetched history is stored as read, and markRead runs after the save.
                        item.isRead = 1;
                    }
                    ChatRepository.getInstance().save(contactAccount, contactRealName, contactPhone, history);
                    AppCacheManager.getInstance().getMessageDao().markRead(contactAccount);
                    return history;
                })
                .onErrorResumeNext(local);
        (refresh ? remote : Observable.concat(local, remote))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ChatMsgItem>>() {
                    @Override
                    public void onSuccess(List<ChatMsgItem> messages) {
                        // The result replaces the list, and entries whose ids are missing from it
                        // are appended. Example: the list holds m1 and a sending local-x, history
                        // returns m1 and m2, and the list becomes m1, m2, local-x.
                        List<ChatMsgItem> shown = new ArrayList<>(messages);
                        Set<String> ids = new HashSet<>();
                        for (ChatMsgItem item : messages) {
                            ids.add(item.msgId);
                        }
                        // messages sent (or still on their way, or failed) since the request stay at the end
                        for (ChatMsgItem item : chatList.getValue()) {
                            if (!ids.contains(item.msgId)) {
                                shown.add(item);
                            }
                        }
                        chatList.setValue(shown);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("chat::history: " + e.getMessage());
                    }
                });
    }

    public void refreshMessages() {
        // Fetches only the server history, without showing the stored copy first.
        loadMessages(true, null);
    }

    /**
     * 发给当前联系人：先加到列表（发送中），结果回来后更新列表与本地库
     */
    public void sendMessage(ChatMsgItem item) {
        // Each call assigns a new local id, even for an item that was sent before. The time and
        // states make the item show as sending and read at the end of the list.
        item.msgId = "local-" + UUID.randomUUID();
        item.time = System.currentTimeMillis();
        item.sendState = 1;
        item.isRead = 1;
        chatList.getValue().add(item);
        chatList.setValue(chatList.getValue());
        send(contactAccount, contactRealName, contactPhone, item, sent -> {
            List<ChatMsgItem> list = chatList.getValue();
            boolean listed = false;
            for (ChatMsgItem shown : list) {
                // a history that arrived meanwhile may already hold the sent message
                listed |= shown != item && shown.msgId.equals(sent.msgId);
            }
            // On success, sent is the server copy: if a history load already listed it, the
            // placeholder is dropped, otherwise the server copy takes the placeholder's slot. On
            // failure, sent is the item itself, so it replaces itself and setting the list again
            // shows the failed state. If the placeholder was removed meanwhile, nothing is added.
            if (listed) {
                list.remove(item);
            } else if (list.contains(item)) {
                list.set(list.indexOf(item), sent);
            }
            chatList.setValue(list);
        });
    }

    /**
     * Receives either the server's message or the original item marked as failed.
     */
    private interface Sent {
        void onSent(ChatMsgItem sent);
    }

    private void send(String receiver, String realName, String phone, ChatMsgItem item, Sent sent) {
        ChatRepository.getInstance().send(receiver, item)
                .map(result -> {
                    // Runs before the observer, so the server copy is already stored as read in
                    // the receiver's conversation when onSent fires.
                    result.isRead = 1;
                    ChatRepository.getInstance().save(receiver, realName, phone, Collections.singletonList(result));
                    return result;
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatMsgItem>() {
                    @Override
                    public void onSuccess(ChatMsgItem result) {
                        sent.onSent(result);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("chat::send failed: " + e.getMessage());
                        // The item is marked failed before saving, so the stored row and the
                        // conversation record the failure. The save runs in its own Observable
                        // with the same schedulers, and the callback fires only after the save.
                        item.sendState = -1;
                        Observable.fromCallable(() -> {
                            ChatRepository.getInstance().save(receiver, realName, phone, Collections.singletonList(item));
                            return item;
                        }).compose(RxSchedulers.applySchedulers()).subscribe(failed -> sent.onSent(failed), Throwable::printStackTrace);
                    }
                });
    }

    /**
     * 把记下的消息转发给选中的人
     */
    public void forwardMessage(SelectResult selectResult) {
        // Only the content is copied. The copy gets a new local id, the current user as sender and
        // the current time, and keeps the default states. Server paths for pictures or voice pass
        // through upload unchanged. The copy is not added to chatList, and the receiver's phone is
        // saved as empty.
        ChatMsgItem copy = new ChatMsgItem();
        copy.msgId = "local-" + UUID.randomUUID();
        copy.msgType = forwardMessage.msgType;
        copy.text = forwardMessage.text;
        copy.picPath = forwardMessage.picPath;
        copy.audioPath = forwardMessage.audioPath;
        copy.audioDuration = forwardMessage.audioDuration;
        copy.sender_id = RoleUtils.getUserName();
        copy.time = System.currentTimeMillis();
        // A sendState of -1 shows the failure text, and any other value shows success.
        send(selectResult.getUsername(), selectResult.getRealname(), "", copy,
                sent -> ToastUtils.show(sent.sendState == -1 ? "转发失败" : "已转发"));
    }

    public void deleteMessage(String msgId) {
        // Removes only the stored row. Taking the message off the screen is done separately with
        // removeChatItem.
        Observable.fromCallable(() -> {
            AppCacheManager.getInstance().getMessageDao().deleteChatMessage(msgId);
            return msgId;
        }).compose(RxSchedulers.io()).subscribe(id -> { }, Throwable::printStackTrace);
    }

    public void removeChatItem(ChatMsgItem item) {
        // ChatMsgItem does not override equals, so this removes that exact object.
        chatList.getValue().remove(item);
        chatList.setValue(chatList.getValue());
    }

    /**
     * 语音文件取到本地后交给 getAudioUrl 的观察者播放
     */
    public void loadAudio(String audioPath) {
        // A local file is used directly, and a server path is downloaded to the cache first. On
        // success, observers of getAudioUrl receive the local file path.
        ChatRepository.getInstance().download(audioPath)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String file) {
                        audioUrl.setValue(file);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        ToastUtils.show("语音加载失败");
                    }
                });
    }
}
