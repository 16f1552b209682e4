package com.games.gp.sdks.login.models;

public class LoginResultMsg {

    public LoginStatus status;

    /**
     * The account's id on the platform; set on SUCCESS only.
     */
    public String platID;

    public LoginResultMsg(LoginStatus status, String platID){
        this.status = status;
        this.platID = platID;
    }
}
