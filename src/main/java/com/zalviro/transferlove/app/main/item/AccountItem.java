/*
 * Holds one account record as mutable boxed fields that callers read and replace through getters
 * and setters, with no values computed or checked. The constructor fills all nine fields and
 * autoboxes its primitive balance and updateTime, so those two start non-null, but every setter
 * takes a boxed value and can store null.
 */
package com.zalviro.transferlove.app.main.item;

public class AccountItem {

    private Integer id;
    private String name;
    private String mobile;
    private String tag;
    private String account;
    private Double balance;
    private Long updateTime;
    private String icon;
    private String desc;

    /**
     * Arguments run id, name, mobile, account, balance, updateTime, tag, icon, desc, which is not
     * the field order, so positional callers must follow this list.
     */
    public AccountItem(Integer id,
    String name,
    String mobile,
    String account,
    double balance,
    long updateTime,
    String tag,
    String icon,
    String desc
    ) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.account = account;
            this.balance = balance;
            this.updateTime = updateTime;
            this.tag = tag;
            this.icon = icon;
            this.desc = desc;

    }

    public Long getUpdateTime(){
        return this.updateTime;
    }

    public String getIcon(){
        return this.icon;
    }

    public String getName(){
        return this.name;
    }

    public Integer getId(){
        return this.id;
    }

    /**
     * Returns the boxed value; unboxing it into a double throws NullPointerException after
     * setBalance(null).
     */
    public Double getBalance(){
        return this.balance;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getTag() {
        return this.tag;
    }

    public String getAccount() {
        return this.account;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setUpdateTime(Long updateTime){
        this.updateTime = updateTime;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
