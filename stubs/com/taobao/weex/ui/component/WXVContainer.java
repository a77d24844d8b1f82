/* Stand-in for the Weex SDK's com.taobao.weex.ui.component.WXVContainer: a component that holds others. */
package com.taobao.weex.ui.component;

import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.List;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    protected final List<WXComponent> mChildren = new ArrayList<>();

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /** The view that the children's views go into (the host view). */
    public ViewGroup getRealView() {
        return createView();
    }

    public int getChildCount() {
        return mChildren.size();
    }
}
