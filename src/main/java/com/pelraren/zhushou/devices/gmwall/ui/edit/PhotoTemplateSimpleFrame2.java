/*
 * Creative-frame template with six photo slots, built on BaseTemplateView's hooks. One hook
 * inflates the on-screen layout into this view and fills photoViewArr. Another inflates a
 * separate, unattached layout and fills realPhotoViewArr, with the same slot order in both arrays.
 * Unlike the other templates, getMixedBitmap returns the input as is, whatever the edit state, and
 * the class keeps no Paint. getCropX and getCropY each give one value per slot index from 0 to 5,
 * and 1 for any other index.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.zhushou.devices.R;

/**
 * 创意相框 2
 */

public class PhotoTemplateSimpleFrame2 extends BaseTemplateView {
    private ImageView realPhotoView1, realPhotoView2, realPhotoView3, realPhotoView4, realPhotoView5, realPhotoView6;
    private ImageView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6;

    public PhotoTemplateSimpleFrame2(Context context) {
        this(context, null);
    }

    public PhotoTemplateSimpleFrame2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateSimpleFrame2(Context context, AttributeSet attrs, int defStyleAttr) {
        // No Paint is set up, since no bitmap is blended here.
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View initRootView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_template_simple_frames_2, this);
        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoView2 = rootView.findViewById(R.id.iv_photo_2);
        photoView3 = rootView.findViewById(R.id.iv_photo_3);
        photoView4 = rootView.findViewById(R.id.iv_photo_4);
        photoView5 = rootView.findViewById(R.id.iv_photo_5);
        photoView6 = rootView.findViewById(R.id.iv_photo_6);
        // Six slots, so valid positions are 0 to 5.
        photoViewArr = new ImageView[]{photoView1, photoView2, photoView3, photoView4, photoView5, photoView6};
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        View realTemplateView = LayoutInflater.from(context).inflate(R.layout.layout_real_template_simple_frames_2, null);
        realPhotoView1 = realTemplateView.findViewById(R.id.iv_photo_1);
        realPhotoView2 = realTemplateView.findViewById(R.id.iv_photo_2);
        realPhotoView3 = realTemplateView.findViewById(R.id.iv_photo_3);
        realPhotoView4 = realTemplateView.findViewById(R.id.iv_photo_4);
        realPhotoView5 = realTemplateView.findViewById(R.id.iv_photo_5);
        realPhotoView6 = realTemplateView.findViewById(R.id.iv_photo_6);
        // Matches photoViewArr index for index.
        realPhotoViewArr = new ImageView[]{realPhotoView1, realPhotoView2, realPhotoView3, realPhotoView4, realPhotoView5, realPhotoView6};
        return realTemplateView;
    }
    @Override
    protected Bitmap getMixedBitmap(Bitmap inputBitmap) {
        // No blend and no decode: the input comes back unchanged.
        return inputBitmap;
    }

    @Override
    protected int getCropX(int position) {
        // Slots 1 and 2 share an X of 455 and slots 3 and 4 share 425; for example, position 3
        // returns 425.
        switch (position) {
            case 0:
                return 948;
            case 1:
            case 2:
                return 455;
            case 3:
            case 4:
                return 425;
            case 5:
                return 567;
            default:
                // Positions outside 0 to 5, including negative ones, return 1.
                return 1;
        }
    }

    @Override
    protected int getCropY(int position) {
        // Slots that share an X value differ here: slot 1 gets 308 and slot 2 gets 824.
        switch (position) {
            case 0:
                return 611;
            case 1:
                return 308;
            case 2:
                return 824;
            case 3:
                return 635;
            case 4:
                return 267;
            case 5:
                return 305;
            default:
                // Out-of-range positions return 1, as in getCropX.
                return 1;
        }
    }
}
