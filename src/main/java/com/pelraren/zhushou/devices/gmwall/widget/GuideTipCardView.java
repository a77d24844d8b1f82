/*
 * A guide card that inflates its own layout, binds a title, a current step, a total step and an
 * operation text, fills them from XML attributes, and forwards taps on the operation text to a
 * listener.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelraren.zhushou.devices.R;

/**
 * 引导说明卡片 自定义视图
 */
public class GuideTipCardView extends FrameLayout {

    private TextView tvTitle; // 标题
    private TextView tvCurrentStep; // 当前步骤
    private TextView tvTotalStep; // 总步骤
    private TextView tvOperateText; // 操作文案
    private OnGuideOperateClickListener onGuideOperateClickListener;

    public GuideTipCardView(Context context) {
        this(context, null);
    }

    public GuideTipCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideTipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // The layout must be inflated into this view before the findViewById calls below. initAttr
        // runs last, so the text views already exist when it sets their text.
        LayoutInflater.from(context).inflate(R.layout.layout_guide_tip_card, this, true);

        // 获取子控件
        tvTitle = findViewById(R.id.tv_title);
        tvCurrentStep = findViewById(R.id.tv_current_step);
        tvTotalStep = findViewById(R.id.tv_total_step);
        tvOperateText = findViewById(R.id.tv_operate_text);

        // Taps are ignored until a listener is set.
        tvOperateText.setOnClickListener(v -> {
            if (onGuideOperateClickListener != null) {
                onGuideOperateClickListener.onOperateClick();
            }
        });

        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {

        // Any attribute missing from the XML is read as null, which leaves that text view empty.
        // The TypedArray is recycled as soon as all four values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideTipCardView);
        String guideTitle = typedArray.getString(R.styleable.GuideTipCardView_guide_title);
        String guideStep = typedArray.getString(R.styleable.GuideTipCardView_guide_step);
        String guideTotalStep = typedArray.getString(R.styleable.GuideTipCardView_guide_total_step);
        String guideOperateText = typedArray.getString(R.styleable.GuideTipCardView_guide_operate_text);
        typedArray.recycle();

        // 设置数据
        tvTitle.setText(guideTitle);
        tvCurrentStep.setText(guideStep);
        tvTotalStep.setText(guideTotalStep);
        tvOperateText.setText(guideOperateText);
    }

    public void setOnGuideOperateClickListener(OnGuideOperateClickListener onGuideOperateClickListener) {
        this.onGuideOperateClickListener = onGuideOperateClickListener;
    }

    public interface OnGuideOperateClickListener {
        void onOperateClick();
    }
}
