package com.valrivel.lib_base.bus.event;

import d.o.a.c.c_2;

/**
 * 基础事件
 */
public interface BaseEvent extends c_2 {

}
