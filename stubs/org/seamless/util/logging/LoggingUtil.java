// Stand-in for seamless-util's LoggingUtil (Cling's logging helper, served by no registry): only
// resetRootHandler, which replaces the root java.util.logging handlers with the given ones.
package org.seamless.util.logging;

import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class LoggingUtil {
    public static void resetRootHandler(Handler... handlers) {
        Logger root = LogManager.getLogManager().getLogger("");
        for (Handler h : root.getHandlers())
            root.removeHandler(h);
        for (Handler h : handlers)
            if (h != null) root.addHandler(h);
    }
}
