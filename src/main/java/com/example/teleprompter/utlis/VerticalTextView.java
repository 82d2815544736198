/*
 * Gives each character a square cell 1.2 times the text size and fills a column top to bottom
 * before moving right. onMeasure keeps the height it is given and derives the width from the
 * number of columns the text needs. onDraw recomputes the row count from the actual height, so the
 * drawing matches the measured width when the laid-out height equals the measured one. Setters
 * that change text or size trigger a relayout as well as a redraw.
 */
package com.example.teleprompter.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text laid out vertically: characters run top to bottom in columns as high as the view, and the
 * columns follow each other to the right, so the view grows in width with the text.
 */
public class VerticalTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // Defaults are white paint and 20 sp, before any caller sets them.
        setTextSize(20);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        // requestLayout is needed because the width depends on the text length; setTextColor only
        // redraws because the size is unchanged.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float cell() {
        return paint.getTextSize() * 1.2f;
    }

    private int rows(int height) {
        // At least one row is used even when the padding leaves less than one cell, so dividing by
        // rows never divides by zero. For example, 20 sp at scaledDensity 3 is 60 px with a 72 px
        // cell, and 500 px of inner height gives 6 rows.
        return Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / cell()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The division rounds up: 14 characters in 6 rows need (14 + 5) / 6 = 3 columns, which is
        // 216 px plus padding. Empty text gives 0 columns and a width of padding only.
        int columns = (text.length() + rows(height) - 1) / rows(height);
        int width = (int) (columns * cell()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = rows(getHeight());
        for (int i = 0; i < text.length(); i++) {
            float x = getPaddingLeft() + (i / rows) * cell();
            // Character i goes in column i / rows and row i % rows. Subtracting descent from the
            // cell's bottom places the baseline so the glyph ends inside its cell.
            float y = getPaddingTop() + (i % rows + 1) * cell() - paint.descent();
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }
}
