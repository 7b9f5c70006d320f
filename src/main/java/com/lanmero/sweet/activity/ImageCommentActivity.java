/*
 * Shows a swipeable full-screen pager of comment images, with the selected comment's text, star
 * rating, time, author name and avatar in bars above and below. onCreate finds the views, then
 * loadData reads the comment list and start index from the Application store and fills the bars.
 * findViews then attaches the pager and, for two or more comments, a page listener that refills
 * the bars on each swipe. Each page loads through Glide, and a second request keeps the current
 * image as a Bitmap for the download button.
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
import android.widget.LinearLayout;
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
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.ImageCommentModel;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.NewViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示图片的activity
 * 
 */
public class ImageCommentActivity extends Activity {
	private static String TAG = ImageViewerActivity.class.getName();
	/**
	 * Static, so it outlives this instance; loadData fills it from the Application store, the
	 * adapter and page listener read it, and onDestroy sets it back to null.
	 */
	private static ArrayList<ImageCommentModel> imagePathList = null;
	private static ProgressBar spinner = null;
	/**
	 * Index of the shown page, set from the stored CommentPosition in loadData and from
	 * onPageSelected; being static, every instance shares it.
	 */
	private static int currentViewPosition = 0;
	/** 显示图片的查看器 */
	private NewViewPager mViewPager;
	/**
	 * Created in onCreate before any page is built, so showDialog assumes it is non-null;
	 * dismissDialog checks because onDestroy sets it to null.
	 */
	private Dialog dialog;
	/** 用于显示页卡位置的文本框 */
	private TextView mTextViewCurrentViewPosition;
	public Context mContext;
	/**
	 * Latest bitmap from an asBitmap request; the download button stores whatever this holds,
	 * which is null until the first such load finishes.
	 */
	private Bitmap bitmap;
	private ImageCommentActivity activity;
	private ImageView download;
	private ImageView back;
	private ImageView header;
	private TextView comment;
	private TextView name;
	private TextView time;
	private ImageView[] ims = new ImageView[5];
	/**
	 * Tapping a loaded image hides both bars when both are visible and shows both otherwise.
	 */
	private LinearLayout top;
	private LinearLayout down;
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/**
	 * Only scores 1, 2 and 3 select stars, each with its own fixed pattern starting from the first
	 * star; any other value, such as 0, 4 or a negative, leaves all five unselected. The list
	 * needs at least five views.
	 */
	private void initRatingbar(int fen, List<ImageView> ims) {
		switch (fen) {
			case 1: {
				ims.get(0).setImageResource(R.drawable.star_selected);
				ims.get(1).setImageResource(R.drawable.start_normal);
				ims.get(2).setImageResource(R.drawable.start_normal);
				ims.get(3).setImageResource(R.drawable.start_normal);
				ims.get(4).setImageResource(R.drawable.start_normal);
				break;
			}
			case 2: {
				ims.get(0).setImageResource(R.drawable.star_selected);
				ims.get(1).setImageResource(R.drawable.star_selected);
				ims.get(2).setImageResource(R.drawable.star_selected);
				ims.get(3).setImageResource(R.drawable.start_normal);
				ims.get(4).setImageResource(R.drawable.start_normal);
				break;
			}
			case 3: {
				ims.get(0).setImageResource(R.drawable.star_selected);
				ims.get(1).setImageResource(R.drawable.star_selected);
				ims.get(2).setImageResource(R.drawable.star_selected);
				ims.get(3).setImageResource(R.drawable.star_selected);
				ims.get(4).setImageResource(R.drawable.star_selected);
				break;
			}
			default:
				ims.get(0).setImageResource(R.drawable.start_normal);
				ims.get(1).setImageResource(R.drawable.start_normal);
				ims.get(2).setImageResource(R.drawable.start_normal);
				ims.get(3).setImageResource(R.drawable.start_normal);
				ims.get(4).setImageResource(R.drawable.start_normal);
				break;
		}
	}
	/** 加载数据 */
	private void loadData() {
		// If no list is stored, the activity finishes with the slide-out animation, but onCreate
		// still runs findViews, where getCount then reports zero pages.
		imagePathList = (ArrayList<ImageCommentModel>) Application.get("imageCommentList", true);
		if (imagePathList == null) {
			Toast.makeText(this, "image path list is null!",Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		// Unboxing assumes a CommentPosition entry exists whenever the list does, and every get
		// below relies on the index being inside the list.
		currentViewPosition = (Integer) Application.get("CommentPosition", true);
		comment.setText(imagePathList.get(currentViewPosition).getComment());
		initRatingbar(imagePathList.get(currentViewPosition).getFen(),Arrays.asList(ims));
		time.setText(AndroidUtils.toString(Long.valueOf(imagePathList.get(currentViewPosition).getTime()), "yyyy-MM-dd HH:mm:ss"));
		// The avatar first shows a thumbnail at a tenth of the target size, crossfades to the full
		// image, and falls back to the default face on error.
		Glide.with(getBaseContext()).
			  load(AndroidUtils.TestImagePlun(imagePathList.get(currentViewPosition).getFace())).
			  centerCrop().
			  crossFade().
			  thumbnail( 0.1f ).
			  error(R.drawable.comment_face_default).
			  into(header);
		name.setText(imagePathList.get(currentViewPosition).getName());
		// Always 1/n here; with two or more comments findViews overwrites it from the real start
		// index, so only a single comment keeps 1/1.
		mTextViewCurrentViewPosition.setText("1/"+ imagePathList.size());
		String imagePath = imagePathList.get(currentViewPosition).getImage().toString().trim();
		// Separate Bitmap request just so the download button has the start image; the visible
		// pages load through the adapter.
		Glide.with(getBaseContext())
				.load(AndroidUtils.TestImagePlun(imagePath))
				.asBitmap()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap loadedImage,
							GlideAnimation<? super Bitmap> anim) {
						bitmap = loadedImage;
					}
				});
	}
	private void showDialog() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	/**
	 * Depth first, detaches background drawable callbacks and then removes children; AdapterView
	 * is skipped for removal because it does not support removeAllViews.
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
		// Attached after loadData because getCount and instantiateItem read imagePathList.
		mViewPager.setAdapter(new SamplePagerAdapter());
		spinner = (ProgressBar) findViewById(R.id.loading);
		// With zero or one comment there is nothing to swipe, so no listener is added and the
		// counter keeps the text from loadData.
		if (imagePathList != null && imagePathList.size() > 1) {
			// 设置viewpager缓存的页面个数
			mViewPager.setOffscreenPageLimit(4);
			mViewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						// 页面滚动时执行的代码
						@Override
						public void onPageScrolled(int position,
								float positionOffset, int positionOffsetPixels) {
						}
						// 页面选择时执行的代码
						@Override
						public void onPageSelected(int position) {
							// Stored first because the counter text below is built from it.
							currentViewPosition = position;
							comment.setText(imagePathList.get(position).getComment());
							time.setText(AndroidUtils.toString(Long.valueOf(imagePathList.get(position).getTime()), "yyyy-MM-dd HH:mm:ss"));
							name.setText(imagePathList.get(position).getName());
							initRatingbar(imagePathList.get(position).getFen(),Arrays.asList(ims));
							// 更新页卡上的文本提示
							mTextViewCurrentViewPosition.setText((currentViewPosition + 1) + "/"
									+ imagePathList.size());
							Glide.with(getBaseContext()).
								  load(AndroidUtils.TestImagePlun(imagePathList.get(position).getFace())).
								  centerCrop().
								  crossFade().
								  error(R.drawable.comment_face_default).
								  into(header);

							String imagePath = imagePathList.get(position).getImage();
							// A new Bitmap request on every selection keeps the download target on
							// the visible page.
							Glide.with(getBaseContext())
									.load(AndroidUtils.TestImagePlun(imagePath))
									.asBitmap()
									.into(new SimpleTarget<Bitmap>() {
										@Override
										public void onResourceReady(
												Bitmap loadedImage,
												GlideAnimation<? super Bitmap> anim) {
											bitmap = loadedImage;
										}
									});
						}
						// Page不同状态执行的代码
						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
			// The listener is set before this call so a non-zero start index fires onPageSelected
			// and fills the bars; index 0 is already current and fires nothing, hence the direct
			// counter update below.
			mViewPager.setCurrentItem(currentViewPosition);
			// 更新页卡上的文本提示
			mTextViewCurrentViewPosition.setText((currentViewPosition + 1)+ "/" + imagePathList.size());
		}
	}
	/**
	 * One PhotoView per comment image; the pager creates and destroys them, keeping up to four on
	 * each side alive when the offscreen limit is set.
	 */
	private class SamplePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// Null-safe so the pager shows no pages when loadData found no list.
			return imagePathList == null ? 0 : imagePathList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the PhotoView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Shown for every page built, offscreen neighbours included; the first Glide callback
			// of any page dismisses it.
			showDialog();
			PhotoView photoView = new PhotoView(getBaseContext());
			final String imagePath = imagePathList.get(position).getImage().toString().trim();
			setImage(photoView, AndroidUtils.TestImagePlun(imagePath));
			container.addView(photoView, ViewPager.LayoutParams.WRAP_CONTENT,
					ViewPager.LayoutParams.WRAP_CONTENT);
			return photoView;
		}
		/**
		 * Caches source and result on disk. After a failure a tap shows the dialog and retries the
		 * same path; after success a tap toggles the bars. Both callbacks return false, so Glide
		 * still places the error drawable or the image.
		 */
		private void setImage(final PhotoView photoView, final String imagePath) {
			showDialog();
			Glide.with(getBaseContext()).load(imagePath)
					.listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String model,Target<GlideDrawable> target,
								boolean isFirstResource) {
							dismissDialog();
							photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
										@Override
										public void onViewTap(View view,
												float x, float y) {
											showDialog();
											setImage(photoView, imagePath);
										}
									});
							return false;
						}
						@Override
						public boolean onResourceReady(GlideDrawable resource,String model, Target<GlideDrawable> target,
								boolean isFromMemoryCache, boolean isFirstResource) {
							dismissDialog();
							photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
										@Override
										public void onViewTap(View view,float x, float y) {
											if (top.getVisibility() == View.VISIBLE && down.getVisibility() == View.VISIBLE) {
												top.setVisibility(View.GONE);
												down.setVisibility(View.GONE);
											} else {
												down.setVisibility(View.VISIBLE);
												top.setVisibility(View.VISIBLE);
											}
										}
									});
							return false;
						}
					}).diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(R.drawable.image_error).into(photoView);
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
		activity = this;
		// Made before the views exist and before loadData, since building pages calls showDialog.
		dialog = AndroidUtils.createLoadingDialog(activity);
		setContentView(R.layout.image_coment_detial);
		// setStatusBarColor exists from API 21 and only takes effect with the translucent-status
		// flag cleared.
		if (  Build.VERSION.SDK_INT >= 21) {
			Window window = this.getWindow();
			window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
			window.setStatusBarColor( Color.BLACK );
		}
		back = (ImageView) findViewById(R.id.back);
		ims[0] = (ImageView) findViewById(R.id.sta_1);
		ims[1] = (ImageView) findViewById(R.id.sta_2);
		ims[2] = (ImageView) findViewById(R.id.sta_3);
		ims[3] = (ImageView) findViewById(R.id.sta_4);
		ims[4] = (ImageView) findViewById(R.id.sta_5);
		download = (ImageView) findViewById(R.id.download);
		header = (ImageView) findViewById(R.id.face_iv);
		name = (TextView) findViewById(R.id.name_tv);
		time = (TextView) findViewById(R.id.time_tv);
		download.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									 // An IOException here is only printed; the user gets no
									 // message.
									 AndroidUtils.storeImage(bitmap,Environment.getExternalStorageDirectory().getPath() + "/JavaShopGoodsImageDir/");
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						});
		comment = (TextView) findViewById(R.id.comment);
		top = (LinearLayout) findViewById(R.id.topbar);
		down = (LinearLayout) findViewById(R.id.downbar);
		back.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								finish();
								overridePendingTransition(R.anim.push_right_in,
										R.anim.push_right_out);
							}
						});
		mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
		mContext = this;
		// The views above must exist before loadData fills them, and findViews needs the list and
		// index loadData sets.
		loadData();
		findViews();
	}
	@Override
	protected void onDestroy() {
		// Releases the page views, then clears the static list and spinner so they hold nothing
		// from this instance once it is gone.
		unbindDrawables(mViewPager);
		dismissDialog();
		dialog = null;
		spinner = null;
		bitmap = null;
		imagePathList = null;
		mContext = null;
		System.gc();
		super.onDestroy();
	}
}
