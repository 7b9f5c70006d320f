/*
 * Renders a shopping cart as one RecyclerView row per store. Each row is filled with plain nested
 * views, one block per promotion group and, within it, one line per product. onBindViewHolder
 * clears and rebuilds those nested views on every bind, using createChildView for each group block
 * and createGoodsItem for each product line. The public isEditMode flag chooses which check state
 * the store and product boxes show: the model's edit-mode selection or the server's check values.
 * The adapter changes no cart data itself; taps, checkbox toggles and quantity steps are forwarded
 * through the CartActionIInter given to setCartAction, and each forward is skipped while none is
 * set.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Store entries, one per row; the field is public, so the host can swap the list that binding
     * and getItemCount read.
     */
    public ArrayList<CartModel> datas;
    private CartActionIInter cartAction;
    private LayoutInflater inflater;
    /**
     * When true, check boxes show the edit-mode selection and long presses on products are
     * ignored; a change only shows on the next bind.
     */
    public boolean isEditMode = false;


    /**
     * The action is read at each click rather than at bind time, so listeners built before this
     * call still reach it once it is set.
     */
    public void setCartAction(CartActionIInter cartAction) {
        this.cartAction = cartAction;
    }

    public CartAdapter(ArrayList<CartModel> datas, Context context) {
        this.datas = datas;
        // One inflater from the given context is reused for the store rows and for every nested
        // group and product view.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartViewHolder vh = new CartViewHolder(inflater.inflate(R.layout.cart_item_parent_lay, null, false));
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant view type is enough for recycling.
        return 1;
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, int position) {
        final CartModel data = datas.get(position);
        holder.setStoreName(data.getSeller_name());
        // The model keeps separate store selections for edit mode and normal mode, and the box
        // shows whichever one matches the current mode.
        if (isEditMode) {
            holder.setStoreCheck(data.storeEditIsCheck());
        } else {
            holder.setStoreCheck(data.storeIsCheck());
        }

        // The store's free-shipping tag shows only when is_free_freight equals 1; any other value
        // hides it.
        holder.setFreeShip(data.getPrice().getIs_free_freight() == 1);
        // A recycled holder still carries the nested views of the store it showed before, so they
        // are removed before this store's groups are added.
        holder.clearChildView();
        List<CartModel.PromotionListBean> childs = data.getPromotionList();
        int sellerid = data.getSeller_id();

        for (CartModel.PromotionListBean proGoodsGroup : childs) {
            // Each group block also gets the store's seller id and the store-wide gift and coupon
            // lists, which createChildView searches to name a promotion's reward.
            holder.addChildView(createChildView(sellerid, proGoodsGroup, data.getGiftList(), data.getGiftCouponList()));
        }

        holder.cartStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartAction != null) cartAction.toStore(data.getSeller_id());
            }
        });
        holder.storeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // holder.isCheck() reads the box after the click has already toggled it, so
                // storeCheck receives the new state.
                if (cartAction != null)
                    cartAction.storeCheck(data, data.getSeller_id(), holder.isCheck());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Builds one promotion group block: an optional header describing the activity, followed by
     * one line per product in the group.
     */
    private View createChildView(final int sellerid,
                                 final CartModel.PromotionListBean data,
                                 List<CartModel.FullDiscountGift> giftList, List<CartModel.Coupon> couponList) {
        View childView;
        LinearLayout childProView;//商品布局
        LinearLayout groupProTopbar;//布局top
        TextView discount;//折扣
        TextView fullminus;//满减
        TextView freeship;//免运费
        TextView gift;//赠品
        TextView point;//积分
        TextView bonus;//优惠券
        TextView groupProContent;//活动内容

        childView = inflater.inflate(R.layout.cart_item_pro_parent_lay, null, false);
        childProView = (LinearLayout) childView.findViewById(R.id.cart_pro_childviewlay);
        groupProTopbar = (LinearLayout) childView.findViewById(R.id.cart_item_pro_group);
        discount = (TextView) childView.findViewById(R.id.cart_item_pro_group_discount);
        fullminus = (TextView) childView.findViewById(R.id.cart_item_pro_group_full_minus);
        freeship = (TextView) childView.findViewById(R.id.cart_item_pro_group_freeship);
        gift = (TextView) childView.findViewById(R.id.cart_item_pro_group_gift);
        point = (TextView) childView.findViewById(R.id.cart_item_pro_group_point);
        bonus = (TextView) childView.findViewById(R.id.cart_item_pro_group_bonus);
        groupProContent = (TextView) childView.findViewById(R.id.cart_item_pro_group_content);

        // The header, its tags and its click handler are set up only when both promotion_type and
        // activity_detail are present; otherwise the group shows just its products.
        if (data.getPromotion_type() != null && data.getActivity_detail() != null) {
            groupProTopbar.setVisibility(View.VISIBLE);
            // Each activity flag is checked in turn (full-minus, discount, free-ship, bonus,
            // point, gift) and shows its own tag. Only the first flag that finds the content text
            // blank writes it; later flags leave that text alone.
            if (data.getActivity_detail().getIs_full_minus() == 1) {
                fullminus.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    // A spread price of 0 means the threshold is met, so only the saving is shown.
                    // Otherwise subtotal, remaining amount and saving all appear, each with two
                    // decimals: subtotal 80, spread 20 and discount 10 print as 80.00, 20.00 and
                    // 10.00.
                    if (data.getSpreadPrice() == 0) {
                        groupProContent.setText(String.format("已满减 已优惠 %.2f元", data.getDiscountPrice()));
                    } else {
                        groupProContent.setText(String.format("已满%.2f元 还差%.2f元 已优惠%.2f元", data.getSubtotal(), data.getSpreadPrice(), data.getDiscountPrice()));
                    }

                }
            } else {
                fullminus.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_discount() == 1) {
                discount.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    if (data.getSpreadPrice() == 0) {
                        // The discount value is printed with two decimals as given, so 8.5 shows
                        // as 8.50.
                        groupProContent.setText(String.format("已满折 已打%.2f折", data.getActivity_detail().getDiscount_value()));
                    } else {
                        groupProContent.setText(String.format("已满%.2f元 还差%.2f元 已打%.2f折", data.getSubtotal(), data.getSpreadPrice(), data.getActivity_detail().getDiscount_value()));
                    }
                }
            } else {
                discount.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_free_ship() == 1) {
                freeship.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    groupProContent.setText(String.format("满%.2f元，免运费", data.getActivity_detail().getFull_money()));
                }
            } else {
                freeship.setVisibility(View.GONE);
            }


            if (data.getActivity_detail().getIs_send_bonus() == 1) {
                bonus.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    // couponList is looped over whenever this flag is 1 and the text is blank, so
                    // it has to be non-null then. If no coupon id equals bonus_id, the text stays
                    // blank and the point or gift flag may still fill it.
                    for (CartModel.Coupon coupon : couponList) {
                        if (coupon.getCoupon_id() == data.getActivity_detail().getBonus_id()) {
                            groupProContent.setText("送优惠券");
                        }
                    }
                }
            } else {
                bonus.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_send_point() == 1) {
                point.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    groupProContent.setText("送" + data.getActivity_detail().getPoint_value() + "积分");
                }
            } else {
                point.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_send_gift() == 1) {
                gift.setVisibility(View.VISIBLE);
                if (groupProContent.getText().toString().trim().equals("")) {
                    // Every gift whose id matches gift_id overwrites the text, so with several
                    // matches the last one in giftList is shown; giftList has to be non-null here,
                    // as couponList does above.
                    for (CartModel.FullDiscountGift fullDiscountGift : giftList) {
                        if (fullDiscountGift.getGift_id() == data.getActivity_detail().getGift_id()) {
                            groupProContent.setText("送赠品  【" + fullDiscountGift.getGift_name() + "】");
                        }
                    }
                }
            } else {
                gift.setVisibility(View.GONE);
            }
            groupProTopbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data and sellerid are final parameters captured here, so the callback
                    // reports this group even after the row is rebound.
                    if (cartAction != null) cartAction.groupProDetail(data, sellerid);
                }
            });
        } else {
            groupProTopbar.setVisibility(View.GONE);
        }
        childProView.removeAllViews();
        // Products are added to the emptied container; a null or empty product list leaves the
        // group with no product lines.
        if (null != data.getProductList() && data.getProductList().size() > 0) {
            for (CartModel.PromotionListBean.ProductListBeanX goods : data.getProductList()) {
                childProView.addView(createGoodsItem(goods));
            }
        }
        return childView;
    }

    /**
     * Builds one product line: check box, image, name, spec, subtotal price, quantity stepper and
     * an optional single-item promotion strip, with each control wired to the host action.
     */
    private View createGoodsItem(final CartModel.PromotionListBean.ProductListBeanX data) {
        View goodsItem;
        LinearLayout goodsContent;//商品整体布局
        LinearLayout goodsSinggleProLay;//单品促销布局
        CheckBox checkBox;
        ImageView imageView;
        RelativeLayout rl_check;
        TextView goodsName;
        TextView goodsSpec;
        TextView goodsPrice;
        LinearLayout otherLay;
        TextView likeView;
        TextView deleteView;
        ImageButton goodsnumReduce;
        ImageButton goodsnumAdd;
        TextView goodsNum;
        TextView selectSinggleProContent;//选中单品称
        TextView singgleProEdit;//修改单品促销活动

        goodsItem = inflater.inflate(R.layout.cart_item_child_lay, null, false);
        goodsContent = (LinearLayout) goodsItem.findViewById(R.id.cart_item_goods_all);
        goodsSinggleProLay = (LinearLayout) goodsItem.findViewById(R.id.cart_item_pro_single);
        checkBox = (CheckBox) goodsItem.findViewById(R.id.cart_item_checkbtn);
        imageView = (ImageView) goodsItem.findViewById(R.id.cart_item_goods_iv);
        rl_check = (RelativeLayout) goodsItem.findViewById(R.id.rl_check);
        goodsName = (TextView) goodsItem.findViewById(R.id.cart_item_goods_name);
        goodsSpec = (TextView) goodsItem.findViewById(R.id.cart_item_goods_spec);
        goodsPrice = (TextView) goodsItem.findViewById(R.id.cart_item_goods_price);
        otherLay = (LinearLayout) goodsItem.findViewById(R.id.cart_likedelete_lay);
        likeView = (TextView) goodsItem.findViewById(R.id.cart_item_like);
        deleteView = (TextView) goodsItem.findViewById(R.id.cart_item_delete);
        goodsnumReduce = (ImageButton) goodsItem.findViewById(R.id.cart_item_goods_numreduce);
        goodsnumAdd = (ImageButton) goodsItem.findViewById(R.id.cart_item_goods_numadd);
        goodsNum = (TextView) goodsItem.findViewById(R.id.cart_item_goods_numtv);
        selectSinggleProContent = (TextView) goodsItem.findViewById(R.id.cart_item_pro_single_content);
        singgleProEdit = (TextView) goodsItem.findViewById(R.id.cart_item_pro_single_edit);

        //单品促销处理
        if (data.getSingle_list() != null && data.getSingle_list().size() > 0) {
            // The strip is made visible when any single-item promotion has is_check equal to 1;
            // when several do, the last one's title is the one left showing.
            for (CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX proData : data.getSingle_list()) {
                if (proData.getIs_check() == 1) {
                    selectSinggleProContent.setText(proData.getTitle());
                    singgleProEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AndroidUtils.show("修改促销");
                        }
                    });
                    goodsSinggleProLay.setVisibility(View.VISIBLE);
                }
            }
            // Whenever the single list is non-empty, the edit link reports the seller, the product
            // and the full single-promotion list to editPro.
            singgleProEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartAction != null) {
                        cartAction.editPro(data.getSeller_name(), data.getSeller_id(), data.getProduct_id(), data.getSingle_list());
                    }
                }
            });
        }
        // Same split as the store box: the local isCheck() in edit mode, and is_check equal to 1
        // otherwise.
        if (isEditMode) {
            checkBox.setChecked(data.isCheck());
        } else {
            checkBox.setChecked(data.getIs_check() == 1 ? true : false);
        }
        AndroidUtils.setImageForError(imageView.getContext(), imageView, data.getGoods_image());
        goodsName.setText(data.getName());
        goodsSpec.setText(data.getSpecString());
        goodsPrice.setText(AndroidUtils.formatPrice(data.getSubtotal()));
        goodsNum.setText("" + data.getNum());
        goodsnumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next count is read from the displayed text, not from data, and the text is
                // not changed here. It updates only after the host changes the data and the row is
                // rebound; for example, with "3" shown a tap sends 4 to updateGoodsNum.
                int num = Integer.valueOf(goodsNum.getText().toString().trim()) + 1;
                if (cartAction != null) cartAction.updateGoodsNum(data.getProduct_id(), num);
            }
        });

        goodsnumReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int num = Integer.valueOf(goodsNum.getText().toString().trim()) - 1;
                // Counts below 1 are never requested: with "1" shown, num is 0 and the tap does
                // nothing.
                if (cartAction != null && num > 0)
                    cartAction.updateGoodsNum(data.getProduct_id(), num);
            }
        });
        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartAction != null) {
                    // The tap lands on the surrounding layout, so the box is flipped here and its
                    // new state is what check receives; with no action set, the box does not
                    // change.
                    checkBox.setChecked(!checkBox.isChecked());
                    cartAction.check(data, data.getProduct_id(), checkBox.isChecked());
                }
            }
        });
        goodsContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartAction != null) cartAction.toGoodsDatil(data.getGoods_id());
            }
        });
        goodsContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isEditMode) {
                    int location[] = new int[2];
                    // getLocationOnScreen fills x then y, and only the y value (the row's top on
                    // screen, in pixels) is passed to showOtherView.
                    goodsContent.getLocationOnScreen(location);
                    if (cartAction != null)
                        cartAction.showOtherView(location[1], data.getProduct_id(), data.getGoods_id());
                }
                // Returning true consumes the long press, even in edit mode, so no click follows
                // it.
                return true;
            }
        });
        otherLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this layout only hides it again; no host action is called.
                otherLay.setVisibility(View.GONE);
            }
        });
        return goodsItem;
    }

    /**
     * Holds a row's store-level views: the store check box, the name, the free-shipping tag and
     * the container that receives the group blocks.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        private CheckBox storeCheckBox;
        private TextView cartStoreName;
        private TextView cartStoreIsfreeship;
        private LinearLayout cartChildViewLayout;

        public CartViewHolder(View itemView) {
            super(itemView);
            storeCheckBox = (CheckBox) itemView.findViewById(R.id.cart_store_checkbtn);
            cartStoreName = (TextView) itemView.findViewById(R.id.cart_store_name);
            cartStoreIsfreeship = (TextView) itemView.findViewById(R.id.cart_store_isfreeship);
            cartChildViewLayout = (LinearLayout) itemView.findViewById(R.id.cart_store_childviewlay);
        }

        private void setStoreName(String name) {
            cartStoreName.setText(name);
        }

        private void setStoreCheck(boolean isCheck) {
            storeCheckBox.setChecked(isCheck);
        }

        private boolean isCheck() {
            return storeCheckBox.isChecked();
        }

        private void setFreeShip(boolean isFreeShip) {
            cartStoreIsfreeship.setVisibility(isFreeShip ? View.VISIBLE : View.GONE);
        }

        private void addChildView(View childView) {
            cartChildViewLayout.addView(childView);
        }

        private void clearChildView() {
            cartChildViewLayout.removeAllViews();
        }
    }


    /**
     * Callbacks the host implements for cart taps; the adapter passes ids and model objects and
     * leaves every data change and refresh to the host.
     */
    public interface CartActionIInter {
        void toStore(int sellerid);//商家商店

        void toGoodsDatil(int goodsid);//商品详情

        void storeCheck(CartModel store, int sellerid, boolean isCheck);//商家选择

        void showOtherView(int locationY, int productid, int goodsid);//商品长按操作

        void check(CartModel.PromotionListBean.ProductListBeanX data, int productid, boolean isCheck);//商品选择

        void updateGoodsNum(int productid, int num);//商品购买数量

        void groupProDetail(CartModel.PromotionListBean data, int sellerid);//商品组合促销详情

        void editPro(String sellerName, int sellerId, int productId, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> list);//修改单品促销
    }
}
