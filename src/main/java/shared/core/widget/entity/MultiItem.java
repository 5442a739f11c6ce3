/*
 * Lets a multi-layout list choose a layout per item.
 */
package shared.core.widget.entity;

/**
 * 多布局列表的一项：getItemType 决定所用的布局
 */
public interface MultiItem {
    int getItemType();
}
