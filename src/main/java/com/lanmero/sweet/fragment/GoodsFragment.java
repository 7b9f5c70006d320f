/*
 * Shows a product's detail page in a WebView, with an optional video thumbnail above it. Once the
 * layout is inflated and its views bound, initView reads goodsid from the Application store and
 * points the configured WebView at that product's mobile page. A video id, passed in or restored
 * from ACache on each resume, triggers a Youku lookup whose result fills the thumbnail and makes
 * its container start playback through the hosting GoodsActivity. onDestroyView releases the
 * bindings, so network results that arrive late see null views.
 */
package com.lanmero.sweet.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.youku.cloud.player.YoukuPlayerView;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.YoukuImg;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.ThreadFromUtils;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.JWebViewClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

//商品详情--用WebView来做
public class GoodsFragment extends BaseFragment {
	@Bind(R.id.goods_detail_webview)
	WebView webView;
	@Bind(R.id.iv_youkuPic)
	ImageView ivYoukuPic;
	@Bind(R.id.ll_youku_img)
	RelativeLayout llYoukuImg;
	@Bind(R.id.base_youku)
	YoukuPlayerView youkuPlayerView;


	private int goodsid;

	@Override
	public void destory() {

	}

	@Override
	public void onResume() {
		super.onResume();
		String video_id = null;
		try {
			// The id cached by setShowVedioImg is replayed here so the thumbnail comes back when
			// the fragment resumes; an empty or absent id skips the request.
			video_id = ACache.get(getActivity()).getAsString("video_id");
			if (!TextUtils.isEmpty(video_id)) {
				setShowVedioImg(video_id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		View view = inflater.inflate(R.layout.goods_fragment, null);

		return view;
	}

	public void setGoneVedioImg() {

		llYoukuImg.setVisibility(View.GONE);

	}

	/**
	 * Last id passed to setShowVedioImg, including empty ones.
	 */
	private String video_id;

	public void setShowVedioImg(String video_id) {

		this.video_id = video_id;
		if (!TextUtils.isEmpty(video_id)) {
			try {
				// Only non-empty ids are cached, so a call with an empty id keeps the previously
				// cached id for the next onResume.
				ACache.get(getActivity()).put("video_id", video_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The lookup runs even when video_id is empty; failures go to the empty onError, leaving
		// the thumbnail as it was.
		DataUtils.API_YOUKU_SERVICE.getyoukumsg(
				"YOUR_YOUKU_CLIENT_ID", video_id,
				"pcqq.c2c")
				.compose(ThreadFromUtils.<YoukuImg>defaultSchedulers())
				.subscribe(new Observer<YoukuImg>() {

							   @Override
							   public void onError(Throwable e) {
							   }

							   @Override
							   public void onCompleted() {
							   }

							   @Override
							   public void onNext(final YoukuImg youkuImg) {

								   // A null result changes nothing, nor does one that comes after
								   // the view is unbound. The click handler casts the host, so this
								   // fragment must live inside a GoodsActivity.
								   if (null != youkuImg && null != llYoukuImg) {
									   AndroidUtils.setImageForError(getContext(), ivYoukuPic, youkuImg.getBigThumbnail());
									   llYoukuImg.setOnClickListener(new View.OnClickListener() {
										   @Override
										   public void onClick(View v) {
											   ((GoodsActivity) getActivity()).startPlayAct();
										   }
									   });

								   }

							   }
						   }

				);
	}

	@Override
	public void onDestroyView() {
		webView = null;
		System.gc();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		// Unbinding nulls every bound view, which is what the null check in onNext relies on.
		ButterKnife.unbind(this);
		destory();
		super.onDestroyView();
	}

	public void init() {
		initDatas();
		initViewOper();

	}

	public void initDatas() {
		// The stored value is unboxed to int, so it has to be present as an Integer by the time
		// initView runs.
		goodsid = (int) Application.get("goodsid", false);
	}

	public void initViewOper() {

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new JWebViewClient());
		// setMixedContentMode exists only from API 21, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//https
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		WebSettings webSettings = webView.getSettings();
		// Wide viewport plus overview mode lets the page's own viewport width apply and starts
		// zoomed out to fit the screen.
		webSettings.setUseWideViewPort(true);//关键点
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		String Url = "https://m.shop.example/mobile-goods-" + goodsid + ".html";
		Log.e("gooodsWeb", Url);
		webView.loadUrl("https://m.shop.example/mobile-goods-" + goodsid + ".html");

	}
}
