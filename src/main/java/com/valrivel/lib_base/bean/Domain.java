/*
 * Stores one area's settings: ids, names and codes for the area, plus a set of String fields
 * ending in _url. Every getter but one hands back its field unchanged; getEscard_url alone
 * substitutes api_url when escard_url is null or empty. Because the fields are public, code that
 * reads escard_url directly skips that fallback, so read it through the getter. The class is
 * Serializable with a fixed serialVersionUID, so saved instances stay readable while that number
 * is unchanged.
 */
package com.valrivel.lib_base.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Domain implements Serializable{

    /**
     * Java serialization compares this number when reading a stored instance. Changing it makes
     * instances written earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    public String areaId;
    public String areaCode;
    /**
     * Besides its own getter, this value is what getEscard_url returns whenever escard_url is null
     * or empty, so changing it also changes the e-card host callers see in that case.
     */
    public String api_url;
    public String hdxx_url;
    public String wk_url;
    public String portal_url;
    public String gl_url;
    public String download_url;
    public String pat_url;
    public String cms_url;
    public String upload_url;
    public String pls_url;
    public String tqms_url;
    public String oss_url;
    public String lcs_url;
    public String areaName;
    public String eng_url;
    /**
     * May be left null or empty. The getter then supplies api_url instead, while direct reads of
     * this field still see the null or empty value.
     */
    public String escard_url;
    /**
     * Kept apart from areaName; no method here copies one into the other.
     */
    public String selectedAreaName;
    public String loginAccount;
    public String code;
    public String tms_url;
    public String domainTime;
    public String sso_url;
    public String GPSCard_url;
    public String lp_url;

    public String getApi_url() {
        return api_url;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCms_url() {
        return cms_url;
    }

    public String getCode() {
        return code;
    }

    public String getDomainTime() {
        return domainTime;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getEng_url() {
        return eng_url;
    }

    // Falls back to the API host when no dedicated e-card host is configured
    public String getEscard_url() {
        // TextUtils.isEmpty is true only for null and for a zero-length string, so a value made of
        // spaces such as " " counts as set and is returned as is.
        if (TextUtils.isEmpty(escard_url)) {
            // For example, with escard_url null and api_url "A", the result is "A"; if api_url is
            // null too, null comes back.
            return api_url;
        }
        return escard_url;
    }

    public String getGPSCard_url() {
        return GPSCard_url;
    }

    public String getGl_url() {
        return gl_url;
    }

    public String getHdxx_url() {
        return hdxx_url;
    }

    public String getLcs_url() {
        return lcs_url;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getLp_url() {
        return lp_url;
    }

    public String getOss_url() {
        return oss_url;
    }

    public String getPat_url() {
        return pat_url;
    }

    public String getPls_url() {
        return pls_url;
    }

    public String getPortal_url() {
        return portal_url;
    }

    public String getSelectedAreaName() {
        return selectedAreaName;
    }

    public String getSso_url() {
        return sso_url;
    }

    public String getTms_url() {
        return tms_url;
    }

    public String getTqms_url() {
        return tqms_url;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public String getWk_url() {
        return wk_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCms_url(String cms_url) {
        this.cms_url = cms_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDomainTime(String domainTime) {
        this.domainTime = domainTime;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setEng_url(String eng_url) {
        this.eng_url = eng_url;
    }

    /**
     * Stores the value as given. Setting null or "" switches getEscard_url back to returning
     * api_url.
     */
    public void setEscard_url(String escard_url) {
        this.escard_url = escard_url;
    }

    public void setGPSCard_url(String GPSCard_url) {
        this.GPSCard_url = GPSCard_url;
    }

    public void setGl_url(String gl_url) {
        this.gl_url = gl_url;
    }

    public void setHdxx_url(String hdxx_url) {
        this.hdxx_url = hdxx_url;
    }

    public void setLcs_url(String lcs_url) {
        this.lcs_url = lcs_url;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLp_url(String lp_url) {
        this.lp_url = lp_url;
    }

    public void setOss_url(String oss_url) {
        this.oss_url = oss_url;
    }

    public void setPat_url(String pat_url) {
        this.pat_url = pat_url;
    }

    public void setPls_url(String pls_url) {
        this.pls_url = pls_url;
    }

    public void setPortal_url(String portal_url) {
        this.portal_url = portal_url;
    }

    public void setSelectedAreaName(String selectedAreaName) {
        this.selectedAreaName = selectedAreaName;
    }

    public void setSso_url(String sso_url) {
        this.sso_url = sso_url;
    }

    public void setTms_url(String tms_url) {
        this.tms_url = tms_url;
    }

    public void setTqms_url(String tqms_url) {
        this.tqms_url = tqms_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public void setWk_url(String wk_url) {
        this.wk_url = wk_url;
    }
}
