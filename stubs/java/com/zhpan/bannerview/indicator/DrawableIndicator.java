// Stand-in for the banner library's DrawableIndicator (not served by the registries here):
// a row of drawables, one per page, the current page's in the checked drawable.
// Written for this project; not the library's code.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

public class DrawableIndicator extends BaseIndicatorView {
    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int gap;
    private int normalWidth;
    private int normalHeight;
    private int checkedWidth;
    private int checkedHeight;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(@DrawableRes int normalDrawable, @DrawableRes int checkedDrawable) {
        this.normalDrawable = ContextCompat.getDrawable(getContext(), normalDrawable);
        this.checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawable);
        requestLayout();
        invalidate();
        return this;
    }

    /** Sizes in pixels; a size left at 0 takes the drawable's own. */
    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        requestLayout();
        invalidate();
        return this;
    }

    private int width(Drawable drawable, int size) {
        return size > 0 || drawable == null ? size : Math.max(drawable.getIntrinsicWidth(), 0);
    }

    private int height(Drawable drawable, int size) {
        return size > 0 || drawable == null ? size : Math.max(drawable.getIntrinsicHeight(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (pageSize > 0) {
            width = (pageSize - 1) * (width(normalDrawable, normalWidth) + gap) + width(checkedDrawable, checkedWidth);
        }
        int height = Math.max(height(normalDrawable, normalHeight), height(checkedDrawable, checkedHeight));
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) {
            return;
        }
        int total = (pageSize - 1) * (width(normalDrawable, normalWidth) + gap) + width(checkedDrawable, checkedWidth);
        int left = (getWidth() - total) / 2;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            Drawable drawable = checked ? checkedDrawable : normalDrawable;
            int w = checked ? width(checkedDrawable, checkedWidth) : width(normalDrawable, normalWidth);
            int h = checked ? height(checkedDrawable, checkedHeight) : height(normalDrawable, normalHeight);
            if (drawable != null) {
                int top = (getHeight() - h) / 2;
                drawable.setBounds(left, top, left + w, top + h);
                drawable.draw(canvas);
            }
            left += w + gap;
        }
    }
}
