/*
 * Creative-frame template with five photo slots, built on BaseTemplateView's hooks. One hook
 * inflates the on-screen layout into this view, fills photoViewArr and keeps the ImageView with id
 * root_view. Another inflates a separate, unattached layout and fills realPhotoViewArr, with the
 * same slot order in both arrays. Once isEdited() is true, getMixedBitmap multiplies a shadow
 * image over the input, shows the result in the root_view ImageView and returns it. Otherwise it
 * returns a decoded frame drawable in place of the input. Slot 0 has its own crop values, and
 * every other position shares one pair.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.zhushou.devices.R;

/**
 * 创意相框
 */

public class PhotoTemplateSimpleFrame extends BaseTemplateView {
    private ImageView realPhotoView1, realPhotoView2, realPhotoView3, realPhotoView4, realPhotoView5;
    private ImageView photoView1, photoView2, photoView3, photoView4, photoView5;
    private Paint mPaint;
    private ImageView rootView;

    public PhotoTemplateSimpleFrame(Context context) {
        this(context, null);
    }

    public PhotoTemplateSimpleFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateSimpleFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        // MULTIPLY: white shadow pixels leave the photo unchanged, darker ones darken it.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected View initRootView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_template_simple_frames, this);
        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoView2 = rootView.findViewById(R.id.iv_photo_2);
        photoView3 = rootView.findViewById(R.id.iv_photo_3);
        photoView4 = rootView.findViewById(R.id.iv_photo_4);
        photoView5 = rootView.findViewById(R.id.iv_photo_5);
        // Index i here matches index i in realPhotoViewArr.
        photoViewArr = new ImageView[]{photoView1, photoView2, photoView3, photoView4, photoView5};
        this.rootView = rootView.findViewById(R.id.root_view);
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        View realTemplateView = LayoutInflater.from(context).inflate(R.layout.layout_real_template_simple_frames, null);
        realPhotoView1 = realTemplateView.findViewById(R.id.iv_photo_1);
        realPhotoView2 = realTemplateView.findViewById(R.id.iv_photo_2);
        realPhotoView3 = realTemplateView.findViewById(R.id.iv_photo_3);
        realPhotoView4 = realTemplateView.findViewById(R.id.iv_photo_4);
        realPhotoView5 = realTemplateView.findViewById(R.id.iv_photo_5);
        realPhotoViewArr = new ImageView[]{realPhotoView1, realPhotoView2, realPhotoView3, realPhotoView4, realPhotoView5};
        return realTemplateView;
    }

    @Override
    protected Bitmap getMixedBitmap(Bitmap inputBitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // Decoded at pixel size, and mutable.
        options.inMutable = true;

        Bitmap bgBitmap = inputBitmap;

        if (isEdited()) {
            // Each call decodes the shadow again.
            Bitmap shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.real_template_simple_frames_shadow, options);
            // drawBitmap scales a source whose density differs from the canvas's, so this density
            // affects the drawn size.
            shadowBitmap.setDensity(Resources.getSystem().getDisplayMetrics().densityDpi);
            // The canvas writes into the input bitmap itself, so the input must be mutable or the
            // Canvas constructor throws.
            Canvas canvas = new Canvas(bgBitmap);
            // Drawn at the top-left corner. For example, a shadow channel of 128 over a photo
            // channel of 200 gives about 200 × 128 / 255 ≈ 100.
            canvas.drawBitmap(shadowBitmap, 0, 0, mPaint);
            // The on-screen root image shows the shadowed input.
            rootView.setImageBitmap(bgBitmap);
        } else {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.real_template_simple_frames, options);
        }

        return bgBitmap;
    }

    @Override
    protected int getCropX(int position) {
        // Slot 0 gets 1422; slots 1 to 4 all get 781.
        if (position == 0) {
            return 1422;
        }
        return 781;

    }

    @Override
    protected int getCropY(int position) {
        // Slot 0 gets 1091, and every other position gets 494.
        if (position == 0) {
            return 1091;
        }
        return 494;
    }
}
