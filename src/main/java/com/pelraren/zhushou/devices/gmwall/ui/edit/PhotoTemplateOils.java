/*
 * Oil-painting template with a single photo slot, built on BaseTemplateView's hooks. One hook
 * inflates the on-screen layout into this view, records its slot in photoViewArr and keeps the
 * ImageView with id root_view. Another inflates a separate, unattached layout and records its slot
 * in realPhotoViewArr. getMixedBitmap returns the input unchanged once isEdited() is true and
 * otherwise replaces it with a decoded drawable. getCropX and getCropY return 1592 and 544 for
 * every position.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.zhushou.devices.R;

/**
 * 描画油画
 */

public class PhotoTemplateOils extends BaseTemplateView {
    private ImageView realPhotoView1;
    private ImageView photoView1;
    private Paint mPaint;
    private ImageView rootView;

    public PhotoTemplateOils(Context context) {
        this(context, null);
    }

    public PhotoTemplateOils(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateOils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected View initRootView() {
        // Attached to this view, so inflate returns this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_template_oils, this);
        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoViewArr = new ImageView[]{photoView1};
        // The this prefix is needed because a local variable of the same name shadows the field
        // here.
        this.rootView = rootView.findViewById(R.id.root_view);
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        View realTemplateView = LayoutInflater.from(context).inflate(R.layout.layout_real_template_oils, null);
        // Both layouts use id iv_photo_1, but each lookup searches only its own tree.
        realPhotoView1 = realTemplateView.findViewById(R.id.iv_photo_1);
        realPhotoViewArr = new ImageView[]{realPhotoView1};
        return realTemplateView;
    }
    @Override
    protected Bitmap getMixedBitmap(Bitmap inputBitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded at the drawable's pixel size, and mutable.
        options.inScaled = false;
        options.inMutable = true;

        Bitmap bgBitmap = inputBitmap;

        // Once edited, the input is kept; otherwise the drawable replaces it.
        if (isEdited()) {
            return bgBitmap;
        } else {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.real_template_oils, options);
        }

        return bgBitmap;
    }

    @Override
    protected int getCropX(int position) {
        // The position is ignored.
        return 1592;
    }

    @Override
    protected int getCropY(int position) {
        return 544;
    }

}
