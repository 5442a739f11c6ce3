/*
 * Holds a class a share can be sent to (grade name and class number) plus its checked flag in a
 * list.
 */
package lib.player.common.model;

/**
 * 可发送到的班级（年级名、班号）与是否勾选
 */
public class ShareClassItem {
    private String gradeName;
    private String classNumber;
    /**
     * Starts false and changes only through setChecked; the grade and class fields have no setters
     * here.
     */
    private boolean checked;

    public String getGradeName() {
        return gradeName;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
