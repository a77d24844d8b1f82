/*
 * Stacks an ArticleEditor and an EditPanel pinned to the bottom inside a FrameLayout, both built
 * on the same view model, and forwards the caller's edit, refresh and listener calls to them. As a
 * global layout listener it compares the window's visible bottom with the screen height to tell
 * whether the soft keyboard is up. It then lifts the panel by the keyboard's height and grows the
 * editor's bottom margin to match. As the adapter's OnPanelEnableListener it passes enable signals
 * on to the panel.
 */
package com.pelraren.zhushou.community.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelraren.matisse.bean.MediaData;
import com.pelraren.zhushou.community.publish.PublishDynamicViewModel;

import java.util.ArrayList;

public class EditorLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener,ParagraphAdapter.OnPanelEnableListener {
    private ArticleEditor articleEditor;
    private EditPanel editPanel;
    private final Context mContext;
    private final PublishDynamicViewModel mShareViewModel;
    /**
     * Space in dp kept free below the editor for the panel, converted to pixels each time it is
     * applied.
     */
    private final int PANEL_HEIGHT = 117;
    int mScreenHeight = 0;//屏幕高度
    int mKeyboardHeight = 0;//软键盘弹起后所占高度

    public EditorLayout(@NonNull Context context, @NonNull PublishDynamicViewModel viewModel) {
        super(context);
        mContext = context;
        mShareViewModel = viewModel;
        init();
    }

    private void init() {
        articleEditor = new ArticleEditor(mContext,mShareViewModel);
        editPanel = new EditPanel(mContext,mShareViewModel);

        // The panel is added first, so the editor added after it is drawn above it; the editor's
        // bottom margin starts at the panel height for the no-keyboard case.
        LayoutParams pParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(editPanel,pParams);
        LayoutParams aParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        aParams.setMargins(0,0,0,DensityUtil.dp2px(mContext,PANEL_HEIGHT));
        articleEditor.setLayoutParams(aParams);
        addView(articleEditor);

        getViewTreeObserver().addOnGlobalLayoutListener(this);

        articleEditor.setOnPanelEnableListener(this);
    }

    public void refresh() {
        articleEditor.refresh();
        editPanel.notifyDataSetChanged();
    }

    public void addTopic() {
        editPanel.notifyDataSetChanged();
    }

    /**
     * Any exception from the insert is logged and swallowed, so a failed photo insert leaves the
     * screen running.
     */
    public void addPhotos(ArrayList<MediaData> dataS) {
        try{
            articleEditor.addPhoto(dataS);
        }catch (Exception e){
            Log.e("EditorLayout",e.toString());
            e.printStackTrace();
        }
    }

    public void addCover() {
        articleEditor.addCover();
    }

    public void setOnCoverClickListener(ParagraphAdapter.OnArticlePicClickListener onCoverClickListener) {
        articleEditor.setOnCoverClickListener(onCoverClickListener);
    }

    /**
     * The same listener goes to the panel and to the editor's adapter.
     */
    public void setOnPanelClickListener(EditPanel.OnPanelClickListener onPanelClickListener) {
        editPanel.setOnPanelClickListener(onPanelClickListener);
        articleEditor.setOnPanelClickListener(onPanelClickListener);
    }

    public void updateVideoCover(MediaData mediaData) {
        articleEditor.updateVideoCover(mediaData);
    }

    public void updateImageData(MediaData mediaData) {
        articleEditor.updateImageData(mediaData);
    }

    public boolean isTopicAddEnable(){
        return articleEditor.isAddTopicEnable();
    }

    /**
     * Goes through the same path as updateImageData.
     */
    public void updateEditTags(MediaData mediaData) {
        articleEditor.updateImageData(mediaData);
    }

    public void clearFocus() {
        articleEditor.clearFocus();
    }

    @Override
    public void onGlobalLayout() {
        // Needs an Activity context for the window cast. Example: screen height 2000 and visible
        // bottom 1200 give 800, above 2000/5 = 400, so the keyboard counts as up with height 800;
        // a visible bottom of 1950 gives 50 and counts as down.
        Rect r = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Screen height is read once from the display, then raised if the visible frame ever
        // reaches lower.
        if (mScreenHeight <= 0) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mScreenHeight = wm.getDefaultDisplay().getHeight();
        }
        if (mScreenHeight < r.bottom) {
            mScreenHeight = r.bottom;
        }
        int visibleHeight = mScreenHeight - r.bottom;
        int before = mKeyboardHeight;
        if (Math.abs(visibleHeight) > mScreenHeight / 5) {
            //软键盘弹起
            mKeyboardHeight = visibleHeight;
            editPanel.setShow(true);
        } else {
            editPanel.setShow(false);
            mKeyboardHeight = 0;
        }
        // New params ask for another layout, which calls this again: set them only when the
        // keyboard's height changed (init() set them for no keyboard), or each frame lays out anew.
        if (before == mKeyboardHeight) return;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins(0,0,0,mKeyboardHeight);
        editPanel.setLayoutParams(params);

        LayoutParams aparams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        aparams.setMargins(0,0,0,mKeyboardHeight+DensityUtil.dp2px(mContext,PANEL_HEIGHT));
        articleEditor.setLayoutParams(aparams);
    }

    @Override
    public void topicEnable(boolean enable) {
        editPanel.setTopicEnable(enable);
    }

    @Override
    public void imgEnable(boolean enable) {
        editPanel.setImgEnable(enable);
    }
}
