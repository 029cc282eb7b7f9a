/*
 * Tests of the profile edit screen against ApiServerProcess, which serves the region list. dao
 * gives the profile rows after each reset. The first test fills the form through the birthday and
 * height pickers, the weight field and the server region dialog, checks when save becomes enabled
 * and checks the back confirmation. The second sets the fields directly, saves disease answers,
 * checks the stored JSON, then reopens to see the row read back and a second save update it in
 * place.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.net.ApiServerProcess;
import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean.ResponseCityAddressBean;
import com.android.edbluetoothproject.com.android.viewmines.adapters.MineInfoCityAddressListAdapter;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoCityDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoDiseaseInformationDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {
    private static ApiServerProcess server;
    private CommonDaoUtils<MineInfoBean> dao;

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
        dao = DaoUtilsStore.getInstance().getMineInfoBeanDaoUtils();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    private static String text(MineInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then casts the topmost
     * fragment to the given type; ClassCastException if a different fragment is on top.
     */
    private static <T extends Fragment> T lastDialog(MineInfoActivity a, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        return type.cast(fragments.get(fragments.size() - 1));
    }

    /** Pickers and the server's region list fill the form; save is enabled only once all four are set; back then asks. */
    @Test
    public void formFillsFromPickersAndRegionList() throws Exception {
        MineInfoActivity a = Screens.start(MineInfoActivity.class);
        TextView save = a.findViewById(R.id.tv_mineinfo_save);
        // Save starts disabled with an empty form.
        assertFalse(save.isEnabled());

        Screens.click(a.findViewById(R.id.rl_mineinfo_birthday));
        // The birthday picker is a Dialog, so its submit button is found through ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_submit).performClick();
        assertEquals("2020-02-01", text(a, R.id.txt_mineinfo_date)); // today, held to the picker's last day
        Screens.click(a.findViewById(R.id.rl_mineinfo_height));
        // Unlike the birthday picker, the height picker's submit is found in the activity's own
        // view tree; submitting untouched gives 150cm.
        a.findViewById(R.id.tv_picker_submit).performClick();
        assertEquals("150cm", text(a, R.id.txt_mineinfo_height));
        ((EditText) a.findViewById(R.id.et_mineinfo_inputweight)).setText("60");
        // Three of the four fields are set, which is not enough to enable save.
        assertFalse(save.isEnabled());

        Screens.click(a.findViewById(R.id.rl_mineinfo_address));
        // The city dialog is added only after the region reply arrives, so the test waits until
        // any fragment exists.
        ApiServerProcess.await(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        ShowBottomMineInfoCityDialog dialog = lastDialog(a, ShowBottomMineInfoCityDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_minebottom_infocity);
        List<String> rows = new ArrayList<>();
        for (ResponseCityAddressBean b : ((MineInfoCityAddressListAdapter) list.getAdapter()).getData()) {
            rows.add(b.getPrefix() + b.getRegionName());
        }
        // sorted by first letter; a letter already shown is blanked
        assertEquals("[A安徽省, B北京市, G广东省, H湖北省, J江苏省, S上海市,  四川省, Z浙江省]", rows.toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is 北京市 in the sorted list; picking it sets the fourth field and enables save.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("北京市", text(a, R.id.tv_mineinfo_address));
        assertTrue(save.isEnabled());
        // shown again, the dialog still lists each region once
        dialog.show(a.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ((RecyclerView) dialog.getView().findViewById(R.id.rv_minebottom_infocity)).getAdapter().getItemCount());
        dialog.dismiss();

        // 取消 stays on the page, 确认 goes back
        Screens.click(a.findViewById(R.id.iv_mineinfo_back));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        Screens.click(a.findViewById(R.id.iv_mineinfo_back));
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_positive).performClick();
        assertTrue(a.isFinishing());
    }

    /** The disease answers go into the profile as JSON; a first save inserts, a later one replaces; the next start shows it. */
    @Test
    public void saveKeepsOneRowAndShowsItNextTime() {
        // The fields are set straight on the views, skipping the pickers.
        MineInfoActivity a = Screens.start(MineInfoActivity.class);
        ((TextView) a.findViewById(R.id.txt_mineinfo_date)).setText("1980-05-06");
        ((TextView) a.findViewById(R.id.txt_mineinfo_height)).setText("170cm");
        ((TextView) a.findViewById(R.id.tv_mineinfo_address)).setText("北京市");
        ((EditText) a.findViewById(R.id.et_mineinfo_inputweight)).setText("65");
        Screens.click(a.findViewById(R.id.tv_mineinfo_disease_information));
        View disease = lastDialog(a, ShowBottomMineInfoDiseaseInformationDialog.class).getView();
        ((RadioButton) disease.findViewById(R.id.rbTangYes)).setChecked(true);
        disease.findViewById(R.id.tv_minebottom_save).performClick();
        // The first save inserts, shows 保存成功 and finishes the screen.
        Screens.click(a.findViewById(R.id.tv_mineinfo_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JSONObject answers = JSON.parseObject(dao.queryAll().get(0).getMIChronicSymptomsJson());
        assertEquals("是", answers.getString("tang"));
        assertEquals("否", answers.getString("xueYa"));

        // A new screen reads the stored row back into the form and the disease dialog.
        MineInfoActivity b = Screens.start(MineInfoActivity.class);
        assertEquals("1980-05-06 170cm 65 北京市", text(b, R.id.txt_mineinfo_date) + " " + text(b, R.id.txt_mineinfo_height)
                + " " + text(b, R.id.et_mineinfo_inputweight) + " " + text(b, R.id.tv_mineinfo_address));
        Screens.click(b.findViewById(R.id.tv_mineinfo_disease_information));
        disease = lastDialog(b, ShowBottomMineInfoDiseaseInformationDialog.class).getView();
        assertTrue(((RadioButton) disease.findViewById(R.id.rbTangYes)).isChecked());
        ((EditText) b.findViewById(R.id.et_mineinfo_inputweight)).setText("61");
        // A second save shows 更新成功 and replaces the row: the count stays 1 and the weight is the
        // new value.
        Screens.click(b.findViewById(R.id.tv_mineinfo_save));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.queryAll().size());
        assertEquals("61", dao.queryAll().get(0).getMIWeight());
    }
}
