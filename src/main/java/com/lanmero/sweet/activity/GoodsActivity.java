/*
 * Product detail screen, built from three pages under tabs, a right-side drawer for choosing a
 * spec, a bottom quantity popup, and add-to-cart, favourite, share and image-viewer actions.
 * initView runs init, which registers for EventBus, shows the loading wheel, builds the pages and
 * popup, and wires the buttons. Public hooks such as setGood, setPopMsg, setSpecGoods, setLike and
 * setYoukuShow feed product data into shared state: goods, productid, count and kucun. addToCart
 * reads that state. Sticky events keep the cart badge and the loading wheel in step, and onDestroy
 * unbinds the views and unregisters from EventBus.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.CartSumEvent;
import com.lanmero.sweet.event.CartUpdataEvent;
import com.lanmero.sweet.event.FinshEvent;
import com.lanmero.sweet.event.GoodsGoToEvent;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.event.WheelEvent;
import com.lanmero.sweet.fragment.GoodsActConment;
import com.lanmero.sweet.fragment.GoodsActDetail;
import com.lanmero.sweet.fragment.GoodsFragment;
import com.lanmero.sweet.fragment.GoodsSpecFragment;
import com.lanmero.sweet.image_utils.ImageUtil;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.model.GoodSpec;
import com.lanmero.sweet.model.GoodsGallery;
import com.lanmero.sweet.model.LikeModel;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.ThreadFromUtils;
import com.lanmero.sweet.other_utils.UmengShare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class GoodsActivity extends BaseActivity {

    /**
     * Three levels of backing out: close an open right drawer first, otherwise return to page 0,
     * and only from page 0 leave the screen. For example, on page 2 with the drawer closed, the
     * first tap shows page 0 and a second tap pops the activity.
     */
    @OnClick(R.id.back)
    void back() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                popActivity();
            }
        }
    }

    @Bind(R.id.addToCart_tv)
    TextView toCart;

    @Bind(R.id.tab_layout)
    TabLayout tableLayout; // 顶部导航

    @Bind(R.id.pager)
    ViewPager viewPager; // 内容页

    @Bind(R.id.goods_Dra)
    public DrawerLayout drawerLayout; // 侧边栏

    /**
     * Filled by setGood; showShare dereferences it, so setGood must have run before share is
     * tapped.
     */
    public GoodSingle goods; // 商品

    /**
     * Stored by setYoukuShow and sent as the "vid" extra by startPlayAct.
     */
    private String vedio_id; // 视频id

    private Activity activity;

    @Bind(R.id.like_iv)
    ImageView likeIv; // 喜欢

    @Override
    protected int getLay() {
        return R.layout.good_act;
    }

    @Override
    protected void initView() {
        // Kept for the anonymous callbacks that need a Context: the Intent in startPlayAct and the
        // share builder in showShare.
        activity = this;
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * Passing false does nothing, so the drawer is only ever opened here, never closed.
     */
    private void initSpec(boolean open) {
        if (open) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finshThis(FinshEvent event) {
        // The sticky event is removed before finishing. Without that, any subscriber registering
        // later would receive the same stored event on registration and close at once.
        if (event.getFlag() == 1) {
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    public void init() {
        // Registration first: stored sticky events for these subscribers are delivered on
        // register, so views such as cartCount_tv must already be bound. setWheelVis then shows
        // the loading wheel, which a later WheelEvent with flag false hides.
        EventBus.getDefault().register(this);
        setWheelVis();
        initDatas();
        initViewOper();
        catrrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CartActivity.class);
            }
        });

    }

    @Bind(R.id.cart_rl)
    RelativeLayout catrrl;

    @Bind(R.id.cartCount_tv)
    TextView cartCount_tv; // 购物车数量
    /**
     * Positive counts are shown as text, e.g. 3 gives "3". Zero or negative hides the badge and
     * clears its text.
     */
    private void setCartCount(int count) {
        if (count > 0) {
            cartCount_tv.setVisibility(View.VISIBLE);
            cartCount_tv.setText(count + "");
        } else {
            cartCount_tv.setVisibility(View.GONE);
            cartCount_tv.setText("");
        }
    }

    /**
     * 初始化 全部数据
     */
    private int goodsid;
    /**
     * goodsid comes from the "goodsid" string extra, parsed with Integer.valueOf, so non-numeric
     * text throws. It is saved in Application so that an intent without the extra reuses the last
     * stored id.
     */
    public void initDatas() {
        // 数据初始化
        if (getIntent().getStringExtra("goodsid") != null) {
            goodsid = Integer.valueOf(getIntent().getStringExtra("goodsid"));
            Application.put("goodsid",goodsid);
        } else {
            goodsid=(int)Application.get("goodsid",false);
        }
        // Page order is fixed: index 0 is GoodsActDetail under "商品", index 1 is GoodsFragment
        // under "详情" and index 2 is GoodsActConment under "评价". titles must keep the same order
        // and size, because getPageTitle indexes it by page. toDetail and topage rely on them.
        ArrayList<Fragment> fragments = new ArrayList<>();
        goodsFragment = new GoodsFragment();
        fragments.add(new GoodsActDetail()); // 商品
        fragments.add(goodsFragment);
        fragments.add(new GoodsActConment()); // 评价
        List<String> titles = Arrays.asList("商品", "详情", "评价");
        PageAdapter adapter = new PageAdapter(fragments, titles);
        viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle, so the adapter must be set
        // before this call.
        tableLayout.setupWithViewPager(viewPager);
        // 注意tablayout要和viewpage一块设置

        // 商品规格弹出

        GoodsView = View.inflate(this, R.layout.goods_spec_rr, null);
        // 加载自定义的布局文件
        goodsSpecName = (TextView) GoodsView.findViewById(R.id.goods_spec_name);
        // The popup's views are looked up once here and kept in fields, because addToCart,
        // setPopMsg and the +/- buttons update them later.
        goodsSpecPrice = (TextView) GoodsView.findViewById(R.id.goods_spec_price);
        goodsSpecIv = (ImageView) GoodsView.findViewById(R.id.goods_spec_iv);
        goodsSpecNum = (TextView) GoodsView.findViewById(R.id.goods_spec_num);
        goodsSpecResNum = (TextView) GoodsView.findViewById(R.id.goods_residue_num);
        goodsSpecClose = (ImageView) GoodsView.findViewById(R.id.goods_spec_close);
        // Closing only dismisses; the dismiss listener below restores the faded background.
        goodsSpecClose.setOnClickListener(new View.OnClickListener() { // 关闭
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        goodsSpecAdd = (ImageView) GoodsView.findViewById(R.id.goods_spec_add);
        goodsSpecAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count may not pass kucun. With kucun 3: count 2 becomes 3 and the remainder
                // shows 0, and a further tap only toasts. kucun stays 0 until setPopMsg runs, so
                // any tap before that toasts.
                if (count >= kucun) {
                    Toast.makeText(GoodsActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    count++;
                    goodsSpecNum.setText("" + count);
                    goodsSpecResNum.setText(String.valueOf(kucun - count));
                }
            }
        });
        goodsSpecDel = (ImageView) GoodsView.findViewById(R.id.goods_spec_del);
        goodsSpecDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity floor is 1. From count 2, a tap gives 1 and remainder kucun-1; another
                // tap only toasts.
                if (count <= 1) {
                    Toast.makeText(GoodsActivity.this, "最低购买一件!", Toast.LENGTH_SHORT).show();
                } else {
                    count--;
                    goodsSpecNum.setText("" + count);
                    goodsSpecResNum.setText(String.valueOf(kucun - count));
                }
            }
        });
        goodsSpecAddCart = (RelativeLayout) GoodsView.findViewById(R.id.goods_spec_add_cart);
        // Uses the same addToCart as the bottom button, with the quantity chosen here; the popup
        // is not dismissed afterwards.
        goodsSpecAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });


        /*
         * 参数说明： 参数1：弹出的内容区域，一个view 参数2：宽度 参数3：高度
         */
        mPopupWindow = new PopupWindow(GoodsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // Outside-touch dismissal relies on a background drawable being set, hence the empty
        // BitmapDrawable next.
        mPopupWindow.setOutsideTouchable(true);
        // 点击其他地方消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
        // 防止虚拟软键盘被弹出菜单遮住
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        // The window resizes for the soft keyboard instead of being covered by it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 监听菜单按键
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int k, KeyEvent event) {
                boolean state = false;
                // Only the first down event of the menu key (repeat count 0) closes the popup and
                // is consumed; every other key returns false and passes on.
                if ((k == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    state = true;
                }
                return state;
            }
        });

        // 监听 背景色恢复
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses showPop's fade from 0.5 back to full opacity; setFillAfter keeps the
                // final alpha once the animation ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
                alphaAnimation.setFillAfter(true);
                drawerLayout.startAnimation(alphaAnimation);
            }
        });

    }

    /**
     * 视图方法等
     */
    public void initViewOper() {

        // 加入购物车
        toCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds the current count (1 unless the popup changed it) without opening the
                // popup.
                addToCart();
            }
        });
        initSpec(false);
    }

    /**
     * vedio_id is kept in both branches; goodsFragment is the page created in initDatas, so this
     * must not be called before initDatas.
     */
    public void setYoukuShow(boolean isyouku, String id) {
        vedio_id = id;
        if (isyouku) {
            goodsFragment.setShowVedioImg(id);
        } else {
            goodsFragment.setGoneVedioImg();
        }
    }

    public void startPlayAct() {
        Intent intent = new Intent(activity, PlayVedioActivity.class);
        intent.putExtra("vid", vedio_id);
        // Request code 100 tags the result coming back from PlayVedioActivity.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onBackPressed() {
        // Same order as the back button: drawer, then page 0, then leave.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                popActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the subscriber removed before super.onDestroy, so no later sticky
        // event reaches this instance's views through EventBus.
        goods = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * 商品加入购物车
     */
    public void addToCart() {
        // Without a logged-in member, the user is sent to LoginActivity instead. Otherwise skuid
        // is productid, from setGood or setSpecGoods, and num is count. On success, the sticky
        // CartSumEvent and CartUpdataEvent also reach this activity's own subscribers, so the
        // badge is set from the reply and then refetched by upCartSum.
        if (Application.userMember == null) {
            toastL("尚未登录，请登录后操作");
            startActivity(LoginActivity.class);
        } else {
            HashMap params = new HashMap();
            params.put("skuid", productid);
            params.put("num", count);
            DataUtils.addToCart(params, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart model) {
                    toastL("加入购物车成功！");
                    // Views are unbound once the screen is destroyed; the events below still go out.
                    if (cartCount_tv != null) {
                        setCartCount(model.getCount());
                    }
                    EventBus.getDefault().postSticky(new CartSumEvent(model.getCount()));
                    EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                }
            });
        }
    }

    public void setCartBut(int is) {
        // 0 greys the button and turns off clicking, so taps stop reaching addToCart. Any other
        // value restores the drawable, the white text and clicking.
        if (is == 0) {
            toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
    }

    /**
     * productid is reset on every call, but the spec fragment is created, given g and added to
     * right_fl only on the first call. Later calls do not pass new goods to it.
     */
    public void setGood(GoodSingle g) {
        goods = g;
        productid = g.getData().getSku_id() + "";
        if (null == goodsSpecFragment) {
            goodsSpecFragment = new GoodsSpecFragment();
            goodsSpecFragment.setGoods(g);
            getSupportFragmentManager().beginTransaction().add(R.id.right_fl, goodsSpecFragment).commit();
        }
        // 参数传输
        num = g.getData().getBuyCount() + "";
    }

    private String num;
    private String productid;
    private GoodsSpecFragment goodsSpecFragment;
    private GoodsFragment goodsFragment;

    @Bind(R.id.goods_favor)
    TextView goodsFavor; // 是否喜欢
    /**
     * The label follows the selection: selected shows "已收藏", unselected shows "收藏".
     */
    public void setLike(boolean bo) {
        favorite.setSelected(bo);
        if (!favorite.isSelected()) {
            goodsFavor.setText("收藏");
        } else {
            goodsFavor.setText("已收藏");
        }
    }

    private PopupWindow mPopupWindow; // 商品规格弹出
    private View GoodsView;

    private TextView goodsSpecName, goodsSpecPrice, goodsSpecNum, goodsSpecResNum; // 商品名称/单价/数量/剩余数量

    private ImageView goodsSpecIv, goodsSpecClose, goodsSpecAdd, goodsSpecDel; // 图片/关闭/添加/减少

    private RelativeLayout goodsSpecAddCart;// 加入购物车

    public int count = 1; // 购买数量

    public int kucun = 0; // 库存

    /**
     * Fades the drawer layout to half opacity and keeps it there, then shows the popup at the
     * bottom of rootView's window; dismissing the popup fades it back.
     */
    public void showPop(View rootView) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        // 透明度动画 选中参数 起始百分比 结束百分比
        alphaAnimation.setFillAfter(true);
        drawerLayout.startAnimation(alphaAnimation);

        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setSpecGoods(GoodSpec.DataBean.ProductListBean model) {
        // The chosen spec replaces the sku sent by addToCart, and its enable_quantity decides
        // through setCartBut whether the cart button works; 0 disables it.
        productid = model.getSku_id() + "";
        num = model.getBuyCount() + "";
        setCartBut(model.getEnable_quantity());
    }

    public void setPopMsg(GoodSingle.DataBean data) {
        // The remainder starts at kucun-1 to match one item chosen, e.g. kucun 5 shows 4. The
        // price shows two decimals, e.g. 12.5 becomes "￥12.50".
        kucun = data.getEnable_quantityInt();
        goodsSpecResNum.setText(String.valueOf(kucun - 1));
        goodsSpecName.setText(data.getGoods_name());
        goodsSpecPrice.setText("￥" + String.format("%.2f", Double.valueOf(data.getPrice())));
        Glide.with(this).load(data.getThumbnail()).into(goodsSpecIv);
    }

    // 分享
    @OnClick(R.id.share)
    void share() {
        showShare();
    }

    private void showShare() {
        // The loading wheel is shown until the thumbnail-to-bitmap stream ends. Every callback
        // dismisses it, but only onNext opens the share sheet, so a failed image load shares
        // nothing.
        javashopLoadShow();
        final String url = "https://m.shop.example/goods-" + goods.getData().getGoods_id() + ".html";
        ImageUtil.urlToBitmap(goods.getData().getThumbnail())
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        javashopLoadDismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        javashopLoadDismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        javashopLoadDismiss();
                        UmengShare.init(activity).setUrl(url).setTitle("示例商城")
                                .setText(goods.getData().getGoods_name()).setImage((Bitmap) o).go();
                    }
                });
    }

    /**
     * 评论跳转查看大图
     *
     * @param imagelist    列表
     * @param defaultIndex 默认展示第几张
     */
    public void showCommentGallery(ArrayList<String> imagelist, int defaultIndex) {
        // A null or empty list does nothing. defaultIndex is passed on without a range check.
        if (imagelist != null && imagelist.size() > 0) {

            Intent intent = new Intent(this, ImageViewerActivity.class);

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imageList", imagelist);
            bundle.putInt("imageIndex", defaultIndex);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public void showGalleryViewer(int defaultIndex) {
        // Reads the gallery cached in Application under "goods_photos" and collects each picture's
        // big image in order. A missing or empty gallery opens nothing.
        GoodsGallery model = (GoodsGallery) Application.get("goods_photos", false);
        if (model != null && model.getData().size() != 0) {
            java.util.ArrayList<String> imagelist = new java.util.ArrayList<>();

            for (GoodsGallery.DataBean img : model.getData()) {
                imagelist.add(img.getBig());
            }
            Intent intent = new Intent(this, ImageViewerActivity.class);

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imageList", imagelist);
            bundle.putInt("imageIndex", defaultIndex);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public void toDetail() {
        // Page 1 is the GoodsFragment page, the "详情" tab.
        viewPager.setCurrentItem(1);
    }

    /**
     * 喜欢
     */
    @Bind(R.id.favorite_ll)
    LinearLayout favorite;

    @OnClick(R.id.favorite_ll)
    void toLike() {
        // Sends the opposite of the current selection. On success the label and selection flip
        // together: from unselected, true is sent and the view becomes selected with "已收藏". Errors
        // leave both unchanged.
        if (Application.userMember == null) {
            toastL("尚未登录，请登录后操作");
            startActivity(LoginActivity.class);
        } else {
            dismissToast();
            DataUtils.goodsIsLike(goodsid + "", !favorite.isSelected(), new DataUtils.Get<LikeModel>() {
                @Override
                public void Errors(Throwable e) {
                    toastL(e.getMessage());
                }

                @Override
                public void Success(LikeModel model) {
                    toastL(model.getMessage());
                    if (favorite.isSelected()) {
                        goodsFavor.setText("收藏");
                    } else {
                        goodsFavor.setText("已收藏");
                    }
                    favorite.setSelected(!favorite.isSelected());
                }
            });
        }
    }

    /**
     * 切换界面
     *
     * @param event
     */
    public void topage(GoodsGoToEvent event) {
        // 0 opens the spec drawer, 1 jumps to the comments page (2) and 2 to the detail page (1),
        // both without animation. Setting the index to 10 afterwards makes a repeat delivery of
        // the same event object match no case; any other index does nothing.
        switch (event.getIndex()) {
            case 0: // 商品 规格选择
                initSpec(true);
                event.setIndex(10); // 废数据
                break;
            case 1: // 去评价
                viewPager.setCurrentItem(2, false);
                event.setIndex(10); // 废数据
                break;
            case 2: // 去详情
                viewPager.setCurrentItem(1, false);
                event.setIndex(10); // 废数据
                break;
        }
    }

    /**
     * 更新 购物车数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateCartSum(CartSumEvent event) { // 数量
        // Mirrors the count carried by the event, as posted by addToCart, onto the badge.
        setCartCount(event.getCount());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void upCartSum(CartUpdataEvent event) { // 展示
        // The event's content is ignored; the count is fetched again, and on error the badge keeps
        // its old value.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {}

            @Override
            public void Success(ToCart model) {
                setCartCount(model.getCount());
            }
        });
    }

    /**
     * 登录成功后自动获取 购物车数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginupdata(LoginEvent event) {
        // Same refetch as upCartSum; a login posted before this screen registered is still
        // delivered, because the event is sticky.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {}

            @Override
            public void Success(ToCart model) {
                setCartCount(model.getCount());
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Wheel(WheelEvent event) {
        // true shows the loading wheel, false hides it.
        if (event.isFlag()) {
            setWheelVis();
        } else {
            setWheelDis();
        }
    }

    private void setWheelVis() {
        javashopLoadShow();
    }

    private void setWheelDis() {
        javashopLoadDismiss();
    }

    /**
     * ViewPager 所绑定的数据
     */
    class PageAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        List<String> titles;

        public PageAdapter(ArrayList<Fragment> fragments, List<String> titles) {
            // Pages are managed by the activity's support fragment manager.
            super(getSupportFragmentManager());
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Left empty so pages scrolled out of range are not removed and keep their views and data.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁 fragment数据
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
