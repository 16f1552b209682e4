/*
 * Checks that AccountUrlConfig and URLConfig put HostHelper's current node into each URL they
 * build: node 1 gives node-1 hosts for both, and after switching to "2" both give node-2 hosts. It
 * calls no UnityHost.start, so it expects the node to be HostHelper's initial "1".
 */
package com.games.gp.sdks.dreamfarm.account;

import static org.junit.Assert.assertEquals;

import com.games.gp.sdks.cloudArchive.URLConfig;
import com.games.gp.sdks.net.HostHelper;

import org.junit.Test;

public class AccountUrlConfigTest {

    @Test
    public void urlsFollowTheCurrentNode() {
        assertEquals("https://1dreamfarm.gameapi.example/v1/user/loginGp", AccountUrlConfig.getUrl_Login());
        assertEquals("https://netapi1.gameapi.example/v1/oss.ul", URLConfig.getCloudArchiveUploadUrl());

        HostHelper.forceSwitchToNode("2");

        assertEquals("https://2dreamfarm.gameapi.example/api/user/bindAccount", AccountUrlConfig.getUrl_GuestBind());
        assertEquals("https://netapi2.gameapi.example/v1/oss.dl", URLConfig.getCloudArchiveDownloadUrl());
    }
}
