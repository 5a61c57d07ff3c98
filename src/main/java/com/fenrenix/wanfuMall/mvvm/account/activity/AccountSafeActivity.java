/*
 * Lets the user change the login password, phone number and email of the locally stored account,
 * and opens EditPayPwdActivity for the payment password. showAccount reads the stored WFAccount
 * and shows its phone and email. Each submit button fills an EditAccountInfoApi of one type and
 * passes it to editInfo. On a "0000" reply, the account returned by the server overwrites the
 * local row, keeping the local id and either the MD5 of the new password or the stored one.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.content.Intent;
import android.view.View;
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
import com.fenrenix.wanfuMall.mvvm.account.service.EditAccountInfoApi;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.MD5Util;

/**
 * 账户安全：修改登录密码、手机号、邮箱，入口修改支付密码
 */
public class AccountSafeActivity extends SmsCodeActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.edt_old_pwd)
    EditText edt_old_pwd;
    @BindView(R.id.edt_new_pwd)
    EditText edt_new_pwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edt_confirm_pwd;
    @BindView(R.id.btn_pwd)
    Button btn_pwd;
    @BindView(R.id.edt_new_phone)
    EditText edt_new_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_phone)
    Button btn_phone;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.btn_email)
    Button btn_email;
    @BindView(R.id.btn_pay_pwd)
    Button btn_pay_pwd;

    /**
     * The account last read by showAccount; editInfo takes its id from it, and the phone and email
     * edits take its stored password.
     */
    private WFAccount account;

    @Override
    protected void initData() {
        showAccount();
    }

    private void showAccount() {
        // Read again after each successful edit, so the text shows the row as it now is in the
        // database.
        account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        tv_info.setText("手机号：" + account.getPhone() + "\n邮箱：" + (isNull(account.getEmail()) ? "未设置" : account.getEmail()));
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> AppManager.getAppManager().finishActivity(AccountSafeActivity.class));
        btn_pwd.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_email.setOnClickListener(this);
        btn_pay_pwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh request object is built for each click and filled by the branch below.
        EditAccountInfoApi api = new EditAccountInfoApi();
        switch(v.getId()){
            case R.id.btn_pwd:
                String oldPwd = gtr(edt_old_pwd);
                String newPwd = gtr(edt_new_pwd);
                if(isNull(oldPwd)) {
                    showToast("请输入原密码");
                    return;
                }
                // A 5-character password is rejected and a 12-character one accepted; the original
                // password is only checked for being empty.
                if(newPwd.length() < 6 || newPwd.length() > 12){
                    showToast("密码长度为6~12位");
                    return;
                }
                // The confirmation must equal the new password exactly, and it is also sent to the
                // server.
                if(!newPwd.equals(gtr(edt_confirm_pwd))) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                api.setStype(EditAccountInfoApi.TypeEditPWd);
                api.setOldPwd(oldPwd);
                api.setRenewPwd(newPwd);
                api.setConfirmPwd(gtr(edt_confirm_pwd));
                // The local copy keeps the MD5 of the new password, not the plain text sent in the
                // request.
                editInfo(api, MD5Util.md5(newPwd));
                break;
            case R.id.btn_code:
                // The code goes to the number typed as the new phone, with SMS type "2".
                sendSms(btn_code, gtr(edt_new_phone), "2");
                break;
            case R.id.btn_phone:
                //手机号格式、验证码及邮箱格式由服务器校验
                api.setStype(EditAccountInfoApi.TypeEditPhone);
                api.setNewphone(gtr(edt_new_phone));
                api.setScode(gtr(edt_sms));
                // Phone and email edits leave the stored password as it is.
                editInfo(api, account.getPassword());
                break;
            case R.id.btn_email:
                api.setStype(EditAccountInfoApi.TypeEditEmail);
                api.setEmail(gtr(edt_email));
                editInfo(api, account.getPassword());
                break;
            case R.id.btn_pay_pwd:
                startActivity(new Intent(context, EditPayPwdActivity.class));
                break;
        }
    }

    /**
     * 提交修改，成功后以返回的账户更新本地账户
     * @param pwd 本地保存的登录密码 MD5
     */
    private void editInfo(EditAccountInfoApi api, String pwd) {
        api.start(new DialogProgressCallBack(context, "正在提交...") {
            @Override
            public void onResponse(String response) {
                // Calling super first closes the progress dialog before the reply is handled.
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Only recode "0000" counts as success; any other code shows the server's msg text
                // and leaves the local account untouched.
                if("0000".equals(jsonObject.getString("recode"))){
                    WFAccount newAccount = JSONObject.parseObject(jsonObject.getString("result"), WFAccount.class);
                    // The local id and the given password are copied onto the parsed account
                    // before update(), which finds the row by WFAccount's @PrimaryKey field and
                    // leaves the columns of null fields unchanged.
                    newAccount.setId(account.getId());
                    newAccount.setPassword(pwd);
                    DataBaseHelper.getInstance().update(newAccount);
                    showAccount();
                    showToast("修改成功");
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
    protected int setLayoutId() {
        return R.layout.activity_account_safe;
    }
}
