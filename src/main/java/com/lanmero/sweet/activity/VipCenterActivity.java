/*
 * Shows a member screen with the stored username, a set of entry tiles and one list that switches
 * between two hard-coded item sets. onCreate first wires the views and the shared click listener
 * in findView. It then calls InitRecyclerView, which builds both lists with InitData, wraps each
 * in its own VipExchangeAdapter and shows the integral set first. The shared listener routes taps
 * by view id: back finishes, two tiles start other activities, three show a toast, and the two tab
 * headers call setIndex, which recolors the tabs and swaps the adapter on the same RecyclerView.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.VipExchangeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCenterActivity extends Activity {
    private ImageView ivBack;
    private TextView tvName;
    private RelativeLayout rlNewer, rlLove, rlIntegral, rlSign, rlWelfare, rlOrder;

    private TextView tvIntegralExchange, tvLoveExperience; //积分兑换和爱心互助
    private View vIntegralExchange, vLoveExperience;
    private RelativeLayout rlIntegralExchange, rlLoveExperience;

    /**
     * Set to this activity in findView and used by every toast and intent here; it stays null
     * until findView runs.
     */
    private Context context;
    /**
     * Each entry maps the keys imgID, name, limit, integral and status to strings; imgID holds a
     * drawable resource id written as decimal text by String.valueOf.
     */
    private List<Map<String, String>> integralList; //积分兑换数据
    private List<Map<String, String>> loveList; //爱心互助数据
    private RecyclerView rvView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Both adapters are built once and kept for the life of the activity, so switching tabs
     * reattaches an existing adapter instead of rebuilding its data.
     */
    private VipExchangeAdapter integralAdapter;
    private VipExchangeAdapter loveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        // findView runs first so that context and the tab views exist before the list and its
        // click handlers are created.
        findView();
        InitRecyclerView();
    }

    private void findView() {
        context = this;
        ivBack = (ImageView) findViewById(R.id.goods_title_back);
        ivBack.setOnClickListener(listener);
        tvName = (TextView) findViewById(R.id.tv_name);
        // Reads the "username" key from the private "username" preferences. If it is missing, the
        // name shows as an empty string.
        SharedPreferences sp = getSharedPreferences("username", Context.MODE_PRIVATE);
        String username = sp.getString("username", "");
        tvName.setText(username);

        rlNewer = (RelativeLayout) findViewById(R.id.rl_newer);
        rlLove = (RelativeLayout) findViewById(R.id.rl_love);
        rlIntegral = (RelativeLayout) findViewById(R.id.rl_integral);
        rlSign = (RelativeLayout) findViewById(R.id.rl_sign);
        rlWelfare = (RelativeLayout) findViewById(R.id.rl_welfare);
        rlOrder = (RelativeLayout) findViewById(R.id.rl_order);

        rlIntegralExchange = (RelativeLayout) findViewById(R.id.rl_integral_exchange);
        rlLoveExperience = (RelativeLayout) findViewById(R.id.rl_love_experience);

        tvIntegralExchange = (TextView) findViewById(R.id.tv_integral_exchange);
        tvLoveExperience = (TextView) findViewById(R.id.tv_love_experience);
        vIntegralExchange = findViewById(R.id.v_integral_exchange);
        vLoveExperience = findViewById(R.id.v_love_experience);

        rlLove.setOnClickListener(listener);
        rlIntegral.setOnClickListener(listener);
        rlSign.setOnClickListener(listener);
        rlWelfare.setOnClickListener(listener);
        rlOrder.setOnClickListener(listener);

        rlIntegralExchange.setOnClickListener(listener);
        rlLoveExperience.setOnClickListener(listener);
    }

    private void InitRecyclerView() {
        // InitData must run before the adapters are built, because they receive integralList and
        // loveList; reversing the order would pass them null lists.
        InitData();
        rvView = (RecyclerView) findViewById(R.id.rv_view);
        // This single layout manager serves both adapters, and setIndex sets it again on every
        // switch.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        integralAdapter = new VipExchangeAdapter(integralList, this);
        loveAdapter = new VipExchangeAdapter(loveList, this);
        rvView.setLayoutManager(mLayoutManager);
        // The integral list is shown first; setIndex is not called here, so the tab colors stay as
        // the layout defines them until a tab is tapped.
        rvView.setAdapter(integralAdapter);

        integralAdapter.setOnItemClickListener(new VipExchangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }

            @Override
            public void onItemBtnClick(View itemView, int position) {
                // A button tap on any row shows the same fixed toast, whatever the position.
                Toast.makeText(context, "积分不足", Toast.LENGTH_LONG).show();
            }
        });

        loveAdapter.setOnItemClickListener(new VipExchangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }

            @Override
            public void onItemBtnClick(View itemView, int position) {
                Toast.makeText(context, "积分不足", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds two fixed two-item lists. For example, integralList ends with entries whose integral
     * values are 500 and 600, and loveList with 2600 and 2000.
     */
    private void InitData() {
        //积分兑换
        integralList = new ArrayList<>();
        loveList = new ArrayList<>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("imgID", String.valueOf(R.drawable.iv_vip_exchange1));
        map.put("name", "正中巴马火麻糊");
        map.put("limit", "限时兑换");
        map.put("integral", "500");
        map.put("status", "2");
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("imgID", String.valueOf(R.drawable.iv_vip_exchange2));
        map2.put("name", "淘乐天维C黄桃罐头");
        map2.put("limit", "限时兑换");
        map2.put("integral", "600");
        map2.put("status", "2");
        integralList.add(map);
        integralList.add(map2);

        //爱心互助
        Map<String, String> map3 = new HashMap<String, String>();
        map3.put("imgID", String.valueOf(R.drawable.iv_vip_example1));
        map3.put("name", "精准扶贫生态3日游");
        map3.put("limit", "融安县大良镇西村");
        map3.put("integral", "2600");
        map3.put("status", "2");
        Map<String, String> map4 = new HashMap<String, String>();
        map4.put("imgID", String.valueOf(R.drawable.iv_vip_example2));
        map4.put("name", "为爱行动向乡村进发");
        map4.put("limit", "乡村采菇5日行");
        map4.put("integral", "2000");
        map4.put("status", "2");
        loveList.add(map3);
        loveList.add(map4);

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; a view without this listener never reaches
            // here, and an unmatched id passes through the switch with no effect.
            switch (v.getId()) {
                case R.id.goods_title_back:
                    finish();
                    break;
                case R.id.rl_love:  //爱心捐款界面
                    startActivity(new Intent(context, LoveIntegralActivity.class));
                    break;
                case R.id.rl_integral: //积分商城
                    // rl_integral, rl_sign and rl_welfare all show the same long toast and start
                    // nothing.
                    Toast.makeText(context, "建设中", Toast.LENGTH_LONG).show();
                    break;
                case R.id.rl_sign:
                    Toast.makeText(context, "建设中", Toast.LENGTH_LONG).show();
                    break;
                case R.id.rl_welfare:
                    Toast.makeText(context, "建设中", Toast.LENGTH_LONG).show();
                    break;
                case R.id.rl_order:  //积分兑换记录
                    startActivity(new Intent(context, IntegralOrderActivity.class));
                    break;
                case R.id.rl_integral_exchange:  //积分兑换
                    // The tab headers pass 1 for the integral list and 2 for the love list, the
                    // only values setIndex acts on.
                    setIndex(1);
                    break;
                case R.id.rl_love_experience:  //爱心互助
                    setIndex(2);
                    break;
            }
        }
    };

    /**
     * Flag 1 gives the integral tab's label and underline the accent color, greys the other label,
     * whites its underline and attaches integralAdapter; flag 2 mirrors this for loveAdapter. Any
     * other flag changes nothing. The kept adapters mean switching back and forth keeps each
     * list's data.
     */
    private void setIndex(int flag) {
        if (1 == flag) {  //积分兑换
            tvIntegralExchange.setTextColor(Color.parseColor("#F94B5A"));
            tvLoveExperience.setTextColor(Color.parseColor("#999999"));
            vIntegralExchange.setBackgroundColor(Color.parseColor("#F94B5A"));
            vLoveExperience.setBackgroundColor(Color.parseColor("#FFFFFF"));
            rvView.setLayoutManager(mLayoutManager);
            rvView.setAdapter(integralAdapter);
        } else if (2 == flag) {  //爱心互助
            tvIntegralExchange.setTextColor(Color.parseColor("#999999"));
            tvLoveExperience.setTextColor(Color.parseColor("#F94B5A"));
            vIntegralExchange.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vLoveExperience.setBackgroundColor(Color.parseColor("#F94B5A"));
            rvView.setLayoutManager(mLayoutManager);
            rvView.setAdapter(loveAdapter);
        }
    }

}
