/* Stand-in for the radio SDK's fm.qingting.core.VersionInfo (the native player's version). */
package fm.qingting.core;

public class VersionInfo {
    public static String getVersion() {
        return "1.0-standin";
    }
}
