/*
 * Shows cloth orders as four swipeable pages under a tab strip, where page i is a
 * ClothOrdersItemFragment given order type i. initView fits the toolbar under the status bar.
 * initData builds the fragments, hands them with mTitleDataList to a TitlePagerAdapter on the
 * ViewPager, then builds a CommonNavigator tab bar and binds it to the pager so the tab highlight
 * follows both swipes and taps. setListener makes the toolbar's navigation icon close the screen.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseAppCompatActivity;
import com.fenrenix.wanfuMall.mvvm.mine.fragment.ClothOrdersItemFragment;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter.TitlePagerAdapter;
import com.fenrenix.wanfuMall.tools.LogUtil;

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

public class ClothOrdersActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Tab labels in page order: label i names the fragment created with order type i, so this
     * list's size must match the fragment count built in initData.
     */
    private List<String>mTitleDataList= Arrays.asList("全部","待付款","待收货","已完成");
    /**
     * Filled once in initData; a fragment's position here is both its pager page and its tab
     * index.
     */
    private List<Fragment>fragments=new ArrayList<>();
    private TitlePagerAdapter titlePagerAdapter;

    @Override
    public void initView() {
        LogUtil.i("ClothOrdersActivity");
        ImmersionBar.with(context).titleBar(toolbar).init();
    }

    @Override
    public void initData() {
        // The bound of 4 must equal mTitleDataList.size(), because the tab strip takes its count
        // from the titles while the pages come from this loop.
        for (int i = 0; i < 4; i++) {
            ClothOrdersItemFragment fragment = new ClothOrdersItemFragment();
            fragment.setOrdertype(i);
            fragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the resumed
        // state; the other kept pages stop at started.
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titlePagerAdapter.setTitles(mTitleDataList);
        titlePagerAdapter.setFragments(fragments);
        viewPager.setAdapter(titlePagerAdapter);
        viewPager.setCurrentItem(0);
        // With four pages, a limit of 4 covers every other page from any position, so each
        // fragment stays attached once created and switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator =new CommonNavigator(context);
        // Adjust mode spreads the four titles evenly across the indicator's width instead of
        // making the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleDataList==null? 0:mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#272A2B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The fill is drawn behind the selected title, which is why the selected text
                // colour is white while unselected text uses the dark normal colour.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#D32C1B"));
                indicator.setRoundRadius(10);
                return indicator;

            }

        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the fill and title
        // colours move with swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager);
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(view ->finish());
    }

    @Override
    public int setLayoutId() {
        // The layout must hold views with the ids viewPager, toolbar and magic_indicator, since
        // all three fields are bound by those ids.
        return R.layout.activity_cloth_orders;
    }
}
