/*
 * Callback pair through which the confirm dialogs report their button presses.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

public interface DialogClickListener {
    public void okClick();

    public void cancelClick();
}
