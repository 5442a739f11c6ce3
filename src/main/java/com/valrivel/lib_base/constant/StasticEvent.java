/*
 * Holds string keys for the app's custom events, one constant per user action, each with a short
 * note beside it. Each value is the constant name with its Event_ prefix replaced by e_ and the
 * rest lowercased, as Event_Copy_Wx gives "e_copy_wx". The values are all distinct, so each key
 * stands for exactly one action.
 */
package com.valrivel.lib_base.constant;

/**
 * 自定义事件
 */
public class StasticEvent {
    /**
     * Values are plain strings, so the compiler will not catch a mistyped key. New constants
     * should follow the same Event_ to e_ naming and stay distinct from the existing ones.
     */
    public static final String Event_Copy_Wx = "e_copy_wx";                       // 复制微信号码
    public static final String Event_Join_Class = "e_join_class";                   //切换课程---加入班级
    public static final String Event_Class_Manage = "e_class_manage";              //切换课程---班级管理
    public static final String Event_My_Ubi = "e_my_ubi";                          //切换课程---我的优币
    public static final String Event_My_School = "e_my_school";                    //切换课程---我的学校
    public static final String Event_Switch_Child = "e_switch_child";              //切换孩子
    public static final String Event_Open_Notify = "e_open_notify";                //打开提醒
    public static final String Event_Open_Msg_Notify = "e_open_msg_notify";        //打开新消息通知
    public static final String Event_Send_Notify = "e_send_notify";                //直接发公告
    public static final String Event_Set_Eye_Remind = "e_set_eye_remind";          //护眼提醒设置
    public static final String Event_Card_Manage = "e_card_manage";                //电子卡设置
    public static final String Event_Cloud_Disk = "e_cloud_disk";                  //云盘
    public static final String Event_Open_Ecard = "e_open_ecard";                  //开通电子卡
    public static final String Event_Bind_Wx = "e_bind_wx";                        //绑定微信
    public static final String Event_App_Package = "e_app_package";                //应用安装包
    public static final String Event_Feedback = "e_feedback";                       //意见反馈
    public static final String Event_Clear_Cache = "e_clear_cache";                //清理缓存
    public static final String Event_Version_Update = "e_version_update";          //版本更新
    public static final String Event_Invite = "e_invite";                          //邀请朋友
    public static final String Event_Open_Score = "e_open_score";                  //给个好评
    public static final String Event_Open_Ring = "e_open_ring";                    //提示音下载
    public static final String Event_Open_Shake = "e_open_shake";                  //提示发送震动
    public static final String Event_Open_Msg_Remind = "e_open_msg_remind";        //公告短信提示
    public static final String Event_Open_Mobile_Network_Video = "e_open_mobile_network_video";    //非Wi-Fi下播放视频
    public static final String Event_Contact_Single_Chat = "e_contact_single_chat";      //通讯录单聊
    public static final String Event_Contact_Call = "e_contact_call";                    //通讯录语音
    public static final String Event_Contact_Search = "e_contact_search";                //通讯录搜索
    public static final String Event_Login_First = "e_login_first";                //首登

}
