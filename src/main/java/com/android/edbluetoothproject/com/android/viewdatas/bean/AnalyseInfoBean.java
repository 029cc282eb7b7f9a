/*
 * A plain holder of string values: eleven public fields, each also reachable through a getter and
 * setter, plus a private tojsStr reachable only through its accessors. No method checks or
 * converts a value, so any field may be null or hold any text.
 */
package com.android.edbluetoothproject.com.android.viewdatas.bean;

public class AnalyseInfoBean {
    /**
     * The public fields and their setters write the same storage, so assigning sexy directly and
     * calling setSexy have the same effect.
     */
    public String sexy;
    public String age;
    public String height;
    public String weight;
    public String tangniaoBing;
    public String gaoxuezhi;
    public String qianliexian;
    public String gaoxueya;
    public String xiyan;
    public String hejiu;
    public String jingshen;
    /**
     * Unlike the other fields this one is private, so code outside the class reaches it only
     * through getTojsStr and setTojsStr.
     */
    private String tojsStr;

    /**
     * Returns the value as last set, or null if setTojsStr was never called.
     */
    public String getTojsStr() {
        return tojsStr;
    }

    public void setTojsStr(String tojsStr) {
        this.tojsStr = tojsStr;
    }

    public String getSexy() {
        return sexy;
    }

    public void setSexy(String sexy) {
        this.sexy = sexy;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTangniaoBing() {
        return tangniaoBing;
    }

    public void setTangniaoBing(String tangniaoBing) {
        this.tangniaoBing = tangniaoBing;
    }

    public String getGaoxuezhi() {
        return gaoxuezhi;
    }

    public void setGaoxuezhi(String gaoxuezhi) {
        this.gaoxuezhi = gaoxuezhi;
    }

    public String getQianliexian() {
        return qianliexian;
    }

    public void setQianliexian(String qianliexian) {
        this.qianliexian = qianliexian;
    }

    public String getGaoxueya() {
        return gaoxueya;
    }

    public void setGaoxueya(String gaoxueya) {
        this.gaoxueya = gaoxueya;
    }

    public String getXiyan() {
        return xiyan;
    }

    public void setXiyan(String xiyan) {
        this.xiyan = xiyan;
    }

    public String getHejiu() {
        return hejiu;
    }

    public void setHejiu(String hejiu) {
        this.hejiu = hejiu;
    }

    public String getJingshen() {
        return jingshen;
    }

    public void setJingshen(String jingshen) {
        this.jingshen = jingshen;
    }
}
