/*
 * Runs the profile-edit screen. On start it loads the member record, fills the form, and prepares
 * a cascading region picker and a birthday picker. The member is null until getUserMember
 * succeeds, so saving and birthday picking do nothing before then. The region picker fetches the
 * top-level list with id 0 into Addressdata. Each level picked then fetches that entry's children,
 * and the final choice lands in PreData, CityData, RagionData and TownData. Saving validates the
 * form, copies the fields and region data into member, sends it with saveUserInfo, posts a sticky
 * ConfirmOrderEvent(true) and pops the screen.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;
import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditPersonInfoActivity extends BaseActivity {

    @Bind(R.id.address_et)
    EditText address_et;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.birthday_tv)
    TextView birthday_tv;
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.name_et)
    EditText name_et;
    @Bind(R.id.province_tv)
    TextView province_tv;
    @Bind(R.id.sex_sp)
    Spinner sex_sp;
    @Bind(R.id.tel_et)
    EditText tel_et;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.zipcode_et)
    EditText zipcode_et;
    /**
     * Set from the loaded birthday; the picker itself opens on the current date.
     */
    Calendar calendar = Calendar.getInstance();

    private TimePickerView pvTime;
    /**
     * The spinner index maps to the member's sex code as index + 1, so index 0 is code 1 and index
     * 1 is code 2.
     */
    private static final String[] sex = {"男", "女"};
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    private CityBean Addressdata;
    private Member.DataBean member;

    /**
     * initDatas creates these before the member loads, so the load callback can fill them.
     * getResult later replaces them with the picker's choices.
     */
    private CityBean.DataBean PreData, CityData, RagionData, TownData;
    private EditPersonInfoActivity activity;

    @Override
    protected int getLay() {
        return R.layout.activity_person_edit;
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

        // activity is assigned in init before this runs, which the selector's constructor needs.
        districtSelector = new DistrictSelectorView<>(activity);
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            @Override
            public void setPickData(CityBean.DataBean previousData) {

                // Called each time a level is picked. It fetches the children of the picked
                // region_id and hands them back to the selector as the next level.
                javashopLoadShow();
                DataUtils.getCityData(previousData.getRegion_id(), new DataUtils.Get<CityBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        javashopLoadDismiss();
                        AndroidUtils.show("地区获取错误");
                    }

                    @Override
                    public void Success(CityBean result) {
                        javashopLoadDismiss();
                        districtSelector.setData(result.getData());
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean per, CityBean.DataBean city, CityBean.DataBean region, CityBean.DataBean town) {
                PreData = per;
                CityData = city;
                RagionData = region;
                TownData = town;

                // A missing level shows as an empty name. With a province "A", a city "B" and no
                // region or town, the text is "A B  " with two trailing spaces.
                String PreData_name = PreData == null
                    ? "" : PreData.getLocal_name();
                String CityData_name = CityData == null
                    ? "" : CityData.getLocal_name();
                String RagionData_name = RagionData == null
                    ? "" : RagionData.getLocal_name();
                String townName =TownData == null
                    ? "" : TownData.getLocal_name();

                province_tv.setText(PreData_name + " " + CityData_name + " " + RagionData_name+" "+townName);
            }
        });
        // Id 0 requests the top level. The reply is asynchronous, so selectRegion refuses to open
        // until Addressdata is set.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }

            @Override
            public void Success(CityBean result) {
                Addressdata = result;
            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        AndroidUtils.createDialog("确认退出资料修改？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {

            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }

    /**
     * Order matters: activity must be set before initPicker builds the selector.
     */
    protected void init() {
        activity = this;
        initDatas();      //初始化对象
        initPicker();
        initViewOper();   //初始化View操作
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("修改资料");
        PreData = new CityBean.DataBean();
        CityData = new CityBean.DataBean();
        RagionData = new CityBean.DataBean();

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sex);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sex_sp.setAdapter(adapter);
        sex_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only indexes 0 and 1 are written, and only once the member has loaded; earlier
                // selections are dropped.
                if (i >= 0 && i <= 1) {
                    if (member != null) member.setSex(i + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getUserMember(new DataUtils.Get<Member>() {
            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Member result) {
                member = result.getData();

                // The loaded province, city and region seed the picker holders, so saving without
                // picking a region writes the same values back.
                PreData.setLocal_name(result.getData().getProvince());
                PreData.setRegion_id(result.getData().getProvince_id());
                CityData.setLocal_name(result.getData().getCity());
                CityData.setRegion_id(result.getData().getCity_id());
                RagionData.setLocal_name(result.getData().getRegion());
                RagionData.setRegion_id(result.getData().getRegion_id());

                name_et.setText(member.getName());
                // Codes 1 and 2 select index 0 and 1. Any other code leaves the spinner on its
                // default, and saveinfo later resets it to 1.
                if (member.getSex() > 0 && member.getSex() <= 2) {
                    sex_sp.setSelection(member.getSex() - 1);
                }
                if (member.getBirthday() > 0) {
                    birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
                    // Birthday is stored in seconds, so it is scaled to milliseconds for Date. A
                    // stored 86400 becomes 86400000 ms, one day after the epoch.
                    calendar.setTime(new Date(1000 * member.getBirthday()));
                }
                province_tv.setText(member.getProvince() + " " + member.getCity() + " " + member.getRegion());
                address_et.setText(member.getAddress());
                zipcode_et.setText(member.getZip());
                mobile_et.setText(member.getMobile());
                tel_et.setText(member.getTel());
                dialog.dismiss();
            }
        });
    }

    public void initViewOper() {

    }

    @Override
    public void onBackPressed() {
        // An open birthday picker takes the back press first; only after that is the exit
        // confirmation shown.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        } else {
            AndroidUtils.createDialog("确认退出资料修改？", this, new AndroidUtils.DialogInterface() {
                @Override
                public void no() {

                }

                @Override
                public void yes() {
                    popActivity();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        activity = null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData = null;
        calendar = null;
        // Views are unbound here, so no view field may be touched once this has run.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Validation runs in order and stops at the first failure. The name must be non-empty. Then
     * the zip must be exactly 6 characters, so "1000" fails. Mobile and tel may not both be empty.
     * A given tel must be numeric and at most 11 characters. A given mobile must pass isMobile.
     * The address is copied untrimmed, unlike the other fields.
     */
    @OnClick(R.id.save_btn)
    void saveinfo() {
        if (member == null) {
            return;
        }
        String name = name_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(name)) {
            AndroidUtils.show("真实姓名不能为空！");
        } else {
            // An unset or out-of-range sex code defaults to 1 before sending.
            if (member.getSex() <= 0 || member.getSex() > 2) {
                member.setSex(1);
            }
            String zip = zipcode_et.getText().toString().trim();
            if (AndroidUtils.isEmpty(zip) || zip.length() != 6) {
                Toast.makeText(this, "请输入正确的邮政编码！", Toast.LENGTH_SHORT).show();
            } else {
                String mobile = mobile_et.getText().toString().trim();
                String tel = tel_et.getText().toString().trim();
                if (AndroidUtils.isEmpty(mobile + tel)) {
                    Toast.makeText(this, "电话和手机必须填写一项！", Toast.LENGTH_SHORT).show();
                } else if (!tel.equals("") && (!AndroidUtils.isNumber(tel) || tel.length() > 11)) {
                    toastL("请输入正确的固话号码！");
                } else {
                    if (!AndroidUtils.isEmpty(mobile) && !AndroidUtils.isMobile(mobile)) {
                        Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                    } else {
                        member.setProvince_id(PreData.getRegion_id());
                        member.setProvince(PreData.getLocal_name());
                        member.setCity_id(CityData.getRegion_id());
                        member.setCity(CityData.getLocal_name());
                        member.setRegion_id(RagionData.getRegion_id());
                        member.setRegion(RagionData.getLocal_name());
                        member.setName(name);
                        member.setAddress(address_et.getText().toString());
                        member.setZip(zip);
                        member.setMobile(mobile);
                        member.setTel(tel);

                        final MyDialog dialog = AndroidUtils.createLoadingDialog(activity);
                        dialog.show();
                        // The screen closes only on success; on failure the form stays filled so
                        // the user can retry.
                        DataUtils.saveUserInfo(member, null, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                dialog.dismiss();
                                toastL("修改失败 请重试");
                            }

                            @Override
                            public void Success(ToCart result) {
                                dialog.dismiss();
                                toastL("修改成功");
                                EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                                popActivity();
                            }
                        });
                    }
                }
            }
        }
    }

    @OnClick(R.id.birthday_rl)
    void selectBirthday() {
        // A new picker is built on each tap, and pvTime keeps the latest one for onBackPressed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar nows = Calendar.getInstance();
        // Year range is the current year minus 46 up to the current year. If the current year is
        // Y, the picker spans Y-46 through Y.
        pvTime.setRange(nows.get(Calendar.YEAR) - 46, nows.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (member == null) {
                    return;
                }
                // Date gives milliseconds; dividing by 1000 stores seconds, the unit the load path
                // multiplies back.
                member.setBirthday(date.getTime() / 1000);
                birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
            }
        });
        pvTime.show();
    }

    @OnClick(R.id.province_rl)
    void selectRegion() {
        // region list not loaded (yet or after a failed request)
        if (Addressdata == null) {
            AndroidUtils.show("地区获取失败！");
            return;
        }
        // Opens with the top-level list; deeper levels arrive through setPickData in initPicker.
        districtSelector.show(Addressdata.getData());
    }
}
