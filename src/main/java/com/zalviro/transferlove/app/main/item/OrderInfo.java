/*
 * Holds one order's fields in boxed form. The constructor sets only id, name, code and time, so
 * status, count and level stay null until their setters run.
 */
package com.zalviro.transferlove.app.main.item;

public class OrderInfo {
    /**
     * Null after construction; unboxing getStatus(), getCount() or getLevel() into an int before
     * the matching setter runs throws NullPointerException.
     */
    private Integer status;
    private Integer count;
    private Integer level;
    private Integer orderId;
    private String orderName;
    private String orderCode;
    /**
     * Stored as a string as given, not parsed into a time value.
     */
    private String orderTime;

    public OrderInfo(Integer orderId,
                String orderName,
                String orderCode,
                String orderTime){
        this.orderId = orderId;
        this.orderName = orderName;
        this.orderCode = orderCode;
        this.orderTime = orderTime;

    }

    /**
     * Returns null unless setCount has been called.
     */
    public Integer getCount(){
        return this.count;
    }

    public String getOrderTime(){
        return this.orderTime;
    }

    public Integer getOrderId(){
        return this.orderId;
    }

    public String getOrderCode(){
        return this.orderCode;
    }

    public String getOrderName(){
        return this.orderName;
    }

    public Integer getStatus(){
        return this.status;
    }

    public Integer getLevel(){
        return this.level;
    }

    public void setCount(Integer count){
        this.count = count;
    }

    public void setOrderTime(String orderTime){
        this.orderTime = orderTime;
    }

    public void setOrderId(Integer orderId){
        this.orderId = orderId;
    }

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public void setOrderName(String orderName){
        this.orderName = orderName;
    }

    public void setStatus(Integer status){
        this.status = status;
    }

    public void setLevel(Integer level){
        this.level = level;
    }
}
