/*
 * Test of the help screen against ApiServerProcess. It waits until the list has an adapter and at
 * least one laid-out row, since the articles come from a server reply, then checks that three
 * articles are listed, that a row opens the web page activity at that article's address, that the
 * page's WebViewClient claims a pdf link no installed activity can open, and that back finishes
 * the screen.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.net.ApiServerProcess;
import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 帮助：列出服务器上类型 4 的文章，点开在网页页显示 */
@RunWith(RobolectricTestRunner.class)
public class MineHelpActivityTest {
    private static ApiServerProcess server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServerProcess();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() {
        Screens.fresh();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void listsHelpArticlesAndOpensOne() throws Exception {
        MineHelpActivity help = Screens.start(MineHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.rv_mininfo_help);
        // await polls the condition, covering both the adapter being set and the first row being
        // laid out.
        ApiServerProcess.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("如何连接设备", ((TextView) list.getChildAt(0).findViewById(R.id.tv_adapter_devicesguide_name)).getText().toString());

        // Row 1 opens its article, and its id appears in the query of the asserted address.
        Screens.click(list.getChildAt(1));
        WebViewsActivity page = Screens.next(WebViewsActivity.class);
        assertEquals("http://app-server.example:8083/ed/app/v1/article/infoPage.shtml?id=help-measure",
                Screens.url((X5WebView) page.findViewById(R.id.wv_webview)));
        // 没有能打开 pdf 的应用：链接留在原页，不崩溃
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView view = (WebView) ((X5WebView) page.findViewById(R.id.wv_webview)).getView();
        // true means the client handled the URL itself, so the WebView does not load it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://app-server.example:8083/help.pdf"));
        Screens.click(help, R.id.iv_basetopview_back);
        assertTrue(help.isFinishing());
    }
}
