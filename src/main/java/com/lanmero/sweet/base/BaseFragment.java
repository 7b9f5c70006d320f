/*
 * Abstract base for the app's fragments, parallel to BaseActivity. onCreateView inflates the
 * layout once through initLayout, binds it with ButterKnife, records the host activity, runs
 * initView, initData and initOper in order, and registers with EventBus when a public @Subscribe
 * method exists. onDestroyView unregisters, unbinds, then calls the subclass's destory hook before
 * the superclass teardown. Subclasses share a lazily created loading dialog, a single Toast slot
 * and a startActivity helper with a left-slide animation.
 */
package com.lanmero.sweet.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class BaseFragment extends Fragment {
    /***
     * 报错级别
     */
    protected static final int LOG_E = 0x01;
    protected static final int LOG_I = 0x02;

    /**
     * Made in onCreateView from getActivity(); if it is still null, showJavaShopLoad or
     * dismissJavaShopLoad creates it on demand.
     */
    private Dialog dialogself;

    /**
     * dismiss弹出框
     */
    public void DialogDismiss() {
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * log工具
     *
     * @param msg
     * @param flag 详情见Log_E和LOG_I
     */
    protected void Log(String msg, int flag) {
        switch (flag) {
            case LOG_E:
                // The tag is the host context's class name, so the fragment must be attached for
                // getContext() to be non-null; unknown flags log nothing.
                Log.e(getContext().getClass().getName(), msg);
                break;
            case LOG_I:
                Log.i(getContext().getClass().getName(), msg);
                break;
            default:
                break;
        }
    }

    /**
     * dismiss到旋转加载圈
     */
    protected void dismissJavaShopLoad() {
        // Created lazily from activity, which is set in onCreateView.
        if (dialogself == null) {
            dialogself = AndroidUtils.createLoadingDialog(activity);
        }
        if (dialogself.isShowing()) {
            dialogself.dismiss();
        }
    }

    /**
     * 布局文件的XML导入和判定
     *
     * @param inflater
     * @return
     */
    public abstract View initLayout(LayoutInflater inflater);

    protected abstract void initData();

    protected abstract void initOper();

    protected abstract void initView();

    private ProgressDialog dialog;
    /**
     * Host activity captured in onCreateView; the on-demand dialog creation and the transition in
     * startActivity depend on it.
     */
    protected FragmentActivity activity;
    private Toast toast;
    /**
     * Inflated view kept across view recreations: initLayout runs only while it is null, so a
     * later onCreateView returns the same view and binds it again.
     */
    private View Layout = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Layout == null) {
            Layout = initLayout(inflater);
        }
        // A new loading dialog is built on every onCreateView and replaces any earlier one.
        dialogself = AndroidUtils.createLoadingDialog(getActivity());
        ButterKnife.bind(this, Layout);
        // Assigned before the init hooks, so they can use activity.
        activity = getActivity();
        initView();
        initData();
        initOper();

        // The same guard as in BaseActivity: skipped when already registered or when there is no
        // public @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriberMethods()) {
            EventBus.getDefault().register(this);
        }
        return Layout;
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing here; onDestroyView calls it with getView(), so an override receives the
     * fragment's root view.
     */
    public void unbindDrawables(View view) {
    }

    /**
     * Subclass cleanup hook, called from onDestroyView after EventBus and ButterKnife are released
     * and before super.onDestroyView.
     */
    public abstract void destory();

    @Override
    public void onDestroyView() {
        unbindDrawables(getView());
        System.gc();
        // Unregisters only when registered, to match the conditional registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);

        destory();
        super.onDestroyView();
    }

    /**
     * 显示旋转加载圈
     */
    protected void showJavaShopLoad() {
        // Creates the dialog from activity if needed and shows it only while hidden, so repeated
        // calls keep a single dialog on screen.
        if (dialogself == null) {
            dialogself = AndroidUtils.createLoadingDialog(activity);
        }
        if (!dialogself.isShowing()) {
            dialogself.show();
        }
    }

    /**
     * 开启新的activity
     *
     * @param target
     */
    protected void startActivity(Class<?> target) {
        // The Intent is built from getContext(); the transition is applied through the host
        // activity captured in onCreateView.
        Intent intent = new Intent(getContext(), target);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    protected void toastL(String msg) {
        // Empty text is ignored, and cancelling the previous toast lets a new message replace it
        // immediately; a null msg throws NullPointerException.
        if (!msg.equals("")) {
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    protected void toastS(String msg) {
        // Identical to toastL.
        if (!msg.equals("")) {
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

}
