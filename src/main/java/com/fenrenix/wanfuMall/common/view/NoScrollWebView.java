/*
 * A WebView that measures itself to its full content height instead of scrolling, for use inside
 * another scrolling layout.
 */
package com.fenrenix.wanfuMall.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 按内容展开、自身不滚动的 WebView，用于嵌在滚动布局内
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec can hold beside its two mode
        // bits, so AT_MOST with it lets the view take its whole content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
