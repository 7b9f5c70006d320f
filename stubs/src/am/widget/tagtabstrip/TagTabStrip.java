// Stand-in for TagTabStrip (am.widget.tagtabstrip): a page indicator drawing one dot per ViewPager page, the current one scaled up.
package am.widget.tagtabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Attributes (read through this package's R): ttsDrawable, the dot (drawn with the selected state
 * for the current page; a plain white dot when absent), ttsDrawablePadding, the gap between dots,
 * and ttsScale, the size factor of the current dot. While the pager scrolls, the scale moves
 * from one dot to the next.
 */
public class TagTabStrip extends View {

    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] NORMAL = {};

    private final Drawable dot;
    private final int gap;
    private final float scale;
    private final int defaultDotSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public TagTabStrip(Context context) {
        this(context, null);
    }

    public TagTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagTabStrip, defStyleAttr, 0);
        dot = a.getDrawable(R.styleable.TagTabStrip_ttsDrawable);
        gap = a.getDimensionPixelSize(R.styleable.TagTabStrip_ttsDrawablePadding, (int) (8 * density));
        scale = a.getFloat(R.styleable.TagTabStrip_ttsScale, 1.5f);
        a.recycle();
        defaultDotSize = Math.max(1, (int) (6 * density));
        paint.setColor(Color.WHITE);
    }

    /** Follows the pager: one dot per page of its adapter, the current page marked. */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        position = viewPager.getCurrentItem();
        positionOffset = 0;
        // addOnPageChangeListener, so a listener the activity sets later does not replace it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float offset, int offsetPixels) {
                position = pos;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                if (positionOffset == 0) {
                    position = pos;
                    invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private int dotWidth() {
        return dot != null && dot.getIntrinsicWidth() > 0 ? dot.getIntrinsicWidth() : defaultDotSize;
    }

    private int dotHeight() {
        return dot != null && dot.getIntrinsicHeight() > 0 ? dot.getIntrinsicHeight() : defaultDotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        float big = Math.max(1f, scale);
        int width = count == 0 ? 0 : (int) Math.ceil(count * dotWidth() + (count - 1) * gap + dotWidth() * (big - 1));
        int height = (int) Math.ceil(dotHeight() * big);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        int w = dotWidth();
        int h = dotHeight();
        float total = count * w + (count - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        for (int i = 0; i < count; i++) {
            // How much of the current-page mark this dot has: 1 for the current page, shared
            // between the two pages while scrolling.
            float weight = i == position ? 1 - positionOffset : (i == position + 1 ? positionOffset : 0);
            float s = 1 + (scale - 1) * weight;
            float centerX = left + i * (w + gap) + w / 2f;

            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.scale(s, s);
            boolean current = weight >= 0.5f;
            if (dot != null) {
                dot.setState(current ? SELECTED : NORMAL);
                dot.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
                dot.draw(canvas);
            } else {
                paint.setAlpha(current ? 255 : 128);
                canvas.drawCircle(0, 0, Math.min(w, h) / 2f, paint);
            }
            canvas.restore();
        }
    }
}
