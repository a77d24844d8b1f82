/*
 * Single-slot template: the edit layout and the detached full-size layout each hold one iv_photo_1
 * view, wired into the one-element slot arrays the base class uses.
 */
package com.pelraren.gmsdkplugin.photoWall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.R;

public class PhotoTemplateView1 extends BaseTemplateView {

    public PhotoTemplateView1(Context context) {
        this(context,null);
    }

    public PhotoTemplateView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned from initRootView and initRealTemplateView while the base constructor runs. They
     * have no initializers, so those assignments are not overwritten afterwards.
     */
    private ImageView photoView1;
    private ImageView realPhotoView1;

    @Override
    protected View initRootView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_edit_template_1,this);

        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoViewArr = new ImageView[]{photoView1};
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        View realRootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_real_template_1,null);
        realPhotoView1 = realRootView.findViewById(R.id.iv_photo_1);
        realPhotoViewArr = new ImageView[]{realPhotoView1};
        return realRootView;
    }

    /**
     * Index 0 is the only slot, so a tap reports 129 and 97 as the width and height arguments of
     * onAddPhoto. Any other index gets 1.
     */
    @Override
    protected int getCropX(int index) {
        return index==0? 129:1;
    }
    @Override
    protected int getCropY(int index) {
        return index==0? 97:1;
    }
}
