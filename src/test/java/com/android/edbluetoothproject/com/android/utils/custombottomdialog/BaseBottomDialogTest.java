package com.android.edbluetoothproject.com.android.utils.custombottomdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseBottomDialogTest {

    public static class SampleDialog extends BaseBottomDialog {
        View bound;

        @Override
        public int getLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindView(View v) {
            bound = v;
        }

        @Override
        public float getDimAmount() {
            return 0.5f;
        }

        @Override
        public boolean getCancelOutside() {
            return false;
        }
    }

    /** show() binds the layout and puts the window at the bottom, full width, dimmed as asked. */
    @Test
    public void showsBoundAtBottomFullWidth() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SampleDialog dialog = new SampleDialog();
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog.bound);
        assertTrue(dialog.getDialog().isShowing());
        WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(0.5f, params.dimAmount, 0f);
    }
}
