/*
 * Collects and submits a service booking form, or shows an existing booking read-only and lets the
 * user change its status. Intent extras choose the mode. When updateState is 0, the fields are
 * editable and the confirm button calls sendServer. Otherwise initData loads the booking by
 * Reserve_Id, refresh fills the fields, and the button calls updateServer with a status derived
 * from thisState. Pickers for time, hospital (read from go.json), sex and region write each choice
 * into the form and into shared fields (selTimeDate, member, PreData to TownData), which
 * sendServer reads when validating and building the request; both network calls finish with result
 * code 1 on success.
 */
package com.lanmero.sweet.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;
import com.google.gson.Gson;
import com.lanmero.sweet.R;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.HospitalBean;
import com.lanmero.sweet.model.MedicalService.AccompanyDetail;
import com.lanmero.sweet.model.MedicalService.Region;
import com.lanmero.sweet.model.MemberInfo;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.JsonUtil;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.CheckForAllUtils;
import com.lanmero.sweet.other_utils.DateUtils;
import com.lanmero.sweet.view.Picker.OptionsPickerView;
import com.lanmero.sweet.view.Picker.TimePickerView;
import com.lanmero.sweet.view.Picker.listener.CustomListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * Implements OnClickListener itself, so every view registered with this routes into the single
 * onClick switch.
 */
public class SubscribeActivity extends BaseShopActivity implements View.OnClickListener {
    private ImageView titleBack;
    private RelativeLayout subscribeSex;
    private EditText subscribeNameET;
    private EditText subscribePhoneET;
    private EditText subscribeSexET;
    private EditText subscribeTimeET;
    private EditText subscribeHospitalET;
    private EditText subscribeServerET;
    private EditText subscribeAreaET;
    private EditText subscribeAddressET;
    private RelativeLayout subscribeHospital;
    private RelativeLayout subscribeArea;
    private RelativeLayout subscribeTime;
    private RelativeLayout subscribeAddress;
    private RelativeLayout subscribeServer;
    /**
     * Built only when ServerType is "offServer" and null otherwise, which is why onClick checks
     * re_type before showing it.
     */
    private OptionsPickerView serverTypePicker;
    private OptionsPickerView hospitalPicker;
    private TimePickerView pvCustomTime;
    private ImageView subscribeSexIv;
    private ImageView subscribeServerIv;
    private ImageView subscribeTimeIv;
    private ImageView subscribeAreaIv;
    private ImageView subscribeHospitalIv;
    private ImageView subscribeAddressIv;
    private View hospitalLine;
    /**
     * Written only by the time picker callback; sendServer uses it for the lead-time check, while
     * the time text field holds the formatted string that is sent.
     */
    private Date selTimeDate;

    /**
     * Three parallel lists feed the three-level hospital picker: options2Items.get(i) holds the
     * city names of options1Items.get(i), and options3Items.get(i).get(c) holds the entries for
     * city c.
     */
    private ArrayList<HospitalBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Last result of the district selector, one per level; any may be null, and sendServer then
     * sends 0 and an empty name for that level.
     */
    private CityBean.DataBean PreData;
    private CityBean.DataBean CityData;
    private CityBean.DataBean RagionData;
    private CityBean.DataBean TownData;
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    private Dialog dialogself;
    private SubscribeActivity subscribeActivity;
    /**
     * Starts as an empty CityBean and is replaced by the top-level region list fetched in
     * initPicker; the area click hands its data to the selector.
     */
    private CityBean Addressdata = new CityBean();
    /**
     * Holds "1", "2" or "3" as set in initServerPicker; for any other ServerType it stays null and
     * none of the type-specific time checks in sendServer run.
     */
    private String re_type;
    private String sendMemberId;
    private String sendName;
    private String sendSex;
    private String sendPhone;
    private String sendServer;
    private String sendHospital;
    private String sendTime;
    private String sendAddress;
    /**
     * Holds sex, detail address and the region from onActivityResult; sendServer validates against
     * these rather than the sex text field.
     */
    private MemberInfo member;
    private ArrayList<String> serverList = new ArrayList<>();

    private Region province;
    private Region city;
    private Region county;
    private int reserveId;
    /**
     * 0 means a new booking with editable fields; any other value shows an existing booking
     * read-only.
     */
    private int updateState;
    /**
     * Status sent by updateServer; keeps its last value, initially 0, when thisState maps to none.
     */
    private int sendState;
    private String selTimeStr;
    private int thisState;
    private AccompanyDetail accompanyDetail;
    private Button subscribeOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        // initUI must run before initData, because initData reads updateState and reserveId, which
        // initUI takes from the intent.
        initUI();
        initData();
    }

    public void initData() {
        // Read later inside the region fetch callback in initPicker, which only runs after the
        // user opens the selector.
        subscribeActivity = this;
        // Only update mode loads the stored booking; success keeps it and copies it into the
        // fields, failure shows the exception message.
        if (updateState == 1) {
            DataUtils.getAccompanyDetail(reserveId, new DataUtils.Get<AccompanyDetail>() {
                @Override
                public void Success(AccompanyDetail detail) {
                    accompanyDetail = detail;
                    refresh();
                }

                @Override
                public void Errors(Throwable e) {
                    toastS(e.getMessage());
                }
            });
        }
    }

    private void initUI() {
        // Runs first so districtSelector and the loading dialog exist before any click, and so the
        // top-level region fetch starts early.
        initPicker();
        Intent intent = getIntent();
        String type = intent.getStringExtra("ServerType");
        // Missing extras default to reserveId 0, updateState 0 (new booking) and thisState -1,
        // which matches none of the button branches below, so the button keeps its layout label.
        reserveId = intent.getIntExtra("Reserve_Id", 0);
        updateState = intent.getIntExtra("updateState", 0);
        thisState = intent.getIntExtra("thisState", -1);
        // The pickers are built before the views are found; their listeners touch the views only
        // when the user makes a selection.
        initCustomTimePicker();
        initHospitalPicker();
        member = new MemberInfo();
        subscribeNameET = (EditText) findViewById(R.id.et_subscribe_name);
        subscribePhoneET = (EditText) findViewById(R.id.et_subscribe_phone);
        subscribeSex = (RelativeLayout) findViewById(R.id.rl_subscribe_sex);
        subscribeSexET = (EditText) findViewById(R.id.et_subscribe_sex);
        subscribeTime = (RelativeLayout) findViewById(R.id.rl_subscribe_time);
        subscribeTimeET = (EditText) findViewById(R.id.et_subscribe_time);
        subscribeArea = (RelativeLayout) findViewById(R.id.rl_subscribe_area);
        subscribeHospital = (RelativeLayout) findViewById(R.id.rl_subscribe_hospital);
        hospitalLine = (View) findViewById(R.id.subscribe_hospital_line);
        subscribeHospitalET = (EditText) findViewById(R.id.et_subscribe_hospital);
        subscribeOrder = (Button) findViewById(R.id.btn_sure_order);
        subscribeServer = (RelativeLayout) findViewById(R.id.rl_subscribe_server);
        subscribeServerET = (EditText) findViewById(R.id.et_subscribe_server);
        subscribeAreaET = (EditText) findViewById(R.id.et_subscribe_area);
        subscribeAddressET = (EditText) findViewById(R.id.et_subscribe_address);
        titleBack = (ImageView) findViewById(R.id.title_back);
        subscribeSexIv = (ImageView) findViewById(R.id.iv_subscribe_sex);
        subscribeAreaIv = (ImageView) findViewById(R.id.iv_subscribe_area);
        subscribeTimeIv = (ImageView) findViewById(R.id.iv_subscribe_time);
        subscribeServerIv = (ImageView) findViewById(R.id.iv_subscribe_server);
        subscribeHospitalIv = (ImageView) findViewById(R.id.iv_subscribe_hospital);
        titleBack.setOnClickListener(this);
        subscribeOrder.setOnClickListener(this);
        // In new-booking mode each editable row and its text field open a picker or dialog; the
        // service row is registered only through its text field.
        if (updateState == 0) {
            subscribeSex.setOnClickListener(this);
            subscribeSexET.setOnClickListener(this);
            subscribeTime.setOnClickListener(this);
            subscribeTimeET.setOnClickListener(this);
            subscribeArea.setOnClickListener(this);
            subscribeHospital.setOnClickListener(this);
            subscribeHospitalET.setOnClickListener(this);
            subscribeServerET.setOnClickListener(this);
            subscribeAreaET.setOnClickListener(this);
            subscribeAddressET.setOnClickListener(this);
            subscribeNameET.requestFocus();
        } else {
            subscribeNameET.setFocusable(false);
            subscribePhoneET.setFocusable(false);
            subscribeAddressET.setFocusable(false);
            subscribeSexIv.setVisibility(View.GONE);
            subscribeAreaIv.setVisibility(View.GONE);
            subscribeTimeIv.setVisibility(View.GONE);
            subscribeServerIv.setVisibility(View.GONE);
            subscribeHospitalIv.setVisibility(View.GONE);
        }
        // The label follows thisState. Values 0 and 1 are the ones updateServer maps to a new
        // status, and for 99 or 2 the button is hidden so no update can be sent.
        if (thisState == 0) {
            subscribeOrder.setText("取消预约");
        } else if (thisState == 1) {
            subscribeOrder.setText("确认完成");
        } else if (thisState == 99 || thisState == 2) {
            subscribeOrder.setVisibility(View.GONE);
        }
        // Runs last because it hides the hospital row and its divider and writes the service
        // field, all of which must already be found.
        initServerPicker(type);
    }

    private void refresh() {
        // Called only from initData's success callback, after accompanyDetail is set.
        AccompanyDetail.DataBean data = accompanyDetail.getData();
        subscribeNameET.setText(data.getRe_name());
        subscribePhoneET.setText(String.valueOf(data.getRe_mobile()));
        // A re_sex of 1 shows the first label and any other value shows the second, matching the 1
        // that the first sex button stores.
        subscribeSexET.setText(data.getRe_sex() == 1 ? "男" : "女");
        // The stored date is converted with Long.valueOf and formatted with the same pattern that
        // getTime uses for new selections.
        subscribeTimeET.setText(DateUtils.toString(Long.valueOf(data.getRe_date()), "yyyy-MM-dd HH:mm:ss"));
        subscribeHospitalET.setText(data.getRe_hospital());
        subscribeServerET.setText(data.getRe_service());
        // Joins the parts with spaces, like getResult does, while reloadAddress joins them with
        // "-".
        subscribeAreaET.setText(data.getProvince() + " " + data.getCity() + " " + data.getRegion());
        subscribeAddressET.setText(data.getRe_address());
    }

    private void initServerPicker(String type) {
        // Each known type fixes re_type; for the first two types the service text is fixed and the
        // arrow is hidden, so the service cannot be changed.
        if ("medicalWay".equals(type)) {
            re_type = "2";
            subscribeServerET.setText("预约挂号");
            subscribeServerIv.setVisibility(View.GONE);
        } else if ("accompany".equals(type)) {
            re_type = "3";
            subscribeServerET.setText("预约挂号及就诊陪护");
            subscribeServerIv.setVisibility(View.GONE);
        } else if ("offServer".equals(type)) {
            subscribeHospital.setVisibility(View.GONE);
            hospitalLine.setVisibility(View.GONE);
            re_type = "1";
            serverList.add("HRA早筛");
            serverList.add("私人定制营养方案");
            serverTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes serverList, the same list the picker was built from, so it
                    // is always in range.
                    String tx = serverList.get(options1);
                    subscribeServerET.setText(tx);
                }
            }).setContentTextSize(18).build();
            serverTypePicker.setPicker(serverList);
        }
    }

    private void initHospitalPicker() {
        // If parsing stops partway, the list is shorter or empty and the picker offers fewer
        // first-level options.
        String JsonData = new JsonUtil().getJson(this, "go.json");//读取go.json文件数据
        ArrayList<HospitalBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so every city has
                // a third-level index 0 and the three-index lookup in the selection listener stays
                // valid.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        hospitalPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the third-level string is shown; for example, a selection of (0, 1, 2)
                // reads the third entry of the second city of the first bean.
                String tx = options3Items.get(options1).get(option2).get(options3);
                subscribeHospitalET.setText(tx);
            }
        })
                .setContentTextSize(16)
                .build();
        // The three lists must stay parallel and be passed top level first.
        hospitalPicker.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    private void initCustomTimePicker() {
        // The picker opens on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 4 select the second and
        // fifth months; the two calendars bound the selectable range.
        startDate.set(2017, 1, 1, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 4, 31, 0, 0);

        //时间选择器
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both the Date and the formatted text are overwritten on each selection; the text
                // is what sendServer submits as the time.
                selTimeDate = date;
                selTimeStr = getTime(date);
                subscribeTimeET.setText(selTimeStr);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData
                        // before dismissing, and cancel only dismisses, so the fields keep their
                        // previous selection.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

    }

    //性别选择弹窗
    public void Dialogs() {
        // Builds a new dialog on each call; the buttons store sex 1 or 2 on member, write the
        // matching label and close.
        final Dialog dialog = new Dialog(
                this, R.style.Base_Theme_AppCompat_Dialog);
        final String[] cities = new String[]{
                "男", "女"};

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.sex_dialog, null);
        dialog.setContentView(contentView);
        Button man = (Button) contentView.findViewById(R.id.sexMan);
        Button women = (Button) contentView.findViewById(R.id.sexWomen);

        man.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                subscribeSexET.setText(cities[0]);
                member.setSex(1);
                dialog.dismiss();
            }
        });
        women.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                member.setSex(2);
                subscribeSexET.setText(cities[1]);
                dialog.dismiss();

            }
        });
        // Touching outside does not close the dialog, so a tap outside cannot leave it without a
        // choice.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog was just created, so isShowing is false here and show always runs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private String getTime(Date date) {
        // A new formatter on each call; the pattern matches the one refresh uses for stored
        // bookings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Parses a JSON array element by element into HospitalBean with Gson. Any exception stops the
     * loop and the beans parsed so far are returned, so malformed input gives a partial or empty
     * list rather than a crash.
     */
    public ArrayList<HospitalBean> parseData(String result) {//Gson 解析
        ArrayList<HospitalBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                HospitalBean entity = gson.fromJson(data.optJSONObject(i).toString(), HospitalBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; the Region extras "province", "city" and
        // "county" fill member's names and ids, and the area field is redrawn.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getIntent();
                province = (Region) data.getSerializableExtra("province");
                city = (Region) data.getSerializableExtra("city");
                county = (Region) data.getSerializableExtra("county");

                member.setCity(city.getLocal_name());
                member.setCity_id(city.getRegion_id());
                member.setRegion(county.getLocal_name());
                member.setRegion_id(county.getRegion_id());
                member.setProvince(province.getLocal_name());
                member.setProvince_id(province.getRegion_id());
                reloadAddress();
            }
        }
    }


    private void reloadAddress() {
        // Leaves the field alone while no province name is set; for province "A", city "B" and
        // region "C", it shows "A-B-C".
        if (!TextUtils.isEmpty(member.getProvince())) {
            subscribeAreaET.setText(member.getProvince() + "-" + member.getCity() + "-" + member.getRegion());
        }
    }

    /**
     * 预设相关
     */
    private void initPicker() {
        // The selector asks for each level's data through setPickData and reports the final choice
        // through getResult; dialogself is a loading dialog shown around each fetch.
        districtSelector = new DistrictSelectorView<>(this);
        dialogself = AndroidUtils.createLoadingDialog(this);
        //获取地址数据
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            @Override
            public void setPickData(CityBean.DataBean previousData) {
                if (!dialogself.isShowing()) {
                    dialogself.show();
                }
                int id;
                // A null previousData means the top level, fetched with id 0; otherwise the
                // children of the chosen region's id are fetched.
                if (previousData == null) {
                    id = 0;
                } else {
                    id = previousData.getRegion_id();
                }
                DataUtils.getCityData(id, new DataUtils.Get<CityBean>() {
                    @Override
                    public void Success(CityBean cities) {
                        if (subscribeActivity.dialogself.isShowing()) {
                            subscribeActivity.dialogself.dismiss();
                        }
                        // Closes the loading dialog and hands the fetched list to the selector as
                        // the next level.
                        districtSelector.setData(cities.getData());
                    }

                    @Override
                    public void Errors(Throwable e) {
                        if (dialogself.isShowing()) {
                            dialogself.dismiss();
                        }
                        // On failure the dialog closes and a toast is shown; the selector receives
                        // no new data.
                        AndroidUtils.show("地区获取错误");
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean per, CityBean.DataBean city, CityBean.DataBean region, CityBean.DataBean town) {
                // Stored for sendServer. A null level shows as an empty string, so choosing only a
                // province and a city leaves extra spaces between and after the names.
                PreData = per;
                CityData = city;
                RagionData = region;
                TownData = town;
                String PreData_name, CityData_name, RagionData_name, TownData_name;
                if (PreData == null) {
                    PreData_name = "";
                } else {
                    PreData_name = PreData.getLocal_name();
                }
                if (CityData == null) {
                    CityData_name = "";
                } else {
                    CityData_name = CityData.getLocal_name();
                }
                if (RagionData == null) {
                    RagionData_name = "";
                } else {
                    RagionData_name = RagionData.getLocal_name();
                }
                if (TownData == null) {
                    TownData_name = "";
                } else {
                    TownData_name = TownData.getLocal_name();
                }
                subscribeAreaET.setText(PreData_name + " " + CityData_name + " " + RagionData_name + " " + TownData_name);
            }
        });
        //获取地址数据
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Success(CityBean cities) {
                Addressdata = cities;
            }

            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.et_subscribe_sex:
            case R.id.rl_subscribe_sex:
                Dialogs();
                break;
            case R.id.et_subscribe_server:
            case R.id.rl_subscribe_server:
                // serverTypePicker exists only for re_type "1", so for fixed services the click
                // does nothing.
                if ("1".equals(re_type)) {
                    // Hides the soft keyboard that a focused text field may have opened, so the
                    // picker is not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    serverTypePicker.show();
                }
                break;
            case R.id.et_subscribe_hospital:
            case R.id.rl_subscribe_hospital:
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    imm2.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                hospitalPicker.show();
                break;
            case R.id.et_subscribe_time:
            case R.id.rl_subscribe_time:
                InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm3 != null) {
                    imm3.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                pvCustomTime.show();
                break;
            case R.id.rl_subscribe_area:
            case R.id.et_subscribe_area:
                // Passes the cached top-level list; until the startup fetch returns, this is the
                // data of the empty CityBean.
                districtSelector.show(Addressdata.getData());
                break;
            case R.id.btn_sure_order:
                // New bookings are submitted and existing ones get a status update; the case then
                // falls into default, which only breaks.
                if (updateState == 0) {
                    sendServer();
                } else {
                    updateServer();
                }
            default:
                break;
        }
    }

    private void updateServer() {
        // Maps thisState 0 to 99 and 1 to 2. On success it returns result code 1 and finishes; on
        // failure it shows the message and stays open.
        if (thisState == 0) {
            sendState = 99;
        } else if (thisState == 1) {
            sendState = 2;
        }
        DataUtils.updateReserveStatus(reserveId, sendState, new DataUtils.Get<BasicModel>() {
            @Override
            public void Success(BasicModel result) {
                setResult(1);
                finish();
            }

            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }
        });
    }

    private void sendServer() {
        // Snapshots every text field; member's address is also set from the detail field, so the
        // address check below can see it.
        sendMemberId = getMemberId();
        sendName = subscribeNameET.getText().toString();
        sendSex = subscribeSexET.getText().toString();
        sendPhone = subscribePhoneET.getText().toString();
        sendServer = subscribeServerET.getText().toString();
        sendHospital = subscribeHospitalET.getText().toString();
        sendTime = subscribeTimeET.getText().toString();
        sendAddress = subscribeAddressET.getText().toString();
        member.setAddress(subscribeAddressET.getText().toString());
        //判断姓名
        if (CheckForAllUtils.isUsername(sendName)) {
            ToastBySelf("姓名不可为空,且大于2位小于14位!", 1);
        }
        //判断性别
        else if (member.getSex() == null) {
            ToastBySelf("性别不可为空!", 1);
        }
        //判断手机号码
        else if (!CheckForAllUtils.isNotNull2(sendPhone)) {
            ToastBySelf("手机号码不能为空!", 1);
        } else if (!CheckForAllUtils.isMobileNO(sendPhone)) {
            ToastBySelf("手机号格式不正确!", 1);
        }
        // 判断默认选择服务
        else if (!CheckForAllUtils.isNotNull2(sendServer)) {
            ToastBySelf("预约服务不可为空!", 1);
        } else {
            //判断预约医院
            if (!CheckForAllUtils.isNotNull2(sendHospital)) {
                if (!"1".equals(re_type)) {
                    ToastBySelf("预约医院不可为空!", 1);
                    return;
                }
            }
            //判断预约时间
            else if (!CheckForAllUtils.isNotNull2(sendTime)) {
                ToastBySelf("预约时间不可为空!", 1);
                return;
            }
            //判断预约地址
            else if ((!CheckForAllUtils.isNotNull2(member.getAddress())
                    && !CheckForAllUtils.isNotNull2(member.getProvince())
                    && !CheckForAllUtils.isNotNull2(member.getCity())
                    && !CheckForAllUtils.isNotNull2(member.getRegion()))) {
                ToastBySelf("地址,城市不可为空!", 1);
                return;
            }
            //详细地址
            if (!CheckForAllUtils.isNotNull2(sendAddress)) {
                ToastBySelf("详细地址不可为空!", 1);
            } else {
                // Types "2" and "3" need the chosen time at least 3*24*60*60*1000 = 259,200,000 ms
                // (72 hours) ahead. A time 71 hours ahead gives 255,600,000, which is rejected.
                // The product fits in an int.
                if ("2".equals(re_type)) {
                    if (selTimeDate == null) {
                        ToastBySelf("预约时间不可为空!", 1);
                        return;
                    }
                    Date curDate = new Date(System.currentTimeMillis());
                    if (selTimeDate.getTime() - curDate.getTime() < 3 * 24 * 60 * 60 * 1000) {
                        Toast.makeText(this, "医疗通道需提前72小时预约", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if ("3".equals(re_type)) {
                    if (selTimeDate == null) {
                        ToastBySelf("预约时间不可为空!", 1);
                        return;
                    }
                    Date curDate = new Date(System.currentTimeMillis());
                    if (selTimeDate.getTime() - curDate.getTime() < 3 * 24 * 60 * 60 * 1000) {
                        Toast.makeText(this, "陪护就诊需提前72小时预约", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if ("1".equals(re_type)) {
                    // 线下服务不经过医院分支的时间校验，这里需确认已选择时间
                    if (selTimeDate == null) {
                        ToastBySelf("预约时间不可为空!", 1);
                        return;
                    }
                    Date curDate = new Date(System.currentTimeMillis());
                    // Type "1" only rejects a time already past; a difference of exactly 0 passes.
                    if (selTimeDate.getTime() - curDate.getTime() < 0) {
                        Toast.makeText(this, "线下服务需提前预约", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Region ids and names come from the district selector fields, not member; null
                // levels are sent as 0 and "". Sex comes from member, and the time is the
                // formatted text.
                DataUtils.sendSweetService(sendMemberId, sendName, sendPhone, member.getSex(), re_type, sendServer, sendHospital, sendTime, PreData == null ? 0 : PreData.getRegion_id(), CityData == null ? 0 : CityData.getRegion_id(), RagionData == null ? 0 : RagionData.getRegion_id(), TownData == null ? 0 : TownData.getRegion_id(), PreData == null ? "" : PreData.getLocal_name(), CityData == null ? "" : CityData.getLocal_name(), RagionData == null ? "" : RagionData.getLocal_name(), TownData == null ? "" : TownData.getLocal_name(), sendAddress, new DataUtils.Get<BasicModel>() {
                    @Override
                    public void Success(BasicModel result) {
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastS(e.getMessage());
                    }
                });
            }
        }

    }


    //Toast提示
    public void ToastBySelf(String data, Integer timer) {
        // The timer is passed as the Toast duration, and every caller here passes 1, which is the
        // value of Toast.LENGTH_LONG. Uses the application context.
        Toast toast = Toast.makeText(getApplicationContext(), data, timer);
        toast.show();
    }

    /**
     * Does the same as the success paths: result code 1, then finish.
     */
    private void returnList() {
        setResult(1);
        finish();
    }
}
