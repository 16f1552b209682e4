package com.games.gp.sdks.utils;

import android.content.Context;

/**
 * Values kept in the SDK's SharedPreferences, so that they outlive a restart.
 */
public class DataCenter {

    public static String GetStringFromSp(String key, String defValue){
        return GlobalHelper.getmCurrentActivity().getSharedPreferences(GPSharePreSaver.SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void SetStringToSp(String key, String value){
        GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), key, value);
    }
}
