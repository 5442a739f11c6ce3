/*
 * Names of the extras passed between notify screens; openReceiverList sends the message id and
 * receiver count under two of them.
 */
package app.notify.constant;

public class PublishKeys {

    public final static String refreshUpdateKey = "publish_refresh_update";

    public final static String receiverMsgIdKey = "publish_receiver_msg_id";

    public final static String receiverTypeKey = "publish_receiver_type";

    public final static String receiverNumKey = "publish_receiver_num";
}
