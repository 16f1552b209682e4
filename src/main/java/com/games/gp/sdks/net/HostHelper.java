package com.games.gp.sdks.net;

public class HostHelper {

    /**
     * Never empty: AccountAPI reads an empty node as no node.
     */
    private static volatile String sServerNode = "1";

    public static String getServerNode(){
        return sServerNode;
    }

    public static void forceSwitchToNode(String node){
        sServerNode = node;
    }
}
