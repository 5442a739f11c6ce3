/*
 * Classifies message type codes, passed as decimal strings, against the Type constants.
 */
package com.valrivel.lib_base.config;

/**
 * 用于定义消息类型。
 */
public class MessageType {

  public static final boolean isCommonMessage(String messageType) {
    // Integer.valueOf throws NumberFormatException on null, empty or non-numeric input. For
    // example, "9" (single chat) is not common, while "2" (homework) is.
    final int message = Integer.valueOf(messageType);
    // Anything other than 9 and 13 counts as common, including codes with no constant, such as 99.
    return (Type.SINGLE_CHAT != message) && (Type.USERCENTER != message);
  }

  public static final boolean isUserInfoChanged(String messageType) {
    return Type.USERCENTER == Integer.valueOf(messageType);
  }

  public static final boolean isSingleChat(String messageType) {
    return Type.SINGLE_CHAT == Integer.valueOf(messageType);
  }

  /**
   * 定义消息类型
   * 1:公告 2:作业 3:荐课 4:成绩 5:指导 6:系统 7:考勤 8:请假 9:单聊 11：消息盒子 12:创班审核 13:用户资料修改
   */
  public @interface Type {
    int NOTIFY = 1;
    int HOMEWORK = 2;
    int RECOMMEND = 3;
    int SCORE = 4;
    int GUIDE = 5;
    int SYSTEM = 6;
    int ATTENDANCE = 7;
    int LEAVE = 8;
    int SINGLE_CHAT = 9;
    int PERFORMANCE = 10;
    int MESSAGE = 11;
    int CLASSVERIFY = 12;
    int USERCENTER = 13;
  }
}
