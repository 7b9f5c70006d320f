/*
 * Lets the user pick a product variant and a quantity before adding the item to the cart. The host
 * passes the item through setGoods before the views are initialised; initDatas then fills price,
 * serial and stock state from it and fetches the variant data for goodsid. On success the spec
 * groups are rendered as selectable value chips, with the first value in each group preselected.
 * Every later chip, minus or plus tap re-runs selectSpec, which maps the chosen value ids to a
 * product and pushes it to GoodsActivity and to sticky EventBus subscribers.
 */
package com.lanmero.sweet.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.SpecEvent;
import com.lanmero.sweet.event.WheelEvent;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.model.GoodSpec;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.FlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商品选择
public class GoodsSpecFragment extends BaseFragment implements View.OnClickListener {
	@Bind(R.id.sn_tv)
	TextView sn_tv;
	@Bind(R.id.goodsSpec_ll)
	LinearLayout goodsSpec_ll;
	@Bind(R.id.price_tv)
	TextView price_tv;
	@Bind(R.id.count_et)
	TextView count_et;
	@Bind(R.id.thumbnail_iv)
	ImageView thumbnail_iv;
	@Bind(R.id.addToCart_tv)
	TextView toCart;
	protected LayoutInflater inflater;
	protected ViewGroup container;

	private List<GoodSpec.DataBean.ProductListBean> proList = null;
	private GoodSingle goods;
	private int goodsid;
	/**
	 * Product matched by the last selectSpec run; null until the variant list has loaded.
	 */
	private GoodSpec.DataBean.ProductListBean thisGoods = null;
	/**
	 * Maps a spec group id to the chosen value id in that group; keying by group keeps at most one
	 * choice per group.
	 */
	private HashMap<Integer, Integer> selectedMap = new HashMap<>();
	private GoodsActivity goodsActivity;
	private List<GoodSpec.SpecParent> specList = null;
	private boolean hasSpec = false;

	@Override
	public void destory() {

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

	@Override
	public View initLayout(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_goods_spec, null);
		return view;
	}

	private void initSpec() {
		for (int i = 0; i < specList.size(); i++) {
			GoodSpec.SpecParent parent = specList.get(i);
			// Inflated without attaching so the row can be inserted at index i below.
			View v = inflater.inflate(R.layout.item_goods_spec, container, false);
			TextView sn = (TextView) v.findViewById(R.id.spec_name);
			sn.setText(specList.get(i).getSpecName());
			FlowLayout fl = (FlowLayout) v.findViewById(R.id.spec_value_layout);
			// The group id on the FlowLayout is what onClick reads back to know which selectedMap
			// entry a chip belongs to.
			fl.setTag(specList.get(i).getSpecParentId());
			for (int j = 0; j < parent.getValues().size(); j++) {
				GoodSpec.SpecParent.SpecValue child = parent.getValues().get(j);
				TextView tv = new TextView(v.getContext());
				tv.setTextSize(13);
				tv.setTextColor(getResources().getColor(R.color.pd_black_68));
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundResource(R.drawable.pd_style_c_bg);
				tv.setPadding(15, 5, 15, 5);
				FlowLayout.LayoutParams fl_lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
				fl_lp.setMargins(5, 5, 5, 5);
				tv.setLayoutParams(fl_lp);
				tv.setMinWidth(64);
				tv.setSingleLine(true);
				tv.setText(child.getSpec_value());
				tv.setTag(child.getSpec_value_id());
				tv.setOnClickListener(this);
				// The first value of each group starts selected, so the map has one entry per
				// non-empty group before selectSpec runs.
				if (j == 0) {
					tv.setSelected(true);
					selectedMap.put(parent.getSpecParentId(), child.getSpec_value_id());
				}
				fl.addView(tv, j);
			}
			goodsSpec_ll.addView(v, i);
		}
		selectSpec();
	}

	private void selectSpec() {
		// Sorted value ids are joined into one string without separators and compared with each
		// product's sorted ids joined the same way; e.g. chosen ids 12 and 5 give "512", matching
		// a product whose spec ids are [12, 5].
		Integer[] select = new Integer[selectedMap.size()];
		selectedMap.values().toArray(select);
		Arrays.sort(select);
		String selectStr = "";
		for (int i = 0; i < select.length; i++) {
			selectStr += select[i];
		}
		// With no match, or when the item has no specs, the first product is used; if several
		// products match, the last one wins.
		int proIndex = 0;
		if (hasSpec) {
			for (int j = 0; j < proList.size(); j++) {
				Integer[] pids = new Integer[proList.get(j).getSpecList().size()];
				for (int i = 0; i < proList.get(j).getSpecList().size(); i++) {
					pids[i] = proList.get(j).getSpecList().get(i).getSpec_value_id();
				}
				Arrays.sort(pids);
				String idStr = "";
				for (Integer p : pids) {
					idStr += p;
				}
				if (selectStr.equals(idStr)) {
					proIndex = j;
				}
			}
		}
		GoodSpec.DataBean.ProductListBean pro = proList.get(proIndex);
		price_tv.setText(String.format("%.2f", pro.getPrice()));
		sn_tv.setText("商品编号:" + pro.getSn());
		// Buy count is read from the quantity text on every run, which is why minus and plus call
		// this method again.
		pro.setBuyCount(AndroidUtils.toInt(count_et.getText().toString(), 1));
		thisGoods = pro;
		// Out of stock resets the quantity to 1, greys out the cart button and disables it.
		if (thisGoods.getEnable_quantity() == 0) {
			count_et.setText("1");
			toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
			toCart.setTextColor(Color.parseColor("#d0d0d0"));
			toCart.setClickable(false);
		} else {
			toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
			toCart.setTextColor(getResources().getColor(R.color.white));
			toCart.setClickable(true);
		}
		EventBus.getDefault().postSticky(new SpecEvent(pro));
		goodsActivity.setSpecGoods(pro);
		EventBus.getDefault().postSticky(new WheelEvent(false));
	}

	@OnClick(R.id.minus_ib)
	void minus() {
		// The count never drops below 1: from 2 it goes to 1, and from 1 it stays 1.
		int count = Integer.valueOf(count_et.getText().toString());
		if (count > 1) {
			count_et.setText((count - 1) + "");
		} else {
			count_et.setText("1");
		}
		if (proList != null) {
			selectSpec();
		}
	}

	@OnClick(R.id.plus_ib)
	void plus() {
		// Before a variant is matched, the limit comes from the item passed to setGoods; with a
		// limit of 3, a count of 3 shows the toast and a count of 2 becomes 3.
		int max = (thisGoods == null ? goods.getData().getEnable_quantityInt() : thisGoods.getEnable_quantity());
		if (max <= Integer.parseInt(count_et.getText().toString())) {
			toastL("已超出可买数量！");
		} else {
			count_et.setText((Integer.parseInt(count_et.getText().toString()) + 1) + "");
		}
		if (proList != null) {
			selectSpec();
		}
	}

	@OnClick(R.id.addToCart_tv)
	void addToCart() {
		goodsActivity.addToCart();
	}

	@Override
	public void onClick(View v) {
		// Chips are direct children of their group's FlowLayout, so the parent holds the group id
		// and all sibling chips.
		FlowLayout fl = (FlowLayout) v.getParent();
		for (int i = 0; i < fl.getChildCount(); i++) {
			TextView tmp = (TextView) fl.getChildAt(i);
			if (tmp.isSelected()) {
				tmp.setSelected(false);
				selectedMap.remove(fl.getTag());
			}
		}
		TextView tc = (TextView) v;
		tc.setSelected(true);
		Integer key = (Integer) fl.getTag();
		Integer value = (Integer) tc.getTag();
		selectedMap.put(key, value);
		selectSpec();
	}

	public void init() {
		inflater = LayoutInflater.from(getContext());
		initDatas();
		initViewOper();
	}

	public void initDatas() {
		goodsActivity = (GoodsActivity) getActivity();
		goodsid = (int) Application.get("goodsid", false);
		// If setGoods was not called, nothing is shown and the variant data is never requested,
		// leaving proList null.
		if (null != goods) {
			sn_tv.setText("商品编号:" + goods.getData().getSn());
			Glide.with(getActivity()).load(goods.getData().getThumbnail())
					.crossFade().placeholder(R.drawable.image_loading).
					error(R.drawable.image_error).into(thumbnail_iv);
			price_tv.setText(String.format("￥%.2f", goods.getData().getPrice()));
			if (goods.getData().getEnable_quantityInt() == 0) {
				count_et.setText("0");
				toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
				toCart.setTextColor(Color.parseColor("#d0d0d0"));
				toCart.setClickable(false);
			} else {
				toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
				toCart.setTextColor(getResources().getColor(R.color.white));
				toCart.setClickable(true);
			}
			// Both outcomes post a sticky WheelEvent(false), so subscribers get it whether or not
			// the variants load.
			DataUtils.getGoodSpec(goodsid + "", new DataUtils.Get<GoodSpec>() {
				@Override
				public void Success(GoodSpec data) {
					proList = data.getData().getProductList();
					specList = data.getData().getSpecList();
					hasSpec = data.getData().getHave_spec() == 1;
					initSpec();
					EventBus.getDefault().postSticky(new WheelEvent(false));
				}

				@Override
				public void Errors(Throwable e) {
					EventBus.getDefault().postSticky(new WheelEvent(false));
				}
			});
		}

	}

	public void initViewOper() {

	}

	public void setGoods(GoodSingle goods) {
		this.goods = goods;
	}
}
