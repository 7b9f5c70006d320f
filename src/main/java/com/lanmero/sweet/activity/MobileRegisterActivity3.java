/*
 * Last step of phone registration: collects a user name and a password typed twice, and register()
 * validates them in a fixed order. It then sends them through DataUtils.mobileRegis, together with
 * the number and code received from MobileRegisterActivity2. On success it saves the name in the
 * "username" preferences and broadcasts REGISTER_CLOSE so the first two steps finish. It also
 * stores the member in Application.userMember, posts a sticky LoginEvent and opens HomeActivity.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.CheckForAllUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

//手机注册
public class MobileRegisterActivity3 extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.login_input_name)
    EditText loginInputName;
    @Bind(R.id.login_input_password)
    EditText loginInputPassword;
    @Bind(R.id.login_input_repassword)
    EditText loginInputRepassword;

    /**
     * Created when the activity object is constructed. It uses the application context because the
     * activity has no base context attached at that point.
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences(
            "username", MODE_PRIVATE);
    private String mobile;
    private String mobileCode;

    //返回
    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_3;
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
        // MobileRegisterActivity2 sets both extras just before it starts this screen.
        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobileCode");
    }


    /**
     * The pattern allows zero digits, so an empty string also counts as a number; register() only
     * calls this with a non-empty name.
     */
    public boolean isNumber(String value) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher match = pattern.matcher(value);
        return match.matches();
    }

    // 检测:用户名
    public boolean checkTextChinese(String text) {
        // Accepts 4 to 20 characters from the listed CJK ranges, word characters (letters, digits,
        // underscore) and hyphen. For example, "ab_1" passes and "ab c" fails on the space.
        return text
                .matches("^[\\u4E00-\\u9FA5\\uf900-\\ufa2d\\w\\-]{4,20}$");
    }

    // 检测：密码
    public boolean checkPasswd(String text) {
        // Accepts 6 to 20 characters from ASCII letters, digits and the punctuation listed in the
        // class, so any space or non-ASCII character makes it fail.
        return text.matches("^[0-9A-Za-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,20}$");
    }

    private String password, repassword, username;

    @OnClick(R.id.ok_btn)
    void register(){
        username = loginInputName.getText().toString().trim();
        password = loginInputPassword.getText().toString().trim();
        repassword = loginInputRepassword.getText().toString().trim();

        // The checks run top to bottom, and the first failure shows a toast and stops. For
        // example, "12345" passes the length and format checks, since digits are word characters,
        // and is then rejected by the pure-digit check.
        if ("".equals(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (username.length() < 4 || username.length() > 20) {
            Toast.makeText(this, "用户名长度必须为4-20位", Toast.LENGTH_SHORT)
                    .show();
        } else if (!checkTextChinese(username)) {
            Toast.makeText(this, "用户名格式错误", Toast.LENGTH_SHORT).show();
        } else if ("".equals(mobileCode)) {
            Toast.makeText(this, "短信验证码不能为空！", Toast.LENGTH_SHORT).show();
        } else if(username.length() < 4 || username.length() > 20){
            Toast.makeText(this, "用户名的长度为4-20个字符！", Toast.LENGTH_SHORT).show();
        } else if(isNumber(username)){
            Toast.makeText(this, "用户名不能是纯数字！", Toast.LENGTH_SHORT).show();
        } else if (username.contains("/") || username.contains("?")) {
            Toast.makeText(this, "用户名中不能包含 / ?等特殊字符！", Toast.LENGTH_SHORT).show();
        }else if ("".equals(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (CheckForAllUtils.length(password) <= 5
                || CheckForAllUtils.length(password) > 20) {
            Toast.makeText(this, "密码长度为6—20位！", Toast.LENGTH_SHORT).show();
        } else if (!checkPasswd(password)) {
            Toast.makeText(this, "密码格式错误", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(repassword)) {
            Toast.makeText(this, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
        }else {
            final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
            loadingDialog.show();

            DataUtils.mobileRegis(mobile,mobileCode,password,username, new DataUtils.Get<Member>() {
                @Override
                public void Errors(Throwable throwable) {
                    loadingDialog.dismiss();
                    toastL(throwable.getMessage());
                }

                @Override
                public void Success(Member member) {
                    loadingDialog.dismiss();
                    AndroidUtils.show("注册成功！");
                    // commit writes synchronously, so the name is stored before the broadcast and
                    // the switch to HomeActivity.
                    sharedPreferences.edit()
                            .putString("username", member.getData().getUsername()).commit();
                    Intent i = new Intent();
                    i.setAction("REGISTER_CLOSE");
                    // The REGISTER_CLOSE receivers of the first two steps handle this broadcast
                    // and finish those screens, so all three registration screens close together.
                    sendBroadcast(i);
                    Application.userMember = member;
                    // Sticky, so a subscriber that registers after this post still receives the
                    // most recent LoginEvent.
                    EventBus.getDefault().postSticky(new LoginEvent(member));
                    startActivity(HomeActivity.class);
                    finish();
                }
            });
        }
    }
}
