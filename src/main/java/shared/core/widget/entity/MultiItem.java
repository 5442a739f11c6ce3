package shared.core.widget.entity;

/**
 * 多类型列表的一项：getItemType 选择该项的布局
 */
public interface MultiItem {
    int getItemType();
}
