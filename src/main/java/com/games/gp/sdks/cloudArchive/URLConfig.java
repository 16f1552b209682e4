/*
 * Builds the cloud archive endpoint URLs by appending a fixed path to a root that embeds
 * HostHelper's server node, so each call reflects whichever node is reported at that moment.
 */
package com.games.gp.sdks.cloudArchive;

import com.games.gp.sdks.net.HostHelper;

public class URLConfig {

    private static String getNetRoot(){
        return "https://netapi" + HostHelper.getServerNode() + ".gameapi.example/";
    }

    public static String getCloudArchiveUploadUrl(){
        return getNetRoot() + "v1/oss.ul";
    }

    public static String getCloudArchiveDownloadUrl(){
        return getNetRoot() + "v1/oss.dl";
    }

    public static String getCloudArchiveCheckUrl(){
        return getNetRoot() + "v1/oss.ck";
    }

    public static String getCloudArchiveNotifyUrl(){
        return getNetRoot() + "v1/oss.dln";
    }
}
