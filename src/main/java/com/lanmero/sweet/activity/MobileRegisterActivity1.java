/*
 * First step of phone registration: the user types a phone number, and next() validates it and
 * asks the server through DataUtils.sendMessage to send a code. Only a result of 1 moves on to
 * MobileRegisterActivity2, which gets the number as the "mobile" extra. From onResume on, the
 * screen listens for the REGISTER_CLOSE broadcast, which the last step sends after a successful
 * registration, and finishes itself when it arrives. isRegist records whether the receiver is
 * registered, so it is unregistered at most once, from onReceive or from onDestroy.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

//手机注册
public class MobileRegisterActivity1 extends BaseActivity {
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;

    //返回
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_1;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    // 初始化
    protected void init() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
    }

    /**
     * True while broadcastReceiver is registered. Every unregisterReceiver call checks it first,
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public boolean isRegist = false;

    @OnClick(R.id.next_btn)
    void next() {
        // Trimmed so that surrounding spaces neither fail the phone check nor get sent to the
        // server.
        final String mobile = mobile_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks dismiss the dialog, so it stays up only while the request is pending.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.sendMessage(mobile, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
                toastL(throwable.getMessage());
                loadingDialog.dismiss();
            }

            @Override
            public void Success(ToCart result) {
                loadingDialog.dismiss();
                // Any result other than 1 keeps the user on this screen to retry; only 1 opens the
                // code-entry step.
                if (result.getResult() == 1) {
                    toastL("发送成功");
                    Intent intent = new Intent(getBaseContext(), MobileRegisterActivity2.class);
                    intent.putExtra("mobile", mobile);
                    pushActivity(intent);
                } else {
                    toastL("发送失败请重试");
                }
            }
        });
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isRegist) {
                isRegist = false;
                // The cast relies on the context passed in being the activity that registered the
                // receiver, so finish() closes this screen.
                unregisterReceiver(this);
            }
            ((Activity) context).finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Set before registerReceiver so that onReceive and onDestroy know there is a registration
        // to undo.
        isRegist = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (isRegist) {
            isRegist = false;
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
}
