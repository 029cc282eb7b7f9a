/*
 * HTTP request contract: post and get each take a URL, a parameter map, and an ICallBack for the
 * outcome.
 */
package com.android.edbluetoothproject.com.android.widget.internets.interfaces;

import java.util.Map;

public interface IhttpProcessor {

    void post(String url, Map<String, Object> params, ICallBack callBack);

    void get(String url, Map<String, Object> params, ICallBack callBack);
}
