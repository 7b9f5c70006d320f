/*
 * Lists the coupons of the checkout and applies the member's choice store by store. initData reads
 * the handed-over coupons, shows the empty text when there are none and builds the list. A tap
 * sends the coupon's store alone, while 不使用优惠券 collects each distinct store of the listed coupons
 * and sends bonus id 0. useBonus calls changeShop for the first store and, on success, calls
 * itself with the rest, so the requests run one after another; the event is posted and the screen
 * closed only when the list is used up.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PushBonusEvent;
import com.lanmero.sweet.model.Bonus;
import com.lanmero.sweet.model.ShipModel;
import com.lanmero.sweet.net_utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券 of the checkout: the coupons handed over under "bonusList". A pick is sent to the server
 * for its store (change-ship-bonus.do), whose checkout price then counts it, and its amount goes
 * back to ConfirmOrderActivity as a sticky PushBonusEvent; "不使用优惠券" clears the stores' picks.
 */
public class OrderBonusActivity extends BaseActivity {
    /**
     * Starts empty, so a missing or data-less Bonus still gives a working empty list.
     */
    private List<Bonus.DataBean> bonusList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_order_bonus;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv)).setText("使用优惠券");
    }

    @Override
    protected void initData() {
        Bonus bonus = (Bonus) Application.get("bonusList", true);
        if (bonus != null && bonus.getData() != null) {
            bonusList = bonus.getData();
        }
        findViewById(R.id.bonus_empty_tv).setVisibility(bonusList.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) findViewById(R.id.bonus_lv);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return bonusList.size();
            }

            @Override
            public Bonus.DataBean getItem(int position) {
                return bonusList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_order_bonus, parent, false);
                }
                // Each row shows the amount with two decimals, for example 5.5 as ￥5.50, and the
                // name of the store it belongs to.
                Bonus.DataBean item = getItem(position);
                ((TextView) convertView.findViewById(R.id.bonus_money_tv)).setText(String.format("￥%.2f", item.getType_money()));
                ((TextView) convertView.findViewById(R.id.bonus_store_tv)).setText(item.getStore_name());
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bonus.DataBean item = bonusList.get(position);
                // A list of one store, so useBonus makes a single changeShop call before it posts.
                List<Integer> store = new ArrayList<>();
                store.add(item.getStore_id());
                useBonus(store, item.getBonus_id(), item.getType_money());
            }
        });
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        findViewById(R.id.bonus_none_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> stores = new ArrayList<>();
                for (Bonus.DataBean item : bonusList) {
                    // Each store is added once: for example, coupons of stores 3, 3 and 7 give [3,
                    // 7], so each store's bonus is reset only once.
                    if (!stores.contains(item.getStore_id())) {
                        stores.add(item.getStore_id());
                    }
                }
                // Money 0 is the amount the PushBonusEvent carries when no coupon is used.
                useBonus(stores, 0, 0);
            }
        });
    }

    /** Sets the bonus (0 = none) of each store in turn, then reports the amount. */
    private void useBonus(final List<Integer> stores, final int bonusId, final double money) {
        // The base case, also reached at once when bonusList is empty and none is tapped, which
        // posts 0 without any request.
        if (stores.isEmpty()) {
            EventBus.getDefault().postSticky(new PushBonusEvent(money));
            popActivity();
            return;
        }
        javashopLoadShow();
        // Only the first store is sent per call, with the two zeros passed along with the bonus
        // id.
        DataUtils.changeShop(stores.get(0), 0, 0, bonusId, new DataUtils.Get<ShipModel>() {
            @Override
            public void Success(ShipModel data) {
                javashopLoadDismiss();
                // subList is a view over the same list and is only read here; each step shortens
                // it by one until it is empty.
                useBonus(stores.subList(1, stores.size()), bonusId, money);
            }

            @Override
            public void Errors(Throwable e) {
                // On an error the chain stops: stores already done keep the new bonus, the rest
                // are not sent, no event is posted and the screen stays open.
                javashopLoadDismiss();
                toastL("" + e.getMessage());
            }
        });
    }
}
