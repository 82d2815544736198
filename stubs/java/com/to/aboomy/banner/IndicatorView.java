// Stand-in for the aboomy Banner library (not served): a row of dots, the selected one wider.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio = 1f;
    private float spacing = 1f;
    private float selectedRatio = 1f;
    private int color;
    private int selectorColor;
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float selectedRatio) {
        this.selectedRatio = selectedRatio;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        return this;
    }

    void setCount(int count) {
        this.count = count;
        invalidate();
    }

    void setSelected(int position) {
        this.selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 3;
        float x = radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float width = 2 * radius * (i == selected ? selectedRatio : ratio);
            paint.setColor(i == selected ? selectorColor : color);
            canvas.drawRoundRect(new RectF(x, y - radius, x + width, y + radius), radius, radius, paint);
            x += width + radius * 2 * (1 + spacing);
        }
    }
}
