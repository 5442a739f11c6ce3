/*
 * Holds one response about a class hour: status strings, counts of linked and cited resources and
 * of sharing teachers, the class hour itself and a list of linked resources. The two nested types
 * are static, so they can be created without a Shoukebao instance, and none of the three
 * implements Serializable. All data sits in public fields with matching getters and setters, and
 * nothing here checks one value against another or derives one from another.
 */
package com.solrino.module_main.bean;

import java.util.List;

public class Shoukebao {

    /**
     * The int counts default to 0 when never set, so a 0 cannot tell an absent value from a real
     * zero.
     */
    public int citedLinkResCount;
    public ClassHour classHour;
    /**
     * linkResCount is kept apart from linkedResList; nothing makes it equal the list's size, so a
     * count of 5 may arrive with a list of any length, or with none.
     */
    public int linkResCount;
    public String msg;
    public String result;
    public int shareTeacherCount;
    /**
     * Null until set; callers that read it must handle null as well as an empty list.
     */
    public List<ResItemInfo> linkedResList;

    public int getCitedLinkResCount() {
        return citedLinkResCount;
    }

    public ClassHour getClassHour() {
        return classHour;
    }

    public int getLinkResCount() {
        return linkResCount;
    }

    public List<ResItemInfo> getLinkedResList() {
        return linkedResList;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public int getShareTeacherCount() {
        return shareTeacherCount;
    }

    public void setCitedLinkResCount(int citedLinkResCount) {
        this.citedLinkResCount = citedLinkResCount;
    }

    public void setClassHour(ClassHour classHour) {
        this.classHour = classHour;
    }

    public void setLinkResCount(int linkResCount) {
        this.linkResCount = linkResCount;
    }

    public void setLinkedResList(List<ResItemInfo> linkedResList) {
        this.linkedResList = linkedResList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShareTeacherCount(int shareTeacherCount) {
        this.shareTeacherCount = shareTeacherCount;
    }

    /**
     * Identifies the class hour by both id and ksId; both are plain strings with no link enforced
     * between them.
     */
    public static class ClassHour {

        public String id;
        public String ksId;
        public String name;
        /**
         * sortNum and sysType are ints, while type is a String beside them.
         */
        public int sortNum;
        public int sysType;
        public String type;
        public String userName;

        public String getId() {
            return id;
        }

        public String getKsId() {
            return ksId;
        }

        public String getName() {
            return name;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getSysType() {
            return sysType;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKsId(String ksId) {
            this.ksId = ksId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setSysType(int sysType) {
            this.sysType = sysType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * One linked resource; unlike Recomment's downNumber, its download count is an int.
     */
    public static class ResItemInfo{

        public String destDesc;
        public String destTitle;
        public int downloadNum;
        public String iconTitle;
        public String iconType;
        /**
         * uploadDate is a String, kept without parsing.
         */
        public String uploadDate;

        public String getDestDesc() {
            return destDesc;
        }

        public String getDestTitle() {
            return destTitle;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public String getIconType() {
            return iconType;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public void setDestDesc(String destDesc) {
            this.destDesc = destDesc;
        }

        public void setDestTitle(String destTitle) {
            this.destTitle = destTitle;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }
    }
}
