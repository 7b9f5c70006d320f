/*
 * Settings screen in which each row starts one action. The cache row confirms and then empties the
 * external cache directory. The about and register rows open other screens, and the logout button
 * asks the server to end the session. Which of register and logout is visible depends on whether
 * Application.userMember is set when initOper runs.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.LogoutEvent;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings, opened from PersonFragment after it measured the cache (Application "cacheSize"):
 * clear the cache, about, register by user name (when logged out) and log out.
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.cache_tv)
    TextView cache_tv;
    @Bind(R.id.register_rl)
    RelativeLayout register_rl;
    @Bind(R.id.logout_btn)
    Button logout_btn;

    @Override
    protected int getLay() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("设置");
    }

    @Override
    protected void initData() {
        // Shows the size string stored earlier in Application; it is not measured again here.
        cache_tv.setText(Application.<String>get("cacheSize", false));
    }

    @Override
    protected void initOper() {
        // Read once at setup, so a login or logout made elsewhere while this screen stays open
        // does not change the rows.
        boolean logined = Application.userMember != null;
        register_rl.setVisibility(logined ? View.GONE : View.VISIBLE);
        logout_btn.setVisibility(logined ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @OnClick(R.id.cache_rl)
    void clearCache() {
        AndroidUtils.createDialog("确认清除缓存？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                // getExternalCacheDir may return null when shared storage is unavailable, and then
                // nothing is deleted.
                File dir = getExternalCacheDir();
                File[] files = dir == null ? null : dir.listFiles();
                if (files != null) {
                    // Only the contents are removed; the cache directory itself is kept.
                    for (File file : files) delete(file);
                }
                // Measures the directory again so the label shows what is left, such as files that
                // could not be deleted.
                cache_tv.setText(Application.getCacheSize(dir));
                toastL("缓存已清除");
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * Depth first: File.delete only removes an empty directory, so children go before their
     * parent. For a plain file listFiles returns null, and only the file itself is deleted. A
     * failed delete is ignored and the walk goes on.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    @OnClick(R.id.about_rl)
    void about() {
        startActivity(AboutActivity.class);
    }

    @OnClick(R.id.register_rl)
    void register() {
        startActivity(RegisterActivity.class);
    }

    /**
     * Same as PersonFragment's logout: local state changes only after the server confirms.
     */
    @OnClick(R.id.logout_btn)
    void logout() {
        AndroidUtils.createDialog("确认退出登录？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog dialog = AndroidUtils.createLoadingDialog(SettingActivity.this);
                dialog.show();
                DataUtils.logOut(new DataUtils.Get<String>() {
                    @Override
                    public void Errors(Throwable throwable) {
                        dialog.dismiss();
                        // On failure the user stays logged in and only the dialog is dismissed.
                        toastL(throwable.getMessage());
                    }

                    @Override
                    public void Success(String msg) {
                        dialog.dismiss();
                        Application.userMember = null;
                        // Posted as sticky, so a subscriber that registers after this post still
                        // receives the logout event.
                        EventBus.getDefault().postSticky(new LogoutEvent(0));
                        toastL(msg);
                        // Opens login and closes settings, so back does not return to a screen
                        // built for the logged-in user.
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void no() {
            }
        });
    }
}
