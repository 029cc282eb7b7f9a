/*
 * Drives the phone side of a Bluetooth LE link to one measuring device: a shared singleton
 * connects, finds the service and its write and notify characteristics, records the device as the
 * last one connected, then sends hex command frames and decodes the frames the device sends back.
 * After a connect succeeds, notifications are opened and a product ID query follows; replies
 * starting fe0101, fe0502 and fe010a then chain into a clock (RTC) write and a calibration-age
 * check, each step posted 100 ms later on a Handler. The MAC, UUIDs and DAO helpers set on connect
 * are shared by every write method and by the notify callback, so those calls need a successful
 * methodConnect first. Results leave the class as events on the BusProvider bus and as history
 * rows written through the DAO helper.
 */
package com.android.edbluetoothproject.com.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.base.WriteConstants;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderClearDataError;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderClearDataSuccess;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderConnect;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderEndWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhun;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunEnd;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunStart;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderLastData;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderRtcTime;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderStartWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderWorkingStatus;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.DateUtils;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.DebugLog;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.JSONObjectUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.SharedPreferencesUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.UIUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.Utility;
import com.android.edbluetoothproject.com.android.viewdevices.edkvs.AdcToDiameterBean;
import com.android.edbluetoothproject.com.android.viewdevices.edkvs.JsonResBean;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.android.edbluetoothproject.com.android.utils.BlueToothHexUtil.hexStringToBytes;
import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

public class WriteBluetoothInstruction {

    /**
     * Created lazily by getInstance and then reused, so the connection fields below are one set of
     * state shared by every caller.
     */
    private static WriteBluetoothInstruction writeBluetoothInstance;

    /**
     * Private so getInstance is the only way to obtain an object.
     */
    private WriteBluetoothInstruction() {}

    public static WriteBluetoothInstruction getInstance() {
        // Checked and assigned without locking, so the first call creates the object and later
        // calls return that same object.
        if (writeBluetoothInstance == null) {
            writeBluetoothInstance = new WriteBluetoothInstruction();
        }
        return writeBluetoothInstance;
    }

    /**
     * 全局唯一标识符
     */
    private UUID writeUuid, serviceUuid, notifyUuid;
    /**
     * Reset to null before each service search, so a device that lacks the service is detected by
     * the null check after the loop.
     */
    private BleGattService serviceBleGatt;
    /**
     * Filled while scanning the service's characteristics on connect; they are not cleared first,
     * so a characteristic absent on a later device keeps the value from an earlier connection.
     */
    private BleGattCharacter writeGatt, notifyGatt;
    /**
     * devicesMac starts empty, is set on a successful connect and emptied again on REQUEST_FAILED;
     * every write and the notify subscription address the device by it.
     */
    private String devicesMac = "", devicesName = "";
    /**
     * ADC与直径映射
     */
    private Map<Integer, String> adcToDiameterMap = new LinkedHashMap<>();

    /**
     * Rebuilds the ADC-to-diameter pairs from the JSON text kept in shared preferences and returns
     * true only when that text parsed and the pairs were stored; empty text or text that is not
     * JSON returns false, and the non-JSON case also shows a long toast.
     */
    private boolean loadKvMap(Context context) {
        // Cleared first, so a failed or empty load leaves no pairs from an earlier load behind.
        adcToDiameterMap.clear();
        String json = SharedPreferencesUtility.getString(context, BaseConstants.SHARE_KEY_VALUE, BaseConstants.SHARE_DEFAULT_KEY_VALUE);
        if (!Utility.isNull(json)) {
            // Line breaks are stripped from the text that gets parsed.
            String jsonFormat = json.replace("\n", "");
            if (JSONObjectUtility.isJSON2(json)) {
                JsonResBean jsonResBean = JSON.parseObject(jsonFormat, JsonResBean.class);
                // Sorting by adc ascending before filling the insertion-ordered map makes the map
                // iterate in ascending adc order; for entries with adc 300 and then 100, the map
                // yields 100 first, then 300.
                Collections.sort(jsonResBean.getAdcToDiameter(), new Comparator<AdcToDiameterBean>() {
                    @Override
                    public int compare(AdcToDiameterBean adcToDiameterBean, AdcToDiameterBean t1) {
                        return adcToDiameterBean.getAdc() - t1.getAdc();
                    }
                });
                for (AdcToDiameterBean bean : jsonResBean.getAdcToDiameter()) {
                    // Each diameter is stored as text; a repeated adc value overwrites the earlier
                    // diameter but keeps the key in its first position.
                    adcToDiameterMap.put(bean.getAdc(), UIUtility.formatString(bean.getDiameter()));
                }
                DebugLog.e("Mmouse==>保存KV值成功");
                return true;
            } else {
                UIUtility.toastLong(context, "解析结果:不是JSON");
            }
        }
        return false;
    }

    /**
     * 描述：开始连接设备
     */
    public void methodConnect(Context mContext, final String mac, final String name, final ZLoadingDialog zLoadingDialog) {
        /**更新KV值**/
        loadKvMap(mContext);
        // The dialog is dismissed on success, on a missing service and on REQUEST_FAILED; any
        // other response code leaves it showing and posts no connect event.
        zLoadingDialog.show();
        // The pairs are reloaded before connecting, whatever loadKvMap returns; the connect result
        // then arrives asynchronously in this callback.
        EdApplication.getBluetoothClientInstence().connect(mac, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile bleGattProfile) {
                if (code == REQUEST_SUCCESS) {
                    //查找指定服务
                    serviceBleGatt = null;
                    for (BleGattService service : bleGattProfile.getServices()) {
                        // Matching is exact string equality against java.util.UUID.toString, which
                        // prints lowercase hex, so the constant must be written in lowercase to
                        // match.
                        if (WriteConstants.BLUETOOTH_SERVICES_UUID.equals(service.getUUID().toString())) {
                            serviceUuid = service.getUUID();
                            serviceBleGatt = service;
                            break;
                        }
                    }
                    // A device without the service can't be used: the link is dropped and the
                    // connect reported as failed.
                    if (serviceBleGatt == null) {
                        EdApplication.getBluetoothClientInstence().disconnect(mac);
                        zLoadingDialog.dismiss();
                        BusProvider.getBus().post(new BusProviderConnect(false, null, null));
                        return;
                    }
                    //查找指定的特征值
                    for (BleGattCharacter character : serviceBleGatt.getCharacters()) {
                        // Characteristics are matched the same way, by their lowercase UUID text,
                        // to pick the one used for writes and the one used for notifications.
                        if (WriteConstants.BLUETOOTH_SERVICES_GATT_WRITE_UUID.equals(character.getUuid().toString())) {
                            writeGatt = character;
                            writeUuid = character.getUuid();
                        } else if (WriteConstants.BLUETOOTH_SERVICES_GATT_NOTIFYREAD_UUID.equals(character.getUuid().toString())) {
                            notifyGatt = character;
                            notifyUuid = character.getUuid();
                        }
                    }
                    // Stored before the database work and the notify subscription, because
                    // methodOpenNotify and all write methods read devicesMac.
                    devicesMac = mac;

                    // Both DAO helpers are fetched only here, so the history insert in the notify
                    // callback depends on a successful connect having run first.
                    historyDataBeanCommonDaoUtils = DaoUtilsStore.getInstance().getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
                    lastConnectBeanCommonDaoUtils = DaoUtilsStore.getInstance().getBluetoothLastConnectBeanDaoUtils();
                    // Existing last-connect rows are replaced by one row for this device; if
                    // deleteAll returns false, the old rows stay and nothing is inserted.
                    if (lastConnectBeanCommonDaoUtils.queryAll().size() > 0) {
                        if (lastConnectBeanCommonDaoUtils.deleteAll()) {
                            BluetoothLastConnectBean bluetoothLastConnectBean = new BluetoothLastConnectBean();
                            bluetoothLastConnectBean.setDevicesId("");
                            bluetoothLastConnectBean.setDevicesName(name);
                            bluetoothLastConnectBean.setDevicesMac(mac);
                            if (lastConnectBeanCommonDaoUtils.insert(bluetoothLastConnectBean)) {
                                DebugLog.e("M==>:最后一个设备连接更新成功");
                            } else {
                                DebugLog.e("M==>:最后一个设备连接更新失败");
                            }
                        }
                    } else {
                        BluetoothLastConnectBean bluetoothLastConnectBean = new BluetoothLastConnectBean();
                        bluetoothLastConnectBean.setDevicesId("");
                        bluetoothLastConnectBean.setDevicesName(name);
                        bluetoothLastConnectBean.setDevicesMac(mac);
                        if (lastConnectBeanCommonDaoUtils.insert(bluetoothLastConnectBean)) {
                            DebugLog.e("M==>:最后一个设备连接更新成功");
                        } else {
                            DebugLog.e("M==>:最后一个设备连接更新失败");
                        }
                    }
                    devicesName = name;
                    // Subscribes to notifications after a 100 ms delay; the product ID query that
                    // starts the device handshake is sent only once that subscription succeeds.
                    methodOpenNotify();
                    // The success event carries the name and MAC; the failure events elsewhere
                    // carry nulls for both.
                    BusProvider.getBus().post(new BusProviderConnect(true, devicesName, mac));
                    zLoadingDialog.dismiss();
                } else if (code == REQUEST_FAILED) {
                    zLoadingDialog.dismiss();
                    // Only the MAC is cleared here; the UUIDs and the characteristics from an
                    // earlier connection stay set.
                    devicesMac = "";
                    DebugLog.e("M==>连接错误码：" + code);
                    BusProvider.getBus().post(new BusProviderConnect(false, null, null));
                }
            }
        });
    }

    /**
     * Assigned on each successful connect and used only to replace the stored last-connected
     * device.
     */
    private CommonDaoUtils<BluetoothLastConnectBean> lastConnectBeanCommonDaoUtils;
    /**
     * Stays null until a connect succeeds; the notify callback inserts history rows through it.
     */
    private CommonDaoUtils<BluetoothDevicesHistoryDataBean> historyDataBeanCommonDaoUtils = null;

    /**
     * 描述：打开通知
     */
    public void methodOpenNotify() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread; the subscription starts 100 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EdApplication.getBluetoothClientInstence().notify(devicesMac, serviceUuid, notifyUuid, new BleNotifyResponse() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        // Each incoming frame becomes hex text, two characters per byte, and is
                        // routed by its leading bytes; startsWith is case-sensitive, so the
                        // lowercase prefixes must match the case of this text.
                        String data = BlueToothHexUtil.formatHexString(value);
                        DebugLog.e("M==>notify数据：" + data);
                        // The checks test the start of the frame in this order, so the more
                        // specific "fe010351a1" must stay ahead of "fe0103".
                        if (data.startsWith("fe0502")) {
                            /**设置RTC时间 开始 0502**/
                            BusProvider.getBus().post(new BusProviderRtcTime());
                            // Together with the delay inside writeSelectCalibrationMethod, the
                            // calibration query goes out about 200 ms after this frame arrives.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    writeSelectCalibrationMethod();
                                }
                            }, 100);
                        } else if (data.startsWith("fe010351a1")) {
                            /**无新数据 结束 0351a1**/
                            BusProvider.getBus().post(new BusProviderLastData());
                        } else if (data.startsWith("fe0103")) {
                            /**返回数据 开始 0103**/
                            BluetoothDevicesHistoryDataBean bluetoothDevicesHistoryDataBean = new BluetoothDevicesHistoryDataBean();
                            // The name field receives the MAC, and the address, command, opcode
                            // and data fields receive fixed text rather than values read from the
                            // frame.
                            bluetoothDevicesHistoryDataBean.setDataDevicesName(devicesMac);
                            bluetoothDevicesHistoryDataBean.setDataDevicesAddress("FE");
                            bluetoothDevicesHistoryDataBean.setDataCommand("01");
                            bluetoothDevicesHistoryDataBean.setDataOpcode("03");
                            bluetoothDevicesHistoryDataBean.setDataData("00");
                            // Fields are read by character position, two hex characters per byte:
                            // bytes 5 to 10 hold year, month, day, hour, minute and second, bytes
                            // 11 and 12 the collected value, then one byte each for blood oxygen
                            // and heart rate.
                            String year01 = Integer.valueOf(data.substring(10, 12), 16).toString();
                            if (year01.length() == 1) {
                                year01 = "202" + year01;
                            } else {
                                year01 = "20" + year01;
                            }
                            // Each byte is converted to decimal and padded to two digits; for
                            // example "0c" gives "12" and "05" gives "5", then "05".
                            String month01 = Integer.valueOf(data.substring(12, 14), 16).toString();
                            if (month01.length() == 1) {
                                month01 = "0" + month01;
                            }
                            String day01 = Integer.valueOf(data.substring(14, 16), 16).toString();
                            if (day01.length() == 1) {
                                day01 = "0" + day01;
                            }
                            String hour01 = Integer.valueOf(data.substring(16, 18), 16).toString();
                            if (hour01.length() == 1) {
                                hour01 = "0" + hour01;
                            }
                            String minu01 = Integer.valueOf(data.substring(18, 20), 16).toString();
                            if (minu01.length() == 1) {
                                minu01 = "0" + minu01;
                            }
                            String secon01 = Integer.valueOf(data.substring(20, 22), 16).toString();
                            if (secon01.length() == 1) {
                                secon01 = "0" + secon01;
                            }
                            // The fields form "yyyy-MM-dd HH:mm:ss" text, which is converted here
                            // to a timestamp and parsed again below.
                            String edKvsDateTime = year01 + "-" + month01 + "-" + day01 + " " + hour01 + ":" + minu01 + ":" + secon01;
                            bluetoothDevicesHistoryDataBean.setDataDateTime(Long.parseLong(UIUtility.date2TimeStamp(edKvsDateTime)));
                            // A two-byte field is read as one number, so "01f4" stores 500; these
                            // reads need at least 15 bytes (30 hex characters) and sit outside the
                            // try, so only the date parse and the insert are covered by the catch.
                            bluetoothDevicesHistoryDataBean.setDataCollectedValues(Long.valueOf(Integer.valueOf(data.substring(22, 26), 16).toString()));
                            bluetoothDevicesHistoryDataBean.setDataBloodOxygen(Long.valueOf(Integer.valueOf(data.substring(26, 28), 16).toString()));
                            bluetoothDevicesHistoryDataBean.setDataHeartRate(Long.valueOf(Integer.valueOf(data.substring(28, 30), 16).toString()));
                            // If the date text fails to parse, the exception is printed and the
                            // row is not inserted.
                            try {
                                LocalDateTime locDate = LocalDateTime.parse(edKvsDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                // The insert time is the frame's own date taken in the phone's
                                // default zone, as epoch milliseconds.
                                bluetoothDevicesHistoryDataBean.setTimeInsert(locDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                                if (historyDataBeanCommonDaoUtils.insert(bluetoothDevicesHistoryDataBean)) {
                                    DebugLog.e("M==>写入数据库成功");
                                    DebugLog.e((bluetoothDevicesHistoryDataBean.toString()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            /**返回数据 结束 0103**/
                        } else if (data.startsWith("fe0101")) {
                            /**获取RTC 开始 0101*/
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // A frame starting fe0101 leads to the clock write, which then
                                    // goes out about 200 ms after the frame.
                                    writeRTCDateTimeMethod();
                                }
                            }, 100);
                        } else if (data.startsWith("fe010a")) {
                            /**查询设备日期校准 开始 010a*/
                            String year = "20" + Integer.valueOf(data.substring(6, 8), 16).toString();
                            // In this frame the date starts at byte 3 (characters 6 to 8) with the
                            // year byte prefixed by "20", so "18" gives 24 and the year "2024";
                            // the remaining fields are padded to two digits.
                            String month = Integer.valueOf(data.substring(8, 10), 16).toString();
                            if (month.length() < 2) {
                                month = "0" + month;
                            }
                            String day = Integer.valueOf(data.substring(10, 12), 16).toString();
                            if (day.length() < 2) {
                                day = "0" + day;
                            }
                            String hour = Integer.valueOf(data.substring(12, 14), 16).toString();
                            if (hour.length() < 2) {
                                hour = "0" + hour;
                            }
                            String minute = Integer.valueOf(data.substring(14, 16), 16).toString();
                            if (minute.length() < 2) {
                                minute = "0" + minute;
                            }
                            String second = Integer.valueOf(data.substring(16, 18), 16).toString();
                            if (second.length() < 2) {
                                second = "0" + second;
                            }
                            String checkTime = year + month + day + hour + minute + second;

                            // The fields are joined as yyyyMMddHHmmss, for example
                            // "20240105083000", and the day count between now and that moment
                            // comes from DateUtils.getOffsetDay.
                            long daysSinceCalibration = DateUtils.getOffsetDay(System.currentTimeMillis(), DateUtils.getStringToDate(checkTime, "yyyyMMddHHmmss"));

                            // More than 90 days triggers a new calibration start and a clock
                            // write; 90 or fewer posts the no-calibration-needed event.
                            if (daysSinceCalibration > 90) {
                                //先更新RTC为当前日期
                                BusProvider.getBus().post(new BusProviderJiaoZhunStart());
                                // If the device answers this clock write with a fe0502 frame, that
                                // branch sends the calibration query again.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        writeRTCDateTimeMethod();
                                    }
                                }, 100);
                            } else {
                                //不需要再进行校准
                                BusProvider.getBus().post(new BusProviderJiaoZhun());
                            }
                            /**查询设备日期校准 结束 010a*/
                        } else if (data.startsWith("fe010b")) {
                            // Byte 3 is passed on as two raw hex characters, not converted to a
                            // number.
                            String workStatus = data.substring(6, 8);
                            BusProvider.getBus().post(new BusProviderWorkingStatus(workStatus));
                        } else if (data.startsWith("fe0106")) {
                            BusProvider.getBus().post(new BusProviderStartWorking());
                        } else if (data.startsWith("fe0107")) {
                            BusProvider.getBus().post(new BusProviderEndWorking());
                        } else if (data.startsWith("fe0108")) {
                            BusProvider.getBus().post(new BusProviderJiaoZhunEnd());
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        // Only a successful subscription starts the handshake; on failure nothing
                        // more is sent.
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>打开通知成功");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    writeReadProductIdMethod();
                                }
                            }, 100);
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>打开通知失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：查询产品ID
     */
    public void writeReadProductIdMethod() {
        // Sends the fixed product ID query 100 ms after the call; the callback only logs whether
        // the write went through, and the device's answer arrives through the notify callback.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_ID), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入查询指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入查询指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入设置RTC时间指令
     */
    public void writeRTCDateTimeMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Uses the phone's current local time; Calendar.MONTH counts from 0, hence the
                // added 1.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);

                //取年份后两位
                String yearText = UIUtility.formatString(year);
                // Keeps only the last two digits of the year, so 2024 gives 24.
                int yearOfCentury = Integer.parseInt(yearText.substring(yearText.length() - 2, yearText.length()));

                // Each field becomes lowercase hex padded to two characters, so 24 becomes "18"
                // and 3 becomes "03".
                String year16Format = UIUtility.formatString(Integer.toHexString(yearOfCentury));
                if (year16Format.length() < 2) {
                    year16Format = "0" + year16Format;
                }
                String month16Format = UIUtility.formatString(Integer.toHexString(month));
                if (month16Format.length() < 2) {
                    month16Format = "0" + month16Format;
                }
                String day16Format = UIUtility.formatString(Integer.toHexString(day));
                if (day16Format.length() < 2) {
                    day16Format = "0" + day16Format;
                }
                String hour16Format = UIUtility.formatString(Integer.toHexString(hour));
                if (hour16Format.length() < 2) {
                    hour16Format = "0" + hour16Format;
                }
                String minute16Format = UIUtility.formatString(Integer.toHexString(minute));
                if (minute16Format.length() < 2) {
                    minute16Format = "0" + minute16Format;
                }
                String second16Format = UIUtility.formatString(Integer.toHexString(second));
                if (second16Format.length() < 2) {
                    second16Format = "0" + second16Format;
                }
                // The fields follow the FE0502 prefix; for 2024-03-07 09:05:30 they are 18, 03,
                // 07, 09, 05 and 1e, giving "FE050218030709051e".
                String writeRTCCommand = UIUtility.formatString("FE0502", year16Format, month16Format, day16Format, hour16Format, minute16Format, second16Format);
                // The CRC is computed over the command text and appended with its spaces removed.
                String crc = ModbusCRCUtils.getCRC(writeRTCCommand);
                crc = crc.replace(" ", "");
                writeRTCCommand = writeRTCCommand + crc;
                // The frame goes to the characteristic found on connect; the device's fe0502
                // answer leads on to the calibration query.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(writeRTCCommand), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入rtc指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入rtc指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：查询日期校准天数
     */
    public void writeSelectCalibrationMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed calibration-date query; the answer arrives as a fe010a frame and
                // decides in the notify callback whether a new calibration is started.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_SELECTCALIBRATION), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入产品查询校准值指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入产品查询校准值指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：发送校准指令
     */
    public void writeCalibrationMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed calibration command; only the write result is logged, and a
                // frame starting fe0108 is posted as the calibration-end event by the notify
                // callback.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_CALIBRATION), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入产品校准指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入产品校准指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入查询ED产品工作状态指令
     */
    public void writeSelectWorkingMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed working-status query; a fe010b answer passes its status byte on
                // as an event.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_SELECTWORKING), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入查询ED产品工作状态指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入查询ED产品工作状态指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入设备开始测量指令
     */
    public void writeStartWorkingMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed start-measuring command; frames starting fe0106 are posted as
                // the start-working event by the notify callback.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_AUTOOPEN), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入设备开始测量指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入设备开始测量指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入设备结束测量指令
     */
    public void writeEndWorkingMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed stop-measuring command; frames starting fe0107 are posted as the
                // end-working event by the notify callback.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLOSEDEVICES), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入设备结束测量指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入设备结束测量指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入查询历史数据指令
     */
    public void writeHistoryDataMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Requests stored history; each fe0103 answer is saved as one row, and a frame
                // starting fe010351a1 posts the last-data event instead.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_HISTORTDATA), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入查询历史数据指令成功");
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入查询历史数据指令失败");
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * 描述：写入清除数据指令
     */
    public void writeClearHistoryDataMethod() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Sends the fixed clear command; unlike the other writes, the write result itself
                // is posted as an event.
                EdApplication.getBluetoothClientInstence().write(devicesMac, serviceUuid, writeUuid, hexStringToBytes(WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLEAR), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == REQUEST_SUCCESS) {
                            DebugLog.e("M==>写入ED产品清除存储指令指令成功");
                            // Success here means the write was accepted by the link; no reply
                            // frame from the device is awaited before posting.
                            BusProvider.getBus().post(new BusProviderClearDataSuccess());
                        } else if (code == REQUEST_FAILED) {
                            DebugLog.e("M==>写入ED产品清除存储指令指令失败");
                            BusProvider.getBus().post(new BusProviderClearDataError());
                        }
                    }
                });
            }
        }, 100);
    }
}
