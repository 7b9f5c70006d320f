// Stand-in for the javashop district selector (com.enation.javashop.districtselectorview): a bottom dialog listing regions level by level (province, city, district, town) and reporting the picks.
package com.enation.javashop.districtselectorview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * show(list) opens the selector on the top level. Picking an item asks the listener for its
 * children (setPickData); the caller answers with setData(children). An empty or null answer, or
 * a pick on the fourth level, ends the selection: the dialog closes and getResult receives the
 * picks, null for the levels not reached. The tabs on top show the picks so far; tapping one goes
 * back to that level. Items are labelled with their toString().
 */
public class DistrictSelectorView<T> extends LinearLayout {

    private static final int LEVELS = 4;

    public interface RegionListener<T> {
        /** An item was picked; answer with setData(its children). */
        void setPickData(T previousData);

        /** The selection is complete; levels not reached are null. */
        void getResult(T province, T city, T district, T town);
    }

    /** levelData.get(i) is the list shown for level i. */
    private final List<List<T>> levelData = new ArrayList<>();
    /** picks.get(i) is the item chosen on level i. */
    private final List<T> picks = new ArrayList<>();
    private int level;
    /** True while the children of the last pick are awaited. */
    private boolean waiting;
    private RegionListener<T> regionListener;

    private final LinearLayout tabs;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private Dialog dialog;

    public DistrictSelectorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabScroll.addView(tabs);
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(0xffdddddd);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        int height = context.getResources().getDisplayMetrics().heightPixels / 2;
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setRegionListener(RegionListener<T> regionListener) {
        this.regionListener = regionListener;
    }

    /** Opens the selector with the top-level regions. */
    public void show(List<T> data) {
        levelData.clear();
        picks.clear();
        levelData.add(data == null ? new ArrayList<T>() : new ArrayList<>(data));
        level = 0;
        waiting = false;
        refresh();
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    waiting = false;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** The children of the last pick; empty or null when it has none. */
    public void setData(List<T> data) {
        if (!waiting) return;
        waiting = false;
        if (data == null || data.isEmpty()) {
            finish();
            return;
        }
        level = picks.size();
        levelData.add(new ArrayList<>(data));
        refresh();
    }

    private void pick(int position) {
        List<T> shown = levelData.get(level);
        if (position < 0 || position >= shown.size()) return;
        T item = shown.get(position);
        // A new pick drops the picks and lists below this level.
        while (picks.size() > level) picks.remove(picks.size() - 1);
        while (levelData.size() > level + 1) levelData.remove(levelData.size() - 1);
        picks.add(item);
        if (picks.size() == LEVELS || regionListener == null) {
            finish();
            return;
        }
        waiting = true;
        refresh();
        regionListener.setPickData(item);
    }

    private void finish() {
        waiting = false;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (regionListener != null) {
            regionListener.getResult(pickAt(0), pickAt(1), pickAt(2), pickAt(3));
        }
    }

    private T pickAt(int i) {
        return i < picks.size() ? picks.get(i) : null;
    }

    /** Rebuilds the tabs and shows the list of the current level. */
    private void refresh() {
        tabs.removeAllViews();
        int tabCount = Math.min(picks.size() + 1, LEVELS);
        for (int i = 0; i < tabCount; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setText(i < picks.size() ? String.valueOf(picks.get(i)) : "请选择");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setTextColor(i == level ? Color.RED : Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back to a level shown before; a pending answer is dropped.
                    if (tabLevel < levelData.size()) {
                        level = tabLevel;
                        waiting = false;
                        refresh();
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        List<String> labels = new ArrayList<>();
        for (T item : levelData.get(level)) labels.add(String.valueOf(item));
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }
}
