/*
 * Lets the user create a new delivery address or edit an existing one, then submit it to the
 * server. If the application store holds an "address_data" entry, the screen enters edit mode,
 * prefills the form from it and later calls editAddress; otherwise it starts empty and calls
 * addAddress. A district selector loads up to four region levels (province, city, district, town)
 * on demand. Its choices are kept in four fields that summit reads, and a successful save posts
 * sticky events so other screens can refresh before this one finishes.
 */
package com.lanmero.sweet.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.AddressUpdata;
import com.lanmero.sweet.event.UpdataOrder;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：添加编辑编辑地址
 */

public class EditAddressActivity extends BaseActivity {
    /**
     * Created once in initPicker and reused every time the picker opens.
     */
    private DistrictSelectorView<CityBean.DataBean> districtSelector; //选择器
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    private EditAddressActivity activity;
    @Bind(R.id.name_et)
    EditText name_et;
    // 获取所有数据
    private CityBean Addressdata;
    /**
     * The chosen region levels, set either by the picker's result or, in edit mode, rebuilt from
     * the stored address. summit requires PreData and CityData and treats RagionData and TownData
     * as optional.
     */
    private CityBean.DataBean PreData, TownData, CityData, RagionData;
    // 获取要修改的数据
    private AdressDefault.DataBean data = null;
    /**
     * True in edit mode; decides whether summit calls editAddress or addAddress.
     */
    private boolean flag;
    @Bind(R.id.region_tv)
    TextView region_tv;
    @Bind(R.id.address_et)
    EditText address_et;
    @Bind(R.id.default_sw)
    Switch default_sw;
    @Bind(R.id.mobile_et)
    EditText mobile_et;

    @Override
    protected int getLay() {
        return R.layout.activity_address_modify;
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

    private void initPicker() {
        districtSelector = new DistrictSelectorView<>(activity);
        // setPickData asks for the children of a region; a null region means the top level and is
        // sent as id 0. A loading indicator shows until the reply is handed back to the selector.
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            @Override
            public void setPickData(CityBean.DataBean data) {
                // 触发加载每一级的地址
                javashopLoadShow();
                DataUtils.getCityData(data == null ? 0 : data.getRegion_id(), new DataUtils.Get<CityBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        javashopLoadDismiss();
                        AndroidUtils.show("地区获取错误");
                    }

                    @Override
                    public void Success(CityBean data) {
                        javashopLoadDismiss();
                        districtSelector.setData(data.getData());
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean provinceData, CityBean.DataBean cityData, CityBean.DataBean districtData, CityBean.DataBean townData) {
                PreData = provinceData;
                CityData = cityData;
                RagionData = districtData;
                TownData = townData;
                // Missing levels become empty strings, so a pick with only province P and city C
                // shows as "P C  ", with two trailing spaces.
                String province = PreData == null ? "" : PreData.getLocal_name();
                String city = CityData == null ? "" : CityData.getLocal_name();
                String ragion = RagionData == null ? "" : RagionData.getLocal_name();
                String town = TownData == null ? "" : TownData.getLocal_name();
                region_tv.setText(province + " " + city + " " + ragion + " " + town);
            }
        });
        // Preloads the top level once. Taps on region_tv are ignored until this arrives, and if it
        // fails they stay ignored for the life of the screen.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }

            @Override
            public void Success(CityBean data) {
                Addressdata = data;
            }
        });

    }

    @OnClick(R.id.back_iv)
    void back() {
        // Both the back arrow and the system back key ask for confirmation; only yes closes the
        // screen, and no does nothing.
        AndroidUtils.createDialog("确认退出地址编辑？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {

            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }

    protected void init() {
        // activity must be set before initDatas runs, because initPicker builds the selector from
        // it.
        activity = this;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        initPicker();
        back_iv.setVisibility(View.VISIBLE);
        // Only the presence of an entry is tested here; the entry itself is read afterwards with
        // the second argument true.
        if (Application.get("address_data", false) == null) {
            flag = false;
            title_tv.setText("新建收货地址");
        } else {
            title_tv.setText("编辑收货地址");
            flag = true;
            data = (AdressDefault.DataBean) Application.get("address_data", true);

        }
    }

    public void initViewOper() {
        if (data != null) {
            name_et.setText(data.getName());
            mobile_et.setText(data.getMobile());
            address_et.setText(data.getAddr());
            region_tv.setText(data.getProvince() + " " + data.getCity() + " " + data.getRegion() + " " + data.getTown());
            // 获取修改好的地址信息

            PreData = new CityBean.DataBean();
            // Region beans are rebuilt from the stored ids and names, so an unchanged region can
            // be saved again without opening the picker.
            PreData.setRegion_id(data.getProvince_id());
            PreData.setLocal_name(data.getProvince());

            CityData = new CityBean.DataBean();
            CityData.setRegion_id(data.getCity_id());
            CityData.setLocal_name(data.getCity());

            RagionData = new CityBean.DataBean();
            RagionData.setLocal_name(data.getRegion());
            RagionData.setRegion_id(data.getRegion_id());

            TownData = new CityBean.DataBean();
            TownData.setRegion_id(data.getTown_id());
            TownData.setLocal_name(data.getTown());
            // Only a def_addr of exactly 1 turns the switch on; any other value leaves it off.
            if (data.getDef_addr() != 1) {
                default_sw.setChecked(false);
            } else {
                default_sw.setChecked(true);
            }
        }

        region_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Addressdata == null) {
                    return;
                }
                districtSelector.show(Addressdata.getData());
            }
        });

    }

    /**
     * Not calling super keeps the default back action from closing the screen before the prompt is
     * answered, which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        AndroidUtils.createDialog("确认退出地址编辑？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {

            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops references to the form data and this activity, then unbinds the views before the
        // base class finishes teardown.
        data = null;
        activity = null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.save_btn)
    void summit() {
        // Checks run in the order name, mobile, region, detail address, and stop at the first
        // failure with a toast. Only province and city are needed to pass the region check.
        String name = name_et.getText().toString();
        if (AndroidUtils.isEmpty(name)) {
            toastL("请输入收货人姓名！");
            return;
        }
        String mobile = mobile_et.getText().toString();
        if (AndroidUtils.isEmpty(mobile)) {
            toastL("请输入联系方式！");
            return;
        }
        if (PreData == null || CityData == null) {
            toastL("请选择所在地区！");
            return;
        }

        String address = address_et.getText().toString();
        if (AndroidUtils.isEmpty(address)) {
            toastL("请输入详细地址！");
            return;
        }
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        // In edit mode the loaded bean is updated in place, so any of its fields not set below
        // keep their loaded values; in add mode a fresh bean is used.
        if (data == null) {
            data = new AdressDefault.DataBean();
        }
        data.setName(name);
        data.setMobile(mobile);
        data.setProvince_id(PreData.getRegion_id());
        data.setProvince(PreData.getLocal_name());
        data.setCity_id(CityData.getRegion_id());
        data.setCity(CityData.getLocal_name());
        // An unpicked district or town is sent as a null name with id 0.
        if (RagionData != null) {
            data.setRegion_id(RagionData.getRegion_id());
            data.setRegion(RagionData.getLocal_name());
        } else {
            data.setRegion(null);
            data.setRegion_id(0);
        }
        if (TownData == null) {
            data.setTown(null);
            data.setTown_id(0);
        } else {
            data.setTown_id(TownData.getRegion_id());
            data.setTown(TownData.getLocal_name());
        }
        data.setAddr(address);
        // The switch maps to 1 for default and 0 otherwise, matching the check in initViewOper.
        data.setDef_addr(default_sw.isChecked() ? 1 : 0);
        if (flag) {
            DataUtils.editAddress(data, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    // On failure the form stays open and shows the error message, so the user can
                    // correct it and submit again.
                    dialog.dismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    dialog.dismiss();
                    toastL("修改成功！");
                    // Sticky posts stay with EventBus, so screens that subscribe later still
                    // receive the address and order refresh signals.
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });

        } else {
            DataUtils.addAddress(data, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    toastL(e.getMessage());
                    dialog.dismiss();
                }

                @Override
                public void Success(ToCart data) {
                    dialog.dismiss();
                    toastL("添加成功！");
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });
        }
    }
}
