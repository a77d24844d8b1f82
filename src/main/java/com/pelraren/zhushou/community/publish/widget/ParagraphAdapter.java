/*
 * Runs an article editor in a RecyclerView where each item is a ParagraphData: type 2 is the
 * header with cover and title, 0 a text paragraph, 1 an image and 3 a video. The data list is the
 * caller's and is edited in place. Text watchers write typed content and cursor positions back
 * into the items, and delete actions remove or merge items before a full refresh. The public field
 * index holds the position that should own focus; binds, taps, key presses and watchers update it,
 * and the next bind gives focus only to the text paragraph at that position. Every bound paragraph
 * editor is kept in a set, so focus can be cleared and topic lists pushed to all of them at once.
 */
package com.pelraren.zhushou.community.publish.widget;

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
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.matisse.cameralibrary.util.ScreenUtils;
import com.pelraren.zhushou.community.R;
import com.pelraren.zhushou.community.publish.entity.ParagraphData;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ParagraphAdapter extends RecyclerView.Adapter {
    /**
     * Every TEditText bound so far, kept as a set so a recycled editor bound again is stored once;
     * clearEditFocus, setObjects and addObjects reach all of them through it.
     */
    private HashSet<TEditText> mEtHolder;
    private final String TAG = "ParagraphAdapter";
    private List<ParagraphData> mData;
    private Context mContext;
    /**
     * Topic list handed to each paragraph editor; setObjects replaces it and addObjects appends to
     * it.
     */
    private List<TObject> topics = new ArrayList<>();
    /**
     * Named topics from the latest addObjects call, kept so setObjects can append them again after
     * replacing topics.
     */
    private List<TObject> addTopics = new ArrayList<>();
    private OnPanelEnableListener onPanelEnableListener;
    private onScrollIndex mOnScrollIndex;
    private onEditEvent mOnEditEvent;
    /**
     * Editor that setObject inserts into; set when the paragraph at index is bound or when a
     * paragraph is tapped.
     */
    public TEditText mCurEdit;
    /**
     * index is the adapter position meant to hold focus: the next bind focuses only the text
     * paragraph at that position, and selection changes are stored into the item there.
     */
    public int index = 1, lastPos = 1;
    private OnArticlePicClickListener onArticlePicClickListener;
    private EditPanel.OnPanelClickListener onPanelClickListener;
    public boolean isEnter;
    /**
     * True only while bindEditComponent sets text and selection, so the selection listener does
     * not overwrite the stored cursor with positions the bind itself produces.
     */
    private boolean mBinding;
    private onPhotoDelete mOnPhotoDelete;

    public void setOnPanelEnableListener(OnPanelEnableListener onPanelEnableListener) {
        this.onPanelEnableListener = onPanelEnableListener;
    }

    public void setOnArticlePicClickListener(OnArticlePicClickListener onArticlePicClickListener) {
        this.onArticlePicClickListener = onArticlePicClickListener;
    }

    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        this.onPanelClickListener = onPanelClickListener;
    }

    public interface onEditEvent {

        void onChange();

        void onEditSelect(int index, int start, int end);

        void onEditClick(int index, int curIndex);

    }

    public interface onPhotoDelete {
        void onDelete(String path);
    }

    public void setOnScrollIndex(onScrollIndex OnScrollIndex) {
        mOnScrollIndex = OnScrollIndex;
    }

    public void setOnPhotoDelete(onPhotoDelete OnPhotoDelete) {
        mOnPhotoDelete = OnPhotoDelete;
    }

    public void setOnEditClick(onEditEvent OnEditEvent) {
        mOnEditEvent = OnEditEvent;
    }

    public interface onScrollIndex {
        void scroll(int index);
    }

    public interface OnPanelEnableListener {
        void topicEnable(boolean isEnable);

        void imgEnable(boolean isEnable);
    }

    public interface OnArticlePicClickListener {
        void onCoverAdd();

        void onImageClick(int pos, MediaData mediaData);
    }

    public ParagraphAdapter(List<ParagraphData> data, Context context) {
        mData = data;
        mContext = context;
        mEtHolder = new HashSet<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type: 0 text, 1 image, 2 header, 3 video.
        return mData.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 2:
                return new HeadHolder(inflater.inflate(R.layout.view_article_header, parent, false));
            case 0:
                return new EditHolder(inflater.inflate(R.layout.item_edit, parent, false));
            case 1:
                return new ImageHolder(inflater.inflate(R.layout.item_img, parent, false));
            // Video reuses ImageHolder, so item_video needs iv_img and iv_del views just like
            // item_img.
            case 3:
                return new ImageHolder(inflater.inflate(R.layout.item_video, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 2:
                bindHeader(holder, position, mData.get(position));
                break;
            case 0:
                bindEditComponent(holder, position, mData.get(position));
                break;
            case 1:
                bindImgComponent(holder, position, mData.get(position));
                break;
            case 3:
                bindVideoComponent(holder, position, mData.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Shows either the cover or the add prompt, then rewires the title field for this item,
     * because a recycled header view keeps its old listeners.
     */
    private void bindHeader(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData item) {
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = ((HeadHolder) holder);
            if (item.getMediaData() != null && !TextUtils.isEmpty(item.getMediaData().getPath())) {
                // square covers take the full screen width as minimum height
                if (item.getMediaData().getWidth() == item.getMediaData().getHeight()) {
                    headHolder.ivCover.setMinimumHeight(ScreenUtils.getScreenWidth(mContext));
                } else {
                    // Non-square covers get a 240dp minimum; Glide then loads the cover path into
                    // the view.
                    headHolder.ivCover.setMinimumHeight(DensityUtil.dp2px(mContext, 240));
                }
                Glide.with(mContext).load(item.getMediaData().getPath()).into(headHolder.ivCover);
                headHolder.llAdd.setVisibility(View.GONE);
                headHolder.rlImg.setVisibility(View.VISIBLE);
            } else {
                headHolder.llAdd.setVisibility(View.VISIBLE);
                headHolder.rlImg.setVisibility(View.GONE);
            }
            // drop the watcher left over from a previous bind of this recycled view
            if (headHolder.etTitle.getTag() instanceof TextWatcher) {
                headHolder.etTitle.removeTextChangedListener((TextWatcher) headHolder.etTitle.getTag());
            }
            headHolder.etTitle.setHint(item.getHint());
            headHolder.etTitle.setText(item.getContent());
            // Writes title edits into the item and marks the header position as the focus target.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    index = pos;
                    item.setContent(s.toString());
                }
            };
            // The image and topic panel buttons are disabled while the title has focus and enabled
            // again when it loses focus.
            headHolder.etTitle.setOnFocusChangeListener((v, hasFocus) -> {
                if (onPanelEnableListener != null) {
                    onPanelEnableListener.imgEnable(!hasFocus);
                    onPanelEnableListener.topicEnable(!hasFocus);
                }
            });
            headHolder.etTitle.addTextChangedListener(watcher);
            // The tag stores this watcher so the next bind can remove it first; otherwise one
            // field would carry watchers writing into several items.
            headHolder.etTitle.setTag(watcher);
            // enter in the title moves focus to the first body paragraph
            View.OnKeyListener doListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        index = 1;
                        notifyDataChanged();
                        // Returning true consumes the enter press, so no line break reaches the
                        // title; notifyDataChanged rebinds, and the paragraph at position 1 then
                        // takes focus.
                        return true;
                    }
                    return false;
                }
            };
            headHolder.etTitle.setOnKeyListener(doListener);
        }
    }

    /**
     * Binds a video item: the preview image, a tap that reports the item through the panel
     * listener, and the shared delete handler.
     */
    private void bindVideoComponent(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData item) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = ((ImageHolder) holder);
            if (item.getMediaData() != null) {
                Glide.with(mContext).load(item.getMediaData().getPreview()).into(imageHolder.mIv);
            }
            // The delete handler reads this position tag to know which item to remove.
            imageHolder.ivDel.setTag(R.id.text_position, pos);

            imageHolder.mIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping media first makes every paragraph editor unfocusable, so no text
                    // field keeps focus, and moves the focus target to this item.
                    clearEditFocus();
                    index = pos;
                    if (onPanelClickListener != null) {
                        onPanelClickListener.onVideoClick(item);
                    }
                }
            });
            imageHolder.ivDel.setOnClickListener(onClickListener);
        }
    }

    /**
     * Works like the video bind, but loads the full image path and reports taps, with position and
     * media, to the article picture listener.
     */
    private void bindImgComponent(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData item) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = ((ImageHolder) holder);
            if (item.getMediaData() != null) {
                Glide.with(mContext).load(item.getMediaData().getPath()).into(imageHolder.mIv);
            }
            imageHolder.ivDel.setTag(R.id.text_position, pos);
            imageHolder.mIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearEditFocus();
                    index = pos;
                    if (onArticlePicClickListener != null) {
                        onArticlePicClickListener.onImageClick(pos, item.getMediaData());
                    }
                }
            });
            imageHolder.ivDel.setOnClickListener(onClickListener);
        }
    }

    /**
     * Rebinds one text paragraph: it drops the old listeners, decides focus, restores text and
     * cursor, then attaches new listeners that capture this position and item.
     */
    private void bindEditComponent(@NonNull RecyclerView.ViewHolder holder, final int pos, final ParagraphData item) {
        if (holder instanceof EditHolder) {
            EditHolder editHolder = ((EditHolder) holder);
            final TEditText mEdit = editHolder.mEt;
            // drop the listeners left over from a previous bind of this recycled view
            if (mEdit.getTag(R.id.text_watcher) instanceof TextWatcher) {
                mEdit.removeTextChangedListener((TextWatcher) mEdit.getTag(R.id.text_watcher));
            }
            if (mEdit.getTag(R.id.text_focus) instanceof View.OnFocusChangeListener) {
                mEdit.setOnFocusChangeListener(null);
            }
            // Added on every bind; the HashSet keeps one entry per view.
            mEtHolder.add(mEdit);
            // Only the paragraph matching index becomes focusable and requests focus. The others
            // are made unfocusable, so a tap on them goes to the shared click listener, which
            // turns focus back on for that editor.
            if (index == pos) {
                mCurEdit = editHolder.mEt;
                mEdit.setFocusable(true);
                mEdit.setFocusableInTouchMode(true);
                mEdit.requestFocus();
            } else {
                mEdit.setFocusable(false);
            }
            mEdit.setObjects(topics);
            // setText moves the cursor, so keep the saved position
            int tempIndex = item.getCurIndex();
            mBinding = true;
            mEdit.setText(item.getContent());
            item.setCurIndex(tempIndex);
            // The stored cursor can exceed the text length, because the watcher keeps trimmed text
            // but the untrimmed selection end: "hi " with the cursor at 3 is saved as "hi" and 3.
            // It is clamped to 2 here, since setSelection rejects positions past the end.
            if (item.getCurIndex() > item.getContent().length()) {
                item.setCurIndex(item.getContent().length());
            }
            mEdit.setSelection(item.getCurIndex());
            mBinding = false;
            mEdit.setHint(item.getHint());
            // The click, key and delete handlers read this tag to find this editor's item.
            mEdit.setTag(R.id.text_position, pos);
            // the last paragraph is taller so the empty area below stays tappable
            if (pos == mData.size() - 1) {
                mEdit.setMinHeight(DensityUtil.dp2px(mContext, 200));
            } else {
                mEdit.setMinHeight(DensityUtil.dp2px(mContext, 20));
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Content is stored trimmed while the cursor comes from the untrimmed text;
                    // index follows the paragraph being typed in.
                    item.setContent(mEdit.getText().toString().trim());
                    item.setCurIndex(mEdit.getSelectionEnd());
                    index = pos;
                }
            };
            View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        LogUtil.d(TAG, "\u6b63\u6587\u8f93\u5165\u6846\u83b7\u53d6\u7126\u70b9" + pos);
                        index = pos;
                    }
                }
            };
            mEdit.setOnFocusChangeListener(focusChangeListener);
            mEdit.addTextChangedListener(watcher);
            // Both listeners are kept in tags so the next bind of this view can detach them.
            mEdit.setTag(R.id.text_watcher, watcher);
            mEdit.setTag(R.id.text_focus, focusChangeListener);
        }
    }

    /**
     * Makes every tracked paragraph editor unfocusable; focus comes back through a tap or through
     * the next bind at the index position.
     */
    public void clearEditFocus() {
        for (EditText editText : mEtHolder) {
            editText.setFocusable(false);
        }
    }

    /**
     * Shared click handler for media delete icons, paragraph editors and the header's add area,
     * chosen by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_del) {
                int pos = (int) v.getTag(R.id.text_position);
                // The path is reported to mOnPhotoDelete before the item is removed. index stays
                // at the removed position, which afterwards holds the item that followed.
                index = pos;
                if (mOnPhotoDelete != null) {
                    mOnPhotoDelete.onDelete(mData.get(pos).getMediaData().getPath());
                }
                if (mData.size() > pos) {
                    mData.remove(pos);
                }
                // merge the text paragraph that followed the removed media into the previous one
                if (index < mData.size() && mData.get(index).getType() == 0 && mData.get(index - 1).getType() == 0) {
                    // Example: header, "A", image, "B" with the image deleted gives header, "A",
                    // "B". index 2 points at "B", so "A" becomes "A", a line break and "B", then
                    // "B" is removed. An empty "A" takes the text of "B" instead, and an empty "B"
                    // is simply dropped.
                    String s = mData.get(index - 1).getContent();
                    if (TextUtils.isEmpty(s)) {
                        mData.get(index - 1).setContent(mData.get(index).getContent());
                    } else {
                        if (!TextUtils.isEmpty(mData.get(index).getContent())) {
                            s = s.concat("\n" + mData.get(index).getContent());
                            mData.get(index - 1).setContent(s);
                        }
                    }
                    mData.remove(index);
                }
                // Moves the focus target to the item before the deleted one, whether or not a
                // merge happened; in the example it drops from 2 to 1.
                index--;
                notifyDataSetChanged();
            } else if (id == R.id.et_content) {
                mCurEdit = (TEditText) v;
                v.setFocusableInTouchMode(true);
                v.setFocusable(true);
                v.requestFocus();
                int position = (int) v.getTag(R.id.text_position);
                index = position;
                if (index < mData.size()) {
                    mData.get(index).setCurIndex(((EditText) v).getSelectionStart());
                }
                if (mOnEditEvent != null) {
                    mOnEditEvent.onEditClick(index, ((EditText) v).getSelectionStart());
                }
            } else if (id == R.id.rl_add) {
                if (onArticlePicClickListener != null) {
                    onArticlePicClickListener.onCoverAdd();
                }
            }
        }
    };

    /**
     * Splits the paragraph at the cursor into a new paragraph below it.
     */
    private void doEnter(View v, int position) {
        isEnter = true;
        index = position;
        EditText editText = (EditText) v;
        int selection = editText.getSelectionStart();
        ParagraphData data = mData.get(position);
        if (selection == editText.getText().length()) {
            mData.add(position + 1, new ParagraphData(0, ""));
        } else {
            String str = data.getContent().substring(selection);
            data.setContent(data.getContent().substring(0, selection));
            ParagraphData data1 = new ParagraphData(0, "", str);
            mData.add(position + 1, data1);
        }
        data.setCurIndex(data.getContent().length());
        index = index + 1;
        notifyDataSetChanged();
        if (mOnScrollIndex != null) {
            mOnScrollIndex.scroll(index);
        }
        if (mOnEditEvent != null) {
            mOnEditEvent.onChange();
        }
    }

    /**
     * Delete at the start of a paragraph joins it to the previous text paragraph.
     */
    private void doDel(View view, int position) {
        EditText editText = (EditText) view;
        // Acts only with the cursor at the start and nothing selected. Position 1 is the first
        // paragraph after the header, so it is never merged upward.
        if (editText.getSelectionStart() == 0 && editText.getSelectionStart() == editText.getSelectionEnd() && position >= 2) {
            if (mData.get(position - 1).getType() == 0) {
                // The previous paragraph's cursor is set to its old length, so it lands where the
                // appended text begins. The removed editor leaves the tracked set, and the focus
                // target moves back by one.
                mData.get(position - 1).setCurIndex(mData.get(position - 1).getContent().length());
                mData.get(position - 1).append(mData.get(position).getContent());
                mData.remove(position);
                mEtHolder.remove(view);
                index = index - 1;
            }
            // When the previous item is media nothing merges, but the list is still refreshed and
            // mOnEditEvent told.
            notifyDataSetChanged();
            if (mOnEditEvent != null) {
                mOnEditEvent.onChange();
            }
        }
    }

    /**
     * Runs doDel on each delete key press and returns false, so the EditText still handles the key
     * itself and deletes a character when the cursor is not at the start.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                int pos = (int) view.getTag(R.id.text_position);
                doDel(view, pos);
            }
            return false;
        }
    };

    /**
     * Stores the cursor into the item at index rather than the editor's own position, and reports
     * only non-empty selections to mOnEditEvent.
     */
    private TEditText.OnSelectionChangedListener onSelectionChangedListener = new TEditText.OnSelectionChangedListener() {
        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
            if (!mBinding && index < mData.size() && mData.get(index).getType() == 0) {
                mData.get(index).setCurIndex(selEnd);
            }
            if (selStart != selEnd) {
                if (mOnEditEvent != null) {
                    mOnEditEvent.onEditSelect(index, selStart, selEnd);
                }
            }
        }
    };

    /**
     * Refresh used after enter in the title. When the list is only the header plus one text
     * paragraph, it first resets that paragraph's hint to a fixed text.
     */
    public void notifyDataChanged() {
        if (mData.size() == 2 && mData.get(1).getType() == 0) {
            mData.get(1).setHint("\u8bf7\u8f93\u5165\u6b63\u6587");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Listeners shared by all editors are set once, at creation; bindEditComponent only swaps the
     * per-item watcher and focus listener.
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
     * Holder for both image and video items.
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
     * Only the add area rlAdd gets the shared click handler; llAdd and rlImg are only shown or
     * hidden by bindHeader.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private EditText etTitle;
        private View rlAdd;
        private View llAdd;
        private View rlImg;

        HeadHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            etTitle = view.findViewById(R.id.et_title);
            rlAdd = view.findViewById(R.id.rl_add);
            llAdd = view.findViewById(R.id.ll_add);
            rlImg = view.findViewById(R.id.rl_img);
            rlAdd.setOnClickListener(onClickListener);
        }
    }


    /**
     * topics becomes the given list itself with the stored added topics appended, so the caller's
     * list grows too; every tracked editor then receives it.
     */
    public void setObjects(List<TObject> objects) {
        topics = objects;
        topics.addAll(addTopics);
        for (TEditText editText : mEtHolder) {
            editText.setObjects(topics);
        }
    }

    /**
     * Hands the object to the current editor and focuses it; mCurEdit must have been set by a bind
     * or a tap before this is called.
     */
    public void setObject(TObject tObject) {
        mCurEdit.setObject(tObject);
        mCurEdit.setFocusableInTouchMode(true);
        mCurEdit.setFocusable(true);
        mCurEdit.requestFocus();
    }

    /**
     * Adds the named topics to the list shared by all paragraph editors.
     */
    public void addObjects(List<TObject> newTopics) {
        // Only the latest call's named topics are kept for setObjects, and items with an empty
        // name are skipped: topics named "a" and "" add only "a".
        addTopics.clear();
        for (TObject tObject : newTopics) {
            if (!TextUtils.isEmpty(tObject.getName())) {
                addTopics.add(tObject);
            }
        }
        topics.addAll(addTopics);
        for (TEditText editText : mEtHolder) {
            editText.setObjects(topics);
        }
    }
}
