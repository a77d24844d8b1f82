/*
 * Six-slot template: the edit and detached full-size layouts each hold iv_photo_1 to iv_photo_6,
 * gathered in order into photoViewArr and realPhotoViewArr. Every slot reports the same crop
 * values.
 */
package com.pelraren.gmsdkplugin.photoWall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.R;

public class PhotoTemplateView3 extends BaseTemplateView {

    public PhotoTemplateView3(Context context) {
        this(context,null);
    }

    public PhotoTemplateView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Set by initRootView and initRealTemplateView while the base constructor runs, before this
     * class's own initialization. Because they have no initializers, they keep those values.
     */
    private ImageView photoView1;
    private ImageView photoView2;
    private ImageView photoView3;
    private ImageView photoView4;
    private ImageView photoView5;
    private ImageView photoView6;

    private ImageView realPhotoView1;
    private ImageView realPhotoView2;
    private ImageView realPhotoView3;
    private ImageView realPhotoView4;
    private ImageView realPhotoView5;
    private ImageView realPhotoView6;





    @Override
    protected View initRootView() {
        // Passing this as the parent attaches the edit layout and returns this view. The six
        // lookups then find the slots that the base class wires to click handlers.
        View rootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_edit_template_3,this);
        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoView2 = rootView.findViewById(R.id.iv_photo_2);
        photoView3 = rootView.findViewById(R.id.iv_photo_3);
        photoView4 = rootView.findViewById(R.id.iv_photo_4);
        photoView5 = rootView.findViewById(R.id.iv_photo_5);
        photoView6 = rootView.findViewById(R.id.iv_photo_6);
        photoViewArr = new ImageView[]{photoView1,photoView2,photoView3,photoView4,photoView5,photoView6};
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        // A null parent leaves the full-size layout detached, so it is never on screen and the
        // base class measures and draws it itself at 3840 by 2160.
        View realRootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_real_template_3,null);
        realPhotoView1 = realRootView.findViewById(R.id.iv_photo_1);
        realPhotoView2 = realRootView.findViewById(R.id.iv_photo_2);
        realPhotoView3 = realRootView.findViewById(R.id.iv_photo_3);
        realPhotoView4 = realRootView.findViewById(R.id.iv_photo_4);
        realPhotoView5 = realRootView.findViewById(R.id.iv_photo_5);
        realPhotoView6 = realRootView.findViewById(R.id.iv_photo_6);

        realPhotoViewArr = new ImageView[]{realPhotoView1,realPhotoView2,realPhotoView3,realPhotoView4,realPhotoView5,realPhotoView6};
            return  realRootView;
    }

    /**
     * Constant for all six indexes: a tap on any slot passes 3 as width and, via getCropY, 4 as
     * height to onAddPhoto.
     */
    @Override
    protected int getCropX(int index) {
        return 3 ;
    }

    @Override
    protected int getCropY(int index) {
        return 4;

    }
}
