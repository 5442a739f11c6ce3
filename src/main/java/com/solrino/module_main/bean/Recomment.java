/*
 * Models one recommended resource as strings and derives its list row type from the format mark
 * each time getItemType runs. The seven Type constants are the non-zero values that method can
 * return, and 0 covers any other mark. MultiItemListAdapter pairs each of these values, including
 * 0, with a layout, so the mark alone decides how a row is drawn.
 */
package com.solrino.module_main.bean;

import shared.core.widget.entity.MultiItem;

public class Recomment implements MultiItem {

    /**
     * Values 1 to 7 are also the keys the adapter registers layouts under, so changing one here
     * changes which layout a mark gets.
     */
    public static final int Type_ACTIVITY=1;
    public static final int Type_SPECIAL=2;
    public static final int Type_Docs=3;
    public static final int Type_Electric=4;
    public static final int Type_Mp4=5;
    public static final int Type_JPG=6;
    public static final int Type_PPT=7;

    public String  RCreatedate;
    public String  RDesc;
    public String  RFormatMark;  //资源类型标识
    public String  RPublisher;
    public String  RTitle;
    public String  RTypecodeName;  //资源来源标识
    /**
     * Stored as a String, so it is shown as given rather than as a formatted number.
     */
    public String  downNumber; //使用人数
    public String  typeIcon;
    public String  typeTitle;
    /**
     * A String passed to Glide's load by the adapter's four media row types.
     */
    public String  imagePic;


    public String getDownNumber() {
        return downNumber;
    }

    public String getImagePic() {
        return imagePic;
    }

    @Override
    public int getItemType() {
        // Matching is exact and case-sensitive, so "DOCX", "pdf" or an absent mark falls through
        // to 0. Changing the mark changes the row's layout the next time the list
        // asks for the type.
        if ("activity".equals(getRFormatMark())){
            return  Type_ACTIVITY;
        }else if ("special".equals(getRFormatMark())){
            return Type_SPECIAL;
        }else if ("docx".equals(getRFormatMark())){
            return Type_Docs;
        }else if ("dzjc".equals(getRFormatMark())){
            return Type_Electric;
        }else if ("mp4".equals(getRFormatMark())){
            // For example, a mark of "mp4" fails the first four checks and returns 5.
            return Type_Mp4;
        }else if ("jpg".equals(getRFormatMark())){
            return Type_JPG;
        }else if ("ppt".equals(getRFormatMark())){
            return Type_PPT;
        }
        else {
            // Calling equals on each literal rather than on the mark keeps a null mark from
            // throwing.
            return 0;
        }
    }

    public String getRCreatedate() {
        return RCreatedate;
    }

    public String getRDesc() {
        return RDesc;
    }

    public String getRFormatMark() {
        return RFormatMark;
    }

    public String getRPublisher() {
        return RPublisher;
    }

    public String getRTitle() {
        return RTitle;
    }

    public String getRTypecodeName() {
        return RTypecodeName;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setDownNumber(String downNumber) {
        this.downNumber = downNumber;
    }

    public void setImagePic(String imagePic) {
        this.imagePic = imagePic;
    }

    public void setRCreatedate(String RCreatedate) {
        this.RCreatedate = RCreatedate;
    }

    public void setRDesc(String RDesc) {
        this.RDesc = RDesc;
    }

    /**
     * Setting the mark is the only way to change the row type, as no type field is stored.
     */
    public void setRFormatMark(String RFormatMark) {
        this.RFormatMark = RFormatMark;
    }

    public void setRPublisher(String RPublisher) {
        this.RPublisher = RPublisher;
    }

    public void setRTitle(String RTitle) {
        this.RTitle = RTitle;
    }

    public void setRTypecodeName(String RTypecodeName) {
        this.RTypecodeName = RTypecodeName;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * A static accessor that returns the constant 4.
     */
    public static int getType_Electric() {
        return Type_Electric;
    }

}
