/*
 * Holds fixed values the app reads directly: page addresses for its web views, three UUID strings
 * for the Bluetooth link, and command strings written to the device. Every member is a public
 * static final String, and the class has no logic. ServicesActivity reads serviceAgreementPath.
 */
package com.android.edbluetoothproject.com.android.base;

public class WriteConstants {


    // (服务协议WebView)
    public static final String serviceAgreementPath = "http://app-server.example:8083/ed/app/v1/article/infoPage.shtml?id=43d0c190-7893-4b61-9fc1-db6b0b0e7f02";
    // (我的知产WebView)
    public static final String intellectualPropertyPath = "http://app-server.example:8083/ed/app/v1/article/infoPage.shtml?id=4";
    // (关于我们WebView)
    public static final String aboutUsPath = "http://app-server.example:8083/ed/app/v1/article/infoPage.shtml?id=6309f9eb-f901-478e-80a4-213473b7752a";

    // 主要的UUID
    public static final String BLUETOOTH_SERVICES_UUID = "3b287eaf-1f5c-40ba-96c3-e7ea7c9351e3";
    // 写操作
    public static final String BLUETOOTH_SERVICES_GATT_WRITE_UUID = "e9ae49d3-be88-4d45-9513-98e494f59f9e";
    // 通知读写
    public static final String BLUETOOTH_SERVICES_GATT_NOTIFYREAD_UUID = "8878c307-ad9f-4d19-ab71-a176b5acfa95";

    //============ 写发送的指令 ============
    // 产品ID
    public static final String BLUETOOTH_WRITE_PRODUCT_ID = "fe0101d060";
    // 设置rtc时间
    public static final String BLUETOOTH_WRITE_PRODUCT_SELECTRTC = "fe01029061";
    // 历史数据
    public static final String BLUETOOTH_WRITE_PRODUCT_HISTORTDATA = "fe01030e10f984";
    // 电池容量
    public static final String BLUETOOTH_WRITE_PRODUCT_BATTERY = "fe01041063";
    // 关闭设备
    public static final String BLUETOOTH_WRITE_PRODUCT_CLOSEDEVICES = "fe01075062";
    // 校准
    public static final String BLUETOOTH_WRITE_PRODUCT_CALIBRATION = "fe01081066";
    // 工作
    public static final String BLUETOOTH_WRITE_PRODUCT_SELECTWORKING = "fe010b5067";
    // 启动后自动开泵
    public static final String BLUETOOTH_WRITE_PRODUCT_AUTOOPEN = "fe010691a2";
    // 校准设置
    public static final String BLUETOOTH_WRITE_PRODUCT_SELECTCALIBRATION = "fe010a91a7";
    // 记录删除
    public static final String BLUETOOTH_WRITE_PRODUCT_CLEAR = "fe0109d1a6";

    // (产品信息WebView)
    public static final String webViewUrlPath = "https://www.news-portal.example/news/getIndustryDynamicsInfoById/301d13c4-2b5c-4042-81a0-a1bebd1b28c6";

}
