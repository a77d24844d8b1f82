/*
 * Full-screen template with a single photo slot, plugged into BaseTemplateView by overriding its
 * hooks. One hook inflates the on-screen layout into this view and records its slot in
 * photoViewArr. Another inflates a separate, unattached layout and records its slot in
 * realPhotoViewArr. getMixedBitmap returns the input unchanged once isEdited() is true, and
 * otherwise replaces it with a bitmap decoded from a drawable. getCropX and getCropY return 4000
 * and 2250 for every position.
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
 * 全屏照片
 */

public class PhotoTemplateFull extends BaseTemplateView {
    private ImageView realPhotoView1;
    private ImageView photoView1;
    private Paint mPaint;

    public PhotoTemplateFull(Context context) {
        this(context, null);
    }

    public PhotoTemplateFull(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Anti-aliasing, bitmap filtering and the MULTIPLY transfer mode, which scales each
        // destination channel by the source's.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected View initRootView() {
        // With this view as root, the layout is attached here and inflate returns this view, so
        // the lookups search this view's tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_template_full, this);
        photoView1 = rootView.findViewById(R.id.iv_photo_full);
        // One element, so position 0 is the only slot.
        photoViewArr = new ImageView[]{photoView1};
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        // A null root leaves this tree unattached to any parent.
        View realTemplateView = LayoutInflater.from(context).inflate(R.layout.layout_real_template_full, null);
        realPhotoView1 = realTemplateView.findViewById(R.id.iv_photo_real_full);
        realPhotoViewArr = new ImageView[]{realPhotoView1};
        return realTemplateView;
    }
    @Override
    protected Bitmap getMixedBitmap(Bitmap inputBitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // No density scaling on decode, and the result can be drawn into.
        options.inScaled = false;
        options.inMutable = true;

        Bitmap bgBitmap = inputBitmap;

        // Once edited, the input is kept; otherwise the drawable replaces it.
        if (isEdited()) {
            return bgBitmap;
        } else {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.real_template_full, options);
        }

        return bgBitmap;
    }

    @Override
    protected int getCropX(int position) {
        // The position is ignored.
        return 4000;
    }

    @Override
    protected int getCropY(int position) {
        return 2250;
    }

}
