/*
 * Holds status fields (code, message, msg, subCode, subMsg) around a nested DataBean that carries
 * a bind flag and a list of union id strings. There is no logic, only public fields and a few
 * accessors.
 */
package com.solrino.module_me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description:微信绑定状态  true:代表已绑定微信
 */
public class BindStatusBean implements Serializable {

    public String code;
    public DataBean data;
    public String message;
    public String msg;
    public String subCode;
    public String subMsg;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The nested type is also Serializable, so serializing the outer bean can write it too.
     * unionIdList is null until something sets it, and its getter returns it as is.
     */
    public static class DataBean implements Serializable {

        public boolean bindState;
        public List<String> unionIdList;

        public List<String> getUnionIdList() {
            return unionIdList;
        }

        public boolean isBindState() {
            return bindState;
        }

        public void setBindState(boolean bindState) {
            this.bindState = bindState;
        }

        public void setUnionIdList(List<String> unionIdList) {
            this.unionIdList = unionIdList;
        }
    }
}
