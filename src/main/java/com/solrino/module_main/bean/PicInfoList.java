/*
 * Holds a single picture string, abbrevpic, with a getter and setter.
 */
package com.solrino.module_main.bean;

public class PicInfoList {

    public String abbrevpic;

    public String getAbbrevpic() {
        return abbrevpic;
    }

    public void setAbbrevpic(String abbrevpic) {
        this.abbrevpic = abbrevpic;
    }
}
