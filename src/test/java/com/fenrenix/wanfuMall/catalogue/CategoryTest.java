/*
 * Checks the two category screens that lead to goods search: ThreeCategoryActivity, built by three
 * with a title and a second-level id in its intent, and ClothCategoryActivity with its list and
 * grid panes. Each test waits for the asynchronous load and compares the cell titles the adapters
 * draw. It then clicks a cell and reads the GoodsSearchActivity intent that would be started.
 */
package com.fenrenix.wanfuMall.catalogue;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ClothCategoryActivity;
import com.fenrenix.wanfuMall.mvvm.home.acivity.ThreeCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CategoryTest extends CatalogueTest {

    /**
     * titleStr becomes the toolbar title, and twoId selects which second level's third-level
     * categories are loaded.
     */
    private static ThreeCategoryActivity three(int twoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeCategoryActivity.class)
                .putExtra("titleStr", "棉麻面料").putExtra("twoId", twoId);
        return Robolectric.buildActivity(ThreeCategoryActivity.class, intent).setup().get();
    }

    @Test
    public void threeCategoryShowsTheThirdLevelOfItsTwoIdAndOpensItsGoods() {
        ThreeCategoryActivity a = three(1);
        GridView grid = a.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals("棉麻面料", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(asList("纯棉平纹布", "亚麻布", "棉麻混纺"), titles(grid));

        // A refresh reloads the page in place, so the count stays at three rather than growing.
        pull(a.findViewById(R.id.refreshLayout), false);
        assertEquals(3, grid.getAdapter().getCount());

        // Position 1 is 亚麻布; its goods search is for fabrics (stype 0) under third-level id 12.
        grid.performItemClick(null, 1, 1);
        Intent next = nextStarted(a);
        assertEquals(GoodsSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("stype", -1));
        assertEquals(12, next.getIntExtra("thirdId", -1));
    }

    @Test
    public void unknownTwoIdShowsEmptyAndAFailedLoadRetriesFromTheErrorView() {
        // An id with no categories ends in the empty view rather than an error.
        LoadDataLayout empty = three(99).findViewById(R.id.ldl);
        waitFor(() -> empty.getStatus() == LoadDataLayout.EMPTY);

        noServer();
        ThreeCategoryActivity a = three(2);
        LoadDataLayout ldl = a.findViewById(R.id.ldl);
        waitFor(() -> ldl.getStatus() == LoadDataLayout.ERROR);
        pointAt(server.baseUrl());
        // The last child of the LoadDataLayout is taken as its error view; once the server is
        // reachable again, clicking it reloads twoId 2.
        ldl.getChildAt(ldl.getChildCount() - 1).performClick();
        waitFor(() -> ldl.getStatus() == LoadDataLayout.SUCCESS);
        assertEquals(asList("涤纶仿真丝面料", "雪纺"), titles(a.findViewById(R.id.gridview)));
    }

    @Test
    public void clothCategoryShowsTwoPanesAndOpensTheGoodsOfACell() {
        ClothCategoryActivity a = Robolectric.buildActivity(ClothCategoryActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        GridView grid = a.findViewById(R.id.gridview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(asList("女装", "男装"), titles(list));
        assertEquals(asList("连衣裙", "衬衫"), titles(grid));

        // Selecting the second first-level row, 男装, swaps the grid to that row's own cells.
        list.performItemClick(null, 1, 1);
        assertEquals(asList("T恤"), titles(grid));
        grid.performItemClick(null, 0, 0);
        Intent next = nextStarted(a);
        assertEquals(GoodsSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61, next.getIntExtra("thirdId", -1));
    }
}
