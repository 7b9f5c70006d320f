/*
 * Abstract base for the app's activities. onCreate sets the layout from getLay, binds views with
 * ButterKnife and builds a loading dialog, then calls initView, initData and initOper in that
 * order, and registers with EventBus when the subclass has a public @Subscribe method.
 * Per-instance fields hold the shared state: a reusable ProgressDialog, the loading dialog, a
 * single Toast slot and a self reference used for transitions. The navigation helpers pair each
 * start with a left-slide animation, and popActivity pairs each close with a right-slide one.
 * Login state and member id are read from and written to the private "username" preferences file.
 */
package com.lanmero.sweet.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    /***
     * 报错级别
     */
    protected static final int LOG_E = 0x001;
    /**
     * Values accepted by Log: LOG_E maps to Log.e and LOG_I to Log.i.
     */
    protected static final int LOG_I = 0x002;

    /**
     * Built in onCreate; javashopLoadShow and javashopLoadDismiss use it without a null check, so
     * they must only run after onCreate.
     */
    private Dialog dialogself;



    /**
     * log工具
     *
     * @param msg
     * @param flag 详情见Log_E和LOG_I
     */
    protected void Log(String msg, int flag) {
        // Both levels use the fixed tag "JavaShop"; a flag other than LOG_E or LOG_I falls to
        // default and the message is dropped.
        switch (flag) {
            case LOG_E:
                Log.e("JavaShop", msg);
                break;
            case LOG_I:
                Log.i("JavaShop", msg);
                break;
            default:
                break;
        }
    }

    /**
     * Set to this in onCreate; the navigation helpers call overridePendingTransition through it,
     * so they need onCreate to have run.
     */
    private BaseActivity activity;

    /**
     * 用户登陆判断方法
     *
     * @return
     */
    public boolean isLogin() {
        // Login is judged only by a non-empty "username" entry in the private "username"
        // preferences file; a missing key yields the default "", so the result is false.
        SharedPreferences sp = getSharedPreferences("username", MODE_PRIVATE);

        String username = sp.getString("username", "");
        if (TextUtils.isEmpty(username)) {
            return false;
        }
        return true;
    }

    /**
     * 返回当前id
     *
     * @return
     */
    public String getMemberId() {

        SharedPreferences sp = getSharedPreferences("username", MODE_PRIVATE);
        // Returns "" when no member id has been stored.
        String id = sp.getString("member_id", "");
        return id;
    }

    /**
     * 存值ID
     *
     * @param id
     */
    public void setMemberId(String id) {
        SharedPreferences sp = getSharedPreferences("username", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Putting null removes the key, after which getMemberId returns "".
        editor.putString("member_id", id);
        // commit writes to disk synchronously and returns only once the write is done.
        editor.commit();
    }

    /**
     * Layout resource id handed to setContentView before anything else in onCreate.
     */
    protected abstract int getLay();

    protected abstract void initData();

    protected abstract void initOper();

    protected abstract void initView();

    /**
     * Created on the first dialogShow call and reused on every later one.
     */
    private ProgressDialog dialog;

    /**
     * 显示弹出框
     *
     * @param cannel  必须参数是否可以取消
     * @param message
     * @param title   标题
     * @return 为了用户可以设置更多的参数
     */
    protected ProgressDialog dialogShow(boolean cannel, CharSequence message, CharSequence title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);

        }
        // Each call overwrites cancelable, message and title on the shared dialog, so settings
        // from an earlier call don't carry over.
        dialog.setCancelable(cannel);
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }
    /**
     * Single toast slot: an empty Toast from onCreate, replaced by each toastL or toastS call;
     * dismissToast cancels whichever toast is current.
     */
    private Toast toast;
    /**
     * dismiss自定义的toast
     */
    protected void dismissToast() {
        toast.cancel();
    }

    /**
     * 关闭旋转加载圈
     */
    public void javashopLoadDismiss() {
        if (dialogself.isShowing()) {
            dialogself.dismiss();
        }
    }

    /**
     * 显示旋转加载圈
     */
    public void javashopLoadShow() {
        if (!dialogself.isShowing()) {
            dialogself.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through popActivity, so the right-slide exit animation plays instead of the
        // default one.
        popActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLay());
        activity = this;
        // From API 21 on, the status bar is painted opaque black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(0xff000000);

        }
        // Gives dismissToast a non-null toast even before the first toastL or toastS call.
        toast = new Toast(getApplicationContext());
        ButterKnife.bind(this);
        dialogself = AndroidUtils.createLoadingDialog(activity);

        // The hooks run after setContentView, ButterKnife.bind and the loading dialog exist, so
        // bound views and javashopLoadShow are usable inside them; their order is fixed as
        // initView, initData, initOper.
        initView();
        initData();
        initOper();


        // EventBus rejects register on an object without @Subscribe methods, so registration is
        // skipped in that case; getMethods sees only public methods, inherited ones included.
        if (!EventBus.getDefault().isRegistered(this) && hasSubscribeMethod()) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscribeMethod() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings made in onCreate.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 关闭活动界面，回到上一个
     */
    protected void popActivity() {
        // overridePendingTransition is called right after finish so the right-slide pair replaces
        // the default closing animation.
        finish();
        System.gc();
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    /**
     * 显示界面，下一个
     *
     * @param intent
     */
    protected void pushActivity(Intent intent) {
        // Starting is paired with the left-slide animations; pushActivityForResult and
        // startActivity(Class) repeat the same pairing.
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    protected void pushActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 开启一个新的activity
     *
     * @param target
     */
    public void startActivity(Class<?> target) {
        // Builds an explicit Intent for the target class from the base context.
        Intent intent = new Intent(getBaseContext(), target);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 自定义实现的toast
     *
     * @param msg
     */
    protected void toastL(String msg) {
        // Empty text shows nothing and leaves the current toast alone; a null msg throws
        // NullPointerException at this check.
        if(!msg.equals("")) {
            if (toast != null) {
                // Cancelling first makes the new text replace a visible toast at once instead of
                // queuing behind it.
                toast.cancel();
                toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    protected void toastS(String msg) {
        // Identical to toastL: the same empty check, cancel-and-replace step and duration.
        if(!msg.equals("")) {
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }

    }

    /**
     * 释放图片
     * @param view
     */
    public void unbindDrawables(View view)
    {
        // Walks the view tree depth first and clears each background drawable's callback so the
        // drawable no longer points back at its view; views without a background are skipped.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
