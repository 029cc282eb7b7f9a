/*
 * Holds a response whose data is a list of regions, each with a name, a code and a prefix. Only
 * the prefix has a setter, so it can be filled in after parsing.
 */
package com.android.edbluetoothproject.com.android.net.bean;

import java.util.List;

/**
 * 服务器返回（地区列表等），由 Gson 按字段名解析
 */
public class BaseResponseBean {

    private List<ResponseCityAddressBean> data;

    public List<ResponseCityAddressBean> getData() {
        return data;
    }

    public static class ResponseCityAddressBean {
        private String regionName;
        private String regionCode;
        // 首字母
        private String prefix;

        public String getRegionName() {
            return regionName;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }
    }
}
