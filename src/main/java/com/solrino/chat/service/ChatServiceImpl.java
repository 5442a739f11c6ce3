/*
 * Background polling for incoming chat messages. initChat starts one RxJava interval held in a
 * static field. Each tick that has a login token fetches new messages. Non-empty results are
 * grouped by sender, saved as conversations, and announced with a single ChatEvent.
 */
package com.solrino.chat.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.log.Logger;
import com.solrino.chat.bean.ChatMsgItem;
import com.solrino.chat.repository.ChatRepository;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.ChatEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.core.util.RoleUtils;
import app.core.common.service.api.ChatService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 单聊服务：登录后每隔 POLL_SECONDS 秒取一次发给当前用户的新消息，按发送人存入会话，
 * 有新消息时发出 ChatEvent
 */
@Route(path = "/router_module_im/service_chat")
public class ChatServiceImpl implements ChatService {
    public static final long POLL_SECONDS = 2;
    private static Disposable polling;

    @Override
    public void init(Context context) {
    }

    @Override
    public synchronized void initChat() {
        // Calling initChat again replaces the running poll instead of adding a second one.
        if (polling != null) {
            polling.dispose();
        }
        // The first tick fires at once. concatMap runs one request at a time, so a slow request
        // delays later ticks rather than overlapping with them.
        polling = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .filter(tick -> !TextUtils.isEmpty(RoleUtils.getToken()))
                .concatMap(tick -> ChatRepository.getInstance().getNewMessages()
                        .onErrorReturn(e -> {
                            // A failed request turns into an empty list, which the next filter
                            // drops, so one error does not end the polling.
                            Logger.w("chat::new messages: " + e.getMessage());
                            return new ArrayList<>();
                        }))
                .filter(list -> !list.isEmpty())
                .subscribe(ChatServiceImpl::save, e -> Logger.w("chat::polling stopped: " + e));
    }

    /**
     * 按发送人分到各自的会话，存为未读
     */
    private static void save(List<ChatMsgItem> messages) {
        // LinkedHashMap keeps senders in order of first appearance. Example: A1, B1, A2 becomes A:
        // [A1, A2] then B: [B1], and A's conversation shows A2.
        Map<String, List<ChatMsgItem>> bySender = new LinkedHashMap<>();
        for (ChatMsgItem item : messages) {
            bySender.computeIfAbsent(item.sender_id, k -> new ArrayList<>()).add(item);
        }
        for (List<ChatMsgItem> items : bySender.values()) {
            ChatMsgItem first = items.get(0);
            // Each sender's name and phone come from that sender's first message in the batch.
            ChatRepository.getInstance().save(first.sender_id, first.sender_realName, first.sender_phone, items);
        }
        LiveBus.get(ChatEvent.class).post(new ChatEvent());
    }
}
