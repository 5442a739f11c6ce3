/*
 * Contract for fetching message entities by type and size, with the caller left free of
 * authorization handling.
 */
package app.message.repository;

import com.valrivel.lib_base.bean.BaseRequestBean;

import app.core.data.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MessageRepository {


    Observable<BaseRequestBean<List<MessageEntity>>> getMessageList(String  msgType,int size);
}
