/*
 * Weex component whose host view is an EditorLayout kept in the editor field, so every other
 * method depends on initComponentHostView having run first. Topic lists and saved articles arrive
 * as JSON string properties, are parsed with the shared Gson, and are handed to the layout. JS
 * methods push topics, images, covers and media updates into the layout, and generatorFormData
 * returns the layout's ArticleData to JS through a callback. Taps on the layout's edit panel,
 * cover, images and videos are forwarded to JS as named events, with media converted to JSON under
 * a "detail" key.
 */
package com.pelraren.component.articleEditor;

import android.content.Context;
import android.text.TextUtils;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pelraren.bean.ArticleData;
import com.pelraren.bean.ArticleResponse;
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.bean.ParagraphData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.widget.EditPanel;
import com.pelraren.widget.EditorLayout;
import com.pelraren.zhushou.community.publish.entity.TObject;
import com.pelraren.widget.adapter.ParagraphAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章编辑器
 */
public class ArticleEditorComponent extends WXComponent<EditorLayout> implements EditPanel.OnPanelClickListener, ParagraphAdapter.OnArticlePicClickListener {
    private final String TAG = "ArticleEditorComponent";

    /**
     * Same instance that initComponentHostView returns as the host view; it is null until then.
     */
    private EditorLayout editor;
    /**
     * One Gson instance serves every conversion in both directions: JSON strings to beans and
     * beans back to JSON.
     */
    private Gson gson = new Gson();

    public ArticleEditorComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected EditorLayout initComponentHostView(Context context) {
        LogUtil.d(TAG, "文章编辑器初始化");

        editor = new EditorLayout(context);
        // The component registers itself for both panel and cover clicks, so those taps reach the
        // listener overrides at the end of this class.
        editor.setOnPanelClickListener(this);
        // 添加封面
        editor.setOnCoverClickListener(this);
        return editor;
    }

    /**
     * 设置当前可以支持的话题列表
     */
    @WXComponentProp(name = "topics")
    public void setTopics(String topicJson) {
        // 接收支持的话题列表参数
        LogUtil.d(TAG, "收到参数： " + topicJson);
        // A null or empty string skips the call, so the editor keeps whatever topic list it
        // already has.
        if (TextUtils.isEmpty(topicJson)) {

        } else {
            // The string must be a JSON array; each element becomes one TObject, and the whole
            // list replaces the editor's topics.
            List<TObject> objectList = gson.fromJson(topicJson, new TypeToken<List<TObject>>() {
            }.getType());
            editor.setObjects(objectList);
        }
    }

    /**
     * 填充已经编辑过的文章数据
     */
    @WXComponentProp(name = "article")
    public void setArticle(String article) {
        // 填充文章数据
        LogUtil.d(TAG, "收到文章：" + article);
        // The whole string is parsed as a single ArticleResponse and passed to the editor to
        // refill previously written content.
        ArticleResponse articleData = gson.fromJson(article, new TypeToken<ArticleResponse>() {
        }.getType());
        editor.setArticleData(articleData);
    }

    /**
     * 添加话题
     */
    @JSMethod
    public void appendTopic(JSONObject json) {
        // 添加新的话题
        LogUtil.d(TAG, "添加话题： " + json);
        // Only the "_id" and "name" keys are copied; fastjson getString yields null for a missing
        // key, so that field stays null.
        TObject topic = new TObject();
        topic.set_id(json.getString("_id"));
        topic.setName(json.getString("name"));
        editor.setObject(topic);
    }

    /**
     * 添加图片
     */
    @JSMethod
    public void appendImages(JSONObject json) {
        // 插入图片
        LogUtil.d(TAG, "添加图片： " + json);
        // "tempFilePaths" holds a JSON array encoded as a string, not a nested array; Gson builds
        // an ArrayList for a List type, so the assignment to ArrayList holds.
        ArrayList<MediaData> jsonArray = gson.fromJson(json.getString("tempFilePaths"), new TypeToken<List<MediaData>>() {
        }.getType());
        editor.addPhotos(jsonArray);
    }

    @JSMethod
    public void appendCover(JSONObject json) {
        // 新建一个封面
        LogUtil.d(TAG, "添加封面： " + json);
        // "articleCover" holds one media object encoded as a JSON string.
        MediaData data = gson.fromJson(json.getString("articleCover"), new TypeToken<MediaData>() {
        }.getType());
        editor.addCover(data);
    }

    /**
     * 生成formData
     */
    @JSMethod
    public void generatorFormData(JSCallback callback) {
        JSONObject json = new JSONObject();
        ArticleData articleData = editor.getArticleData();
        // Gson output is re-parsed into a fastjson object so JS receives a nested object under
        // "detail" rather than a string, e.g. {detail:{...article fields...}}.
        json.put("detail", JSONObject.parseObject(gson.toJson(articleData)));
        LogUtil.d(TAG, "发表文章： " + json.toString());
        callback.invoke(json);
    }

    /**
     * 更新视频封面
     */
    @JSMethod
    public void updateVideoCover(JSONObject json) {
        // The incoming object is itself the media data; it is serialized back to text so Gson can
        // map it onto MediaData.
        MediaData mediaData = gson.fromJson(json.toJSONString(), new TypeToken<MediaData>() {
        }.getType());
        editor.updateVideoCover(mediaData);
    }

    /**
     * 更新图片数据
     */
    @JSMethod
    public void updateImageData(JSONObject json) {
        LogUtil.d(TAG, "更新图片数据:" + json.toJSONString());
        MediaData mediaData = gson.fromJson(json.toJSONString(), new TypeToken<MediaData>() {
        }.getType());
        editor.updateImageData(mediaData);
    }

    @Override
    public void onImgClick() { // 点击编辑面板中的添加图片按钮
        // No payload is sent; the listener only learns that the image button was tapped.
        fireEvent("sectionImageAction", null);
    }

    @Override
    public void onTopicClick() { // 点击编辑面板中的添加话题按钮
        // When insertion is not allowed, no event is fired and only a toast is shown.
        if (editor.isTopicAddEnable()) { // 判断当前的编辑状态是否支持插入话题

            // 清除焦点
            editor.clearFocus();

            // 释放添加话题的点击处理事件
            fireEvent("sectionTopicAction", null);
        } else {
            // 提示不支持插入话题
            ToastUtil.toastShortMessage("请在编辑状态下，插入话题");
        }
    }

    @Override
    public void onKeyboardClick(boolean visibility) { // 点击隐藏键盘
        LogUtil.d(TAG, "隐藏键盘");
        // A false argument does nothing; only a true value hides the soft keyboard for the
        // editor's window.
        if (visibility) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(editor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onVideoClick(ParagraphData paragraphData) { // 点击预览视频
        JSONObject jsonObject = new JSONObject();
        // The payload carries only the paragraph's media, not the paragraph itself.
        jsonObject.put("detail", JSONObject.parseObject(gson.toJson(paragraphData.getMediaData())));
        fireEvent("previewVideoAction", jsonObject);
    }

    @Override
    public void onCoverAdd() {
        fireEvent("coverImageAction", null);
    }

    @Override
    public void onImageClick(int position, MediaData mediaData) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("detail", JSONObject.parseObject(gson.toJson(mediaData)));
        // The position argument is not included in the payload; only the media fields go out under
        // "detail".
        fireEvent("editImageAction", jsonObject);
        LogUtil.d(TAG, "点击图片:" + jsonObject.toJSONString());
    }
}
