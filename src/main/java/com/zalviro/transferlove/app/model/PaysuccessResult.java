/*
 * Holds one payment result, filled through setters after the implicit no-arg constructor. It
 * shares field names with CreatorderResult and CzListResult but types finishTime and voucherTime
 * as long and reason and voucher as String. Values therefore cannot be passed between these
 * classes without conversion.
 */
package com.zalviro.transferlove.app.model;

public class PaysuccessResult {



        private long createTime;
        /**
         * A primitive long, so an absent finish time reads as 0, not null, and cannot be told
         * apart from an explicit zero.
         */
        private long finishTime;
        private int id;
        /**
         * A double amount; sums can carry binary rounding, so 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double money;
        private String platformAddress;
        private String reason;
        private String sn;
        /**
         * Any int is accepted; no status values are checked.
         */
        private int status;
        private String userId;
        private String voucher;
        /**
         * Like finishTime, this defaults to 0 when it is never set.
         */
        private long voucherTime;

        public long getCreateTime() {
                return createTime;
        }

        public long getFinishTime() {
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

        public String getReason() {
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

        public String getVoucher() {
                return voucher;
        }

        public long getVoucherTime() {
                return voucherTime;
        }

        public void setCreateTime(long createTime) {
                this.createTime = createTime;
        }

        public void setFinishTime(long finishTime) {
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

        public void setReason(String reason) {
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

        public void setVoucher(String voucher) {
                this.voucher = voucher;
        }

        public void setVoucherTime(long voucherTime) {
                this.voucherTime = voucherTime;
        }

}
