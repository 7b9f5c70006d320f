package com.lanmero.sweet.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small count label pinned to the top-right corner of another view (the target). The target is
 * moved into a new FrameLayout that takes its place and its layout params in the parent, and the
 * badge is added to that FrameLayout above it. The badge starts hidden.
 */
public class BadgeView extends TextView {

    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

    private int badgeColor = DEFAULT_BADGE_COLOR;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padH = dipToPixels(5);
        setPadding(padH, 0, padH, 0);
        horizontalMargin = dipToPixels(5);
        verticalMargin = horizontalMargin;
        setVisibility(View.GONE);
        if (target != null) {
            applyTo(target);
        }
    }

    private void applyTo(View target) {
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int index = group.indexOfChild(target);
        group.removeView(target);

        // The container stands where the target stood, with the target's params (size, weight,
        // margins, rules); the target fills the container.
        FrameLayout container = new FrameLayout(getContext());
        if (lp != null) {
            group.addView(container, index, lp);
        } else {
            group.addView(container, index);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, badgeLayoutParams());
        group.invalidate();
    }

    private FrameLayout.LayoutParams badgeLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.setMargins(0, verticalMargin, horizontalMargin, 0);
        return lp;
    }

    private GradientDrawable badgeBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(dipToPixels(8));
        bg.setColor(badgeColor);
        return bg;
    }

    /**
     * Fill colour of the rounded badge shape.
     */
    public void setBadgeBackgroundColor(int badgeColor) {
        this.badgeColor = badgeColor;
        setBackground(badgeBackground());
    }

    /**
     * Distance in pixels of the badge from the right and the top edge of the target.
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        if (getParent() instanceof FrameLayout) {
            setLayoutParams(badgeLayoutParams());
        }
    }

    public void show() {
        if (getBackground() == null) {
            setBackground(badgeBackground());
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private int dipToPixels(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }
}
