/*
 * Shows the details of one refund or return order. Setup reads the order serial from the
 * application-wide store, shows the back button and page title, then requests the order detail.
 * Only when that request succeeds is the result kept in returnedOrder and written into the text
 * views and the goods list by showData. Failures are ignored, leaving the screen with its layout
 * defaults, and the back button closes the screen.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.BackOrderDatail;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

public class ShowCancelOrderActivity extends BaseActivity {

    @Bind(R.id.time_tv)
    TextView time_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.backWay_tv)
    TextView backWay_tv;
    @Bind(R.id.account_tv)
    TextView account_tv;
    @Bind(R.id.reason_tv)
    TextView reason_tv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.items_ll)
    LinearLayout items_ll;

    private String orderSn;
    /**
     * Null until the detail request succeeds; showData dereferences it, so it must only run after
     * the assignment in the success callback.
     */
    private BackOrderDatail.DataBean returnedOrder = null;


    @Override
    protected int getLay() {
        return R.layout.activity_my_returned_order;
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

    private void showData() {
        sn_tv.setText(returnedOrder.getRefund().getSn());
        // create_time arrives as a string and is parsed with Long.valueOf before formatting, so a
        // non-numeric value throws NumberFormatException.
        time_tv.setText(AndroidUtils.toString(Long.valueOf(returnedOrder.getRefund().getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
        status_tv.setText(returnedOrder.getRefund().getRefund_status_text());
        backWay_tv.setText(returnedOrder.getRefund().getRefund_way());
        // When no return account is given, a fixed fallback text is shown instead.
        if (returnedOrder.getRefund().getReturn_account() == null) {
            account_tv.setText("原路退回");
        } else {
            account_tv.setText(returnedOrder.getRefund().getReturn_account());
        }
        reason_tv.setText(returnedOrder.getRefund().getRefund_reason());

        LinearLayout.LayoutParams params;
        LinearLayout item;
        ImageView img;
        TextView nameTv;
        // Show at most four goods, followed by an "and so on" item
        for (int i = 0; i < returnedOrder.getGoodsList().size(); i++) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, and the same params object is reused for every row.
            params.setMargins(0, 5, 0, 5);
            for (int j = 0; j < 4 && j < returnedOrder.getGoodsList().size(); j++) {
                BackOrderDatail.RefundGoods datail = returnedOrder.getGoodsList().get(j);
                // Inflated without a parent, so its layout params come from the addView call
                // below.
                item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
                img = (ImageView) item.findViewById(R.id.thumbnail_iv);
                nameTv = (TextView) item.findViewById(R.id.name_tv);

                Glide.with(this)
                        .load(datail.getGoods_image())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(img);
                nameTv.setText(datail.getGoods_name());

                items_ll.addView(item, params);
            }

            // The trailing item is added only when more than four goods are listed.
            if (returnedOrder.getGoodsList().size() <= 4) break;
            item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
            img = (ImageView) item.findViewById(R.id.thumbnail_iv);
            nameTv = (TextView) item.findViewById(R.id.name_tv);

            Glide.with(this)
                    .load(R.drawable.andsoon)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .into(img);
            // The trailing row shows only the image, with an empty name.
            nameTv.setText("");


            items_ll.addView(item, params);
            break;
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * 初始化
     */
    protected void init() {
        // initDatas must run first because the request in initViewOper uses orderSn.
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // 订单sn
        orderSn = (String) Application.get("orderSn", true);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("退换货详情");
    }

    public void initViewOper() {
        // The empty Errors handler means a failed request leaves every field blank and the goods
        // list empty.
        DataUtils.getBackOrderDetail(orderSn, new DataUtils.Get<BackOrderDatail>() {
            @Override
            public void Errors(Throwable error) {
            }

            @Override
            public void Success(BackOrderDatail value) {
                returnedOrder = value.getData();
                showData();
            }
        });
    }
}
