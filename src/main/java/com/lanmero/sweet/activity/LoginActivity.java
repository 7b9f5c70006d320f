/*
 * Login screen offering account, password and image-code login, plus WeChat, Weibo and QQ login
 * through UmengLogin. Every successful path loads the member record, saves the username in the
 * "username" SharedPreferences, sets Application.userMember, posts a sticky LoginEvent and closes
 * with popActivity. A third-party lookup that fails with anything other than "NetError" leads to
 * swtichToBind, which hands the platform data to a bind or register screen through
 * Application.put. initData runs initDatas, which uses the bound views, so the views must already
 * be bound by then. The destroyed flag, set in onDestroy, makes some async callbacks return
 * without touching views.
 */
package com.lanmero.sweet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.Person;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.CheckForAllUtils;
import com.lanmero.sweet.other_utils.DesUtils;
import com.lanmero.sweet.other_utils.UmengLogin;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.findpass_tv) TextView findpass_tv;
    /**
     * Set to this at the end of initDatas and nulled in onDestroy; used as the context for the
     * loading dialog and the bind dialog.
     */
    private LoginActivity activity;
    @Override
    protected int getLay() {
        return R.layout.login_act;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // All listener and view setup lives in initDatas.
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }


    @OnClick(R.id.back_iv) void back(){
        finish();
    }
    @OnClick(R.id.findpass_tv) void findpass(){
        startActivity(FindPasswordActivity1.class);
    }

    /**
     * Runs the same two setup steps that initData and initOper run separately.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }
    @OnClick(R.id.register_tv) void register(){
        startActivity(MobileRegisterActivity1.class);
    }

    @Bind(R.id.back_iv) ImageView back_iv;
    @Bind(R.id.password_inputtype) ImageView inputtype;
    @Bind(R.id.username_et) EditText username_et;
    @Bind(R.id.password_et) EditText password_et;
    @Bind(R.id.vcode_et) EditText vcode_et;
    @Bind(R.id.vocdeImage) ImageView vcodeImage;
    @Bind(R.id.title_tv) TextView title_tv;
    @Bind(R.id.wechat_Login) LinearLayout wechat_Login;
    @Bind(R.id.qq_Login) LinearLayout  qq_Login;
    @Bind(R.id.weibo_login) LinearLayout weibo_login;
    private ArrayList<String> datas=new ArrayList<>();
    /**
     * True while the password is masked; each tap on inputtype flips it.
     */
    private boolean inputflag=true;
    /**
     * Set first thing in onDestroy; async callbacks that check it return without touching views.
     */
    private boolean destroyed;
    /**
     * Initialized when the activity is constructed, from the application context. Key "username"
     * holds the last logged-in name and pre-fills username_et.
     */
    private SharedPreferences sharedPreferences= Application.getContext().getSharedPreferences("username", Context.MODE_PRIVATE);

    /**
    * 用来设置image
    * */
    private void loadLoginImage() {
        // Requests a fresh verification image. On error it shows image_error instead; both
        // callbacks return early once the activity is destroyed.
        DataUtils.getLoginCodeImage(new DataUtils.Get<Bitmap>() {
            @Override
            public void Errors(Throwable e) {
                if (destroyed) return;
                vcodeImage.setImageResource(R.drawable.image_error);
            }

            @Override
            public void Success(Bitmap bitmap) {
                if (destroyed) return;
                vcodeImage.setImageBitmap(bitmap);
            }
        });
    }

    public void initDatas() {
        // Tapping the image fetches a new code, replacing the one shown.
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLoginImage();
            }
        });

        // Loads the first code as soon as the screen is set up.
        loadLoginImage();

        wechat_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login: after Umeng authorization, the uid is DES-encoded and sent to
                // connectLogin with platform code "3". Weibo uses "2" and QQ uses "1"; these are
                // the same numbers later stored as connectType.
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("3", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {
                            @Override
                            public void Errors(Throwable e) {
                                javashopLoadDismiss();
                                // Only the message "NetError" is treated as a connection problem.
                                // Any other error is taken as no account linked to this uid, and
                                // the user is offered binding.
                                if (e.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                } else {
                                    swtichToBind(DesUtils.encode(data.get("uid")),data.get("screen_name"),data.get("profile_image_url"),3);
                                }
                            }

                            @Override
                            public void Success(Person person) {
                                // The connect call only confirms the link; the full Member is then
                                // fetched by a second request, and the spinner stays up until it
                                // answers.
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL(e.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member member) {
                                        javashopLoadDismiss();
                                        // commit writes the preference synchronously before the
                                        // screen closes.
                                        sharedPreferences.edit().putString("username", member.getData().getUsername()).commit();
                                        Application.userMember = member;//存储数据。
                                        // Sticky, so subscribers that register after this activity
                                        // closes still receive the latest LoginEvent.
                                        EventBus.getDefault().postSticky(new LoginEvent(member));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        // Weibo login, the same two-request flow as WeChat with platform code "2".
        weibo_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.SINA, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("2", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {
                            @Override
                            public void Errors(Throwable e) {
                                javashopLoadDismiss();
                                if (e.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                } else {
                                    swtichToBind(DesUtils.encode(data.get("uid")),data.get("screen_name"),data.get("profile_image_url"),2);
                                }
                            }

                            @Override
                            public void Success(Person person) {
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL(e.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member member) {
                                        javashopLoadDismiss();
                                        sharedPreferences.edit().putString("username", member.getData().getUsername()).commit();
                                        Application.userMember = member;//存储数据。
                                        EventBus.getDefault().postSticky(new LoginEvent(member));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        // QQ login, the same flow with platform code "1".
        qq_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.QQ, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("1", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {
                            @Override
                            public void Errors(Throwable e) {
                                javashopLoadDismiss();
                                if (e.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                } else {
                                    swtichToBind(DesUtils.encode(data.get("uid")),data.get("screen_name"),data.get("profile_image_url"),1);
                                }
                            }

                            @Override
                            public void Success(Person person) {
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL(e.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member member) {
                                        javashopLoadDismiss();
                                        sharedPreferences.edit().putString("username", member.getData().getUsername()).commit();
                                        Application.userMember = member;//存储数据。
                                        EventBus.getDefault().postSticky(new LoginEvent(member));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("登录");
        inputtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on the first tap inputflag is true, so the password is shown in plain
                // text with the passsee icon. The flag then becomes false, so the next tap masks
                // it again with passclose.
                if (inputflag){
                    password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputtype.setImageResource(R.drawable.passsee);
                    // Moves the cursor to the end after swapping the transformation, so typing
                    // continues after the existing text.
                    password_et.setSelection(password_et.getText().toString().length());
                }else {
                    password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputtype.setImageResource(R.drawable.passclose);
                    password_et.setSelection(password_et.getText().toString().length());
                }
                inputflag=!inputflag;
            }
        });
        activity= this;
        // Pre-fills the last saved username; the default is an empty string when none was saved.
        username_et.setText(sharedPreferences.getString("username",""));
        findpass_tv.setVisibility(View.VISIBLE);
        // Both fields share one watcher, which enables login_btn only while neither field is
        // empty.
        username_et.addTextChangedListener(textWatcher);
        password_et.addTextChangedListener(textWatcher);
    }

    public void initViewOper() {
    }
    @Bind(R.id.login_btn) Button login_btn;
    /**
     * Checks run in order and only the first failure is shown. Example: username "abc" has length
     * 3, so the 4–20 length message appears and nothing is sent. Username, password and code are
     * trimmed first, so surrounding spaces are neither checked nor sent. Once everything passes, a
     * loading dialog is shown and DataUtils.login is called. Only a response with result 1 goes on
     * to store the member id and load the Member.
     */
    @OnClick(R.id.login_btn) void login(){
        String username=username_et.getText().toString().trim();
        String password=password_et.getText().toString().trim();
        String code=vcode_et.getText().toString().trim();
        if("".equals(username)){
            toastL("用户名不能为空！");
        }else if(username.length()<4 || username.length() >20){
            Toast.makeText(this,"用户名长度必须为4-20位",Toast.LENGTH_SHORT).show();
        } else if(!checkTextChinese(username)){
            Toast.makeText(this,"用户名格式错误",Toast.LENGTH_SHORT).show();
        }
        else if ("".equals(password)) {
            toastL("密码不能为空！");
        }
        else if (CheckForAllUtils.length(password)<=5 || CheckForAllUtils.length(password)>20){
            Toast.makeText(this, "密码长度为6—20位！",Toast.LENGTH_SHORT).show();
        } else if(!checkPasswd(password)){
            Toast.makeText(this,"密码格式错误",Toast.LENGTH_SHORT).show();
        } else if ("".equals(code)) {
            toastL("验证码不能为空！");
        } else {
            final MyDialog loginDialog = AndroidUtils.createLoadingDialog(activity);
            loginDialog.show();
            DataUtils.login(username, password, code, new DataUtils.Get<Person>() {
                @Override
                public void Errors(Throwable e) {
                    toastL(e.getMessage());
                    loginDialog.dismiss();
                }

                @Override
                public void Success(Person item) {
                    if (item.result == 1) {
                        // Stores the returned member_id before the member record is requested.
                        setMemberId(item.data.member_id);
                        DataUtils.getUserMember(new DataUtils.Get<Member>() {
                            @Override
                            public void Errors(Throwable e) {
                                toastL(e.getMessage());
                                loginDialog.dismiss();
                            }

                            @Override
                            public void Success(Member member) {
                                // Returns without dismissing the dialog if the activity was
                                // destroyed while the request was in flight.
                                if (destroyed) return;
                                loginDialog.dismiss();
                                sharedPreferences.edit().putString("username", member.getData().getUsername()).commit();//存储用户名
                                Application.userMember = member;//存储数据。
                                EventBus.getDefault().postSticky(new LoginEvent(member));
                                popActivity();
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * 字母、数字、汉字
     */
    public boolean checkTextChinese(String content){
       // Accepts 4 to 20 characters drawn from CJK ideographs U+4E00–U+9FA5 and U+F900–U+FA2D, \w
       // (ASCII letters, digits, underscore) and hyphen. Example: "张三_ab" passes; "ab c" fails on
       // the space.
       return content.matches("^[\\u4E00-\\u9FA5\\uf900-\\ufa2d\\w\\-]{4,20}$");
    }

    /**
     * 密码格式
     * @return 可以小写字母，（Aa,0,9)键盘中的超链接、减号、等号、反斜杠、中级反斜杠、分号、中间反斜杠、单引号、逗号、点号、斜杠、波浪线、指数符号、感叹号、at、井号、美圆符号、除法符号、幂符号、and符号、星号、左右小括号、下划线、加号、左右花括号、分号、左右引号、左右尖括号、问号
     */
    public boolean checkPasswd(String content){
      // Accepts 6 to 20 characters drawn only from digits, ASCII letters and the punctuation
      // listed in the class. Spaces and Chinese characters are not in the class, so "abc123"
      // passes and "abc 123" fails.
      return  content.matches("^[0-9A-Za-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,20}$");
    }
    /**
     * 输入完成其中一个后，判断另一个输入是否为空，      设置登录按钮
     */
    class SimpleTextWatch implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the raw, untrimmed length of both fields on every edit to either one.
            if (username_et.getText().length()==0){
                login_btn.setEnabled(false);
            }else if (password_et.getText().length()==0){
                login_btn.setEnabled(false);
            }else {
                login_btn.setEnabled(true);
            }
        }
    }
    /**
     * A single instance is attached to both fields in initDatas.
     */
    TextWatcher textWatcher=new SimpleTextWatch();

    /**
     * 进行页面的清除
     * */
    @Override
    protected void onDestroy() {
        // Set before anything is released, so late callbacks that check it skip their view
        // updates.
        destroyed=true;
        activity=null;
        datas=null;
        textWatcher=null;
        sharedPreferences=null;
        // ButterKnife.unbind sets the bound view fields back to null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the Umeng SDK gets the outcome of the platform
        // authorization that UmengLogin.login started; the third-party login callbacks depend on
        // it.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    /**
     * 使用在第三方登录，如果微服务器没有关联上该账户，那么就跳转到这个页面来
     * */
    private void swtichToBind(final String id,final String nikename,final String face,final int connectType) {
        // Both dialog callbacks store the platform data before starting the next screen. no()
        // opens ConnectRegisterBindActivity and yes() opens ConnectLoginBindActivity; either way
        // this activity finishes.
        AndroidUtils.createDialog("您尚未绑定平台账号！", "注册账号", "绑定账号", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {
                setDataToConnect(id, nikename, face, connectType);
                startActivity(ConnectRegisterBindActivity.class);
                finish();
            }
            @Override
            public void yes() {
                setDataToConnect(id, nikename, face, connectType);
                startActivity(ConnectLoginBindActivity.class);
                finish();
            }
        });
    }

    /**
     * Callers pass connectType 1 for QQ, 2 for Weibo and 3 for WeChat. openid is the DES-encoded
     * uid, not the raw one.
     */
    private void setDataToConnect(String id,String nikename,String face,int connectType){
        Application.put("connectType",connectType);
        Application.put("openid",id);
        Application.put("nikename",nikename);
        Application.put("face",face);
    }

}
