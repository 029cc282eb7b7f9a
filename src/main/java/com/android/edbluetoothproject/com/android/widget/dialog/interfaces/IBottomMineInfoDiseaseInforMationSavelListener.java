package com.android.edbluetoothproject.com.android.widget.dialog.interfaces;

/**
 * Callback fired when the disease answers are saved, passing them as JSON.
 */
public interface IBottomMineInfoDiseaseInforMationSavelListener {

    void onDiseaseInforMationSaveClickListener(String diseaseJson);

}
