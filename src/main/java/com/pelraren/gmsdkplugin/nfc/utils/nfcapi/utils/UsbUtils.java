/*
 * Wraps UsbManager calls to list attached USB devices, find one by vendor and product id, request
 * or check access, and open a connection. The permission answer arrives asynchronously as a
 * broadcast, so callers request it first and wait. After that they confirm it with hasPermission
 * before calling openDevice.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsbUtils {
    public static final String ACTION_USB_PERMISSION_EXTRA_USB_DEVICE = "extra_usb_device";
    public static final String ACTION_USB_PERMISSION =
            "com.android.usb.USB_PERMISSION_CHANGED";

    /**
     * Returns the first device matching both ids, or null if none matches; with several identical
     * devices, which one comes first follows the manager map's iteration order.
     */
    public static UsbDevice getUsbDevice(Context context, int vid, int pid) {
        List<UsbDevice> usbDeviceList = getUsbDeviceList(context);
        for(UsbDevice usbDevice : usbDeviceList) {
            if(usbDevice.getVendorId() == vid
                    && usbDevice.getProductId() == pid) {
                return usbDevice;
            }
        }
        return null;
    }
    public static List<UsbDevice> getUsbDeviceList(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbDeviceHashMap = usbManager.getDeviceList();
        List<UsbDevice> usbDeviceList = new ArrayList<>();
        // Callers get a new list they can change without touching the manager's map.
        usbDeviceList.addAll(usbDeviceHashMap.values());
        return usbDeviceList;
    }

    /**
     * The result comes back as an ACTION_USB_PERMISSION broadcast; the device is also put in the
     * intent under extra_usb_device. Request code 0 means each call reuses the same
     * PendingIntent, updated with the latest device.
     */
    public static void requestUsbPermissionForDev(Context context, UsbDevice usbDevice) {
        Intent intent =  new Intent( ACTION_USB_PERMISSION);
        intent.putExtra(ACTION_USB_PERMISSION_EXTRA_USB_DEVICE, usbDevice);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Android 12 and later require an explicit mutability flag, and the system must be able to
        // add its permission result extras to this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        usbManager.requestPermission(usbDevice, pendingIntent);
    }

    public static boolean hasPermission(Context context, UsbDevice usbDevice) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return usbManager.hasPermission(usbDevice);
    }
    /**
     * UsbManager.openDevice returns null when the device cannot be opened, so callers must check
     * the result.
     */
    public static UsbDeviceConnection openDevice(Context context, UsbDevice usbDevice) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return usbManager.openDevice(usbDevice);
    }

}
