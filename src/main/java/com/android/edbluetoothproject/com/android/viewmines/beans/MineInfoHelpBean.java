/*
 * Wraps the article list response; data has no setter and stays null until a parser fills it.
 */
package com.android.edbluetoothproject.com.android.viewmines.beans;

import java.util.List;

/**
 * 文章列表接口的返回
 */
public class MineInfoHelpBean {
    private List<HelpDataBean> data;

    public List<HelpDataBean> getData() {
        return data;
    }
}
