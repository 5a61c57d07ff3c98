// Small stand-in for the XPopup library's popup base view, written from its callers: a dimmed
// full-screen FrameLayout added to android.R.id.content by show() (so its views can be found and
// clicked at once). getImplLayoutId() is inflated and onCreate() run on the first show after each
// dismiss; dismiss() removes it and calls onDestroy().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** set by XPopup.Builder */
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() { return 0; }

    /** where the inflated content sits on the screen */
    protected int getPopupGravity() { return Gravity.CENTER; }

    protected void onCreate() { }

    protected void onDestroy() { }

    public BasePopupView show() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (getParent() != null || !(c instanceof Activity)) return this;
        if (!created && getImplLayoutId() != 0) {
            removeAllViews();
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) content.getLayoutParams()).gravity = getPopupGravity();
            content.setClickable(true); // taps on the content must not reach the background
            addView(content);
        }
        if (!created) onCreate();
        created = true;
        ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        created = false;
        onDestroy();
    }
}
