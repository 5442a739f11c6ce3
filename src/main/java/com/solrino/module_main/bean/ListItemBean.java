/*
 * Pairs a row type with the row's raw JSON text for a multi-type list.
 */
package com.solrino.module_main.bean;

import shared.core.widget.entity.MultiItem;

public class ListItemBean implements MultiItem {

    /**
     * The values run from 1 to 3; type defaults to 0 and is set with setType but read back through
     * getItemType.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int IMG_TEXT = 3;

    public int type;
    public String jsonData;

    public String getJsonData() {
        return jsonData;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setType(int type) {
        this.type = type;
    }

}
