/*
 * Advertises this phone as a DNS-SD service and finds peers of the same service type on the local
 * network, turning each resolved peer into a GMDevice for a caller's listener. Registration and
 * discovery each keep one static listener, which a new call first unregisters or stops. Found
 * services go into a queue per discovery and are resolved one at a time, each finished resolve
 * starting the next. Lost services are not reported.
 */
package com.pelraren.gmsdk.connect;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayDeque;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.database.bean.device.GMDevice;

public class NsdUtil {
    static final String SERVICE_TYPE = "_vcontrol._udp.";
    /**
     * Holding the listeners statically lets the next call cancel the previous registration or
     * discovery, so one of each is active for the class.
     */
    private static NsdManager.RegistrationListener sRegistration;
    private static NsdManager.DiscoveryListener sDiscovery;

    public interface IDeviceDiscoverListener {
        void onDeviceDiscovered(GMDevice device);
    }

    public static void registerService(Context context) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("phone-" + android.os.Build.MODEL);
        info.setServiceType(SERVICE_TYPE);
        info.setPort(16751);
        if (sRegistration != null) {
            // unregisterService throws IllegalArgumentException for a listener that is not
            // registered, e.g. after a failed registration; that case is ignored.
            try { nsd(context).unregisterService(sRegistration); } catch (IllegalArgumentException ignored) { }
        }
        nsd(context).registerService(info, NsdManager.PROTOCOL_DNS_SD, sRegistration = new NsdManager.RegistrationListener() {
            public void onRegistrationFailed(NsdServiceInfo s, int code) { XGIMILOG.E("nsd register failed " + code); }
            public void onUnregistrationFailed(NsdServiceInfo s, int code) { }
            public void onServiceRegistered(NsdServiceInfo s) { XGIMILOG.D("nsd registered " + s.getServiceName()); }
            public void onServiceUnregistered(NsdServiceInfo s) { }
        });
    }

    public static void discoverService(Context context, IDeviceDiscoverListener listener) {
        NsdManager manager = nsd(context);
        if (sDiscovery != null) {
            try { manager.stopServiceDiscovery(sDiscovery); } catch (IllegalArgumentException ignored) { }
        }
        // A new queue for each discovery, shared by its found callbacks and resolve callbacks
        // under the queue's own lock.
        final ArrayDeque<NsdServiceInfo> pending = new ArrayDeque<>();
        manager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, sDiscovery = new NsdManager.DiscoveryListener() {
            public void onStartDiscoveryFailed(String type, int code) { XGIMILOG.E("nsd discovery failed " + code); }
            public void onStopDiscoveryFailed(String type, int code) { }
            public void onDiscoveryStarted(String type) { }
            public void onDiscoveryStopped(String type) { }
            public void onServiceLost(NsdServiceInfo s) { }
            public void onServiceFound(NsdServiceInfo s) {
                synchronized (pending) {
                    pending.add(s);
                    // Only the first queued service starts a resolve. Example: A, B and C are
                    // found quickly; A starts resolving while B and C wait, and each finished
                    // resolve starts the next.
                    if (pending.size() == 1) resolve(manager, pending, listener);
                }
            }
        });
    }

    private static void resolve(NsdManager manager, ArrayDeque<NsdServiceInfo> pending, IDeviceDiscoverListener listener) {
        // peek leaves the service at the head, so a non-empty queue means a resolve is in
        // progress.
        manager.resolveService(pending.peek(), new NsdManager.ResolveListener() {
            public void onResolveFailed(NsdServiceInfo r, int code) { next(); XGIMILOG.E("nsd resolve failed " + code); }
            public void onServiceResolved(NsdServiceInfo r) {
                // next() runs before the device is reported, so the following resolve has already
                // started when the listener is called.
                next();
                GMDevice device = new GMDevice();
                device.setIp(r.getHost().getHostAddress());
                device.setName(r.getServiceName());
                listener.onDeviceDiscovered(device);
            }
            private void next() {
                synchronized (pending) {
                    pending.poll();
                    if (!pending.isEmpty()) resolve(manager, pending, listener);
                }
            }
        });
    }

    private static NsdManager nsd(Context context) {
        // Takes the system service from the application context, whatever context is passed in.
        return (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }
}
