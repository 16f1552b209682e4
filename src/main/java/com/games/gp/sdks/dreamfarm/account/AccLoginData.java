/*
 * Keeps login fields as strings in DataCenter's SharedPreferences, each under the subclass's
 * prefix plus a field name, so the guest and the current user hold separate copies of the same
 * fields. Only guid and server id can be read back, and both give "" when never set.
 */
package com.games.gp.sdks.dreamfarm.account;

import com.games.gp.sdks.utils.DataCenter;

/**
 * Login data kept in DataCenter under a prefix of its own, so that it outlives a restart.
 */
public abstract class AccLoginData {

    private final String prefix;

    protected AccLoginData(String prefix){
        this.prefix = prefix;
    }

    protected void set(String key, String value){
        DataCenter.SetStringToSp(prefix + key, value);
    }

    public String getGuid(){
        return DataCenter.GetStringFromSp(prefix + "guid", "");
    }

    public void setGuid(String guid){
        set("guid", guid);
    }

    public String getServerID(){
        return DataCenter.GetStringFromSp(prefix + "server_id", "");
    }

    public void setServerID(String serverID){
        set("server_id", serverID);
    }

    public void setMnickname(String nickname){
        set("nickname", nickname);
    }

    /**
     * Stored as decimal text.
     */
    public void setMregtime(long regtime){
        set("regtime", String.valueOf(regtime));
    }
}
