/*
 * Help article title and page URL; there are no setters, so only reflective code such as a JSON
 * parser can fill them.
 */
package com.android.edbluetoothproject.com.android.viewmines.beans;

/**
 * 帮助文章：标题与页面地址
 */
public class HelpDataBean {
    private String artTitle;
    private String webUrl;

    public String getArtTitle() {
        return artTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
