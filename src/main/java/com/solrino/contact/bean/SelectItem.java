package com.solrino.contact.bean;

import shared.core.widget.entity.MultiItem;
import common.core.model.base.Identifiable;

import java.util.Objects;

/**
 * Wraps any value as one row of a selectable list. Two items are equal only when both values are
 * Identifiable and have the same identity.
 */
public class SelectItem<T> implements MultiItem, Comparable<SelectItem>{
    public static final int Type_Contact = 2;
    public static final int Type_Org = 1;
    /**
     * 0 or Type_Org is an organization; any other value is treated as a contact.
     */
    public int itemType; ///0 为Org，其他为联系人用户
    public T value;
    public boolean isExpanded;

    public boolean visiable = false; ///是否显示

    /**
     * -1 means unset. Other values are stored only through setCheckState.
     */
    public int checkState = -1; ///-1为默认状态

    public SelectItem(int type, T value) {
        this.itemType = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SelectItem.class!= o.getClass()) return false;
        SelectItem<T> that = (SelectItem<T>) o;
        if(getValue() instanceof Identifiable && that.getValue() instanceof Identifiable){
            return ((Identifiable) getValue()).getIdentity().equals(((Identifiable) that.getValue()).getIdentity());
        }
        return false;
    }

    public int getCheckState() {
        return checkState;
    }

    @Override
    public int getItemType() {
        // 0 and Type_Org map to Type_Org. Every other value maps to Type_Contact, e.g. 5 gives 2.
        if(itemType==0 || itemType==Type_Org){
            return Type_Org;
        }else{
            return Type_Contact;
        }
    }

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    @Override
    public int compareTo(SelectItem o) {
        // Equal identities give 0, as Comparable requires, and other identities order by their
        // text; items without one are otherwise unordered (1).
        if(getValue() instanceof Identifiable && o.getValue() instanceof Identifiable){
            if(((Identifiable) getValue()).getIdentity().equals(((Identifiable) o.getValue()).getIdentity())) {
                return 0;
            }
            return String.valueOf(((Identifiable) getValue()).getIdentity()).compareTo(String.valueOf(((Identifiable) o.getValue()).getIdentity()));
        }
        return 1;
    }
}
