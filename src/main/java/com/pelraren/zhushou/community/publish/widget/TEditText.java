/*
 * An EditText that colors known topic names in its text, tracks which known topics it contains,
 * and treats each topic as one unit for caret moves and deletion. setObjects and addObjects
 * register topics and wrap each name in its rule characters on the TObject itself, while setObject
 * inserts a wrapped name at the caret. After each edit, the watcher from init either selects a
 * topic that a deletion landed in, or recolors matches, rebuilds the contained-topic list and ID
 * set, and calls OnInputListener.
 */
package com.pelraren.zhushou.community.publish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArraySet;

import com.pelraren.matisse.R;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 话题输入框
 */
public class TEditText extends AppCompatEditText {
	private final String TAG = "TopicEditText";
	/**
	 * Both colors are overridden from layout attributes in the three-argument constructor when
	 * those attributes are present.
	 */
	private int mForegroundColor = FOREGROUND_COLOR;
	private int mBackgroundColor = BACKGROUND_COLOR;
	private static final int FOREGROUND_COLOR = Color.parseColor("#2E91FD");
	private static final int BACKGROUND_COLOR = Color.parseColor("#FFDEAD");
	/**
	 * Length after the last fully handled edit, used to detect deletions; it keeps its old value
	 * when the watcher returns early after selecting a topic.
	 */
	private int preTextLength = 0;
	private List<TObject> mTObjectsList = new ArrayList<>();
	/**
	 * Registered topics found in the text, with one entry per match, so a topic written twice is
	 * listed twice.
	 */
	private List<TObject> mAddedObjectList = new ArrayList<>();
	private OnInputListener onInputListener = null;
	private OnSelectionChangedListener onSelectionChangedListener = null;
	private Set<String> topicIDSet = new ArraySet<>();

	public interface OnInputListener {
		/**
		 * 内容输入监听
		 *
		 * @param content 输入内容
		 * @param height 输入框高度
		 */
		void onInput(String content, int height);
	}

	public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
		this.onSelectionChangedListener = onSelectionChangedListener;
	}


	/**
	 * 光标切换监听
	 */
	public interface OnSelectionChangedListener {
		/**
		 * 光标移动监听
		 * @param selStart new selection start
		 * @param selEnd   new selection end
		 */
		void onSelectionChanged(int selStart, int selEnd);
	}

	/**
	 * 光标移动效果，忽略Text部分
	 *
	 * @param selStart new selection start
	 * @param selEnd   new selection end
	 */
	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// A collapsed caret drops every background span, which ends any deletion highlight.
		if (selStart == selEnd && getText() != null) {
			Editable text = getText();
			for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
				text.removeSpan(span);
			}
		}
		if (mTObjectsList == null || mTObjectsList.size() == 0) {
			return;
		}
		int start = 0;
		for (int i = 0; i < mTObjectsList.size(); i++) {
			String possibleGoodId = mTObjectsList.get(i).getName();
			int possibleEnd = possibleGoodId.length();
			int textLength = getText().toString().length();
			// A caret after a name's first character and up to its end moves one past the end,
			// over the space setObject appends, or to the end if that would pass the text length.
			// Example: in "#ab# x", caret 2 gives end 4, so the caret moves to 5.
			while (true) {
				start = getText().toString().indexOf(possibleGoodId, start);
				int end = start+possibleEnd;
				if (start == -1) {
					break;
				} else if (selStart > start && selStart <= end) {
					int curStart = end + 1;
					if (curStart > textLength) {
						setSelection(end);
					} else {
						setSelection(curStart);
					}
					break;
				}
				start = end;
			}
		}
		// Reports the current selection rather than the arguments, so the listener sees the caret
		// after any move above.
		if(onSelectionChangedListener != null){
			onSelectionChangedListener.onSelectionChanged(getSelectionStart(), getSelectionEnd());
		}
	}

	public TEditText(@NonNull Context context) {
		this(context, null);
	}

	public TEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);

	}

	public TEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TEditText);
		mBackgroundColor = typedArray.getColor(R.styleable.TEditText_object_background_color, BACKGROUND_COLOR);
		mForegroundColor = typedArray.getColor(R.styleable.TEditText_object_foreground_color, FOREGROUND_COLOR);
		typedArray.recycle();
		init();
	}

	/**
	 * 监听输入变化UI
	 */
	private void init() {
		this.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				final Editable edit = getText();
				String text = s.toString();
				int nowLength = text.length();
				// A shorter text means a deletion. If the caret then sits inside a topic from the
				// last refresh, the whole topic is selected and highlighted, and the method
				// returns without refreshing or notifying. Example: deleting the space in "#ab# x"
				// leaves caret 4 inside 0 to 4, so 0 to 4 is selected and the next backspace
				// removes the whole topic.
				if (nowLength < preTextLength) {
					int selStart = getSelectionStart();
					int selEnd = getSelectionEnd();
					if(mAddedObjectList != null && mAddedObjectList.size() > 0){
						int oStart = 0;
						for (int i = 0; i < mAddedObjectList.size(); i++) {
							String possibleGoodId = mAddedObjectList.get(i).getName();
							oStart = getText().toString().indexOf(possibleGoodId, oStart);
							if (oStart != -1) {
								// 删除落在话题内时整体选中该话题
								if(selStart != 0 && selStart > oStart && selStart <= oStart+possibleGoodId.length()){
									setSelection(oStart, oStart+possibleGoodId.length());
									BackgroundColorSpan goodSpan = new BackgroundColorSpan(mBackgroundColor);
									edit.setSpan(goodSpan, oStart, oStart+possibleGoodId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									return;
								}
								oStart += possibleGoodId.length();
							}
						}
					}
				}
				// Reached only when no topic was selected; the reported height is line height
				// times line count plus 5 pixels.
				preTextLength = nowLength;
				refreshEditTextUI(edit.toString());
				if(onInputListener !=null){
					onInputListener.onInput(getInputContent(), getLineHeight() * getLineCount() + 5);
				}
			}
		});
	}

	private void refreshEditTextUI(String value) {
		// With no registered topics, the added list and ID set are emptied and existing spans are
		// left alone.
		if (mTObjectsList == null || mTObjectsList.size() == 0) {
			mAddedObjectList.clear();
			topicIDSet.clear();
			return;
		}
		if (TextUtils.isEmpty(value)) {
			mAddedObjectList.clear();
			return;
		}
		int start = 0;  // Editable是可变文本
		Editable edit = getText();
		int editLength = edit.length();
		// Drops all old topic colors so edited text loses them, then puts a span on each
		// occurrence of each name; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncolored.
		for (ForegroundColorSpan span : edit.getSpans(0, editLength, ForegroundColorSpan.class)) {
			edit.removeSpan(span);
		}
		for (int i = 0; i < mTObjectsList.size(); i++) {
			String possibleGoodId = mTObjectsList.get(i).getName();
			while (true) {
				if (start > editLength) {
					break;
				}
				start = value.indexOf(possibleGoodId, start);
				if (start == -1) {
					break;
				}
				ForegroundColorSpan goodSpan = new ForegroundColorSpan(mForegroundColor);
				int end = start+possibleGoodId.length();
				edit.setSpan(goodSpan, start, end,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = end;
			}
		}
		// 再重新检查已添加的话题
		refreshAddedObjects(value);
	}

	/**
	 * 插入一个话题
	 */
	public void setObject(@NonNull TObject object) {
		// The topic name is wrapped in its rule characters, unless it already is, and stored back
		// on the object, so the caller's object is changed.
		if (object != null) {
			String rule = object.getObjectRule();
			String currentContent = object.getName();
			if(!TextUtils.isEmpty(currentContent) && !TextUtils.isEmpty(rule)){
				// Example: rule "#" turns "ab" into "#ab#" and keeps "#ab#" as it is; a lone "#"
				// is shorter than two rules and becomes "###".
				if (!(currentContent.length() >= 2 * rule.length() && currentContent.startsWith(rule) && currentContent.endsWith(rule))) {
					currentContent = rule+currentContent+rule;
				}
				object.setName(currentContent);
				// Insertion fires the watcher, but the object is not registered here, so it is
				// colored only if it is already in mTObjectsList. With no caret (-1), nothing is
				// inserted.
				int index = getSelectionStart();
				Editable content = getText();
				if (index >= 0) {
					content.insert(index, currentContent + " ");
					setSelection(getSelectionStart());
				}
			}
		}
	}

	/**
	 * 插入一组话题
	 */
	public void setObjects(List<TObject> list) {
		// Wraps names that do not start with "#", then keeps the caller's list itself as the topic
		// list; a null list means no topics.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TObject object = list.get(i);
				String name = object.getName();
				String rule = object.getObjectRule();
				if(!TextUtils.isEmpty(name) && !name.startsWith("#")){
					object.setName(rule+name+rule);
				}
			}
		}
		this.mTObjectsList = list;
		// 刷新文字
		if(!TextUtils.isEmpty(getText().toString())){
			// The full text is used for matching, so match offsets line up with the span offsets.
			refreshEditTextUI(getText().toString());
		}
	}

	/**
	 * 追加话题
	 */
	public void addObjects(List<TObject> list) {
		// Uses the same wrapping without the empty-name check, then appends. The list must not be
		// null, and a list stored by setObjects grows too.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TObject object = list.get(i);
				String name = object.getName();
				String rule = object.getObjectRule();
				if(!name.startsWith("#")){
					object.setName(rule+name+rule);
				}

			}
		}

		mTObjectsList.addAll(list);
		// 刷新文字
		if(!TextUtils.isEmpty(getText().toString())){
			refreshEditTextUI(getText().toString());
		}
	}


	public void refreshAddedObjects(String value){
		mAddedObjectList.clear();
		topicIDSet.clear();
		// A match is "#", then one or more characters other than backslash, "#", "|" or ".", then
		// "#". Each whole match records the first registered topic with an equal name, so "#ab#
		// #cd#" with only "#ab#" registered adds one topic.
		Pattern pattern = Pattern.compile("#([^\\\\#|.]+)#");
		Matcher matcher = pattern.matcher(value);
		while (matcher.find()){
			if (mTObjectsList != null && mTObjectsList.size() > 0) {
				for (int i = 0; i < mTObjectsList.size(); i++) {
					TObject good = mTObjectsList.get(i);
					if (good.getName().equals(matcher.group(0))) {
						mAddedObjectList.add(good);
						topicIDSet.add(good.get_id());
						break;
					}
				}
			}
		}
	}

	/**
	 * 获取本地的已添加对象列表
	 */
	public List<TObject> getAddedObjects() {
		// Returns the internal list itself, which is cleared and refilled on each refresh.
		return mAddedObjectList;
	}

	/**
	 * 获取输入内容
	 */
	public String getInputContent() {
		return getText().toString();
	}

	public Set<String> getTopicIds() {
		return topicIDSet;
	}

	public void setOnInputListener(OnInputListener onInputListener) {
		this.onInputListener = onInputListener;
	}
}
