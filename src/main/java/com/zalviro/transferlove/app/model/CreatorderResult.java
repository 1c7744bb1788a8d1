/*
 * Holds the fields of one order result and has no constructor, so an instance starts from the
 * implicit no-arg constructor and is filled only through setters. Until a setter runs, numeric
 * fields read as 0 and object fields as null. It declares the same eleven field names and types as
 * CzListResult.
 */
package com.zalviro.transferlove.app.model;

public class CreatorderResult {


        private int id;
        /**
         * Typed Object, as are voucher, voucherTime and finishTime, so they accept any value and
         * callers must check the runtime type before casting.
         */
        private Object reason;
        private Object voucher;
        /**
         * A double, so amounts carry binary rounding; for example, 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double money;
        private Object voucherTime;
        private String userId;
        private Object finishTime;
        private int status;
        private String platformAddress;
        /**
         * A primitive long, so an unset time reads as 0 rather than null.
         */
        private long createTime;
        private String sn;

        public long getCreateTime() {
                return createTime;
        }

        public Object getFinishTime() {
                return finishTime;
        }

        public int getId() {
                return id;
        }

        public double getMoney() {
                return money;
        }

        public String getPlatformAddress() {
                return platformAddress;
        }

        /**
         * Returns whatever was stored, possibly null.
         */
        public Object getReason() {
                return reason;
        }

        public String getSn() {
                return sn;
        }

        public int getStatus() {
                return status;
        }

        public String getUserId() {
                return userId;
        }

        public Object getVoucher() {
                return voucher;
        }

        public Object getVoucherTime() {
                return voucherTime;
        }

        public void setCreateTime(long createTime) {
                this.createTime = createTime;
        }

        public void setFinishTime(Object finishTime) {
                this.finishTime = finishTime;
        }

        public void setId(int id) {
                this.id = id;
        }

        public void setMoney(double money) {
                this.money = money;
        }

        public void setPlatformAddress(String platformAddress) {
                this.platformAddress = platformAddress;
        }

        public void setReason(Object reason) {
                this.reason = reason;
        }

        public void setSn(String sn) {
                this.sn = sn;
        }

        public void setStatus(int status) {
                this.status = status;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }

        public void setVoucher(Object voucher) {
                this.voucher = voucher;
        }

        public void setVoucherTime(Object voucherTime) {
                this.voucherTime = voucherTime;
        }

}
