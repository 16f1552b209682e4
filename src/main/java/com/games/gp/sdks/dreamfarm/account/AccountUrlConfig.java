/*
 * Builds account, archive, mail and monitor URLs by joining a relative path to a host that starts
 * with HostHelper's current server node, so each result follows the node reported at call time.
 */
package com.games.gp.sdks.dreamfarm.account;

import com.games.gp.sdks.net.HostHelper;

public class AccountUrlConfig {

    /**
     * These path fields are public and non-final, so other code can reassign them, and the getters
     * below pick up the new value on their next call.
     */
    public static String URL_ACCOUNT_LOGIN = "v1/user/loginGp";
    public static String URL_ACCOUNT_HEART = "v1/user/heartBeat";

    public static String URL_GUEST_BIND = "api/user/bindAccount";
    public static String URL_ARCHIVE_UPLOAD = "v1/archive/upload";
    public static String URL_ARCHIVE_GETMY = "v1/archive/get";
    public static String URL_ARCHIVE_GETALL = "v1/archive/getAll";
    public static String URL_MAIL_GET = "v1/mail/getAll";
    public static String URL_MAIL_RECEIVE = "v1/mail/receive";

    public static String URL_MONITOR_CHECK = "v1/monitor/check";

    private static String getHost(){
        return "https://" + HostHelper.getServerNode() +  "dreamfarm.gameapi.example/";
    }

    /**
     * This path is written inline rather than held in a field. AccountAPI calls it before
     * switching nodes, so the request goes to the host of whichever node is current then.
     */
    public static String getAccountCheckInfoUrl(){
        return getHost() + "v1/user/accountNode";
    }

    public static String getUrl_Login(){
        return getHost() + URL_ACCOUNT_LOGIN;
    }

    public static String getUrl_Heart(){
        return getHost() + URL_ACCOUNT_HEART;
    }

    public static String getUrl_GuestBind(){
        return getHost() + URL_GUEST_BIND;
    }

    public static String getUrl_UploadArchive(){
        return getHost() + URL_ARCHIVE_UPLOAD;
    }

    public static String getUrl_getMyArchive(){
        return getHost() + URL_ARCHIVE_GETMY;
    }

    public static String getUrl_getAllArchive(){
        return getHost() + URL_ARCHIVE_GETALL;
    }

    public static String getUrl_MailGet(){
        return getHost() + URL_MAIL_GET;
    }

    public static String getUrl_MailReceive(){
        return getHost() + URL_MAIL_RECEIVE;
    }

    public static String getUrl_MonitorCheck(){
        return getHost() + URL_MONITOR_CHECK;
    }
}
