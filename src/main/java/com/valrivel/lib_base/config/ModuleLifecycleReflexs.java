/*
 * Lists module names to initialize; as declared, the array is empty.
 */
package com.valrivel.lib_base.config;

/**
 * 该类列出需要初始化的各个组件module
*/
public class ModuleLifecycleReflexs {
    public static final String[] initModuleNames = new String[]{};
}
