/* Stand-in for zguop/banner's IndicatorView (com.to.aboomy:banner, not served by any registry):
 * a row of dots under the banner, the current page's dot in the selector colour. */
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws count dots of the set radius, spaced one diameter apart, so the width is 4r per dot less
 * 2r: with count 3 and r 6 that is 60 px. Banner sets count through initIndicatorCount, which
 * hides the view for zero or one page, and sets the selected dot through onPageSelected.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int color = 0x88000000;
    private int selectorColor = 0xFFFFFFFF;
    private int count;
    private int current;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRadius(int radius) {
        return setIndicatorRadius((float) radius);
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    /** Where the banner puts the dots: bottom centre unless set otherwise. */
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (radius * 3);
        }
        return params;
    }

    void initIndicatorCount(int count) {
        this.count = count;
        this.current = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private float spacing() {
        return radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * radius * 2 + Math.max(0, count - 1) * spacing());
        setMeasuredDimension(width, (int) Math.ceil(radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            canvas.drawCircle(radius + i * (radius * 2 + spacing()), radius, radius, paint);
        }
    }
}
