/*
 * Provides an IUser that performs no work: each void method has an empty body, and each query
 * returns a fixed default of an empty string, null, false or zero without reading its arguments.
 * No state is kept, so calls may come in any order.
 */
package com.games.gp.sdks.utils.internal;

import com.games.gp.sdks.inf.Action;
import com.games.gp.sdks.inf.IUser;
import com.games.gp.sdks.inf.SDKCallbackInf;

public class DefUser implements IUser {


    /**
     * The callback is never invoked, so a caller waiting on it to continue initialization will not
     * be notified.
     */
    @Override
    public void doInit(SDKCallbackInf sdkCallbackInf) {

    }

    /**
     * Returns an empty string rather than null, so callers can use the result without a null
     * check.
     */
    @Override
    public String getCDKey(String cdkey, boolean globalcallback) {
        return "";
    }

    @Override
    public void getAdPage() {

    }

    @Override
    public String getRanksData() {
        return null;
    }

    @Override
    public String uploadRankScore(int score) {
        return null;
    }

    @Override
    public String uploadUserRankData() {
        return null;
    }

    /**
     * onResult is never called, so no Boolean result ever reaches the caller.
     */
    @Override
    public void showMailDialog(Action<Boolean> onResult) {

    }

    @Override
    public int getNeverReadMailNum() {
        return 0;
    }

    @Override
    public String getMailList() {
        return null;
    }

    @Override
    public String delMail(String ids) {
        return null;
    }

    /**
     * Always false, so login is reported as not having succeeded.
     */
    @Override
    public boolean userLogin() {
        return false;
    }

    @Override
    public String getParamConfig() {
        return null;
    }

    @Override
    public boolean forceLogin() {
        return false;
    }

    @Override
    public boolean forceParamConfig() {
        return false;
    }

    @Override
    public String getAdUrl() {
        return null;
    }

    @Override
    public boolean forcePayCheck() {
        return false;
    }

    @Override
    public String getPayCheckUrl() {
        return null;
    }

    @Override
    public boolean forceOrder() {
        return false;
    }

    @Override
    public String getOrderUrl() {
        return null;
    }

    @Override
    public boolean getActivityPage() {
        return false;
    }

    @Override
    public void activityPage(String appid, String appKey) {

    }

    @Override
    public void getAllParam() {

    }

    /**
     * Like getCDKey and getHotResConfig, returns an empty string rather than the null used by the
     * other String methods.
     */
    @Override
    public String getNotice(String noticetype) {
        return "";
    }

    @Override
    public String getHotResConfig(String localver) {
        return "";
    }
}
