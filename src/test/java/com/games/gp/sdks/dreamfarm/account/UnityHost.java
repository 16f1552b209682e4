package com.games.gp.sdks.dreamfarm.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.example.gameapi.GameApiServer;
import com.games.gp.sdks.net.HostHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/**
 * Does Unity's part for the start and the tests, under Robolectric: the activity that the SDK
 * runs in, the server stand-in, and the calls made the way Unity makes them.
 */
public class UnityHost {

    public static final String OBJECT = "AccountManager";
    public static final String METHOD = "OnAccountResult";

    private static long lastLogin;

    public static void start() throws Exception {
        GameApiServer.start();
        GameApiServer.requests.clear();
        UnityPlayer.messages.clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        HostHelper.forceSwitchToNode("1");
    }

    /**
     * AccountAPI.accountLogin, past the 1000 ms within which a second call is dropped.
     */
    public static void login(boolean isGuestLogin) throws InterruptedException {
        Thread.sleep(Math.max(0, lastLogin + 1001 - System.currentTimeMillis()));
        AccountAPI.accountLogin(isGuestLogin, OBJECT, METHOD);
        lastLogin = System.currentTimeMillis();
    }

    /**
     * Types the account into the login dialog and clicks one of its buttons.
     */
    public static void answerDialog(String account, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next message that Unity gets, as JSON.
     */
    public static JSONObject reply() throws Exception {
        String message = UnityPlayer.messages.poll(10, TimeUnit.SECONDS);
        assertNotNull("no message to Unity", message);
        return new JSONObject(message);
    }

    public static SharedPreferences prefs() {
        return UnityPlayer.currentActivity.getSharedPreferences("gp_sdk", Context.MODE_PRIVATE);
    }
}
