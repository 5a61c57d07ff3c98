/*
 * Resets the login password with an SMS code. The toolbar closes the page, and the code button
 * passes the typed phone and the getSmsType value to SmsCodeActivity.sendSms. The submit button
 * copies the four trimmed inputs into a ForgotPwdApi and posts it. getSmsType and both submit
 * methods are protected, so a subclass can change the SMS type and the request while keeping the
 * shared result handling. That handling toasts okMsg and closes the page on recode "0000", or
 * toasts the server's msg otherwise.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.service.ForgotPwdApi;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;
import com.fenrenix.wanfuMall.sys.AppManager;

/**
 * 忘记密码：短信验证码重设登录密码；修改支付密码页与本页同一布局，继承本页
 */
public class ForgotPwdActivity extends SmsCodeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edt_confirm_pwd;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void setListener() {
        // getClass() gives the runtime class, so in a subclass this same listener names the
        // subclass instead of ForgotPwdActivity.
        toolbar.setNavigationOnClickListener(v -> AppManager.getAppManager().finishActivity(getClass()));
        // The phone is read at click time, so the code goes to whatever number is typed then.
        // sendSms checks it for emptiness and an 11-character length before any request.
        btn_code.setOnClickListener(v -> sendSms(btn_code, gtr(edt_phone), getSmsType()));
        btn_submit.setOnClickListener(v -> submit());
    }

    /**
     * 验证码类型 1 找回密码
     */
    protected String getSmsType() {
        return "1";
    }

    protected void submit() {
        //手机号、验证码、密码长度及两次密码是否一致由服务器校验
        ForgotPwdApi api = new ForgotPwdApi();
        api.setPhone(gtr(edt_phone));
        api.setScode(gtr(edt_sms));
        api.setNew_pwd(gtr(edt_pwd));
        api.setConfirm_pwd(gtr(edt_confirm_pwd));
        submit(api, "密码修改成功，请重新登录");
    }

    /**
     * 提交，成功则提示 okMsg 并关闭页面
     */
    protected void submit(BaseApi api, String okMsg) {
        // The progress callback's own onResponse runs first. Then the body is parsed, and only
        // recode "0000" counts as success.
        api.start(new DialogProgressCallBack(context, "正在提交...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    showToast(okMsg);
                    // finish closes this page directly, unlike the toolbar path, which goes
                    // through AppManager.
                    finish();
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_pwd;
    }
}
