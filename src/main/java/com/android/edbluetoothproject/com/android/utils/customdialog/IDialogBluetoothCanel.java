/*
 * Callback pair through which DialogBluetoothCanel reports its confirm and cancel presses.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

public interface IDialogBluetoothCanel {

    void blueToothCanelOkListener();

    void bluetoothCanelCanelListener();
}
