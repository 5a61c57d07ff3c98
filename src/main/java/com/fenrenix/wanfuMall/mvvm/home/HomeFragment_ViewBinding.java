/*
 * Wires a HomeFragment to its layout. The constructor finds each required view in source and
 * stores it in the fragment's fields, then connects three search views to the fragment's
 * onViewClicked through debouncing listeners. unbind undoes this once: it clears the fragment's
 * fields, removes the three listeners and drops its own references, so the fragment must not use
 * these views afterwards. The three view fields exist only so that unbind can reach the views
 * whose listeners were set.
 */
package com.fenrenix.wanfuMall.mvvm.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.view.JudgeNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view7f0800d1;
    private View view7f0800ea;
    private View view7f0800e9;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // If the id is not found in source, the lookup fails with an exception, and the string
        // names the field in that message.
        target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", Banner.class);
        target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewHome, "field 'scrollView'", JudgeNestedScrollView.class);
        target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", Banner.class);
        target.gv_menu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gv_menu'", GridView.class);
        target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPagerGood = Utils.findRequiredViewAsType(source, R.id.viewPagerGood, "field 'viewPagerGood'", ViewPager.class);
        target.fl_activity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'fl_activity'", FrameLayout.class);
        target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
        // The fragment has no field for the search button; only its click is bound, and the view
        // is kept in view7f0800d1 for unbind.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view7f0800d1 = view;
        // Clicks that arrive before the debounce resets are ignored, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so one method can serve all three search views.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_search, "method 'onViewClicked'");
        view7f0800ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of clearing the fields of a fragment that is no longer
        // tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_banner = null;
        target.magicIndicatorTitle = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.bottom_banner = null;
        target.gv_menu = null;
        target.gv_pic = null;
        target.magicIndicator = null;
        target.viewPagerGood = null;
        target.fl_activity = null;
        target.ldl = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment through each anonymous listener, which captures target.
        view7f0800d1.setOnClickListener(null);
        view7f0800d1 = null;
        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
    }
}
