/*
 * Handler base that holds its owner only through a WeakReference and passes each message to
 * myHandleMessage while the owner is still reachable, exposing the owner as feed during that call.
 */
package com.lanmero.sweet.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 这是一个Handler的基类,供Activtiy或Fragment使用。
 * 对持有外部类的引用使用了弱引用的方式规避了发生内存泄露的的风险。开发者必须按照要求new一个继承
 * 自该类的子类,并且提供自己外部类的引用。
 * 子类需实现一个方法:
 * 1.myHandleMessage(Message msg) 该方法通过外部类的弱引用调用处理外部类的方法
 */

public abstract class BaseHandler<T> extends Handler {
    protected T feed;
    private WeakReference<T> act;

    protected BaseHandler(T act) {
        this.act = new WeakReference<>(act);
    }

    @Override
    public void handleMessage(Message msg) {
        feed = act.get();
        if (feed != null) {
            myHandleMessage(msg);
        }
        // Cleared after each message so no strong reference outlives the handling.
        feed = null;
    }

    /**
     * 处理信息
     * @param msg
     */
    protected abstract void myHandleMessage(Message msg);

}
