/*
 * Writes strings or ints into the SharedPreferences file named SP_NAME, which DataCenter also
 * reads.
 */
package com.games.gp.sdks.utils;

import android.content.Context;

public class GPSharePreSaver {

    static final String SP_NAME = "gp_sdk";

    public static void set(Context context, String key, String value){
        // apply() changes memory at once and writes to disk in the background.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void set(Context context, String key, int value){
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
