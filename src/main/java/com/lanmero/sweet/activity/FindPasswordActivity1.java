/*
 * First step of a password reset: the user enters a phone number, the server is asked to send a
 * code, and on success the flow moves to FindPasswordActivity2 carrying that number. When a member
 * is logged in, the screen prefills the number and is titled change password; otherwise it is
 * titled find password. While resumed, it listens for the FIND_PASSWORD_CLOSE broadcast so another
 * screen can close it.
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

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

public class FindPasswordActivity1 extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * The receiver unregisters itself before finishing, which is why onDestroy's second unregister
     * can throw and is caught there. The context cast is the activity that registered it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            ((Activity)context).finish();
        }
    };

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_1;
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

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        back_iv.setVisibility(View.VISIBLE);
        // In the logged-in case, the number comes from the stored member data.
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
            mobile_et.setText(Application.userMember.getData().getMobile());
        } else {
            title_tv.setText("找回密码");
        }
    }

    @OnClick(R.id.next_btn)
    void next() {
        final String mobile = mobile_et.getText().toString().trim();
        // An empty or invalid mobile number shows a toast and sends no request.
        if (AndroidUtils.isEmpty(mobile)||!AndroidUtils.isMobile(mobile)) {
            AndroidUtils.show("请输入正确的手机号码！");
        } else {
            final MyDialog dialog=AndroidUtils.createLoadingDialog(this);
            dialog.show();
            DataUtils.sendPasswordMessage(mobile, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    dialog.dismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    // A result of 1 means the code was sent; any other value shows a retry toast
                    // and keeps the user on this screen.
                    if (data.getResult() == 1) {
                        dialog.dismiss();
                        Intent _intent = new Intent(getBaseContext(), FindPasswordActivity2.class);
                        _intent.putExtra("mobile", mobile);
                        pushActivity(_intent);
                    } else {
                        dialog.dismiss();
                        AndroidUtils.show("发送验证码失败，请您重试！");
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FIND_PASSWORD_CLOSE");
        // Registration happens on every resume, so the receiver is active whenever this screen is
        // in front.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        try {
            // This call throws IllegalArgumentException when onReceive has already unregistered
            // the receiver, and the catch absorbs that.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered by onReceive.
        }
        super.onDestroy();
    }
}
