/*
 * Supplies the home screen's banner ViewPager: each page is a full-size ImageView loaded by Glide
 * from an image address, with a click action taken from a parallel list of goods entries at the
 * same index. getCount reports Integer.MAX_VALUE pages for a non-empty image list, and positions
 * wrap modulo its size. A click on a digits-only goods entry other than "0" opens that goods item
 * through HomeActivity.showGoods. An empty, non-digit or "0" entry falls back to a fixed action
 * chosen by the banner's index, where index 0 first asks the server through DataUtils.checkBanner.
 */
package com.lanmero.sweet.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.activity.CareHealthActivity;
import com.lanmero.sweet.activity.CommonwealWebActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.BannerState;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.UIUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * banner适配器
 */

public class HomeHeadViewAdapter extends PagerAdapter {

    /**
     * 图片数据源
     */
    private List<String> mData;

    /**
     * 商品数据源
     */
    private List<String> mGoodsData;

    /**
     * Receives showGoods calls and serves as the context for every Intent started on click.
     */
    private HomeActivity mainActivity;

    public HomeHeadViewAdapter(List<String> mData, List<String> goodsData,HomeActivity mainActivity) {
        this.mData = mData;
        this.mGoodsData = goodsData;
        this.mainActivity = mainActivity;
    }


    @Override
    public int getCount() {
        // A null or empty list gives no pages.
        return mData != null && !mData.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stays null, and null is returned, only when the image list is empty.
        ImageView image = null;
        //取模得到正确的图片位置
        if (mData.size() != 0) {
            // With 3 images, position 10 becomes 10 % 3 = 1, so the second image and the second
            // goods entry are used.
            position %= mData.size();
            image = new ImageView(UIUtils.getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(params);

            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide is given the application context, so the load is not tied to the activity's
            // lifecycle.
            Glide.with(Application.getContext()).load(mData.get(position)).into(image);


            container.addView(image);

            // The click listener can only capture an effectively final variable, and position is
            // reassigned above, so the wrapped index is copied here.
            int finalPosition = position;

            // Banners beyond the end of the goods list get no click action at all.
            if (mGoodsData.size() > finalPosition) {

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String str = mGoodsData.get(finalPosition);

                        // The empty check must come before isNumeric, because the pattern [0-9]*
                        // also matches an empty string and would let "" reach parseInt.
                        if ("".equals(mGoodsData.get(finalPosition))) {

                            setCommon();

                        } else if (!isNumeric("" + mGoodsData.get(finalPosition))) {
                            setCommon();
                        } else if ("0".equals(mGoodsData.get(finalPosition))) {
                            setCommon();
                        } else {

                            // Reached only for digits-only strings other than "0", e.g. "12" opens
                            // goods 12, and "007" also lands here and parses as 7.
                            mainActivity.showGoods(Integer.parseInt(mGoodsData.get(finalPosition)));
                        }

                    }

                    private void setCommon() {


                        // The fallback is keyed by banner index, not by the entry's content, so
                        // index 3 and anything above 4 do nothing.
                        switch (finalPosition) {
                            case 0:
                                DataUtils.checkBanner(new DataUtils.Get<BannerState>() {
                                    @Override
                                    public void Success(BannerState result) {
                                        // A state of 1 opens a web page whose address ends with
                                        // the returned html path; any other state opens
                                        // LoginActivity. Errors is empty, so a failed check leaves
                                        // the tap without visible effect.
                                        if (result.getData().getState() == 1) {
                                            String html = result.getData().getHtml();
                                            Intent intent = new Intent(mainActivity, CommonwealWebActivity.class);
                                            intent.putExtra("url", "https://m.mall.example/"+html);
                                            mainActivity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mainActivity, LoginActivity.class);
                                            mainActivity.startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void Errors(Throwable e) {

                                    }
                                });
                                break;
                            case 1:
                                //进入活动专区页面
                                Intent intent = new Intent(mainActivity, CommonwealWebActivity.class);
                                // Opens a page bundled in the app's assets rather than a remote
                                // address.
                                intent.putExtra("url", "file:///android_asset/commonweal_activity1.html");
                                mainActivity.startActivity(intent);
                                break;
                            case 2:
                                //进入关爱健康页面
                                Intent careIntent = new Intent(mainActivity, CareHealthActivity.class);
                                mainActivity.startActivity(careIntent);
                                break;
                            case 4:
                                //进入商品列表页面
                                Intent goodsListIntent = new Intent(mainActivity, GoodsListActivity.class);
                                mainActivity.startActivity(goodsListIntent);
                                break;
                            default:
                                break;
                        }
                    }

                });

            }


        }

        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 判断是否是数字
     */
    public boolean isNumeric(String str) {
        // Accepts digits only, with no sign or decimal point, so "-5" or "1.5" count as
        // non-numeric and take the fallback path; the pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
