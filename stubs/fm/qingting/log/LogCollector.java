/* Stand-in for the radio SDK's fm.qingting.log.LogCollector: the start-up log line sent to DbLogger. */
package fm.qingting.log;

import android.content.Context;

public class LogCollector {
    private static final LogCollector INSTANCE = new LogCollector();
    private String log = "";

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        log = "init " + context.getPackageName() + " " + System.currentTimeMillis();
    }

    public String getLog() {
        return log;
    }
}
