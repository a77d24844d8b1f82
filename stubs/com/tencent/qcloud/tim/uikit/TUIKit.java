// Stand-in for Tencent's TUIKit (IM UI kit), which no registry serves: it keeps the listeners that
// the app adds and removes; there is no IM server here, so none is called.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
