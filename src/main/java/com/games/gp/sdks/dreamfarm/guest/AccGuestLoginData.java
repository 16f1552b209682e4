package com.games.gp.sdks.dreamfarm.guest;

import com.games.gp.sdks.dreamfarm.account.AccLoginData;

/**
 * The guest kept on this device, which a later account login can still bind.
 */
public class AccGuestLoginData extends AccLoginData {

    private static final AccGuestLoginData sInstance = new AccGuestLoginData();

    private AccGuestLoginData(){
        super("acc_guest_");
    }

    public static AccGuestLoginData Instance(){
        return sInstance;
    }

    public void setGuestLogin(boolean guestLogin){
        set("is_guest_login", guestLogin ? "1" : "0");
    }

    /**
     * Marks whether the guest with this guid is bound to an account.
     */
    public void setisBdSuc(String guid, boolean bdSuc){
        set("bd_suc_" + guid, bdSuc ? "1" : "0");
    }
}
