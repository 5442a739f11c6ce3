/*
 * A response envelope with a code, a message and a data object whose users list holds ContactUser
 * entries. Every field is public and settable, and data or users stay null when absent.
 */
package com.solrino.contact.bean.request;

import com.solrino.contact.bean.ContactUser;

import java.util.List;

public class OrgUserListReqResult {

    public String code;
    public String message;
    public DataList data;

    public String getCode() {
        return code;
    }

    public DataList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataList data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * A static nested class, so it can be created without an enclosing result instance.
     */
    public static class DataList {
        public List<ContactUser> users; //人员的列表

        public List<ContactUser> getUsers() {
            return users;
        }

        public void setUsers(List<ContactUser> users) {
            this.users = users;
        }
    }
}
