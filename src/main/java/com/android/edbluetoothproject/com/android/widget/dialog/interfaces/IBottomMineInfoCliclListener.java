/*
 * Callbacks for an address picker: one receives the chosen city address bean, the other reports
 * that the picker was closed.
 */
package com.android.edbluetoothproject.com.android.widget.dialog.interfaces;

import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean;

public interface IBottomMineInfoCliclListener {

    /**

     * 更新地址

     */

    void onItemClickListener(BaseResponseBean.ResponseCityAddressBean addressBean);

    /**

     * 关闭地址编辑框

     */

    void onCloseClickListener();
}
