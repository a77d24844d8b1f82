/*
 * Bottom toolbar with image, topic and keyboard buttons, inflated from the editor_panel layout.
 * Each click is passed to an optional OnPanelClickListener and then reported to the Sensors Data
 * auto-track helper. The keyboard button passes the last flag given through setShow, which
 * EditorLayout updates from its keyboard detection. The image and topic buttons can be switched on
 * or off from outside.
 */
package com.pelraren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.bean.ParagraphData;

public class EditPanel extends LinearLayout implements View.OnClickListener {

    private ImageView ivImg, ivTopic, ivKeyboard;
    private OnPanelClickListener onPanelClickListener = null;
    private Context mContext;
    private boolean isShow = false;

    public EditPanel(Context mContext, AttributeSet attrs, int mDefStyleAttr) {
        super(mContext, attrs, mDefStyleAttr);
        this.mContext = mContext;
        View panelView = LayoutInflater.from(mContext).inflate(R.layout.editor_panel, this);
        // initView has to run after inflation, because it looks up the three buttons inside the
        // inflated layout.
        initView(panelView);
    }

    public EditPanel(Context context) {
        this(context, null);
    }

    public EditPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(View view) {
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        ivTopic = (ImageView) view.findViewById(R.id.iv_topic);
        ivKeyboard = (ImageView) view.findViewById(R.id.iv_keyboard);
        ivImg.setOnClickListener(this);
        ivTopic.setOnClickListener(this);
        ivKeyboard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click with no listener set is still tracked below.
        if (view.getId() == R.id.iv_img) {
            if (null != onPanelClickListener) {
                onPanelClickListener.onImgClick();
            }
        } else if (view.getId() == R.id.iv_topic) {
            if (null != onPanelClickListener) {
                onPanelClickListener.onTopicClick();
            }
        } else if (view.getId() == R.id.iv_keyboard) {
            if (null != onPanelClickListener) {
                // isShow is true when EditorLayout last judged the soft keyboard to be open.
                onPanelClickListener.onKeyboardClick(isShow);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setTopicEnable(boolean isEnable) {
        ivTopic.setEnabled(isEnable);
    }

    public void setImgEnable(boolean isEnable) {
        ivImg.setEnabled(isEnable);
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setOnPanelClickListener(OnPanelClickListener onPanelClickListener) {
        this.onPanelClickListener = onPanelClickListener;
    }

    public interface OnPanelClickListener {
        void onImgClick();

        /**
         * onVideoClick is not called from this panel's onClick.
         */
        void onVideoClick(ParagraphData data);

        void onTopicClick();

        void onKeyboardClick(boolean isInput);
    }

}
