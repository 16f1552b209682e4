/*
 * Passes a message to a named Unity object's method through UnityPlayer.
 */
package com.games.gp.sdks.utils;

import com.unity3d.player.UnityPlayer;

public class UnityHelper {

    public static void UnitySendMessage(String objectName, String methodName, String message){
        UnityPlayer.UnitySendMessage(objectName, methodName, message);
    }
}
