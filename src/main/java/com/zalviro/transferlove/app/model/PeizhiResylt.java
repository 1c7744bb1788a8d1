/*
 * Holds a set of configuration values, all as strings, with no constructor, so every field is null
 * until its setter runs. Numeric and flag-like values, such as the cash limits, the charge rate
 * and the force-update marker, stay text, which leaves parsing and null checks to each caller.
 */
package com.zalviro.transferlove.app.model;

public class PeizhiResylt {
    private String aboutContent;
    private String androidDownloadUrl;
    /**
     * A String rather than a boolean; nothing here says which text means true, so the comparison
     * happens at the caller.
     */
    private String androidForceUpdate;
    private String androidUpdateUrl;
    /**
     * Kept as text; comparing versions as strings ranks "1.10" below "1.9", so a numeric
     * comparison needs parsing first.
     */
    private String androidVersion;
    /**
     * Fee settings are stored as text. A caller computing a fee must parse both;
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * malformed text.
     */
    private String cashChargeMoney;
    private String cashChargeRate;
    /**
     * Bounds kept as text compare as strings, not numbers ("50" sorts after "100"), so parse them
     * before any range check.
     */
    private String cashMaxMoney;
    private String cashMinMoney;
    private String iosDownloadUrl;
    /**
     * The same name appears as a field in CreatorderResult, CzListResult and PaysuccessResult;
     * nothing links them.
     */
    private String platformAddress;
    private String privacyPolicy;
    private String siteUrl;
    private String test;
    private String userAgreement;


    public String getAboutContent(){
        return this.aboutContent;
    }

    public String getAndroidDownloadUrl(){
        return this.androidDownloadUrl;
    }

    public String getAndroidForceUpdate(){
        return this.androidForceUpdate;
    }

    public String getAndroidUpdateUrl(){
        return this.androidUpdateUrl;
    }

    public String getAndroidVersion(){
        return this.androidVersion;
    }

    public String getCashChargeMoney(){
        return this.cashChargeMoney;
    }

    public String getCashChargeRate(){
        return this.cashChargeRate;
    }

    public String getCashMaxMoney(){
        return this.cashMaxMoney;
    }

    public String getCashMinMoney(){
        return this.cashMinMoney;
    }

    public String getIosDownloadUrl(){
        return this.iosDownloadUrl;
    }

    public String getPlatformAddress(){
        return this.platformAddress;
    }

    public String getPrivacyPolicy(){
        return this.privacyPolicy;
    }

    public String getSiteUrl(){
        return this.siteUrl;
    }

    public String getTest(){
        return this.test;
    }

    public String getUserAgreement(){
        return this.userAgreement;
    }

    public void setAboutContent(String aboutContent){
        this.aboutContent = aboutContent;
    }

    public void  setAndroidDownloadUrl(String androidDownloadUrl){
        this.androidDownloadUrl =  androidDownloadUrl;
    }

    public void setAndroidForceUpdate(String androidForceUpdate){
        this.androidForceUpdate = androidForceUpdate;
    }

    public void setAndroidUpdateUrl(String androidUpdateUrl){
        this.androidUpdateUrl = androidUpdateUrl;
    }

    public void setAndroidVersion(String androidVersion){
        this.androidVersion = androidVersion;
    }

    public void setCashChargeMoney(String cashChargeMoney){
        this.cashChargeMoney = cashChargeMoney;
    }

    public void setCashChargeRate(String cashChargeRate){
        this.cashChargeRate = cashChargeRate;
    }

    public void setCashMaxMoney(String cashMaxMoney){
        this.cashMaxMoney = cashMaxMoney;
    }

    public void setCashMinMoney(String cashMinMoney){
        this.cashMinMoney = cashMinMoney;
    }

    public void setIosDownloadUrl(String androidDownloadUrl){
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public void setPlatformAddress(String platformAddress){
        this.platformAddress = platformAddress;
    }

    public void setPrivacyPolicy(String privacyPolicy){
        this.privacyPolicy = privacyPolicy;
    }

    public void setSiteUrl(String siteUrl){
        this.siteUrl = siteUrl;
    }

    public void setTest(String test){
        this.test = test;
    }

    public void setUserAgreement(String userAgreement){
        this.userAgreement = userAgreement;
    }
}
