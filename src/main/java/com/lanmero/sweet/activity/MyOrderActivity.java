/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and runs the
 * per-order actions: cancel with a reason, confirm receipt, pay, request a refund, show a refund
 * and show delivery. init reads the title and status filter from the Application store, builds the
 * adapter over orderList and loads page 1. loadData appends each fetched page to orderList. Cancel
 * and confirm do not edit rows directly; they post sticky UpOrderEvents that updataOrder applies
 * on the main thread. onDestroy nulls orderList, and each delayed or network callback checks it
 * first so it does nothing after the screen is gone.
 */
package com.lanmero.sweet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.OrderAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.event.UpOrderEvent;
import com.lanmero.sweet.model.MyOrder;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.OrderStatus;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

	@Bind(R.id.back_iv) ImageView back_iv;
	@Bind(R.id.myorder_prlv) ListView myorder_prlv;
	@Bind(R.id.order_refush) TwinklingRefreshLayout refush;
	@Bind(R.id.noData_tv) LinearLayout noData;
	@Bind(R.id.title_tv) TextView title_tv;
	@Bind(R.id.nodata_hint) TextView nodata_hint;
	/**
	 * Set in init and used as the dialog context. It is nulled in onDestroy.
	 */
	private MyOrderActivity activity;
	/**
	 * Holds every page loaded so far, in load order. It becomes null after onDestroy, which is the
	 * signal the async callbacks test.
	 */
	public ArrayList<MyOrder> orderList = new ArrayList<>();
	/**
	 * 1-based page requested by loadData. Load-more raises it first, and a failed request lowers
	 * it again.
	 */
	private int page = 1;
	/**
	 * init overwrites this default with the stored "order_status" value, which may be null.
	 */
	private String status="all";
	private OrderAdapter adapter ;

	@Override
	protected int getLay() {
		return R.layout.order_list_act;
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

	/**
	 * 初始化刷新
	 */
	private void initRefresh(){

		// Both handlers defer their work by 500 ms. finishRefreshing and finishLoadmore are called
		// as soon as the request starts, not when it returns.
		refush.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				//刷新
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// This guards a post that lands after onDestroy has nulled the list.
						if(orderList==null){
							return;
						}
						// Refresh resets to page 1 and empties the list before loading, so the
						// first page is not appended after old rows.
						page=1;
						orderList.clear();
						adapter.notifyDataSetChanged();
						loadData();
						refush.finishRefreshing();
					}
				}, 500);
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				//加载更多
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(orderList==null){
							return;
						}
						page++;
						loadData();
						refush.finishLoadmore();
					}
				}, 500);
			}
		});

	}

	/**
	 * 加载数据
	 */
	private void  loadData(){

		// Each call makes its own loading dialog, and both callbacks dismiss it.
		final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
		loadingDialog.show();
		DataUtils.getOrderListData(page+"", status, new DataUtils.Get<ArrayList<MyOrder>>() {
			@Override
			public void Errors(Throwable e) {
				loadingDialog.dismiss();
				if(orderList==null){
					return;
				}
				// Rewinds the page so the next load-more asks for it again. For example, if page 3
				// fails, page goes back to 2 and the next load-more requests 3 again. A failed
				// page 1 stays at 1.
				if(page>1){
					page--;
				}
				adapter.notifyDataSetChanged();
				// The empty-state view is shown only when no rows are loaded at all, so a failed
				// later page keeps the existing rows visible.
				if(orderList.size()==0){
					noData.setVisibility(View.VISIBLE);
				}else{
					noData.setVisibility(View.GONE);
				}
				toastL("加载订单失败,请重试！");
			}

			@Override
			public void Success(ArrayList<MyOrder> orders) {
				loadingDialog.dismiss();
				if(orderList==null){
					return;
				}
				orderList.addAll(orders);
				adapter.notifyDataSetChanged();
				if(orderList.size()==0){
					noData.setVisibility(View.VISIBLE);
				}else{
					noData.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * 取消订单
	 * @param order
	 */
	public void cancelOrder(final MyOrder order, final int position){
		// The cancel dialog is inflated from link_dialog. It shows the order sn, and the user must
		// enter a reason.
		final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
		final Dialog dialog=new Dialog(activity, R.style.CustomDialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.link_dialog, null);//获取自定义布局
		dialog.setContentView(v);//设置布局
		final EditText reasonEdit = (EditText) v.findViewById(R.id.cancer_reason);
		Button ofcuess = (Button) v.findViewById(R.id.ofcuess);//确定按钮
		Button dismiss = (Button) v.findViewById(R.id.dismiss);//取消按钮
		TextView order_number = (TextView) v.findViewById(R.id.order_number);//显示订单号
		order_number.setText("订单号:"+order.getSn());
		dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		ofcuess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadingDialog.show();
				// A blank or whitespace-only reason closes both dialogs without a request. The
				// untrimmed text is what gets sent.
				if(reasonEdit.getText().toString().trim().equals("")){
					loadingDialog.dismiss();
					dialog.dismiss();
					toastL("原因不可为空");
				}else{
					DataUtils.cancelOrder(order.getSn(), reasonEdit.getText().toString(), new DataUtils.Get<ToCart>() {
						@Override
						public void Errors(Throwable e) {
							loadingDialog.dismiss();
							dialog.dismiss();
							toastL("取消订单失败,请重试！");
						}
						@Override
						public void Success(ToCart result) {
							dialog.dismiss();
							loadingDialog.dismiss();
							// The order's allow-flags object is changed in place and then carried
							// by the event. updataOrder tries to match position against order ids
							// before using it as a row index.
							MyOrder.OperateAllowable operateAllowable = order.getOperateAllowable();
							operateAllowable.setAllowCancel(false);
							EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
							EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable,OrderStatus.getOrderStateStr("CANCELLED")));
							toastL("成功取消订单！");
						}
					});
				}
			}
		});
		// Only the two buttons can close this dialog.
		dialog.setCanceledOnTouchOutside(false);
		if (!dialog.isShowing()) {
			dialog.show();
		}


	}

	/**
	 * 确认收货
	 */
	public void confrimGoods(final MyOrder order, final int position){

		// The request is sent only from yes(); no() leaves everything as it was.
		AndroidUtils.createDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface() {
			@Override
			public void yes() {
				final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(activity);
				loadingDialog.show();
				DataUtils.confirmOrder(order.getSn(), new DataUtils.Get<ToCart>() {
					@Override
					public void Errors(Throwable e) {
						loadingDialog.dismiss();
						// The exception's own message is shown as the toast.
						toastL(e.getMessage());
					}

					@Override
					public void Success(ToCart result) {
						loadingDialog.dismiss();
						EventBus.getDefault().postSticky(new LikeEvent(1));
						AndroidUtils.show("确认收货成功!");
						MyOrder.OperateAllowable operateAllowable = order.getOperateAllowable();
						operateAllowable.setAllowRog(false);
						// Cash-on-delivery orders ("cod") take the ROG status text. All other
						// payment types take COMPLETE.
						if(order.getPayment_type().equals("cod")){
							EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable,OrderStatus.getOrderStateStr("ROG")));
						}else{
							EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable,OrderStatus.getOrderStateStr("COMPLETE")));
						}
						EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
					}
				});
			}

			@Override
			public void no() {

			}
		});

	}


	protected  void init(){

		activity=this;
		// A null title falls back to the all-orders title and hint. Otherwise the title is also
		// built into the empty hint.
		final String title_str = (String) Application.get("order_title",true);
		if(title_str==null){
			title_tv.setText("全部订单");
			nodata_hint.setText("您暂时没有订单信息！");
		}else{
			title_tv.setText(title_str);
			nodata_hint.setText("您暂时没有"+title_str+"信息！");
		}

		// Sticky events are delivered as soon as this registers, before initDatas creates the
		// adapter. updataOrder therefore skips any event delivered at that point.
		EventBus.getDefault().register(this);
		status = (String) Application.get("order_status",true);
		// isComment is static on OrderAdapter, so the value set here holds for every adapter until
		// the next screen sets it.
		if(status!=null && status.equals("wait_comment")){
			OrderAdapter.isComment=true;
		}else{
			OrderAdapter.isComment=false;
		}
		back_iv.setVisibility(View.VISIBLE);
		back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popActivity();
			}
		});
		initDatas();
		initViewOper();

	}


	/**
	 * The adapter must exist before loadData, because its callbacks call notifyDataSetChanged.
	 */
	public void initDatas() {
		adapter = new OrderAdapter(activity, orderList);
		myorder_prlv.setAdapter(adapter);
		loadData();
		initRefresh();
	}


	public void initViewOper() {


	}


	/**
	 * Nulling the adapter and list makes pending callbacks and events return early. Unregistering
	 * stops further EventBus deliveries to this activity.
	 */
	@Override
	protected void onDestroy() {
		unbindDrawables(myorder_prlv);
		adapter = null;
		activity = null;
		orderList = null;
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
		System.gc();
		super.onDestroy();
	}

	/**
	 * 支付
	 */
	public void payment(MyOrder order){
		// The order sn, id and amount are put in the Application store before
		// PaymentSwitchActivity starts.
		Application.put("orderSn",order.getSn());
		Application.put("Orderid", order.getOrder_id());
		Application.put("orderPrice", order.getOrder_amount());
		startActivity(PaymentSwitchActivity.class);
	}


	/**
	 * 申请退款
	 */
	public void returned(MyOrder order, int position){

		// Unlike payment, the refund screen gets the order sn as an Intent extra.
		Intent it = new Intent(this, CancelMoneyParentAcrivity.class);
		it.putExtra("orderSn", order.getSn());
		pushActivity(it);

	}

	/**
	 * 显示退款
	 */
	public void showBack(int backId, int backOrderId){

		// ShowCancelOrderActivity reads the key "orderSn"; the refund is looked up by its order.
		Application.put("orderSn", String.valueOf(backOrderId));
		startActivity(ShowCancelOrderActivity.class);

	}

	/**
	 * Opens DelyveryActivity with the given order sn as the "orderSn" extra.
	 */
	public void showExpress(String orderSn){
		Intent it = new Intent(this, DelyveryActivity.class);
		it.putExtra("orderSn",orderSn);
		pushActivity(it);
	}

	/**
	 * Runs on the main thread. An event without a flag (an order paid online) reloads the list.
	 * Otherwise the event's value is first matched against order ids. If no id matches, it is used
	 * as a list index and must be within orderList's range.
	 */
	@Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
	public void updataOrder(UpOrderEvent upOrderEvent){
		// The adapter is null before initDatas and after onDestroy, so events arriving then are
		// dropped.
		if(adapter!=null){
			if(upOrderEvent.getFlag()==null){
				page=1;
				orderList.clear();
				adapter.notifyDataSetChanged();
				loadData();
				return;
			}
			// For example, for an event with value 5: if row 2 has order id 5, row 2 is updated
			// and the method returns. If no row has id 5, the code below updates row index 5.
			for(int i = 0;i<adapter.orderList.size();i++){
				if(adapter.orderList.get(i).getOrder_id()==upOrderEvent.getPosition()){
					adapter.orderList.get(i).setOperateAllowable(upOrderEvent.getFlag());
					adapter.orderList.get(i).setOrder_status_text(upOrderEvent.getOrderText());
					adapter.notifyDataSetChanged();
					return;
				}
			}
					// This is the index fallback, reached only when no order id matched.
					adapter.orderList.get(upOrderEvent.getPosition()).setOperateAllowable(upOrderEvent.getFlag());
					adapter.orderList.get(upOrderEvent.getPosition()).setOrder_status_text(upOrderEvent.getOrderText());
					adapter.notifyDataSetChanged();
		}
	}
}
