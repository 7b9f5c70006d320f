/*
 * Shows the member's cart as stores holding promotion groups of goods, in a RecyclerView fed by
 * CartAdapter, with totals and a strip of hot goods loaded from the server. Outside edit mode each
 * check change is sent through DataUtils and the cart is then reloaded, so the shown check states
 * come from the server. In edit mode the adapter's isEditMode flag switches checks to the local
 * check field, which only delete and move-to-favorites read. Quantity, delete, favorite and
 * promotion changes post CartEditEvent. This fragment receives that event itself and answers with
 * refresh, which reloads the cart and posts the new count as a sticky CartSumEvent.
 */
package com.lanmero.sweet.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ConfirmOrderActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.adapter.CartAdapter;
import com.lanmero.sweet.adapter.PromotionSelectAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.CartEditEvent;
import com.lanmero.sweet.event.CartSumEvent;
import com.lanmero.sweet.event.CartUpdataEvent;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.model.CartHotDataModel;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.CartTotal;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车: the member's cart by store (CartAdapter), totals from the server, the hot goods below.
 * Check states, quantities and promotions live on the server; every change reloads the cart. In
 * edit mode the check boxes are local and the bottom bar moves or deletes the checked goods.
 */
public class CartFragment extends BaseFragment implements CartAdapter.CartActionIInter {
    /** Tag whose goods are listed below the cart (goods/listbytag.do). */
    private static final int HOT_TAG_ID = 81;

    /**
     * Root view returned by initLayout. initView and initOper look up every child view in it.
     */
    private View layout;
    private TextView editTv;
    private TextView emptyTv;
    private RecyclerView cartRv;
    private LinearLayout hotLl;
    private LinearLayout bottomLl;
    private LinearLayout totalLl;
    private View editSpace;
    private CheckBox allCb;
    private TextView totalTv;
    private TextView discountTv;
    private Button checkoutBtn;
    private Button likeBtn;
    private Button deleteBtn;

    private CartAdapter adapter;
    /**
     * loadCart clears and refills this same list in place, then notifies the adapter built on it.
     */
    private ArrayList<CartModel> cartData = new ArrayList<>();

    @Override
    public View initLayout(LayoutInflater inflater) {
        layout = inflater.inflate(R.layout.fragment_cart, null);
        return layout;
    }

    @Override
    protected void initView() {
        editTv = (TextView) layout.findViewById(R.id.cart_edit_tv);
        emptyTv = (TextView) layout.findViewById(R.id.cart_empty_tv);
        cartRv = (RecyclerView) layout.findViewById(R.id.cart_rv);
        hotLl = (LinearLayout) layout.findViewById(R.id.cart_hot_ll);
        bottomLl = (LinearLayout) layout.findViewById(R.id.cart_bottom_ll);
        totalLl = (LinearLayout) layout.findViewById(R.id.cart_total_ll);
        editSpace = layout.findViewById(R.id.cart_edit_space);
        allCb = (CheckBox) layout.findViewById(R.id.cart_all_cb);
        totalTv = (TextView) layout.findViewById(R.id.cart_total_tv);
        discountTv = (TextView) layout.findViewById(R.id.cart_discount_tv);
        checkoutBtn = (Button) layout.findViewById(R.id.cart_checkout_btn);
        likeBtn = (Button) layout.findViewById(R.id.cart_like_btn);
        deleteBtn = (Button) layout.findViewById(R.id.cart_delete_btn);

        // The adapter reports store and goods taps, checks, quantity changes, long presses and
        // promotion taps back through the CartActionIInter methods below.
        adapter = new CartAdapter(cartData, getContext());
        adapter.setCartAction(this);
        cartRv.setLayoutManager(new LinearLayoutManager(getContext()));
        cartRv.setNestedScrollingEnabled(false);
        cartRv.setAdapter(adapter);
        // EventBus throws if the same subscriber registers twice; the check guards against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Cart and hot goods load independently. The totals wait for the cart, because loadCart
        // calls loadTotal on success.
        loadCart();
        loadHotGoods();
    }

    @Override
    protected void initOper() {
        layout.findViewById(R.id.cart_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the adapter's flag, which showState and the check handlers also
                // read.
                setEditMode(!adapter.isEditMode);
            }
        });
        allCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click fires after the box has toggled, so isChecked already gives the wanted
                // state.
                checkAll(allCb.isChecked());
            }
        });
        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteCartGoods takes product ids. An empty selection stops before the confirm
                // dialog.
                final ArrayList<Integer> productIds = editCheckedIds(false);
                if (productIds.isEmpty()) {
                    toastL("请选择商品！");
                    return;
                }
                AndroidUtils.createDialog("确认删除选中的商品么？", getActivity(), new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        delete(productIds, "删除成功！");
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        });
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> productIds = editCheckedIds(false);
                if (productIds.isEmpty()) {
                    toastL("请选择商品！");
                    return;
                }
                // Favoriting needs goods ids and the delete after it needs product ids, so the
                // checked goods are read a second time for the other kind of id.
                moveToFavorite(editCheckedIds(true), productIds);
            }
        });
    }

    @Override
    public void destory() {
        cartData.clear();
    }

    /************************ cart data ************************/

    private void loadCart() {
        // "all" asks for the whole cart; checkout asks for "checked" only.
        DataUtils.getCartData("all", new DataUtils.Get<ArrayList<CartModel>>() {
            @Override
            public void Success(ArrayList<CartModel> data) {
                // Clearing before adding replaces the contents, so repeated loads do not stack
                // duplicate stores.
                cartData.clear();
                // No data (e.g. not logged in) shows an empty cart.
                if (data != null) {
                    cartData.addAll(data);
                }
                adapter.notifyDataSetChanged();
                showState();
                // Totals are fetched after each cart load, so they follow the latest server check
                // states.
                loadTotal();
            }

            @Override
            public void Errors(Throwable e) {
                // On error the previous list and totals stay on screen.
                toastL("" + e.getMessage());
            }
        });
    }

    private void loadTotal() {
        DataUtils.getCartTotal(new DataUtils.Get<CartTotal>() {
            @Override
            public void Success(CartTotal total) {
                totalTv.setText("合计：" + AndroidUtils.formatPrice(total.getTotal_price()));
                discountTv.setText("已优惠：" + AndroidUtils.formatPrice(total.getDiscount_price()));
            }

            @Override
            public void Errors(Throwable e) {
                // On failure the labels lose their numbers rather than keep stale totals.
                totalTv.setText("合计：");
                discountTv.setText("已优惠：");
                toastL("" + e.getMessage());
            }
        });
    }

    /** Refreshes the cart and the badge count after the cart was changed. */
    private void refresh() {
        loadCart();
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart count) {
                // Posted sticky, so a subscriber that registers later still receives the last
                // count.
                EventBus.getDefault().postSticky(new CartSumEvent(count.getCount()));
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    private void loadHotGoods() {
        // Asks only for page 1 of the tag's goods.
        DataUtils.getCartHotGoods(HOT_TAG_ID, 1, new DataUtils.Get<CartHotDataModel>() {
            @Override
            public void Success(CartHotDataModel model) {
                // Old rows are removed first so a reload does not add a second set.
                hotLl.removeAllViews();
                if (model.getData() == null) {
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (final CartHotDataModel.DataBean goods : model.getData()) {
                    // Inflating against hotLl without attaching gives the item the parent's layout
                    // params; addView below attaches it.
                    View item = inflater.inflate(R.layout.cart_hot_item, hotLl, false);
                    AndroidUtils.setImageForError(getContext(), (ImageView) item.findViewById(R.id.cart_hot_iv), goods.getThumbnail(), false);
                    ((TextView) item.findViewById(R.id.cart_hot_name)).setText(goods.getName());
                    ((TextView) item.findViewById(R.id.cart_hot_price)).setText(AndroidUtils.formatPrice(goods.getPrice()));
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // goods is final per loop pass, so each row opens its own goods_id.
                            toGoodsDatil(goods.getGoods_id());
                        }
                    });
                    hotLl.addView(item);
                }
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    /** Empty cart, the all box, the checked count on the checkout button. */
    private void showState() {
        boolean empty = cartData.isEmpty();
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        cartRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottomLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        // all starts true only for a non-empty cart, so an empty cart unchecks the all box.
        boolean all = !empty;
        int checked = 0;
        for (CartModel store : cartData) {
            // In edit mode a store counts by its local edit checks, otherwise by its server
            // checks. A single unchecked store clears all.
            all = all && (adapter.isEditMode ? store.storeEditIsCheck() : store.storeIsCheck());
            for (CartModel.PromotionListBean.ProductListBeanX goods : goodsOf(store)) {
                // The count uses the server's is_check in both modes; e.g. three checked goods
                // over two stores show "结算(3)".
                if (goods.getIs_check() == 1) {
                    checked++;
                }
            }
        }
        allCb.setChecked(all);
        checkoutBtn.setText(checked > 0 ? "结算(" + checked + ")" : "结算");
    }

    /**
     * Flattens a store's promotion groups into one goods list and skips groups whose product list
     * is null. getPromotionList itself must not return null.
     */
    private static List<CartModel.PromotionListBean.ProductListBeanX> goodsOf(CartModel store) {
        List<CartModel.PromotionListBean.ProductListBeanX> list = new ArrayList<>();
        for (CartModel.PromotionListBean group : store.getPromotionList()) {
            if (group.getProductList() != null) {
                list.addAll(group.getProductList());
            }
        }
        return list;
    }

    /************************ edit mode ************************/

    private void setEditMode(boolean edit) {
        adapter.isEditMode = edit;
        // Local checks are reset on every switch, so edit mode starts with nothing selected and
        // leaving it drops that selection.
        for (CartModel store : cartData) {
            for (CartModel.PromotionListBean.ProductListBeanX goods : goodsOf(store)) {
                goods.setCheck(false);
            }
        }
        editTv.setText(edit ? "完成" : "编辑");
        // Edit mode hides the totals and checkout and shows the spacer, favorite and delete
        // buttons; leaving edit mode reverses each of these.
        totalLl.setVisibility(edit ? View.GONE : View.VISIBLE);
        checkoutBtn.setVisibility(edit ? View.GONE : View.VISIBLE);
        editSpace.setVisibility(edit ? View.VISIBLE : View.GONE);
        likeBtn.setVisibility(edit ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // showState now reads the other kind of check, so the all box follows the new mode.
        showState();
    }

    /** Product ids (or goods ids) of the goods checked in edit mode. */
    private ArrayList<Integer> editCheckedIds(boolean goodsIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CartModel store : cartData) {
            for (CartModel.PromotionListBean.ProductListBeanX goods : goodsOf(store)) {
                if (goods.isCheck()) {
                    // Ids are gathered store by store and group by group, so two calls list goods
                    // ids and product ids in the same order.
                    ids.add(goodsIds ? goods.getGoods_id() : goods.getProduct_id());
                }
            }
        }
        return ids;
    }

    private void delete(ArrayList<Integer> productIds, final String done) {
        DataUtils.deleteCartGoods(productIds, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                toastL(done);
                // No reload here: the event reaches cartEdited, which reloads the cart and the
                // count.
                EventBus.getDefault().post(new CartEditEvent(true));
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
    }

    /** Favorites the goods, then takes them out of the cart. */
    private void moveToFavorite(ArrayList<Integer> goodsIds, final ArrayList<Integer> productIds) {
        DataUtils.addLikeS(goodsIds, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                // Deleting only after favoriting succeeds means goods stay in the cart when
                // favoriting fails.
                delete(productIds, "已移入收藏！");
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
    }

    private void checkAll(boolean check) {
        // In edit mode the selection is local only, and nothing is sent to the server.
        if (adapter.isEditMode) {
            for (CartModel store : cartData) {
                for (CartModel.PromotionListBean.ProductListBeanX goods : goodsOf(store)) {
                    goods.setCheck(check);
                }
            }
            adapter.notifyDataSetChanged();
            showState();
            return;
        }
        DataUtils.checkAllGoods(check, new DataUtils.Get<ResponseBody>() {
            @Override
            public void Success(ResponseBody body) {
                // The body is closed to release the connection; its content is not read.
                body.close();
                loadCart();
            }

            @Override
            public void Errors(Throwable e) {
                // Reloading on error too returns the all box to the server's state after the tap
                // changed it.
                loadCart();
            }
        });
    }

    /** The checked goods go to ConfirmOrderActivity under "cartData". */
    private void checkout() {
        // Asks the server for its "checked" view, so the order holds what the server has checked
        // rather than the local list.
        DataUtils.getCartData("checked", new DataUtils.Get<ArrayList<CartModel>>() {
            @Override
            public void Success(ArrayList<CartModel> data) {
                if (data == null || data.isEmpty()) {
                    toastL("请选择要结算的商品！");
                    return;
                }
                // Put before the activity starts, so the value is already in Application's store
                // when the next screen opens.
                Application.put("cartData", data);
                startActivity(ConfirmOrderActivity.class);
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
    }

    /************************ CartActionIInter ************************/

    @Override
    public void toStore(int sellerid) {
        // The id is handed over through Application's store before ShopActivity starts;
        // toGoodsDatil does the same under "goodsid".
        Application.put("storeid", sellerid);
        startActivity(ShopActivity.class);
    }

    @Override
    public void toGoodsDatil(int goodsid) {
        Application.put("goodsid", goodsid);
        startActivity(GoodsActivity.class);
    }

    @Override
    public void storeCheck(CartModel store, int sellerid, boolean isCheck) {
        // Edit mode sets every goods of this store locally and redraws. Otherwise the server
        // checks the store, and the cart reloads whether that succeeds or fails.
        if (adapter.isEditMode) {
            for (CartModel.PromotionListBean.ProductListBeanX goods : goodsOf(store)) {
                goods.setCheck(isCheck);
            }
            adapter.notifyDataSetChanged();
            showState();
            return;
        }
        DataUtils.checkStoreGoods(sellerid, isCheck, new DataUtils.Get<ResponseBody>() {
            @Override
            public void Success(ResponseBody body) {
                body.close();
                loadCart();
            }

            @Override
            public void Errors(Throwable e) {
                loadCart();
            }
        });
    }

    /** Long press on a goods row: move it to the favorites or delete it. */
    @Override
    public void showOtherView(int locationY, final int productid, final int goodsid) {
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"移入收藏", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<Integer> productIds = new ArrayList<>();
                        productIds.add(productid);
                        // Item 0 is 移入收藏 and item 1 is 删除; either way the one product is wrapped
                        // in a single-element list.
                        if (which == 0) {
                            ArrayList<Integer> goodsIds = new ArrayList<>();
                            goodsIds.add(goodsid);
                            moveToFavorite(goodsIds, productIds);
                        } else {
                            delete(productIds, "删除成功！");
                        }
                    }
                })
                .show();
    }

    @Override
    public void check(CartModel.PromotionListBean.ProductListBeanX data, int productid, boolean isCheck) {
        // data is the row's bean in cartData, so setting its local check and notifying is enough
        // in edit mode.
        if (adapter.isEditMode) {
            data.setCheck(isCheck);
            adapter.notifyDataSetChanged();
            showState();
            return;
        }
        DataUtils.checkCartGoods(productid, isCheck, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                loadCart();
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
                // The cart reloads on error as well, so the box returns to the server's value.
                loadCart();
            }
        });
    }

    @Override
    public void updateGoodsNum(int productid, int num) {
        // num is sent unchanged. On success the CartEditEvent reloads the cart, the totals and the
        // count.
        DataUtils.UpdataCartGoodsNum(productid, num, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                EventBus.getDefault().post(new CartEditEvent(true));
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
    }

    /** Shows the rules of a store's group promotion. */
    @Override
    public void groupProDetail(CartModel.PromotionListBean data, int sellerid) {
        CartModel.PromotionListBean.ActivityDetailBean detail = data.getActivity_detail();
        // Uses the default locale. E.g. full_money 100 with discount 8.5, free shipping and 20
        // points reads "满100.00元，打8.50折，免运费，送20积分".
        StringBuilder rule = new StringBuilder(String.format("满%.2f元", detail.getFull_money()));
        if (detail.getIs_discount() == 1) {
            rule.append(String.format("，打%.2f折", detail.getDiscount_value()));
        }
        if (detail.getIs_free_ship() == 1) {
            rule.append("，免运费");
        }
        if (detail.getIs_send_point() == 1) {
            rule.append("，送").append(detail.getPoint_value()).append("积分");
        }
        if (detail.getIs_send_bonus() == 1) {
            rule.append("，送优惠券");
        }
        if (detail.getIs_send_gift() == 1) {
            rule.append("，送赠品");
        }
        new AlertDialog.Builder(getActivity()).setTitle("促销活动").setMessage(rule).setPositiveButton("确定", null).show();
    }

    /** Lets the user pick one of a goods' single-item promotions. */
    @Override
    public void editPro(String sellerName, final int sellerId, final int productId, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> list) {
        // Lists the goods' group promotions with PromotionSelectAdapter inside the dialog.
        final PromotionSelectAdapter proAdapter = new PromotionSelectAdapter(sellerName, list, getContext());
        ListView listView = new ListView(getContext());
        listView.setAdapter(proAdapter);
        // show returns the dialog, kept final so the item tap can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("修改促销").setView(listView).show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX pro = proAdapter.getItem(position);
                DataUtils.selectPromation(sellerId, productId, pro.getActivity_id(), pro.getPromotion_type(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart data) {
                        // Only result 1 closes the dialog and reloads through CartEditEvent. Any
                        // other result keeps the dialog open and shows the server's message.
                        if (data.getResult() == 1) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new CartEditEvent(true));
                        } else {
                            toastL("" + data.getMessage());
                        }
                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL("" + e.getMessage());
                    }
                });
            }
        });
    }

    /************************ EVENTBUS ************************/

    /** The cart was edited here (quantity, delete, favorites, promotion): reload it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartEdited(CartEditEvent event) {
        // Events whose isUpdata is false are ignored.
        if (event.isUpdata()) {
            refresh();
        }
    }

    /** Goods were added on the goods screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartUpdated(CartUpdataEvent event) {
        // Reloads the cart, which in turn refreshes the totals.
        loadCart();
    }

    /** An order was made from the checked goods, which left the cart. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderConfirmed(ConfirmOrderEvent event) {
        // Reloads the cart, which in turn refreshes the totals.
        loadCart();
    }
}
