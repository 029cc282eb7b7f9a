/*
 * Holds seven disease-history answers as strings that the disease dialog serializes with fastjson
 * and later parses back to restore its radio buttons.
 */
package com.android.edbluetoothproject.com.android.viewmines.beans;

/**
 * 疾病信息保存bean
 */
public class DiseaseInforMationSaveBean {
	/**
	 * Each field holds 是 when its Yes button was checked, 否 when its No button was, or stays null
	 * if neither was; on restore, any string other than 是 is read as No.
	 */
	private String  tang;
	private String  xueZhi;
	private String  qianLieXian;
	private String  xueYa;
	private String  xiYan;
	private String  xuJiu;
	private String  jingShen;

	public String getTang() {
		return tang;
	}

	public void setTang(String tang) {
		this.tang = tang;
	}

	public String getXueZhi() {
		return xueZhi;
	}

	public void setXueZhi(String xueZhi) {
		this.xueZhi = xueZhi;
	}

	public String getQianLieXian() {
		return qianLieXian;
	}

	public void setQianLieXian(String qianLieXian) {
		this.qianLieXian = qianLieXian;
	}

	public String getXueYa() {
		return xueYa;
	}

	public void setXueYa(String xueYa) {
		this.xueYa = xueYa;
	}

	public String getXiYan() {
		return xiYan;
	}

	public void setXiYan(String xiYan) {
		this.xiYan = xiYan;
	}

	public String getXuJiu() {
		return xuJiu;
	}

	public void setXuJiu(String xuJiu) {
		this.xuJiu = xuJiu;
	}

	public String getJingShen() {
		return jingShen;
	}

	public void setJingShen(String jingShen) {
		this.jingShen = jingShen;
	}
}
