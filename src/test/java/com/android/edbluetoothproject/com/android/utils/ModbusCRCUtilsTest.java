/*
 * Checks ModbusCRCUtils.getCRC against the fixed command frames in WriteConstants, and checks its
 * result for input with an odd number of hex digits.
 */
package com.android.edbluetoothproject.com.android.utils;

import static org.junit.Assert.assertEquals;

import com.android.edbluetoothproject.com.android.base.WriteConstants;

import org.junit.Test;

public class ModbusCRCUtilsTest {

    /** Each fixed frame of WriteConstants ends with the CRC of its first three bytes. */
    @Test
    public void fixedFramesEndWithTheirCrc() {
        assertEquals("D0 60", ModbusCRCUtils.getCRC("fe0101"));
        String[] frames = {WriteConstants.BLUETOOTH_WRITE_PRODUCT_ID, WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLOSEDEVICES,
                WriteConstants.BLUETOOTH_WRITE_PRODUCT_AUTOOPEN, WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLEAR,
                WriteConstants.BLUETOOTH_WRITE_PRODUCT_SELECTCALIBRATION};
        for (String frame : frames) {
            // getCRC gives upper-case hex bytes separated by a space; stripping the space and
            // lower-casing makes it comparable with the lowercase frames, whose first six digits
            // are the three bytes covered by the CRC.
            String crc = ModbusCRCUtils.getCRC(frame.substring(0, 6)).replace(" ", "");
            assertEquals(frame, frame.substring(0, 6) + crc.toLowerCase());
        }
    }

    @Test
    public void oddLengthGivesZeros() {
        // An odd number of hex digits yields a bare 0000, without the space that the normal result
        // has.
        assertEquals("0000", ModbusCRCUtils.getCRC("fe010"));
    }
}
