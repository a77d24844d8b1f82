/*
 * View holding the state of one photo cell in a template: the frame image view, the chosen photo
 * path, the frame's drawable resource id, a frame type and two flags. Its constructors add no
 * children and set no values. The class only stores and returns what callers set, and the frame
 * view is supplied from outside rather than created here.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class BaseChessView extends FrameLayout {
    private ImageView frameView;
    /**
     * Package-visible, and true until setDrawSelf changes it.
     */
    boolean isDrawSelf = true;
    private String photoPath = null;
    private int frameResId;
    /**
     * Starts true; photoPath starts null until setPhotoPath is called.
     */
    private boolean isNewPhoto = true;

    private int frameType;


    public BaseChessView(@NonNull Context context) {
        this(context, null);
    }

    public BaseChessView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setDrawSelf(boolean isDrawSelf) {
        this.isDrawSelf = isDrawSelf;
    }

    public ImageView getFrameView() {
        return frameView;
    }

    public void setFrameView(ImageView mImageFrame) {
        this.frameView = mImageFrame;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getFrameResId() {
        return frameResId;
    }

    public void setFrameResId(int frameResId) {
        this.frameResId = frameResId;
    }

    public boolean isNewPhoto() {
        return isNewPhoto;
    }

    public void setNewPhoto(boolean newPhoto) {
        isNewPhoto = newPhoto;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }
}
