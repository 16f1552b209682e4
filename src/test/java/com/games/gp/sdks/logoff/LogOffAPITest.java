/*
 * Feeds LogOffAPI.handleLogoffInfo four replies for guid 7 and counts the Toasts. An empty string,
 * a status-0 reply and a reply with logoff 0 show none. Only status 1 with logoff 1 shows one, and
 * its text names the guid. The Toast is posted to the main looper, so the looper is idled before
 * each count.
 */
package com.games.gp.sdks.logoff;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogOffAPITest {

    @Test
    public void onlyAStatus1ReplyMarkingALogoffTellsThePlayer() {
        // handleLogoffInfo shows its Toast on this activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        // Not JSON: the parse throws and the method returns without a Toast.
        LogOffAPI.handleLogoffInfo("", "7");
        LogOffAPI.handleLogoffInfo("{\"status\":0,\"data\":{\"user\":{\"logoff\":1}}}", "7");
        LogOffAPI.handleLogoffInfo("{\"status\":1,\"data\":{\"user\":{\"logoff\":0}}}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        LogOffAPI.handleLogoffInfo("{\"status\":1,\"data\":{\"user\":{\"logoff\":1}}}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("7"));
    }
}
