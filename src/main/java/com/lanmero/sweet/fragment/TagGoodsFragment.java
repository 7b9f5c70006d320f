/*
 * Shows one of three product lists for a store (new, hot or recommended) in a two-column grid.
 * getInstance stores the store id and list selector as arguments, and onCreate copies them into
 * fields. initData shows a loading indicator, fetches the store's index goods and picks the list
 * matching Tag. An empty list or a failed request reveals noData. Tapping a product stores its
 * goods id through Application.put and opens GoodsActivity.
 */
package com.lanmero.sweet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.adapter.ReclyTagGoodsAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.StoreIndexGoods;
import com.lanmero.sweet.model.StoreTagGoods;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class TagGoodsFragment extends BaseFragment {
  /**
   * Selectors for the list shown; one is passed as Tag to getInstance and matched in initData's
   * switch.
   */
  public static final int Xin = 1;
  public static final int Hot = 2;
  public static final int Tui = 3;

  public static TagGoodsFragment getInstance(int storeid, int Tag) {
    TagGoodsFragment fragment = new TagGoodsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("storeid", storeid);
    bundle.putInt("Tag", Tag);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Bind(R.id.tag_recly)
  RecyclerView recyclerView;
  /**
   * Both fields stay 0 when there are no arguments, and a Tag of 0 matches no case in initData.
   */
  private int Tag;
  private int storeid;
  @Bind(R.id.noData)
  TextView noData;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      storeid = getArguments().getInt("storeid");
      Tag = getArguments().getInt("Tag");
    }
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    return inflater.inflate(R.layout.tag_goods_frag, null);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // The indicator is dismissed on both the error and the success path.
    showJavaShopLoad();
    DataUtils.getStoreIndexGoodsData(storeid, new  DataUtils.Get<StoreIndexGoods>() {
      @Override
      public void Errors(Throwable throwable) {
        dismissJavaShopLoad();
        noData.setVisibility(View.VISIBLE);
      }

      @Override
      public void Success(StoreIndexGoods goods) {

        // Starts empty, so a Tag outside Xin, Hot and Tui ends in the noData branch.
        List<StoreTagGoods.DataBean> data = new ArrayList<>();
        switch (Tag) {
          case Xin:
            data = goods.getData().getNewX();
            break;
          case Hot:
            data = goods.getData().getHot();
            break;
          case Tui:
            data = goods.getData().getRecommend();
            break;
        }
        dismissJavaShopLoad();
        if (data.size() == 0) {
          noData.setVisibility(View.VISIBLE);
        } else {
          // The layout manager and adapter are only set when there is something to show.
          GridLayoutManager girdlay = new GridLayoutManager(getActivity(), 2);
          recyclerView.setLayoutManager(girdlay);
          recyclerView.setItemAnimator(new DefaultItemAnimator());
          recyclerView.setAdapter(new ReclyTagGoodsAdapter<StoreTagGoods.DataBean>(getContext(), R.layout.item_goods_grid, data) {
            @Override
            protected void convert(ViewHolder holder, final StoreTagGoods.DataBean dataBean, int position) {
              TextView tvName = holder.getView(R.id.name_tv);
              TextView price = holder.getView(R.id.price_tv);
              TextView comment = holder.getView(R.id.comment_tv);
              TextView type = holder.getView(R.id.type_tv);
              ImageView imageView = holder.getView(R.id.thumbnail_iv);
              tvName.setText(dataBean.getName());
              AndroidUtils.setImageForError(mContext, imageView, dataBean.getThumbnail());
              // Appending "" turns the price into text for setText.
              price.setText(dataBean.getPrice() + "");
              type.setVisibility(View.GONE);
              comment.setText(dataBean.getBuy_num()+ "人已购买");
              holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The goods id is handed over through Application.put, not as an intent extra,
                  // and is stored before the activity starts.
                  Application.put("goodsid", dataBean.getGoods_id());
                  TagGoodsFragment.this.startActivity(GoodsActivity.class);
                }
              });
            }
          });
        }
      }

    });
  }

  @Override
  protected void initOper() {

  }

  @Override
  public void destory() {

  }
}
