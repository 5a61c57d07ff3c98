/*
 * Computes a drawable resource's pixel height when scaled to the screen width, keeping its aspect
 * ratio.
 */
package com.fenrenix.wanfuMall.tools;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * 图片按屏宽缩放后的尺寸
 */
public class ZoomWH {

    /**
     * 资源图片按屏幕宽度等比缩放后的高度（px）
     */
    public static int zResHeightByScreenWidth(int resId, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // A failed decode leaves outWidth at zero or below, and returning 0 avoids dividing by it.
        if (options.outWidth <= 0) {
            return 0;
        }
        // Multiplying first keeps precision: a 750 by 300 image on a 1080-wide screen gives
        // 1080*300/750 = 432.
        return ScreenUtils.getScreenWidth(context) * options.outHeight / options.outWidth;
    }
}
