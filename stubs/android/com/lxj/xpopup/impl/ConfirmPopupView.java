// Small stand-in for the XPopup library's confirm dialog, written from its callers (MineFragment,
// RegisterActivity, FzhiGoodDetailActivity). Views built in code: title android.R.id.title (hidden
// when empty), content android.R.id.message, cancel android.R.id.button2, confirm android.R.id.button1.
// Cancel always closes the dialog; confirm closes it only when autoDismiss is on.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {

    /**
     * Takes all texts and listeners at once and builds its views in code with android.R ids; the
     * library's ConfirmPopupView inflates its own layout and gets these through setTitleContent
     * and setListener.
     */
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(10 * dp, 6 * dp, 10 * dp, 0);
        box.setClickable(true);
        text(box, android.R.id.title, title, 18).setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        text(box, android.R.id.message, content, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        TextView cancel = text(buttons, android.R.id.button2, cancelText, 16);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        TextView confirm = text(buttons, android.R.id.button1, confirmText, 16);
        confirm.setTextColor(XPopup.getPrimaryColor());
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (autoDismiss) dismiss();
        });
        addView(box, new LayoutParams(280 * dp, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView text(ViewGroup parent, int id, CharSequence s, int sp) {
        TextView tv = new TextView(parent.getContext());
        tv.setId(id);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        int p = (int) (10 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        parent.addView(tv);
        return tv;
    }
}
