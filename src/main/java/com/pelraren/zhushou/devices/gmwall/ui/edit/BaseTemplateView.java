/*
 * Shows a photo template on screen and keeps a second, detached copy of the same template at a
 * fixed size for rendering the final image. Subclasses supply both views, the matching photo slots
 * of each, the crop values for each slot and a post-processing step for the rendered bitmap.
 * Setting a photo path loads the image into both copies of a slot, updates that slot's flag and
 * tells the listener whether every slot now has a photo. The final image is drawn from the
 * detached copy and saved, and the returned id is cached until the next photo change.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelraren.control.utils.PhotoWallUtil;
import com.pelraren.frame.base.utils.ImageUtils;
import com.pelraren.matisse.internal.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTemplateView extends RelativeLayout {

    private View rootView;

    private View realTemplateView;

    private ImageLoader imageLoader;

    protected Context context;

    protected ImageView[] photoViewArr;

    protected ImageView[] realPhotoViewArr;

    private OnAddPhotoListener onAddPhotoListener;

    /**
     * One flag per photo slot, added in initPhotoClickListener. The field initializer runs before
     * the constructor body, so the list already exists when that loop runs.
     */
    private List<Boolean> photoAddedList = new ArrayList<>();

    /**
     * Path of the last rendered image. Null or empty means the image must be rendered again.
     */
    private String realPath;

    private String fileId;

    public BaseTemplateView(Context context) {
        this(context, null);
    }

    public BaseTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageLoader = new ImageLoader(context);
        this.context = context;
        // context is assigned first because subclasses inflate with it. initRootView must fill
        // photoViewArr before the click loop reads it, and initRealTemplateView must return the
        // detached view before it is laid out.
        rootView = initRootView();
        realTemplateView = initRealTemplateView();
        initPhotoClickListener();
        layoutRealTemplateView();
    }

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    public void setPhotoPath(int index, String path) {
        // Throws IndexOutOfBoundsException if index is outside the slots. A null or empty path
        // marks the slot as not filled.
        photoAddedList.set(index, !TextUtils.isEmpty(path));
        imageLoader.loadImageFromFile(photoViewArr[index], path);
        imageLoader.loadImageFromFileWithListener(realPhotoViewArr[index], path, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide go on with its default handling. A failed load sends
                // no callback to the listener.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (onAddPhotoListener != null) onAddPhotoListener.onPhotoLoadSuccess();
                return false;
            }
        });
        // Clears the cached render so getRealPhotoWallPath draws again with the new photo.
        realPath = null;
        // Reports completeness right away, before the image loads above finish. onPhotoLoadSuccess
        // arrives separately, when the detached slot's image is ready.
        if (onAddPhotoListener != null)
            onAddPhotoListener.onPhotoCompleted(isPhotoCompleted());
    }

    public boolean isEdited() {
        // True once any slot holds a path. With no slots this returns false.
        for (Boolean b : photoAddedList) {
            if (b) return true;
        }
        return false;
    }

    private void initPhotoClickListener() {
        for (int i = 0; i < photoViewArr.length; i++) {
            photoAddedList.add(false);
            // A per-iteration copy of i, so each click handler keeps its own slot index.
            int index = i;
            photoViewArr[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPhotoListener != null) {
                        onAddPhotoListener.onAddPhoto(index, getCropX(index), getCropY(index));
                    }
                }
            });
        }
    }

    // The off-screen template is laid out at the fixed 4000x2250 output size
    private void layoutRealTemplateView() {

        realTemplateView.layout(0, 0, 4000, 2250);
        // The view was inflated without a parent, so nothing else measures it. Measuring with
        // EXACTLY specs and then laying out at the measured size gives it real bounds for drawing
        // later.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(2250, MeasureSpec.EXACTLY);
        realTemplateView.measure(measuredWidth, measuredHeight);
        realTemplateView.layout(0, 0, realTemplateView.getMeasuredWidth(),
                realTemplateView.getMeasuredHeight());

    }

    protected abstract View initRootView();

    protected abstract View initRealTemplateView();

    protected abstract int getCropX(int index);

    protected abstract int getCropY(int index);

    protected abstract Bitmap getMixedBitmap(Bitmap gmwallBitmap);

    protected Bitmap loadBitmapFromView() {

        // The size comes from the last layout, 4000x2250 here, so the ARGB_8888 bitmap takes
        // 4000*2250*4 = 36,000,000 bytes.
        int w = realTemplateView.getWidth();
        int h = realTemplateView.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        realTemplateView.layout(0, 0, w, h);
        realTemplateView.draw(c);
        // Subclasses may combine or replace the drawn bitmap before it is returned.
        return getMixedBitmap(bmp);

    }

    public boolean isPhotoCompleted() {
        // With no slots this returns true.
        for (Boolean b : photoAddedList) {
            if (!b) return false;
        }
        return true;
    }

    public String getRealPhotoWallPath() {
        // Renders and saves only when no render is cached. Later calls return the same fileId
        // until setPhotoPath clears realPath.
        if (TextUtils.isEmpty(realPath)) {
            realPath = ImageUtils.generateImagePathByBitmap(loadBitmapFromView());
            fileId = PhotoWallUtil.INSTANCE.save2Local(null, realPath);
        }
        return fileId;
    }

    /**
     * onAddPhoto receives the clicked slot and its crop values. onPhotoCompleted fires after each
     * path change, and onPhotoLoadSuccess after each image loads into the detached copy of a slot.
     */
    public interface OnAddPhotoListener {
        void onAddPhoto(int index, int x, int y);

        void onPhotoCompleted(boolean completed);

        void onPhotoLoadSuccess();
    }

}
