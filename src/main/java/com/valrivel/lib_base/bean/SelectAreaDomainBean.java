/*
 * Wraps a reply of code, message and one DataBean that names an entry by id and name, flags it
 * with isMaster and carries its Domain settings.
 */
package com.valrivel.lib_base.bean;

public class SelectAreaDomainBean {

    public String code;
    public String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public String id;
        public String name;
        /**
         * A single Domain, not a list. Reading its e-card host through
         * getDomains().getEscard_url() applies the api_url fallback; reading the field does not.
         */
        public Domain domains;
        /**
         * A String, so any flag check must compare text with equals.
         */
        public String isMaster;

        public String getId() {
            return id;
        }

        public String getIsMaster() {
            return isMaster;
        }

        public Domain getDomains() {
            return domains;
        }

        public void setDomains(Domain domains) {
            this.domains = domains;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMaster(String isMaster) {
            this.isMaster = isMaster;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
