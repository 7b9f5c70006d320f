/*
 * Shows two fixed tabs of charity content in one ListView. Both data lists are built once in
 * initListData, and each gets its own adapter. setIndex records the chosen tab in index, restyles
 * the tab headers and swaps the adapter. The item click listener reads index to choose the list
 * and title, then opens CommonwealWebActivity with the tapped item's url. index and the adapter
 * shown must always change together, which only setIndex does.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.CommonwealActivityAdapter;
import com.lanmero.sweet.adapter.CommonwealExampleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonwealActivity extends Activity {

    private CommonwealActivityAdapter activityAdapter;
    private CommonwealExampleAdapter exampleAdapter;
    /**
     * Each row is a string map: imgID, title and url in both lists, plus amount (and date_limit
     * for one row) in the activity list, and place in the example list.
     */
    private List<Map<String, String>> activityList, exampleList;
    private ImageView ivBack;
    private RelativeLayout rlActivity, rlExample;
    private TextView tvActivity, tvExample;
    private View vActivity, vExample;
    private ListView lvContent;
    private Context context;
    private int index = 1;//1：公益活动  2：扶贫榜样

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonweal);
        findView();
    }

    private void findView(){
        // Saved so the anonymous item listener can build its Intent, since inside that class
        // "this" is the listener and not the activity.
        context = this;
        ivBack = (ImageView)findViewById(R.id.goods_title_back);
        rlActivity = (RelativeLayout)findViewById(R.id.rl_activity);
        rlExample = (RelativeLayout)findViewById(R.id.rl_example);
        tvActivity = (TextView)findViewById(R.id.tv_activity);
        tvExample = (TextView)findViewById(R.id.tv_example);
        vActivity = (View)findViewById(R.id.v_activity);
        vExample = (View)findViewById(R.id.v_example);
        // One listener serves the back arrow and both tab headers and dispatches on the view id.
        ivBack.setOnClickListener(listener);
        rlActivity.setOnClickListener(listener);
        rlExample.setOnClickListener(listener);

        lvContent = (ListView)findViewById(R.id.lv_content);
        // The lists must exist before the adapters are built, since the adapters take these list
        // objects.
        initListData();
        activityAdapter = new CommonwealActivityAdapter(this,activityList);
        exampleAdapter = new CommonwealExampleAdapter(this,exampleList);
        // The activity adapter is shown first, which matches the starting index of 1 without
        // calling setIndex.
        lvContent.setAdapter(activityAdapter);

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,CommonwealWebActivity.class);
                // position indexes the list of the current tab, which is correct only while index
                // names the adapter on screen.
                if (1 == index){
                    intent.putExtra("title","公益活动");
                    intent.putExtra("url",activityList.get(position).get("url"));
                    startActivity(intent);
                }
                else if (2 == index){
                    intent.putExtra("title","扶贫榜样");
                    intent.putExtra("url",exampleList.get(position).get("url"));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * As a field initializer, this is assigned when the activity is constructed, so it exists
     * before onCreate calls findView.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Back closes this activity with finish().
                case R.id.goods_title_back:
                    finish();
                    break;
                case R.id.rl_activity:
                    setIndex(1);
                    break;
                case R.id.rl_example:
                    setIndex(2);
                    break;
                default:
                    break;
            }
        }
    };

    private void initListData(){
        activityList = new ArrayList<>();
        exampleList = new ArrayList<>();

        Map<String, String> url = new HashMap<>();
        // The drawable resource id is kept as its decimal text, so any reader must parse it back
        // to an int.
        url.put("imgID", String.valueOf(R.drawable.iv_commonweal_activity1));
        url.put("title", "一棵树守护一颗童心");
        url.put("url", "file:///android_asset/commonweal_activity1.html");
        url.put("amount", "509");

        Map<String, String> url5 = new HashMap<>();
        url5.put("imgID", String.valueOf(R.drawable.iv_commonweal_ykszyfp));
        url5.put("title", "我有一棵树足以来扶贫");
        url5.put("url", "file:///android_asset/commonweal_ykszyfp.html");
        url5.put("amount", "3000");
        // Only this row has a date_limit key; for the other rows, get("date_limit") returns null.
        url5.put("date_limit", "2017.11.05 至 2018.12.04");

        Map<String, String> url2 = new HashMap<>();
        url2.put("imgID", String.valueOf(R.drawable.iv_commonweal_activity2));
        url2.put("title", "免费午餐小善大爱");
        url2.put("url", "file:///android_asset/commonweal_activity2.html");
        url2.put("amount", "6000");

        Map<String, String> url3 = new HashMap<>();
        url3.put("imgID", String.valueOf(R.drawable.iv_commonweal_activity3));
        url3.put("title", "让爱起飞—“爱飞翔•乡村教师培训");
        url3.put("url", "file:///android_asset/commonweal_activity3.html");
        url3.put("amount", "806");


        Map<String, String> url4 = new HashMap<>();
        url4.put("imgID", String.valueOf(R.drawable.iv_commonweal_activity4));
        url4.put("title", "大熊猫天堂卧龙探秘公益活动");
        url4.put("url", "file:///android_asset/commonweal_activity4.html");
        url4.put("amount", "2000");

        // Insertion order sets display order, so url5 comes first and url follows it.
        activityList.add(url5);
        activityList.add(url);
        activityList.add(url2);
        activityList.add(url3);
        activityList.add(url4);

        Map<String,String> url10 = new HashMap<>();
        url10.put("imgID",String.valueOf(R.drawable.iv_commonweal_example1));
        url10.put("title","政企携手、聚力扶贫开展农产品义卖助力精准扶贫");
        // Example rows carry a place where activity rows carry an amount.
        url10.put("place", "乐山市财富广场");
        url10.put("url","file:///android_asset/commonweal_example1.html");

        Map<String,String> url11 = new HashMap<>();
        url11.put("imgID",String.valueOf(R.drawable.iv_commonweal_example2));
        url11.put("title","南召县留山镇举行扶贫活动模范人物颁奖仪式");
        url11.put("place", "南召县留山镇");
        url11.put("url","file:///android_asset/commonweal_example2.html");

        Map<String,String> url12 = new HashMap<>();
        url12.put("imgID",String.valueOf(R.drawable.iv_commonweal_example3));
        url12.put("title","洪江黔阳冰糖橙“甜”出脱贫好日子");
        url12.put("place", "洪江市黔城镇");
        url12.put("url","file:///android_asset/commonweal_example3.html");

        Map<String,String> url13 = new HashMap<>();
        url13.put("imgID",String.valueOf(R.drawable.iv_commonweal_example4));
        url13.put("title","蒋锡培获“苏商大会精准扶贫榜样企业家”");
        url13.put("place", "江苏南京");
        url13.put("url","file:///android_asset/commonweal_example4.html");

        Map<String,String> url14 = new HashMap<>();
        url14.put("imgID",String.valueOf(R.drawable.iv_commonweal_example5));
        url14.put("title","茶之道精准脱贫:在山山岭岭种出了“银行”");
        url14.put("place", "三江侗族自治县");
        url14.put("url","file:///android_asset/commonweal_example5.html");

        Map<String,String> url15 = new HashMap<>();
        url15.put("imgID",String.valueOf(R.drawable.iv_commonweal_example6));
        url15.put("title","索南扎西爱心公益慈善 甘肃卓尼县捐款30万衣物");
        url15.put("place", "甘肃卓尼县");
        url15.put("url","file:///android_asset/commonweal_example6.html");

        Map<String,String> url16 = new HashMap<>();
        url16.put("imgID",String.valueOf(R.drawable.iv_commonweal_example7));
        url16.put("title","瑞昌有对精准扶贫“夫妻档” 二人同村蹲点帮扶成美谈");
        url16.put("place", "瑞昌市码头镇");
        url16.put("url","file:///android_asset/commonweal_example7.html");

        Map<String,String> url17 = new HashMap<>();
        url17.put("imgID",String.valueOf(R.drawable.iv_commonweal_example8));
        url17.put("title","非公经济人士爱洒祁阳开阳岗村 扶贫捐助34万元");
        url17.put("place", "祁阳县大忠桥镇");
        url17.put("url","file:///android_asset/commonweal_example8.html");

        Map<String,String> url18 = new HashMap<>();
        url18.put("imgID",String.valueOf(R.drawable.iv_commonweal_example9));
        url18.put("title","金融与扶贫喜牵“红绳”建设农村信用体系破解扶贫资金难题");
        url18.put("place", "田东县思林镇");
        url18.put("url","file:///android_asset/commonweal_example9.html");

        Map<String,String> url19 = new HashMap<>();
        url19.put("imgID",String.valueOf(R.drawable.iv_commonweal_example10));
        url19.put("title","【精准扶贫在三湘】隆回“辣椒兄弟”让农民尝甜头");
        url19.put("place", "邵阳市隆回县桃洪镇");
        url19.put("url","file:///android_asset/commonweal_example10.html");

        // The examples are added in the same order as their asset numbers 1 to 10, so position 0
        // opens commonweal_example1.html.
        exampleList.add(url10);
        exampleList.add(url11);
        exampleList.add(url12);
        exampleList.add(url13);
        exampleList.add(url14);
        exampleList.add(url15);
        exampleList.add(url16);
        exampleList.add(url17);
        exampleList.add(url18);
        exampleList.add(url19);

    }

    /**
     * Only 1 and 2 are handled; any other value leaves index, styling and adapter unchanged.
     */
    private void setIndex(int index){
        if (1 == index){
            this.index = index;
            // The selected tab gets #FA4B5B text and a visible underline, and the other tab gets
            // #999999 text and no underline.
            tvActivity.setTextColor(Color.parseColor("#FA4B5B"));
            tvExample.setTextColor(Color.parseColor("#999999"));
            vActivity.setVisibility(View.VISIBLE);
            vExample.setVisibility(View.GONE);
            // Swapping the adapter rebuilds the list from the other data instead of filtering a
            // shared list.
            lvContent.setAdapter(activityAdapter);
        }
        else if (2 == index){
            this.index = index;
            tvActivity.setTextColor(Color.parseColor("#999999"));
            tvExample.setTextColor(Color.parseColor("#FA4B5B"));
            vActivity.setVisibility(View.GONE);
            vExample.setVisibility(View.VISIBLE);
            // index is set before the adapter swap, so a tap after this reads exampleList, the
            // list now on screen.
            lvContent.setAdapter(exampleAdapter);
        }
    }
}
