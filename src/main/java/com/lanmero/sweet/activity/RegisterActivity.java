/*
 * Creates a new account from the form and then fetches the member record for it. initView runs
 * init, which shows the back arrow and title and loads a captcha image, reloading it whenever the
 * image is tapped. register checks the fields in a fixed order and shows a toast for the first
 * failure. When every check passes, it calls registerUser and then getUserMember, stores the
 * member in Application and the username in preferences, posts a sticky LoginEvent and opens
 * HomeActivity. The back arrow and register button are wired by ButterKnife.
 */
package com.lanmero.sweet.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import com.lanmero.sweet.model.Person;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
	@Bind(R.id.back_iv)
	ImageView back_iv;
	@Bind(R.id.username_et)
	EditText username_et;
	@Bind(R.id.password_et)
	EditText password_et;
	@Bind(R.id.rePassword_et)
	EditText rePassword_et;
	@Bind(R.id.vcode_et)
	EditText vcode_et;
	@Bind(R.id.vocdeImage)
	ImageView vcodeImage;
	@Bind(R.id.email_et)
	EditText email_et;
	@Bind(R.id.title_tv)
	TextView title_tv;
    /**
     * Created along with the activity object, before onCreate runs, from the application context;
     * the preferences file and the key written later are both named "username".
     */
    private SharedPreferences sharedPreferences=Application.getContext().getSharedPreferences("username",MODE_PRIVATE);

	@Override
	protected int getLay() {
		return R.layout.activity_register;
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

    protected void init(){
		initDatas();
		initViewOper();
	}

	public void initDatas() {
		back_iv.setVisibility(View.VISIBLE);
		title_tv.setText("注册");
		vcodeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLoginImage();
			}
		});
		loadLoginImage();
	}

	private void loadLoginImage() {
		// On failure the image shows image_error, and tapping it calls loadLoginImage again
		// through the listener set in initDatas.
		DataUtils.getResgiterCodeImage(new DataUtils.Get<Bitmap>() {
			@Override
			public void Errors(Throwable error) {
				vcodeImage.setImageResource(R.drawable.image_error);
			}

			@Override
			public void Success(Bitmap result) {
				vcodeImage.setImageBitmap(result);
			}
		});
	}

	public void initViewOper() {

	}

	@OnClick(R.id.register_btn)
	void register(){
		String username=username_et.getText().toString().trim();
		String password=password_et.getText().toString().trim();
		String rePassword=rePassword_et.getText().toString().trim();
		String vcode=vcode_et.getText().toString().trim();
		String email=email_et.getText().toString().trim();

		// Checks run in this order and stop at the first failure: empty username, empty email,
		// username length outside 4 to 20, empty password, passwords differ, empty captcha. For
		// example, "abc" with an email present fails the length check, while "abcd" passes it.
		if (AndroidUtils.isEmpty(username)){
			Toast.makeText(RegisterActivity.this,"用户名不能为空！",Toast.LENGTH_SHORT).show();
		}else {
			if (AndroidUtils.isEmpty(email)){
				Toast.makeText(RegisterActivity.this,"邮箱不可为空！",Toast.LENGTH_SHORT).show();
				return;
			}
			// Length counts the chars of the trimmed text, so lengths 4 and 20 are accepted and 3
			// or 21 are rejected.
			if (username.length()<4||username.length()>20){
				Toast.makeText(RegisterActivity.this,"用户名的长度为4-20个字符！",Toast.LENGTH_SHORT).show();
			}else {
				if (password.equals("")){
					Toast.makeText(RegisterActivity.this,"密码不能为空！",Toast.LENGTH_SHORT).show();
				}else {
					if (!password.equals(rePassword)){
						Toast.makeText(RegisterActivity.this,"两次输入密码不一致！",Toast.LENGTH_SHORT).show();
					}else {
						if (vcode.equals("")){
							Toast.makeText(RegisterActivity.this,"请输入验证码！",Toast.LENGTH_SHORT).show();
						}else {
							// One dialog covers both requests, and it is dismissed on either error
							// path and at the final success.
							final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(RegisterActivity.this);
							loadingDialog.show();
							DataUtils.registerUser(username, password, vcode, email, new DataUtils.Get<Person>() {
								@Override
								public void Errors(Throwable error) {
									loadingDialog.dismiss();
									toastL(error.getMessage());
								}

								@Override
								public void Success(Person result) {
									// The Person returned by registration is not read; the member
									// details come from this second request instead.
									DataUtils.getUserMember(new DataUtils.Get<Member>() {
										@Override
										public void Errors(Throwable error) {
											loadingDialog.dismiss();
											toastL(error.getMessage());
										}

										@Override
										public void Success(Member result) {
											Application.userMember = result;
											// commit writes the username synchronously before the
											// sticky event is posted and the next screen starts.
											sharedPreferences.edit().putString("username",result.getData().getUsername()).commit();
											// postSticky keeps the event, so subscribers that
											// register later, such as those in screens opened
											// afterwards, still receive it.
											EventBus.getDefault().postSticky(new LoginEvent(Application.userMember));
											loadingDialog.dismiss();
                                            startActivity(HomeActivity.class);
                                        }
									});
								}
							});
						}
					}
				}
			}
		}
	}

	@OnClick(R.id.back_iv)
	void back(){
		popActivity();
	}
}
