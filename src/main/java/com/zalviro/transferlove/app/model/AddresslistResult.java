/*
 * Holds one address record; the constructor sets all six fields and setters replace them without
 * checks.
 */
package com.zalviro.transferlove.app.model;

public class AddresslistResult {


    private String address;
    /**
     * Primitive, so it can never be null, and the only constructor requires a value for it.
     */
    private long createTime;
    private int id;
    private String remark;
    /**
     * An int whose codes are not interpreted anywhere in this class; any value is accepted.
     */
    private int type;
    /**
     * A String, even though id is an int.
     */
    private String userId;


    /**
     * Arguments run id, type, address, remark, createTime, userId, which differs from the field
     * order.
     */
    public AddresslistResult(
                             int id,
                             int type,
                             String address,
                             String remark,
                             long createTime,
                             String userId
                             ){
        this.id = id;
        this.type = type;
        this.address = address;
        this.remark = remark;
        this.createTime = createTime;
        this.userId = userId;

    }

    public String getAddress(){
        return this.address;
    }

    public long getCreateTime(){
        return this.createTime;
    }

    public int getId(){
        return this.id;
    }

    public String getRemark(){
        return this.remark;
    }

    public int getType(){
        return this.type;

    }

    public String getUserId(){
        return this. userId;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setCreateTime(long createTime){
        this.createTime = createTime;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
}
