/*
 * Bottom toolbar inflated from R.layout.editor_panel. Its image, topic and keyboard views send
 * clicks to one OnPanelClickListener, and a horizontal RecyclerView lists the view model's article
 * topics. The topic adapter's callback removes the tapped topic from the view model, and
 * notifyDataSetChanged reads the topic list again to redraw it. setShow records whether the soft
 * keyboard is up, and the keyboard click passes that on.
 */
package com.pelraren.zhushou.community.publish.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.zhushou.community.R;
import com.pelraren.zhushou.community.publish.PublishDynamicViewModel;
import com.pelraren.zhushou.community.publish.TopicAdapter;
import com.pelraren.zhushou.community.publish.entity.ParagraphData;

public class EditPanel extends LinearLayout implements View.OnClickListener {
    private final Context mContext;
    private final PublishDynamicViewModel mShareViewModel;
    private TopicAdapter topicAdapter;
    private ImageView ivKeyboard;
    private ImageView ivImg;
    /**
     * Keyboard state set through setShow; false until the first call.
     */
    private boolean isShow = false;
    private OnPanelClickListener onPanelClickListener = null;

    public EditPanel(Context context, PublishDynamicViewModel viewModel) {
        super(context);
        mContext = context;
        mShareViewModel = viewModel;
        View view = LayoutInflater.from(context).inflate(R.layout.editor_panel, this);
        initView(view);
    }

    public void setTopicEnable(boolean enable){
    }

    private void initView(View view) {
        view.findViewById(R.id.ll_topic).setOnClickListener(this);
        ivKeyboard = view.findViewById(R.id.iv_keyboard);
        ivImg = view.findViewById(R.id.iv_img);
        ivImg.setOnClickListener(this);
        ivKeyboard.setOnClickListener(this);
        // The callback removes that topic from the view model; the topic list is handed to the
        // adapter again in notifyDataSetChanged.
        topicAdapter = new TopicAdapter(mContext, topicData -> {
            mShareViewModel.removeTopic(topicData);
        });
        topicAdapter.setData(mShareViewModel.getArticleData().getTopics());
        RecyclerView rvTopic = view.findViewById(R.id.rv_topic);
        rvTopic.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvTopic.setAdapter(topicAdapter);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored; the keyboard click hands over the isShow
        // value last set, so the receiver sees the state from before the tap.
        int i = v.getId();
        if (i == R.id.iv_img) {
            if (onPanelClickListener != null) {
                onPanelClickListener.onImgClick();
            }
        } else if (i == R.id.ll_topic) {
            if (onPanelClickListener != null) {
                onPanelClickListener.onTopicClick();
            }
        } else if (i == R.id.iv_keyboard) {
            if (onPanelClickListener != null) {
                onPanelClickListener.onKeyboardClick(isShow);
            }
        }
    }

    public void notifyDataSetChanged() {
        topicAdapter.setData(mShareViewModel.getArticleData().getTopics());
    }

    public void setImgEnable(boolean enable) {
        ivImg.setEnabled(enable);
    }

    /**
     * Also selects the keyboard icon while the keyboard is shown, so its selected state tracks
     * isShow.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
        ivKeyboard.setSelected(isShow);
    }

    public void setOnPanelClickListener(OnPanelClickListener onPanelClickListener) {
        this.onPanelClickListener = onPanelClickListener;
    }

    public interface OnPanelClickListener {
        void onImgClick();

        void onTopicClick();

        void onKeyboardClick(boolean isShow);

        void onVideoClick(ParagraphData paragraphData);
    }

}
