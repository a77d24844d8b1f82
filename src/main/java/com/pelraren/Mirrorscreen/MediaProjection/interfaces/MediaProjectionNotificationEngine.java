package com.pelraren.Mirrorscreen.MediaProjection.interfaces;

import android.app.Notification;

/** Gives the foreground notification of the projection service. */
public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
