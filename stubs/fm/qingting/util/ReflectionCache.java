/* Stand-in for the radio SDK's fm.qingting.util.ReflectionCache: classes and constructors by name. */
package fm.qingting.util;

import fm.qingting.exception.QtException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ReflectionCache {
    private static final ReflectionCache INSTANCE = new ReflectionCache();
    private final Map<String, Constructor<?>> constructors = new HashMap<>();

    public static ReflectionCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        constructors.clear();
    }

    /** The public constructor of that class with that many parameters, or null if there is none. */
    public synchronized Constructor getConstructor(String className, int paramCount) {
        String key = className + "/" + paramCount;
        Constructor<?> c = constructors.get(key);
        if (c == null) {
            try {
                for (Constructor<?> each : Class.forName(className).getConstructors()) {
                    if (each.getParameterTypes().length == paramCount) {
                        c = each;
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
            if (c != null) {
                constructors.put(key, c);
            }
        }
        return c;
    }

    public Object createInstance(String className) throws QtException {
        try {
            Constructor c = getConstructor(className, 0);
            if (c != null) {
                return c.newInstance();
            }
            java.lang.reflect.Method m = Class.forName(className).getMethod("getInstance");
            return m.invoke(null);
        } catch (Exception e) {
            throw new QtException("ReflectionCache.createInstance", 2, e, className);
        }
    }
}
