/*
 * Plain data for one calendar cell: its day text, a description and a selection state code, all
 * stored as strings.
 */
package com.android.edbluetoothproject.com.android.utils.customcalendar;

/**
 * 日历格子的数据
 */
public class ClendarInfo {
    // 日("1".."31"), 空白格为 ""
    private String date;
    // 该日的说明: "有数据"、"未设置" 等
    private String doThing;
    // "1" 选中, "2" 未选中, "3" 空白格
    private String click;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoThing() {
        return doThing;
    }

    public void setDoThing(String doThing) {
        this.doThing = doThing;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
