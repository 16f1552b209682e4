/*
 * Holds the SDK's process-wide state: the current activity, read from UnityPlayer.currentActivity
 * on each call, and the host's connect listener, a static field that is null until setConnectImpl
 * runs. runOnUIThread posts to the main looper, so the task runs later, never inside the call.
 */
package com.games.gp.sdks.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.games.gp.sdks.inf.SDKCallbackInf;
import com.unity3d.player.UnityPlayer;

public class GlobalHelper {

    private static SDKCallbackInf mConnectImpl;

    /**
     * The activity that Unity runs in.
     */
    public static Activity getmCurrentActivity(){
        return UnityPlayer.currentActivity;
    }

    public static void runOnUIThread(Runnable runnable){
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static SDKCallbackInf getConnectImpl(){
        return mConnectImpl;
    }

    /**
     * The host hands in its connect listener here.
     */
    public static void setConnectImpl(SDKCallbackInf connectImpl){
        mConnectImpl = connectImpl;
    }
}
