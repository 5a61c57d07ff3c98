/*
 * Covers the home tab of MainActivity. start builds the activity and waits for its three
 * asynchronous parts, the menu grid, the category tabs and the top banner, before each test reads
 * them. The tests count ads and menu cells from the default catalogue, then click goods, banner
 * pages, search views and menu cells and check the intent that would start. serve with small
 * catalogues tests the even-count rule for the picture grid and the hiding of categories, and ad
 * builds the JSON of one ad for those catalogues.
 */
package com.fenrenix.wanfuMall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.MainActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ClothCategoryActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.QuicklyOrderActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.SeckillActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ThreeCategoryActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CustomMadeActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.WfPayActivity;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = activity.findViewById(R.id.gv_menu);
        MagicIndicator tabs = activity.findViewById(R.id.magicIndicator);
        // All three parts must be ready; waiting on only one would let the checks read a
        // half-filled page.
        waitFor(() -> menu.getChildCount() > 0 && !texts(tabs).isEmpty()
                && ((Banner) activity.findViewById(R.id.top_banner)).getAdapter() != null);
        return activity;
    }

    @Test
    public void opensOnHomeWithAdsMenuAndCategories() {
        MainActivity activity = start();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        // Catalogue: area 1 has two shown ads and one hidden, area 2 one, area 3 two shown.
        assertEquals(2, ((Banner) activity.findViewById(R.id.top_banner)).getRealCount());
        assertEquals(1, ((Banner) activity.findViewById(R.id.bottom_banner)).getRealCount());
        // The picture grid shows the two area-3 ads, an even count, so it gets an adapter; the
        // menu has eight cells.
        assertEquals(2, ((GridView) activity.findViewById(R.id.gv_pic)).getAdapter().getCount());
        assertEquals(8, ((GridView) activity.findViewById(R.id.gv_menu)).getAdapter().getCount());
        String[] titles = texts(activity.findViewById(R.id.magicIndicator)).split("\n");
        // The first tab is the fixed 全部 tab, ahead of the categories.
        assertEquals("全部", titles[0]);
        // "涤纶仿真丝面料" has 7 characters and is cut to 5.
        assertTrue(texts(activity.findViewById(R.id.magicIndicator)).contains("涤纶仿真丝\n"));
        // Every tab title, 全部 included, is at most five characters long after cutting.
        for (String title : titles) {
            assertTrue(title, title.length() <= 5);
        }
    }

    @Test
    public void goodsPicturesAndSearchOpenTheirScreens() {
        MainActivity activity = start();
        GridView pics = activity.findViewById(R.id.gv_pic);
        // Picture cell 1 opens the fabric detail of goods 3.
        pics.performItemClick(pics.getChildAt(1), 1, 1);
        Intent intent = nextStarted(activity);
        assertEquals(FzhiGoodDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("seqid", 0));

        // The goods list of the tab page can appear later than the rest of the page, so the wait
        // first checks that its view exists.
        waitFor(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.rl_bg).performClick();
        intent = nextStarted(activity);
        assertEquals(FzhiGoodDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getIntExtra("seqid", 0) > 0);

        // Banner pages are drawn by the ViewPager2's inner RecyclerView, its first child; clicking
        // the first page opens a detail.
        RecyclerView banner = (RecyclerView) ((Banner) activity.findViewById(R.id.top_banner)).getViewPager2().getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals(FzhiGoodDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The search button, the search box and the search icon each open the keyword search with
        // stype 2.
        for (int id : new int[]{R.id.btn_search, R.id.edt_search, R.id.iv_search}) {
            activity.findViewById(id).performClick();
            // Lets the click's pending main-thread work run before the started intent is read.
            waitFor(() -> true);
            intent = nextStarted(activity);
            assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(2, intent.getIntExtra("stype", 0));
        }
    }

    /** Menu order in the catalogue: 2_1, 2_2, 3_11, clothing, seckill, me, custom, quick. */
    @Test
    public void menuRoutesByJumperAndMarkAndAsksLoggedOutUsersToLogIn() {
        MainActivity activity = start();
        GridView menu = activity.findViewById(R.id.gv_menu);
        Class<?>[] loggedOut = {ThreeCategoryActivity.class, ThreeCategoryActivity.class, GoodsSearchActivity.class,
                ClothCategoryActivity.class, SeckillActivity.class, LoginActivity.class, LoginActivity.class, LoginActivity.class};
        // While logged out, the first five cells open their screens directly and the last three
        // open login.
        for (int i = 0; i < loggedOut.length; i++) {
            menu.performItemClick(menu.getChildAt(i), i, i);
            Intent intent = nextStarted(activity);
            assertEquals("menu " + i, loggedOut[i].getName(), intent.getComponent().getClassName());
            // Cell 1 opens second level 2, passing its id and its name as the title.
            if (i == 1) {
                assertEquals(2, intent.getIntExtra("twoId", 0));
                assertEquals("化纤面料", intent.getStringExtra("titleStr"));
            }
            // Cell 2 jumps straight to the goods of third level 11.
            if (i == 2) {
                assertEquals(11, intent.getIntExtra("thirdId", 0));
            }
        }
        // After newAccount, the same cells 5 to 7 open their own screens instead of login.
        newAccount();
        Class<?>[] loggedIn = {WfPayActivity.class, CustomMadeActivity.class, QuicklyOrderActivity.class};
        for (int i = 0; i < loggedIn.length; i++) {
            menu.performItemClick(menu.getChildAt(i + 5), i + 5, i + 5);
            assertEquals(loggedIn[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    /** The picture grid is filled only when the count of shown area-3 ads is even. */
    @Test
    public void oddPictureCountLeavesTheGridEmpty() throws Exception {
        // Three area-3 ads, an odd count, plus one area-1 ad: the top banner gets its one ad, and
        // the picture grid is left with no adapter.
        serve("{\"ads\":[" + ad(1, 3) + "," + ad(2, 3) + "," + ad(3, 3) + "," + ad(4, 1) + "]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner top = activity.findViewById(R.id.top_banner);
        waitFor(() -> top.getAdapter() != null);
        assertEquals(1, top.getRealCount());
        assertNull(((GridView) activity.findViewById(R.id.gv_pic)).getAdapter());
    }

    /** A hidden category gets neither a tab nor a page, so each tab opens its own category's goods. */
    @Test
    public void hiddenCategoryGetsNeitherTabNorPage() throws Exception {
        // One second level with three third levels, where 乙 is hidden by show_app 0; there is one
        // goods under 乙 and one under 丙.
        serve("{fzhi:[{three:[{seqid:11,class_name:'甲',show_app:1},{seqid:12,class_name:'乙',show_app:0},"
                + "{seqid:13,class_name:'丙',show_app:1}]}],pros:[{seqid:1,third_id:12,pro_name:'乙布'},{seqid:2,third_id:13,pro_name:'丙布'}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabs = activity.findViewById(R.id.magicIndicator);
        waitFor(() -> find(tabs, "丙") != null);
        assertNull(find(tabs, "乙"));
        find(tabs, "丙").performClick();
        ViewPager pager = activity.findViewById(R.id.viewPagerGood);
        // With 乙 dropped, the tabs are 全部, 甲 and 丙, so 丙 is page 2, and that page's goods must be
        // 丙's alone.
        assertEquals(2, pager.getCurrentItem());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        // Only 丙布 is listed, and its price and monthly sales show 0 because the goods has neither
        // field.
        assertEquals("丙布\n¥0.0\n月销0\n", texts(page.getView()));
    }

    /**
     * The ad is marked is_state 1 in the given area; seqid also serves as its product id and sort
     * order, so ads sort by seqid.
     */
    private static String ad(int seqid, int area) {
        return "{\"seqid\":" + seqid + ",\"shuff_pid\":" + seqid + ",\"is_state\":1,\"is_area\":" + area
                + ",\"sort_state\":" + seqid + ",\"shuff_img\":\"\"}";
    }
}
