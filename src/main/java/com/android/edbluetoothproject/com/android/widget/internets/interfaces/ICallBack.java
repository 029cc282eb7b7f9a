/*
 * Reports a request's outcome: a result string on success, an error-code string on failure.
 */
package com.android.edbluetoothproject.com.android.widget.internets.interfaces;

public interface ICallBack {

    void onSuccess(String result);

    void onFailed(String errcode);

}
