/*
 * Opens each of four dialog classes with the five-argument show in one activity, then reads
 * whether the title view is visible and what it holds. A second show with a null title on a dialog
 * that was already shown must hide the title.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 五个参数的 show：有标题时显示该标题，没有时隐藏标题 */
@RunWith(RobolectricTestRunner.class)
public class DialogTitleTest {

    private static String title(Dialog dialog) {
        TextView title = dialog.findViewById(R.id.msg_title);
        // A hidden title reads as an empty string, so the joined result shows which titles are
        // hidden.
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
    }

    @Test
    public void titleIsShownOrHidden() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DialogOneBtn one = new DialogOneBtn(a, null);
        one.show("提示一", "内容", "好", null, false);
        DialogTwoBtn two = new DialogTwoBtn(a, null);
        two.show("提示二", "内容", "确认", "取消", false);
        DialogBluetoothCanel canel = new DialogBluetoothCanel(a, null);
        canel.show("提示三", "内容", "确认", "取消", false);
        DialogBlueManageDisConnectBtn manage = new DialogBlueManageDisConnectBtn(a, null);
        manage.show("提示四", "内容", "确认", "取消", false);
        assertEquals("提示一 提示二 提示三 提示四", title(one) + " " + title(two) + " " + title(canel) + " " + title(manage));

        // Reusing the same dialog checks that a null title also hides a title shown before.
        two.show(null, "内容", null, null, false);
        assertEquals("", title(two));
    }
}
