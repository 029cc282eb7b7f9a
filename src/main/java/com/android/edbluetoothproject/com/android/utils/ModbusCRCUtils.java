/*
 * Computes the Modbus CRC-16 of a byte sequence and returns it as two space-separated uppercase
 * hex bytes, low byte first. The String overload parses hex digits into bytes and delegates to the
 * byte-array version.
 */
package com.android.edbluetoothproject.com.android.utils;

public class ModbusCRCUtils {

    public static String getCRC(byte[] bytes) {
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        for (byte aByte : bytes) {
            // The mask keeps negative bytes in 0..255 before they are folded into the low byte.
            CRC ^= (aByte & 0x000000ff);
            for (int j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    // 0xA001 is the bit-reversed form of polynomial 0x8005, processed least
                    // significant bit first from the 0xFFFF start value.
                    CRC = (CRC >> 1) ^ POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        String temp = Integer.toHexString(CRC).toUpperCase();
        // Pads short results to four digits, e.g. 0x3F becomes "003F" and then "3F 00".
        if (temp.length() != 4) {
            StringBuffer buf = new StringBuffer("0000");
            temp = buf.replace(4 - temp.length(), 4, temp).toString();
        }
        // Low byte first, as Modbus sends it, so "12AB" yields "AB 12".
        return temp.substring(2, 4) + " " + temp.substring(0, 2);
    }

    public static String getCRC(String hex) {
        hex = hex.replace(" ", "");
        int len = hex.length();
        // An odd digit count cannot form whole bytes, so it returns "0000" with no space.
        if (len % 2 != 0) {
            return "0000";
        }
        len = len / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair of digits becomes one byte. Values above 0x7F wrap to negative, which the
            // mask in the loop undoes.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, (i + 1) * 2), 16);

        }
        return getCRC(bytes);
    }

}
