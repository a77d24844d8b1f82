/* Stand-in for the Weex SDK's com.taobao.weex.WXSDKEngine: the host's registry of native modules and
 * components (as the uni-app runtime fills it at start) and the module base class with a destroy step. */
package com.taobao.weex;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new LinkedHashMap<>();
    private static final Map<String, Class<?>> COMPONENTS = new LinkedHashMap<>();

    public abstract static class DestroyableModule extends WXModule {
        public abstract void destroy();
    }

    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        if (name == null || moduleClass == null) {
            throw new WXException("module name and class are needed");
        }
        MODULES.put(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component type and class are needed");
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    public static Class<? extends WXModule> getModule(String name) {
        return MODULES.get(name);
    }

    public static Class<?> getComponent(String type) {
        return COMPONENTS.get(type);
    }
}
