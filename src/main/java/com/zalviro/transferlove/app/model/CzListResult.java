/*
 * Holds the fields of one list record. It is built through the implicit no-arg constructor and
 * populated only by setters, so unset numbers read 0 and unset references null. Its fields match
 * CreatorderResult name for name and type for type, while PaysuccessResult uses long and String
 * where these use Object.
 */
package com.zalviro.transferlove.app.model;

public class CzListResult {

        private long createTime;
        /**
         * Object-typed like reason, voucher and voucherTime, so a stored String, Number or null
         * all pass; a cast at the caller throws ClassCastException if the type differs.
         */
        private Object finishTime;
        private int id;
        /**
         * Amount kept as a double, so exact equality on sums can fail; for example, 0.1 + 0.2 !=
         * 0.3.
         */
        private double money;
        private String platformAddress;
        private Object reason;
        private String sn;
        /**
         * A status code as an int; no values are checked here, so any int is accepted.
         */
        private int status;
        private String userId;
        private Object voucher;
        private Object voucherTime;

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
