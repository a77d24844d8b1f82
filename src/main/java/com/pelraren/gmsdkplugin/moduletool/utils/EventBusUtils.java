/*
 * Thin wrappers over the default EventBus. The registration checks let callers register or
 * unregister repeatedly, since EventBus rejects a second registration of the same subscriber.
 */
package com.pelraren.gmsdkplugin.moduletool.utils;

import org.greenrobot.eventbus.EventBus;

/** Registration on the default EventBus and posting to it. */
public class EventBusUtils {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEventObject(Object event) {
        EventBus.getDefault().post(event);
    }
}
