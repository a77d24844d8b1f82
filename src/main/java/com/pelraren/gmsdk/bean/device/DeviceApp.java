/*
 * Holds a response with a result code, a message and a list of app entries. Each entry is
 * identified by its package name alone.
 */
package com.pelraren.gmsdk.bean.device;

import java.util.List;

public class DeviceApp {
    public int code;
    public String message;
    public List<Appitem> appList;


    public static class Appitem {
        public String packageName;
        public boolean systemApp;
        public long length;
        public long firstInstallTime;
        public String appVersioncode;
        public String versionCode;
        public String appName;

        /**
         * Only packageName is set here; the other fields keep their defaults of null, false or 0
         * until assigned directly.
         */
        public Appitem(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public String toString() {
            // Leaves out the two version fields.
            return "Appitem{" +
                    "appName='" + appName + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", length=" + length +
                    ", firstInstallTime=" + firstInstallTime +
                    ", systemApp=" + systemApp +
                    '}';
        }

        /**
         * Two entries are equal when their package names match, whatever their other fields. The
         * argument's packageName must be non-null, because equals is called on it.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof Appitem)) {
                return false;
            }
            Appitem appitem = (Appitem) obj;
            return appitem.packageName.equals(this.packageName);
        }
    }

}
