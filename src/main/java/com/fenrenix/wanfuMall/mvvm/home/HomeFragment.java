/*
 * Builds the shop's home screen from three separate requests: adverts, menu entries and goods
 * categories. The advert reply fills two image carousels and an image grid, the menu reply fills a
 * grid of shortcut buttons, and the category reply builds a paged list of goods with one tab per
 * category. Once the inherited toolbar is laid out, the goods pager is sized to the screen. A
 * scroll listener then shows a pinned copy of the tab strip whenever the in-page strip scrolls
 * above the toolbar height. Both strips drive the same ViewPager, so they stay in step, and the
 * views must be bound before any reply arrives because every callback writes to them.
 */
package com.fenrenix.wanfuMall.mvvm.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.common.view.JudgeNestedScrollView;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.base.ComFragmentAdapter;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ClothCategoryActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.QuicklyOrderActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.SeckillActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ThreeCategoryActivity;
import com.fenrenix.wanfuMall.mvvm.home.adapter.HomeMenuAdapter;
import com.fenrenix.wanfuMall.mvvm.home.adapter.HomePicAdapter;
import com.fenrenix.wanfuMall.mvvm.home.fragment.HomeGoodsDataFragment;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeAdv;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeCategory;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeMenu;
import com.fenrenix.wanfuMall.mvvm.home.service.AdvApi;
import com.fenrenix.wanfuMall.mvvm.home.service.HomeCategoryApi;
import com.fenrenix.wanfuMall.mvvm.home.service.HomeMenuApi;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CustomMadeActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.WfPayActivity;
import com.fenrenix.wanfuMall.tools.DensityUtils;
import com.fenrenix.wanfuMall.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.top_banner)
    Banner top_banner;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollViewHome)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.bottom_banner)
    Banner bottom_banner;
    @BindView(R.id.gv_menu)
    GridView gv_menu;
    @BindView(R.id.gv_pic)
    GridView gv_pic;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPagerGood)
    ViewPager viewPagerGood;
    @BindView(R.id.fl_activity)
    FrameLayout fl_activity;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    /**
     * Created on the first successful advert and menu replies. The menu adapter is then reused,
     * while the picture adapter is rebuilt on each advert reply with an even count.
     */
    private HomePicAdapter homePicAdapter;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * The three advert lists are rebuilt on every advert reply. Each one holds only active adverts
     * for a single screen area: top carousel, lower carousel (the "center" area) or picture grid.
     */
    private List<HomeAdv> homeAdvsBottom;
    private List<HomeAdv> homeAdvsTop;
    private List<HomeAdv> homeAdvsCenter;
    /**
     * Toolbar height in pixels, set after layout by dealWithViewPager. Until then it is 0, so the
     * scroll listener keeps the pinned tab strip hidden unless the indicator sits above the screen
     * top.
     */
    int toolBarPositionY = 0;
    private AdvApi advApi;
    private HomeMenuApi homeMenuApi;
    private List<HomeMenu> homeMenus;
    private HomeCategoryApi homeCategoryApi;
    private List<HomeCategory> homeCategories;
    /**
     * Tab titles, index-aligned with the entries that loadCategory appends to fragments, so tab i
     * shows page i.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragments = new ArrayList<>();
    private ComFragmentAdapter comFragmentAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        ldl.setBindView(fl_activity);
        // The banners keep a 2:1 ratio: on a 1080 px wide screen both get a height of 540 px.
        int bannerHeight = ScreenUtils.getScreenWidth(getActivity().getApplicationContext()) / 2;
        ScreenUtils.setWidgetHeight(bottom_banner, bannerHeight);
        ScreenUtils.setWidgetHeight(top_banner, bannerHeight);
        // Posting defers the sizing until after layout; before that, the toolbar and indicator
        // heights read 0 and the pager height would come out too large.
        toolbar.post(() -> dealWithViewPager());
    }

    @Override
    public void initData(View view) {
        // The three requests run independently and their replies may arrive in any order. Only the
        // advert request drives the loading/error/success states of ldl.
        loadAdv();
        loadMenu();
        loadCategory();
    }

    @Override
    public void setListener(View view) {
        // Fires on every scroll step and checks where the in-page tab strip sits relative to the
        // toolbar.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] position = new int[2];
            magicIndicator.getLocationOnScreen(position);
            int positionY = position[1];
            // Screen y is compared against the toolbar height. With a 150 px toolbar, an indicator
            // at y 120 shows the pinned strip, and one at y 200 hides it again.
            if (positionY < toolBarPositionY) {
                magicIndicatorTitle.setVisibility(View.VISIBLE);
                // The custom scroll view's flag is set false while the pinned strip is shown and
                // true otherwise. The two branches must flip the flag and the visibility together.
                scrollView.setNeedScroll(false);
            } else {
                magicIndicatorTitle.setVisibility(View.GONE);
                scrollView.setNeedScroll(true);
            }
        });
    }

    /**
     * 轮播图
     */
    private void loadAdv() {
        // Lazily created once and reused, so onDestroy only has to stop an api that was actually
        // created.
        if (advApi == null) {
            advApi = new AdvApi();
        }
        advApi.start(new SimpleResultCallback() {
            @Override
            public void onBeforeRequest(Request request) {
                super.onBeforeRequest(request);
                // The loading view covers fl_activity until a reply, failure or error arrives.
                ldl.showLoading();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                ldl.showError();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                ldl.showError();
            }

            @Override
            public void onResponse(String response) {
                // Success is shown for any reply body, even a non-"0000" recode or unparsable
                // JSON, in which case the banners and grid keep whatever they showed before.
                ldl.showSuccess();
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    String recode = object.getString("recode");
                    // Only recode "0000" is treated as data, and the adverts are read from the
                    // "result" field as a JSON array.
                    if ("0000".equals(recode)) {
                        String result = object.getString("result");
                        List<HomeAdv> homeAdvList = JSONArray.parseArray(result, HomeAdv.class);
                        homeAdvsTop = new ArrayList<>();
                        homeAdvsBottom = new ArrayList<>();
                        homeAdvsCenter = new ArrayList<>();
                        for (HomeAdv homeAdv : homeAdvList) {
                            // Only adverts whose is_state is 1 are shown. For example, from three
                            // adverts with states 1, 0 and 1, only the first and third are kept.
                            if (homeAdv.getIs_state() != 1) {
                                continue;
                            }
                            // The area code picks the destination: 1 goes to the top carousel, 2
                            // to the lower carousel, 3 to the picture grid, and any other code is
                            // dropped.
                            switch (homeAdv.getIs_area()) {
                                case 1:
                                    homeAdvsTop.add(homeAdv);
                                    break;
                                case 2:
                                    homeAdvsCenter.add(homeAdv);
                                    break;
                                case 3:
                                    homeAdvsBottom.add(homeAdv);
                                    break;
                                default:
                                    break;
                            }
                        }
                        //头部
                        top_banner.setAdapter(new BannerAdapter<HomeAdv, RecyclerViewHolder>(homeAdvsTop) {
                            @Override
                            public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                                return RecyclerViewHolder.getHolder(mActivity, parent, R.layout.item_banner_image);
                            }

                            @Override
                            public void onBindView(RecyclerViewHolder holder, HomeAdv data, int position, int size) {
                                ImageView imageView = holder.findViewById(R.id.iv_banner);
                                Glide.with(mActivity).load(data.getShuff_img()).into(imageView);
                            }
                        }, true).setIndicator(new CircleIndicator(mActivity))
                                .setLoopTime(5000);
                        // A tap on an advert opens the goods detail page with the advert's
                        // shuff_pid passed as "seqid".
                        top_banner.setOnBannerListener((OnBannerListener<HomeAdv>) (data, position) -> {
                            Intent intent = new Intent(mActivity, FzhiGoodDetailActivity.class);
                            intent.putExtra("seqid", data.getShuff_pid());
                            startActivity(intent);
                        });
                        //中部
                        bottom_banner.setAdapter(new BannerAdapter<HomeAdv, RecyclerViewHolder>(homeAdvsCenter) {
                            @Override
                            public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                                return RecyclerViewHolder.getHolder(mActivity, parent, R.layout.item_banner_image);
                            }

                            @Override
                            public void onBindView(RecyclerViewHolder holder, HomeAdv data, int position, int size) {
                                ImageView imageView = holder.findViewById(R.id.iv_banner);
                                Glide.with(mActivity).load(data.getShuff_img()).into(imageView);
                            }
                        }, true).setIndicator(new CircleIndicator(mActivity))
                                .setLoopTime(5000);
                        bottom_banner.setOnBannerListener((OnBannerListener<HomeAdv>) (data, position) -> {
                            Intent intent = new Intent(mActivity, FzhiGoodDetailActivity.class);
                            intent.putExtra("seqid", data.getShuff_pid());
                            startActivity(intent);
                        });
                        // The grid background is set whether or not the grid gets an adapter
                        // below.
                        gv_pic.setBackgroundColor(Color.parseColor("#E64535"));
                        // The grid is filled only when the count is even: 4 adverts are shown,
                        // while with 3 no adapter is set and any earlier adapter stays in place.
                        if (homeAdvsBottom.size() % 2 == 0) {
                            homePicAdapter = new HomePicAdapter(mActivity, homeAdvsBottom);
                            gv_pic.setAdapter(homePicAdapter);
                            gv_pic.setOnItemClickListener((parent, view, position, id) -> {
                                // The tapped position indexes the current homeAdvsBottom field,
                                // which the adapter was built from in this same reply.
                                HomeAdv homeAdv = homeAdvsBottom.get(position);
                                Intent intent = new Intent(mActivity, FzhiGoodDetailActivity.class);
                                intent.putExtra("seqid", homeAdv.getShuff_pid());
                                startActivity(intent);
                            });
                        }
                    }
                } catch (Exception e) {
                    //错了
                }
            }
        });
    }

    private void loadMenu() {
        // Lazily created and reused across calls, and stopped in onDestroy.
        if (homeMenuApi == null) {
            homeMenuApi = new HomeMenuApi();
        }
        homeMenuApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    String recode = object.getString("recode");
                    if ("0000".equals(recode)) {
                        String result = object.getString("result");
                        // The first reply keeps the parsed list itself. Later replies empty and
                        // refill that same list so the existing adapter, which holds it, picks up
                        // the change through notifyDataSetChanged.
                        if (homeMenus == null) {
                            homeMenus = JSONArray.parseArray(result, HomeMenu.class);
                        } else {
                            homeMenus.removeAll(homeMenus);
                            homeMenus.addAll(JSONArray.parseArray(result, HomeMenu.class));
                        }
                        if (homeMenuAdapter == null) {
                            homeMenuAdapter = new HomeMenuAdapter(mActivity, homeMenus);
                            gv_menu.setAdapter(homeMenuAdapter);
                        } else {
                            homeMenuAdapter.notifyDataSetChanged();
                        }
                        gv_menu.setBackgroundColor(Color.parseColor("#E64535"));
                        // The listener is reattached on every reply and reads homeMenus at tap
                        // time, so it always sees the latest entries.
                        gv_menu.setOnItemClickListener((parent, view, position, id) -> {
                            HomeMenu homeMenu = homeMenus.get(position);
                            // The account is fetched from the local database on each tap, so a
                            // login done after the menu loaded is seen. A null result sends gated
                            // entries to the login screen.
                            WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
                            String m_mark = homeMenu.getM_mark();
                            // jumper 1 opens a category page described by m_mark, and jumper 2
                            // opens a named feature page. Any other jumper value does nothing.
                            switch (homeMenu.getJumper()) {
                                case 1:

                                    // m_mark is read as "<level>_<id>". For example, "2_15" opens
                                    // ThreeCategoryActivity with twoId 15, and "3_42" opens
                                    // GoodsSearchActivity with thirdId 42. Other levels, or a mark
                                    // with no underscore, do nothing, and the id part must parse
                                    // as an integer.
                                    if (m_mark != null){
                                        if (m_mark.contains("_")){
                                            String[] marks = m_mark.split("_");
                                            String catId = marks[1];
                                            if (marks[0].equals("2")){
                                                Intent intent = new Intent(mActivity, ThreeCategoryActivity.class);
                                                intent.putExtra("titleStr",homeMenu.getTitle());
                                                intent.putExtra("twoId",Integer.valueOf(catId));
                                                startActivity(intent);
                                            }
                                            if (marks[0].equals("3")){
                                                Intent intent = new Intent(mActivity, GoodsSearchActivity.class);
                                                intent.putExtra("thirdId",Integer.valueOf(catId));
                                                startActivity(intent);
                                            }

                                        }
                                    }
                                    break;
                                case 2:
                                    // Without an account, only "clothing" and "seckill" open
                                    // directly; any other mark, such as "quick", goes to login.
                                    // For jumper 2, m_mark must not be null, since equals is
                                    // called on it. A logged-in tap on an unlisted mark does
                                    // nothing.
                                    if (account != null || m_mark.equals("clothing")||m_mark.equals("seckill")) {
                                        if (m_mark.equals("me")) {
                                            startActivity(new Intent(mActivity, WfPayActivity.class));
                                        }
                                        if (m_mark.equals("custom")){
                                            startActivity(new Intent(mActivity, CustomMadeActivity.class));
                                        }
                                        if (m_mark.equals("quick")){
                                            startActivity(new Intent(mActivity, QuicklyOrderActivity.class));
                                        }
                                        if (m_mark.equals("seckill")){
                                            startActivity(new Intent(mActivity, SeckillActivity.class));
                                        }
                                        if (m_mark.equals("clothing")){
                                            startActivity(new Intent(mActivity, ClothCategoryActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(mActivity, LoginActivity.class));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                } catch (Exception e) {
                    //错了
                }
            }
        });
    }

    private void loadCategory() {
        // Lazily created and reused, like the other two apis.
        if (homeCategoryApi == null) {
            homeCategoryApi = new HomeCategoryApi();
        }
        homeCategoryApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    String recode = object.getString("recode");
                    if ("0000".equals(recode)) {
                        String result = object.getString("result");
                        // Each reply replaces the category list. Entries are later appended to
                        // fragments and the titles are rebuilt.
                        homeCategories = JSONArray.parseArray(result, HomeCategory.class);
                        //默认首页 多一个全部
                        HomeCategory category = new HomeCategory();
                        category.setClass_name("全部");
                        category.setShow_app(1);
                        homeCategories.add(0, category);
                        mTitleDataList = new ArrayList<>();
                        // A title and a page fragment are made only for categories with show_app
                        // 1, so the tab at each index opens that category's page.
                        for (HomeCategory homeCategory : homeCategories) {
                            if (homeCategory.getShow_app() == 1) {
                                String className = homeCategory.getClass_name();
                                // Titles longer than 5 characters are cut to their first 5, so a
                                // 7-character name keeps characters 0 to 4. class_name must not be
                                // null for shown categories.
                                if (className.length() > 5) {
                                    className = className.substring(0, 5);
                                }
                                mTitleDataList.add(className);
                                HomeGoodsDataFragment homeGoodsDataFragment = new HomeGoodsDataFragment();
                                // Each page receives its category's seqid and lv, which is how it
                                // knows which goods to show.
                                homeGoodsDataFragment.setCurrentClazzId(homeCategory.getSeqid());
                                homeGoodsDataFragment.setCurrentLv(homeCategory.getLv());
                                fragments.add(homeGoodsDataFragment);
                            }
                        }
                        // The child fragment manager is used because the pages live inside this
                        // fragment, not directly in the activity.
                        comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragments);
                        viewPagerGood.setAdapter(comFragmentAdapter);
                        // Up to 4 pages on each side of the current one are kept alive while
                        // swiping.
                        viewPagerGood.setOffscreenPageLimit(4);
                        // Both strips are built only after mTitleDataList is filled, because their
                        // adapters read it for the count and the titles.
                        initMagicIndicator();
                        initMagicIndicatorTitle();
                    }
                } catch (Exception e) {
                    //错了
                }
            }
        });
    }

    /**
     * All three search widgets do the same thing: open the search screen with stype 2 and thirdId
     * 0.
     */
    @OnClick({R.id.btn_search, R.id.edt_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
            case R.id.edt_search:
            case R.id.iv_search:
                Intent intent = new Intent(mActivity, GoodsSearchActivity.class);
                intent.putExtra("stype",2);
                intent.putExtra("thirdId",0);
                startActivity(intent);
                break;
        }
    }

    private void dealWithViewPager() {
        // The toolbar height is also stored as the threshold that the scroll listener compares
        // against.
        toolBarPositionY = toolbar.getHeight();
        // 55 dp converted to pixels plus 1 px. At density 3 this is 165 + 1 = 166 px.
        int toolHeight = DensityUtils.dp2px(mActivity, 45f + 10) + 1;
        // Subtracts the toolbar, the tab strip and toolHeight from the screen height, plus 1 px.
        // For example, 2340 - 150 - 120 + 1 - 166 = 1905 px.
        int viewPagerHeight = ScreenUtils.getScreenHeight(getActivity().getApplicationContext()) - toolBarPositionY - magicIndicator.getHeight() + 1 - toolHeight;
        ViewGroup.LayoutParams params = viewPagerGood.getLayoutParams();
        params.height = viewPagerHeight;
        viewPagerGood.setLayoutParams(params);
    }

    /**
     * Builds the in-page tab strip; its titles come from mTitleDataList and each tap selects the
     * matching pager page.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is 0 while no categories have loaded, so the navigator can be set
                // before data arrives without indexing a null list.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#272A2B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D32C1B"));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                // The index captured here equals the page index, because titles and fragments were
                // appended in the same loop.
                colorTransitionPagerTitleView.setOnClickListener((view) -> viewPagerGood.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline is 2 dp high and 20 dp wide, with 3 dp rounded ends, in the same
                // colour as the selected title text.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D32C1B"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to this strip, so a swipe moves
        // its highlight.
        ViewPagerHelper.bind(magicIndicator, viewPagerGood);
    }

    /**
     * Builds the pinned strip with the same style as the in-page one. Both are bound to
     * viewPagerGood, so whichever is visible shows the current page, and a style change must be
     * made in both.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#272A2B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D32C1B"));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener((view) -> viewPagerGood.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D32C1B"));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        // A second binding on the same pager, so a swipe moves both strips' highlights together.
        ViewPagerHelper.bind(magicIndicatorTitle, viewPagerGood);
    }

    /**
     * Each api that was created is stopped once the fragment is destroyed. The null checks cover
     * requests that were never started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (advApi != null) {
            advApi.stop();
        }
        if (homeCategoryApi != null) {
            homeCategoryApi.stop();
        }
        if (homeMenuApi != null) {
            homeMenuApi.stop();
        }
    }
}
