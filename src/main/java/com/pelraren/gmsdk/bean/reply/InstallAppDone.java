/*
 * Packet carrying an action code and a nested install result. InstallInfoBean holds a package name
 * and a stat code, and toString prints the nested bean through its own toString.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

public class InstallAppDone extends Packet {

    private int action;
    private InstallInfoBean installInfo;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public InstallInfoBean getInstallInfo() {
        return installInfo;
    }

    public void setInstallInfo(InstallInfoBean installInfo) {
        this.installInfo = installInfo;
    }

    @Override
    public String toString() {
        return "InstallAppDone{" +
                "action=" + action +
                ", installInfo=" + installInfo +
                '}';
    }

    public static class InstallInfoBean {

        private String packagename;
        /**
         * Defaults to 0 when never set; no code here interprets its values.
         */
        private int stat;

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        @Override
        public String toString() {
            return "InstallInfoBean{" +
                    "packagename='" + packagename + '\'' +
                    ", stat=" + stat +
                    '}';
        }
    }
}
