/*
 * Holds a reply made of a code, a message and a list of AreaDataBean entries, each describing one
 * area by code, id, names, an fid value and a status of open type. Both classes are Serializable,
 * so a whole list of areas can go through Java serialization as long as every element's fields are
 * serializable.
 */
package com.valrivel.lib_base.bean;

import java.io.Serializable;
import java.util.List;

public class SelectArea implements Serializable{

    public String code;
    public String message;
    public List<AreaDataBean> data;

    /**
     * Returns the field named data. The accessor name and the field name differ, so anything that
     * works by field name sees data, not areaDataBeans.
     */
    public List<AreaDataBean> getAreaDataBeans() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setAreaDataBeans(List<AreaDataBean> areaDataBeans) {
        this.data = areaDataBeans;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AreaDataBean implements Serializable{
        /**
         * areaCode : 100000000000
         * fid :
         * areaname : 全国
         * areaId : 1
         * regOpStatus : null
         * fullname : 全国
         */

        public String areaCode;
        public String fid;
        public String areaname;
        public String areaId;
        /**
         * Declared as Object, so it can hold any value or null. Java serialization of an entry
         * succeeds only when this holds null or a Serializable object.
         */
        public Object regOpStatus;
        public String fullname;


        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getFid() {
            return fid;
        }

        public String getFullname() {
            return fullname;
        }

        public Object getRegOpStatus() {
            return regOpStatus;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setRegOpStatus(Object regOpStatus) {
            this.regOpStatus = regOpStatus;
        }

    }
}
