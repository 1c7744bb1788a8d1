/*
 * Holds one user's profile as boxed fields. The constructor fills seven of the ten fields;
 * createTime, code and remark remain null until their setters run. Every setter may also store
 * null, so callers unboxing level, userId or createTime must check for null first.
 */
package com.zalviro.transferlove.app.main.item;

public class UserProfile {
    private Integer userId;
    private Integer level;
    private String phone;
    private String nickname;
    private String avatar;
    private String email;
    private String address;
    /**
     * Not a constructor argument, so it is null on a freshly built profile.
     */
    private Long createTime;
    private String code;
    private String remark;


    /**
     * Arguments run userId, level, phone, nickname, avatar, email, address; nothing is validated,
     * so an empty or malformed phone or email is stored as is.
     */
    public UserProfile(
            Integer userId,
            Integer level,
            String phone,
            String nickname,
            String avatar,
            String email,
            String address
    ){
                this.userId = userId;
                this.level = level;
                this.phone = phone;
                this.nickname = nickname;
                this.avatar = avatar;
                this.email = email;
                this.address = address;
    }


    public String getAddress(){
        return this.address;
    }
    public Integer getLevel() {   //  等级
        return level;
    }
    public String getEmail(){  // 邮箱
        return this.email;
    }
    public String getAvatar(){ // 头像
        return this.avatar;
    }
    public String getNickname(){
        return this.nickname;
    }
    public String getPhone(){
        return this.phone;
    }
    /**
     * Returns null unless setCreateTime has been called; unboxing it to a long then throws
     * NullPointerException.
     */
    public Long getCreateTime(){
        return this.createTime;
    }
    public Integer getUserId(){
        return userId;
    }
    public String getCode(){
        return this.code;
    }
    public String getRemark(){
        return this.remark;
    }


    public void setAddress(String address) {
        this.address = address;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
