/*
 * Shows the app name from resources and the installed package's version name under a toolbar whose
 * back button closes the screen.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;

/**
 * 关于我们：应用名与版本号
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tv_name.setText(R.string.app_name);
        try {
            // The app's own package is read with flags 0. If the package cannot be found, the
            // version line is left blank instead of failing.
            tv_version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_version.setText("");
        }
    }

    @Override
    protected void setListener() {
        // Closes with finish directly, unlike ClothCategoryActivity, which goes through
        // AppManager.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
