/*
 * Carries four strings (title, permissions, content, action) that can be sent through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is
 * the hook the platform uses to rebuild instances from a Parcel.
 */
package com.solrino.module_me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionGuideEntity implements Parcelable {
    public String title;
    public String permissions;
    public String content ;
    public String action ;

    /**
     * No-argument constructor for callers that fill the fields through setters or direct
     * assignment.
     */
    public PermissionGuideEntity(){}

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is title, permissions, content, action, and it must match the reads in the
     * Parcel constructor. Reordering either side compiles but silently moves values into the wrong
     * fields. Parcel writes a null string as null and reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.permissions);
        dest.writeString(this.content);
        dest.writeString(this.action);
    }

    public PermissionGuideEntity(Parcel in) {
        this.title = in.readString();
        this.permissions = in.readString();
        this.content = in.readString();
        this.action = in.readString();
    }

    /**
     * The platform requires this static field to be named CREATOR. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Parcelable.Creator<PermissionGuideEntity> CREATOR = new Parcelable.Creator<PermissionGuideEntity>() {
        @Override
        public PermissionGuideEntity createFromParcel(Parcel source) {
            return new PermissionGuideEntity(source);
        }

        @Override
        public PermissionGuideEntity[] newArray(int size) {
            return new PermissionGuideEntity[size];
        }
    };
}
