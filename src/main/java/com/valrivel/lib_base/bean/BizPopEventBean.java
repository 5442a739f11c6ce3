/*
 * Plain holder for one pop-up template, filled field by field and read only through getters.
 * Nothing here validates the values or gives them defaults, so any field may be null.
 */
package com.valrivel.lib_base.bean;

/**
 * 业务弹窗模板，作为 JSON 在 LiveBus "lb_key_bizpop" 上传递
 */
public class BizPopEventBean {
    public String templatePic;
    public String templateTitle;
    /** "1" 图片弹窗，其他为文字弹窗 */
    public String templateType;
    public String templateContent;
    public String templateBtnText;
    /**
     * Color kept as text exactly as sent; it is not parsed here.
     */
    public String templateBtnColor;
    /** 按钮打开的网页 */
    public String httpUrl;

    public String getTemplatePic() {
        return templatePic;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTemplateBtnText() {
        return templateBtnText;
    }

    public String getTemplateBtnColor() {
        return templateBtnColor;
    }

    public String getHttpUrl() {
        return httpUrl;
    }
}
