package com.games.gp.sdks.net;

import android.content.Context;

import com.games.gp.sdks.utils.GlobalHelper;

import org.json.JSONObject;

public class AloneParams {

    /**
     * Adds the app's package name and version name to params and returns them.
     */
    public static JSONObject getBasicParams(JSONObject params) throws Exception {
        Context context = GlobalHelper.getmCurrentActivity();
        params.put("package_name", context.getPackageName());
        params.put("version_name", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        return params;
    }
}
