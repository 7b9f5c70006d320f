/*
 * Final step of the password flow: it takes the mobile number and verification code from the
 * previous screen, checks the new password locally, and submits all three. After the server
 * accepts the change, the app logs out, clears the stored member and posts a sticky LogoutEvent.
 * It then broadcasts FIND_PASSWORD_CLOSE so FindPasswordActivity2 finishes itself, opens
 * HomeActivity and closes this screen. The title follows the same login-state rule as the previous
 * screen.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.LogoutEvent;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.CheckForAllUtils;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class FindPasswordActivity3 extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.password_et)
    EditText password_et;
    @Bind(R.id.title_tv)
    TextView title_tv;

    private String mobile;
    private String mobileCode;

    /**
     * 返回
     */
    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_3;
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

    /**
     * 修改密码
     */
    @OnClick(R.id.ok_btn)
    void changePassword() {
        // Checks run in order: empty input, then a length outside 6 to 20 as counted by
        // CheckForAllUtils.length, then the character pattern. Only input that passes all three is
        // sent.
        String password = password_et.getText().toString();
        if ("".equals(password)) {
            Toast.makeText(FindPasswordActivity3.this, "请输入您要设置的新密码！", Toast.LENGTH_SHORT).show();
        } else if (CheckForAllUtils.length(password) <= 5 || CheckForAllUtils.length(password) > 20) {
            Toast.makeText(FindPasswordActivity3.this, "密码长度为6—20位！", Toast.LENGTH_SHORT).show();
        } else {
            if (!checkPasswd(password)) {
                Toast.makeText(FindPasswordActivity3.this, "密码格式错误", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // When the change succeeds, the loading dialog stays up across both requests. It
                // is dismissed on every exit path: either error, a non-1 result, or logout
                // success.
                final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(FindPasswordActivity3.this);
                loadingDialog.show();
                DataUtils.mobileChangesPassword(mobile, mobileCode, password, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void Success(ToCart result) {
                        if (result.getResult() == 1) {
                            DataUtils.logOut(new DataUtils.Get<String>() {
                                @Override
                                public void Errors(Throwable e) {
                                    loadingDialog.dismiss();
                                    toastL(e.getMessage());
                                }

                                @Override
                                public void Success(String result) {
                                    loadingDialog.dismiss();
                                    AndroidUtils.show("重置密码成功,请您重新登录！");
                                    Application.userMember = null;
                                    // The event is sticky, so subscribers that register after this
                                    // post still receive it.
                                    EventBus.getDefault().postSticky(new LogoutEvent(0));
                                    Intent intent = new Intent();
                                    intent.putExtra("changepass", true);
                                    // Sets a result with changepass true for whichever screen
                                    // started this one for a result.
                                    setResult(RESULT_OK, intent);
                                    // 发送匹配关闭广播
                                    Intent i = new Intent();
                                    i.setAction("FIND_PASSWORD_CLOSE");
                                    // FindPasswordActivity2 keeps its receiver registered while it
                                    // sits in the back stack, so it receives this broadcast and
                                    // finishes.
                                    sendBroadcast(i);
                                    startActivity(HomeActivity.class);
                                    finish();
                                }
                            });
                        } else {
                            loadingDialog.dismiss();
                            AndroidUtils.show("重置密码失败,请您重试！");
                        }
                    }
                });
            }
        }
    }

    /**
     * 验证密码格式
     */
    public boolean checkPasswd(String passwd) {
        // The anchors and matches both require the whole string to fit: 6 to 20 characters, each a
        // letter, a digit or one of the punctuation marks listed in the class. Spaces and
        // non-ASCII characters fail.
        String rex = "^[0-9A-Za-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,20}$";
        return passwd.matches(rex);
    }

    protected void init() {
        // Both extras come from FindPasswordActivity2's next(); mobileCode is the text the user
        // typed there.
        this.mobile = getIntent().getStringExtra("mobile");
        this.mobileCode = getIntent().getStringExtra("mobileCode");
        back_iv.setVisibility(View.VISIBLE);
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
        } else {
            title_tv.setText("找回密码");
        }
    }
}
