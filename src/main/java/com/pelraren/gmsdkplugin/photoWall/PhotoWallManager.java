/*
 * Process-wide singleton holding photo wall settings: the template's maximum photo count, an edit
 * description, and a PreviewState listener. setPreviewState forwards a result to the registered
 * listener and does nothing when none is registered.
 */
package com.pelraren.gmsdkplugin.photoWall;

import com.pelraren.gmsdkplugin.moduletool.activity.localsource.PhotoWallUtil;

public class PhotoWallManager {
    private static PhotoWallManager instance = null;
    private final int MAX_PIC_NUM = 3;
    private PhotoWallUtil.PreviewState previewState;
    private int templateMaxCount = MAX_PIC_NUM;
    private String templateEditDesc;

    private PhotoWallManager() {
    }

    /**
     * Created lazily on first call. The second null check inside the class lock stops two racing
     * threads from each creating an instance.
     */
    public static PhotoWallManager getInstance() {
        if (instance == null) {
            synchronized (PhotoWallManager.class) {
                if (instance == null) {
                    instance = new PhotoWallManager();
                }
            }
        }
        return instance;
    }

    public String getTemplateEditDesc() {
        return templateEditDesc;
    }

    public void setTemplateEditDesc(String templateEditDesc) {
        this.templateEditDesc = templateEditDesc;
    }

    public int getTemplateMaxCount() {
        // Zero or negative values are replaced by 3 and stored. For example,
        // setTemplateMaxCount(-1) followed by a get returns 3; positive values pass through
        // unchanged.
        templateMaxCount = templateMaxCount <= 0 ? 3 : templateMaxCount;
        return templateMaxCount;
    }

    public void setTemplateMaxCount(int templateMaxCount) {
        this.templateMaxCount = templateMaxCount;
    }

    public void setPreviewStateListener(PhotoWallUtil.PreviewState previewStateListener) {
        this.previewState = previewStateListener;
    }

    public void setPreviewState(boolean isSuccess) {
        if(previewState != null){
            this.previewState.onPreviewState(isSuccess);
        }
    }
}
