// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one content view with pull-down refresh and pull-up load-more.
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The content view (the child given in the layout) moves down to uncover a header area, or up
 * to uncover a footer area. Pulling past the header (footer) height and letting go calls
 * onRefresh (onLoadMore) and holds the area open until finishRefreshing() (finishLoadmore()).
 * startRefresh() and startLoadMore() do the same without a gesture.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int ANIM_DURATION = 200;

    private final FrameLayout headerArea;
    private final FrameLayout bottomArea;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private float headerHeight;
    private float bottomHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private RefreshListenerAdapter refreshListener;

    /** Content offset: above 0 the header shows, below 0 the footer shows. */
    private float offset;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        bottomHeight = 60 * density;

        headerArea = new FrameLayout(context);
        bottomArea = new FrameLayout(context);
        // Until a header/footer is set, a spinner shows in each area.
        headerArea.addView(new ProgressBar(context), centered());
        bottomArea.addView(new ProgressBar(context), centered());
        addView(headerArea, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, Gravity.TOP));
        addView(bottomArea, new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM));
        applyOffset(0);
    }

    private static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headerArea.removeAllViews();
        if (headerView != null) {
            headerArea.addView(headerView.getView(), centered());
        }
    }

    public void setBottomView(IBottomView bottomView) {
        this.bottomView = bottomView;
        bottomArea.removeAllViews();
        if (bottomView != null) {
            bottomArea.addView(bottomView.getView(), centered());
        }
    }

    /** Height in pixels the content moves down while refreshing. */
    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
        headerArea.getLayoutParams().height = (int) headerHeight;
        headerArea.requestLayout();
        applyOffset(offset);
    }

    /** Height in pixels the content moves up while loading more. */
    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
        bottomArea.getLayoutParams().height = (int) bottomHeight;
        bottomArea.requestLayout();
        applyOffset(offset);
    }

    /** Turns the pull-down gesture on or off. */
    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /** Turns the pull-up gesture on or off. */
    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Opens the header and calls onRefresh, unless a refresh or load is already running. */
    public void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        animateTo(headerHeight, null);
        if (headerView != null) headerView.startAnim(headerHeight * 2, bottomHeight * 2);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /** Opens the footer and calls onLoadMore, unless a refresh or load is already running. */
    public void startLoadMore() {
        if (refreshing || loadingMore) return;
        loadingMore = true;
        animateTo(-bottomHeight, null);
        if (bottomView != null) bottomView.startAnim(headerHeight * 2, bottomHeight * 2);
        if (refreshListener != null) refreshListener.onLoadMore(this);
    }

    /** Ends a refresh and closes the header. Safe to call when no refresh runs. */
    public void finishRefreshing() {
        boolean wasRefreshing = refreshing;
        refreshing = false;
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                if (refreshing || offset <= 0) return;
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        if (headerView != null) headerView.reset();
                    }
                });
            }
        };
        if (wasRefreshing && headerView != null) {
            headerView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    close.run();
                }
            });
        }
        // Headers without a finish animation never call onAnimEnd, so the header closes anyway.
        close.run();
    }

    /** Ends a load-more and closes the footer. Safe to call when no load runs. */
    public void finishLoadmore() {
        boolean wasLoading = loadingMore;
        loadingMore = false;
        if (wasLoading && bottomView != null) bottomView.onFinish();
        if (offset < 0) {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    if (bottomView != null) bottomView.reset();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) dragging = pullDirection(ev.getY() - downY);
                if (dragging != 0) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) dragging = pullDirection(ev.getY() - downY);
                pull(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Which pull a vertical move of dy starts: 1 down, -1 up, 0 none. */
    private int pullDirection(float dy) {
        if (refreshing || loadingMore) return 0;
        View target = getTarget();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && enableLoadmore && (target == null || !target.canScrollVertically(1))) return -1;
        return 0;
    }

    private void pull(float dy) {
        if (dragging == 1) {
            // Half the finger distance, at most twice the header height.
            float value = Math.max(0, Math.min(dy / 2, headerHeight * 2));
            applyOffset(value);
            if (headerView != null) headerView.onPullingDown(value / headerHeight, headerHeight * 2, bottomHeight * 2);
        } else if (dragging == -1) {
            float value = Math.min(0, Math.max(dy / 2, -bottomHeight * 2));
            applyOffset(value);
            if (bottomView != null) bottomView.onPullingUp(-value / bottomHeight, headerHeight * 2, bottomHeight * 2);
        }
    }

    private void release() {
        if (dragging == 1) {
            if (offset >= headerHeight) {
                startRefresh();
            } else {
                animateTo(0, null);
            }
        } else if (dragging == -1) {
            if (-offset >= bottomHeight) {
                startLoadMore();
            } else {
                animateTo(0, null);
            }
        }
    }

    /** The content view: the first child that is not the header or footer area. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerArea && child != bottomArea) return child;
        }
        return null;
    }

    private void applyOffset(float value) {
        offset = value;
        View target = getTarget();
        if (target != null) target.setTranslationY(value);
        headerArea.setTranslationY(value - headerHeight);
        bottomArea.setTranslationY(value + bottomHeight);
    }

    private void animateTo(float to, final Runnable onEnd) {
        if (animator != null) animator.cancel();
        if (offset == to) {
            animator = null;
            if (onEnd != null) onEnd.run();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                applyOffset(value);
                if (value > 0 && !refreshing && headerView != null) {
                    headerView.onPullReleasing(value / headerHeight, headerHeight * 2, bottomHeight * 2);
                } else if (value < 0 && !loadingMore && bottomView != null) {
                    bottomView.onPullReleasing(-value / bottomHeight, headerHeight * 2, bottomHeight * 2);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
