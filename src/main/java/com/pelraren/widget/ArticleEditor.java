/*
 * Shows an article as a vertical RecyclerView of paragraph blocks kept in one list that the editor
 * and its ParagraphAdapter share. Block 0 is the title, which also carries the cover image, and
 * the blocks after it are text blocks (type 0) and media blocks. The adapter's index field marks
 * the focused block and mCurEdit the text field being edited; addPhoto, updateImageData,
 * updateVideoCover and isAddTopicEnable all act at that index. Inserting media and loading a saved
 * article both add text blocks around the media, and each change ends with an adapter notify call.
 */
package com.pelraren.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.matisse.R;
import com.pelraren.bean.ArticleResponse;
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.bean.ParagraphData;
import com.pelraren.widget.adapter.ParagraphAdapter;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.List;

public class ArticleEditor extends RecyclerView {
    private Context mContext;
    private ArrayList<ParagraphData> mData;
    private ParagraphAdapter mAdapter;

    public ArticleEditor(Context context) {
        this(context, null);
    }

    public ArticleEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // initData must run before initAdapter because the adapter is built over mData, so the
        // list starts as a title block (type 2) at position 0 and one empty text block at position
        // 1.
        initData();
        initAdapter();
    }

    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        mAdapter.setOnPanelClickListener(onPanelClickListener);
    }

    private void initData() {
        //标题
        mData = new ArrayList<>();
        ParagraphData coverData = new ParagraphData(2, mContext.getString(R.string.please_input_title));
        mData.add(coverData);
        //文章段落第一段
        ParagraphData contentData = new ParagraphData(0, mContext.getString(R.string.please_input_content));
        mData.add(contentData);
    }

    private void initAdapter() {
        setVerticalScrollBarEnabled(false);
        setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ParagraphAdapter(mData, mContext);
        setAdapter(mAdapter);
    }

    //添加封面
    public void addCover(MediaData imageData) {
        if (mData == null || mAdapter == null) return;
        //更换封面为选图
        mData.get(0).setImage(imageData);
        mAdapter.notifyDataSetChanged();
    }

    //选择图片
    public void addPhoto(ArrayList<MediaData> itemList) {
        if (null == mData || null == mAdapter) {
            return;
        }
        // An index of 0 is moved to 1 so that new media never go above the title block.
        mAdapter.index = mAdapter.index == 0 ? 1 : mAdapter.index;
        String endString = null;
        //光标位置的上一个是字体内容块
        if (0 == mData.get(mAdapter.index).getType()) {
            int lastCursorIndex = mAdapter.mCurEdit.getSelectionStart();
            String mCurrentContent = mAdapter.mCurEdit.getInputContent();
            if (!TextUtils.isEmpty(mCurrentContent) || (0 != lastCursorIndex) || (lastCursorIndex != mCurrentContent.length() - 1)) {
                mAdapter.mCurEdit.setText(mCurrentContent.substring(0, lastCursorIndex));
                endString = mCurrentContent.substring(lastCursorIndex);
            }

        }
        // Example at the end of the list: blocks [title, text] with index 1 and two images give
        // [title, text, image, empty text, image, text holding endString], and index ends at 5.
        if (mAdapter.index == mData.size() - 1) {
            //焦点块索引是最后一个
            for (int i = 0; i < itemList.size(); i++) {
                mData.add(new ParagraphData(itemList.get(i)));
                mAdapter.index++;
                if (i == itemList.size() - 1 && !TextUtils.isEmpty(endString)) {
                    mData.add(new ParagraphData(0, "", endString));
                } else {
                    mData.add(new ParagraphData(0, ""));
                }
                mAdapter.index++;
            }
        } else {
            //焦点块索引不是最后一位
            if (mData.get(mAdapter.index).getType() != 0) {
                mAdapter.index++;
            }
            for (int i = 0; i < itemList.size(); i++) {
                // Each item goes in right after index, and index then moves onto it, so later
                // items follow in order.
                mData.add(mAdapter.index + 1, new ParagraphData(itemList.get(i)));
                mAdapter.index++;
                // A text block is added when the list ends here, when the next item is not already
                // text, or when the text after the cursor must be kept. index then points at the
                // last inserted block.
                if (mAdapter.index + 1 >= mData.size() || mData.get(mAdapter.index + 1).getType() != 0
                        || (i == itemList.size() - 1 && !TextUtils.isEmpty(endString))) {
                    if (i == itemList.size() - 1 && !TextUtils.isEmpty(endString)) {
                        mData.add(mAdapter.index + 1, new ParagraphData(0, "", endString));
                    } else {
                        mData.add(mAdapter.index + 1, new ParagraphData(0, ""));
                    }
                    mAdapter.index++;
                }
            }
        }
        // The whole list is refreshed, and then the view scrolls to the position after index.
        mAdapter.notifyDataSetChanged();
        scrollToPosition(mAdapter.index + 1);
    }

    public void setObjects(List<TObject> objects) {
        mAdapter.setObjects(objects);
    }

    public void setObject(TObject object) {
        mAdapter.setObject(object);
    }

    public boolean isAddTopicEnable() {
        // Topics may be added only while the focused block is text.
        return 0 == mData.get(mAdapter.index).getType();
    }

    @Override
    public void clearFocus() {
        mAdapter.clearEditFocus();
    }

    public void setOnPanelEnableListener(ParagraphAdapter.OnPanelEnableListener onPanelEnableListener) {
        mAdapter.setOnPanelEnableListener(onPanelEnableListener);
    }

    public void setOnCoverClickListener(ParagraphAdapter.OnArticlePicClickListener onArticlePicClickListener) {
        mAdapter.setOnArticlePicClickListener(onArticlePicClickListener);
    }

    public void updateImageData(MediaData mediaData) {
        // Both updates replace data on the block at the adapter's focused index, so that index
        // must still point at the block being edited.
        mData.get(mAdapter.index).setMediaData(mediaData);
        mAdapter.notifyDataChanged();
    }

    public void updateVideoCover(MediaData videoPreview) {
        mData.get(mAdapter.index).setImage(videoPreview);
        mAdapter.notifyDataChanged();
    }
    private boolean isMediaType(String type) {
        // Only these two section type strings count as media when spacer text blocks are placed.
        return type.equals("image") || type.equals("normalVideo");
    }

    public void setArticleData(ArticleResponse data) {
        if (data == null) {
            return;
        }
        if (mData != null && mData.size() > 0) {

            //封面
            mData.get(0).setImage(new MediaData(data.getCover()));
            //标题
            mData.get(0).setContent(data.getTitle());
        }
        for (int i = 0; i < data.getSections().size(); i++) {
            // A non-media first section replaces the empty text block at position 1. A media first
            // section is appended after that empty block, so text comes before it. Both cases rely
            // on initData having made two blocks.
            if (i == 0) {//生成第二个数据
                if (isMediaType(data.getSections().get(i).getType())) {
                    mData.add(new ParagraphData(data.getSections().get(i)));
                } else {
                    mData.set(i + 1, new ParagraphData(data.getSections().get(i)));
                }
            } else {//生成其他数据
                if (isMediaType(data.getSections().get(i).getType()) && isMediaType(data.getSections().get(i - 1).getType())) {//如果第i个和第i-1个都是图片或视频时，需要在中间插个空行
                    mData.add(new ParagraphData(0, ""));
                }
                mData.add(new ParagraphData(data.getSections().get(i)));
            }
        }
        // A trailing image (1) or type 3 block gets an empty text block after it, which leaves
        // somewhere to type below the last media.
        if (mData.get(mData.size() - 1).getType() == 1 || mData.get(mData.size() - 1).getType() == 3) {
            mData.add(new ParagraphData(0, ""));
        }
        if (data.getTopics() != null) {
            mAdapter.addObjects(data.getTopics());
        }
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<ParagraphData> getmData() {
        // Returns the same list instance that the editor changes, not a copy.
        return mData;
    }
}
