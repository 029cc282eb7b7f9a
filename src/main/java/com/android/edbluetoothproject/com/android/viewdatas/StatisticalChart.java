/*
 * Holds four string lists and turns the whole object into JSON with Gson, so the JSON keys are the
 * four field names.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import com.google.gson.Gson;

import java.util.List;

/**
 * 查询结果Bean
 */
public class StatisticalChart {

    private List<String> times;
    private List<String> bloodOxygenList;
    private List<String> degreeOfExpansionList;
    private List<String> heartTateList;

    /**
     * The caller's lists are stored as given, so later changes to them show up in the next
     * toJSONString result.
     */
    public StatisticalChart(List<String> times, List<String> bloodOxygenList, List<String> degreeOfExpansionList, List<String> heartTateList) {
        this.times = times;
        this.bloodOxygenList = bloodOxygenList;
        this.degreeOfExpansionList = degreeOfExpansionList;
        this.heartTateList = heartTateList;
    }

    public String toJSONString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
