/*
 * Supplies a fragment's view by inflating the fragment_mine layout and declares its widgets as
 * annotated fields, which MineFragment$$ViewBinder in the same package fills in. Clicks on twelve
 * row layouts all arrive at onViewClicked, which dispatches on the view id.
 */
package com.lanmero.sweet.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseFragment;

public class MineFragment extends BaseFragment {


    /**
     * Fields are package-private rather than private because MineFragment$$ViewBinder assigns them
     * directly from the same package; each is null until bind runs and again after unbind.
     */
    @Bind(R.id.person_head)
    ImageView personHead;
    @Bind(R.id.tv_acct_name)
    TextView tvAcctName;
    @Bind(R.id.rl_account_set)
    RelativeLayout rlAccountSet;
    @Bind(R.id.tx_member)
    TextView txMember;
    @Bind(R.id.person_balance)
    TextView personBalance;
    @Bind(R.id.rl_card_activate)
    RelativeLayout rlCardActivate;
    @Bind(R.id.tv_order_more)
    TextView tvOrderMore;
    @Bind(R.id.iv_order_more_arrows)
    ImageView ivOrderMoreArrows;
    @Bind(R.id.rl_order_more)
    RelativeLayout rlOrderMore;
    @Bind(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @Bind(R.id.rl_wait_delivery)
    RelativeLayout rlWaitDelivery;
    @Bind(R.id.tv_attention_more)
    TextView tvAttentionMore;
    @Bind(R.id.iv_attention_more_arrows)
    ImageView ivAttentionMoreArrows;
    @Bind(R.id.rl_attention_more)
    RelativeLayout rlAttentionMore;
    @Bind(R.id.tv_gofav)
    TextView tvGofav;
    @Bind(R.id.rl_attention_goods)
    RelativeLayout rlAttentionGoods;
    @Bind(R.id.rl_my_discount)
    RelativeLayout rlMyDiscount;
    @Bind(R.id.tv_hefav)
    TextView tvHefav;
    @Bind(R.id.rl_attention_health)
    RelativeLayout rlAttentionHealth;
    @Bind(R.id.tv_address_more)
    TextView tvAddressMore;
    @Bind(R.id.iv_address_more_arrows)
    ImageView ivAddressMoreArrows;
    @Bind(R.id.rl_address_more)
    RelativeLayout rlAddressMore;
    @Bind(R.id.tx_pre_address_name)
    TextView txPreAddressName;
    @Bind(R.id.tx_pre_address_phone)
    TextView txPreAddressPhone;
    @Bind(R.id.tx_pre_address)
    TextView txPreAddress;
    @Bind(R.id.rl_default_addr)
    RelativeLayout rlDefaultAddr;
    @Bind(R.id.iv_add_address_btn)
    ImageView ivAddAddressBtn;
    @Bind(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @Bind(R.id.rl_quit_login)
    RelativeLayout rlQuitLogin;


    /**
     * Inflates with a null root, so the layout's top-level layout_ attributes are not resolved
     * against a parent here, and the returned view is not yet attached to any parent.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_mine, null);
        return inflate;
    }

    /**
     * None of these BaseFragment hooks does any work in this fragment, so the views keep whatever
     * the layout defines.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public void destory() {

    }


    /**
     * The id list matches the twelve rows that MineFragment$$ViewBinder attaches listeners to, so
     * the two must name the same ids.
     */
    @OnClick({R.id.rl_account_set,
            R.id.rl_card_activate,
            R.id.rl_order_more,
            R.id.rl_wait_payment,
            R.id.rl_wait_delivery,
            R.id.rl_attention_more,
            R.id.rl_attention_goods,
            R.id.rl_my_discount,
            R.id.rl_attention_health,
            R.id.rl_address_more,
            R.id.rl_add_address,
            R.id.rl_quit_login})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each of the twelve cases ends in break with no
        // action, and any other id matches no case. For example, a tap on rl_wait_payment returns
        // without effect.
        switch (view.getId()) {
            case R.id.rl_account_set:
                break;
            case R.id.rl_card_activate:
                break;
            case R.id.rl_order_more:
                break;
            case R.id.rl_wait_payment:
                break;
            case R.id.rl_wait_delivery:
                break;
            case R.id.rl_attention_more:
                break;
            case R.id.rl_attention_goods:
                break;
            case R.id.rl_my_discount:
                break;
            case R.id.rl_attention_health:
                break;
            case R.id.rl_address_more:
                break;
            case R.id.rl_add_address:
                break;
            case R.id.rl_quit_login:
                break;
        }
    }
}
