/*
 * Runs the splash advert screen shown before HomeActivity. init makes the window fullscreen and
 * asks DataUtils for the advert. On success one page view is inflated per advert and either the
 * swipeable pager layout or the single-image layout is set up; on error the screen skips straight
 * on. In the single layout, a 3-second countdown starts once Glide has loaded the image or failed
 * to, and it opens HomeActivity when it ends unless a skip or image tap has already cancelled the
 * timer. Tapping the advert stores the current selectAd under Ad_Flag in Application before
 * opening HomeActivity.
 */
package com.lanmero.sweet.activity;

import am.widget.tagtabstrip.TagTabStrip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.AdModel;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告页
 */

public class AdActivity extends BaseActivity {
    @Bind(R.id.skip_button)
    Button skip_button;
    @Bind(R.id.skip_button2)
    Button skip_button2;
    @Bind(R.id.ad_imageview)
    ImageView imageView;

    @Bind(R.id.DoubleAd)
    LinearLayout DoubleAd;
    @Bind(R.id.SingleAD)
    LinearLayout SingleAd;

    @Bind(R.id.galleryIndex_tv)
    TextView textView;

    @Bind(R.id.toGo)
    TextView toGo;


    @Bind(R.id.AdViewPagerInc)
    TagTabStrip tagTabStrip;
    @Bind(R.id.AdViewPager)
    ViewPager   viewPager;

    /**
     * The advert the user is looking at. It is set to the first entry and, in the pager layout,
     * updated on each page change.
     */
    private       AdModel           selectAd;
    private       ArrayList<AdModel> datas;
    private       ArrayList<View>    imageViews;
    /**
     * Countdown start value. The timer shows it and each lower number down to 0 before skipping.
     */
    private final int TIME_SECOND = 3;

    private   Timer timer;

    /**
     * Set to this in init. skip() calls runOnUiThread through it from the Timer's background
     * thread.
     */
    private AdActivity adActivity;

    @Override
    protected int getLay() {
        return R.layout.ad_act_lay;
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

    //多广告初始化
    private void initAds() {
        // Starts on the first advert so toGo works before any swipe.
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.GONE);
        DoubleAd.setVisibility(View.VISIBLE);
        toGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                Application.put("Ad_Flag", selectAd);
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        skip_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // Pages are the views in imageViews, indexed by position like datas. Both lists must have
        // the same size, or instantiateItem reads past the end of datas.
        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imageViews.get(position));
            }

            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself, so identity is the match.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                ImageView viewById = (ImageView) imageViews.get(position).findViewById(R.id.image);
                // The image is loaded each time a page is instantiated, falling back to
                // image_error on failure.
                Glide.with(getBaseContext()).load(datas.get(position).getData().getAtturl()).fitCenter().error(R.drawable.image_error).into(viewById);
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        tagTabStrip.bindViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectAd on the visible page so toGo stores the advert being shown.
                selectAd = datas.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //单广告布局设置
    private void initSingleAd() {
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.VISIBLE);
        DoubleAd.setVisibility(View.GONE);

        skip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops the countdown from opening HomeActivity a second time
                // after this tap.
                if (timer != null) {
                    timer.cancel();
                }
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                if (timer != null) {
                    timer.cancel();
                }
                Application.put("Ad_Flag", selectAd);
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // Both callbacks start the countdown, so it begins only after the image shows or fails.
        // Returning false lets Glide still put the image or the error drawable into imageView.
        Glide.with(this).load(datas.get(0).getData().getAtturl()).fitCenter().error(R.drawable.image_error).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                startTimer();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                startTimer();
                return false;
            }
        }).into(imageView);
    }

    private void skip() {
        // Runs from the Timer's background thread as well as from the data callback, so the
        // navigation is posted to the UI thread.
        adActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(HomeActivity.class);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


    private void startTimer() {
        // The Handler is created where startTimer runs, so handleMessage updates textView on that
        // thread rather than on the Timer thread.
        Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                textView.setText(msg.what + "");
            }
        };

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            int i = TIME_SECOND;

            @Override
            public void run() {
                Message msg = new Message();
                // Sends the current number, then lowers it. Ticks at 1 ms, 1 s, 2 s and 3 s show
                // 3, 2, 1 and 0. After the 0 tick i is -1, the task cancels itself and skip()
                // runs.
                msg.what = i--;
                timerHandler.sendMessage(msg);
                if (i < 0) {
                    cancel();
                    skip();
                }
            }
        };
        timer.schedule(timerTask, 1, 1000);
    }

    protected void init() {
        adActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        DataUtils.getAdData(1, new DataUtils.Get<AdModel>() {
            @Override
            public void Errors(Throwable e) {
                // Without an ad the splash goes on to the home screen, unless it is gone already.
                if (viewPager != null) {
                    skip();
                }
            }

            @Override
            public void Success(AdModel adModel) {
                // Views are unbound once the screen is destroyed.
                if (viewPager == null) {
                    return;
                }
                imageViews = new ArrayList<View>();
                datas = new ArrayList<>();
                // The response is a single AdModel, wrapped in a list so that datas and imageViews
                // share indexes.
                datas.add(adModel);
                for (int i = 0; i < datas.size(); i++) {
                    imageViews.add(View.inflate(getBaseContext(), R.layout.ad_item, null));
                }
                // More than one advert uses the pager layout; otherwise the single image with its
                // countdown is shown.
                if (datas.size() > 1) {
                    initAds();
                } else {
                    initSingleAd();
                }
            }
        });
    }

    public void initViewOper() {
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would tick on unbound views and open the home screen.
        if (timer != null) {
            timer.cancel();
        }
        unbindDrawables(viewPager);
        datas = null;
        imageViews = null;
        // After this call viewPager and the other bound fields are null, which the late network
        // callbacks in initDatas check before touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
