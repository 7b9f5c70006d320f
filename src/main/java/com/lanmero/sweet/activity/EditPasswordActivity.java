/*
 * Runs the password-change screen: it checks the three text fields, sends the change, then logs
 * the user out so they must sign in again. On success the two server calls run in a chain:
 * editPassword first, and only if it succeeds, logOut. Either failure dismisses the loading dialog
 * and toasts the error message. Both the title-bar back icon and the system back key ask for
 * confirmation before the screen is popped.
 */
package com.lanmero.sweet.activity;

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
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class EditPasswordActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.newPass_et)
    EditText newPass_et;
    @Bind(R.id.oldPass_et)
    EditText oldPass_et;
    @Bind(R.id.rePass_et)
    EditText rePass_et;

    @Bind(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLay() {
        return R.layout.activity_password;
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
        AndroidUtils.createDialog("确认退出密码修改？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {

            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }

    /**
     * Each entry is trimmed before it is checked, so "  abc " and "abc" count as equal. The checks
     * run in a fixed order and stop at the first failure. With old "x", new "123" and repeat
     * "124", the mismatch toast shows and no request is sent. The repeat is compared only once the
     * new password is known to be non-empty.
     */
    @OnClick(R.id.change_btn)
    void changePassword() {
        String oldPass = oldPass_et.getText().toString().trim();
        String newPass = newPass_et.getText().toString().trim();
        String rePass = rePass_et.getText().toString().trim();
        if ("".equals(oldPass)) {
            Toast.makeText(this, "旧密码不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(newPass)) {
            Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!rePass.equals(newPass)) {
            Toast.makeText(this, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
        } else {
            //密码修改成功后就退出当前账户，要求重新登录
            final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
            dialog.show();
            // The loading dialog stays up across both requests and is dismissed on whichever
            // branch ends the chain.
            DataUtils.editPassword(oldPass, newPass, rePass, new DataUtils.Get<ToCart>() {


                @Override
                public void Errors(Throwable e) {
                    dialog.dismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart result) {

                    // This runs only after editPassword has succeeded, so a failed logout still
                    // leaves the password changed, and only the error is shown.
                    DataUtils.logOut(new DataUtils.Get<String>() {
                        @Override
                        public void Errors(Throwable e) {
                            dialog.dismiss();
                            toastL(e.getMessage());
                        }

                        @Override
                        public void Success(String result) {
                            AndroidUtils.show("修改密码成功,请您重新登录！");
                            // Clearing the global member and posting a sticky LogoutEvent lets
                            // screens created later still receive the logout state.
                            Application.userMember=null;
                            EventBus.getDefault().postSticky(new LogoutEvent(0));
                            dialog.dismiss();
                            popActivity();
                        }
                    });
                }
            });
        }
    }


    protected void init() {
        initDatas();      //初始化对象
        initViewOper();   //初始化View操作
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("修改密码");
    }

    public void initViewOper() {
    }


    @Override
    public void onBackPressed() {
        // Same confirmation as back(); answering no leaves the screen open.
        AndroidUtils.createDialog("确认退出密码修改？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {

            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }
}
