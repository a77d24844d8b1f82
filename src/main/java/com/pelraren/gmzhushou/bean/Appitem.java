/*
 * Holds one app's name, package, a long length, a system flag and its first-install time.
 */
package com.pelraren.gmzhushou.bean;

public class Appitem {
    public String appName;
    public String packageName;
    public long length;
    public boolean systemApp;
    public long firstInstallTime;

}
