/*
 * Builds a two-page cart screen: one ShoppingCartFragment per title, each given its stype by page
 * index, hosted in a ViewPager whose tabs come from a MagicIndicator CommonNavigator.
 * ViewPagerHelper.bind keeps the navigator and the pager in step, and tapping a title moves the
 * pager. All setup happens in initData; setListener only makes the toolbar's back arrow finish the
 * activity.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter.TitlePagerAdapter;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.fragment.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 购物车：面料、布衣两个标签页
 */
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab order and count drive both the navigator titles and the pager titles; initData creates
     * exactly two fragments, so this list must keep two entries.
     */
    private List<String> mTitleDataList = Arrays.asList("面料", "布衣");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // 页序即 stype：0 面料，1 布衣
        for (int i = 0; i < 2; i++) {
            ShoppingCartFragment fragment = new ShoppingCartFragment();
            // setStype must run before the fragment is shown, since its onResume loads carts by
            // stype.
            fragment.setStype(i);
            fragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, so each
        // fragment's onResume, and with it its cart load, runs when its tab becomes current.
        TitlePagerAdapter titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Titles and fragments are set before setAdapter, since getCount and getPageTitle read
        // them as soon as the pager asks.
        titlePagerAdapter.setTitles(mTitleDataList);
        titlePagerAdapter.setFragments(fragments);
        viewPager.setAdapter(titlePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles over the full navigator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#272A2B"));
                // The selected title is white over the filled WrapPagerIndicator drawn behind it.
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#D32C1B"));
                indicator.setRoundRadius(10);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight and
        // title colours follow a swipe.
        ViewPagerHelper.bind(magic_indicator, viewPager);
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
