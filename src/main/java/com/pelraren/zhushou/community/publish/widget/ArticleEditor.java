/*
 * Shows the view model's paragraph list as a vertically scrolling RecyclerView backed by
 * ParagraphAdapter, and edits that list in place. Media updates and photo inserts work at the
 * adapter's index field. The view model changes or inserts paragraphs there, index moves, and the
 * adapter is told to redraw. addPhoto also reads the adapter's mCurEdit to split the text at the
 * cursor.
 */
package com.pelraren.zhushou.community.publish.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.matisse.bean.MediaData;
import com.pelraren.zhushou.community.publish.PublishDynamicViewModel;
import com.pelraren.zhushou.community.publish.entity.ParagraphData;

import java.util.ArrayList;
import java.util.List;

public class ArticleEditor extends RecyclerView {
    @NonNull
    private final Context mContext;
    private ParagraphAdapter mAdapter;
    private PublishDynamicViewModel mShareViewModel;

    /**
     * The view model is stored before initAdapter runs because the adapter is built from its
     * paragraphs, and mAdapter is non-null for every public method once construction ends.
     */
    public ArticleEditor(@NonNull Context context, @NonNull PublishDynamicViewModel viewModel) {
        super(context);
        mContext = context;
        mShareViewModel = viewModel;
        initData();
        initAdapter();
    }

    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        mAdapter.setOnPanelClickListener(onPanelClickListener);
    }

    private void initData() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void initAdapter() {
        setVerticalScrollBarEnabled(false);
        setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new ParagraphAdapter(mShareViewModel.getParagraphs(), mContext);
        setAdapter(mAdapter);
    }

    /**
     * Replaces only the stored model; the adapter keeps the list it got in initAdapter, while
     * addPhoto and isAddTopicEnable read from the new model.
     */
    public void setViewModel(PublishDynamicViewModel viewModel) {
        mShareViewModel = viewModel;
    }

    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the media on the paragraph at the adapter's index and asks the adapter to redraw;
     * updateImageData does the same.
     */
    public void updateVideoCover(MediaData mediaData) {
        mShareViewModel.setParagraphMediaData(mAdapter.index,mediaData);
        mAdapter.notifyDataChanged();
    }

    public void updateImageData(MediaData mediaData) {
        mShareViewModel.setParagraphMediaData(mAdapter.index,mediaData);
        mAdapter.notifyDataChanged();
    }

    public void setOnPanelEnableListener(ParagraphAdapter.OnPanelEnableListener onPanelEnableListener) {
        mAdapter.setOnPanelEnableListener(onPanelEnableListener);
    }

    /**
     * Inserts one photo paragraph per picked item, each followed by a text paragraph when needed.
     * Example on the last-paragraph branch with text "abcdef" at 1, cursor at 3 and two photos:
     * the edit box keeps "abc" and tempContent is "def". Index then steps 1→2→3→4→5 as a photo,
     * empty text, a photo and text "def" are added.
     */
    public void addPhoto(@NonNull ArrayList<MediaData> dataS) {

        List<ParagraphData> paragraphs = mShareViewModel.getParagraphs();
        if (mAdapter != null) {
            String tempContent = null;
            // Position 0 is the item addCover refreshes, so index 0 is moved to 1 and nothing is
            // placed before it.
            mAdapter.index = (mAdapter.index == 0?1:mAdapter.index);
            //判断当前位置是图片还是文本
            //指定位置的段落是文本，则将当前光标出分割后入段落
            if(paragraphs.get(mAdapter.index).getType() == 0){
                int selectionStart = mAdapter.mCurEdit.getSelectionStart();
                String inputContent = mAdapter.mCurEdit.getInputContent();
                if(TextUtils.isEmpty(inputContent) && selectionStart == 0 && selectionStart == inputContent.length()-1){
                }else{
                    mAdapter.mCurEdit.setText(inputContent.substring(0,selectionStart));
                    tempContent = inputContent.substring(selectionStart);
                }
            }

            //指定位置的段落是最后一个 直接添加到最后
            if(mAdapter.index == paragraphs.size()-1){
                // Each item adds a photo and a text paragraph, so index grows by two per item.
                for(int i = 0;i<dataS.size();i++){
                    mShareViewModel.addParagraph(new ParagraphData(dataS.get(i)));
                    mAdapter.index++;
                    //编辑框中剩余的数据
                    if(i == dataS.size()-1 && !TextUtils.isEmpty(tempContent)){
                        mShareViewModel.addParagraph(new ParagraphData(0,"",tempContent));
                    }else{
                        mShareViewModel.addParagraph(new ParagraphData(0,""));
                    }
                    mAdapter.index ++;

                }
            }else{
                //判断当前位置是文本框还是图片框
                //是文本，则文本后添加图片，再将剩余数据添加为文本框
                if(paragraphs.get(mAdapter.index).getType() != 0){
                    // When the current paragraph is not text, index first steps one further, so
                    // photos go in after the paragraph that follows it.
                    mAdapter.index++;
                }
                //指定位置不是最后一个，则插入下一段处
                for(int i = 0;i<dataS.size();i++){
                    // Each photo goes right after index, then index moves onto it.
                    mShareViewModel.addParagraph(mAdapter.index+1,new ParagraphData(dataS.get(i)));
                    mAdapter.index++;
                    // A text paragraph is inserted when the next paragraph is not already text,
                    // or when the text after the cursor must be kept.
                    if(mAdapter.index == paragraphs.size()-1 || paragraphs.get(mAdapter.index+1).getType() != 0
                            || (i == dataS.size()-1 && !TextUtils.isEmpty(tempContent))){
                        //添加剩余的文本数据
                        if(i == dataS.size()-1 && !TextUtils.isEmpty(tempContent)){
                            mShareViewModel.addParagraph(mAdapter.index+1,new ParagraphData(0,"",tempContent));
                        }else{
                            mShareViewModel.addParagraph(mAdapter.index+1,new ParagraphData(0,""));
                        }
                        mAdapter.index ++;
                    }
                }
            }
            // A full refresh, since paragraphs were inserted at several positions; the scroll
            // target is one past the final index.
            mAdapter.notifyDataSetChanged();
            scrollToPosition(mAdapter.index +1);

        }
    }

    public void setOnCoverClickListener(ParagraphAdapter.OnArticlePicClickListener onCoverClickListener){
        mAdapter.setOnArticlePicClickListener(onCoverClickListener);
    }

    public void addCover() {
        if(mAdapter != null){
            post(()->{
                mAdapter.notifyItemChanged(0);
            });
        }
    }

    public boolean isAddTopicEnable(){
        // True only when the paragraph at the adapter's index has type 0, the type used for text
        // paragraphs.
        return mShareViewModel.getParagraphs().get(mAdapter.index).getType() == 0;
    }

    public void clearFocus() {
        mAdapter.clearEditFocus();
    }
}
