/*
 * Callbacks for a data-entry view: three no-argument hooks report taps on birthday, height and
 * address, and the fourth receives birthday, height and weight strings to save.
 */
package com.android.edbluetoothproject.com.android.widget.dialog.interfaces;

public interface IBottomDataUploadCliclListener {

    /**

     * 修改生日回调

     */

    void onBirthdayClickListener();



    /**

     * 修改身高回调

     */

    void onHeightClickListener();



    /**

     * 修改地址回调

     */

    void onAddressClickListener();



    /**

     * 保存数据回调

     */

    void onSendDataClicklistener(String birthday ,  String height ,  String weight);

}
