/*
 * Wraps the account endpoints as blocking POSTs that return the response body as a string, or an
 * empty string when building or sending the request throws. AccountAPI calls them from its thread
 * pool.
 */
package com.games.gp.sdks.dreamfarm.account;

import android.text.TextUtils;

import com.games.gp.sdks.dreamfarm.guest.AccGuestLoginData;
import com.games.gp.sdks.net.AloneParams;
import com.games.gp.sdks.net.GPHttp;

import org.json.JSONObject;

public class AccountNet {

    public static String doAccountLogin(final String username){
        JSONObject params = new JSONObject();
        try {
            params.put("username", username);
            return GPHttp.postString(AccountUrlConfig.getAccountCheckInfoUrl(), "", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds username and guest_uid only when each is non-empty, so a guest login sends just the
     * stored guest uid, and an account login sends both while a guest uid is still stored. Only
     * this request passes its parameters through AloneParams.getBasicParams.
     */
    public static String doLogin(final String username){
        String ret = "";
        JSONObject params = new JSONObject();
        try{
            if(!TextUtils.isEmpty(username)){
                params.put("username", username);
            }

            String guest_uid = AccGuestLoginData.Instance().getGuid();
            if(!TextUtils.isEmpty(guest_uid)){
                params.put("guest_uid", guest_uid);
            }

            ret = GPHttp.postString(AccountUrlConfig.getUrl_Login(), "", AloneParams.getBasicParams(params));
        }catch (Exception e){
            e.printStackTrace();
        }

        return ret;
    }

    public static String doHeart(){
        JSONObject params = new JSONObject();
        try{
            return GPHttp.postString(AccountUrlConfig.getUrl_Heart(),"",params);
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    public static String doGuestBindLogin(final String username)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("username", username);
            return GPHttp.postString(AccountUrlConfig.getUrl_GuestBind(), "", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

}
