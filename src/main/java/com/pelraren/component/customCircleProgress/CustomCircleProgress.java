/*
 * Weex container component that shows a CircleProgressView inflated from a layout and drives it
 * from the script-side "progress" property. initComponentHostView must run before setProgress,
 * since setProgress writes to the view it finds.
 */
package com.pelraren.component.customCircleProgress;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lxj.matisse.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.widget.CircleProgressView;

public class CustomCircleProgress extends WXVContainer<RelativeLayout> {
    private RelativeLayout rootView;
    private CircleProgressView progressBar;
    private Context context;

    public CustomCircleProgress(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent,basicComponentData);
        LogUtil.d("CustomCircleProgress", "构造函数");
    }

    @Override
    protected RelativeLayout initComponentHostView(Context context) {
        LogUtil.d("CustomCircleProgress", "初始化组件");
        this.context = context;
        // Inflated with no parent; the returned root becomes the component's host view.
        rootView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.custom_circle_progress, null);
        progressBar = (CircleProgressView) rootView.findViewById(R.id.custom_progress_bar);

        return rootView;
    }

    /**
     * 设置进度数值
     *
     * @param data 0~1 的进度
     */
    @WXComponentProp(name = "progress")
    public void setProgress(float data) {
        // Scales the 0–1 fraction to a whole percentage by truncation: 0.375 becomes 37 and 1.0
        // becomes 100.
        progressBar.setProgress((int)(data * 100));
    }
}
