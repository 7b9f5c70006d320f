/*
 * Lists the user's delivery addresses fetched through DataUtils, and shows the noData layout when
 * the list comes back empty. flag is set when Application holds an "Order" entry, and it switches
 * the screen into picking mode. In that mode, tapping an address selects it on the server, posts a
 * sticky PushAddressData and closes the screen; otherwise tapping opens EditAddressActivity. A
 * delete asks for confirmation, reloads the list, and in picking mode also posts a sticky
 * UpdataOrder. A sticky AddressUpdata event reloads the list too; EventBus registration starts in
 * init and ends in onDestroy.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.AddressAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.AddressUpdata;
import com.lanmero.sweet.event.PushAddressData;
import com.lanmero.sweet.event.UpdataOrder;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.AdressList;
import com.lanmero.sweet.model.BaseBean;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {
    private AddressListActivity activity;
    @Bind(R.id.noData_ll)
    LinearLayout noData;
    @Bind(R.id.address_lv)
    ListView listView;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    private AddressAdapter adapter = null;
    /**
     * true means the screen was opened to pick an address for an order.
     */
    private boolean flag = false;

    @Override
    protected int getLay() {
        return R.layout.activity_address;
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
     * Shows a loading dialog, fetches the list and builds a fresh adapter from it. The success and
     * error paths each dismiss the dialog.
     */
    private void initAddress(boolean Refresh) {
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getAddressList(new DataUtils.Get<AdressList>() {
            @Override
            public void Success(final AdressList adressList) {
                // listView is nulled by ButterKnife.unbind in onDestroy, so a response that
                // arrives after the screen is gone returns without touching views.
                if (listView == null) {
                    return;
                }
                if (adressList.getData().size() == 0) {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
                // Each load builds a new adapter with new listeners and replaces the old one on
                // the ListView.
                adapter = new AddressAdapter(adressList, AddressListActivity.this.getBaseContext(), new AddressAdapter.Listener() {
                    @Override
                    public void deleteAddress(final int addr_id, int index) {
                        AndroidUtils.createDialog("您确认要删除该收货地址么？", activity, new AndroidUtils.DialogInterface() {
                            @Override
                            public void yes() {
                                final MyDialog dialog = AndroidUtils.createLoadingDialog(activity);
                                dialog.show();
                                DataUtils.deleteAddress(addr_id, new DataUtils.Get() {
                                    @Override
                                    public void Success(Object data) {
                                        toastL("删除成功！");
                                        dialog.dismiss();
                                        // After a delete succeeds, the whole list is fetched again
                                        // so it matches the server.
                                        initAddress(true);
                                        if (flag) {
                                            // The post is sticky so that a subscriber registering
                                            // later still gets the latest event.
                                            EventBus.getDefault().postSticky(new UpdataOrder(true));
                                        }
                                    }

                                    @Override
                                    public void Errors(Throwable error) {
                                        toastL("删除失败请重试！");
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void no() {

                            }
                        });

                    }

                    @Override
                    public void edit(AdressDefault.DataBean addressData) {
                        Application.put("address_data", addressData);
                        startActivity(EditAddressActivity.class);
                    }

                    @Override
                    public void secect(final AdressDefault.DataBean addressData) {
                        if (flag) {
                            // The selected address is posted only after the server confirms the
                            // selection. On error nothing happens and the screen stays open.
                            DataUtils.selectAddress(addressData.getAddr_id(), new DataUtils.Get<BaseBean>() {
                                @Override
                                public void Success(BaseBean data) {
                                    // Posted sticky before finish so the screen underneath
                                    // receives it when it resumes or registers.
                                    EventBus.getDefault().postSticky(new PushAddressData(addressData));
                                    finish();
                                }

                                @Override
                                public void Errors(Throwable error) {

                                }
                            });
                        } else {
                            Application.put("address_data", addressData);
                            startActivity(EditAddressActivity.class);
                        }

                    }
                });
                listView.setAdapter(adapter);
                adapter.address = adressList;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void Errors(Throwable error) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.createAddress_btn)
    void careatAddress() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        pushActivity(intent);
    }

    protected void init() {
        // Registering delivers any pending sticky AddressUpdata at once, which starts a load on
        // top of the one in initViewOper.
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
        // activity is assigned last; only later click callbacks read it.
        activity = this;
    }

    public void initDatas() {
        if (Application.get("Order", true) != null) {
            flag = true;
        }
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("收货地址");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    public void initViewOper() {
        initAddress(false);
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(listView);
        adapter = null;
        activity = null;
        // After this call the bound fields are null, which is what the listView check in the fetch
        // callback relies on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Sticky delivery also reloads the list for an AddressUpdata posted before this screen
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updataAddress(AddressUpdata data) {
        initAddress(true);
    }
}
