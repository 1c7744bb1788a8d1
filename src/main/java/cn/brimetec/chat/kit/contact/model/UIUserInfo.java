package cn.brimetec.chat.kit.contact.model;

import cn.wildfirechat.model.UserInfo;

/**
 * A user in a list: its index category (the name's first letter A-Z, else "#") and whether it is
 * picked.
 */
public class UIUserInfo {
    private final UserInfo userInfo;
    private final String category;
    private boolean checked;

    public UIUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        char first = userInfo.displayName == null || userInfo.displayName.isEmpty() ? '#' : Character.toUpperCase(userInfo.displayName.charAt(0));
        this.category = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getCategory() {
        return category;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
