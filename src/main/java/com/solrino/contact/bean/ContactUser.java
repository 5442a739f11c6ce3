/*
 * A user record that can be sorted, compared and identified. compareTo puts users whose pinyin
 * starts with a letter first, equals and hashCode look at pinyin alone, and getIdentity returns
 * username. Identity and equality therefore rest on different fields. parentOrgUserList holds
 * further ContactUser objects, so users can nest.
 */
package com.solrino.contact.bean;

import android.text.TextUtils;

import common.core.model.base.Identifiable;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUser implements Comparable<ContactUser>, Identifiable {
    public String phone;
    public String realName;
    public String headshipCode;
    public String headshipName;
    public String userType;
    public String userTypeName;

    public String pinyin;
    public String quanpin;
    public String username;


    /**
     * Users can nest, since a user may carry a list of other ContactUser objects; the list is null
     * unless set.
     */
    public List<ContactUser> parentOrgUserList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check is exact, so a subclass instance never equals a ContactUser.
        if (o == null || ContactUser.class!= o.getClass()) return false;

        ContactUser that = (ContactUser) o;
        // Only pinyin is compared (as hashCode does), ignoring case. getPinyin is dereferenced here, so
        // a null pinyin on this object throws NullPointerException.
        return getPinyin().compareToIgnoreCase(that.getPinyin()) == 0;
    }

    /**
     * The account name identifies a user, e.g. for the person picker's selection.
     */
    @Override
    public Object getIdentity() {
        return username;
    }

    public String getHeadshipCode() {
        return headshipCode;
    }

    public String getHeadshipName() {
        return headshipName;
    }

    public List<ContactUser> getParentOrgUserList() {
        return parentOrgUserList;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getQuanpin() {
        return quanpin;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        // The hash covers pinyin alone; Objects.hash accepts a null pinyin without throwing.
        return Objects.hash(pinyin);
    }

    public void setHeadshipCode(String headshipCode) {
        this.headshipCode = headshipCode;
    }

    public void setHeadshipName(String headshipName) {
        this.headshipName = headshipName;
    }

    public void setParentOrgUserList(List<ContactUser> parentOrgUserList) {
        this.parentOrgUserList = parentOrgUserList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * An empty or null pinyin sorts after everything else. This object's check runs first, so two
     * empty values give 1, not 0.
     */
    @Override
    public int compareTo(ContactUser u) {
        if(TextUtils.isEmpty(getPinyin())){
            return 1;
        }
        if(TextUtils.isEmpty(u.getPinyin())){
            return -1;
        }
        // Only the first character decides whether the names compare by text. For example, "zhang"
        // against "#li" gives -1, because 'z' matches and '#' does not. "li" against "Wang"
        // compares ignoring case and gives a negative value.
        String preFix = getPinyin().substring(0,1);
        String nextFix = u.getPinyin().substring(0,1);
        // matches() needs the whole one-character prefix to be an ASCII letter, so digits, symbols
        // and Chinese characters all fail.
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher preMath = pattern.matcher(preFix);
        Matcher nexMath = pattern.matcher(nextFix);
        if(preMath.matches() && nexMath.matches()){
            return getPinyin().compareToIgnoreCase(u.getPinyin());
        }else if(preMath.matches()){
            return -1;
        }else{
            return 1;
        }
    }
}
