package com.games.gp.sdks.inf;

/**
 * The SDK's callbacks to its host. The connect listener that the host hands to
 * GlobalHelper.setConnectImpl is one.
 */
public interface SDKCallbackInf {

    void onLoginResult(boolean success);

    void onRegResult(boolean success);
}
