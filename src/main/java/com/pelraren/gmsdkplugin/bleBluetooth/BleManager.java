/*
 * Runs the phone's Bluetooth LE side: it advertises a find request, a connect trigger carrying a
 * device string, or a wake-up carrying a serial number; it scans for devices advertising the
 * respond UUID; and it hosts a GATT server with one read/notify and one write characteristic.
 * Script code registers JSCallback objects, and adapter state changes, scan results, connections,
 * reads and writes are each turned into a fastjson object for the matching callback. One
 * advertisement and one scan run at a time, each tracked by its callback field. onDestroy undoes
 * all of it, and the singleton can be set up again afterwards.
 */
package com.pelraren.gmsdkplugin.bleBluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.alibaba.fastjson.JSONObject;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.taobao.weex.bridge.JSCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "BleManager";
    /**
     * Service and characteristic UUIDs of the GATT server built in openGattServer; the read one
     * carries command notifications and the write one receives messages from the peer.
     */
    static final UUID UUID_SERVER = UUID.fromString("0000A000-0000-1000-8000-00805F9B34FB");
    static final UUID UUID_CHAR_READ = UUID.fromString("0000A010-0000-1000-8000-00805F9B34FB");
    static final UUID UUID_CHAR_WRITE = UUID.fromString("0000A020-0000-1000-8000-00805F9B34FB");
    /**
     * Used only in advertising and scanning: the phone advertises REQUEST and TRIGGER_CONNECT and
     * scans for devices advertising RESPOND.
     */
    static final ParcelUuid UUID_ADV_REQUEST = ParcelUuid.fromString("0000B001-0000-1000-8000-00805F9B34FB");
    static final ParcelUuid UUID_ADV_RESPOND = ParcelUuid.fromString("0000B002-0000-1000-8000-00805F9B34FB");
    static final ParcelUuid UUID_ADV_TRIGGER_CONNECT = ParcelUuid.fromString("0000B003-0000-1000-8000-00805F9B34FB");
    static final int BLE_MANU_FEATURE_ID_SN = 0x013B;

    private static BleManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can find a stop posted by startWakeUp and cancel it
     * before a newer advertisement starts.
     */
    private final Runnable mStopAdvertisingRunnable = this::stopAdvertising;
    /**
     * Each callback is replaced by its register method and invoked through keepAlive; one left
     * null drops its events.
     */
    private JSCallback mStateChangeCallback;
    private JSCallback mSubscribeCallback;
    private JSCallback mCancelSubscribeCallback;
    private JSCallback mReadRequestCallback;
    private JSCallback mWriteRequestCallback;
    private JSCallback mDiscoverCallback;
    private JSCallback mRecvMessageCallback;
    /**
     * Null until openGattServer succeeds and again after onDestroy; mCharRead is set alongside it
     * and holds the value a read request returns.
     */
    private BluetoothGattServer mGattServer;
    private BluetoothGattCharacteristic mCharRead;
    /**
     * Set when an advertisement or scan is started here, needed by the stop method to end it, and
     * null after stopping.
     */
    private AdvertiseCallback mAdvertiseCallback;
    private ScanCallback mScanCallback;
    /**
     * Guards against registering the state receiver twice and against unregistering one never
     * registered, which Android rejects with an exception.
     */
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps STATE_ON to 1, STATE_OFF to 0, and the turning-on or turning-off states or a
            // missing extra (ERROR) to -1.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            JSONObject data = new JSONObject();
            data.put("state", state == BluetoothAdapter.STATE_ON ? 1 : state == BluetoothAdapter.STATE_OFF ? 0 : -1);
            keepAlive(mStateChangeCallback, data);
        }
    };

    /**
     * Lazy synchronized singleton that keeps the application context, so it never holds on to a
     * caller's Activity.
     */
    public static synchronized BleManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BleManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private BleManager(Context context) {
        mContext = context;
    }

    /**
     * invokeAndKeepAlive leaves the JS callback usable, so one registration receives every later
     * event; a null callback is skipped.
     */
    private static void keepAlive(JSCallback callback, Object data) {
        if (callback != null) {
            callback.invokeAndKeepAlive(data);
        }
    }

    /**
     * Looked up on each call rather than cached; null when the system has no Bluetooth service.
     */
    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void registerBLEStateChangeCallback(JSCallback callback) {
        mStateChangeCallback = callback;
        // Calling again only swaps the callback; the receiver stays registered once until
        // onDestroy.
        if (!mReceiverRegistered) {
            mContext.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            mReceiverRegistered = true;
        }
    }

    public void registerBLESubscribeCallback(JSCallback callback) {
        mSubscribeCallback = callback;
        // Subscribe events come from connections to the GATT server, so registering for them also
        // opens it.
        openGattServer();
    }

    public void registerBLECancelSubscribeCallback(JSCallback callback) {
        mCancelSubscribeCallback = callback;
    }

    public void registerBLEReadRequestCallback(JSCallback callback) {
        mReadRequestCallback = callback;
    }

    public void registerBLEWriteRequestCallback(JSCallback callback) {
        mWriteRequestCallback = callback;
    }

    public void registerBLEDiscoverCallback(JSCallback callback) {
        mDiscoverCallback = callback;
    }

    public void registerBLERecvMessageCallback(JSCallback callback) {
        mRecvMessageCallback = callback;
    }

    /**
     * A timeoutMs of 0 means no time limit, which every caller here passes; wake-up timing uses
     * the handler instead.
     */
    private AdvertiseSettings advertiseSettings(int timeoutMs) {
        return new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .setTimeout(timeoutMs)
                .build();
    }

    /**
     * Advertises once at a time: a new advertisement replaces the one running.
     */
    private boolean advertise(AdvertiseData data, int timeoutMs) {
        // Returns false without touching the running advertisement when Bluetooth is off or LE
        // advertising is unavailable; startWakeUp schedules its stop only on true.
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            LogUtil.w(TAG, "bluetooth is off, nothing advertised");
            return false;
        }
        BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            LogUtil.w(TAG, "no advertiser");
            return false;
        }
        // Cancels a pending wake-up stop first, else it would end this new advertisement when it
        // fires.
        mHandler.removeCallbacks(mStopAdvertisingRunnable);
        stopAdvertising();
        mAdvertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartFailure(int errorCode) {
                // Failures are only logged; advertise has already returned true, so callers never
                // learn of them.
                LogUtil.e(TAG, "advertising failed: " + errorCode);
            }
        };
        advertiser.startAdvertising(advertiseSettings(timeoutMs), data, mAdvertiseCallback);
        return true;
    }

    public void startAdverRequest() {
        advertise(new AdvertiseData.Builder().addServiceUuid(UUID_ADV_REQUEST).build(), 0);
    }

    public void stopAdvertising() {
        BluetoothAdapter adapter = adapter();
        if (mAdvertiseCallback != null && adapter != null && adapter.getBluetoothLeAdvertiser() != null) {
            try {
                adapter.getBluetoothLeAdvertiser().stopAdvertising(mAdvertiseCallback);
            } catch (Exception e) {
                LogUtil.e(TAG, "stop advertising: " + e.getMessage());
            }
        }
        // Cleared even when stopping failed or Bluetooth is off, so a later stop does nothing.
        mAdvertiseCallback = null;
    }

    public ScanSettings PhoneScanSettings() {
        return new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    }

    /**
     * Lists the projectors that answer the find request: name, address and signal to the discover
     * callback.
     */
    public void startScan(ScanSettings settings) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            LogUtil.w(TAG, "bluetooth is off, no scan");
            return;
        }
        // Stops the previous scan before its callback reference is overwritten and lost.
        stopScan();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                JSONObject device = new JSONObject();
                // Reported on every result with no de-duplication, so one address can arrive many
                // times with changing rssi; the name may be null.
                device.put("name", result.getDevice().getName());
                device.put("address", result.getDevice().getAddress());
                device.put("rssi", result.getRssi());
                keepAlive(mDiscoverCallback, device);
            }

            @Override
            public void onScanFailed(int errorCode) {
                LogUtil.e(TAG, "scan failed: " + errorCode);
            }
        };
        // Only advertisements carrying the RESPOND service UUID pass this filter.
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(UUID_ADV_RESPOND).build();
        scanner.startScan(Collections.singletonList(filter), settings, mScanCallback);
    }

    public void stopScan() {
        BluetoothAdapter adapter = adapter();
        if (mScanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            try {
                adapter.getBluetoothLeScanner().stopScan(mScanCallback);
            } catch (Exception e) {
                LogUtil.e(TAG, "stop scan: " + e.getMessage());
            }
        }
        mScanCallback = null;
    }

    public void onItemClick(String device) {
        if (device == null) {
            return;
        }
        openGattServer();
        // The device string itself, as UTF-8 bytes, becomes the service data under
        // TRIGGER_CONNECT; the GATT server is opened before the trigger goes out.
        byte[] address = device.getBytes(StandardCharsets.UTF_8);
        advertise(new AdvertiseData.Builder().addServiceData(UUID_ADV_TRIGGER_CONNECT, address).build(), 0);
    }

    public void startWakeUp(String sn, int timeout) {
        if (sn == null) {
            return;
        }
        // Manufacturer data is ID 0x013B followed by the serial number's UTF-8 bytes.
        AdvertiseData data = new AdvertiseData.Builder()
                .addManufacturerData(BLE_MANU_FEATURE_ID_SN, sn.getBytes(StandardCharsets.UTF_8)).build();
        // timeout is in seconds: 30 posts a stop after 30000 ms, while 0 or less leaves the
        // advertisement running until replaced or stopped.
        if (advertise(data, 0) && timeout > 0) {
            mHandler.postDelayed(mStopAdvertisingRunnable, timeout * 1000L);
        }
    }

    public void sendCommand(int id) {
        ConnectionInfo info = ConnectionManager.getInstance().getLatestConnectedInfo();
        if (mGattServer == null || mCharRead == null || info == null) {
            LogUtil.w(TAG, "no projector connected over bluetooth, command " + id + " not sent");
            return;
        }
        // Packs the low 16 bits of id big-endian: 0x0102 becomes {0x01, 0x02}; higher bits are
        // dropped, so 0x10001 sends {0x00, 0x01}.
        mCharRead.setValue(new byte[]{(byte) (id >> 8), (byte) id});
        // Goes only to the latest connection in ConnectionManager; false requests a notification
        // rather than an indication.
        mGattServer.notifyCharacteristicChanged(info.getDevice(), mCharRead, false);
    }

    private void openGattServer() {
        // Opens at most once; if opening fails the field stays null and the next call tries again.
        if (mGattServer != null) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return;
        }
        mGattServer = manager.openGattServer(mContext, mGattServerCallback);
        if (mGattServer == null) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(UUID_SERVER, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The read characteristic allows reads and notifications and is kept for sendCommand; the
        // write characteristic accepts writes only.
        mCharRead = new BluetoothGattCharacteristic(UUID_CHAR_READ,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID_CHAR_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(mCharRead);
        service.addCharacteristic(write);
        mGattServer.addService(service);
    }

    private final BluetoothGattServerCallback mGattServerCallback = new BluetoothGattServerCallback() {
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            JSONObject data = new JSONObject();
            data.put("address", device.getAddress());
            // Connecting and disconnecting states are ignored; a connected device is recorded so
            // sendCommand can reach it and removed again on disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                ConnectionInfo info = new ConnectionInfo(device, device.getAddress(), device.getAddress(), null);
                info.markConnected(null);
                ConnectionManager.getInstance().add(info);
                keepAlive(mSubscribeCallback, data);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                ConnectionManager.getInstance().remove(device);
                keepAlive(mCancelSubscribeCallback, data);
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            // Status 0 is GATT success; the reply is the characteristic's current value, last set
            // by sendCommand, and the script is told afterwards.
            mGattServer.sendResponse(device, requestId, 0, offset, characteristic.getValue());
            JSONObject data = new JSONObject();
            data.put("address", device.getAddress());
            keepAlive(mReadRequestCallback, data);
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            // The response echoes the written bytes back when the peer asked for one.
            if (responseNeeded) {
                mGattServer.sendResponse(device, requestId, 0, offset, value);
            }
            try {
                // A value that parses to a valid BleAdverDataParam goes to the receive-message
                // callback; null, invalid or throwing input falls through and is reported as a
                // plain write with the bytes decoded as UTF-8.
                BleAdverDataParam param = BleAdverDataParam.parse(value);
                if (param != null && param.isValid()) {
                    JSONObject data = new JSONObject();
                    data.put("result", param.getResult());
                    data.put("reasonCode", param.getReasonCode());
                    data.put("sn", param.getSn());
                    data.put("ip", param.getIp());
                    keepAlive(mRecvMessageCallback, data);
                    return;
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "not a network message: " + e.getMessage());
            }
            JSONObject data = new JSONObject();
            data.put("address", device.getAddress());
            data.put("value", new String(value, StandardCharsets.UTF_8));
            keepAlive(mWriteRequestCallback, data);
        }
    };

    public void onDestroy() {
        // Radio work stops before callbacks are cleared; removing all handler messages drops a
        // pending wake-up stop.
        stopScan();
        stopAdvertising();
        mHandler.removeCallbacksAndMessages(null);
        if (mGattServer != null) {
            mGattServer.close();
            mGattServer = null;
        }
        // The singleton survives, so registering callbacks again reopens the server and the
        // receiver.
        ConnectionManager.getInstance().removeAll();
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mStateReceiver);
            mReceiverRegistered = false;
        }
        mStateChangeCallback = mSubscribeCallback = mCancelSubscribeCallback = null;
        mReadRequestCallback = mWriteRequestCallback = mDiscoverCallback = mRecvMessageCallback = null;
    }
}
