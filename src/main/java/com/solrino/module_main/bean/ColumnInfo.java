/*
 * Describes one column by id, name, path and style, all strings, which can be set through
 * constructors or setters.
 */
package com.solrino.module_main.bean;

public class ColumnInfo {

    /**
     * The fields are public, so direct writes bypass the setters but reach the same state.
     */
    public String id;
    public String columnsName;
    public String path;
    public String style;

    /**
     * Leaves every field null until it is set.
     */
    public ColumnInfo() {
    }

    /**
     * Leaves style null; use the four-argument constructor or setStyle to give one.
     */
    public ColumnInfo(String id, String columnsName, String path) {
        this.id = id;
        this.columnsName = columnsName;
        this.path = path;
    }

    public ColumnInfo(String id, String columnsName, String path, String style) {
        this.id = id;
        this.columnsName = columnsName;
        this.path = path;
        this.style = style;
    }

    public String getColumnsName() {
        return columnsName;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getStyle() {
        return style;
    }

    public void setColumnsName(String columnsName) {
        this.columnsName = columnsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
