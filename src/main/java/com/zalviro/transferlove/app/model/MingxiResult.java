/*
 * Holds one balance-change entry: an amount, the balance before and after, a source code, a serial
 * string, a time and a remark. The constructor sets all nine fields, and the setters replace them
 * one by one.
 */
package com.zalviro.transferlove.app.model;

public class MingxiResult {

    private int id;
    private String userId;
    /**
     * An int code; any value is stored unchecked.
     */
    private int source;
    /**
     * The class does not check that nowBalance equals beforeBalance plus or minus money, and
     * setting one of the three leaves the others unchanged.
     */
    private double money;
    private double nowBalance;
    private double beforeBalance;
    private String sn;
    private long createTime;
    private String remark;


    /**
     * Arguments run id, userId, source, money, nowBalance, beforeBalance, sn, createTime, remark,
     * so nowBalance comes before beforeBalance; swapping them compiles silently because both are
     * doubles.
     */
    public MingxiResult(int id,
    String userId,
    int source,
    double money,
    double nowBalance,
    double beforeBalance,
    String sn,
    long createTime,
    String remark
    ){
        this.id = id;
        this.userId = userId;
        this.source = source;
        this.money = money;
        this.nowBalance = nowBalance;
        this.beforeBalance = beforeBalance;
        this.sn = sn;
        this.createTime = createTime;
        this.remark = remark;
    }


    public double getBeforeBalance() {
        return beforeBalance;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public double getNowBalance() {
        return nowBalance;
    }

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public int getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeforeBalance(double beforeBalance) {
        this.beforeBalance = beforeBalance;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNowBalance(double nowBalance) {
        this.nowBalance = nowBalance;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
