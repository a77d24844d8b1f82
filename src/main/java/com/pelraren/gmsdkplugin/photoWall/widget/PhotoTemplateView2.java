/*
 * Three-slot template whose edit and detached full-size layouts both carry iv_photo_1 to
 * iv_photo_3, collected in the same order into the base class's slot arrays so that setPhotoPath
 * fills matching views.
 */
package com.pelraren.gmsdkplugin.photoWall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.R;

public class PhotoTemplateView2 extends BaseTemplateView {

    public PhotoTemplateView2(Context context) {
        this(context,null);
    }

    public PhotoTemplateView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTemplateView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled in by the init methods during the base constructor. Adding field initializers here
     * would reset them once that constructor returns.
     */
    private ImageView photoView1;
    private ImageView photoView2;
    private ImageView photoView3;
    private ImageView realPhotoView1;
    private ImageView realPhotoView2;
    private ImageView realPhotoView3;

    @Override
    protected View initRootView() {
        // Inflating into this attaches the edit layout as a child and returns this view, so the
        // lookups search the whole template.
        View rootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_edit_template_2,this);
        photoView1 = rootView.findViewById(R.id.iv_photo_1);
        photoView2 = rootView.findViewById(R.id.iv_photo_2);
        photoView3 = rootView.findViewById(R.id.iv_photo_3);

        photoViewArr = new ImageView[]{photoView1,photoView2,photoView3};
        return rootView;
    }

    @Override
    protected View initRealTemplateView() {
        View realRootView = LayoutInflater.from(context).inflate(R.layout.photo_wall_real_template_2,null);
        realPhotoView1 = realRootView.findViewById(R.id.iv_photo_1);
        realPhotoView2 = realRootView.findViewById(R.id.iv_photo_2);
        realPhotoView3 = realRootView.findViewById(R.id.iv_photo_3);
        realPhotoViewArr = new ImageView[]{realPhotoView1,realPhotoView2,realPhotoView3};
        return realRootView;

    }

    /**
     * Slot 0 reports 3 for X and 4 for Y, and slots 1 and 2 report 4 and 3. These reach onAddPhoto
     * as width and height; any other index gets 1.
     */
    @Override
    protected int getCropX(int index) {
        switch (index){
            case 0:
                return 3;
            case 1:
            case 2:
                return 4;
            default:return 1;
        }
    }

    @Override
    protected int getCropY(int index) {
        switch (index){
            case 0:
                return 4;
            case 1:
            case 2:
                return 3;
            default:return 1;
        }
    }
}
