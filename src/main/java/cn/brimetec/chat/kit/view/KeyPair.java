/*
 * Mutable pair of an Integer key code and its text label, used while reordering keys so each label
 * stays with its code.
 */
package cn.brimetec.chat.kit.view;

public class KeyPair {
    private Integer code;
    private String label;

    public KeyPair(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
