/*
 * Carries one row of a multi-type list as a type code plus the row's data as unparsed JSON text.
 */
package com.solrino.module_main.bean;

import shared.core.widget.entity.MultiItem;

public class RVListItemBean implements MultiItem {

    /**
     * The types run from 1 to 7; itemType defaults to 0, which matches none of them, so
     * setItemType must be called.
     */
    public static final int Banner=1;
    public static final int MenuHorizatial=2;
    public static final int ShoukeBao=3;

    public static final int RecomentResource_Type1=4;
    public static final int RecomentResource_Type2=5;
    public static final int RecomentResource_Type3=6;
    public static final int RecomentResource_Type4=7;



    public int itemType;
    //这里使用Json字符串保存Data数据不解析为数据类型，直接使用json。如果需要数据，直接解析
    public String dataJsonString;

    public String getDataJsonString() {
        return dataJsonString;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataJsonString(String dataJsonString) {
        this.dataJsonString = dataJsonString;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
