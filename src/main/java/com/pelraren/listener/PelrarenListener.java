/*
 * Base for listeners that name one kind of device notification when built; each kind constant
 * takes its value from the matching GmListener field. listenerType is fixed at construction and
 * read back through getListenerType, and onCommonNotify does nothing unless a subclass overrides
 * it.
 */
package com.pelraren.listener;

public abstract class PelrarenListener {
    public static final int PELRAREN_DLP = GmListener.PELRAREN_DLP;
    public static final int PELRAREN_MCU = GmListener.PELRAREN_MCU;
    public static final int PELRAREN_AUDIO = GmListener.PELRAREN_AUDIO;
    public static final int PELRAREN_MOTOR = GmListener.PELRAREN_MOTOR;
    public static final int PELRAREN_COMMON = GmListener.PELRAREN_COMMON;
    public static final int PELRAREN_PIP = GmListener.PELRAREN_PIP;
    public static final int PELRAREN_ICHIP = GmListener.PELRAREN_ICHIP;
    public static final int PELRAREN_FAN_TEMPERATURE = GmListener.PELRAREN_FAN_TEMPERATURE;
    public static final int PELRAREN_AUTO_FOCUS = GmListener.PELRAREN_AUTO_FOCUS;
    public static final int PELRAREN_KEY = GmListener.PELRAREN_KEY;
    public static final int PELRAREN_POWER = GmListener.PELRAREN_POWER;

    /**
     * This is set once in the constructor, and any int is accepted, not only the constants above.
     */
    private final int listenerType;

    public PelrarenListener(int listenerType) {
        this.listenerType = listenerType;
    }

    public int getListenerType() {
        return listenerType;
    }

    public void onCommonNotify(int type, String msg) {

    }
}
