package com.games.gp.sdks.login.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.games.gp.sdks.inf.Action;
import com.games.gp.sdks.login.models.LoginResultMsg;
import com.games.gp.sdks.login.models.LoginStatus;
import com.games.gp.sdks.utils.GPSharePreSaver;
import com.games.gp.sdks.utils.GlobalHelper;

public class LoginAPI {

    /**
     * Shows the login dialog on the current activity; call it on the UI thread. A non-empty
     * account gives SUCCESS with platID = the account, an empty one FAIL, the cancel button CANCEL.
     */
    public static void show(final Action<LoginResultMsg> callback){
        Activity activity = GlobalHelper.getmCurrentActivity();
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("账号登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String platID = account.getText().toString().trim();
                        if (TextUtils.isEmpty(platID)) {
                            callback.onResult(new LoginResultMsg(LoginStatus.FAIL, ""));
                        } else {
                            callback.onResult(new LoginResultMsg(LoginStatus.SUCCESS, platID));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(new LoginResultMsg(LoginStatus.CANCEL, ""));
                    }
                })
                .show();
    }

    /**
     * Logs out: the account id and login flag that AccountAPI stores are reset.
     */
    public static void QuitLogin(){
        Activity activity = GlobalHelper.getmCurrentActivity();
        GPSharePreSaver.set(activity, "account_id", "");
        GPSharePreSaver.set(activity, "account_loginsuc", 0);
    }
}
