/*
 * Shows a paged list of the user's point records, titled for one of two point kinds chosen by the
 * "type" value read from Application. initView calls init, which sets up the title, adapter and
 * refresh listener in initDatas and then loads page 1 through initViewOper. loadData fetches the
 * current page through DataUtils and appends it to historyList. Pull-to-refresh resets page to 1
 * and clears the list, while load-more increments page first. onDestroy nulls the list and
 * adapter, and the delayed and network callbacks check for that before touching them.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MyPointHistoryAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.Point;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointHistroyActivity extends BaseActivity {

	@Bind(R.id.back_iv)
	ImageView back_iv;
	@Bind(R.id.history_prlv)
	ListView history_prlv;
	@Bind(R.id.noData_tv)
	TextView noData_tv;
	@Bind(R.id.point_resuh)
	TwinklingRefreshLayout refreshLayout;
	@Bind(R.id.title_tv)
	TextView title_tv;
	private MyPointHistoryAdapter adapter;
	private boolean bigflag = true;
	/**
	 * The same list object is given to the adapter, so rows are changed here and then announced
	 * with notifyDataSetChanged.
	 */
	private List<Point.DataBean> historyList = new ArrayList<>();
	/**
	 * 1-based page number; loadData always requests whatever value it holds when called.
	 */
	private int page=1;
	private int type=1;

	@Override
	protected int getLay() {
		return R.layout.point_histroy_act;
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

	private void loadData(boolean is_big){
		final MyDialog loadingDialog=AndroidUtils.createLoadingDialog(PointHistroyActivity.this);
		loadingDialog.show();
		DataUtils.getPointHistory(page, new DataUtils.Get<Point>() {
			@Override
			public void Errors(Throwable error) {
				// Undoes the load-more increment so the next attempt asks for the same page again;
				// for example, a failed request for page 3 leaves page at 2. Page 1 is never
				// decremented.
				if (page > 1) {
					page--;
				}
				loadingDialog.dismiss();
				toastL(error.getMessage());
			}

			@Override
			public void Success(Point result) {
				// Both are set to null in onDestroy, so a response that arrives after the activity
				// is gone returns here.
				if (historyList == null || adapter == null) {
					return;
				}
				loadingDialog.dismiss();
				historyList.addAll(result.getData());
				adapter.notifyDataSetChanged();
				if (historyList.size()>0){
					noData_tv.setVisibility(View.GONE);
				}else {
					noData_tv.setVisibility(View.VISIBLE);
				}
			}
		});
	}

    protected void init(){
		initDatas();
		initViewOper();
	}

	public void initDatas() {
		// The cast unboxes, so Application has to hold an Integer under "type"; 1 selects the
		// level-points title and any other value the spending-points title.
		type= (Integer) Application.get("type",true);
		back_iv.setVisibility(View.VISIBLE);
		back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popActivity();
			}
		});
		if (type==1){
			title_tv.setText("等级积分");
		}else {
			title_tv.setText("消费积分");
		}
		adapter = new MyPointHistoryAdapter(PointHistroyActivity.this,historyList,type);
		history_prlv.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// The request starts 500 ms after the pull, and finishLoadmore runs right after
				// loadData starts it, not when the response arrives.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (historyList == null) {
							return;
						}
						page++;
						loadData(true);
						PointHistroyActivity.this.refreshLayout.finishLoadmore();
					}
				}, 500);
			}

			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (historyList == null) {
							return;
						}
						// Reset to page 1 and empty the list before loading, so the reloaded page
						// replaces the old rows instead of being appended after them.
						page=1;
						historyList.clear();
						adapter.notifyDataSetChanged();
						loadData(true);
						refreshLayout.finishRefreshing();
					}
				}, 500);
			}
		});
		
	}

	public void initViewOper() {
		loadData(bigflag);
	}

	@Override
	protected void onDestroy() {
		unbindDrawables(history_prlv);
		adapter=null;
		historyList=null;
		ButterKnife.unbind(this);
		//注销注册
		EventBus.getDefault().unregister(this);
		System.gc();
		super.onDestroy();
	}

}
