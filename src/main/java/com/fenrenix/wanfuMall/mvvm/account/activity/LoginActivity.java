/*
 * Logs in with phone and password. login checks the inputs locally and posts them through
 * LoginApi. On recode "0000" it deletes stored WFAccount data, saves the returned account with the
 * password replaced by its MD5 digest, and calls loginSuccess. loginSuccess broadcasts
 * NTF_Login_Success and closes the page. The register and forgot-password links open their pages
 * on top, and onRestart treats a fetched WFAccount as a finished login when this page comes back.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.account.service.LoginApi;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.MD5Util;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.tv_forgot)
    TextView tv_forgot;

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> AppManager.getAppManager().finishActivity(LoginActivity.class));
        btn_login.setOnClickListener(v -> login());
        tv_reg.setOnClickListener(v -> startActivity(new Intent(context, RegisterActivity.class)));
        tv_forgot.setOnClickListener(v -> startActivity(new Intent(context, ForgotPwdActivity.class)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //注册成功后已保存账号，即为登录
        if(DataBaseHelper.getInstance().fecth(WFAccount.class) != null)
            loginSuccess();
    }

    private void login() {
        final String phone = gtr(edt_phone);
        final String pwd = gtr(edt_pwd);
        // The checks run in order: empty phone, phone length not 11, empty password. Each stops at
        // the first failure with its own toast, so a 10-digit phone never reaches the password
        // check.
        if(isNull(phone)) {
            showToast("请输入手机号");
            return;
        }
        if(phone.length() != 11){
            showToast("手机号格式不正确");
            return;
        }
        if(isNull(pwd)) {
            showToast("请输入密码");
            return;
        }
        LoginApi api = new LoginApi();
        api.setPhone(phone);
        api.setPwd(pwd);
        api.start(new DialogProgressCallBack(context, "正在登录...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    WFAccount account = JSONObject.parseObject(jsonObject.getString("result"), WFAccount.class);
                    // Only the MD5 digest of the trimmed password typed before the request is kept
                    // with the account.
                    account.setPassword(MD5Util.md5(pwd));
                    // Old account data is deleted first, so the saved record replaces it instead
                    // of being added beside it.
                    DataBaseHelper.getInstance().delete(WFAccount.class);
                    // A negative result from save counts as failure. The page then stays open and
                    // no broadcast is sent.
                    if(DataBaseHelper.getInstance().save(account) < 0) {
                        showToast("登录保存失败，请稍后重试！");
                        return;
                    }
                    showToast("登录成功");
                    loginSuccess();
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void loginSuccess() {
        //通知登录状态变化
        sendBroadcast(new Intent("NTF_Login_Success"));
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }
}
