/*
 * Shows a bottom popup with a ten-digit keypad for entering a six-digit payment password. onCreate
 * binds the views and wires the delete and forgot-password actions. Digit presses arrive in
 * onViewClikc, which appends to edt_pwd. Once six characters are present, it closes the popup and
 * passes the text to the listener given to setOnPwdClikcListener. onDestroy releases the bindings
 * made in onCreate.
 */
package com.fenrenix.wanfuMall.mvvm.account.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.account.activity.EditPayPwdActivity;
import com.lxj.xpopup.core.BottomPopupView;

public class PayPopupView extends BottomPopupView {



    @BindView(R.id.tv_del)
    RelativeLayout tv_del;

    @BindView(R.id.edt_pwd)
    EditText edt_pwd;

    @BindView(R.id.tv_forgot)
    TextView tv_forgot;


    private Unbinder unbinder;


    private OnPwdClikcListener onPwdClikcListener;


    public PayPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the listeners below, since tv_del and tv_forgot stay null until bound.
        unbinder = ButterKnife.bind(this);
        tv_del.setOnClickListener((v)->{
            String str = edt_pwd.getText().toString();
            // Guards the empty field, where substring(0, -1) would throw.
            if(!TextUtils.isEmpty(str)){
                edt_pwd.setText(str.substring(0,str.length() - 1));
            }
        });
        tv_forgot.setOnClickListener((v)->{
            // The popup is closed before the payment-password screen opens, so it is not left
            // showing behind that screen.
            dismiss();
            getContext().startActivity(new Intent(getContext(),EditPayPwdActivity.class));
        });
    }

    @OnClick({R.id.tv_0,R.id.tv_1,R.id.tv_2,
            R.id.tv_3,R.id.tv_4,R.id.tv_5,
            R.id.tv_6,R.id.tv_7,R.id.tv_8,R.id.tv_9})
    public void onViewClikc(View view) {
        if(view instanceof TextView) {
            TextView textView = (TextView) view;
            edt_pwd.append(textView.getText().toString());
            String str = edt_pwd.getText().toString();
            // The test is for exactly six rather than six or more, so the callback fires on the
            // step from five to six digits. For example, "12345" plus "6" gives "123456".
            if(str.length() == 6) {
                dismiss();
                if(onPwdClikcListener != null) {
                    onPwdClikcListener.onclick(str);
                }
            }
        }
    }

    public void setOnPwdClikcListener(OnPwdClikcListener onPwdClikcListener) {
        this.onPwdClikcListener = onPwdClikcListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public interface OnPwdClikcListener {
        void onclick(String pwd);
    }
}
