/*
 * Shows one recipe: initData reads the "id" extra and starts two independent requests, one for
 * related goods and one for the recipe details. The goods callback fills the list in a bottom
 * PopupWindow that initView builds in advance; the details callback stores the payload and calls
 * refresh, which writes the title, date and read count, favorite state, keyword, analysis, one
 * inflated row per cooking step, the main and secondary ingredient lines and the top image pager
 * with its dot indicators. onViewClicked closes the screen, opens the popup with the page dimmed,
 * or toggles the favorite through the server. The favorite flag is shared by refresh, the add and
 * delete callbacks and the click handler.
 */
package com.lanmero.sweet.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MenuHeadViewAdapter;
import com.lanmero.sweet.adapter.MenuPopAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.MenuDetails;
import com.lanmero.sweet.model.MenuPopGoods;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;
import com.lanmero.sweet.other_utils.UIUtils;
import com.lanmero.sweet.view.HorViewPager;

import java.util.ArrayList;
import java.util.List;

public class MenuDetailsActivity extends BaseActivity {
    @Bind(R.id.rl_menu_top)
    RelativeLayout rlMenuTop;

    @Bind(R.id.iv_menu_black)
    ImageView ivMenuBlack;
    @Bind(R.id.tx_menu_title)
    TextView txMenuTitle;
    @Bind(R.id.rl_menu_title)
    RelativeLayout rlMenuTitle;
    @Bind(R.id.tv_favorite)
    TextView tvFavorite;
    @Bind(R.id.favorite_layout)
    LinearLayout favoriteLayout;
    @Bind(R.id.goto_cart)
    RelativeLayout gotoCart;
    @Bind(R.id.tx_menuto_goods)
    TextView txMenutoGoods;
    @Bind(R.id.rl_menu_bottom)
    RelativeLayout rlMenuBottom;
    @Bind(R.id.menu_top_viewpager)
    HorViewPager menuTopViewpager;
    @Bind(R.id.menu_top_container_indicator)
    LinearLayout menuTopContainerIndicator;
    @Bind(R.id.date_and_read)
    TextView dateAndRead;
    @Bind(R.id.cuisine_name)
    TextView cuisineName;
    @Bind(R.id.tv_key_word)
    TextView tvKeyWord;
    @Bind(R.id.tv_analysis)
    TextView tvAnalysis;
    @Bind(R.id.smd_icon)
    ImageView smdIcon;
    @Bind(R.id.tx_ingredient_main)
    TextView txIngredientMain;
    @Bind(R.id.ingredient_main)
    TextView ingredientMain;
    @Bind(R.id.rl_ingredient_main)
    RelativeLayout rlIngredientMain;
    @Bind(R.id.tx_ingredient_dosing)
    TextView txIngredientDosing;
    @Bind(R.id.ingredient_dosing)
    TextView ingredientDosing;
    @Bind(R.id.smd_icon_2)
    ImageView smdIcon2;
    @Bind(R.id.ll_details_method)
    LinearLayout llDetailsMethod;
    /**
     * Root layout; it is faded to half opacity while the goods popup is shown and faded back when
     * it is dismissed.
     */
    @Bind(R.id.activity_menu_details)
    RelativeLayout activityMenuDetails;

    /**
     * Recipe id read from the intent, 0 when the extra is absent; the same id is sent with the
     * goods, details and favorite requests.
     */
    private int id;

    /**
     * The layout resource handed to BaseActivity, which must contain every id bound above.
     */
    @Override
    protected int getLay() {
        return R.layout.activity_menu_details;
    }

    /**
     * Details payload; null until the details request succeeds, and refresh reads it.
     */
    private MenuDetails.DataBean data;

    /**
     * Popup listing related goods; created once in initView and shown from the goods link click.
     */
    private PopupWindow mPopupWindow;
    private ListView menuPop;
    private MenuPopAdapter menuPopAdapter;
    /**
     * Content view of the popup; the list and the count header below are looked up inside it.
     */
    private View GoodsView;
    private TextView goodsNub;

    @Override
    protected void initView() {
        // Inflated with no parent because it becomes the popup's content, not part of the activity
        // layout.
        GoodsView = View.inflate(this, R.layout.rl_menu_pop, null);
        menuPop = (ListView) GoodsView.findViewById(R.id.lv_menu_pop);
        goodsNub = (TextView) GoodsView.findViewById(R.id.goods_number);
        // Full width, and a fixed height of 889 that PopupWindow takes as pixels, so it is not
        // scaled by screen density.
        mPopupWindow = new PopupWindow(GoodsView, WindowManager.LayoutParams.MATCH_PARENT, 889);
        //触摸外部 可以消失 为下面
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions; the BitmapDrawable made from a null bitmap draws nothing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The content view must be focusable to receive the key events handled below.
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the first down press of the MENU key counts, so repeats and key-up events
                // are ignored; that press is consumed even when the popup is not showing, and
                // other keys return false.
                if ((keyCode == KeyEvent.KEYCODE_MENU)
                        && (event.getRepeatCount() == 0)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ((mPopupWindow != null) && (mPopupWindow.isShowing())) {
                        mPopupWindow.dismiss();
                    }
                    result = true;
                }
                return result;
            }
        });

        // Undoes the 1.0 to 0.5 fade started when the popup opens; fillAfter keeps the root at
        // full opacity when the animation ends.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                alphaAnimation.setFillAfter(true);
                activityMenuDetails.startAnimation(alphaAnimation);
            }
        });
    }

    /**
     * Called from the goods callback, it uses the list and header found in initView; a fresh
     * adapter is set each time, and the header shows the count, for example 3 goods give
     * "相关商品(3件)".
     */
    private void showGoodsList() {
        goodsNub.setText("相关商品(" + goodsData.size() + "件)");
        menuPopAdapter = new MenuPopAdapter(this, goodsData);
        menuPop.setAdapter(menuPopAdapter);
    }

    /**
     * Null until the goods request succeeds.
     */
    private List<MenuPopGoods.DataBean> goodsData;

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);

        // The two requests run independently and may finish in either order; each callback writes
        // only its own views, and a goods failure shows nothing while a details failure toasts the
        // message.
        DataUtils.getGoodsArticle(id, new DataUtils.Get<MenuPopGoods>() {
            @Override
            public void Success(MenuPopGoods result) {
                goodsData = result.getData();
                showGoodsList();
            }

            @Override
            public void Errors(Throwable s) {

            }
        });
        DataUtils.getMenuDetails(id, new DataUtils.Get<MenuDetails>() {
            @Override
            public void Success(MenuDetails result) {
                data = result.getData();
                refresh();
            }

            @Override
            public void Errors(Throwable s) {
                toastS(s.getMessage());
            }
        });
    }

    /**
     * Set from the details response, then set again only after an add or delete succeeds on the
     * server.
     */
    private boolean favorite = false;

    /**
     * create_time is parsed as a Long and formatted as yyyy-MM-dd, then two spaces and the read
     * count are appended, so a read count of 12 ends the text with "12人看过".
     */
    private void refresh() {
        cuisineName.setText(data.getHeading());
        dateAndRead.setText(DateUtils.toString(Long.valueOf(data.getCreate_time()), "yyyy-MM-dd") + "  " + data.getRead_count() + "人看过");
        // The favorite label and flag start from the server's value here.
        favorite = data.isFavorited();
        if (favorite) {
            tvFavorite.setText("已收藏");
        } else {
            tvFavorite.setText("收藏");
        }
        tvKeyWord.setText(data.getKey_word());
        tvAnalysis.setText(data.getAnalysis());

        StringBuffer detailsMedStr = new StringBuffer();
        List<MenuDetails.DataBean.StepBean> step = data.getStep();
        // One row per step is inflated and appended to llDetailsMethod, which is not cleared
        // first, so each call adds rows.
        for (int i = 0; i < step.size(); i++) {
            detailsMedStr.append(step.get(i).getContent());
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout menuMDEv = (LinearLayout) inflater.inflate(R.layout.add_menu_method, null);
            ImageView menuMethod = (ImageView) menuMDEv.findViewById(R.id.iv_menu_method);
            TextView tvMenuMethod = (TextView) menuMDEv.findViewById(R.id.tv_menu_method);
            String img = step.get(i).getImg();
            // A step image is loaded only when the value is non-empty and is neither the text null
            // nor the text null in quotes; otherwise the image view is hidden and the row shows
            // text only.
            if (!TextUtils.isEmpty(img) && !"null".equals(img) && !"\"null\"".equals(img)) {
                AndroidUtils.setImageForError(Application.getContext(), menuMethod, step.get(i).getImg());
            } else {
                //不显示图片
                menuMethod.setVisibility(View.GONE);
            }
            // Steps are numbered from 1, so the step at index 0 shows as "1." followed by its
            // content.
            tvMenuMethod.setText((i + 1) + "." + step.get(i).getContent());
            llDetailsMethod.addView(menuMDEv);
        }
        //主料
        StringBuffer ingMainStr = new StringBuffer("");
        //配料
        StringBuffer ingDosingStr = new StringBuffer("");

        List<MenuDetails.DataBean.IngredientBean> ingredient = data.getIngredient();
        // food_type "1" goes to the main ingredient line and "2" to the secondary line; any other
        // value is skipped. Each entry adds its name, its spec when non-empty, then two spaces, so
        // a name "A" with spec "100g" adds "A100g  ".
        for (int i = 0; i < ingredient.size(); i++) {
            if ("1".equals(ingredient.get(i).getFood_type())) {
                ingMainStr.append(ingredient.get(i).getFood_name());

                // "".equals(null) is false, so a null spec fails the second check and is not
                // appended.
                if (!"".equals(ingredient.get(i).getSpec()) && ingredient.get(i).getSpec() != null) {
                    ingMainStr.append(ingredient.get(i).getSpec());
                }
                ingMainStr.append("  ");
            } else if ("2".equals(ingredient.get(i).getFood_type())) {
                ingDosingStr.append(ingredient.get(i).getFood_name());

                if (!"".equals(ingredient.get(i).getSpec()) && ingredient.get(i).getSpec() != null) {
                    ingDosingStr.append(ingredient.get(i).getSpec());
                }
                ingDosingStr.append("  ");

            }
        }

        ingredientMain.setText(ingMainStr);
        ingredientDosing.setText(ingDosingStr);

        // Gallery image addresses are gathered into headList, which feeds both the pager adapter
        // and the dot indicators.
        for (int i = 0; i < data.getGallery().size(); i++) {
            headList.add(((MenuDetails.DataBean.GalleryBean) data.getGallery().get(i)).getImg());
        }

        mHomeHeadViewAdapter = new MenuHeadViewAdapter(headList);
        menuTopViewpager.setAdapter(mHomeHeadViewAdapter);
        // Dots are built after the adapter is set and use the same headList, so the dot count
        // equals the image count.
        refreHeadViewPager();
    }

    @Override
    protected void initOper() {

    }

    private void delFavoriteArticle() {
        DataUtils.deleteHealthFavorite(id, new DataUtils.Get<BasicModel>() {
            @Override
            public void Success(BasicModel result) {
                tvFavorite.setText("收藏");
                favorite = false;
            }

            @Override
            public void Errors(Throwable s) {
                toastS(s.getMessage());
            }
        });
    }

    private void addFavoriteArticle() {
        // Sends the recipe id together with a fixed 1; only on success do the label and flag
        // switch to the favorited state.
        DataUtils.addHealthFavorite(id, 1, new DataUtils.Get<BasicModel>() {
            @Override
            public void Success(BasicModel result) {
                tvFavorite.setText("已收藏");
                favorite = true;
            }

            @Override
            public void Errors(Throwable s) {
                toastS(s.getMessage());
            }
        });
    }

    private MenuHeadViewAdapter mHomeHeadViewAdapter;
    private List<String> headList = new ArrayList<>();

    /**
     * Adds one 10dp square dot per image with 10dp right and bottom margins, marking the first dot
     * active.
     */
    private void refreHeadViewPager() {
        for (int i = 0; i < headList.size(); i++) {
            ImageView iv;
            iv = new ImageView(UIUtils.getContext());
            //设置背景
            iv.setImageResource(R.mipmap.home_banner_default);
            if (i == 0) {
                iv.setImageResource(R.mipmap.home_banner_active);
            }
            int width = UIUtils.dip2px(10);
            int height = UIUtils.dip2px(10);
            //创建线性布局参数对象
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = UIUtils.dip2px(10);
            params.bottomMargin = UIUtils.dip2px(10);
            //添加到容器中
            menuTopContainerIndicator.addView(iv, params);
        }

        int size = headList.size();
        // With no images no listener is set, so onPageSelected never divides by a zero list size.
        if (size != 0) {
            //计算中间位置
            int middle = Integer.MAX_VALUE / 2;
            //取模（余数）
            middle = middle - middle % size;

            //4.viewpager 的监听，动态的设置小点点的图片
            menuTopViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                //当某一个页面被选中的时候
                @Override
                public void onPageSelected(int position) {
                    // The pager position is reduced modulo the image count to pick the dot, so
                    // with 3 images position 7 lights dot 1; each indicator child is assumed to be
                    // an ImageView at the same index.
                    int current = position % headList.size();
                    for (int i = 0; i < headList.size(); i++) {
                        ImageView imageViewindicator = (ImageView) menuTopContainerIndicator.getChildAt(i);
                        imageViewindicator.setImageResource(R.mipmap.home_banner_default);
                        if (i == current) {
                            imageViewindicator.setImageResource(R.mipmap.home_banner_active);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * One handler for the three clickable views, told apart by id.
     */
    @OnClick({R.id.iv_menu_black, R.id.tx_menuto_goods, R.id.favorite_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu_black:
                finish();
                break;
            case R.id.tx_menuto_goods:
                // The root is dimmed to half opacity before the popup opens at the bottom of the
                // window; the dismiss listener restores it.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                alphaAnimation.setFillAfter(true);
                activityMenuDetails.startAnimation(alphaAnimation);
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.favorite_layout:
                // The flag changes only when the add or delete call succeeds, so after a failure
                // the label and flag stay as they were and the next tap tries the same action
                // again.
                if (!favorite) {
                    addFavoriteArticle();
                } else {
                    delFavoriteArticle();
                }
                break;
        }
    }
}
