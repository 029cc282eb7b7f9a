/*
 * Checks the startup flow through the Screens helpers. The first launch opens ServicesActivity
 * with the agreement page, and agreeing closes only that screen; exiting closes the home screen as
 * well. Each test starts from a fresh database and ends with every screen it started destroyed.
 */
package com.android.edbluetoothproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.android.edbluetoothproject.com.android.base.WriteConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 启动：首次先出服务协议，同意后直接进首页；退出关掉所有页面；两个标签切换页面 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Screens.fresh();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void agreementFirstThenPages() {
        HomeActivity home = Screens.start(HomeActivity.class);
        // next asserts that the app's next started intent targets ServicesActivity and then
        // launches it, because Robolectric only records the start.
        ServicesActivity services = Screens.next(ServicesActivity.class);
        assertEquals(WriteConstants.serviceAgreementPath, Screens.url(services.webView));
        Screens.click(services, R.id.tv_agree);
        assertTrue(services.isFinishing());
        assertFalse(home.isFinishing());

        // 再次启动：不再出协议；标签切换页面
        HomeActivity again = Screens.start(HomeActivity.class);
        // Null means the second HomeActivity started no further screen, so the agreement is not
        // shown again once accepted.
        assertNull(Screens.nextIntent());
        ViewPager pager = again.findViewById(R.id.vp_home);
        Screens.click(again, R.id.tv_home_data);
        // Tab indices: the data tab is page 1 and the devices tab is page 0.
        assertEquals(1, pager.getCurrentItem());
        Screens.click(again, R.id.tv_home_devices);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void exitClosesEveryScreen() {
        HomeActivity home = Screens.start(HomeActivity.class);
        ServicesActivity services = Screens.next(ServicesActivity.class);
        Screens.click(services, R.id.tv_exit);
        assertTrue(home.isFinishing());
        assertTrue(services.isFinishing());
    }
}
