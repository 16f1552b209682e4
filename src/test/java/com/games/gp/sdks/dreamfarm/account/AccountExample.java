package com.games.gp.sdks.dreamfarm.account;

import android.app.AlertDialog;

import com.games.gp.sdks.inf.SDKCallbackInf;
import com.games.gp.sdks.utils.GlobalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a game's calls into the SDK, run under Robolectric against the server stand-in and
 * left out of the test run. Run it with: mvn -B test -Dtest=AccountExample
 */
@RunWith(RobolectricTestRunner.class)
public class AccountExample {

    @Test
    public void run() throws Exception {
        UnityHost.start();
        GlobalHelper.setConnectImpl(new SDKCallbackInf() {
            @Override
            public void onLoginResult(boolean success) {
                System.out.println("connect listener: login " + success);
            }

            @Override
            public void onRegResult(boolean success) {
                System.out.println("connect listener: registration " + success);
            }
        });

        UnityHost.login(true);
        UnityHost.reply();

        UnityHost.login(false);
        UnityHost.answerDialog("player_one", AlertDialog.BUTTON_POSITIVE);
        UnityHost.reply();

        AccountAPI.heartBeat(UnityHost.OBJECT, UnityHost.METHOD);
        UnityHost.reply();

        AccountAPI.quitGameLogin();
        System.out.println("quit: account_id=\"" + UnityHost.prefs().getString("account_id", null)
                + "\", account_loginsuc=" + UnityHost.prefs().getInt("account_loginsuc", -1));
    }
}
