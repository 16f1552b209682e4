/*
 * Calls AccountNet directly, each call returning the reply string. doLogin creates account eve.
 * doGuestBindLogin then answers with eve's user and the same uid, or with status 0 for an account
 * the server does not know.
 */
package com.games.gp.sdks.dreamfarm.account;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountNetTest {

    @Test
    public void guestBindAnswersWithTheAccountsUser() throws Exception {
        UnityHost.start();
        String uid = new JSONObject(AccountNet.doLogin("eve")).getJSONObject("data").getJSONObject("user").getString("uid");

        JSONObject bound = new JSONObject(AccountNet.doGuestBindLogin("eve"));
        JSONObject unknown = new JSONObject(AccountNet.doGuestBindLogin("nobody"));

        assertEquals(uid, bound.getJSONObject("data").getJSONObject("user").getString("uid"));
        assertEquals(0, unknown.getInt("status"));
    }
}
