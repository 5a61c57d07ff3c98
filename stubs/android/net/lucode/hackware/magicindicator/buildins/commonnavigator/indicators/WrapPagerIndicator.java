// Small stand-in for the MagicIndicator library's wrap indicator, written from its callers
// (ClothOrdersActivity): a filled rounded box behind the selected title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WrapPagerIndicator extends TitleIndicatorView {
    private final int horizontalPadding, verticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        horizontalPadding = UIUtil.dip2px(context, 10);
        verticalPadding = UIUtil.dip2px(context, 6);
    }

    public void setFillColor(int fillColor) { paint.setColor(fillColor); }

    @Override
    float[] edges(View title) {
        float center = title.getLeft() + title.getWidth() / 2f, half = contentWidth(title) / 2 + horizontalPadding;
        return new float[]{center - half, center + half};
    }

    @Override
    void drawMark(Canvas canvas, View title, float left, float right) {
        float textHeight = title instanceof TextView ? ((TextView) title).getLineHeight() : title.getHeight();
        float top = (getHeight() - textHeight) / 2 - verticalPadding;
        // Without setRoundRadius, roundRadius stays 0, giving square corners; the library's
        // WrapPagerIndicator then uses half the box height.
        canvas.drawRoundRect(new RectF(left, top, right, top + textHeight + 2 * verticalPadding), roundRadius, roundRadius, paint);
    }
}
