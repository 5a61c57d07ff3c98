package com.fenrenix.wanfuMall.catalogue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;

import shopserver.ShopServer;

/** Catalogue tests: a stand-in of a test's own when it needs another catalogue or none at all. */
public abstract class CatalogueTest extends AppTest {

    private ShopServer own;

    @After
    public void stopOwn() {
        if (own != null) own.stop();
    }

    /** Points the app at a stand-in of its own serving n seckill goods 秒杀1..n of store 1. */
    protected void serveGoods(int n) throws Exception {
        StringBuilder pros = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            pros.append(i == 1 ? "" : ",").append("{seqid:").append(i).append(",stype:0,store_id:1,is_seckill:1,pro_sort:")
                    .append(i).append(",pro_name:'秒杀").append(i).append("',skill_fee:").append(i).append('}');
        }
        serve("{stores:[{seqid:1,store_name:'店'}],pros:[" + pros + "]}");
    }

    /** Points the app at a stand-in of its own serving the given catalogue. */
    protected void serve(String catalogue) throws Exception {
        File f = File.createTempFile("catalogue", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), catalogue.getBytes(StandardCharsets.UTF_8));
        own = ShopServer.start(0, f.getPath());
        pointAt(own.baseUrl());
    }

    /** Pulls down to refresh, or up to load more, and waits until the layout is back at rest. */
    protected static void pull(SmartRefreshLayout layout, boolean loadMore) {
        settle();
        assertTrue(loadMore ? layout.autoLoadMore() : layout.autoRefresh());
        waitFor(() -> {
            settle();
            return layout.getState() == RefreshState.None;
        });
    }

    /** Lets the refresh layout's animations and delayed posts run. */
    protected static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The tv_title text of each row or cell, as the adapter draws it. */
    protected static List<String> titles(AdapterView<?> view) {
        Adapter adapter = view.getAdapter();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            l.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.tv_title)).getText().toString());
        }
        return l;
    }
}
