/*
 * Registers a new account tied to a QQ, Weibo or WeChat identity for a user who signed in through
 * that platform. initData reads the platform type, openid, nickname and avatar URL from
 * Application. initOper displays them and wires the register button, which validates three inputs,
 * sends them with the third-party details, then fetches the member profile. On full success the
 * member is stored globally and in preferences, a sticky LoginEvent is posted and HomeActivity is
 * started.
 */
package com.lanmero.sweet.activity;

import android.content.SharedPreferences;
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

public class ConnectRegisterBindActivity extends BaseActivity{

    @Bind(R.id.connect_type_image)
    ImageView connect_type_image;
    @Bind(R.id.connect_userface)
    CircleImageView connect_userface;
    @Bind(R.id.connect_username)
    TextView connect_username;
    @Bind(R.id.connect_register_btn)
    Button register_btn;
    @Bind(R.id.connect_username_et)
    EditText connect_username_et;
    @Bind(R.id.connect_password_et)
    EditText connect_password_et;
    @Bind(R.id.connect_rePassword_et)
    EditText connect_rePassword_et;
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    /**
     * Replaced in initData. Values 1, 2 and 3 choose the QQ, Weibo and WeChat label and icon;
     * other values leave the layout defaults.
     */
    private int connectType = -1;
    private String openid = null;
    private String connectNikename = null;
    private String face = null;
    /**
     * Built from the application context at construction; a successful registration stores the new
     * account's username here under "username".
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username",MODE_PRIVATE);

    @Override
    protected int getLay() {
        return R.layout.connect_register_lay;
    }

    @Override
    protected void initView() {
        title.setText("注册");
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
        Glide.with(this)
                .load(face)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .into(connect_userface);
        // The button text is the same for every platform; only the account label and icon depend
        // on connectType.
        switch (connectType){
            case 1:
                connect_username.setText("QQ账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                connect_username.setText("微博账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                connect_username.setText("微信账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;
        }
        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failure. Any empty field gives one general toast;
                // after that, the trimmed password and repeat must match exactly, so "abc" against
                // "abd" is rejected.
                if(AndroidUtils.isEditTextEmity(connect_username_et)||AndroidUtils.isEditTextEmity(connect_password_et)||AndroidUtils.isEditTextEmity(connect_rePassword_et)){
                    toastL("输入不合法！");
                }else if(!AndroidUtils.getEtTrim(connect_password_et).equals(AndroidUtils.getEtTrim(connect_rePassword_et))){
                    toastL("密码输入不一致！");
                }else{
                    javashopLoadShow();
                    // The platform nickname and avatar URL are sent along with the credentials,
                    // and connectType goes as a string such as "3". The Person result is only a
                    // signal to continue.
                    DataUtils.easyGet(DataUtils.API_SERVICE.connectRegisterBind(""+connectType,openid,AndroidUtils.getEtTrim(connect_username_et),AndroidUtils.getEtTrim(connect_password_et),connectNikename,face),
                            new DataUtils.Get<Person>() {
                                @Override
                                public void Errors(Throwable throwable) {
                                    javashopLoadDismiss();
                                    toastL("注册失败！");
                                }

                                @Override
                                public void Success(Person person) {
                                    // The loading indicator shown before the first request stays
                                    // visible until this second call ends, and both failure paths
                                    // dismiss it before toasting.
                                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                        @Override
                                        public void Errors(Throwable throwable) {
                                            javashopLoadDismiss();
                                            toastL(throwable.getMessage());
                                        }

                                        @Override
                                        public void Success(Member member) {
                                            // userMember is assigned before the event is built
                                            // from it, so the sticky LoginEvent carries the same
                                            // member as the global field and the saved username.
                                            Application.userMember = member;
                                            sharedPreferences.edit().putString("username",member.getData().getUsername()).commit();
                                            EventBus.getDefault().postSticky(new LoginEvent(Application.userMember));
                                            javashopLoadDismiss();
                                            // Opens HomeActivity rather than calling popActivity
                                            // as the bind screen does.
                                            startActivity(HomeActivity.class);
                                        }
                                    });
                                }
                            });
                }
            }
        });
    }
}
