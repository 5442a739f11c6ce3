/*
 * Plain data holder for one option with a type code, value, key and label. The fields are public
 * and also have getters and setters. The two-argument constructor fills only type and label,
 * leaving value and key null.
 */
package d.z.g.n.d.option;

public class OptionItem {
    public int type;

    public String value;

    public String key;

    public String label;

    public OptionItem() {
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public OptionItem(int type, String label) {
        this.type = type;
        this.label = label;
    }
}
