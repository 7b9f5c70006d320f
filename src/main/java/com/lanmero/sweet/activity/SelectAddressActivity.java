/*
 * Walks the user down a three-level region tree in one ListView: each tap records the pick and
 * fetches that region's children, which replace the rows in place. picks holds one region per
 * level chosen so far, and shownLevel marks the level now on screen. done packs whatever picks
 * exist into the result. A branch that runs out of children early therefore returns null for the
 * deeper levels.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.AddressAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.CityBean;
import com.lanmero.sweet.model.MedicalService.Region;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: province, then city, then county, each level from region-list. The picks go back
 * as the Serializable extras "province", "city" and "county" with RESULT_OK.
 */
public class SelectAddressActivity extends BaseActivity {
    /**
     * Titles per level. Its length, 3, is also the pick count that ends the selection in
     * onItemClick, and load indexes it by picks.size(), which is 0 to 2 whenever a list is shown.
     */
    private static final String[] LEVELS = {"选择省份", "选择城市", "选择区县"};

    private TextView titleTv;
    private ListView listView;
    /**
     * Rows now on screen. The adapter holds this same list, so load refills it rather than
     * replacing it.
     */
    private final List<Region> regions = new ArrayList<>();
    private final List<Region> picks = new ArrayList<>();
    /**
     * Level of the list on screen (0 province, 1 city, 2 county). It is set only when a load
     * succeeds, so it lags picks while a request is in flight or after one fails.
     */
    private int shownLevel;

    @Override
    protected int getLay() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        titleTv = (TextView) findViewById(R.id.title_tv);
        listView = (ListView) findViewById(R.id.select_address_lv);
        listView.setAdapter(new AddressAdapter.SelectAddressAdapter(this, regions));
    }

    @Override
    protected void initData() {
        load(0);
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Region region = regions.get(position);
                // Drops any pick at or beyond the shown level before adding. Example: provinces
                // are shown and tapping A gives picks [A] and a load. If that load fails the
                // provinces stay, and tapping B clears [A], so picks becomes [B], not [A, B].
                picks.subList(shownLevel, picks.size()).clear();
                picks.add(region);
                // The third pick is the county, so finish without asking for its children.
                if (picks.size() == LEVELS.length) {
                    done();
                } else {
                    load(region.getRegion_id());
                }
            }
        });
    }

    /** Shows the children of a region (0: the provinces); none left ends the picking. */
    private void load(int parentId) {
        javashopLoadShow();
        DataUtils.getCityData(parentId, new DataUtils.Get<CityBean>() {
            @Override
            public void Success(CityBean data) {
                javashopLoadDismiss();
                // A region with no children ends the picking at this depth. For a province without
                // cities, done returns it with city and county null.
                if (data.getData() == null || data.getData().isEmpty()) {
                    done();
                    return;
                }
                Gson gson = new Gson();
                regions.clear();
                for (CityBean.DataBean item : data.getData()) {
                    // Round-trips each item through JSON so fields with the same JSON names carry
                    // over into a Region, the type returned to the caller.
                    regions.add(gson.fromJson(gson.toJson(item), Region.class));
                }
                shownLevel = picks.size();
                titleTv.setText(LEVELS[shownLevel]);
                // Clears checked rows left from the previous level, since the same positions now
                // hold different regions.
                listView.clearChoices();
                ((AddressAdapter.SelectAddressAdapter) listView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                // On failure the previous list and shownLevel stay, so the user can tap again.
                AndroidUtils.show("地区获取失败！");
            }
        });
    }

    private void done() {
        Intent data = new Intent();
        // Each level beyond the picks made is sent as null, so the caller must accept a missing
        // city or county.
        data.putExtra("province", picks.size() > 0 ? picks.get(0) : null);
        data.putExtra("city", picks.size() > 1 ? picks.get(1) : null);
        data.putExtra("county", picks.size() > 2 ? picks.get(2) : null);
        setResult(RESULT_OK, data);
        popActivity();
    }
}
