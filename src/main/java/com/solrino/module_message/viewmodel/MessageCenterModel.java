/*
 * Gives observers the stored messages as LiveData: the constructor gets the database from
 * AppCacheManager and keeps the message DAO's all-messages query, and getMessageList returns that
 * same object, querying again only when the public field has been set to null.
 */
package com.solrino.module_message.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;
import com.valrivel.lib_db.UxinDatabase;

import app.base.core.storage.AppCacheManager;
import app.core.data.entity.MessageEntity;

import java.util.List;

public class MessageCenterModel extends BaseViewModel {
    public LiveData<List<MessageEntity>> messageList;

    public UxinDatabase database;

    public MessageCenterModel(Application application) {
        super(application);
        database = AppCacheManager.getDatabase();

        messageList = database.messageDao().getAllMessages();
    }

    public LiveData<List<MessageEntity>> getMessageList() {
        if (messageList == null) {
            messageList = database.messageDao().getAllMessages();
        }

        return messageList;
    }
}
