/*
 * Shows one article and the goods linked to it. initData reads the article id from the launching
 * intent and starts two independent requests, one for the article detail and one for the goods.
 * The detail callback fills the heading, the date and read count line and the favorite label. It
 * then loads a local HTML page into the WebView and injects the article intro once the page has
 * finished loading. The goods callback fills a list inside a bottom popup, which the goods button
 * shows over a dimmed screen, and the click handler uses the shared id and favorite flag to add or
 * remove the favorite on the server.
 */
package com.lanmero.sweet.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MenuPopAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.MenuPopGoods;
import com.lanmero.sweet.model.ReArticle;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import org.json.JSONObject;

import java.util.List;

public class ArticleActivity extends BaseActivity {


    @Bind(R.id.iv_article_black)
    ImageView ivArticleBlack;
    @Bind(R.id.tx_article_title)
    TextView txArticleTitle;
    @Bind(R.id.rl_article_title)
    RelativeLayout rlArticleTitle;
    @Bind(R.id.tv_favorite)
    TextView tvFavorite;
    @Bind(R.id.favorite_layout)
    LinearLayout favoriteLayout;
    @Bind(R.id.goto_cart)
    RelativeLayout gotoCart;

    @Bind(R.id.tx_article_goods)
    TextView txArticleGoods;

    @Bind(R.id.rl_article_bottom)
    RelativeLayout rlArticleBottom;
    @Bind(R.id.cuisine_name)
    TextView cuisineName;
    @Bind(R.id.date_and_read)
    TextView dateAndRead;
    @Bind(R.id.wb_article)
    WebView wbArticle;
    @Bind(R.id.activity_article)
    RelativeLayout activityArticle;
    /**
     * Holds the article detail response; it stays null until the detail request succeeds, which is
     * why onPageFinished checks it before injecting the intro.
     */
    private ReArticle menuPopGoods;
    private View GoodsView;
    private ListView menuPop;
    private TextView goodsNub;
    private PopupWindow mPopupWindow;
    private MenuPopAdapter menuPopAdapter;
    /**
     * Mirrors the server's favorite state: it is set from the detail response and flipped only
     * after an add or delete request succeeds.
     */
    private boolean favorite;
    /**
     * Article id from the intent extra "id", or 0 when that extra is missing; every request made
     * by this screen uses it.
     */
    private int id;

    private List<MenuPopGoods.DataBean> goodsData;

    @Override
    protected int getLay() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        GoodsView = View.inflate(this, R.layout.rl_menu_pop, null);
        menuPop = (ListView) GoodsView.findViewById(R.id.lv_menu_pop);
        goodsNub = (TextView) GoodsView.findViewById(R.id.goods_number);
        // The popup spans the full width with a fixed height, and being focusable and outside
        // touchable lets it receive key events and close on taps outside it.
        mPopupWindow = new PopupWindow(GoodsView, ViewGroup.LayoutParams.MATCH_PARENT, 889);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // On older platform versions a popup only closes on outside touches when it has a
        // background, and a BitmapDrawable with no bitmap supplies one without drawing anything.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean flag = false;
                // Consumes only the first down event of the menu key and closes the popup if it is
                // open; held-key repeats, up events and other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    if (event.getRepeatCount() == 0
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                        flag = true;
                    }
                }
                return flag;
            }
        });


        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Undoes the dim applied when the popup opened by fading the root layout from half
                // to full opacity, and setFillAfter keeps that end state once the animation
                // finishes.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                alphaAnimation.setFillAfter(true);
                activityArticle.startAnimation(alphaAnimation);
            }
        });
    }


    @Override
    protected void initData() {
        //获取数据
        id = getIntent().getIntExtra("id",0);

        // The two requests run independently and may finish in either order, because showUI
        // depends only on the detail and showGoodsList only on the goods.
        DataUtils.getArticleDetail(id, new DataUtils.Get<ReArticle>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(ReArticle o) {
                menuPopGoods = o;
                favorite = o.getData().isFavorited();
                showUI();
            }
        });

        DataUtils.getGoodsArticle(id, new DataUtils.Get<MenuPopGoods>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(MenuPopGoods o) {
                goodsData = o.getData();
                showGoodsList();
            }
        });
        txArticleGoods.setBackgroundColor(ContextCompat.getColor(this,
                R.color.red));
    }

    private void showUI() {
        cuisineName.setText(menuPopGoods.getData().getHeading());
        // Builds the date, two spaces, then the read count with its suffix; a read count of 120
        // ends the line with "120人看过".
        dateAndRead.setText(DateUtils.toString(Long.valueOf(menuPopGoods.getData().getCreate_time()), "yyyy-MM-dd")
                + "  " + menuPopGoods.getData().getRead_count() + "人看过");
        if (favorite == true)
            tvFavorite.setText("已收藏");
        else
            tvFavorite.setText("收藏");

        // JavaScript must be enabled for the later replace_detail call to run, and caching is
        // turned off so the asset page is loaded fresh each time.
        wbArticle.getSettings().setJavaScriptEnabled(true);
        wbArticle.getSettings().setAllowFileAccess(true);
        wbArticle.getSettings().setDomStorageEnabled(true);
        wbArticle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //加载内容到Web控件中
        wbArticle.loadUrl("file:///android_asset/detail.html");
        wbArticle.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView on the asset page, so links tapped inside the
                // article are not followed.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The intro is passed as an escaped JavaScript string literal
                if (menuPopGoods != null && menuPopGoods.getData() != null && menuPopGoods.getData().getIntro() != null)
                    wbArticle.loadUrl("javascript:replace_detail(" + JSONObject.quote(menuPopGoods.getData().getIntro()) + ");");
            }

        });


    }

    @Override
    protected void initOper() {


    }


    @OnClick({R.id.iv_article_black, R.id.favorite_layout, R.id.tx_article_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_article_black:
                finish();
                break;
            case R.id.favorite_layout:
                //是否被收藏了
                if (favorite != true)
                    addFavoriteArticle();
                else
                    delFavoriteArticle();
                break;
            case R.id.tx_article_goods:

                // Dims the whole screen to half opacity before showing the popup at the bottom;
                // the popup's dismiss listener restores full opacity.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                alphaAnimation.setFillAfter(true);
                activityArticle.startAnimation(alphaAnimation);
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void delFavoriteArticle() {
        DataUtils.deleteHealthFavorite(id, new DataUtils.Get<BasicModel>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(BasicModel o) {
                tvFavorite.setText("收藏");
                // The label and flag change together, so the next click calls add again.
                favorite = false;
            }
        });
    }


    private void addFavoriteArticle() {
        DataUtils.addHealthFavorite(id, 2, new DataUtils.Get<BasicModel>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(BasicModel o) {
                tvFavorite.setText("已收藏");
                // The label and flag change together, so the next click calls delete.
                favorite = true;
            }
        });
    }


    private void showGoodsList() {
        // The header shows the item count, so three goods give "相关商品(3件)".
        goodsNub.setText("相关商品(" + goodsData.size() + "件)");
        // A new adapter is built on each call and replaces any earlier one on the list.
        menuPopAdapter = new MenuPopAdapter(this, goodsData);
        menuPop.setAdapter(menuPopAdapter);
    }


}
