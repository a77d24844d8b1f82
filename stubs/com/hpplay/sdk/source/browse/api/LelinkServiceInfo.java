// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.browse.api;

/** A receiver found by browsing. */
public class LelinkServiceInfo {
    private String uid, packageName, ip, name, alias;
    private boolean connect, onLine;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(String uid, String name, String ip) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
        this.onLine = true;
    }

    public String getUid() { return uid; }
    public String getPackageName() { return packageName; }
    public String getIp() { return ip; }
    public String getName() { return name; }
    public String getAlias() { return alias; }
    public boolean isConnect() { return connect; }
    public void setConnect(boolean connect) { this.connect = connect; }
    public boolean isOnLine() { return onLine; }

    @Override
    public String toString() {
        return "LelinkServiceInfo{uid=" + uid + ", name=" + name + ", ip=" + ip + ", connect=" + connect + "}";
    }
}
