/*
 * Second step of phone registration: shows the number passed in the "mobile" extra, runs a
 * 60-second countdown that keeps the resend button disabled, and checks the typed code in next()
 * with DataUtils.vaildCode. A result of 1 stops the countdown and opens MobileRegisterActivity3
 * with the number and the code. resend() asks the server for a new code and restarts the countdown
 * on success. Like the first step, the screen finishes itself when the REGISTER_CLOSE broadcast
 * arrives while its receiver is registered.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.Timer;
import java.util.TimerTask;

//手机注册
public class MobileRegisterActivity2 extends BaseActivity {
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

    public boolean isRegist = false;

    //返回
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_2;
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
        // MobileRegisterActivity1 sets this extra. It must be read before the message text is
        // built and before resend(), which validates it.
        mobile = getIntent().getStringExtra("mobile");

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
        message_tv.setText("验证码已发送至" + mobile);

        // Started here so the resend button is disabled as soon as the screen opens, because the
        // previous step has just sent a code.
        startTimer();
    }

    /**
     * Each startTimer call replaces it; next() and onDestroy cancel whichever Timer is current.
     */
    private Timer timer;
    private String mobile = "";

    @OnClick(R.id.next_btn)
    void next() {
        final String code = mobileCode_et.getText().toString();
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.vaildCode(mobile,code, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
                loadingDialog.dismiss();
                toastL(throwable.getMessage());
            }

            @Override
            public void Success(ToCart result) {
                loadingDialog.dismiss();
                if(result.getResult() == 1){
                    // Stops the countdown so that later ticks do not overwrite the button text set
                    // just below.
                    timer.cancel();
                    resend_btn.setText("再次发送验证码");
                    resend_btn.setEnabled(true);
                    Intent intent = new Intent(getBaseContext(),MobileRegisterActivity3.class);
                    intent.putExtra("mobile",mobile);
                    // The code is read from the field again when the result arrives and passed on
                    // with the number, for the final register call.
                    intent.putExtra("mobileCode",mobileCode_et.getText().toString());
                    pushActivity(intent);
                }else{
                    AndroidUtils.show("验证码检验失败！");
                }
            }
        });
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isRegist) {
                isRegist = false;
                unregisterReceiver(this);
            }
            ((Activity) context).finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Timer thread from sending further ticks to this destroyed screen.
        timer.cancel();
        if (isRegist) {
            isRegist = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRegist = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void startTimer(){
        // The Handler is created on the calling thread's looper. The TimerTask runs on the Timer's
        // background thread and hands each tick to this handler, so the button is updated on that
        // looper's thread.
        final Handler timerHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (resend_btn != null) {
                    resend_btn.setText(msg.what + "秒后重新发送");
                    // Tick 0 is the last one: the countdown text is replaced and resending is
                    // allowed again.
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
            // Example: the first run, 1 ms after scheduling, sends 60 and leaves 59. Runs follow
            // every 1000 ms, so the run that sends 0 comes about 60 s later, drops the counter to
            // -1 and cancels the task, 61 ticks in all.
            int secondsLeft = 60;

            @Override
            public void run() {
                Message message = new Message();
                message.what = secondsLeft--;
                timerHandler.sendMessage(message);
                if (secondsLeft < 0) {
                    this.cancel();
                }
            }
        };
        timer.schedule(timerTask, 1, 1000);
    }

    @OnClick(R.id.resend_btn)
    void resend(){
        // mobile comes from the intent rather than from user input, but it is checked the same way
        // as on the first screen before a new code is requested.
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request so that no second resend starts while one is pending. Both
        // failure paths enable it again; on success the new countdown enables it when it reaches
        // 0.
        resend_btn.setEnabled(false);
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.sendMessage(mobile, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
                loadingDialog.dismiss();
                toastL(throwable.getMessage());
                resend_btn.setEnabled(true);
            }

            @Override
            public void Success(ToCart cart) {
                loadingDialog.dismiss();
                if(cart.getResult() == 1){
                    toastL("验证码发送成功！");
                    startTimer();
                }else {
                    resend_btn.setEnabled(true);
                    toastL("验证码发送失败！");
                }
            }
        });
    }
}
