package com.valrivel.lib_base.constant;

/**
 *
 * web地址
 */

public interface WebUri {

    /***************课管URL***************/
    /**学校二维码***/
    String URL_SCHOOL_QRCODE = "vcom-area://portal_url/ucsui/usercentermobile/mySchool/mySchoolQr";

    /**邀请二维码***/
    String URL_INVITE = "vcom-area://portal_url/ucsui/usercentermobile/myClassManagement/myClass/myClassQr";

    /**优办主页***/
    String URL_UBER_MAIN = "vcom-area://portal_url/ub_mobile_ui/";

    /********************************家长***********************************/

    interface PARENT{
        // 忘记密码url
        String URL_FORGET_PASSWORD = "vcom-center://center_url/ucsui/usercentermobilecn/changeMPNumps";
        // 故事名句
        String URL_HOME_PAGE = "vcom-area://portal_url/nrmsui/resourceapl/student";
        // 完善信息
        String URL_PERFECT_USER_INFO = "vcom-area://portal_url/ucsui/usercentermobile/parentManagement/parentJoinClass/parentJoinClass";
        // 注册url
        String URL_PHONE_REGISTER = "vcom-center://center_url/ucsui/usercentermobilecn/parentManagement/studentParentRegistration";
        // 绑定微信
        String URL_WECHAT_BIND = "vcom-center://center_url/ucsui/usercentermobilecn/weChatBind/parent?accessTokenWeixin=%1$s&openIdWeixin=%2$s";
        // 更换手机号码
        String URL_USER_CHANGE_PHONE = "vcom-area://portal_url/ucsui/usercentermobile/parentManagement/bindPhone";
        // 家长个人信息
        String URL_USER_INFO_PARENT = "vcom-area://portal_url/ucsui/usercentermobile/myInfo/parent";
        // 学生个人信息
        String URL_USER_INFO_STUDENT = "vcom-area://portal_url/ucsui/usercentermobile/myInfo/student";
        // 家长个人隐私协议
        String URL_USER_PRIVATE_PROTOCOL = "/A01/protect/new/jfpravite.html";
        // 家长用户服务协议
        String URL_USER_SERVICE_PROTOCOL = "/A01/protect/new/jfservice.html";
        // 通讯录ESC 号码联系人
        String URL_ESCARD_CONTRACT = "vcom-area://portal_url/ucsui/usercentermobile/parentManagement/contacts/parentContacts";
        // 电子卡 手机号码
        String URL_ESCARD_PHONE = "vcom-area://portal_url/csui/usercentermobile/studentCardManagement/modules/studentbindPhone";
        // 通讯录ESC SOS号码
        String URL_ESCARD_SOS = "vcom-area://portal_url/ucsui/usercentermobile/parentManagement/sos/parentSOS";
        // 作业板块home
        String URL_HOMEWORK_MAIN = "vcom-area://portal_url/sui/tqms/student_mobile_home/v1";
    }

    /********************************老师***********************************/
    interface TEACHER{
        // 忘记密码url
        String URL_FORGET_PASSWORD = "vcom-center://center_url/ucsui/usercentermobilecn/changeMPNum";
        // 体验作业
        String URL_HOME_PAGE = "vcom-area://portal_url/sui/nrms/teacher_mobile_home";
        // 完善信息
        String URL_PERFECT_USER_INFO = "vcom-area://portal_url/ucsui/usercentermobile/teacherManagement/teacherJoinClass/teacherJoinClass";
        // 注册url
        String URL_PHONE_REGISTER = "vcom-center://center_url/ucsui/usercentermobilecn/teacherManagement/teacherRegistration";
        // 绑定微信
        String URL_WECHAT_BIND = "vcom-center://center_url/ucsui/usercentermobilecn/weChatBind/teacher?accessTokenWeixin=%1$s&openIdWeixin=%2$s";
        // 更换手机号码
        String URL_USER_CHANGE_PHONE = "vcom-area://portal_url/ucsui/usercentermobile/teacherManagement/bindPhoneT";
        // 老师个人信息
        String URL_USER_INFO_TEACHER = "vcom-area://portal_url/ucsui/usercentermobile/myInfo/teacher";
        // 老师个人隐私协议
        String URL_USER_PRIVATE_PROTOCOL = "/A01/protect/new/pravite.html";
        // 老师用户服务协议
        String URL_USER_SERVICE_PROTOCOL = "/A01/protect/new/service.html";
        // 首页--成就拓展
        String URL_HOME_LITERACY_DEVELOP = "vcom-area://portal_url/nrmsui/resourceapl/mobile/attainmentExpand";
        // 作业板块home
        String URL_HOMEWORK_MAIN = "vcom-area://portal_url/sui/tqms/teacher_mobile_home/v1";
    }

    /********************************通用***********************************/
    // 隐私策略
    String URL_USER_PRIVACY_CONTENT = "http://cms.school-portal.example/A01/A01043/A01043015/list.json";
    // ESC 家长学习卡 帮助信息
    String URL_ES_CARD_HELP = "vcom-area://portal_url/ucsui/usercentermobile/studentCardManagement/modules/studentElectronHelp";
    // 学习卡管理 帮助信息
    String URL_STUDY_CARD_HELP = "vcom-area://portal_url/ucsui/usercentermobile/studentCardManagement/modules/studentHelp";
    // 帮助在线
    String URL_UXIN_HELP_ONLINE = "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";
    // 注销账号
    String URL_USER_ACCOUNT_CANCEL = "vcom-area://portal_url/ucsui/usercentermobile/cancelAccount";
    // 修改密码
    String URL_USER_CHANGE_PWD = "vcom-area://portal_url/ucsui/usercentermobile/changePafterL";
}
