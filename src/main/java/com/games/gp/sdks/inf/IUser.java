/*
 * Declares a user-service interface: doInit takes the host's SDKCallbackInf, and the other calls
 * cover codes, ads, ranks, mail, notices and config, half of them returning their answer as a
 * String.
 */
package com.games.gp.sdks.inf;

public interface IUser {

    void doInit(SDKCallbackInf sdkCallbackInf);

    String getCDKey(String cdkey, boolean globalcallback);

    void getAdPage();

    String getRanksData();

    String uploadRankScore(int score);

    String uploadUserRankData();

    /**
     * The only method here that hands its result to an Action instead of returning it.
     */
    void showMailDialog(Action<Boolean> onResult);

    int getNeverReadMailNum();

    String getMailList();

    String delMail(String ids);

    boolean userLogin();

    String getParamConfig();

    boolean forceLogin();

    boolean forceParamConfig();

    String getAdUrl();

    boolean forcePayCheck();

    String getPayCheckUrl();

    boolean forceOrder();

    String getOrderUrl();

    boolean getActivityPage();

    void activityPage(String appid, String appKey);

    void getAllParam();

    String getNotice(String noticetype);

    String getHotResConfig(String localver);
}
