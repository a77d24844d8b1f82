/*
 * Vertical LinearLayout that shows a CircleImageView inside a RelativeLayout. Optional children
 * are a centred play icon with a shadow overlay, and a scrolling name label over the lower part of
 * the image. The view listens for image changes on that CircleImageView and, when its own tag
 * equals "show", rebuilds a reflection ImageView below the image. Which children exist is fixed at
 * construction by the two flags, and only the four-argument constructor sets them.
 */
package com.pelraren.gmzhushou.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelraren.zhushou.R;

/**
 * 倒影View
 * 
 */
@TargetApi(11)
public class PelrarenInvertedImage extends LinearLayout implements CircleImageView.OnImageChangeListener  {

	/** 播放Icon */
	ImageView PlayIconImage;

	/**
	 * Reflection view added under the image by showInverted; each call replaces the one before.
	 */
	ImageView InvertView;

	private CircleImageView asyncImageView;

	/**
	 * False unless the four-argument constructor sets it. When false no name label is created, so
	 * setImageViewText must not be called.
	 */
	private boolean isAddText;

	private boolean isAddPlayicon;
	myTextView nameTextView;

	/** 倒影的高度 */
	private final int InvertedHeight = 100;

	/** 名字 */
	private String nameText = "";

	public PelrarenInvertedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public PelrarenInvertedImage(Context context) {
		super(context);
		initStyle();
	}
	public PelrarenInvertedImage(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		initStyle();
	}

	public PelrarenInvertedImage(Context context, boolean misAddText,boolean misAddPlayicon) {
		super(context);
		// The flags must be assigned before initStyle, which reads them to decide which children
		// to build.
		isAddText = misAddText;
		isAddPlayicon = misAddPlayicon;
		initStyle();
	}
	/**
	 * 初使化样式
	 */
	private void initStyle() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOrientation(LinearLayout.VERTICAL);
		asyncImageView = new CircleImageView(getContext());
		// Registering here makes every image change reach onImageChange, which refreshes the
		// reflection.
		asyncImageView.setOnImageChangeListener(this);
		asyncImageView.setFocusable(false);
		
		RelativeLayout layout=new RelativeLayout(getContext());
		if (isAddText) {
			// Fixed at 200 by 200 pixels when a label is shown; showInverted gives the reflection
			// the same 200-pixel width.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(200,
					200);
			asyncImageView.setLayoutParams(lp);
			layout.addView(asyncImageView);
		} else {
			layout.addView(asyncImageView);
		}
		
		if (isAddPlayicon) {
			PlayIconImage = new ImageView(getContext());
			PlayIconImage.setFocusable(false);
			RelativeLayout.LayoutParams NameTextParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, so the icon is centred over the image.
			NameTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			PlayIconImage.setLayoutParams(NameTextParams);
			PlayIconImage.setImageResource(R.drawable.play_icon);
			// Starts hidden; callers reach it through getIconImageView to show it.
			PlayIconImage.setVisibility(INVISIBLE);
			layout.addView(PlayIconImage);
			
			//tetxtBG
			CircleImageView textshadow=new CircleImageView(getContext());
			textshadow.setFocusable(false);
			RelativeLayout.LayoutParams textshadowParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textshadowParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			textshadow.setLayoutParams(textshadowParams);
			textshadow.setImageResource(R.drawable.textshadow);
			layout.addView(textshadow);
		}

		if (isAddText) {
			nameTextView=new myTextView(getContext());
			nameTextView.setTextColor(Color.parseColor("#ffffff"));
			nameTextView.setTextSize(25);
			RelativeLayout.LayoutParams NameTextParams = new RelativeLayout.LayoutParams(
					150,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			NameTextParams.addRule(RelativeLayout.ALIGN_BOTTOM);
			// A top margin of 160 inside the 200-pixel image places the label near its bottom
			// edge, 20 pixels from the left.
			NameTextParams.setMargins(20, 160, 0, 0);
			nameTextView.setLayoutParams(NameTextParams);
			nameTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			nameTextView.setFocusableInTouchMode(true);
			nameTextView.setSingleLine (true);
			// A marquee needs single-line text and focus; -1 repeats the scroll without limit.
			nameTextView.setMarqueeRepeatLimit(-1);
			layout.addView(nameTextView);
		}
	    addView(layout);
	}
	
	public ImageView getAsyncImageView() {
		return asyncImageView;
	}
	
	public ImageView getIconImageView() {
		return PlayIconImage;
	}
	
	public void setImageViewText(String name) {
		nameText = name;
		nameTextView.setText(nameText);
	}
	public void forcedShowInverted(){  
	}
	/**
	 * 生成倒影图
	 */
	public void showInverted() {
		// Nothing is built unless the tag equals "show"; callers switch the reflection on by
		// setting that tag.
		if(getTag()!=null){
			if(getTag().equals("show")){
				// Removes the previous reflection so only one sits below the image.
				removeView(InvertView);
				InvertView = new ImageView(getContext());
				InvertView.setScaleType(ImageView.ScaleType.FIT_XY);
				InvertView.setFocusable(false);
				InvertView.setImageBitmap(ImageReflect.createCutReflectedImage(ImageUtils.drawableToBitmap(asyncImageView.getDrawable()),100,0));
				LinearLayout.LayoutParams lp;
				if (isAddText) {			
					lp = new LinearLayout.LayoutParams(200,
							LinearLayout.LayoutParams.WRAP_CONTENT);
				}else {
					lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
				}				
				// Leaves a 2-pixel gap between the image and its reflection.
				lp.setMargins(0, 2, 0, 0);
				InvertView.setLayoutParams(lp);
				addView(InvertView,lp);				
			}	
		}
		
		// Logged on each call, whether or not a reflection was built.
		Log.d("dddddddddddd", "showInverted_null");
	}

	public static Bitmap convertViewToBitmap(View view){  
		// UNSPECIFIED imposes no bound, so the view is measured and then laid out at its natural
		// size before its drawing cache is built.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),   
		MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());  
		view.buildDrawingCache();  
		view.getDrawingCache();  
		return null;  
	} 
	/**
	 * Called on each image change, so every new image gets its reflection in place of the last
	 * one.
	 */
	@Override
	public void onImageChange() {
		showInverted();
		
	}

}
