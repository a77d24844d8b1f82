/* Stand-in for the radio SDK's fm.qingting.log.DbLogger: keeps the SDK's log lines in memory. */
package fm.qingting.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DbLogger {
    private static final DbLogger INSTANCE = new DbLogger();
    private final List<String> lines = new ArrayList<>();

    public static DbLogger getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public synchronized void writeLog(String type, String log) {
        lines.add(type + ":" + log);
    }

    public synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
