/*
 * Lets a caller switch off this NestedScrollView's interception of touch events so that a child
 * view receives the drag instead.
 */
package com.fenrenix.wanfuMall.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可设置是否拦截滑动的 NestedScrollView：needScroll 为 false 时把滑动交给子 View
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With needScroll false, the super call is skipped and false is returned, so the scroll
        // view never takes over the gesture; a change made through setNeedScroll applies from the
        // next event.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
