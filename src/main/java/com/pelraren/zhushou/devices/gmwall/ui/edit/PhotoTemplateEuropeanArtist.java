/*
 * Single-slot template. The preview layout is inflated into this view and a second layout is
 * inflated detached for rendering, each with one photo view. It uses fixed crop values for its
 * slot and returns the rendered bitmap unchanged.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.zhushou.devices.R;

public class PhotoTemplateEuropeanArtist extends BaseTemplateView {

    private ImageView photoView1;

    private ImageView realPhotoView1;

    public PhotoTemplateEuropeanArtist(Context context) {
        this(context, null);
    }

    public PhotoTemplateEuropeanArtist(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateEuropeanArtist(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View initRootView() {
        // Runs from the base constructor. Inflating with this as parent attaches the preview
        // layout to the template view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_template_european_artist, this);

        photoView1 = rootView.findViewById(R.id.iv_photo_1);


        // One entry, matching realPhotoViewArr by position, so the base class creates a single
        // slot flag.
        photoViewArr = new ImageView[]{
                photoView1
        };

        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        // A null parent leaves this layout detached, and the base class measures and lays it out
        // itself.
        View realTemplateView = LayoutInflater.from(context).inflate(R.layout.layout_real_template_european_artist, null);
        realPhotoView1 = realTemplateView.findViewById(R.id.iv_photo_1);

        realPhotoViewArr = new ImageView[]{
                realPhotoView1
        };
        return realTemplateView;
    }

    @Override
    protected int getCropX(int index) {
        // The same value for every index, passed as x to onAddPhoto.
        return 755;
    }

    @Override
    protected int getCropY(int index) {
        // The same value for every index, passed as y to onAddPhoto.
        return 592;
    }

    @Override
    protected Bitmap getMixedBitmap(Bitmap gmwallBitmap) {
        return gmwallBitmap;
    }
}
