/*
 * A splash screen that gates entry on runtime permissions, then checks for an app update, then
 * refreshes the login state before moving on. initView requests four permissions. If they are
 * granted, checkVersion compares the installed version name with the server's and either shows a
 * forced or an optional update dialog or continues to isLoginLoad. isLoginLoad asks whether the
 * user is logged in and, on success, caches the member in Application.userMember; each of its
 * paths then reaches toHome. toHome requests the permissions again and opens AdActivity or
 * HomeActivity depending on Application.AD_ENABLE, and its subscription is kept so onDestroy can
 * release it.
 */
package com.lanmero.sweet.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.ex_up.PackageUtils;
import com.lanmero.sweet.model.CheckVersion;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.RxPermissions;

import java.net.SocketTimeoutException;

import rx.Subscriber;
import rx.Subscription;

public class LoadActivity extends BaseActivity{

    /**
     * Server version string and package size, filled by checkVersion and passed as extras to
     * UpdateActivity.
     */
    private String loadVersion;
    private String apkSize;
    /**
     * Installed version name, kept for comparison with loadVersion.
     */
    private String version;
    private Activity activity;

    /**
     * Holds the subscription from the latest toHome call; each call overwrites it, and onDestroy
     * unsubscribes it.
     */
    private Subscription subscribe;

    @Override
    protected int getLay() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        activity = this;
        if (Build.VERSION.SDK_INT>=26){
            // These are the same four permissions that toHome requests later.
            String[] strings = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            req(strings);
        }else{
            String[] strings = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            req(strings);
        }
    }

    /**
     * The single Boolean emitted is treated as the overall grant result. True continues to
     * checkVersion. False shows a dialog whose positive button goes to toHome, which asks again,
     * and whose negative button finishes the activity.
     */
    private void req(String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("请到设置中允许部分权限，否则程序无法运行！");
                    builder.setTitle("权限请求");
                    // Not cancellable, so back cannot dismiss it and the user has to pick one of
                    // the two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toHome();
                        }
                    });
                    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }else{
                    checkVersion();//检测version
                }
            }
        });
    }

    /**
     * A failed version check does not block start-up, because Errors goes straight to isLoginLoad.
     */
    private void checkVersion() {
        version = String.valueOf(PackageUtils.getVersionName(this.getApplicationContext()));
        DataUtils.getCheckVersion(version, new DataUtils.Get<CheckVersion>() {
            @Override
            public void Errors(Throwable e) {
                isLoginLoad();
            }

            @Override
            public void Success(CheckVersion checkVersion) {
                loadVersion = checkVersion.getData().getVer_sys();
                apkSize = checkVersion.getData().getApp_size();
                // Any difference between the two strings counts as an update, not only a newer
                // one; for example, installed 1.2 against server 1.1 still prompts. A force_flag
                // of "1" selects the dialog that has no way to carry on without updating.
                if (!version.equals(loadVersion)){
                    if ("1".equals(checkVersion.getData().getForce_flag())){
                        //是否要强制更新
                        loadNewApkMust();
                    }else{
                        loadNewApk();
                    }
                }else{
                    isLoginLoad();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Optional update: accepting opens UpdateActivity with loadVersion and apkSize without
     * finishing this activity, and cancelling resumes the start-up chain at isLoginLoad.
     */
    private void loadNewApk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("有新版本,是否升级?");
        builder.setTitle("有新版本啦!");
        builder.setCancelable(false);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent applicationIntent = new Intent(activity,UpdateActivity.class);
                applicationIntent.putExtra("loadVersion",loadVersion);
                applicationIntent.putExtra("apkSize",apkSize);
                startActivity(applicationIntent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isLoginLoad();
            }
        });
        builder.create().show();
    }

    /**
     * Forced update: the only ways out are UpdateActivity or finishing, so isLoginLoad is never
     * reached from this dialog.
     */
    private void loadNewApkMust() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("新版本请升级后使用");
        builder.setTitle("有新版本啦!");
        builder.setCancelable(false);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent applicationIntent = new Intent(activity,UpdateActivity.class);
                applicationIntent.putExtra("loadVersion",loadVersion);
                applicationIntent.putExtra("apkSize",apkSize);
                startActivity(applicationIntent);
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void initOper() {

    }

    /**
     * Both branches of Errors end in toHome. Timeouts and messages containing Failed, 502 or 404
     * first set Application.is_NetOpen to false, and the null check on the message keeps contains
     * from throwing.
     */
    private void isLoginLoad() {
        DataUtils.isLogin(new DataUtils.Get<Integer>() {
            @Override
            public void Errors(Throwable e) {
                String message = e.getMessage();
                if (e instanceof SocketTimeoutException || (message != null && (message.contains("Failed")
                        || message.contains("502") || message.contains("404")))){
                    Application.is_NetOpen = false;
                    toHome();
                }else {
                    toHome();
                }
            }

            @Override
            public void Success(Integer result) {
                // The Integer result is not inspected; reaching Success is enough to fetch the
                // member. A failed fetch still goes home without setting userMember.
                DataUtils.getUserMember(new DataUtils.Get<Member>() {

                    @Override
                    public void Errors(Throwable e) {
                        toHome();
                    }

                    @Override
                    public void Success(Member member) {
                        Application.userMember = member;
                        toHome();
                    }
                });
            }
        });
    }

    /**
     * Requests the same four permissions again, so it works both after the earlier grant and as
     * the retry from the denial dialogs. On a grant it starts the next screen and finishes this
     * one, so back does not return to the splash.
     */
    private <T> void toHome() {
        subscribe = new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean){
                    if (Application.AD_ENABLE){
                        startActivity(AdActivity.class);
                        finish();
                    }else{
                        startActivity(HomeActivity.class);
                        finish();
                    }
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("请到设置中允许部分权限，否则程序无法运行！");
                    builder.setTitle("权限请求");
                    builder.setCancelable(false);
                    // The positive button calls toHome again, which reassigns subscribe; the
                    // dialog keeps reappearing until the permissions are granted or the user
                    // exits.
                    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toHome();
                        }
                    });
                    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when toHome never ran, for example when the activity was closed from a dialog
        // before reaching it.
        if (subscribe != null){
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
