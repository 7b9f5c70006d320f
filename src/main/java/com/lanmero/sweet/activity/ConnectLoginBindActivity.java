/*
 * Lets a user who signed in through QQ, Weibo or WeChat attach that identity to an existing
 * account by entering its username and password. initData pulls the platform type, openid,
 * nickname and avatar URL out of Application, and initOper displays them and wires the button;
 * initOper depends on initData having run first. A shared text watcher disables the button
 * whenever either field is empty. A click sends the bind request, and on success it loads the
 * member profile, stores it globally and in preferences, posts a sticky LoginEvent and closes the
 * screen.
 */
package com.lanmero.sweet.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.Person;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ConnectLoginBindActivity extends BaseActivity{

    @Bind(R.id.connect_bind_username_et)
    EditText username_et;
    @Bind(R.id.connect_bind_password_et)
    EditText password_et;
    @Bind(R.id.connect_bind_login_btn)
    Button login_btn;
    @Bind(R.id.connect_type_image)
    ImageView connect_type_image;
    @Bind(R.id.connect_userface)
    CircleImageView connect_userface;
    @Bind(R.id.connect_username)
    TextView connect_username;
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    /**
     * Stays -1 until initData replaces it, and the click handler refuses to bind while it is still
     * -1. Values 1, 2 and 3 select the QQ, Weibo and WeChat presentation in initOper.
     */
    private int connectType = -1;
    private String openid = null;
    private String connectNikename = null;
    private String face = null;
    /**
     * One watcher instance is attached to both inputs, so editing either field re-evaluates the
     * button state.
     */
    private TextWatcher textWatcher = new SimpleTextWatch();
    /**
     * Created during field initialisation from the application context, so it exists before any
     * lifecycle method runs; the success path writes the bound account's username under the key
     * "username".
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username",MODE_PRIVATE);

    @Override
    protected int getLay() {
        return R.layout.connect_login_bind_lay;
    }

    @Override
    protected void initView() {
        username_et.addTextChangedListener(textWatcher);
        password_et.addTextChangedListener(textWatcher);
        title.setText("绑定");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {
        connectType = (int)Application.get("connectType",true);
        openid = (String)Application.get("openid",true);
        connectNikename = (String)Application.get("nikename",true);
        face = (String)Application.get("face",true);
    }

    @Override
    protected void initOper() {
        // Glide shows the placeholder while face loads and keeps both the original and transformed
        // image in its disk cache.
        Glide.with(this)
                .load(face)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .into(connect_userface);
        // Any type other than 1, 2 or 3 leaves the button text, account label and icon as the
        // layout defines them.
        switch (connectType){
            case 1:
                login_btn.setText("绑 定 QQ");
                connect_username.setText("QQ账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                login_btn.setText("绑 定 微 博");
                connect_username.setText("微博账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                login_btn.setText("绑 定 微 信");
                connect_username.setText("微信账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;
        }
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, each with its own toast.
                // They test the getEtTrim values, whereas the watcher only tests raw length.
                if(connectType == -1){
                    toastL("错误的第三方平台！");
                }else if(AndroidUtils.isEmpty(AndroidUtils.getEtTrim(username_et))){
                    toastL("账号未输入！");
                }else if(AndroidUtils.isEmpty(AndroidUtils.getEtTrim(password_et))){
                    toastL("密码未输入！");
                }else{
                    // The loading indicator stays up across both network calls and is dismissed in
                    // whichever callback ends the chain, success or error.
                    javashopLoadShow();
                    // connectType is sent as a string, for example 2 becomes "2". The returned
                    // Person is never read; success only triggers the profile fetch.
                    DataUtils.easyGet(DataUtils.API_SERVICE.connectLoginBind(""+connectType,openid,AndroidUtils.getEtTrim(username_et),AndroidUtils.getEtTrim(password_et)),
                            new DataUtils.Get<Person>() {
                        @Override
                        public void Errors(Throwable throwable) {
                            javashopLoadDismiss();
                            toastL("绑定失败！");
                        }

                        @Override
                        public void Success(Person person) {
                            DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                @Override
                                public void Errors(Throwable throwable) {
                                    toastL(throwable.getMessage());
                                    javashopLoadDismiss();
                                }

                                @Override
                                public void Success(Member member) {
                                    javashopLoadDismiss();
                                    // commit writes synchronously. The stored username, the global
                                    // userMember and the LoginEvent all come from the same member.
                                    // Posting it sticky lets subscribers that register after this
                                    // screen closes still receive the login.
                                    sharedPreferences.edit().putString("username",member.getData().getUsername()).commit();
                                    Application.userMember = member;
                                    EventBus.getDefault().postSticky(new LoginEvent(member));
                                    popActivity();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    // Enables the bind button only while both username and password contain text.
    class SimpleTextWatch implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after an edit to either field and reads both fields directly, ignoring s. The
            // button is enabled only when neither has zero length, so "a" with "" disables it and
            // "a" with "b" enables it.
            if(username_et.getText().length() == 0){
                login_btn.setEnabled(false);
            }else if(password_et.getText().length() == 0){
                login_btn.setEnabled(false);
            }else{
                login_btn.setEnabled(true);
            }
        }
    }

}
