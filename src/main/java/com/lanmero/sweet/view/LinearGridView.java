/*
 * Builds a two-column grid by appending each added view to the last horizontal row layout, and
 * creates a new row when the previous one is full. Rows are found by child index, so only addChild
 * should add children to this layout.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义动态添加View的两列网格布局，每行是一个横向的LinearLayout
 */
public class LinearGridView extends LinearLayout {

    private Context context;
    /**
     * Only its size is read, as the running count of views added so far.
     */
    private List<View> viewList;
    private int row;
    private int col;

    public LinearGridView(Context context) {
        this(context, null);
    }

    /**
     * This constructor sets up the view list and the column count that addChild relies on.
     */
    public LinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        viewList = new ArrayList<View>();

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        context.obtainStyledAttributes(attrs, R.styleable.mGridView);

        col = 2;  // 一行只能有两列

    }

    /**
     * 添加控件
     *
     * @param view
     */
    public void addChild(View view) {

        int childCount = 0;

        viewList.add(view);

        childCount = viewList.size();

        // For example, the third view gives childCount 3, so row = ceil(3 / 2) = 2.
        row = (int) Math.ceil((double) childCount / col); // 计算需要多少行

        int currentViewNumberToAdd = childCount - 1;

        // Column of the new view: index 2 gives column 0, which starts a new row, and index 3
        // gives column 1.
        int currentCol = currentViewNumberToAdd % col;

        for (int currentRow = 1; currentRow <= row; currentRow++) {

            boolean shouldAddRowEnd = false;

            // Only the last row can receive the new view; earlier rows are left untouched.
            if (currentRow == row) {

                LinearLayout rowLayout = (LinearLayout) LinearGridView.this.getChildAt(currentRow - 1);

                // No child at that index means the row does not exist yet, so it is created here
                // and appended after the view has been placed in it.
                if (null == rowLayout) {

                    shouldAddRowEnd = true;

                    rowLayout = new LinearLayout(context);

                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);

                    rowLp.weight = 1;
                    rowLayout.setLayoutParams(rowLp);
                }

                for (int currentCol1 = 0; currentCol1 < col; currentCol1++) {

                    if (currentCol1 == currentCol) {

                        // 设置宽度
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        // The view must be a RelativeLayout that already carries
                        // RelativeLayout.LayoutParams; its width becomes half the screen width.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                        layoutParams.width = Application.SCREEN_WIDTH / 2 ;

                        rowLayout.addView(view);
                    }
                }

                if (shouldAddRowEnd) {

                    LinearGridView.this.addView(rowLayout);

                }

            }
        }
    }
}
