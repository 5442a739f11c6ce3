package com.valrivel.lib_base.bus.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 基础事件
 */
public interface BaseEvent extends LiveEvent {

}
