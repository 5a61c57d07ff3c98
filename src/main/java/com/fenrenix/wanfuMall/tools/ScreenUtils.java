/*
 * Reads the screen's pixel size from the display metrics. It resizes or re-margins views in pixels
 * by changing their existing layout params and setting them back, which requests a new layout. The
 * view must already have layout params. The Rl variants cast them to RelativeLayout's, so they
 * need a RelativeLayout parent.
 */
package com.fenrenix.wanfuMall.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 屏幕尺寸与控件尺寸设置
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setWidgetHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // Setting the params again makes the new height take effect on the next layout pass.
        view.setLayoutParams(params);
    }

    /**
     * 父布局为 RelativeLayout 的控件设置高度
     */
    public static void setRlWidgetHeight(View view, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 父布局为 RelativeLayout 的控件设置外边距（px）
     */
    public static void setRlMargins(View view, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Margins are in pixels, so convert dp values with DensityUtils.dp2px first.
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
