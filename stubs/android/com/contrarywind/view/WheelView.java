// Small stand-in for the wheel view library's WheelView, written from its callers
// (TaskbookPickerPopup, WheelOptions). It draws the visible rows around the current one (never
// cyclic, no labels) and moves by rows: a drag moves by the rows dragged, a tap on a row selects it.
// setCurrentItem always reports the (clamped) index to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {FILL}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem, itemsVisible = 7;
    private int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 2.4f, downY;
    private boolean alphaGradient;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The listener gets the clamped index on every call here. The library's WheelView, by
     * contrast, only repositions the wheel in setCurrentItem and reports a selection when a scroll
     * settles.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        invalidate();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this.currentItem);
    }

    public int getCurrentItem() { return currentItem; }
    public void setTextSize(float size) { paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())); }
    public void setItemsVisibleCount(int visibleCount) { itemsVisible = visibleCount; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }

    /** always drawn non-cyclic */
    public void setCyclic(boolean cyclic) { }

    public void setDividerColor(int dividerColor) { this.dividerColor = dividerColor; }

    /** dividers always span the full width */
    public void setDividerType(DividerType dividerType) { }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setTextColorOut(int textColorOut) { this.textColorOut = textColorOut; }
    public void setTextColorCenter(int textColorCenter) { this.textColorCenter = textColorCenter; }

    /** no labels are drawn */
    public void isCenterLabel(boolean isCenterLabel) { }

    private int clamp(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        return Math.max(0, count == 0 ? index : Math.min(index, count - 1));
    }

    private float itemHeight() { return paint.getTextSize() * lineSpacingMultiplier; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0; // widest row, for wrap_content
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++)
            width = Math.max(width, paint.measureText(String.valueOf(adapter.getItem(i))));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisible), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), center = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
        int half = itemsVisible / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (adapter == null || index < 0 || index >= adapter.getItemsCount()) continue;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * (1 - Math.abs(i) / (half + 1f))));
            float y = center + i * h - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
        }
    }

    /**
     * Unlike the library, which scrolls smoothly with fling, this view ignores ACTION_MOVE and
     * jumps once on release. A drag under half a row counts as a tap on the row under the finger;
     * otherwise the wheel moves opposite the drag. For example, dy = −2.6 rows selects the item 3
     * rows further on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float h = itemHeight(), dy = event.getY() - downY;
            setCurrentItem(currentItem + (Math.abs(dy) < h / 2
                    ? Math.round((event.getY() - getHeight() / 2f) / h) : -Math.round(dy / h)));
        }
        return true;
    }
}
