package app.message.repository;

import com.valrivel.lib_base.bean.BaseRequestBean;

import lib.model.entity.MessageEntity;

import e.a.b0;

import java.util.List;

public interface MessageRepository {


    /**
     * msgType is sent as is, so a comma-joined list of types goes out in one query.
     */
    b0<BaseRequestBean<List<MessageEntity>>> getMessageList(String  msgType,int size);
}
