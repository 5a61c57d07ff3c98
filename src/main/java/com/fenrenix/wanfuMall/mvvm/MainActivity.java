/*
 * Hosts three fragments in fl_content and switches between them from the rg_tab RadioGroup. The
 * fragments are created once in initView and the first is shown in initData. Each later tab change
 * hides the current fragment and shows or adds the chosen one, so every fragment keeps its state.
 */
package com.fenrenix.wanfuMall.mvvm;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.category.fragment.CategoryFragment;
import com.fenrenix.wanfuMall.mvvm.home.HomeFragment;
import com.fenrenix.wanfuMall.mvvm.mine.MineFragment;

/**
 * 主页：底部 首页 / 分类 / 我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;

    private Fragment[] fragments;
    private Fragment current;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragments = new Fragment[]{new HomeFragment(), new CategoryFragment(), new MineFragment()};
    }

    @Override
    protected void initData() {
        showFragment(0);
    }

    @Override
    protected void setListener() {
        // The checked button's position among rg_tab's children is used as the index, so the order
        // of the buttons in the layout must match the fragments array.
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> showFragment(group.indexOfChild(group.findViewById(checkedId))));
    }

    /**
     * 显示第 index 个 Fragment，其余隐藏
     */
    private void showFragment(int index) {
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added only on its first display; after that it is only shown, so it is not
        // recreated.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        // Remembered so the next switch knows which fragment to hide.
        current = fragment;
    }
}
