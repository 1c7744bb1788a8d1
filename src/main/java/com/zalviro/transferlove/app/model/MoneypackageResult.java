/*
 * Holds a user summary of balance, pay-password flag, role fields, names and codes. It has no
 * constructor, so instances start empty and are filled by setters: unset strings read null, ints 0
 * and hasPayPassword false.
 */
package com.zalviro.transferlove.app.model;

public class MoneypackageResult {


        /**
         * Kept as a String, not a number, so callers must parse it, for example with new
         * BigDecimal(balance), which throws on null or malformed text.
         */
        private String balance;
        private long createTime;
        /**
         * The boolean getter is named isHasPayPassword, which is the JavaBeans pattern derived
         * from the field name hasPayPassword.
         */
        private boolean hasPayPassword;
        private int id;
        private String realName;
        private String recommendCode;
        /**
         * Role is an int code, with roleColor and roleText held as separate strings; nothing here
         * keeps the three consistent.
         */
        private int role;
        private String roleColor;
        private String roleText;
        private String userId;

        public String getBalance() {
                return balance;
        }

        public long getCreateTime() {
                return createTime;
        }

        public boolean isHasPayPassword() {
                return hasPayPassword;
        }

        public int getId() {
                return id;
        }

        public String getRealName() {
                return realName;
        }

        public String getRecommendCode() {
                return recommendCode;
        }

        public int getRole() {
                return role;
        }

        public String getRoleColor() {
                return roleColor;
        }

        public String getRoleText() {
                return roleText;
        }

        public String getUserId() {
                return userId;
        }

        public void setBalance(String balance) {
                this.balance = balance;
        }

        public void setCreateTime(long createTime) {
                this.createTime = createTime;
        }

        public void setHasPayPassword(boolean hasPayPassword) {
                this.hasPayPassword = hasPayPassword;
        }

        public void setId(int id) {
                this.id = id;
        }

        public void setRealName(String realName) {
                this.realName = realName;
        }

        public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
        }

        public void setRole(int role) {
                this.role = role;
        }

        public void setRoleColor(String roleColor) {
                this.roleColor = roleColor;
        }

        public void setRoleText(String roleText) {
                this.roleText = roleText;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }

}
