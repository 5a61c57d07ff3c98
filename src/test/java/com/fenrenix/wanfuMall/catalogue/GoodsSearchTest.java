/*
 * Exercises GoodsSearchActivity in its two modes, chosen by the intent extras that search builds.
 * stype 2 with thirdId 0 gives a keyword search over all goods, while stype 0 with a thirdId lists
 * one third-level category without a search box. The tests cover sort buttons, paging in steps of
 * ten, row recycling, empty and error states, and which detail screen a row opens; the last one
 * goes on from a fabric detail into its store page. Lists update asynchronously, so results are
 * polled with waitFor or waitForTitles rather than read once.
 */
package com.fenrenix.wanfuMall.catalogue;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.ClothGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiStoreActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GoodsSearchTest extends CatalogueTest {

    private static GoodsSearchActivity search(int stype, int thirdId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class)
                .putExtra("stype", stype).putExtra("thirdId", thirdId);
        return Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
    }

    /**
     * Polls until the drawn titles equal the given list exactly, order included, so it also waits
     * out a re-sort.
     */
    private static void waitForTitles(ListView list, List<String> titles) {
        waitFor(() -> titles(list).equals(titles));
    }

    @Test
    public void keywordSearchShowsOnlyMatchingNamesSortsAndOpensTheDetail() {
        GoodsSearchActivity a = search(2, 0);
        ListView list = a.findViewById(R.id.listView);
        // Waits for the first unfiltered load before typing, so that load cannot overwrite the
        // keyword result.
        waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.edt_search)).setText("纯棉");
        a.findViewById(R.id.btn_search).performClick();
        waitForTitles(list, asList("精梳纯棉平纹布 40支", "纯棉白衬衫", "男士纯棉圆领T恤"));

        // The first price click sorts ascending and marks the label 价格↑, the second click reverses
        // the order, and sales then gives its own order.
        a.findViewById(R.id.tv_price).performClick();
        waitForTitles(list, asList("精梳纯棉平纹布 40支", "男士纯棉圆领T恤", "纯棉白衬衫"));
        assertEquals("价格↑", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        a.findViewById(R.id.tv_price).performClick();
        waitForTitles(list, asList("纯棉白衬衫", "男士纯棉圆领T恤", "精梳纯棉平纹布 40支"));
        a.findViewById(R.id.tv_sales).performClick();
        waitForTitles(list, asList("精梳纯棉平纹布 40支", "男士纯棉圆领T恤", "纯棉白衬衫"));

        // The result mixes kinds: row 0 is a fabric and opens the fabric detail, while row 2
        // (纯棉白衬衫 in sales order) is a garment and opens the clothing detail with its seqid 7.
        list.performItemClick(null, 0, 0);
        assertEquals(FzhiGoodDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        Intent next = nextStarted(a);
        assertEquals(ClothGoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("seqid", 0));
    }

    @Test
    public void thirdLevelCategoryShowsOnlyItsGoodsWithoutKeywordBox() {
        GoodsSearchActivity a = search(0, 11);
        ListView list = a.findViewById(R.id.listView);
        waitForTitles(list, asList("精梳纯棉平纹布 40支"));
        assertEquals(View.GONE, a.findViewById(R.id.edt_search).getVisibility());
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        // settle lets the refresh layout finish its first load, so autoLoadMore is judged on the
        // loaded page; false means no further page will be requested.
        settle();
        assertFalse(layout.autoLoadMore());
        // A refresh of the one-item category still leaves one row and does not reopen loading
        // more.
        pull(layout, false);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(layout.autoLoadMore());
    }

    @Test
    public void searchPagesTenAtATimeUntilNoMore() throws Exception {
        serveGoods(20);
        GoodsSearchActivity a = search(2, 0);
        ListView list = a.findViewById(R.id.listView);
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        // Twenty goods arrive ten per page: the first load stops at ten, one load-more reaches
        // 秒杀20 at index 19, and a further load-more adds nothing.
        waitFor(() -> list.getAdapter().getCount() == 10);
        pull(layout, true);
        assertEquals("秒杀20", titles(list).get(19));
        pull(layout, true);
        assertEquals(20, list.getAdapter().getCount());
        assertFalse(layout.autoLoadMore());
    }

    /** A row recycled for goods without pictures drops the picture of the goods it showed before. */
    @Test
    public void recycledRowOfGoodsWithoutPicturesDropsTheOldPicture() throws Exception {
        File png = File.createTempFile("pic", ".png");
        png.deleteOnExit();
        // The decoded bytes are written to a temporary .png file, whose path becomes the first
        // goods' pro_imgs; the second goods has no picture.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        serve("{pros:[{seqid:1,pro_name:'有图',pro_imgs:'" + png.getPath() + "'},{seqid:2,pro_name:'无图'}]}");
        ListView list = search(2, 0).findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 2);
        ImageView pic = list.getChildAt(0).findViewById(R.id.iv_pic);
        waitFor(() -> pic.getDrawable() != null);
        // Hands row 0's view back as convertView for position 1, as ListView does when recycling.
        // waitFor(() -> true) then lets pending image work run before the picture is checked.
        list.getAdapter().getView(1, list.getChildAt(0), list);
        waitFor(() -> true);
        assertNull(pic.getDrawable());
    }

    @Test
    public void noMatchShowsEmptyAndAFailedLoadShowsError() {
        GoodsSearchActivity a = search(2, 0);
        LoadDataLayout ldl = a.findViewById(R.id.ldl);
        waitFor(() -> ldl.getStatus() == LoadDataLayout.SUCCESS);
        ((EditText) a.findViewById(R.id.edt_search)).setText("不存在的面料");
        a.findViewById(R.id.btn_search).performClick();
        // A keyword that matches no name ends in the empty view.
        waitFor(() -> ldl.getStatus() == LoadDataLayout.EMPTY);

        noServer();
        // With no server, the category load fails and the error view shows.
        LoadDataLayout failed = search(0, 11).findViewById(R.id.ldl);
        waitFor(() -> failed.getStatus() == LoadDataLayout.ERROR);
    }

    @Test
    public void storeButtonOfTheDetailOpensTheStoreWithOnlyItsOwnGoods() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FzhiGoodDetailActivity.class).putExtra("seqid", 3);
        FzhiGoodDetailActivity d = Robolectric.buildActivity(FzhiGoodDetailActivity.class, detail).setup().get();
        TextView name = d.findViewById(R.id.tv_content);
        // Waits for goods 3's name so the detail has loaded before its store button is pressed.
        waitFor(() -> "棉麻混纺提花布".contentEquals(name.getText()));
        d.findViewById(R.id.tv_store).performClick();
        Intent store = nextStarted(d);
        assertEquals(FzhiStoreActivity.class.getName(), store.getComponent().getClassName());
        // The intent from the detail is passed to the store screen unchanged, so its extras alone
        // must identify the store, whose name becomes the toolbar title.
        FzhiStoreActivity a = Robolectric.buildActivity(FzhiStoreActivity.class, store).setup().get();
        assertEquals("锦绣纺织", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        ListView list = a.findViewById(R.id.listView);
        waitForTitles(list, asList("棉麻混纺提花布", "涤纶仿真丝印花面料"));
        list.performItemClick(null, 1, 1);
        // Row 1 is 涤纶仿真丝印花面料, goods 4 of the same store.
        assertEquals(4, nextStarted(a).getIntExtra("seqid", 0));
    }
}
