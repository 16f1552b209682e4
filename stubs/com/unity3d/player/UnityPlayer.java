/*
 * Stand-in for Unity's player, the host program that loads this plug-in and is not rebuilt here.
 * It holds only what the SDK uses; each message sent to Unity is printed and kept in messages,
 * where the start and the tests wait for it.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {

    public static Activity currentActivity;

    public static final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
        messages.add(message);
    }
}
