/*
 * Shows a list of image paths from the intent extras as a swipeable full-screen pager with an i/n
 * counter. loadData reads the list and start index; when the first path contains http it shows the
 * download button and starts a Bitmap request for the start image. findViews then attaches the
 * adapter and, for two or more images, a page listener that updates the counter and bitmap. Each
 * page loads through Glide, and tapping a page closes the viewer unless its load failed, in which
 * case a tap retries it.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.NewViewPager;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示图片的activity
 * 
 */
public class ImageViewerActivity extends Activity {
	private static String TAG = ImageViewerActivity.class.getName();
	/** The paths from the intent extras; onDestroy clears them. */
	private ArrayList<String> imagePathList = null;
	private static ProgressBar spinner = null;
	/** 显示图片的查看器 */
	private NewViewPager mViewPager;
	/**
	 * Static, so all instances share it; set from the imageIndex extra and on each page selection.
	 */
	private static int currentViewPosition;
	private Dialog dialog;
	/**
	 * Latest bitmap from an asBitmap request for the current page, read by the download button.
	 */
	private Bitmap bitmap;
	/** 用于显示页卡位置的文本框 */
	private TextView mTextViewCurrentViewPosition;
	public Context mContext;
	private ImageView download;
	private ImageViewerActivity activity;
	/**
	 * No null check: dialog is set in onCreate and never cleared.
	 */
	private void dismissDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	/** 加载数据 */
	private void loadData() {
		Bundle bundle = getIntent().getExtras();
		imagePathList = bundle.getStringArrayList("imageList");
		// A missing list finishes the activity, but onCreate still runs findViews, whose adapter
		// then reports zero pages.
		if (imagePathList == null) {
			Toast.makeText(this, "image path list is null!",Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		String firstImgUrl = imagePathList.get(0);
		// The start index is read for every list, so the static field never keeps an old value.
		currentViewPosition = bundle.getInt("imageIndex");
		// Only the first path decides: a list whose first entry is a local file path hides the
		// download button for every page, even if later entries contain http.
		if (firstImgUrl.contains("http")) {
			download.setVisibility(View.VISIBLE);
			// Starts as 1/n; with two or more images findViews replaces it from the real start
			// index, while a list without http is labelled only there.
			mTextViewCurrentViewPosition.setText(1 + "/"+ imagePathList.size());
			String imagePath = imagePathList.get(currentViewPosition).toString().trim();
			Glide.with(getBaseContext())
					.load(AndroidUtils.TestImagePlun(imagePath))
					.asBitmap()
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
							bitmap = loadedImage;
						}
					});
		} else {
			download.setVisibility(View.GONE);
		}
	}
	/**
	 * Loads with source and result cached on disk. Failure makes a tap show the dialog and retry
	 * the same path; success makes a tap close the viewer. Both callbacks return false, so Glide
	 * still places the error drawable or the image.
	 */
	private void setImage(final ViewGroup container, final PhotoView photoView, final String imagePath) {
		Glide.with(container.getContext())
				.load(imagePath)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model,
							Target<GlideDrawable> target,
							boolean isFirstResource) {
						dismissDialog();
						photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
							@Override
							public void onViewTap(View view, float x, float y) {
								showDialog();
								setImage(container, photoView, imagePath);
							}
						});
						return false;
					}
					@Override
					public boolean onResourceReady(GlideDrawable resource,
							String model, Target<GlideDrawable> target,
							boolean isFromMemoryCache, boolean isFirstResource) {
						dismissDialog();
						photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
							@Override
							public void onViewTap(View view, float x, float y) {
								finish();
								overridePendingTransition(R.anim.push_right_in,
										R.anim.push_right_out);
							}
						});
						return false;
					}
				}).diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(R.drawable.image_error).into(photoView);
	}
	private void showDialog() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	/**
	 * Depth first, detaches background callbacks and removes children, except inside an
	 * AdapterView, which does not support removeAllViews.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	public void findViews() {
		mViewPager = (NewViewPager) findViewById(R.id.image_view_vp);
		mViewPager.setAdapter(new SamplePagerAdapter());
		spinner = (ProgressBar) findViewById(R.id.loading);
		// Fewer than two images means nothing to swipe, so no listener and no counter update here.
		if (imagePathList != null && imagePathList.size() > 1) {
			// 设置viewpager缓存的页面个数
			mViewPager.setOffscreenPageLimit(4);
			mViewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						// 页面滚动时执行的代码
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						}
						// 页面选择时执行的代码
						@Override
						public void onPageSelected(int position) {
							currentViewPosition = position;
							// 更新页卡上的文本提示
							mTextViewCurrentViewPosition.setText((currentViewPosition + 1)+ "/" + imagePathList.size());

								// A Bitmap request is made on every selection, whether or not the
								// download button is shown.
								String imagePath = imagePathList.get(position).toString().trim();
								Glide.with(getBaseContext())
										.load(AndroidUtils.TestImagePlun(imagePath))
										.asBitmap()
										.into(new SimpleTarget<Bitmap>() {
											@Override
											public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
												bitmap = loadedImage;
											}
										});

						}
						// Page不同状态执行的代码
						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
			// The listener is set first so a non-zero start index fires onPageSelected; index 0 is
			// already current and fires nothing, hence the direct counter update below.
			mViewPager.setCurrentItem(currentViewPosition);
			// 更新页卡上的文本提示
			mTextViewCurrentViewPosition.setText((currentViewPosition + 1)+ "/" + imagePathList.size());

		}
	}
	private class SamplePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imagePathList == null ? 0 : imagePathList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public Object instantiateItem(final ViewGroup container, int position) {
			// Shown for every page built, offscreen ones included; the first Glide callback of any
			// page dismisses it.
			showDialog();
			PhotoView photoView = new PhotoView(container.getContext());
			final String imagePath = imagePathList.get(position).trim();
			setImage(container, photoView, AndroidUtils.TestImagePlun(imagePath));
			// Until Glide reports, a tap closes the viewer; the setImage callbacks then replace
			// this listener.
			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}
			});
			container.addView(photoView, ViewPager.LayoutParams.WRAP_CONTENT,
					ViewPager.LayoutParams.WRAP_CONTENT);
			return photoView;
		}
	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewer);
		// setStatusBarColor needs API 21 and only applies with the translucent-status flag
		// cleared.
		if (  Build.VERSION.SDK_INT >= 21) {
			Window window = this.getWindow();
			window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.setStatusBarColor( Color.BLACK );
		}
		activity = this;
		// Created before the adapter exists, since every page built calls showDialog.
		dialog = AndroidUtils.createLoadingDialog(activity);
		download = (ImageView) findViewById(R.id.download);
		mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					 // Stores the last loaded bitmap, which is null for local lists or before any
					 // load finishes. An IOException is printed and reported to the user.
					 AndroidUtils.storeImage(bitmap,Environment.getExternalStorageDirectory().getPath() + "/JavaShopGoodsImageDir/");
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		mContext = this;
		// The download button, counter and dialog must exist before loadData uses them, and
		// findViews needs the list and index loadData sets.
		loadData();
		findViews();
	}
	@Override
	protected void onDestroy() {
		dismissDialog();
		unbindDrawables(mViewPager);
		bitmap = null;
		imagePathList = null;
		// spinner is static, so it is cleared only when it belongs to this instance, leaving a
		// newer viewer's spinner in place.
		if (spinner != null && spinner.getContext() == this) {
			spinner = null;
		}
		mContext = null;
		System.gc();
		super.onDestroy();
	}
}
