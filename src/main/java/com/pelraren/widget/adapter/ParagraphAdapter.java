/*
 * Drives a post editor in a RecyclerView where each ParagraphData row is a header with title and
 * cover, a text paragraph, an image or a video, picked by the row's type value. The shared field
 * index marks the row that should hold focus. Clicks, text edits and focus changes write it, and
 * bindEditComponent reads it to focus that text row on the next rebind. Deleting media, or
 * pressing delete at the start of a paragraph, edits mData in place and merges neighbouring text
 * rows before redrawing the whole list. Each bound text field is kept in mEtHolder so topic lists
 * and focus clearing can reach them together.
 */
package com.pelraren.widget.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.bean.ParagraphData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.zhushou.community.publish.widget.DensityUtil;
import com.pelraren.widget.EditPanel;
import com.pelraren.zhushou.community.publish.widget.TEditText;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ParagraphAdapter extends RecyclerView.Adapter {

    private final String TAG = "ParagraphAdapter";
    private Context mContext;
    private List<ParagraphData> mData;
    /**
     * Focus target for the next bind; it starts at 1, the first row below position 0.
     */
    public int index = 1;
    private EditPanel.OnPanelClickListener onPanelClickListener;
    private OnArticlePicClickListener onArticlePicClickListener;
    private onScrollIndex mOnScrollIndex;
    private onPhotoDelete mOnPhotoDelete;
    private onEditEvent mOnEditEvent;
    /**
     * Text fields that have been bound; being a set, a recycled field that is bound again is held
     * only once.
     */
    private HashSet<TEditText> mEtHolder;
    private OnPanelEnableListener onPanelEnableListener;
    /**
     * The list handed to every text field; setObjects replaces it and addObjects appends to it.
     */
    private List<TObject> topics = new ArrayList<>();
    /**
     * Named topics from the last addObjects call, appended again whenever setObjects swaps in a
     * new base list.
     */
    private List<TObject> addTopics = new ArrayList<>();// 添加的话题
    /**
     * Set by a click on a text field or by binding the row at index; setObject writes into it, so
     * one of those must have happened first.
     */
    public TEditText mCurEdit;
    private int lastPos = 1;
    /**
     * True while bindEditComponent writes text and cursor, so selection changes caused by that
     * restore are not stored into the row at index.
     */
    private boolean isBinding;

    /**
     * Shared by delete buttons, text fields and the header's add area; the view id picks the
     * action and the text_position tag, set at bind time, gives the row.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_del) {
                int pos = (int) v.getTag(R.id.text_position);
                // index holds the removed row's position so the merge check below looks at the row
                // that slid into its place.
                index = pos;
                if (mOnPhotoDelete != null) {
                    // The path is read before removal, while mData.get(pos) still refers to the
                    // media row.
                    mOnPhotoDelete.onDelete(mData.get(pos).getMediaData().getPath());
                }
                mData.remove(pos);
                // When a text row follows the removed media and a text row sits above it, the
                // lower one is merged into the upper one, because two text rows would otherwise
                // touch. Empty text above takes the lower text as is; otherwise a newline joins
                // them, and empty text below adds nothing.
                if (mData.get(index).getType() == 0 && mData.get(index - 1).getType() == 0) {
                    String preStr = mData.get(index - 1).getContent();
                    if (TextUtils.isEmpty(preStr)) {
                        mData.get(index - 1).setContent(mData.get(index).getContent());
                    } else {
                        if (!TextUtils.isEmpty(mData.get(index).getContent())) {
                            String newStr = preStr.concat("\n" + mData.get(index).getContent());
                            mData.get(index - 1).setContent(newStr);
                        }
                    }
                    // Focus then moves to the row before the media, which holds the merged text
                    // when a merge ran.
                    mData.remove(index);
                }
                // Example: text at 2, media at 3, text at 4. Removing 3 moves the text to 3, which
                // merges into 2 and is removed, and index ends at 2.
                index--;
                notifyDataSetChanged();
            } else if (id == R.id.et_content) {
                // The field becomes current and focusable again, since clearEditFocus or binding
                // may have made it unfocusable.
                mCurEdit = (TEditText) v;
                v.setFocusableInTouchMode(true);
                v.setFocusable(true);
                v.requestFocus();
                index = (int) v.getTag(R.id.text_position);
                ParagraphData data = mData.get(index);
                // The cursor is stored so the next rebind puts it back at the same place.
                data.setCurIndex(((EditText) v).getSelectionStart());
                if (mOnEditEvent != null) {
                    mOnEditEvent.onEditClick(index, ((EditText) v).getSelectionStart());
                }
            } else if (id == R.id.rl_add) {
                if (onArticlePicClickListener != null) {
                    onArticlePicClickListener.onCoverAdd();
                }
            }
            // Reached for every id, including ones no branch handles.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public boolean isEnter;

    /**
     * Only delete key-down is acted on, and false is returned so the field still gets the key for
     * its own editing.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    doDel(v, (int) v.getTag(R.id.text_position));
                }
            }
            return false;
        }
    };

    private TEditText.OnSelectionChangedListener onSelectionChangedListener = new TEditText.OnSelectionChangedListener() {

        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
            // Keeps the focused row's cursor in step with the field; the size check covers rows
            // that have just been removed.
            if (!isBinding && index < mData.size()) {
                mData.get(index).setCurIndex(selEnd);
            }
            // A plain cursor move has equal ends and is not reported as a selection.
            if (selStart == selEnd) return;
            if (mOnEditEvent != null) {
                mOnEditEvent.onEditSelect(index, selStart, selEnd);
            }
        }
    };

    /**
     * bindHeader turns both off while the title has focus and back on when it loses it.
     */
    public interface OnPanelEnableListener {
        void topicEnable(boolean enable);

        void imgEnable(boolean enable);
    }

    public void setOnPanelEnableListener(OnPanelEnableListener onPanelEnableListener) {
        this.onPanelEnableListener = onPanelEnableListener;
    }

    public void setOnArticlePicClickListener(OnArticlePicClickListener onArticlePicClickListener) {
        this.onArticlePicClickListener = onArticlePicClickListener;
    }

    /**
     * onCoverAdd comes from the header's add area, onImageClick from a tap on an image row.
     */
    public interface OnArticlePicClickListener {
        void onCoverAdd();

        void onImageClick(int position, MediaData mediaData);
    }

    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        this.onPanelClickListener = onPanelClickListener;
    }

    public interface onScrollIndex {

        void scroll(int pos);
    }

    public void setOnScrollIndex(onScrollIndex mOnScrollIndex) {
        this.mOnScrollIndex = mOnScrollIndex;
    }

    /**
     * Gets the media path of an image or video row just before that row is removed.
     */
    public interface onPhotoDelete {

        void onDelete(String url);
    }

    public void setOnPhotoDelete(onPhotoDelete mOnPhotoDelete) {
        this.mOnPhotoDelete = mOnPhotoDelete;
    }

    public interface onEditEvent {//1、点击  2、选择文字 3、内容改变

        void onEditClick(int pos, int index);

        void onEditSelect(int pos, int start, int end);

        void onChange();
    }

    public void setOnEditClick(onEditEvent mOnEditEvent) {
        this.mOnEditEvent = mOnEditEvent;
    }


    /**
     * The list is kept by reference, so rows added or removed here change the caller's list and
     * the other way round.
     */
    public ParagraphAdapter(List<ParagraphData> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        this.mEtHolder = new HashSet<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // View types follow ParagraphData.getType: 0 text, 1 image, 2 header, 3 video; video rows
        // reuse ImageHolder with another layout.
        switch (viewType) {

            case 0:
                return new ParagraphAdapter.EditHolder(mInflater.inflate(R.layout.item_edit, parent, false));

            case 1:
                return new ParagraphAdapter.ImageHolder(mInflater.inflate(R.layout.item_img, parent, false));

            case 2:
                return new ParagraphAdapter.HeadHolder(mInflater.inflate(R.layout.view_article_header, parent, false));

            case 3:
                return new ParagraphAdapter.ImageHolder(mInflater.inflate(R.layout.item_video, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case 0:
                bindEditComponent(holder, position, mData.get(position));
                break;

            case 1:
                bindImgComponent(holder, position, mData.get(position));
                break;

            case 2:

                bindHeader(holder, position, mData.get(position));

                break;

            case 3:

                bindVideoComponent(holder, position, mData.get(position));
                break;
        }
    }

    /**
     * A non-empty cover path shows the image and hides the add area; otherwise the add area is
     * shown instead.
     */
    private void bindHeader(@NonNull RecyclerView.ViewHolder holder, int pos, ParagraphData mBean) {
        if (holder instanceof HeadHolder) {
            final ParagraphData data = mBean;
            final int position = pos;
            HeadHolder headHolder = (HeadHolder) holder;
            if (data.getMediaData() != null && !TextUtils.isEmpty(data.getMediaData().getPath())) {
                Glide.with(mContext).load(data.getMediaData().getPath()).into(headHolder.ivCover);
                headHolder.llAdd.setVisibility(View.GONE);
                headHolder.rlImg.setVisibility(View.VISIBLE);
            } else {
                headHolder.llAdd.setVisibility(View.VISIBLE);
                headHolder.rlImg.setVisibility(View.GONE);
            }

            // The watcher from an earlier bind is kept in the view tag and removed first, so
            // setText below does not write this row's title into a previous row's data.
            if (headHolder.etTitle.getTag() instanceof TextWatcher) {
                headHolder.etTitle.removeTextChangedListener((TextWatcher) headHolder.etTitle.getTag());
            }

            headHolder.etTitle.setHint(data.getHint());
            headHolder.etTitle.setText(data.getContent());

            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    index = position;
                    data.setContent(s.toString());
                }
            };

            headHolder.etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (onPanelEnableListener != null) {
                        onPanelEnableListener.imgEnable(!hasFocus);
                        onPanelEnableListener.topicEnable(!hasFocus);
                    }
                }
            });
            // The new watcher is attached after setText, so restoring the title does not fire it.
            headHolder.etTitle.addTextChangedListener(textWatcher);
            headHolder.etTitle.setTag(textWatcher);

            View.OnKeyListener keyListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Enter moves the focus target to row 1 and rebinds, which focuses that
                        // row if it is text; returning true keeps the newline out of the title.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            index = 1;
                            notifyDataChanged();
                            return true;
                        }
                    }
                    return false;
                }
            };

            headHolder.etTitle.setOnKeyListener(keyListener);
        }
    }

    /**
     * Video rows load the preview image rather than the path; taps go to the panel listener and
     * deletes go through the shared onClickListener.
     */
    private void bindVideoComponent(@NonNull final RecyclerView.ViewHolder holder, final int pos, final ParagraphData paData) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            if (paData.getMediaData() != null) {
                Glide.with(mContext).load(paData.getMediaData().getPreview()).into(imageHolder.mIv);

            }

            // Reset on each bind because a recycled holder may now show another row; the shared
            // delete handler reads it.
            imageHolder.ivDel.setTag(R.id.text_position, pos);
            imageHolder.mIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // All text fields become unfocusable and index moves to this media row, so the
                    // next rebind gives focus to no text field.
                    clearEditFocus();
                    index = pos;

                    if (onPanelClickListener != null) {
                        onPanelClickListener.onVideoClick(paData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            imageHolder.ivDel.setOnClickListener(onClickListener);
        }
    }

    private void bindImgComponent(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData paData) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            if (paData.getMediaData() != null) {
                Glide.with(mContext).load(paData.getMediaData().getPath()).into(imageHolder.mIv);

            }

            // Same row tag as for video rows, read by the shared delete handler.
            imageHolder.ivDel.setTag(R.id.text_position, pos);
            imageHolder.mIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    clearEditFocus();
                    index = pos;

                    if (onArticlePicClickListener != null) {
                        onArticlePicClickListener.onImageClick(pos, paData.getMediaData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            imageHolder.ivDel.setOnClickListener(onClickListener);
        }
    }

    /**
     * Rebinds a possibly recycled text field: old listeners are detached, text and cursor are
     * restored, focus goes only to the row at index, and new listeners are attached last so the
     * restore does not fire them.
     */
    private void bindEditComponent(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData paData) {

        if (holder instanceof EditHolder) {
            EditHolder editHolder = (EditHolder) holder;
            final TEditText mEdit = editHolder.mEt;

            // Listeners from the previous bind are found through view tags; left attached, they
            // would keep writing into the row this field showed before.
            if (mEdit.getTag(R.id.text_watcher) instanceof TextWatcher) {
                mEdit.removeTextChangedListener((TextWatcher) mEdit.getTag(R.id.text_watcher));
            }

            if (mEdit.getTag(R.id.text_focus) instanceof View.OnFocusChangeListener) {
                mEdit.setOnFocusChangeListener(null);
            }

            mEtHolder.add(mEdit);
            // Only the row at index gets focus; every other bound text field is made unfocusable,
            // so focus lands on one row.
            if (index == pos) {
                mCurEdit = ((EditHolder) holder).mEt;
                mEdit.setFocusable(true);
                mEdit.setFocusableInTouchMode(true);
                mEdit.requestFocus();

            } else {
                mEdit.setFocusable(false);
            }

            mEdit.setObjects(topics);
            // The cursor is saved before setText and written back after it, then clamped: a saved
            // cursor of 10 on 6 characters becomes 6, so setSelection stays in range.
            int curIndex = paData.getCurIndex();
            isBinding = true;
            mEdit.setText(paData.getContent());
            paData.setCurIndex(curIndex);
            if (paData.getCurIndex() > paData.getContent().length()) {
                paData.setCurIndex(paData.getContent().length());
            }

            mEdit.setSelection(paData.getCurIndex());
            isBinding = false;
            mEdit.setHint(paData.getHint());
            mEdit.setTag(R.id.text_position, pos);

            // Only the current last row gets the 200dp minimum; since each change redraws all
            // rows, the tall row follows the end of the list.
            if (pos == mData.size() - 1) {
                mEdit.setMinHeight(DensityUtil.dp2px(mContext, 200));
            } else {
                mEdit.setMinHeight(DensityUtil.dp2px(mContext, 20));
            }

            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Content is stored as typed, so it matches the field text the cursor refers
                    // to.
                    paData.setContent(mEdit.getText().toString());
                    // Cursor and focus target follow each edit, so a later rebind returns to this
                    // row at the same place.
                    paData.setCurIndex(mEdit.getSelectionEnd());

                    index = pos;
                }
            };

            // Gaining focus makes this row the focus target; losing focus leaves index as it was.
            View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        LogUtil.d(TAG, "正文输入框获取焦点" + pos);
                        index = pos;
                    }
                }
            };
            mEdit.setOnFocusChangeListener(focusChangeListener);
            mEdit.addTextChangedListener(textWatcher);
            mEdit.setTag(R.id.text_watcher, textWatcher);
            mEdit.setTag(R.id.text_focus, focusChangeListener);
        }
    }

    /**
     * A field becomes focusable again when it is clicked, when setObject runs on it, or when it is
     * bound as the row at index.
     */
    public void clearEditFocus() {
        for (TEditText mEdit : mEtHolder) {
            mEdit.setFocusable(false);
        }
    }

    private void doEnter(View v, int index) {
        isEnter = true;
        this.index = index;
        EditText edit = (EditText) v;
        int end = edit.getSelectionStart();
        ParagraphData paData = mData.get(index);
        if (end == edit.getText().length()) {
            mData.add(index + 1, new ParagraphData(0, ""));
        } else {
            String preStr = paData.getContent().substring(end);
            paData.setContent(paData.getContent().substring(0, end));
            ParagraphData bean = new ParagraphData(0, "", preStr);
            mData.add(index + 1, bean);
        }
        paData.setCurIndex(paData.getContent().length());
        this.index++;
        notifyDataSetChanged();
        if (mOnScrollIndex != null) {
            mOnScrollIndex.scroll(this.index);
        }
        if (mOnEditEvent != null) {
            mOnEditEvent.onChange();
        }
    }

    /**
     * Acts only when the cursor is at 0 with nothing selected; pos below 2 is left alone, so rows
     * 0 and 1 never merge upward.
     */
    private void doDel(View v, int pos) {
        EditText mEt = (EditText) v;
        int start = mEt.getSelectionStart();
        if (start == 0 && start == mEt.getSelectionEnd()) {
            if (pos < 2) return;
            //光标在第一上，并且光标没有选择内容
            if (mData.get(pos - 1).getType() == 0) {
                //上一个条目是文本，处理文本合并
                //在修改上一个光标
                mData.get(pos - 1).setCurIndex(mData.get(pos - 1).getContent().length());

                // Example: above "ab", this "cd"; the row above becomes "abcd" with its cursor at
                // 2, just before the joined text.
                mData.get(pos - 1).append(mData.get(pos).getContent());
                mData.remove(pos);
                // Dropped from mEtHolder so topic updates and clearEditFocus skip the field until
                // it is bound again.
                mEtHolder.remove(v);
                //还原焦点
                index = index - 1;
            }

            // Runs even when the row above is not text and nothing merged, so the list is redrawn
            // and onChange sent in both cases.
            notifyDataSetChanged();
            if (mOnEditEvent != null) {
                mOnEditEvent.onChange();
            }
        }
    }

    public void notifyDataChanged() {
        // With exactly two rows and row 1 being text, that row gets a fixed hint before the full
        // redraw.
        if (mData.size() == 2 && mData.get(1).getType() == 0) {
            mData.get(1).setHint("请输入正文");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    public void setObjects(List<TObject> objects) {
        // The given list itself becomes topics and has addTopics appended to it, then it is pushed
        // to every tracked field.
        topics = objects;
        topics.addAll(addTopics);
        for (TEditText mEdit : mEtHolder) {
            mEdit.setObjects(topics);
        }
    }

    public void setObject(TObject object) {
        // Inserts the topic into the current field and makes it focusable and focused again.
        mCurEdit.setObject(object);
        mCurEdit.setFocusableInTouchMode(true);
        mCurEdit.setFocusable(true);
        mCurEdit.requestFocus();
    }

    /**
     * Keeps only topics with a non-empty name, replaces the previous addTopics with them, appends
     * them to topics and pushes topics to every tracked field.
     */
    public void addObjects(List<TObject> objects) {
        addTopics.clear();
        for (TObject topic : objects) {
            if (!TextUtils.isEmpty(topic.getName())) {
                addTopics.add(topic);
            }
        }
        topics.addAll(addTopics);
        for (TEditText mEdit : mEtHolder) {
            mEdit.setObjects(topics);
        }
    }

    /**
     * Listeners that do not depend on the row are attached once here; the row is read from the
     * text_position tag when an event arrives.
     */
    private class EditHolder extends RecyclerView.ViewHolder {

        private TEditText mEt;

        EditHolder(View itemView) {
            super(itemView);
            mEt = itemView.findViewById(R.id.et_content);
            mEt.setOnClickListener(onClickListener);
            mEt.setOnKeyListener(onKeyListener);
            mEt.setOnSelectionChangedListener(onSelectionChangedListener);
        }
    }

    /**
     * Serves both image and video rows; the layout chosen in onCreateViewHolder differs, but both
     * hold the same two views.
     */
    private class ImageHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private ImageView ivDel;

        ImageHolder(View itemView) {
            super(itemView);

            mIv = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);

        }
    }

    /**
     * rlAdd gets the shared click listener, which reports onCoverAdd; bindHeader switches between
     * llAdd and rlImg by cover state.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        private EditText etTitle;
        private ImageView ivCover;
        private View rlAdd;
        private View rlImg;
        private View llAdd;


        HeadHolder(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(R.id.iv_cover);
            etTitle = itemView.findViewById(R.id.et_title);
            rlAdd = itemView.findViewById(R.id.rl_add);
            llAdd = itemView.findViewById(R.id.ll_add);
            rlImg = itemView.findViewById(R.id.rl_img);
            rlAdd.setOnClickListener(onClickListener);
        }
    }
}
