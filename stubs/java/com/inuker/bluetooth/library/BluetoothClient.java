package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

/**
 * Replaces the BluetoothKit BLE client library (no registry serves it), on Android's BluetoothAdapter,
 * BluetoothLeScanner and BluetoothGatt. Every response is posted to the main thread.
 */
public class BluetoothClient {
    // 通知开关描述符 (Client Characteristic Configuration)
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();

    public BluetoothClient(Context context) {
        this.context = context;
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    // ---------------- 搜索 ----------------

    public void search(SearchRequest request, SearchResponse response) {
        // This client has no stopSearch, so onSearchCanceled is never called and a search always
        // runs through all its tasks to onSearchStopped. In BluetoothKit, stopSearch ends a
        // running search with onSearchCanceled.
        handler.post(response::onSearchStarted);
        runTask(request.getTasks(), 0, response);
    }

    private void runTask(final List<SearchRequest.Task> tasks, final int index, final SearchResponse response) {
        if (index >= tasks.size()) {
            handler.post(response::onSearchStopped);
            return;
        }
        SearchRequest.Task task = tasks.get(index);
        final Runnable stop = task.le ? startLeScan(response) : startClassicScan(response);
        handler.postDelayed(() -> {
            stop.run();
            runTask(tasks, index + 1, response);
        }, task.duration);
    }

    private Runnable startLeScan(final SearchResponse response) {
        final BluetoothLeScanner scanner = adapter().getBluetoothLeScanner(); // 蓝牙未打开时为null
        final ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                found(response, result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
            }
        };
        if (scanner != null) {
            scanner.startScan(callback);
        }
        return () -> {
            if (scanner != null) {
                scanner.stopScan(callback);
            }
        };
    }

    private Runnable startClassicScan(final SearchResponse response) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                found(response, device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE), null);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter().startDiscovery();
        return () -> {
            adapter().cancelDiscovery();
            context.unregisterReceiver(receiver);
        };
    }

    private void found(final SearchResponse response, BluetoothDevice device, int rssi, byte[] scanRecord) {
        final SearchResult result = new SearchResult(device, rssi, scanRecord);
        handler.post(() -> response.onDeviceFounded(result));
    }

    // ---------------- 连接 ----------------

    public void connect(String mac, BleConnectResponse response) {
        Link old = links.get(mac);
        if (old != null) {
            old.close();
        }
        Link link = new Link(mac, response);
        links.put(mac, link);
        link.gatt = adapter().getRemoteDevice(mac).connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        if (link.gatt == null) {
            link.close();
        }
    }

    public void disconnect(String mac) {
        Link link = links.get(mac);
        if (link != null) {
            link.gatt.disconnect();
            link.close();
        }
    }

    /** 0 未连接, 1 连接中, 2 已连接 */
    public int getConnectStatus(String mac) {
        // The value is Android's BluetoothProfile connection state (0, 1 or 2), not one of
        // BluetoothKit's own device status constants.
        Link link = links.get(mac);
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        Link link = links.get(mac);
        BluetoothGattCharacteristic ch = find(link, service, character);
        BluetoothGattDescriptor descriptor = ch == null ? null : ch.getDescriptor(CCCD);
        if (descriptor == null || !link.gatt.setCharacteristicNotification(ch, true)) {
            handler.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        link.notifies.put(service + "/" + character, response);
        link.pendingNotify = response;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(descriptor)) {
            link.pendingNotify = null;
            handler.post(() -> response.onResponse(REQUEST_FAILED));
        }
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        Link link = links.get(mac);
        BluetoothGattCharacteristic ch = find(link, service, character);
        if (ch == null) {
            handler.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        // Requests are not queued here: each link holds one waiting write response and one waiting
        // notify response, and a new request replaces it. BluetoothKit queues a device's requests
        // and runs them one at a time.
        link.pendingWrite = response;
        ch.setValue(value);
        if (!link.gatt.writeCharacteristic(ch)) {
            link.pendingWrite = null;
            handler.post(() -> response.onResponse(REQUEST_FAILED));
        }
    }

    private static BluetoothGattCharacteristic find(Link link, UUID service, UUID character) {
        BluetoothGattService s = link == null || link.gatt == null ? null : link.gatt.getService(service);
        return s == null ? null : s.getCharacteristic(character);
    }

    /** 一个设备的GATT连接与等待中的回调 */
    private class Link extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        volatile int state = BluetoothProfile.STATE_CONNECTING;
        BleConnectResponse connectResponse;
        BleNotifyResponse pendingNotify;
        BleWriteResponse pendingWrite;
        final Map<String, BleNotifyResponse> notifies = new ConcurrentHashMap<>();

        Link(String mac, BleConnectResponse connectResponse) {
            this.mac = mac;
            this.connectResponse = connectResponse;
        }

        private boolean live() {
            return links.get(mac) == this;
        }

        /** 关闭连接；连接尚未完成时回复失败 */
        void close() {
            links.remove(mac, this);
            state = BluetoothProfile.STATE_DISCONNECTED;
            if (gatt != null) {
                gatt.close();
            }
            final BleConnectResponse response = connectResponse;
            connectResponse = null;
            if (response != null) {
                handler.post(() -> response.onResponse(REQUEST_FAILED, null));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (!live()) {
                return;
            }
            gatt = g;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                state = newState;
                if (!g.discoverServices()) {
                    close();
                }
            } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (!live() || connectResponse == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                close();
                return;
            }
            List<BleGattService> services = new ArrayList<>();
            for (BluetoothGattService s : g.getServices()) {
                List<BleGattCharacter> characters = new ArrayList<>();
                for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                    characters.add(new BleGattCharacter(c.getUuid()));
                }
                services.add(new BleGattService(s.getUuid(), characters));
            }
            final BleGattProfile profile = new BleGattProfile(services);
            final BleConnectResponse response = connectResponse;
            connectResponse = null;
            handler.post(() -> response.onResponse(REQUEST_SUCCESS, profile));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            final BleNotifyResponse response = pendingNotify;
            pendingNotify = null;
            if (live() && response != null) {
                handler.post(() -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            final BleWriteResponse response = pendingWrite;
            pendingWrite = null;
            if (live() && response != null) {
                handler.post(() -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED));
            }
        }

        // API 33+ 的 onCharacteristicChanged(gatt, ch, value) 默认也调用这里
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            final UUID service = ch.getService().getUuid();
            final UUID character = ch.getUuid();
            final BleNotifyResponse response = notifies.get(service + "/" + character);
            final byte[] value = ch.getValue() == null ? null : ch.getValue().clone();
            if (live() && response != null) {
                handler.post(() -> response.onNotify(service, character, value));
            }
        }
    }
}
