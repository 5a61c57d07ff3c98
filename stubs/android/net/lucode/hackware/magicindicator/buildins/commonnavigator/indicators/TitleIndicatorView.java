// Part of the small stand-in for the MagicIndicator library's indicators, written from their
// callers: the shared part of LinePagerIndicator and WrapPagerIndicator. It follows the pager from
// the title at position to the next one by positionOffset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

abstract class TitleIndicatorView extends View implements IPagerIndicator {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    float roundRadius;
    List<View> titles = new ArrayList<>();
    private int position;
    private float positionOffset;

    TitleIndicatorView(Context context) {
        super(context);
    }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    /** width of the title's text, or of the whole title when it is no TextView */
    static float contentWidth(View title) {
        return title instanceof TextView
                ? ((TextView) title).getPaint().measureText(((TextView) title).getText().toString()) : title.getWidth();
    }

    /** left and right edge of the mark on this title */
    abstract float[] edges(View title);

    abstract void drawMark(Canvas canvas, View title, float left, float right);

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titles.size()) return;
        float[] from = edges(titles.get(position));
        float[] to = position + 1 < titles.size() ? edges(titles.get(position + 1)) : from;
        drawMark(canvas, titles.get(position),
                from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset),
                from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset));
    }
}
