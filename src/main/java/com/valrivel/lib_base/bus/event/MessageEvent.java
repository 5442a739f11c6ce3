/*
 * Bus event carrying one integer message type, set and read through plain accessors.
 */
package com.valrivel.lib_base.bus.event;

/**
 * 消息总线事件
 */
public class MessageEvent implements BaseEvent {

    public int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int type) {
        this.messageType = type;
    }

}
