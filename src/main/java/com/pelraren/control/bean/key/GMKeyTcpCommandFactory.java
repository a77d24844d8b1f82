/*
 * Builds the TCP form of a key event. The outer TcpKeyCommand always carries action 50036 and
 * wraps an inner KeyCommand of type "inst". The inner action says how the key moves and the code
 * says which key it is. fillTcpCommand picks both from one if-else chain over the GMKeyCommand
 * constants. Paired down and up constants share a code and differ only in action, while one-shot
 * keys such as back, menu and volume use the combined down-up action.
 */
package com.pelraren.control.bean.key;

import static com.pelraren.control.bean.key.GMKeyCommand.*;

public class GMKeyTcpCommandFactory {
    /**
     * Key codes are sent as strings in the inner command. They run 1 to 15 in a row, and F1 stands
     * apart at 131.
     */
    private static final String KEY_LEFT = "1";
    private static final String KEY_RIGHT = "2";
    private static final String KEY_TOP = "3";
    private static final String KEY_BOTTOM = "4";
    private static final String KEY_OK = "5";
    private static final String KEY_BACK = "6";
    private static final String KEY_MENU = "7";
    private static final String KEY_HOME = "8";
    private static final String KEY_VOLUME_UP = "9";
    private static final String KEY_VOLUME_DOWN = "10";
    private static final String KEY_SHUTDOWN_MENU = "11";
    private static final String KEY_LONG_MENU = "12";
    private static final String KEY_SHUTDOWN_NOW = "13";
    private static final String KEY_LEFT_FOCUS = "14";
    private static final String KEY_RIGHT_FOCUS = "15";
    private static final String KEY_F1 = "131";

    /**
     * Set on every outer command, whatever key is given.
     */
    private static final int TCP_ACTION = 50036;
    /**
     * Inner action values: "1" for a press, "2" for a release, and "3" for a press and release
     * sent as one command.
     */
    private static final String ACTION_DOWN = "1";
    private static final String ACTION_UP = "2";
    private static final String ACTION_DOWN_UP = "3";

    /**
     * Example: GMKeyOkDown yields outer action 50036 with inner type "inst", action "1" and code
     * "5". GMKeyOkUp differs only in having action "2".
     */
    public static TcpKeyCommand fillTcpCommand(int key){
        TcpKeyCommand tcpKeyCommand = new TcpKeyCommand();
        tcpKeyCommand.setAction(TCP_ACTION);
        try {
            TcpKeyCommand.KeyCommand keyCommand = new TcpKeyCommand.KeyCommand();
            keyCommand.setType("inst");
            if(key == GMKeyLeftDown){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_LEFT);
            }else if(key == GMKeyLeftup){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_LEFT);
            }else if(key == GMKeyrightdonw){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_RIGHT);
            }else if(key == GMKeyrightup){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_RIGHT);
            }else if(key == GMKeyupdonw){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_TOP);
            }else if(key == GMKeyupUp){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_TOP);
            }else if(key == GMKeyDowndonw){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_BOTTOM);
            }else if(key == GMKeyDownup){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_BOTTOM);
            }else if(key == GMKeyOkDown){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_OK);
            }else if(key == GMKeyOkUp){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_OK);
            }else if(key == GMKeyEventBack){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_BACK);
            }else if(key == GMKeyEventMenu){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_MENU);
            }else if(key == GMKeyHomeDown){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_HOME);
            }else if(key == GMKeyHomeUp){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_HOME);
            }else if(key == GMKeyEventVolumeUp){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_VOLUME_UP);
            }else if(key == GMKeyEventVolumeDown){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_VOLUME_DOWN);
            }else if(key == GMKeyOffTV){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_SHUTDOWN_MENU);
            }else if(key == GMKeyShortCutMenu){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_LONG_MENU);
            }else if(key == GMKeyEventFocusLeft_down){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_LEFT_FOCUS);
            }else if(key == GMKeyEventFocusLeft_up){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_LEFT_FOCUS);
            }else if(key == GMKeyOffTVNow){
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_SHUTDOWN_NOW);
            }else if(key == GMKeyEventFocusRight_down){
                keyCommand.setAction(ACTION_DOWN);
                keyCommand.setCode(KEY_RIGHT_FOCUS);
            }else if(key == GMKeyEventFocusRight_up){
                keyCommand.setAction(ACTION_UP);
                keyCommand.setCode(KEY_RIGHT_FOCUS);
            } else if (key == GMKeyF1) {
                keyCommand.setAction(ACTION_DOWN_UP);
                keyCommand.setCode(KEY_F1);
            }
            // The inner command is attached after the chain, so matched and unmatched keys are
            // wrapped the same way.
            tcpKeyCommand.setCommonCmd(keyCommand);
        } catch (Exception e) {

        }
        // The result is a new object on each call and is never null.
        return tcpKeyCommand;
    }
}
