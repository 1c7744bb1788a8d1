package cn.brimetec.chat.kit.contact.model;

/**
 * One claim of a group red packet: who took it, how much (two-decimal text) and when (epoch ms).
 */
public class SplitItem {
    public String displayName;
    public String money;
    public String portrait;
    public long createTime;

    public SplitItem(String splitUserId, String displayName, String money, String portrait, long createTime) {
        this.displayName = displayName;
        this.money = money;
        this.portrait = portrait;
        this.createTime = createTime;
    }
}
