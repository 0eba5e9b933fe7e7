/*
 * Mutable holder with the default no-argument constructor and a getter and setter for each of four
 * strings. Every field stays null until it is set or filled from JSON.
 */
package com.seldato.fengvoicepro.Domain;

// 二维码内容（Gson）
public class ZxingBean {
    /**
     * Fields keep these exact names because Gson, by default, matches JSON keys to field names.
     */
    private String type;
    private String userBrand;
    private String userModel;
    private String userID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
