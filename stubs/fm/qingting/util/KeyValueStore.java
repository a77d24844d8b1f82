/* Stand-in for the radio SDK's fm.qingting.util.KeyValueStore: a small key/value store in memory. */
package fm.qingting.util;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();
    private final Map<String, Integer> ints = new HashMap<>();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public synchronized int getInt(String key) {
        Integer v = ints.get(key);
        return v == null ? 0 : v;
    }

    public synchronized void putInt(String key, int value) {
        ints.put(key, value);
    }
}
