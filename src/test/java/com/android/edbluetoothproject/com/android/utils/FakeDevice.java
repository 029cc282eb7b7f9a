/*
 * Plays the measuring device on Robolectric's BLE shadows so tests can drive
 * WriteBluetoothInstruction from end to end. A test first has the app call connect on the device,
 * then calls accept or refuse to answer. accept keeps the GATT the app opened and builds the
 * notify characteristic; send, lastWritten and notifying all work on those two. accept, refuse and
 * send each end with idle, so the app's posted and delayed work has run before the test checks
 * anything.
 */
package com.android.edbluetoothproject.com.android.utils;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.android.edbluetoothproject.com.android.base.WriteConstants;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** 测试用的测量设备，由 Robolectric 的 BLE shadow 扮演：提供 WriteConstants 的服务与特征 */
public class FakeDevice {
    /**
     * Descriptor that notifying reads back; accept attaches it to the notify characteristic so the
     * app has a descriptor to write when it enables notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notifyCh;

    public FakeDevice(String mac) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /** 接受 app 发起的连接：连上并提供服务 */
    public void accept() {
        accept(WriteConstants.BLUETOOTH_SERVICES_UUID);
    }

    /** 同上，但服务是 serviceUuid */
    public void accept(String serviceUuid) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Takes the most recent GATT the app opened on this device, so the app's connect call must
        // come first; with no GATT opened, get(-1) throws.
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString(serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WriteConstants.BLUETOOTH_SERVICES_GATT_WRITE_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyCh = new BluetoothGattCharacteristic(UUID.fromString(WriteConstants.BLUETOOTH_SERVICES_GATT_NOTIFYREAD_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notifyCh.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCh);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notifyCh);
        // The connection is reported only after the service is registered, so the app's service
        // discovery can find it.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
    }

    /** 拒绝连接 */
    public void refuse() {
        // A non-success status together with the disconnected state makes the app's connect
        // attempt fail.
        shadowOf(device).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    /** 设备发出一帧：body 加 Modbus CRC */
    public void send(String body) {
        // getCRC returns its two bytes separated by a space, so the space is removed before the
        // whole hex string becomes bytes.
        byte[] value = BlueToothHexUtil.hexStringToBytes(body + ModbusCRCUtils.getCRC(body).replace(" ", ""));
        notifyCh.setValue(value);
        // Calls the app's GATT callback directly, as an incoming notification would; accept must
        // have run first, or gatt and notifyCh are still null.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notifyCh, value);
        idle();
    }

    public String lastWritten() {
        return BlueToothHexUtil.formatHexString(shadowOf(gatt).getLatestWrittenBytes());
    }

    public boolean notifying() {
        return Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notifyCh.getDescriptor(CCCD).getValue());
    }

    /** 跑完 app 的 postDelayed 步骤 */
    public static void idle() {
        // Advances the main looper by two seconds and runs every task posted with a delay up to
        // that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
