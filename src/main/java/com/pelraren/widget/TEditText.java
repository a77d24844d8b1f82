/*
 * An EditText that colours known topic names inside its text and treats each topic as one unit.
 * Topics registered through setObjects or addObjects have their names wrapped in their rule
 * string. After every edit the text watcher recolours all their occurrences and rebuilds the list
 * and id set of topics found between "#" marks. Moving the caret into a topic pushes it past the
 * topic. A deletion that leaves the caret inside a found topic selects the whole topic with a
 * background highlight instead of refreshing, and the highlight is cleared once the selection
 * collapses again.
 */
package com.pelraren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArraySet;

import com.lxj.matisse.R;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEditText extends AppCompatEditText {

    private static final int FOREGROUND_COLOR = Color.parseColor("#2E91FD");
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFDEAD");
    private final String TAG = "TopicEditText";

    /**
     * Length recorded after the last fully handled edit; afterTextChanged compares against it to
     * tell deletions from insertions.
     */
    private int preTextLength = 0; // 代表输入之前的输入框文本长度
    private OnInputListener onInputListener = null;
    private OnSelectionChangedListener onSelectionChangedListener = null;

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    /**
     * Receives the full text and an estimated content height after each edit that is not turned
     * into a whole-topic selection.
     */
    public interface OnInputListener {
        void onInput(String inputText, int viewHeight);
    }
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int start, int end);
    }

    /**
     * 设置对象背景颜色
     */
    private int mBackgroundColor;

    /**
     * 设置对象前景颜色
     */
    private int mForegroundColor;

    /**
     * Text 解析后的TObject对象列表
     */
    private List<TObject> mTObjectsList;
    /**
     * 添加到Text的TObject对象列表
     */
    private List<TObject> mAddedObjectList;

    /**
     * Ids of the topics in mAddedObjectList; being a set, a topic that appears twice in the text
     * contributes its id once.
     */
    private Set<String> topicIDSet;

    public TEditText(Context context) {
        this(context, null);
    }

    public TEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mForegroundColor = FOREGROUND_COLOR;
        mBackgroundColor = BACKGROUND_COLOR;
        mTObjectsList = new ArrayList<>();
        mAddedObjectList = new ArrayList<>();
        topicIDSet = new ArraySet<>();

        // The hard-coded colours serve only as defaults that the object_background_color and
        // object_foreground_color attributes override.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.TEditText);

        mBackgroundColor = typedArray.getColor(
                R.styleable.TEditText_object_background_color,
                mBackgroundColor);
        mForegroundColor = typedArray.getColor(
                R.styleable.TEditText_object_foreground_color,
                mForegroundColor);
        typedArray.recycle();

        // The watcher reads the lists and set created above, so it is attached only after they
        // exist.
        init();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Collapsing the selection to a caret clears every background span, which removes the
        // whole-topic highlight set during a deletion.
        if (selStart == selEnd && getText() != null) {
            Editable text = getText();
            for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
                text.removeSpan(span);
            }
        }
        if (mTObjectsList == null || mTObjectsList.size() == 0) {
            return;
        }
        /**
         * 如果在TObject范围内移动光标，则将光标移动到TObject末尾
         */
        int lastIndex = 0;
        // A caret strictly after a topic's start and no later than its end is moved past it.
        // Example: in "a #cat# b" the topic spans 2 to 7, so a caret at 4 moves to 8, just past
        // the following space; at the very end of the text the caret stops at the topic end
        // instead.
        for (int i = 0; i < mTObjectsList.size(); i++) {
            TObject tObject = mTObjectsList.get(i);
            String name = tObject.getName();
            int textLength = getText().toString().length();
            while (true) {
                lastIndex = getText().toString().indexOf(
                        name, lastIndex);
                int endIndex = lastIndex + name.length();
                if (lastIndex != -1) {
                    if (selStart > lastIndex && selStart <= endIndex) {
                        if (endIndex + 1 > textLength) {
                            setSelection(endIndex);
                        } else {
                            setSelection(endIndex + 1);
                        }
                        break;
                    }
                    lastIndex = endIndex;
                } else {
                    break;
                }
            }
        }
        // The listener gets the caret after any move made above, not the selStart this call was
        // given.
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(getSelectionStart(), getSelectionEnd());
        }
    }

    private void init() {
        // Only afterTextChanged does any work; it runs on every edit, including the insertions
        // setObject makes.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Editable mText = TEditText.this.getText();
                int length = s.toString().length();
                // Text shorter than before means a deletion.
                if (length < preTextLength) { //  inputText 的长度变短了

                    int selectionStart = getSelectionStart();
                    getSelectionEnd();

                    // Example: deleting the space after "#cat#" in "a #cat# b" leaves the caret at
                    // 7, inside 2 to 7, so the whole topic is selected and highlighted and a
                    // further backspace removes it as a unit.
                    if (mAddedObjectList != null && mAddedObjectList.size() > 0) {
                        int lastIndex = 0;
                        for (int i = 0; i < mAddedObjectList.size(); i++) {
                            String name = mAddedObjectList.get(i).getName();
                            lastIndex = getText().toString().indexOf(
                                    name, lastIndex);
                            if (lastIndex != -1) {
                                // A caret at 0 is excluded, and a caret exactly at a topic's start
                                // does not count as inside it.
                                if (selectionStart != 0 && selectionStart > lastIndex && selectionStart <= lastIndex + name.length()) {
                                    TEditText.this.setSelection(lastIndex, lastIndex + name.length());
                                    mText.setSpan(new BackgroundColorSpan(
                                                    mBackgroundColor), lastIndex,
                                            lastIndex + name.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Returning here skips updating preTextLength, the recolouring
                                    // and the input listener for this edit.
                                    return;
                                }
                                lastIndex += name.length();

                            }
                        }
                    }
                }

                preTextLength = length;
                refreshEditTextUI(mText.toString());
                if (onInputListener != null) {
                    // The height passed on is the line height times the line count, plus 5 pixels.
                    onInputListener.onInput(getInputContent(), getLineHeight() * getLineCount() + 5);
                }
            }
        });
    }

    /**
     * Recolours every occurrence of each registered topic, then rebuilds the list of added topics.
     * With no topics registered nothing is recoloured, and the added list is cleared.
     */
    private void refreshEditTextUI(String str) {

        // With no topics nothing can match, so both the added list and the id set are emptied.
        if (mTObjectsList == null || mTObjectsList.size() == 0) {
            mAddedObjectList.clear();
            topicIDSet.clear();
            return;
        }

        if (TextUtils.isEmpty(str)) {
            mAddedObjectList.clear();
            return;
        }

        Editable mText = getText();
        mText.length();
        // Old foreground spans are dropped first so that text no longer matching a topic loses its
        // colour.
        for (ForegroundColorSpan span : mText.getSpans(0, mText.length(), ForegroundColorSpan.class)) {
            mText.removeSpan(span);
        }

        int lastIndex = 0;

        for (int i = 0; i < mTObjectsList.size(); i++) {
            TObject tObject = mTObjectsList.get(i);
            String name = tObject.getName();
            // The bound uses the view's length while indexOf searches str, the view's untrimmed
            // text.
            while (lastIndex <= length()) {
                // Positions come from str, which holds the Editable's text, so they line up with
                // the Editable.
                lastIndex = str.indexOf(name, lastIndex);
                if (lastIndex != -1) {
                    mText.setSpan(new ForegroundColorSpan(mForegroundColor),
                            lastIndex, lastIndex + name.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lastIndex += name.length();
                } else {
                    break;
                }
            }
            // The search restarts at 0 for each topic, so every topic is looked for across the
            // whole text.
            lastIndex = 0;
        }

        // The added list is rebuilt from the same text once colouring is done.
        refreshAddedObjects(str);
    }

    /**
     * Inserts the topic at the caret as rule + name + rule followed by a space. The object's name
     * is rewritten in place, and a name already wrapped in its rule is kept as it is.
     */
    public void setObject(TObject tObject) {
        if (tObject == null) {
            return;
        }
        String objectRule = tObject.getObjectRule();
        String name = tObject.getName();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(objectRule)) {
            return;
        }
        // Example with rule "#": name "cat" becomes "#cat#", "#cat#" is kept, and a name of just
        // "#" is shorter than twice the rule, so it becomes "###".
        String insertName = name.length() >= 2 * objectRule.length()
                && name.startsWith(objectRule) && name.endsWith(objectRule)
                ? name : objectRule + name + objectRule;
        tObject.setName(insertName);

        // getSelectionStart is -1 when the view has no selection, in which case nothing is
        // inserted.
        int curIndex = getSelectionStart();
        Editable text = getText();
        if (curIndex >= 0) {
            text.insert(curIndex, insertName + " ");
            // Collapses any selection to a caret at the current selection start.
            setSelection(getSelectionStart());
        }
    }

    /**
     * Replaces the topic list with the caller's list, kept by reference, and wraps each name in
     * its rule unless it already starts with "#". A null argument leaves mTObjectsList null, which
     * later refreshes treat as no topics.
     */
    public void setObjects(List<TObject> tObjectList) {

        if (tObjectList != null && tObjectList.size() > 0) {

            for (int i = 0; i < tObjectList.size(); i++) {
                TObject tObject = tObjectList.get(i);
                String name = tObject.getName();
                String objectRule = tObject.getObjectRule();
                // Names starting with "#" are left untouched whatever the rule is, and empty names
                // are skipped.
                if (!TextUtils.isEmpty(name) && !name.startsWith("#")) {
                    tObject.setName(objectRule + name + objectRule);
                }
            }

        }

        this.mTObjectsList = tObjectList;

        if (!TextUtils.isEmpty(getText().toString())) {
            refreshEditTextUI(getText().toString());
        }

    }

    /**
     * Wraps names as setObjects does, appends them to the list already held, which is the list
     * object setObjects stored, and recolours when there is text.
     */
    public void addObjects(List<TObject> tObjectList) {

        if (tObjectList != null && tObjectList.size() > 0) {

            for (int i = 0; i < tObjectList.size(); i++) {
                TObject tObject = tObjectList.get(i);
                String name = tObject.getName();
                String objectRule = tObject.getObjectRule();
                if (!name.startsWith("#")) {
                    tObject.setName(objectRule + name + objectRule);
                }
            }

        }

        this.mTObjectsList.addAll(tObjectList);

        if (!TextUtils.isEmpty(getText().toString())) {
            refreshEditTextUI(getText().toString());
        }

    }

    public void refreshAddedObjects(String str) {

        // Both the list and the id set are rebuilt from scratch on each call.
        mAddedObjectList.clear();
        topicIDSet.clear();

        // Matches a "#", then one or more characters that are not a backslash, "#", "|" or ".",
        // then a closing "#"; for "go #cat# now" the match is "#cat#".
        String regex = "#([^\\\\#|.]+)#";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        while (matcher.find()) {
            if (mTObjectsList != null && mTObjectsList.size() > 0) {
                for (int i = 0; i < mTObjectsList.size(); i++) {
                    TObject tObject = mTObjectsList.get(i);
                    // The whole match, marks included, must equal a stored name; the first equal
                    // topic wins, and a topic appearing twice in the text is added to the list
                    // twice.
                    if (tObject.getName().equals(matcher.group(0))) {
                        mAddedObjectList.add(tObject);
                        topicIDSet.add(tObject.get_id());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Returns the live internal list, which the next refresh clears and refills.
     */
    public List<TObject> getAddedObjects() {
        return mAddedObjectList;
    }

    public String getInputContent() {
        return getText().toString();
    }

    /**
     * Returns the live internal set, which the next refresh clears and refills.
     */
    public Set<String> getTopicIds() {
        return topicIDSet;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
