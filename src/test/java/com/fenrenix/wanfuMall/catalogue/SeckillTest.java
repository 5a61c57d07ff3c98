/*
 * Checks paging, failure and empty states of SeckillActivity, mostly against the catalogue that
 * serveGoods builds of n seckill goods. Pages hold fifteen goods, so twenty goods take one
 * load-more to finish, after which the footer says there is no more data.
 */
package com.fenrenix.wanfuMall.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.home.acivity.SeckillActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SeckillTest extends CatalogueTest {

    @Test
    public void twentyGoodsShowFifteenThenTwentyThenNoMoreAndRefreshStartsAgain() throws Exception {
        serveGoods(20);
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getCount() == 15);
        pull(layout, true);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("秒杀20", titles(list).get(19));
        assertEquals("没有更多数据了\n", texts(layout.getRefreshFooter().getView()));
        assertFalse(layout.autoLoadMore());

        // A refresh returns to the first fifteen, starting at 秒杀1, and a later load-more works
        // again, so refreshing clears the no-more state.
        pull(layout, false);
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("秒杀1", titles(list).get(0));
        pull(layout, true);
        assertEquals(20, list.getAdapter().getCount());
    }

    /** A pull that fails ends, with the emptied list told at once, and shows the error view; so does a refused first page. */
    @Test
    public void failedPullEndsAndRefusedPageShowTheError() throws Exception {
        serveGoods(20);
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        LoadDataLayout ldl = a.findViewById(R.id.ldl);
        waitFor(() -> list.getAdapter().getCount() == 15);
        // With the server gone, autoRefresh starts a pull that will fail, and its answer empties
        // the list.
        noServer();
        settle();
        assertTrue(layout.autoRefresh());
        settle();
        // On layout, ListView checks that its adapter's count matches what it was last told, so
        // this scroll would fail if the emptied list had not been notified at once.
        list.scrollListBy(list.getHeight());
        // settle inside the poll lets the refresh run to its end; state None means the pull has
        // finished.
        waitFor(() -> {
            settle();
            return layout.getState() == RefreshState.None;
        });
        assertEquals(LoadDataLayout.ERROR, ldl.getStatus());

        // Requests under this base URL are refused, so the new screen's first page fails and shows
        // the error view.
        pointAt(server.baseUrl() + "none/");
        LoadDataLayout refused = Robolectric.buildActivity(SeckillActivity.class).setup().get().findViewById(R.id.ldl);
        waitFor(() -> refused.getStatus() == LoadDataLayout.ERROR);
    }

    @Test
    public void noSeckillGoodsShowTheEmptyView() throws Exception {
        serveGoods(0);
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        LoadDataLayout ldl = a.findViewById(R.id.ldl);
        waitFor(() -> ldl.getStatus() == LoadDataLayout.EMPTY);
        assertTrue(texts(ldl).endsWith("暂无数据\n"));
    }
}
