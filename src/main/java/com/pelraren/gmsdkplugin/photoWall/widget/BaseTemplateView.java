/*
 * Shows tappable photo slots on screen and keeps a detached twin layout with matching slots that
 * is rendered into a 3840 by 2160 composite. The constructor depends on its order: subclasses fill
 * both slot arrays, then each slot gets a click handler and an unfilled flag, then the twin is
 * sized. setPhotoPath loads a picture into both twins, records the fill and reports completion.
 * getRealPhotoWallPath renders, saves and caches the composite until the next setPhotoPath.
 */
package com.pelraren.gmsdkplugin.photoWall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.PhotoWallUtil;
import com.pelraren.uttils.ImageLoader;
import com.pelraren.frame.base.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTemplateView extends RelativeLayout {

    /**
     * Host callbacks: onAddPhoto fires when a slot is tapped, and onPhotoCompleted fires after
     * every setPhotoPath call.
     */
    static public  interface  OnAddPhotoListener{
        /**
         * @param position 面板上第几个图片
         * @param width
         * @param height
         */
        void onAddPhoto(int position, int width, int height);
        void onPhotoCompleted(boolean isCompleted);
    }

    protected Context context;
    private OnAddPhotoListener onAddPhotoListener;

    protected ImageView[] photoViewArr;

    /**
     * One flag per slot in photoViewArr order, added as false at construction and changed only by
     * setPhotoPath.
     */
    private List<Boolean> photoAddedList = new ArrayList<>();
    private ImageLoader imageLoader;

    private View rootView;
    private View realTemplateView;

    //缓存合成后的图片地址
    private String realPath;
    /**
     * Index i must match photoViewArr[i], since setPhotoPath loads the same path into both.
     */
    protected ImageView [] realPhotoViewArr;

    //缓存合成后的图片id

    private String fileId;

    public BaseTemplateView(Context context) {
        this(context,null);
    }

    public BaseTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The abstract init methods run here before any subclass field initializer or constructor
     * body, so they may rely only on context, which is assigned first.
     */
    public BaseTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageLoader= new ImageLoader(context);
        this.context = context;
        rootView = initRootView();
        realTemplateView = initRealTemplateView();
        initPhotoClickListener();
        layoutRealTemplateView();
    }

    protected abstract View initRootView();
    protected abstract View initRealTemplateView();

    /**
     * 得到合成时需要对图片x轴的缩放
     * @param index 模板中图片的索引
     * @return
     */
    protected abstract int getCropX(int index);
    /**
     * 得到合成时需要对图片y轴的缩放
     * @param index 模板中图片的索引
     * @return
     */
    protected abstract int getCropY(int index);

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    /**
     * 为每个tatail photo view 添加点击监听
     */
    private void initPhotoClickListener() {
        for(int i=0;i<photoViewArr.length;++i){
            // i 单独使用
            final int position =i;
            photoAddedList.add(false);

            photoViewArr[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAddPhotoListener!=null){
                        onAddPhotoListener.onAddPhoto(position,getCropX(position),getCropY(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 给目标的图片布局赋值
     * @param position
     * @param path
     */
    public void setPhotoPath(int position,String path){
       // A null or empty path marks the slot unfilled again. An out-of-range position fails at
       // this list before any image loads.
       photoAddedList.set(position,!TextUtils.isEmpty(path));
       imageLoader.loadImageFromFile(photoViewArr[position],path);
       imageLoader.loadImageFromFile(realPhotoViewArr[position],path);
        // Clearing the cached path makes the next getRealPhotoWallPath render and save a fresh
        // composite.
        realPath = null;
        if(onAddPhotoListener!=null){
            onAddPhotoListener.onPhotoCompleted(isPhotoCompleted());
        }
    }

    /**
     *得到目标模板的是否被编辑
     */
    public boolean isEdited(){
        boolean result=false;
        for(Boolean item:photoAddedList){
            // 有一个photo 有素材就是编辑了
            if(item==true){
                result=true;
                break;
            }
        }

        return result;
    }

    /**
     * 判断当前模板是否有完成编辑，所有图片都编辑了才算完成
     * @return
     */
    public  boolean isPhotoCompleted(){
        // With no slots the loop is skipped and this stays true, while isEdited gives false in
        // that case.
        boolean result=true;
        for(Boolean item:photoAddedList){
            // 有一个photo 没有素材就是未编辑完
            if(item==false){
                result=false;
                break;
            }
            result=true;
        }
        return result;
    }

    /**
     * The first layout gives the detached view a size. Measuring with exact 3840 by 2160 specs
     * then sizes its children, and the last layout uses the measured size, which equals those
     * specs.
     */
    private void layoutRealTemplateView(){
        int top=0;
        int left=0;
        int width =3840;
        int height =2160;
        realTemplateView.layout(left,top,3840,2160);
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        //然后调用measure方法来执行measure过程
        realTemplateView.measure(widthMeasureSpec,heightMeasureSpec);
        //调用layout方法对布局进行摆放，并确定子元素的宽和高
        realTemplateView.layout(0,0,realTemplateView.getMeasuredWidth(),realTemplateView.getMeasuredHeight());
    }



    /**
     * 得到包含用户图片的3840 x2160的照片墙的路径 id
     * @return
     */
    public String getRealPhotoWallPath() {
        // Only an empty cache triggers rendering and saving; otherwise the fileId from the earlier
        // save is returned.
        if(TextUtils.isEmpty(realPath)){
            Bitmap bitmap = loadBitmapFromView();
            realPath = ImageUtils.generateImagePathByBitmap(bitmap);
            fileId = PhotoWallUtil.save2Local(null, realPath);
        }
        return fileId;
    }

    // 这个函数可以从一个view里面得到一个bitmap，进而绘制到画布上
    private Bitmap loadBitmapFromView(){
        int w = realTemplateView.getWidth();
        int h = realTemplateView.getHeight();
        // 3840 x 2160 = 8,294,400 pixels at 4 bytes each under ARGB_8888 gives 33,177,600 bytes
        // per render.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        realTemplateView.layout(0, 0, w, h);
        realTemplateView.draw(c);
        return bmp;
    }
}
