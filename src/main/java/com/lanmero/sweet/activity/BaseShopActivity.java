/*
 * Base activity with a shared toast helper and with login state kept in the "username"
 * SharedPreferences file, which holds both the username and member_id keys.
 */
package com.lanmero.sweet.activity;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

public class BaseShopActivity extends AppCompatActivity {

    private Toast toast;

    protected void toastS(String resultInfo) {
        // Empty messages are skipped, and a visible toast is cancelled first so the new message
        // replaces it instead of queueing behind it.
        if(!resultInfo.equals("")) {
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(getBaseContext(), resultInfo, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getBaseContext(), resultInfo, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * The user counts as logged in when a non-empty username is stored; a missing key reads as
     * empty.
     */
    public boolean isLogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("username", MODE_PRIVATE);
        return !TextUtils.isEmpty(sharedPreferences.getString("username", ""));
    }

    public String getMemberId() {
        SharedPreferences sharedPreferences = getSharedPreferences("username", MODE_PRIVATE);
        return sharedPreferences.getString("member_id","");
    }

    public void setMemberId(String memberId){
        SharedPreferences sharedPreferences = getSharedPreferences("username", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("member_id",memberId);
        // commit writes synchronously, so the new id can be read as soon as this returns.
        edit.commit();
    }
}
