/*
 * Second screen of the password-recovery flow: it shows which phone number received the
 * verification code, counts down 60 seconds before the code can be resent, and checks the typed
 * code with the server. init, called from initView, reads the mobile extra, picks the title by
 * whether Application.userMember is set, and starts the countdown. A successful check stops the
 * countdown and opens FindPasswordActivity3 with the mobile number and the code. A receiver
 * registered in onResume finishes this screen when a FIND_PASSWORD_CLOSE broadcast arrives, and
 * receiverRegistered keeps its register and unregister calls paired.
 */
package com.lanmero.sweet.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.lanmero.sweet.net_utils.ThreadFromUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;

public class FindPasswordActivity2 extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.message_tv)
    TextView message_tv;
    @Bind(R.id.mobileCode_et)
    EditText mobileCode_et;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.resend_btn)
    Button resend_btn;
    @Bind(R.id.title_tv)
    TextView title_tv;

    private ProgressDialog progressDialog;
    private String mobile = "";
    /**
     * Replaced by each startTimer call; it is cancelled after a successful code check and in
     * onDestroy.
     */
    private Timer timer;
    /**
     * True while broadcastReceiver is registered, so onResume registers it only once and onDestroy
     * unregisters only what is registered; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private boolean receiverRegistered;
    /**
     * 接收Activity关闭的广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself and clears the flag before finishing, so onDestroy
            // does not unregister it a second time.
            unregisterReceiver(this);
            receiverRegistered = false;
            finish();
        }
    };

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_2;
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

    private void startTimer() {
        // The Handler binds to the looper of the thread calling startTimer, so the countdown
        // values sent from the Timer's background thread are applied to resend_btn on that thread.
        @SuppressLint("HandlerLeak") final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages already queued when the timer is cancelled can still arrive after
                // unbind has set resend_btn to null.
                if (resend_btn != null) {
                    resend_btn.setText(msg.what + "秒后重新发送");
                    if (msg.what == 0) {
                        resend_btn.setText("再次发送验证码");
                        resend_btn.setEnabled(true);
                    }
                }
            }
        };

        resend_btn.setEnabled(false);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            int i = 60;

            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the current value: 60, 59, ... 0. After that i is -1 and
                // the task cancels itself, so 61 messages are sent in all.
                msg.what = i--;
                timerHandler.sendMessage(msg);
                if (i < 0) {
                    this.cancel();
                }
            }
        };
        // The first run comes after 1 ms and then every 1000 ms, so the button shows 60 at once
        // and reaches 0 about 60 seconds later.
        timer.schedule(timerTask, 1, 1000);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        // If the extra is absent, mobile is null and the message line ends in "null".
        this.mobile = getIntent().getStringExtra("mobile");
        back_iv.setVisibility(View.VISIBLE);
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
        } else {
            title_tv.setText("找回密码");
        }
        message_tv.setText("验证码已发送至" + this.mobile);
        startTimer();
    }

    /**
     * 下一步
     */
    @OnClick(R.id.next_btn)
    void next() {
        String mobileCode = mobileCode_et.getText().toString();
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(FindPasswordActivity2.this);
        loadingDialog.show();
        DataUtils.API_SERVICE.validFindPasswordMobile(mobile, mobileCode).compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void onNext(ToCart toCart) {
                loadingDialog.dismiss();
                // Result 1 means the code was accepted. The intent carries the field text as read
                // when the response arrives, not the mobileCode captured when the request started.
                if (toCart.getResult() == 1) {
                    timer.cancel();
                    resend_btn.setText("再次发送验证码");
                    resend_btn.setEnabled(true);
                    Intent intent = new Intent(getBaseContext(), FindPasswordActivity3.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("mobileCode", mobileCode_et.getText().toString());
                    pushActivity(intent);
                } else {
                    AndroidUtils.show("验证码检验失败！");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the close receiver once; it stays registered until closed or destroyed.
        if (!receiverRegistered) {
            // The action string must match the one FindPasswordActivity3 broadcasts after the
            // password change succeeds.
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("FIND_PASSWORD_CLOSE");
            this.registerReceiver(broadcastReceiver, myIntentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * 重新发送验证码
     */
    @OnClick(R.id.resend_btn)
    void resend() {
        // The number is checked before any request is made. The button stays disabled during the
        // request and is re-enabled on an error or a non-1 result; on result 1, startTimer
        // disables it again for another 60-second countdown.
        if (AndroidUtils.isEmpty(this.mobile) || !AndroidUtils.isMobile(this.mobile)) {
            AndroidUtils.show("请输入正确的手机号码！");
            return;
        }
        resend_btn.setEnabled(false);
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.sendPasswordMessage(this.mobile, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                AndroidUtils.show(e.getMessage());
                resend_btn.setEnabled(true);
            }

            @Override
            public void Success(ToCart result) {
                loadingDialog.dismiss();
                if (result.getResult() == 1) {
                    startTimer();
                } else {
                    resend_btn.setEnabled(true);
                    AndroidUtils.show("发送验证码失败！");
                }
            }
        });
    }
}
