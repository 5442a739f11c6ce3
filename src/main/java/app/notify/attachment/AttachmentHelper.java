/*
 * Derives display values for one notification item: the read status text and color, whether the
 * current user sent it, and which image or document attachments it carries. Sender checks ask the
 * login service, found by route, on every call and compare its cached user name with the item's
 * sender name. Attachments are stored on the item as a JSON array string. Each attachment method
 * parses that string again with Gson and sorts the entries by file type through FileTypeUtils,
 * treating empty or malformed JSON as having no attachments.
 */
package app.notify.attachment;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.AttachmentBean;
import com.solrino.module_notify.bean.NotifyBean;

import app.base.core.router.service.LoginService;
import com.common.utils.ResourceUtils;

import app.notify.constant.PublishKeys;
import app.notify.file.FileTypeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AttachmentHelper {


    /**
     * The item that every method reads; it must not be null, since no method checks it.
     */
    public NotifyBean.DataBean data;

    public AttachmentHelper(NotifyBean.DataBean data) {
        this.data = data;
    }


    public String getReadStatusText(){

        // The sender sees the read label, a full-width colon and read/receiver counts, e.g.
        // label：3/10; a receiver sees only read or unread, where a read value of "0" means unread.
        if (isSentByCurrentUser()){
          return ResourceUtils.getString(R.string.notify_receiver_list_read)+"："+data.getRead_user_num()+"/"+data.getReceiver_user_num();
        }else {
            return ResourceUtils.getString(data.getRead().equals("0")? R.string.notify_receiver_list_no_read: R.string.notify_receiver_list_read);
        }
    }

    /**
     * The sender and an unread item both get the link color; only a receiver's read item turns
     * black25.
     */
    public int getReadStatusColor(){
        if (isSentByCurrentUser()){
            return R.color.color_link;
        }else {
            return data.getRead().equals("0")? R.color.color_link: R.color.black25;
        }
    }



    public boolean isSentByCurrentUser(){
        // The service is looked up on each call, so the answer follows whichever user is cached at
        // that moment.
        LoginService service=(LoginService)  ARouter.getInstance().build("/router_module_login/service_login").navigation();

        // The answer is false when the service or its cached user is missing or when the names
        // differ; the comparison is exact, case included.
        if (service != null&&service.getCacheUserInfo()!=null&&data.getSender_username().equals(service.getCacheUserInfo().getUserName())){
            return true;
        }else {
            return false;
        }
    }

    public void openReceiverList() {
        // Only the sender can open the list; for anyone else the call does nothing. The message id
        // and receiver count travel under the PublishKeys names.
        if (isSentByCurrentUser()){
            ARouter.getInstance().build("/NOTIFY/NotifyReceiverListActivity").withString(PublishKeys.receiverMsgIdKey, data.getMsg_id()).withString(PublishKeys.receiverNumKey,data.getReceiver_user_num()).navigation();
        }
    }

    /**
     * Checks image attachments through getImageAttachments(). hasDocumentAttachment checks
     * documents instead.
     */
    public boolean hasImageAttachments() {
        if (getImageAttachments().size()==0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Returns -1 when there is no document attachment or when its type has no icon branch here.
     */
    public  int getAttachmentIconRes() {
        AttachmentBean bean = findFirstDocumentAttachment();

        if (bean == null) {
            return -1;
        }

        // The icon follows the first document attachment only; e.g. wps passes isDocumentFile but
        // falls to the else branch and gives -1.
        int type = R.mipmap.notify_ic_attachment_word;
        String fileType = bean.getFileType();

        if (fileType.equals("doc") || fileType.equals("docx")) {
            type = R.mipmap.notify_ic_attachment_word;
        } else if (fileType.equals("txt")) {
            type = R.mipmap.notify_ic_attachment_txt;
        } else if (fileType.equals("xls") || fileType.equals("xlsx")) {
            type = R.mipmap.notify_ic_attachment_xls;
        } else if (fileType.equals("ppt") || fileType.equals("pptx")) {
            type = R.mipmap.notify_ic_attachment_ppt;
        } else {
            return -1;
        }

        return type;
    }

    public AttachmentBean findFirstDocumentAttachment() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AttachmentBean>>() {
        }.getType();
        // Empty attachment text skips parsing and yields null.
        if (TextUtils.isEmpty(data.getAttachment())){
            return null;
        }
        // Parse failures are swallowed, so malformed JSON reads as having no document attachment.
        try {
            List<AttachmentBean> attachmentBeans = gson.fromJson(data.getAttachment(), type);
            if (attachmentBeans != null && attachmentBeans.size() != 0) {
                // The first match in array order wins; e.g. entries typed png, txt, doc return the
                // txt entry.
                for (int i = 0; i < attachmentBeans.size(); i++) {
                    if (FileTypeUtils.isDocumentFile(attachmentBeans.get(i).getFileType())) {
                        return attachmentBeans.get(i);
                    }
                }
            }
        } catch (Exception e) {
        }

        return null;
    }


    /**
     * The same document scan as findFirstDocumentAttachment, reduced to a boolean.
     */
    public boolean hasDocumentAttachment() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AttachmentBean>>() {
        }.getType();
        if (TextUtils.isEmpty(data.getAttachment())){
            return false;
        }
        try {
            List<AttachmentBean> attachmentBeans = gson.fromJson(data.getAttachment(), type);
            if (attachmentBeans != null && attachmentBeans.size() != 0) {
                for (int i = 0; i < attachmentBeans.size(); i++) {
                    if (FileTypeUtils.isDocumentFile(attachmentBeans.get(i).getFileType())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure answers false, matching the null from findFirstDocumentAttachment.
            return false;
        }

        return false;
    }



    /**
     * Returns a new list, never null, holding every image entry in array order; empty, null or
     * malformed JSON gives an empty list.
     */
    public List<AttachmentBean> getImageAttachments() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AttachmentBean>>() {
        }.getType();
        List<AttachmentBean> typeAttachmentBeans = new ArrayList<>();
        if (TextUtils.isEmpty(data.getAttachment())){
            return typeAttachmentBeans;
        }
        try {
            List<AttachmentBean> attachmentBeans = gson.fromJson(data.getAttachment(), type);
            if (attachmentBeans == null || attachmentBeans.size() == 0) {
                return typeAttachmentBeans;
            }
            for (int i = 0; i < attachmentBeans.size(); i++) {
                // The type match is case-sensitive through FileTypeUtils, so e.g. "JPG" is left
                // out.
                if (FileTypeUtils.isImageFile(attachmentBeans.get(i).getFileType())) {
                    typeAttachmentBeans.add(attachmentBeans.get(i));
                }
            }
            return typeAttachmentBeans;
        } catch (Exception e) {
            return typeAttachmentBeans;
        }


    }

}
