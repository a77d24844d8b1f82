/*
 * Wraps a topic-aware text editor as a Weex component, keeping one combined topic list that holds
 * the "topics" prop followed by the article's own topics, and handing that list to the editor
 * whenever either part changes. Article topics are also kept apart in addTopics, so a later
 * article can remove them and a later topics prop can add them back. Script methods add a single
 * topic, build the publish form from the editor's topic ids and text, and show or hide the
 * keyboard. Each edit is sent back to script as an "input" event.
 */
package com.pelraren.component.topicEditText;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.widget.TEditText;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicEditText extends WXComponent<TEditText> implements TEditText.OnInputListener {

    private final String TAG = "TopicEditText";

    private TEditText editText;

    private Gson gson = new Gson();

    /**
     * The combined list given to the editor: the parsed "topics" prop first, then the article
     * topics.
     */
    private List<TObject> topics = new ArrayList<>();

    /**
     * Topics from the most recent article, with empty names already dropped.
     */
    private List<TObject> addTopics = new ArrayList<>();

    public TopicEditText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected TEditText initComponentHostView(Context context) {
        editText = new TEditText(context);
        editText.setOnInputListener(this);

        editText.setTextColor(Color.parseColor("#3C4753"));
        editText.setHintTextColor(Color.parseColor("#A5AAAF"));
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP);

        return editText;
    }

    @WXComponentProp(name = "placeholder")
    public void setPlaceholder(String placeholder) {
        editText.setHint(placeholder);
    }

    @WXComponentProp(name = "topics")
    public void setTopics(String topics) {
        LogUtil.d(TAG, "收到参数： " + topics);
        // A null or empty string returns at once, so the current list and the editor's objects
        // stay as they were.
        if(TextUtils.isEmpty(topics)) return;
        // The parse replaces the whole list, which would lose the article topics, so the next line
        // adds them back at the end.
        this.topics = gson.fromJson(topics, new TypeToken<List<TObject>>() {}.getType());
        this.topics.addAll(addTopics);
        editText.setObjects(this.topics);
    }

    /**
     * Topics whose name is empty are dropped. Each call replaces the article topics from the
     * previous call, so setting the article twice does not repeat its topics.
     */
    @WXComponentProp(name = "article")
    public void setArticle(JSONObject article) {
        LogUtil.d(TAG, "文章：" + article.toString());
        // The content is set before the topics check, so an article with no topics still updates
        // the text.
        editText.setText(article.getString("content"));
        String topicsStr = article.getString("topics");
        // With no topics string, the topics of the previous article stay in the list.
        if(TextUtils.isEmpty(topicsStr)) return;
        List<TObject> temp = gson.fromJson(topicsStr, new TypeToken<List<TObject>>() {}.getType());
        for(TObject object : addTopics) {
            // Each call takes out one matching element, judged by the list's equality test.
            this.topics.remove(object);
        }
        addTopics.clear();
        for(TObject object : temp) {
            if(!TextUtils.isEmpty(object.getName())) {
                addTopics.add(object);
            }
        }
        // Appends the article's topics after whatever other topics the list already holds.
        this.topics.addAll(addTopics);
        editText.setObjects(this.topics);
    }

    /**
     * 添加话题
     */
    @JSMethod
    public void appendTopic(JSONObject topic) {
        LogUtil.d(TAG, "添加话题： " + topic);
        // This topic goes only to the editor and never into topics or addTopics.
        TObject object = new TObject();
        object.set_id(topic.getString("_id"));
        object.setName(topic.getString("name"));
        editText.setObject(object);
        editText.requestFocus();
    }

    /**
     * 发表动态
     */
    @JSMethod
    public void generatorFormData(JSCallback callback) {
        JSONObject form = new JSONObject();
        JSONObject param = new JSONObject();
        // The result is "detail" → {"topics": id array, "content": text}, and script gets it
        // through the callback.
        param.put("topics", editText.getTopicIds().toArray());
        param.put("content", editText.getInputContent());
        form.put("detail", param);
        LogUtil.d(TAG, "发表动态： " + form.toString());
        callback.invoke(form);
    }

    /**
     * 隐藏键盘
     */
    @JSMethod
    public void resignFirstResponder() {
        LogUtil.d(TAG, "隐藏键盘");
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly with SHOW_FORCED.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 唤起键盘
     */
    @JSMethod
    public void becomeFirstResponder() {
        LogUtil.d(TAG, "唤起键盘");
        // requestFocus returns false on a view that cannot take focus, so focus is enabled first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void onInput(String content, int count) {
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("text", content);
        // The count from the editor goes out under the key "height".
        param.put("height", count);
        maps.put("detail", param);
        this.fireEvent("input", maps);
    }
}
