/*
 * Wraps a single int key code for a remote key press, with the known codes defined as constants.
 * The code is set through either constructor or through setKey, and it is read back with getKey;
 * toString prints it.
 */
package com.pelraren.control.bean.key;

public class GMKeyCommand {

    /**
     * Codes run from 0 to 44 with no gaps or repeats; 0 to 5 are single presses for the four
     * arrows, OK and Back.
     */
    public static final int GMKeyEventLeft = 0;
    public static final int GMKeyEventRight = 1;
    public static final int GMKeyEventUp = 2;
    public static final int GMKeyEventDown = 3;
    public static final int GMKeyEventOk = 4;
    public static final int GMKeyEventBack = 5;
    /**
     * Codes 6 to 9 come in down and up pairs for the left and right focus keys, so one press is
     * sent as two codes.
     */
    public static final int GMKeyEventFocusLeft_down = 6;
    public static final int GMKeyEventFocusLeft_up = 7;
    public static final int GMKeyEventFocusRight_down = 8;
    public static final int GMKeyEventFocusRight_up = 9;
    public static final int GMKeyEventHome = 10;
    public static final int GMKeyEventMenu = 11;
    public static final int GMKeyEventVolumeDown = 12;
    public static final int GMKeyEventVolumeUp = 13;
    public static final int GMKeyEventFocusTurnOFF = 14;
    public static final int GMKeyEventFocusThreeD = 15;
    public static final int GMKeyEventFunction = 16;
    public static final int GMkeyOpen = 17;
    public static final int GMKeyGamel = 18;
    public static final int GMKeyGamer = 19;
    public static final int GMKeyGamea = 20;
    public static final int GMKeyGameb = 21;
    public static final int GMKeyGamex = 22;
    public static final int GMKeyGameY = 23;
    public static final int GMKeyGameSelecter = 24;
    /**
     * The game d-pad arrows 25 to 28 are separate from the remote arrows 0 to 3.
     */
    public static final int GMKeyGameleft = 25;
    public static final int GMKeyGameright = 26;
    public static final int GMKeyGameup = 27;
    public static final int GMKeyGamedown = 28;
    /**
     * Codes 29 to 40 are down and then up codes for left, right, up, down, OK and Home, in that
     * order. Each down code is odd and its up code is the next even number, so OK is 37 then 38.
     */
    public static final int GMKeyLeftDown = 29;
    public static final int GMKeyLeftup = 30;
    public static final int GMKeyrightdonw = 31;
    public static final int GMKeyrightup = 32;
    public static final int GMKeyupdonw = 33;
    public static final int GMKeyupUp = 34;
    public static final int GMKeyDowndonw = 35;
    public static final int GMKeyDownup = 36;
    public static final int GMKeyOkDown = 37;
    public static final int GMKeyOkUp = 38;
    public static final int GMKeyHomeDown = 39;
    public static final int GMKeyHomeUp = 40;
    public static final int GMKeyOffTV = 41;
    public static final int GMKeyOffTVNow = 42;
    public static final int GMKeyShortCutMenu = 43;
    public static final int GMKeyF1 = 44;

    private int key;

    /**
     * This constructor leaves key at 0, which is the same code as GMKeyEventLeft, until setKey is
     * called.
     */
    public GMKeyCommand() {
    }

    public GMKeyCommand(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Takes any int; nothing here checks it against the 0 to 44 range.
     */
    public void setKey(int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "GMKeyCommand{key=" + key + '}';
    }
}
