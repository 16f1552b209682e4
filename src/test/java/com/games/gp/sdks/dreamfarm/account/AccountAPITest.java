/*
 * Runs AccountAPI as Unity would, through UnityHost, against the in-memory GameApiServer. The
 * tests check the JSON that reaches Unity, what is left in the gp_sdk preferences and the login
 * data singletons, and each request's node and path. The server's users and accounts are static
 * and outlive each test in the JVM, so the tests use different account names.
 */
package com.games.gp.sdks.dreamfarm.account;

import static com.games.gp.sdks.dreamfarm.account.UnityHost.answerDialog;
import static com.games.gp.sdks.dreamfarm.account.UnityHost.login;
import static com.games.gp.sdks.dreamfarm.account.UnityHost.prefs;
import static com.games.gp.sdks.dreamfarm.account.UnityHost.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.example.gameapi.GameApiServer;
import com.games.gp.sdks.dreamfarm.guest.AccGuestLoginData;
import com.games.gp.sdks.inf.SDKCallbackInf;
import com.games.gp.sdks.net.HostHelper;
import com.games.gp.sdks.utils.GlobalHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountAPITest {

    @Before
    public void setUp() throws Exception {
        // Clears the request log and Unity's messages, makes a new activity and resets the node to
        // 1.
        UnityHost.start();
    }

    /**
     * An account login end to end: open the dialog, type the name, press the login button, return
     * Unity's reply.
     */
    private static JSONObject accountLogin(String account) throws Exception {
        login(false);
        answerDialog(account, AlertDialog.BUTTON_POSITIVE);
        return reply();
    }

    @Test
    public void guestLoginKeepsTheGuestAndPassesTheReplyToUnity() throws Exception {
        login(true);
        JSONObject user = reply().getJSONObject("data").getJSONObject("user");

        String uid = user.getString("uid");
        assertEquals(uid, AccGuestLoginData.Instance().getGuid());
        assertEquals(uid, AccUserLoginData.Instance().getGuid());
        assertEquals(user.getString("server_id"), AccGuestLoginData.Instance().getServerID());
        // The guest_server_node preference holds node 1, the node this guest login used.
        assertEquals("1", prefs().getString("guest_server_node", ""));
    }

    @Test
    public void accountLoginLogsInTheAccountTypedIntoTheDialog() throws Exception {
        JSONObject reply = accountLogin("ann");

        assertEquals(1, reply.getInt("status"));
        assertEquals("ann", reply.getJSONObject("data").getJSONObject("account").getString("username"));
        // No guest was logged in during this test, so the new account is not bound to one.
        assertEquals(0, reply.getJSONObject("data").getJSONObject("user").getInt("guest_bind"));
        assertEquals(reply.getJSONObject("data").getJSONObject("user").getString("uid"), AccUserLoginData.Instance().getGuid());
        assertEquals("ann", prefs().getString("account_id", ""));
        assertEquals(1, prefs().getInt("account_loginsuc", 0));
    }

    @Test
    public void heartBeatPassesTheServersReplyToUnity() throws Exception {
        // Needs no login first; Unity gets the server's reply, status 1 with a time in its data.
        AccountAPI.heartBeat(UnityHost.OBJECT, UnityHost.METHOD);

        JSONObject reply = reply();
        assertEquals(1, reply.getInt("status"));
        assertEquals(true, reply.getJSONObject("data").has("time"));
    }

    @Test
    public void quitLogsOutAndSetsTheGuestFlag() throws Exception {
        accountLogin("quinn");

        AccountAPI.quitGameLogin();

        // Defaults differ from the expected values, so a missing key fails instead of passing.
        assertEquals("", prefs().getString("account_id", null));
        assertEquals(0, prefs().getInt("account_loginsuc", -1));
        assertEquals("1", prefs().getString("acc_guest_is_guest_login", ""));
    }

    @Test
    public void aSecondLoginWithin1000MsIsDropped() throws Exception {
        login(true);
        // Called directly, without UnityHost.login's wait, so it falls inside the 1000 ms window
        // and is dropped.
        AccountAPI.accountLogin(true, UnityHost.OBJECT, UnityHost.METHOD);

        reply();
        // Two seconds with no second message means the dropped call told Unity nothing.
        assertNull(UnityPlayer.messages.poll(2, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("1 v1/user/loginGp"), GameApiServer.requests);
    }

    @Test
    public void aGuestStaysTheSameUserOnTheNodeItWasMadeOn() throws Exception {
        login(true);
        String uid = reply().getJSONObject("data").getJSONObject("user").getString("uid");
        // The guest was made on node 1; switching to node 2 must not move it.
        HostHelper.forceSwitchToNode("2");

        login(true);

        assertEquals(uid, reply().getJSONObject("data").getJSONObject("user").getString("uid"));
        assertEquals("1", HostHelper.getServerNode());
        assertEquals(Arrays.asList("1 v1/user/loginGp", "1 v1/user/loginGp"), GameApiServer.requests);
    }

    @Test
    public void anAccountsNodeIsLookedUpOnceAndItsLoginsGoThere() throws Exception {
        // Creates bea on node 2 through AccountNet, so the server records node 2 for the account.
        HostHelper.forceSwitchToNode("2");
        AccountNet.doLogin("bea");
        HostHelper.forceSwitchToNode("1");
        GameApiServer.requests.clear();

        accountLogin("bea");
        accountLogin("bea");

        // One node lookup on node 1, then both logins on node 2; the second login makes no lookup.
        assertEquals(Arrays.asList("1 v1/user/accountNode", "2 v1/user/loginGp", "2 v1/user/loginGp"),
                GameApiServer.requests);
    }

    @Test
    public void aRefusedDialogGivesStatus0AndSendsNoLogin() throws Exception {
        // An empty name is FAIL and cancel is CANCEL; Unity gets status 0 for both, and neither
        // reaches the server.
        assertEquals(0, accountLogin("").getInt("status"));

        login(false);
        answerDialog("cal", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, reply().getInt("status"));

        assertEquals(0, GameApiServer.requests.size());
    }

    @Test
    public void aNewAccountTakesOverTheKeptGuest() throws Exception {
        login(true);
        JSONObject guest = reply().getJSONObject("data").getJSONObject("user");

        JSONObject user = accountLogin("dan").getJSONObject("data").getJSONObject("user");

        // The server bound the kept guest to dan, so the current user takes the guest's uid and
        // server_id and the guest record is emptied.
        assertEquals(1, user.getInt("guest_bind"));
        assertEquals(guest.getString("uid"), AccUserLoginData.Instance().getGuid());
        assertEquals(guest.getString("server_id"), AccUserLoginData.Instance().getServerID());
        assertEquals("", AccGuestLoginData.Instance().getGuid());
        assertEquals("", AccGuestLoginData.Instance().getServerID());
    }

    @Test
    public void theConnectListenerTellsRegistrationLoginAndFailureApart() throws Exception {
        final List<String> heard = new ArrayList<>();
        GlobalHelper.setConnectImpl(new SDKCallbackInf() {
            @Override
            public void onLoginResult(boolean success) {
                heard.add("login " + success);
            }

            @Override
            public void onRegResult(boolean success) {
                heard.add("reg " + success);
            }
        });
        // The path and the listener are static, so both are restored in finally for the tests that
        // follow.
        String loginPath = AccountUrlConfig.URL_ACCOUNT_LOGIN;
        try {
            login(true);
            reply();
            login(true);
            reply();
            AccountUrlConfig.URL_ACCOUNT_LOGIN = "v1/user/unknown";
            login(true);
            reply();
        } finally {
            AccountUrlConfig.URL_ACCOUNT_LOGIN = loginPath;
            GlobalHelper.setConnectImpl(null);
        }

        assertEquals(Arrays.asList("reg true", "login true", "login false"), heard);
    }
}
