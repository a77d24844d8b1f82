// Stand-in for the projector's Bluetooth side, over Robolectric's Bluetooth: it hears what the phone
// advertises (the phone's advertiser hands each advert to it as the air would),
// answers with its own adverts through the phone's active scans (ShadowBluetoothLeScanner), and as the
// Bluetooth remote's peer connects to the phone's GATT server (ShadowBluetoothGattServer) and receives
// the keys. Network set-up (the Wi-Fi name and password in numbered packets, answered with its address),
// power-on (maker 0x0046 with its MAC reversed) and the remote (B001 asked, B002 answered, B003 connects).
package com.pelraren.stub.projector;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.SparseArray;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ProjectorBluetooth {
    private static final ParcelUuid NETWORKING = ParcelUuid.fromString("00001812-0000-1000-8000-00805f9b34fb");
    private static final ParcelUuid REQUEST = ParcelUuid.fromString("0000B001-0000-1000-8000-00805F9B34FB");
    private static final ParcelUuid RESPOND = ParcelUuid.fromString("0000B002-0000-1000-8000-00805F9B34FB");
    private static final ParcelUuid TRIGGER = ParcelUuid.fromString("0000B003-0000-1000-8000-00805F9B34FB");
    private static final UUID REMOTE_SERVICE = UUID.fromString("0000A000-0000-1000-8000-00805F9B34FB");
    private static final UUID KEYS = UUID.fromString("0000A010-0000-1000-8000-00805F9B34FB");
    private static final byte[] PREFIX = "PELRAREN".getBytes(StandardCharsets.US_ASCII);
    private static final int NETWORK_MAKER = 0x013C, SN_MAKER = 0x013B, POWER_ON_MAKER = 0x0046;
    /** The Bluetooth remote's key codes (the value written to A010) by the projector's key names. */
    private static final String[] REMOTE_KEYS = {"left", "right", "up", "down", "ok", "home", "back", "volume_up", "volume_down",
            "menu", null, null, "power_off", null, "shortcut_menu"};

    private static ProjectorBluetooth current;

    private final ProjectorStub projector;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice self;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, byte[]> packets = new TreeMap<>();   // the network set-up's packets by index
    private BluetoothGattServer phoneServer;   // the phone's GATT server (the Bluetooth remote's), once it serves
    private byte seq;
    private volatile String heardWifi;   // the Wi-Fi name and password last heard, "NAME PASSWORD"

    private ProjectorBluetooth(Application app, ProjectorStub projector) {
        this.projector = projector;
        this.adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        this.self = adapter.getRemoteDevice(projector.state().btMac);
    }

    /**
     * The phone's Bluetooth on (before the app reads its state) with BLE, and the projector's side on the
     * air: its adverts go to the phone's scans, the phone's adverts come to it. Started once per JVM.
     */
    public static synchronized ProjectorBluetooth start(Application app, ProjectorStub projector) {
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        Shadows.shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        if (projector == null) return null;
        if (current == null) {
            Thread t = new Thread(ProjectorBluetooth::beacon, "projector-bluetooth");
            t.setDaemon(true);
            t.start();
        }
        current = new ProjectorBluetooth(app, projector);   // this phone's (each test has its own)
        return current;
    }

    /** While on and out of the phone's reach over the network, the projector advertises its serial for the Bluetooth remote. */
    private static void beacon() {
        while (true) {
            try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
            ProjectorBluetooth bt = current;
            if (bt.projector.isSilent() && "on".equals(bt.projector.state().power)) bt.advertise(record(RESPOND, SN_MAKER, bt.projector.state().sn.getBytes(StandardCharsets.US_ASCII)));
        }
    }

    /**
     * The phone's advertiser: what it starts is on the air for the projector when it fits a legacy advert (31 bytes),
     * else it fails as Android's does (the framework's advertiser calls a Bluetooth service that is not here). Listed
     * in Start's shadows.
     */
    @Implements(BluetoothLeAdvertiser.class)
    public static class Air extends ShadowBluetoothLeAdvertiser {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseCallback callback) {
            startAdvertising(settings, data, null, callback);
        }

        @Implementation
        protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseData response, AdvertiseCallback callback) {
            if (size(data, settings.isConnectable()) > 31 || (response != null && size(response, false) > 31)) {
                main.post(() -> callback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE));
                return;
            }
            main.post(() -> callback.onStartSuccess(settings));
            ProjectorBluetooth bt = current;
            if (bt != null) new Thread(() -> bt.heard(data, response), "projector-bluetooth-rx").start();
        }

        @Implementation
        protected void stopAdvertising(AdvertiseCallback callback) { }
    }

    /** The bytes an advert takes on the air: its AD structures (length, type, data), with the flags when connectable. */
    private static int size(AdvertiseData d, boolean connectable) {
        int n = connectable ? 3 : 0, short16 = 0, long128 = 0;
        for (ParcelUuid u : d.getServiceUuids()) if (is16(u)) short16++; else long128++;
        if (short16 > 0) n += 2 + 2 * short16;
        if (long128 > 0) n += 2 + 16 * long128;
        for (Map.Entry<ParcelUuid, byte[]> e : d.getServiceData().entrySet()) n += 2 + (is16(e.getKey()) ? 2 : 16) + e.getValue().length;
        SparseArray<byte[]> m = d.getManufacturerSpecificData();
        for (int i = 0; i < m.size(); i++) n += 4 + m.valueAt(i).length;
        if (d.getIncludeTxPowerLevel()) n += 3;
        return n;
    }

    private static boolean is16(ParcelUuid u) {
        return u.getUuid().toString().toLowerCase().matches("0000[0-9a-f]{4}-0000-1000-8000-00805f9b34fb");
    }

    private synchronized void heard(AdvertiseData data, AdvertiseData response) {
        for (AdvertiseData d : Arrays.asList(data, response)) if (d != null) heard(d);
    }

    private void heard(AdvertiseData d) {
        byte[] piece = d.getServiceData().get(NETWORKING);
        byte[] power = d.getManufacturerSpecificData().get(POWER_ON_MAKER);
        byte[] sn = d.getManufacturerSpecificData().get(SN_MAKER);
        if (piece != null && piece.length > 0) networkPacket(piece);
        else if (power != null && power.length >= 7) powerOn(power);
        else if (d.getServiceUuids().contains(REQUEST)) remoteAsked = true;
        else if (d.getServiceUuids().contains(TRIGGER)) remoteAsked = false;
        if (sn != null && new String(sn, StandardCharsets.US_ASCII).equalsIgnoreCase(projector.state().sn)) {
            // the phone's request names this projector: answered with its serial; its connect trigger: it connects
            if (remoteAsked) advertise(record(RESPOND, SN_MAKER, projector.state().sn.getBytes(StandardCharsets.US_ASCII)));
            else connectRemote();
        }
    }

    private boolean remoteAsked;

    // ---- network set-up: [ssid length, password length, encryption length] ssid password encryption *PelraRen* ----

    private void networkPacket(byte[] piece) {
        int index = piece[0] & 0xff;
        if (index == 0) packets.clear();   // a new set-up (or a retry) starts again at 0
        packets.put(index, Arrays.copyOfRange(piece, 1, piece.length));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        int expect = 0;
        for (Map.Entry<Integer, byte[]> e : packets.entrySet()) {
            if (e.getKey() != expect++) return;   // a packet is still missing
            all.writeBytes(e.getValue());
        }
        byte[] b = all.toByteArray();
        if (b.length < 3) return;
        int ssidLen = b[0] & 0xff, pwLen = b[1] & 0xff, encLen = b[2] & 0xff, end = 3 + ssidLen + pwLen + encLen;
        byte[] marker = "*PelraRen*".getBytes(StandardCharsets.US_ASCII);
        if (b.length < end + marker.length || !Arrays.equals(Arrays.copyOfRange(b, end, end + marker.length), marker)) return;
        String ssid = new String(b, 3, ssidLen, StandardCharsets.UTF_8);
        String password = new String(b, 3 + ssidLen, pwLen, StandardCharsets.UTF_8);
        String encryption = new String(b, 3 + ssidLen + pwLen, encLen, StandardCharsets.UTF_8);
        packets.clear();
        heardWifi = ssid + " " + password;
        ProjectorStub.log("bluetooth: network set-up heard, Wi-Fi \"" + ssid + "\" password \"" + password + "\" encryption " + encryption);
        // it joins the network and answers with its serial and address, as the phone scans for a while
        projector.setSilent(false);
        byte[] reply = concat(PREFIX, new byte[]{seq++, 2, 0}, projector.state().sn.getBytes(StandardCharsets.US_ASCII),
                new byte[]{127, 0, 0, 1});
        new Thread(() -> {
            for (int i = 0; i < 10; i++) {
                advertise(record(null, NETWORK_MAKER, reply));
                try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
            }
        }, "projector-bluetooth-tx").start();
        ProjectorStub.log("bluetooth: joined \"" + ssid + "\", answering with " + projector.state().sn + " at " + projector.ip());
    }

    /** The Wi-Fi name and password the last network set-up handed over, "NAME PASSWORD" (null before one). */
    public String heardWifi() { return heardWifi; }

    // ---- power-on: maker 0x0046, 0x00 then the projector's Bluetooth MAC reversed ----

    private void powerOn(byte[] data) {
        String[] mac = projector.state().btMac.split(":");
        for (int i = 0; i < 6; i++) if ((byte) Integer.parseInt(mac[5 - i], 16) != data[1 + i]) return;   // another projector's
        ProjectorState st = projector.state();
        if (!"standby".equals(st.power)) return;   // on already (off the network or not): nothing to wake
        st.power = "on";
        projector.setSilent(false);
        ProjectorStub.log("bluetooth: power-on advert for " + st.btMac + " -> " + st.summary());
    }

    // ---- the Bluetooth remote: connects to the phone's GATT server, its keys come as A010 values ----

    private void connectRemote() {
        BluetoothGattServer server = phoneServer;
        if (server == null) { ProjectorStub.log("bluetooth: the phone serves no remote yet"); return; }
        main.post(() -> Shadows.shadowOf(server).notifyConnection(self));
        ProjectorStub.log("bluetooth: connected to the phone's remote service");
    }

    void remoteValue(BluetoothDevice to, BluetoothGattCharacteristic c) {
        if (!self.equals(to) || !KEYS.equals(c.getUuid()) || c.getValue() == null) return;
        int code = c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        String key = code >= 0 && code < REMOTE_KEYS.length ? REMOTE_KEYS[code] : null;
        ProjectorStub.log("bluetooth: remote value " + code + (key != null ? " (" + key + ")" : ""));
        if (key != null) projector.keyByName(key);
    }

    // ---- the projector's adverts, as the phone's scans see them ----

    private static byte[] record(ParcelUuid service, int maker, byte[] makerData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{2, 0x01, 0x06});   // flags
        if (service != null) {
            int u = (int) (service.getUuid().getMostSignificantBits() >>> 32) & 0xffff;
            out.writeBytes(new byte[]{3, 0x03, (byte) u, (byte) (u >> 8)});
        }
        out.write(3 + makerData.length);
        out.writeBytes(new byte[]{(byte) 0xff, (byte) maker, (byte) (maker >> 8)});
        out.writeBytes(makerData);
        return out.toByteArray();
    }

    private void advertise(byte[] bytes) {
        ScanResult result = new ScanResult(self, ScanRecord.parseFromBytes(bytes), -50, SystemClock.elapsedRealtimeNanos());
        if (adapter.getBluetoothLeScanner() == null) return;
        ShadowBluetoothLeScanner scanner = Shadows.shadowOf(adapter.getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback cb = scan.scanCallback();
            boolean match = scan.scanFilters().isEmpty();
            for (ScanFilter f : scan.scanFilters()) match |= f.matches(result);
            if (cb != null && match) main.post(() -> cb.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        }
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /**
     * The phone's GATT server: the projector learns it when the remote's service is added, and a value the
     * phone notifies reaches the projector when it is the device notified (the framework's server calls a
     * Bluetooth service that is not here). Listed in Start's shadows.
     */
    @Implements(BluetoothGattServer.class)
    public static class Link extends ShadowBluetoothGattServer {
        @RealObject private BluetoothGattServer real;

        @Implementation
        @Override
        protected boolean addService(BluetoothGattService service) {
            if (current != null && REMOTE_SERVICE.equals(service.getUuid())) current.phoneServer = real;
            return super.addService(service);
        }

        @Implementation
        protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic c, boolean confirm) {
            if (current != null) current.remoteValue(device, c);
            return true;
        }
    }
}
