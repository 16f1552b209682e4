package com.games.gp.sdks.logoff;

import android.widget.Toast;

import com.games.gp.sdks.utils.GlobalHelper;

import org.json.JSONObject;

public class LogOffAPI {

    /**
     * A status-1 login reply whose user has logoff 1 is pending account deletion: the player is
     * told so in a Toast. Every other reply, "" and unparsable ones included, changes nothing.
     */
    public static void handleLogoffInfo(String data, final String guid){
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("status", 0) != 1
                    || json.optJSONObject("data").optJSONObject("user").optInt("logoff", 0) != 1) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        GlobalHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GlobalHelper.getmCurrentActivity(), "账号 " + guid + " 正在注销中", Toast.LENGTH_LONG).show();
            }
        });
    }
}
