package com.android.edbluetoothproject.com.android.widget.dialog.interfaces;

/**
 * Callback fired when the disease description is saved, passing the entered text.
 */
public interface IBottomMineInfoDiseaseInforMationSavelListener {

    void onDiseaseInforMationSaveClickListener(String desc);

}
