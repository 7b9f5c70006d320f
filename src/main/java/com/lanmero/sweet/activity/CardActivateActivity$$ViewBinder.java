/*
 * Binds eleven views of the card activation screen into the activity's fields. It attaches
 * debounced click listeners to the back image, the query button and the recharge button. All three
 * call onViewClicked with the clicked view, so the activity tells them apart by id. unbind() nulls
 * every bound field but leaves the listeners on the views.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class CardActivateActivity$$ViewBinder<T extends CardActivateActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required: if the layout lacks one of these ids, bind throws with
        // the field description before any field is used.
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener ignores clicks that arrive before it has reset after a click,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.titleText, "field 'titleText'");
        view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (RelativeLayout) finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View) finder.findRequiredView(source, R.id.marked_words, "field 'markedWords'");
        target.markedWords = (TextView) finder.castView(view, R.id.marked_words, "field 'markedWords'");
        view = (View) finder.findRequiredView(source, R.id.rl_marked_words, "field 'rlMarkedWords'");
        target.rlMarkedWords = (RelativeLayout) finder.castView(view, R.id.rl_marked_words, "field 'rlMarkedWords'");
        view = (View) finder.findRequiredView(source, R.id.edt_card_num, "field 'edtCardNum'");
        target.edtCardNum = (EditText) finder.castView(view, R.id.edt_card_num, "field 'edtCardNum'");
        view = (View) finder.findRequiredView(source, R.id.edt_card_passwd, "field 'edtCardPasswd'");
        target.edtCardPasswd = (EditText) finder.castView(view, R.id.edt_card_passwd, "field 'edtCardPasswd'");
        view = (View) finder.findRequiredView(source, R.id.ll_card_msg, "field 'llCardMsg'");
        target.llCardMsg = (LinearLayout) finder.castView(view, R.id.ll_card_msg, "field 'llCardMsg'");
        view = (View) finder.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = (Button) finder.castView(view, R.id.btn_query, "field 'btnQuery'");
        // The query and recharge buttons share one handler; onViewClicked separates them by
        // R.id.btn_query versus R.id.btn_recharge.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = (Button) finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity also looks up rl_card_activate by id on its own, as the anchor for its
        // popup.
        view = (View) finder.findRequiredView(source, R.id.rl_card_activate, "field 'rlCardActivate'");
        target.rlCardActivate = (RelativeLayout) finder.castView(view, R.id.rl_card_activate, "field 'rlCardActivate'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared and the views keep their click listeners; any read of these
        // fields after unbind gets null.
        target.titleBack = null;
        target.titleText = null;
        target.commonTitle = null;
        target.markedWords = null;
        target.rlMarkedWords = null;
        target.edtCardNum = null;
        target.edtCardPasswd = null;
        target.llCardMsg = null;
        target.btnQuery = null;
        target.btnRecharge = null;
        target.rlCardActivate = null;
    }
}
