/*
 * Holds a key press in the shape of the JSON shown in its class comment, with field names that
 * match the JSON keys at each level.
 */
package com.pelraren.control.bean.key;

/**
 * A key sent over the TCP connection as JSON: {"action":50036,"commonCmd":{"type":"inst",
 * "action":"1|2|3" (down, up, down and up),"code":"1".."15"|"131"}}.
 */
public class TcpKeyCommand {
    /**
     * The outer action is an int command number, unlike the String action inside commonCmd.
     */
    private int action;
    private KeyCommand commonCmd;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public KeyCommand getCommonCmd() {
        return commonCmd;
    }

    public void setCommonCmd(KeyCommand commonCmd) {
        this.commonCmd = commonCmd;
    }

    /**
     * Every value here, including action and code, is a String, so numbers travel quoted in the
     * JSON.
     */
    public static class KeyCommand {
        private String type;
        private String action;
        private String code;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
