/*
 * A popup that shows a message set through setMsg and closes when its dismiss label is tapped. The
 * constructor runs Init, which inflates marked_words_pop, wires the dismiss click, and sets up the
 * window as non-focusable with a transparent background.
 */
package com.lanmero.sweet.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanmero.sweet.R;

public class MarkedWordsPop extends PopupWindow {
    private  Activity context;
    private TextView  MarkedWords;
    private View mMenuView;
    private String str;

    private TextView Dismiss;
    private OnItemClickListener OnClickSelListener = null;
    /**
     * Relies on Init having found tv_marked_words, which the constructor does before any call can
     * reach this method.
     */
    public void setMsg(String str){
        this.str = str;
        MarkedWords.setText(str);
    }
    public MarkedWordsPop(Activity context) {
        super(context);
        this.context = context;
        this.Init();
    }

    private void Init() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout parameters are dropped and the
        // window's WRAP_CONTENT size applies instead.
        mMenuView = inflater.inflate(R.layout.marked_words_pop, null);
        MarkedWords = (TextView) mMenuView.findViewById(R.id.tv_marked_words);
        Dismiss = (TextView) mMenuView.findViewById(R.id.tv_dismiss);

        // 按钮监听
        Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Within this class this is the only call to dismiss(): outside taps are ignored,
                // and because the window is not focusable it does not receive the back key.
                dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击窗体外部时不关闭
        this.setOutsideTouchable(false);
    }

    public interface OnItemClickListener {
        void onItemClick(String position);// 定义一个接口类型，参数为String

    }

    //注入监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        OnClickSelListener = listener;
    }
}
