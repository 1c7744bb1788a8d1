/*
 * Holds one bank card record. The constructor sets six fields, and remark stays null until
 * setRemark runs.
 */
package com.zalviro.transferlove.app.model;

public class AddbankResult {



    /**
     * Stored as primitive ints, so getBankId and getId box them and never return null, while
     * setBankId and setId unbox their Integer argument and throw NullPointerException on null.
     */
    private int bankId;
    private String card;
    private String cardName;
    /**
     * Boxed, so setCreateTime(null) is stored and getCreateTime then returns null.
     */
    private Long createTime;
    private int id;
    private String remark;
    private String userId;

    /**
     * Arguments run id, bankId, cardName, card, createTime, userId, so cardName comes before card.
     */
    public AddbankResult(
            int id,
            int bankId,
            String cardName,
            String card,
            long createTime,
            String userId
            ){
        this.id = id;
        this.bankId = bankId;
        this.cardName = cardName;
        this.card = card;
        this.createTime = createTime;
        this.userId = userId;

    }

    public Integer getBankId(){
        return this.bankId;

    }

    public String getCard(){
        return this.card;
    }

    public String getCardName(){
        return this.cardName;
    }

    public Long getCreateTime(){
        return this.createTime;
    }

    public Integer getId(){
        return this.id;
    }

    public String getRemark(){
        return this.remark;
    }

    public String getUserId(){
        return this.userId;
    }

    public void setBankId(Integer bankId){
        this.bankId = bankId;
    }

    public void setCard(String card){
        this.card = card;
    }

    public void setCardName(String cardName){
        this.cardName = cardName;
    }

    public void setCreateTime(Long createTime){
        this.createTime = createTime;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }





}
