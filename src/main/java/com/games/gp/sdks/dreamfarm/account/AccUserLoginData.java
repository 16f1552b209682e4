package com.games.gp.sdks.dreamfarm.account;

/**
 * The logged-in user: an account's, or the guest's after a guest login.
 */
public class AccUserLoginData extends AccLoginData {

    private static final AccUserLoginData sInstance = new AccUserLoginData();

    private AccUserLoginData(){
        super("acc_user_");
    }

    public static AccUserLoginData Instance(){
        return sInstance;
    }

    public void setPlatUserName(String platUserName){
        set("plat_username", platUserName);
    }
}
