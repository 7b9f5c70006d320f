/*
 * Plays a single video, whose id arrives as the "vid" intent extra, in an embedded Youku player
 * view. onCreate builds the layout, configures the player through initYouku and only then starts
 * playback, so the player is set up before playYoukuVideo runs. The pause, resume and destroy
 * callbacks are forwarded to the player, and onConfigurationChanged hides the title bar in
 * landscape and shows it again in portrait.
 */
package com.lanmero.sweet.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youku.cloud.module.PlayerErrorInfo;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerView;
import com.lanmero.sweet.R;

public class PlayVedioActivity extends FragmentActivity{
	private YoukuPlayerView youkuPlayerView;
	private RelativeLayout rlTitle;
	private ImageView ivBack;
	private MyPlayerListener playerListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android refuses window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_play_vedio);
		rlTitle = (RelativeLayout) findViewById(R.id.common_title);
		ivBack = (ImageView) findViewById(R.id.goods_title_back);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns result code 101, with no data, to whichever activity started this one
				// for a result.
				setResult(101);
                finish();
			}
		});
		youkuPlayerView = (YoukuPlayerView) findViewById(R.id.base_youku);
		initYouku();
		String vid = getIntent().getStringExtra("vid");
		// If the extra is absent, vid is null and is handed to the player as is.
		youkuPlayerView.playYoukuVideo(vid);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This callback only fires if the activity declares orientation changes as handled itself;
		// otherwise Android recreates the activity, and the title bar comes back through onCreate.
		if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
			rlTitle.setVisibility(View.VISIBLE);
		}else if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			rlTitle.setVisibility(View.GONE);
		}
	}

	private void initYouku(){
		//需要将activity传递过去
		youkuPlayerView.attachActivity(this);
		//优先播放高清视频
		youkuPlayerView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
		//设置播放器控制栏返回键显示隐藏，true为显示,false为隐藏
		youkuPlayerView.setShowBackBtn(true);
		//此为可选接口
		playerListener = new MyPlayerListener();
		youkuPlayerView.setPlayerListener(playerListener);
	}

	@Override
	protected void onPause() {
		youkuPlayerView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		youkuPlayerView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// 需要调用destroy
		youkuPlayerView.onDestroy();
		super.onDestroy();
	}

	private class MyPlayerListener extends PlayerListener{
		@Override
		public void onComplete() {
			super.onComplete();
		}
		@Override
		public void onError(int code, PlayerErrorInfo error) {
			// Only the error description is logged; the user sees no message from this handler.
			Log.e("youku",error.getDesc());
		}
		@Override
		public void OnCurrentPositionChanged(int msec) {
			super.OnCurrentPositionChanged(msec);
		}
		@Override
		public void onVideoNeedPassword(int code) {
			super.onVideoNeedPassword(code);
		}
		@Override
		public void onVideoSizeChanged(int width, int height) {
			super.onVideoSizeChanged(width, height);
		}
		@Override
		public void onRealVideoStart() {
			super.onRealVideoStart();
		}
	}
}
