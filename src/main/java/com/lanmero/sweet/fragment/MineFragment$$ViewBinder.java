/*
 * Connects a MineFragment instance to the views of its inflated layout and detaches it again. bind
 * looks up twenty-nine views by resource id in the given source through the Finder. It stores each
 * one in the matching package-visible field of the target. On twelve of the row layouts it also
 * installs a debounced click listener that forwards the clicked view to target.onViewClicked.
 * unbind clears the same twenty-nine fields, and the fields hold null before bind and after
 * unbind.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * The generic bound lets one binder serve MineFragment and any subclass, since it only touches
 * fields and the single click method declared in MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * at the first absent one instead of leaving a null field. The quoted description names the
     * field, plus the click method when one is attached, for that failure message. Lookups run one
     * after another with no rollback, so fields assigned before a failure stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener below is attached to the view
        // found just before it, not to any later one.
        View view;
        view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
        // castView's result takes the declared type of the receiving field, here ImageView, so an
        // element of another widget type under this id surfaces as an exception during binding.
        target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
        view = finder.findRequiredView(source, R.id.tv_acct_name, "field 'tvAcctName'");
        target.tvAcctName = finder.castView(view, R.id.tv_acct_name, "field 'tvAcctName'");
        // The description also names onViewClicked because this same view receives the click
        // listener set just below.
        view = finder.findRequiredView(source, R.id.rl_account_set, "field 'rlAccountSet' and method 'onViewClicked'");
        target.rlAccountSet = finder.castView(view, R.id.rl_account_set, "field 'rlAccountSet'");
        // The listener goes on the plain View from the lookup. DebouncingOnClickListener ignores
        // further clicks until a re-enable task it posts to the view has run, so rapid repeat taps
        // do not all reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final and captured by the listener, so every click reaches the same
                // fragment instance; onViewClicked then branches on p0's id, which for this
                // listener is R.id.rl_account_set.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_member, "field 'txMember'");
        target.txMember = finder.castView(view, R.id.tx_member, "field 'txMember'");
        view = finder.findRequiredView(source, R.id.person_balance, "field 'personBalance'");
        target.personBalance = finder.castView(view, R.id.person_balance, "field 'personBalance'");
        view = finder.findRequiredView(source, R.id.rl_card_activate, "field 'rlCardActivate' and method 'onViewClicked'");
        target.rlCardActivate = finder.castView(view, R.id.rl_card_activate, "field 'rlCardActivate'");
        // Same pattern as the account row: every clickable row gets its own listener instance, and
        // all of them funnel into the single onViewClicked method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The label and arrow icon here are bound as fields only and get no listener from this
        // binder; only rl_order_more below is wired for clicks.
        view = finder.findRequiredView(source, R.id.tv_order_more, "field 'tvOrderMore'");
        target.tvOrderMore = finder.castView(view, R.id.tv_order_more, "field 'tvOrderMore'");
        view = finder.findRequiredView(source, R.id.iv_order_more_arrows, "field 'ivOrderMoreArrows'");
        target.ivOrderMoreArrows = finder.castView(view, R.id.iv_order_more_arrows, "field 'ivOrderMoreArrows'");
        view = finder.findRequiredView(source, R.id.rl_order_more, "field 'rlOrderMore' and method 'onViewClicked'");
        target.rlOrderMore = finder.castView(view, R.id.rl_order_more, "field 'rlOrderMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wait_payment, "field 'rlWaitPayment' and method 'onViewClicked'");
        target.rlWaitPayment = finder.castView(view, R.id.rl_wait_payment, "field 'rlWaitPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wait_delivery, "field 'rlWaitDelivery' and method 'onViewClicked'");
        target.rlWaitDelivery = finder.castView(view, R.id.rl_wait_delivery, "field 'rlWaitDelivery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_attention_more, "field 'tvAttentionMore'");
        target.tvAttentionMore = finder.castView(view, R.id.tv_attention_more, "field 'tvAttentionMore'");
        view = finder.findRequiredView(source, R.id.iv_attention_more_arrows, "field 'ivAttentionMoreArrows'");
        target.ivAttentionMoreArrows = finder.castView(view, R.id.iv_attention_more_arrows, "field 'ivAttentionMoreArrows'");
        view = finder.findRequiredView(source, R.id.rl_attention_more, "field 'rlAttentionMore' and method 'onViewClicked'");
        target.rlAttentionMore = finder.castView(view, R.id.rl_attention_more, "field 'rlAttentionMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gofav, "field 'tvGofav'");
        target.tvGofav = finder.castView(view, R.id.tv_gofav, "field 'tvGofav'");
        view = finder.findRequiredView(source, R.id.rl_attention_goods, "field 'rlAttentionGoods' and method 'onViewClicked'");
        target.rlAttentionGoods = finder.castView(view, R.id.rl_attention_goods, "field 'rlAttentionGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_discount, "field 'rlMyDiscount' and method 'onViewClicked'");
        target.rlMyDiscount = finder.castView(view, R.id.rl_my_discount, "field 'rlMyDiscount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hefav, "field 'tvHefav'");
        target.tvHefav = finder.castView(view, R.id.tv_hefav, "field 'tvHefav'");
        view = finder.findRequiredView(source, R.id.rl_attention_health, "field 'rlAttentionHealth' and method 'onViewClicked'");
        target.rlAttentionHealth = finder.castView(view, R.id.rl_attention_health, "field 'rlAttentionHealth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_address_more, "field 'tvAddressMore'");
        target.tvAddressMore = finder.castView(view, R.id.tv_address_more, "field 'tvAddressMore'");
        view = finder.findRequiredView(source, R.id.iv_address_more_arrows, "field 'ivAddressMoreArrows'");
        target.ivAddressMoreArrows = finder.castView(view, R.id.iv_address_more_arrows, "field 'ivAddressMoreArrows'");
        view = finder.findRequiredView(source, R.id.rl_address_more, "field 'rlAddressMore' and method 'onViewClicked'");
        target.rlAddressMore = finder.castView(view, R.id.rl_address_more, "field 'rlAddressMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_pre_address_name, "field 'txPreAddressName'");
        target.txPreAddressName = finder.castView(view, R.id.tx_pre_address_name, "field 'txPreAddressName'");
        view = finder.findRequiredView(source, R.id.tx_pre_address_phone, "field 'txPreAddressPhone'");
        target.txPreAddressPhone = finder.castView(view, R.id.tx_pre_address_phone, "field 'txPreAddressPhone'");
        view = finder.findRequiredView(source, R.id.tx_pre_address, "field 'txPreAddress'");
        target.txPreAddress = finder.castView(view, R.id.tx_pre_address, "field 'txPreAddress'");
        // rl_default_addr and iv_add_address_btn are bound as fields only, with no listener from
        // this binder.
        view = finder.findRequiredView(source, R.id.rl_default_addr, "field 'rlDefaultAddr'");
        target.rlDefaultAddr = finder.castView(view, R.id.rl_default_addr, "field 'rlDefaultAddr'");
        view = finder.findRequiredView(source, R.id.iv_add_address_btn, "field 'ivAddAddressBtn'");
        target.ivAddAddressBtn = finder.castView(view, R.id.iv_add_address_btn, "field 'ivAddAddressBtn'");
        view = finder.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
        target.rlAddAddress = finder.castView(view, R.id.rl_add_address, "field 'rlAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last binding. For example, a tap here runs doClick, which passes this view to
        // onViewClicked, whose switch matches R.id.rl_quit_login and breaks without further
        // action.
        view = finder.findRequiredView(source, R.id.rl_quit_login, "field 'rlQuitLogin' and method 'onViewClicked'");
        target.rlQuitLogin = finder.castView(view, R.id.rl_quit_login, "field 'rlQuitLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the same twenty-nine fields that bind set, so the fragment holds no view references
     * afterwards. It does not remove the click listeners, which still reach target through their
     * captured reference for as long as the views live.
     */
    @Override
    public void unbind(T target) {
        target.personHead = null;
        target.tvAcctName = null;
        target.rlAccountSet = null;
        target.txMember = null;
        target.personBalance = null;
        target.rlCardActivate = null;
        target.tvOrderMore = null;
        target.ivOrderMoreArrows = null;
        target.rlOrderMore = null;
        target.rlWaitPayment = null;
        target.rlWaitDelivery = null;
        target.tvAttentionMore = null;
        target.ivAttentionMoreArrows = null;
        target.rlAttentionMore = null;
        target.tvGofav = null;
        target.rlAttentionGoods = null;
        target.rlMyDiscount = null;
        target.tvHefav = null;
        target.rlAttentionHealth = null;
        target.tvAddressMore = null;
        target.ivAddressMoreArrows = null;
        target.rlAddressMore = null;
        target.txPreAddressName = null;
        target.txPreAddressPhone = null;
        target.txPreAddress = null;
        target.rlDefaultAddr = null;
        target.ivAddAddressBtn = null;
        target.rlAddAddress = null;
        target.rlQuitLogin = null;
    }
}
