/*
 * Converts between hex text and byte arrays, with two characters per byte.
 */
package com.android.edbluetoothproject.com.android.utils;

/**
 * 十六进制文本与字节互转
 */
public class BlueToothHexUtil {

    /** "FE0101" 或 "fe0101" 转字节 */
    public static byte[] hexStringToBytes(String hex) {
        // An odd final character is ignored: "FE0" gives one byte. A non-hex pair throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** 字节转小写十六进制文本，无空格 */
    public static String formatHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff makes a negative byte print as two digits: (byte) -2 becomes fe.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
