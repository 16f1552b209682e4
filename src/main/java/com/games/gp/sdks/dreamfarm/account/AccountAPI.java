/*
 * Drives the guest and account login flows started from Unity and sends each to a node-specific
 * login endpoint. It records the returned identity in the guest and user login data singletons and
 * passes the raw server JSON back to a named Unity object and method. accountLogin throttles
 * repeated calls, then either pins the guest node or opens the account login UI. doGamePlatLogin
 * does the network work on the thread pool and runs onLoginResult before handing the response to
 * the flow's own parser. Shared state is the last-call timestamp plus the SharedPreferences
 * entries for nodes and the account id.
 */
package com.games.gp.sdks.dreamfarm.account;

import android.text.TextUtils;

import com.games.gp.sdks.dreamfarm.guest.AccGuestLoginData;
import com.games.gp.sdks.inf.Action;
import com.games.gp.sdks.login.api.LoginAPI;
import com.games.gp.sdks.login.models.LoginResultMsg;
import com.games.gp.sdks.login.models.LoginStatus;
import com.games.gp.sdks.logoff.LogOffAPI;
import com.games.gp.sdks.net.HostHelper;
import com.games.gp.sdks.utils.DataCenter;
import com.games.gp.sdks.utils.GPSharePreSaver;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

import org.json.JSONObject;

public class AccountAPI {


    public static void accountLogin(final boolean isGuestLogin, final String callbackObjectName, final String callbackmethodName){
        Logger.i("accountLogin " + isGuestLogin + ",," + callbackObjectName + "," + callbackmethodName);
        long t = System.currentTimeMillis();
        // Calls within 1000 ms of the last accepted call are dropped with no callback, so Unity
        // receives nothing for them; e.g. a call at t=5000 after one at t=4500 returns early and
        // leaves lastPlatLoginTime at 4500.
        if(t - lastPlatLoginTime <= 1000){
            Logger.i("doGameLogin接口连续调用");
            return;
        }
        lastPlatLoginTime = t;

        // Forwards whatever string a flow produces, server JSON or a locally built failure
        // message, to the Unity callback unchanged.
        Action<String> action = new Action<String>() {

            @Override
            public void onResult(String data) {
                UnityHelper.UnitySendMessage(callbackObjectName,callbackmethodName,data);
            }
        };

        if(isGuestLogin){
            // The first guest login stores the current node under guest_server_node, and later
            // guest logins switch HostHelper back to it, so a guest keeps using the node where its
            // identity was created.
            String guest_node = DataCenter.GetStringFromSp("guest_server_node", "");
            if(TextUtils.isEmpty(guest_node)){
                guest_node = HostHelper.getServerNode();
                DataCenter.SetStringToSp("guest_server_node", guest_node);
            }else{
                HostHelper.forceSwitchToNode(guest_node);
            }
            doGuestLoginLogic(action);
        }else{
            doAccountLoginLogic(action);
        }
    }

    /**
     * An empty username makes doGamePlatLogin skip the node lookup and post the login with only
     * the stored guest uid, if there is one.
     */
    private static void doGuestLoginLogic(final Action<String> callback){
        Logger.i("游客登录");
        AccGuestLoginData.Instance().setGuestLogin(true);
        doGamePlatLogin("", new Action<String>() {
            @Override
            public void onResult(String data) {
                try{
                    JSONObject json = new JSONObject(data);
                    int status=json.optInt("status",0);
                    // If "data" is absent, optJSONObject returns null and the chained call throws;
                    // the catch absorbs it and the callback below still receives the raw response.
                    JSONObject _userJson = json.optJSONObject("data").optJSONObject("user");
                    // Identity fields are recorded only when status is 1 and a user object exists;
                    // otherwise the data singletons are left as they were, but the caller still
                    // gets the response.
                    if(_userJson!=null && status== 1)
                    {
                        String uid = _userJson.optString("uid","");
                        if(!TextUtils.isEmpty(uid))
                        {
                            AccUserLoginData.Instance().setGuid(uid);
                        }

                        String server_id = _userJson.optString("server_id", "");
                        if(!TextUtils.isEmpty(server_id))
                        {
                            AccGuestLoginData.Instance().setServerID(server_id);
                        }

                        AccGuestLoginData.Instance().setGuestLogin(true);
                        // Unlike the user guid above, the guest guid is passed even when the uid
                        // is empty.
                        AccGuestLoginData.Instance().setGuid(uid);
                        String nickname = _userJson.optString("nickname", "");
                        AccGuestLoginData.Instance().setMnickname(nickname);

                        long regTime = _userJson.optLong("regTime", 0);
                        AccGuestLoginData.Instance().setMregtime(regTime);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onResult(data);
            }
        });
    }

    /**
     * Runs in two stages: the login UI yields a platform ID, which is cached as account_id and
     * then used as the username for the game server login. An empty ID skips the server call and
     * returns a status 0 JSON.
     */
    private static void doAccountLoginLogic(final Action<String> callback){
        Logger.i("账号登录");
        doAccountLogin(new Action<String>() {

            @Override
            public void onResult(String data) {
                Logger.i("账号登录返回唯一platID：" + data);
                if (TextUtils.isEmpty(data)) {
                    callback.onResult(sendJson(0, "账号登录失败"));
                } else {
                    // 写入玩家账号id到缓存
                    GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "account_id", data);

                    doGamePlatLogin(data,new Action<String>(){

                        @Override
                        public void onResult(String data) {
                            try {
                                JSONObject json = new JSONObject(data);
                                int status=json.optInt("status",0);
                                // Both nested objects come from optJSONObject, so a missing data
                                // or account object ends in the catch below, which skips the
                                // remaining steps but not the callback.
                                JSONObject dataJson = json.optJSONObject("data");
                                JSONObject _userJson = dataJson.optJSONObject("user");
                                JSONObject _accountJson = dataJson.optJSONObject("account");
                                if(_userJson!=null && status== 1)
                                {
                                    String username = _accountJson.optString("username","");

                                    if(!TextUtils.isEmpty(username))
                                    {
                                        AccUserLoginData.Instance().setPlatUserName(username);
                                    }

                                    // account_loginsuc records in preferences that an account
                                    // login has succeeded.
                                    GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "account_loginsuc", 1);
                                    String uid = _userJson.optString("uid","");
                                    // Clearing the guest flag switches the session to the account
                                    // identity before the user data is filled in.
                                    AccGuestLoginData.Instance().setGuestLogin(false);
                                    AccUserLoginData.Instance().setGuid(uid);
                                    String server_id = _userJson.optString("server_id", "");
                                    if(!TextUtils.isEmpty(server_id))
                                    {
                                        AccUserLoginData.Instance().setServerID(server_id);
                                    }
                                    String nickname = _userJson.optString("nickname", "");
                                    AccUserLoginData.Instance().setMnickname(nickname);

                                    long regTime = _userJson.optLong("regTime", 0);
                                    AccUserLoginData.Instance().setMregtime(regTime);

                                    int guest_bind = _userJson.optInt("guest_bind", 0);
                                    // A guest_bind of 1 means the server bound the guest uid that
                                    // AccountNet.doLogin sent to this account, so the guest data
                                    // is moved to the user side and cleared locally.
                                    if(guest_bind == 1){
                                        Logger.i("服务器自动绑定游客 客户端清本地");
                                        dealOnGuestBindResult(json);
                                    }
                                }

                                // LogOffAPI receives the raw response and the current user guid
                                // for every parseable response, whatever its status.
                                LogOffAPI.handleLogoffInfo(data,AccUserLoginData.Instance().getGuid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            callback.onResult(data);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the guest flag before LoginAPI.QuitLogin, so after logout the session counts as a guest
     * again.
     */
    public static void quitGameLogin(){
        //置游客登陆并退出登录
        AccGuestLoginData.Instance().setGuestLogin(true);
        LoginAPI.QuitLogin();
    }

    /**
     * The heartbeat request runs on the pool, and the Unity callback receives whatever string
     * doHeart returns, which is empty if the request threw.
     */
    public static void heartBeat(final String callbackObjectName, final String callbackmethodName){
        Logger.i("heartBeat ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = AccountNet.doHeart();
                UnityHelper.UnitySendMessage(callbackObjectName,callbackmethodName,ret);
            }
        });
    }

    /**
     * Runs on the shared thread pool, so callbacks fire off the UI thread. For a named user the
     * node comes from the cached user_node_<username> entry or else from the accountNode check.
     * The switch and the login post happen only once a node is resolved; otherwise ret stays
     * empty.
     */
    private static void doGamePlatLogin(final String username, final Action<String> callback){
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                String ret = "";
                if(!TextUtils.isEmpty(username)){
                    String user_node = DataCenter.GetStringFromSp("user_node_" + username, "");
                    if(TextUtils.isEmpty(user_node)){
                        String accountCheckResult = AccountNet.doAccountLogin(username);
                        if(!TextUtils.isEmpty(accountCheckResult)){
                            try {
                                JSONObject json = new JSONObject(accountCheckResult);
                                int status=json.optInt("status",0);
                                // A successful check with an empty node falls back to the current
                                // node. A failed or unparseable check leaves user_node empty, so
                                // nothing is cached and the next login repeats the lookup.
                                if(status== 1){
                                    user_node= json.optJSONObject("data").optString("node", "");
                                    if(TextUtils.isEmpty(user_node)){
                                        user_node = HostHelper.getServerNode();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if(!TextUtils.isEmpty(user_node)){
                            DataCenter.SetStringToSp("user_node_" + username, user_node);
                        }
                    }
                    if(!TextUtils.isEmpty(user_node)){
                        HostHelper.forceSwitchToNode(user_node);
                        ret = AccountNet.doLogin(username);
                    }
                }else{
                    // There is no node lookup on the guest path, because accountLogin has already
                    // switched to the stored guest node.
                    ret = AccountNet.doLogin(username);
                }

                // Runs before the flow callback, so the connect listener hears of the login or
                // registration before the Unity message is sent.
                onLoginResult(ret);

                if(callback!=null){
                    callback.onResult(ret);
                }
            }
        });
    }

    /**
     * Notifies the connect implementation. A status other than 1 reports a failed login. Status 1
     * with user._real_reg_ equal to 1 reports a new registration, and any other value reports a
     * login. An empty or unparseable response throws into the empty catch and notifies nothing.
     */
    private static void onLoginResult(String data){
        try {
            JSONObject json = new JSONObject(data);
            int status=json.optInt("status",0);
            if(status!=1){
                GlobalHelper.getConnectImpl().onLoginResult(false);
            }else{
                int real_reg = json.optJSONObject("data").optJSONObject("user").optInt("_real_reg_", 0);
                if(real_reg == 1){
                    Logger.i("注册 1111");
                    GlobalHelper.getConnectImpl().onRegResult(true);
                }else{
                    Logger.i("登录 1111");
                    GlobalHelper.getConnectImpl().onLoginResult(true);
                }
            }
        } catch (Exception e) {
        }
    }


    private static void doAccountLogin( final Action<String> callback){
        Logger.i("doAccountLogin");
        // LoginAPI.show is started on the UI thread, and its result is reduced to the platform ID
        // on SUCCESS or an empty string for any other status.
        GlobalHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                LoginAPI.show(new Action<LoginResultMsg>() {
                    @Override
                    public void onResult(LoginResultMsg value) {
                        if (value.status == LoginStatus.SUCCESS) {
                            callback.onResult(value.platID);
                        } else {
                            callback.onResult("");
                        }
                    }
                });
            }
        });
    }


    /**
     * Timestamp in ms of the last accepted accountLogin call; -1 means none yet, so the first call
     * always passes the 1000 ms check.
     */
    private static long lastPlatLoginTime = -1;

    /**
     * Builds a JSON string with status and msg for results made on the client, and returns an
     * empty string if building throws.
     */
    private static String sendJson(int status, String message){
        String backinfo="";
        try{
            JSONObject mjson =new JSONObject();
            mjson.put("status",status);
            mjson.put("msg",message);
            backinfo=mjson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backinfo;
    }

    /**
     * Moves the guest identity to the user side: the guest guid and server id become the user's,
     * the guid is marked as bound, and then the guest fields are emptied. The getters must be read
     * before setGuid("") and setServerID("") run. Returns false with no changes when status is not
     * 1.
     */
    private static boolean dealOnGuestBindResult(JSONObject json)
    {
        int status = json.optInt("status",0);
        if(status!=1){
            return false;
        }
        try
        {
            AccGuestLoginData.Instance().setGuestLogin(false);
            AccUserLoginData.Instance().setGuid(AccGuestLoginData.Instance().getGuid());
            AccGuestLoginData.Instance().setisBdSuc(AccGuestLoginData.Instance().getGuid(),true);
            AccUserLoginData.Instance().setServerID(AccGuestLoginData.Instance().getServerID());
            AccGuestLoginData.Instance().setGuid("");
            AccGuestLoginData.Instance().setServerID("");
        }catch (Throwable t){
            t.printStackTrace();
        }

        return true;
    }
}
