/*
 * The three outcomes LoginAPI.show reports from its login dialog.
 */
package com.games.gp.sdks.login.models;

public enum LoginStatus {
    SUCCESS,
    FAIL,
    CANCEL
}
