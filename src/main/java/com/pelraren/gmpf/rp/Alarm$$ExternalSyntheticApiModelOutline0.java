/*
 * Static one-line wrappers that forward to platform and library calls. They create a
 * VersionedPackage, FileSystemException or SNIHostName, start a service in the foreground with a
 * type argument, and pass an Icon to setSmallIcon. The no-argument methods have empty bodies and
 * do nothing.
 */
package com.pelraren.gmpf.rp;

import android.app.Notification;
import android.content.pm.VersionedPackage;
import android.graphics.drawable.Icon;

import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService;
import com.xiaomi.push.fe;

import java.nio.file.FileSystemException;

import javax.net.ssl.SNIHostName;

public final class Alarm$$ExternalSyntheticApiModelOutline0 {
    public static Notification.Builder m(fe feVar, Icon icon) {
        // Returns the Notification.Builder that setSmallIcon yields on the given object.
        return feVar.setSmallIcon(icon);
    }

    public static void m() {
    }

    public static VersionedPackage m(String str, int i) {
        return new VersionedPackage(str, i);
    }

    public static void m(MediaProjectionService mediaProjectionService, int i, Notification notification, int i2) {
        // This startForeground overload takes the foreground service type as its last argument.
        mediaProjectionService.startForeground(i, notification, i2);
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static void m$3() {
    }

    public static FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * SNIHostName throws IllegalArgumentException for a string that is not a valid host name.
     */
    public static SNIHostName m_3(String str) {
        return new SNIHostName(str);
    }
}
