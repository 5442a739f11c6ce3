/*
 * Builds the message screen's list by merging menu entries parsed from a cached JSON UI config
 * with stored IM conversations, and deletes conversations on request. reloadConversations queries
 * all conversations on an IO thread and builds menu rows from the cache. It attaches unread counts
 * to the chat rows and publishes the combined list on the main thread through conversations. Menu
 * rows always come first, followed by chat rows in query order.
 */
package com.solrino.module_main.ui.message;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.core.storage.AppCacheManager;
import app.navigation.UiCacheLoader;
import app.base.core.util.RoleUtils;
import app.message.dao.MessageDao;
import com.app.im.entity.ImConversation;
import app.base.utils.JsonUtils;
import com.solrino.module_main.bean.ConversationItem;
import com.valrivel.lib_base.bean.DynamicDataBean;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 ** Description: 消息
 *
 */
public class MessageFragmentViewModel extends BaseViewModel {

    /**
     * Holds the latest merged list. It is set only from the main-thread subscriber in
     * reloadConversations.
     */
    public MutableLiveData<List<ConversationItem>> conversations;

    public MessageFragmentViewModel(Application application) {
        super(application);
        if(null == conversations) {
            conversations = new MutableLiveData<>();
        }
    }

    /**
     * 根据缓存构建菜单列表，缓存为空时返回null
     */
    private List<ConversationItem> buildMenuItems(){
        // A missing or empty cache yields null rather than an empty list, and the caller then adds
        // no menu rows.
        String cache = UiCacheLoader.getInstance().loadUiCache(getApplication(), "sp_ui_cache_contact_menu");

        if(TextUtils.isEmpty(cache)){
            return null;
        }

        List<ConversationItem> result = new ArrayList<>();
        ConversationItem conversationItem;
        // If parsing fails partway, the exception is printed and the rows built so far are
        // returned. A bad cache therefore gives a partial or empty menu instead of an error.
        try {
            DynamicDataBean menuBean = JsonUtils.fromJson(cache, DynamicDataBean.class);
            if(null != menuBean && menuBean.getData() != null){
                // Each entry becomes one common row. "txl" is dropped for restricted roles, and
                // "tzgg" also carries the count of unread notices of type 1.
                for(DynamicDataBean.Data data : menuBean.getData()){
                    conversationItem = new ConversationItem();
                    conversationItem.setItemType(ConversationItem.Type_Common);
                    if("txl".equals(data.getId()) && RoleUtils.isRestricted()){
                        continue;
                    }
                    if ("tzgg".equals(data.getId())){
                        conversationItem.setUnReadCount(AppCacheManager.getInstance().getNoticeDao()
                                .countUnreadByType(1));
                    }
                    conversationItem.setCommonItemData(data);
                    result.add(conversationItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除会话
     *
     * @param conversationItem
     */
    public void deleteConversation(ConversationItem conversationItem) {

        // Runs on a plain background thread so the UI caller does not block. The conversation row
        // is deleted first, then its messages by conversation id. Nothing is reported back to the
        // caller.
        new Thread() {

            @Override
            public void run() {
                super.run();
                AppCacheManager.getInstance().getConversationDao().delete(conversationItem.getImConversation());
                AppCacheManager.getInstance().getMessageDao().deleteByConversation(conversationItem.getImConversation().getId());
            }
        }.start();

    }

    /**
     * 重新加载所有会话
     */
    @SuppressLint("CheckResult")
    public void reloadConversations() {
        // Emits the whole conversation table once. The returned disposable is discarded, which is
        // why CheckResult is suppressed, so each call runs independently and cannot be cancelled.
        Observable.create(new ObservableOnSubscribe<List<ImConversation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImConversation>> emitter) throws Exception {
                emitter.onNext(AppCacheManager.getInstance().getConversationDao().queryAll());
            }
        }).map(new Function<List<ImConversation>, List<ConversationItem>>() {
            @Override
            public List<ConversationItem> apply(List<ImConversation> imConversations) throws Exception {
                MessageDao dao = AppCacheManager.getInstance().getMessageDao();
                List<ConversationItem> conversationItems  = new ArrayList<>();
                // Menu rows are rebuilt from the cache on every reload and placed ahead of chat
                // rows. For example, two menu entries and three conversations give positions 0–1
                // for menu rows and 2–4 for chats.
                List<ConversationItem> menuItems = buildMenuItems();
                if (menuItems != null) {
                    conversationItems.addAll(menuItems);
                }
                ConversationItem conversationItem;
                for (int i = 0; i < imConversations.size(); i++) {
                    conversationItem = new ConversationItem();
                    ImConversation imConversation = imConversations.get(i);
                    conversationItem.setImConversation(imConversation);
                    // One unread-count query per conversation, all on the IO thread.
                    conversationItem.setUnReadCount(dao.countUnread(imConversation.getId()));
                    conversationItem.setItemType(ConversationItem.Type_Chat);
                    conversationItems.add(conversationItem);
                }
                return conversationItems;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ConversationItem>>() {
                    @Override
                    public void accept(List<ConversationItem> conversationItems) throws Exception {
                        // observeOn moves this onto the main thread, which setValue requires.
                        conversations.setValue(conversationItems);
                    }
                });
    }

    public MutableLiveData<List<ConversationItem>> getConversations() {
        return conversations;
    }
}
