/*
 * Stacks the article editor over a bottom EditPanel inside a FrameLayout and passes most setup and
 * data calls straight to ArticleEditor. A global layout listener watches the visible window area
 * to tell when the soft keyboard is open, then lifts the panel and shrinks the editor by the
 * keyboard height. The layout also receives the adapter's enable callbacks to switch the panel's
 * image and topic buttons. getArticleData turns the editor's block list into an ArticleData with
 * sections, image and video lists, the joined text and the matched topic ids.
 */
package com.pelraren.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;

import com.pelraren.bean.ArticleData;
import com.pelraren.bean.ArticleResponse;
import com.pelraren.matisse.bean.ArticleSectionData;
import com.pelraren.bean.CoverData;
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.bean.ParagraphData;
import com.pelraren.bean.Section;
import com.pelraren.zhushou.community.publish.widget.DensityUtil;
import com.pelraren.widget.adapter.ParagraphAdapter;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditorLayout extends FrameLayout implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ParagraphAdapter.OnPanelEnableListener {

    private ArticleEditor articleEditor;
    private EditPanel editPanel;
    private EditPanel.OnPanelClickListener onPanelClickListener;
    private List<ParagraphData> paragraphData;
    /**
     * Topic objects that getTopics uses to turn #name# matches into ids; setObjects replaces the
     * whole list.
     */
    private List<TObject> objects = new ArrayList<>();
    private Context context;
    /**
     * Cached screen height, raised whenever the visible frame reaches further down.
     */
    int mScreenHeight = 0;//屏幕高度
    int mKeyboardHeight = 0;//键盘高度

    public EditorLayout(Context context) {
        this(context, null);
    }

    public EditorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        articleEditor = new ArticleEditor(context);
        editPanel = new EditPanel(context);
        // The panel is pinned to the bottom, and the editor gets a 44dp bottom margin so it sits
        // above the panel until onGlobalLayout resets both margins.
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(editPanel, mLayoutParams);
        FrameLayout.LayoutParams scrollViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollViewParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 44f));
        articleEditor.setLayoutParams(scrollViewParams);
        addView(articleEditor);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Registering this layout as the editor's enable listener lets the adapter toggle panel
        // buttons through topicEnable and imgEnable.
        articleEditor.setOnPanelEnableListener(this);
    }

    public void setArticleData(ArticleResponse data) {
        articleEditor.setArticleData(data);
    }

    public void setObjects(List<TObject> objects) {
        this.objects = objects;
        articleEditor.setObjects(objects);
    }

    public void setObject(TObject object) {
        articleEditor.setObject(object);
    }

    public void addPhotos(ArrayList<MediaData> data) {
        articleEditor.addPhoto(data);
    }

    public void addCover(MediaData data) {
        articleEditor.addCover(data);
    }

    public void setOnCoverClickListener(ParagraphAdapter.OnArticlePicClickListener onCoverClickListener) {
        articleEditor.setOnCoverClickListener(onCoverClickListener);
    }

    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        this.onPanelClickListener = onPanelClickListener;
        // The same listener goes to both the panel and the editor's adapter.
        editPanel.setOnPanelClickListener(onPanelClickListener);
        articleEditor.setOnPanelClickListener(onPanelClickListener);
    }

    public void updateVideoCover(MediaData videoPreview) {
        articleEditor.updateVideoCover(videoPreview);
    }

    public void updateImageData(MediaData mediaData) {
        articleEditor.updateImageData(mediaData);
    }

    public ArticleData getArticleData() {
        ArticleData articleData = new ArticleData();
        paragraphData = articleEditor.getmData();
        StringBuilder articleContentBuilder = new StringBuilder();
        if (paragraphData != null) {
            for (int i = 0; i < paragraphData.size(); i++) {
                // Block 0 is the title block. It supplies the cover (when it has media) and the
                // title, then still passes through the switch, where type 2 matches no case.
                if (i == 0) {
                    if (paragraphData.get(i).getMediaData() != null)
                        articleData.setCover(new CoverData(paragraphData.get(i).getMediaData()));
                    articleData.setTitle(paragraphData.get(i).getContent());
                    articleData.setType(1);
                }
                // Images (1) and type 3 blocks each add a media section plus an entry in the
                // images or videos list. Text (0) is appended to the content even when empty, but
                // only non-empty text becomes a section.
                switch (paragraphData.get(i).getType()) {
                    case 1:// 图片
                        // 1.添加统计图片的数组s
                        // 2.添加图片
                        Section section = new Section(paragraphData.get(i).getMediaData());
                        articleData.getSections().add(section);
                        ArticleSectionData articleSectionData = new ArticleSectionData(paragraphData.get(i).getMediaData());
                        articleData.getImages().add(articleSectionData);
                        break;
                    case 0:// 文本
                        articleContentBuilder.append(paragraphData.get(i).getContent());
                        if (!TextUtils.isEmpty(paragraphData.get(i).getContent())) {
                            Section _session = new Section(paragraphData.get(i).getContent());
                            articleData.getSections().add(_session);
                        }
                        break;
                    case 3:
                        Section session = new Section(paragraphData.get(i).getMediaData());
                        articleData.getSections().add(session);

                        ArticleSectionData aArticleSectionData = new ArticleSectionData(paragraphData.get(i).getMediaData());
                        articleData.getVideos().add(aArticleSectionData);
                        break;
                }
            }
            // The content is every text block joined with no separator, and topics are matched in
            // that joined string.
            articleData.setContent(articleContentBuilder.toString());
            articleData.setTopics(getTopics(articleData.getContent()));
        }
        return articleData;
    }


    public boolean isTopicAddEnable() {
        return articleEditor.isAddTopicEnable();
    }

    @Override
    public void clearFocus() {
        articleEditor.clearFocus();
    }

    /**
     * Each #...# run with no backslash, '#', '|' or '.' inside is looked up by comparing the whole
     * match, hashes included, with each object's name. The first equal object adds its id, and the
     * set drops repeats. Example: "#cats# and #cats#" with an object named "#cats#" yields one id,
     * while a match that equals no name adds nothing.
     */
    private Set<String> getTopics(String content) {
        Set<String> topics = new ArraySet<>();
        Pattern pattern = Pattern.compile("#([^\\\\#|.]+)#");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            if (objects != null && objects.size() > 0) {
                for (int i = 0; i < objects.size(); i++) {
                    TObject object = objects.get(i);
                    if (object.getName().equals(matcher.group(0))) {
                        topics.add(object.get_id());
                        break;
                    }
                }
            }
        }
        return topics;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分 
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
//      屏幕的高度
        if (mScreenHeight <= 0) {
            // The display height is read once, and later layouts can only raise it.
            mScreenHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }
        if (mScreenHeight < r.bottom) {
            mScreenHeight = r.bottom;
        }
        //获取屏幕的高度
        int screenHeight = mScreenHeight;
        //计算键盘的高度
        int heightDifference = screenHeight - r.bottom;
        //当键盘高度差超过屏幕1/5时，说明键盘弹出了  
        if (Math.abs(heightDifference) > screenHeight / 5) {
            mKeyboardHeight = heightDifference;
            editPanel.setShow(true);
        } else {
            mKeyboardHeight = 0;
            editPanel.setShow(false);
        }

        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mLayoutParams.setMargins(0, 0, 0, mKeyboardHeight);
        editPanel.setLayoutParams(mLayoutParams);

        LayoutParams articleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The editor's bottom margin is the keyboard height plus 50dp, which leaves room for the
        // panel above the keyboard.
        articleParams.setMargins(0, 0, 0, mKeyboardHeight + DensityUtil.dp2px(context, 50f));
        articleEditor.setLayoutParams(articleParams);
    }


    /**
     * topicEnable and imgEnable are the adapter's callbacks, and they only pass the flag on to the
     * panel buttons.
     */
    @Override
    public void topicEnable(boolean enable) {
        editPanel.setTopicEnable(enable);
    }

    @Override
    public void imgEnable(boolean enable) {
        editPanel.setImgEnable(enable);
    }

}
