/*
 * Holds one record with an amount, a fee, a paid amount, two times, a status and text fields. The
 * constructor sets all twelve fields, and setters replace them singly. WithdrawAdapter reads
 * status, chargeMoney, createTime and money from it to fill a list row.
 */
package com.zalviro.transferlove.app.model;

public class TixianlistResult {

    private int id;
    private String userId;
    private String sn;
    private double money;
    /**
     * No relation among money, chargeMoney and paidMoney is enforced here; each is stored exactly
     * as passed.
     */
    private double chargeMoney;
    private double paidMoney;
    /**
     * Epoch milliseconds, as WithdrawAdapter formats it through SimpleDateFormat; finishTime is a
     * String, so the two times need different handling.
     */
    private long createTime;
    private String finishTime;
    private String reason;
    /**
     * WithdrawAdapter labels -10, 1, 5 and 10, but the class accepts any int.
     */
    private int status;
    private String remark;
    private String address;



    /**
     * Twelve positional arguments, three of them adjacent doubles (money, chargeMoney, paidMoney),
     * so a swap compiles silently and shows wrong amounts.
     */
    public TixianlistResult(
            int id,
            String userId,
            String sn,
            double money,
            double chargeMoney,
            double paidMoney,
            long createTime,
            String finishTime,
            String reason,
            int status,
            String remark,
            String address
            ){
        this.id = id;
        this.userId = userId;
        this.sn = sn;
        this.money = money;
        this.chargeMoney = chargeMoney;
        this.paidMoney = paidMoney;
        this.createTime = createTime;
        this.finishTime = finishTime;
        this.reason = reason;
        this.status = status;
        this.remark = remark;
        this.address = address;
    }

    public String getAddress(){
        return this.address;
    }

    public double getChargeMoney(){
        return this.chargeMoney;
    }

    public long getCreateTime(){
        return this.createTime;
    }

    public String getFinishTime(){
        return this.finishTime;
    }

    public int getId(){
        return this.id;
    }

    public double getMoney(){
        return this.money;
    }
    public double getPaidMoney(){
        return this.paidMoney;
    }

    public String getReason(){
        return this.reason;
    }

    public String getRemark(){
        return this.remark;
    }

    public String getSn(){
        return this.sn;
    }

    public int getStatus(){
        return this.status;
    }

    public String getUserId(){
        return this.userId;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setChargeMoney(double chargeMoney){
        this.chargeMoney = chargeMoney;
    }

    public void setCreateTime(long createTime){
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {this.finishTime=finishTime;}

    public void setId(int id){
        this.id = id;
    }

    public void setMoney(double money){
        this.money = money;
    }

    public void setPaidMoney(double paidMoney){
        this.paidMoney = paidMoney;

    }

    public void setReason(String reason){
        this.reason = reason;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public void setSn(String sn){
        this.sn = sn;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
}
