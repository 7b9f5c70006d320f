package com.lanmero.sweet.view.Picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanmero.sweet.R;

import java.util.Collections;
import java.util.List;

/**
 * Picker of one item per level from one to three linked lists, shown as a dialog at the bottom of
 * the screen: a header with cancel and confirm, and one wheel per level. The second level lists
 * the entries for the chosen first-level item, the third those for the chosen first two. Items
 * are shown with String.valueOf. Confirm hands the chosen indices to the listener.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Dialog dialog;

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        this.optionsSelectListener = builder.optionsSelectListener;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = headerButton(context, "取消", density);
        TextView submit = headerButton(context, "确定", density);
        header.addView(cancel);
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        header.addView(submit);
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Older platforms have no way to resize the wheel text.
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshFrom(level + 1);
                }
            });
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
    }

    private static TextView headerButton(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF057DFF);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        tv.setPadding(padH, padV, padH, padV);
        return tv;
    }

    /** One level: a plain list. */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Three linked levels: options2Items.get(i) belongs to first-level item i, and
     * options3Items.get(i).get(j) to second-level item j of it. Null levels are not shown.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refreshFrom(0);
    }

    /**
     * Refills the wheels of the given level and below from the choices above them. A wheel keeps
     * its index where the new list is long enough, otherwise it moves to the last item.
     */
    private void refreshFrom(int level) {
        for (int i = level; i < wheels.length; i++) {
            List<?> items = itemsOf(i);
            if (items == null) {
                continue;
            }
            int count = items.size();
            String[] shown = new String[Math.max(count, 1)];
            // An empty level still needs one row, shown blank.
            shown[0] = "";
            for (int k = 0; k < count; k++) {
                shown[k] = String.valueOf(items.get(k));
            }
            NumberPicker wheel = wheels[i];
            int value = Math.min(wheel.getValue(), shown.length - 1);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(shown.length - 1);
            wheel.setDisplayedValues(shown);
            wheel.setValue(value);
        }
    }

    /**
     * Items of a level for the choices above it; an empty list where a level above has nothing
     * to choose.
     */
    private List<?> itemsOf(int level) {
        if (level == 0) {
            return options1Items;
        }
        List<?> levelItems = level == 1 ? options2Items : options3Items;
        if (levelItems == null || options1Items == null) {
            return null;
        }
        int first = wheels[0].getValue();
        if (first >= levelItems.size()) {
            return Collections.emptyList();
        }
        List<?> items = (List<?>) levelItems.get(first);
        if (level == 2) {
            int second = wheels[1].getValue();
            items = second < items.size() ? (List<?>) items.get(second) : Collections.emptyList();
        }
        return items;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Hands the chosen indices to the listener; levels that are not shown give 0. No anchor view
     * is passed, since the picker is shown without one.
     */
    private void returnData() {
        if (optionsSelectListener == null) {
            return;
        }
        // Nothing is chosen while a shown level has no items.
        for (int level = 0; level < wheels.length; level++) {
            List<?> items = itemsOf(level);
            if (items != null && items.isEmpty()) {
                return;
            }
        }
        if (options1Items == null) {
            return;
        }
        int options2 = options2Items == null ? 0 : wheels[1].getValue();
        int options3 = options3Items == null ? 0 : wheels[2].getValue();
        optionsSelectListener.onOptionsSelect(wheels[0].getValue(), options2, options3, null);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /** Text size of the wheel items, in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
