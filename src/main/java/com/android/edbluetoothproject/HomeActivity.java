/*
 * Hosts the home screen as a two-page ViewPager, with the devices page at index 0 and the data
 * page at index 1, controlled by a row of tab labels. A tab click moves the pager, and a page
 * change recolours the tabs through selectTab, so the two stay in step. After the pager is set up,
 * it reads a boolean flag from the shared preferences file and opens the agreement screen when the
 * flag is missing or false.
 */
package com.android.edbluetoothproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;
import com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragment;
import com.android.edbluetoothproject.com.android.viewdevices.BlueToothDevicesFragment;

/**
 * 首页：设备页与数据页；未同意服务协议时先打开协议页
 */
public class HomeActivity extends XActivity {

    /**
     * Tab labels in page order. The array length also sets the adapter's page count, so adding a
     * tab needs a matching branch in getItem.
     */
    private TextView[] tabs;

    @Override
    public void initData(Bundle savedInstanceState) {
        final ViewPager viewPager = findViewById(R.id.vp_home);
        tabs = new TextView[]{findViewById(R.id.tv_home_devices), findViewById(R.id.tv_home_data)};
        // FragmentPagerAdapter 会调用 setUserVisibleHint，数据页借此刷新设备
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the data page, so with two tabs position 1 maps
                // to it.
                return position == 0 ? new BlueToothDevicesFragment() : new BlueToothDataFragment();
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so that each listener captures its own index instead of the
            // loop counter.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // 未同意服务协议时打开协议页（同意时存的是布尔值）
        if (!getSharedPreferences(BaseConstants.SHARE_PREF, MODE_PRIVATE).getBoolean(BaseConstants.SHARE_SERVICES_KEY, false)) {
            Router.newIntent(context).to(ServicesActivity.class).launch();
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at position gets the green colour and every other tab gets grey, so a
            // position outside the array leaves all tabs grey.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.color_22c788 : R.color.color_999999));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Object newP() {
        return null;
    }
}
