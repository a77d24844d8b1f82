/*
 * Holds a command name plus Wi-Fi SSID, password, type and IP, with string constants for command
 * and status values. Three constructors fill different subsets of the fields, and fields a
 * constructor does not set stay null or zero.
 */
package com.pelraren.gmsdkplugin.moduletool.bean;

public class AdvWifiInfo {


    public static final String COMMUNICATION_SUCCESS = "COMMUNICATION_SUCCESS";
    public static final String WIFI_PSW_WRONG = "WIFI_PSW_WRONG";
    public static final String CONNECTING = "CONNECTING";
    /**
     * The Java name differs from the value: the constant holds "IP".
     */
    public static final String TV_CALL_BACK_IP_CMD = "IP";
    private  String CMD;
    private String SSID;
    private String PASSWORD;
    private int TYPE;
    private String IP;

    public AdvWifiInfo(String CMD, String SSID, String PASSWORD, int TYPE, String IP) {
        this.CMD = CMD;
        this.SSID = SSID;
        this.PASSWORD = PASSWORD;
        this.TYPE = TYPE;
        this.IP = IP;
    }

    /**
     * SSID and PASSWORD stay null and TYPE stays 0.
     */
    public AdvWifiInfo(String CMD, String IP) {
        this.CMD = CMD;
        this.IP = IP;
    }

    /**
     * IP stays null.
     */
    public AdvWifiInfo(String CMD, String SSID, String PASSWORD, int TYPE) {
        this.CMD = CMD;
        this.SSID = SSID;
        this.PASSWORD = PASSWORD;
        this.TYPE = TYPE;
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }
}
