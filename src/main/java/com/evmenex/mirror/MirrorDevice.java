/*
 * Plain value holder for one mirroring target. It holds the mirroring app's uid and package, the
 * device's address, name and alias, whether the device is bound and online, and its mirror state.
 * The class also exposes connection and mirror status codes through static getters.
 */
package com.evmenex.mirror;

public class MirrorDevice {
    //设备连接状态
    public static int CONNECT_INFO_DISCONNECT = 0; //连接设备断开连接
    public static int CONNECT_ERROR_FAILED = 1; //连接设备失败
    public static int CONNECT_SUCCESS = 2; //连接设备成功

    /**
     * The mirror codes are final, and at 3 to 5 they do not overlap the default connection codes.
     */
    public static final int MIRROR_START = 3; //正在进行镜像
    public static final int MIRROR_STOP = 4; //暂未进行镜像
    public static final int MIRROR_ERROR = 5; //镜像过程中有错误发生
    /**
     * Meant to hold one of the MIRROR_* values; neither the constructors nor the setter check it.
     */
    private int mirrorState;//镜像状态
    private String uidOfMirrorApp;
    private String packageNameOfMirrorApp;
    private String ipOfDevice;
    private String nameOfDevice;
    private String alias;
    private boolean isConnectedDevice;  //是否是已绑定设备
    private boolean isOnLine;
    public MirrorDevice(String uidOfMirrorApp, String packageNameOfMirrorApp, String ipOfDevice, String nameOfDevice, String alias, boolean isConnectedDevice, boolean isOnLine, int mirrorState) {
        this.uidOfMirrorApp = uidOfMirrorApp;
        this.packageNameOfMirrorApp = packageNameOfMirrorApp;
        this.ipOfDevice = ipOfDevice;
        this.nameOfDevice = nameOfDevice;
        this.alias = alias;
        this.isConnectedDevice = isConnectedDevice;
        this.isOnLine = isOnLine;
        this.mirrorState = mirrorState;
    }

    /**
     * Sets only the state, leaving every String field null and both flags false.
     */
    public MirrorDevice(int mirrorState) {
        this.mirrorState = mirrorState;
    }

    public static int getConnectInfoDisconnect() {
        return CONNECT_INFO_DISCONNECT;
    }

    /**
     * Changes the code for every user of the class, not for one instance.
     */
    public static void setConnectInfoDisconnect(int connectInfoDisconnect) {
        CONNECT_INFO_DISCONNECT = connectInfoDisconnect;
    }

    public static int getConnectErrorFailed() {
        return CONNECT_ERROR_FAILED;
    }

    public static void setConnectErrorFailed(int connectErrorFailed) {
        CONNECT_ERROR_FAILED = connectErrorFailed;
    }

    public static int getConnectSuccess() {
        return CONNECT_SUCCESS;
    }

    public static void setConnectSuccess(int connectSuccess) {
        CONNECT_SUCCESS = connectSuccess;
    }

    public static int getMirrorError() {
        return MIRROR_ERROR;
    }

    public static int getMirrorStart() {
        return MIRROR_START;
    }

    public static int getMirrorStop() {
        return MIRROR_STOP;
    }

    public String getUidOfMirrorApp() {
        return uidOfMirrorApp;
    }

    public void setUidOfMirrorApp(String uidOfMirrorApp) {
        this.uidOfMirrorApp = uidOfMirrorApp;
    }

    public String getPackageNameOfMirrorApp() {
        return packageNameOfMirrorApp;
    }

    public void setPackageNameOfMirrorApp(String packageNameOfMirrorApp) {
        this.packageNameOfMirrorApp = packageNameOfMirrorApp;
    }

    public String getIpOfDevice() {
        return ipOfDevice;
    }

    public void setIpOfDevice(String ipOfDevice) {
        this.ipOfDevice = ipOfDevice;
    }

    public String getNameOfDevice() {
        return nameOfDevice;
    }

    public void setNameOfDevice(String nameOfDevice) {
        this.nameOfDevice = nameOfDevice;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isConnectedDevice() {
        return isConnectedDevice;
    }

    public void setConnectedDevice(boolean connectedDevice) {
        isConnectedDevice = connectedDevice;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public int getMirrorState() {
        return mirrorState;
    }

    public void setMirrorState(int mirrorState) {
        this.mirrorState = mirrorState;
    }

}
