package com.evmenex.droidsender.delegate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Dialog with a custom layout, a title, a message and up to two buttons.
 *
 */
public class CustomDialog extends Dialog {
	private String message = null;
	public Button positiveButtonView = null,negativeButtonView = null;
	public TextView titleView = null,msgView = null;
	public ScrollView msgViewP = null;
	/**
	 * These defaults apply only until resetDimension2 runs with a non-null context.
	 */
	public int maxWidth = 1000,maxHeight = 800;
	private Context context = null;
	
	/**
	 * Creates a dialog window that uses the default dialog theme.
	 *
	 * @param context the context in which the dialog should run
	 */
	public CustomDialog(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * Creates a dialog window that uses a custom dialog style.
	 *
	 * @param context the context in which the dialog should run
	 * @param theme a style resource describing the theme to use for the window
	 */
	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	/**
	 * This returns null for any id other than BUTTON_POSITIVE or BUTTON_NEGATIVE, and also before
	 * the Builder has assigned the views.
	 */
	public Button getButton(int whichButton) {
		if( whichButton == Dialog.BUTTON_POSITIVE )
			return positiveButtonView;
		else if( whichButton == Dialog.BUTTON_NEGATIVE )
			return negativeButtonView;
		return null;
	}
	
	public void setTitle2(String title) {
		if( titleView != null && title != null)
			titleView.setText(title);
	}
	
	/**
	 * Text is parsed as HTML only when it contains "<br>"; otherwise it is shown literally. A null
	 * message leaves the text and the stored message unchanged but still recomputes the size
	 * limits. msgView must already be set when the message is non-null.
	 */
	public void setMessage2(String message) {
		if( message != null ) {
			Spanned msgSpan = null;
			String msgStr = message;
			if( msgStr.contains("<br>") )
				msgSpan = Html.fromHtml(msgStr);
			if( msgSpan != null )
				msgView.setText(msgSpan);
			else
				msgView.setText(message);
			this.message = msgStr;
		}
		resetDimension2();
	}
	
	/**
	 * The window size limits depend on screen size. A 1920x1080 screen gives 1280x720. A 1280x720
	 * screen is not above either threshold, so it gives 960x540. A stored message longer than 200
	 * characters widens both limits to 7/8 of the screen. Any exception keeps the previous limits.
	 */
	public void resetDimension2(){
		if(context==null)
			return;
		try {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            if( width > 1280 ) maxWidth = width*2/3;
            else maxWidth = width*3/4;
            if( height > 720 ) maxHeight = height*2/3;
            else maxHeight = height*3/4;
            if( message==null ) return;
            if( message.length() > 200 ) {
                maxWidth = width*7/8;
                maxHeight = height*7/8;
            }
        }
		catch( Exception e ) {
        }
	}
	
	@Override
	public void show(){
		// Focus is requested after show() so that the visible buttons exist in the attached
		// window. The positive button is preferred over the negative one.
		super.show();
		if( positiveButtonView != null && positiveButtonView.getVisibility()==View.VISIBLE ) {
			positiveButtonView.requestFocus();
		}
		else if( negativeButtonView != null && negativeButtonView.getVisibility()==View.VISIBLE ) {
			negativeButtonView.requestFocus();
		}
	}
	
	/**
	 * Dialog.Builder that can display a message.
	 */
    public static class Builder {
    	private int themeId,animationId,layoutId,rootViewId,titleId,msgId,msgIdP;
        private int positiveButtonId,negativeButtonId,leftPaddingViewId,rightPaddingViewId;
    	private float alpha;
        private Context context;
        private String title = null;
        private String message = null;
        private String positiveButtonText = null;
        private String negativeButtonText = null;
        private View contentView = null;
        DialogInterface.OnClickListener
                positiveButtonClickListener = null,
                negativeButtonClickListener = null;
        private DialogInterface.OnKeyListener keyPressListener = null;
        private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;

        /**
         * Constructor has resources to be passed for adding into dialog window
         *
         * @param context the context
         * @param themeId the theme
         * @param animationId the animation to show the dialog
         * @param alpha the alpha
         * @param layoutId the layout
         * @param rootViewId the rootView
         * @param titleId the title
         * @param msgId the message
         * @param msgIdP the scrollable message
         * @param positiveButtonId the positive button
         * @param negativeButtonId the negative button
         * @param leftPaddingViewId left padding
         * @param rightPaddingViewId right padding
         */
        public Builder (Context context, int themeId, int animationId, float alpha,
                        int layoutId, int rootViewId,
                        int titleId, int msgId, int msgIdP,
                        int positiveButtonId, int negativeButtonId,
                        int leftPaddingViewId, int rightPaddingViewId) {
            this.context = context;
        	this.themeId = themeId;
    		this.animationId = animationId;
    		this.alpha = alpha;
    		this.layoutId = layoutId;
    		this.rootViewId = rootViewId;
    		this.titleId = titleId;
    		this.msgId = msgId;
    		this.msgIdP = msgIdP;
    		this.positiveButtonId = positiveButtonId;
    		this.negativeButtonId = negativeButtonId;
    		this.leftPaddingViewId = leftPaddingViewId;
    		this.rightPaddingViewId = rightPaddingViewId;
        }
        
        /**
         * Set the Dialog message from String
         * @param message the message as String
         * @return Builder
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         * @param message the message as int
         * @return Builder
         */
        public Builder setMessage(int message) {
            // The cast to String assumes the resource text has no styling, because a styled
            // CharSequence would fail the cast. The same applies to the other int overloads.
            this.message = (String)context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         * @param title the title as int
         * @return Builder
         */
        public Builder setTitle(int title) {
        	this.title = (String)context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         * @param title the title as String
         * @return Builder
         */
        public Builder setTitle(String title) {
        	this.title = title;
            return this;
        }
        
        /**
         * Set a custom content view for the Dialog.
         * It is only used when no message is set.
         * @param v the content view as View
         * @return Builder
         */
        public Builder setView(View v) {
            contentView = v;
            return this;
        }
        
        /**
         * Set a positive button with the default text as int
         * @param labelId the text to be set as int
         * @return Builder
         */
        public Builder setPositiveButton(int labelId,
                DialogInterface.OnClickListener listener) {
        	positiveButtonText = (String)context.getText(labelId);
            positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Sets a positive button with the label as String
         * @param label the label as String
         * @return Builder
         */
        public Builder setPositiveButton(String label,
                DialogInterface.OnClickListener listener) {
        	positiveButtonText = label;
            positiveButtonClickListener = listener;
            return this;
        }
        
        /**
         * Set a negative button with the default text as int
         * @param labelId the text to be set as int
         * @return Builder
         */
        public Builder setNegativeButton(int labelId,
                DialogInterface.OnClickListener listener) {
        	negativeButtonText = (String)context.getText(labelId);
            negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Sets a negative button with the label as String
         * @param label the label as String
         * @return Builder
         */
        public Builder setNegativeButton(String label,
                DialogInterface.OnClickListener listener) {
        	negativeButtonText = label;
            negativeButtonClickListener = listener;
            return this;
        }
        
        /**
         * Set the Key Listener from Dialog
         * @param listener the listener
         * @return Builder
         */
        public Builder setOnKeyListener( DialogInterface.OnKeyListener listener ) {
        	keyPressListener = listener;
            return this;
        }

        /**
         * Set the listener to add after dialog is drawn onscreen
         * @param listener the listener
         * @return Builder
         */
        public Builder setOnGlobalLayoutListener( ViewTreeObserver.OnGlobalLayoutListener listener ) {
        	globalLayoutListener = listener;
            return this;
        }

        /**
         * Build the Dialog with the data passed as arguments
         * @param isShow whether to show the dialog right away
         * @return CustomDialog
         */ 
        public CustomDialog CreateAndShow(boolean isShow) {
            // This method expects the layout to contain every id given to the constructor, with
            // titleId, rootViewId, both button ids and both padding ids present. A missing view
            // causes a NullPointerException further down.
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, themeId);
            View layout = inflater.inflate(layoutId, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
            		LinearLayout.LayoutParams.MATCH_PARENT,
            		LinearLayout.LayoutParams.WRAP_CONTENT));
            final LinearLayout RootView = (LinearLayout)layout.findViewById(rootViewId);
            final View leftPaddingView = layout.findViewById(leftPaddingViewId);
            final View rightPaddingView = layout.findViewById(rightPaddingViewId);
            dialog.titleView = (TextView) layout.findViewById(titleId);
            dialog.msgView = (TextView) layout.findViewById(msgId);
            dialog.positiveButtonView = (Button) layout.findViewById(positiveButtonId);
            dialog.negativeButtonView = (Button) layout.findViewById(negativeButtonId);
            // scrollable version for long messages
            try {
                dialog.msgViewP = (ScrollView) layout.findViewById(msgIdP);
                dialog.msgViewP.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            dialog.resetDimension2();
                            // Four text-lines of height are reserved for the title and buttons.
                            // For example, a 20px font with maxHeight 720 caps the message area at
                            // 640px. If maxHeight does not exceed that reserve, the cap is left
                            // uncut.
                            int padding = (int)(dialog.msgView.getTextSize());
                            padding*=4;
                            int dsplyHeight = dialog.maxHeight;
                            if (dsplyHeight > padding)
                                dsplyHeight -= padding;
                            if (dialog.msgViewP.getHeight() > dsplyHeight) {
                                dialog.msgViewP.getLayoutParams().height = dsplyHeight;
                            }
                        }
                        catch (Exception e) {
                        }
                    }
                });
                dialog.msgViewP.setFocusable(false);
            }
            catch(Exception e) { }
            // Default handlers close the dialog, because setCancelable(false) below turns off the
            // platform's own closing behavior.
            if( this.positiveButtonClickListener==null ) {
                this.positiveButtonClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                };
            }
            if( this.negativeButtonClickListener==null ) {
            	this.negativeButtonClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                };
            }
            if( this.keyPressListener==null ) {
            	this.keyPressListener = new OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
				        // Back and Escape must close the dialog here, since the dialog is not
				        // cancelable. Returning false still lets the key reach other handlers.
				        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)
								&& event.getAction() == KeyEvent.ACTION_DOWN) {
				        	dialog.cancel();
				        	dialog.dismiss();
				        }
						return false;
					}
            	};
            }
            
            if( this.title != null ) {
            	dialog.titleView.setText(this.title);
            }
            else {
            	dialog.titleView.setVisibility(View.GONE);
            }
            dialog.setMessage2(this.message);
            // The custom view replaces the whole root content, and only when there is no message.
            if( this.message==null && this.contentView != null ) {
	            RootView.removeAllViews();
	            RootView.addView(contentView, new LinearLayout.LayoutParams(
	            		LinearLayout.LayoutParams.MATCH_PARENT,
	            		LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            
            int vcount = 0;
            // An empty label counts the same as no button, so the button is hidden.
            if (positiveButtonText != null && positiveButtonText.length()>0) {
            	dialog.positiveButtonView.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                	dialog.positiveButtonView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    Dialog.BUTTON_POSITIVE);
                        }
                    });
                }
                vcount++;
            }
            else {
            	dialog.positiveButtonView.setVisibility(View.GONE);
            }
            if (negativeButtonText != null && negativeButtonText.length()>0) {
            	dialog.negativeButtonView.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                	dialog.negativeButtonView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                        	negativeButtonClickListener.onClick(dialog,
                                    Dialog.BUTTON_NEGATIVE);
                        }
                    });
                }
                vcount++;
            }
            else {
            	dialog.negativeButtonView.setVisibility(View.GONE);
            }
            // With exactly one button shown, the padding views are made visible, which presumably
            // centers that button; with zero or two they keep their layout default.
            if(vcount==1){
                leftPaddingView.setVisibility(LinearLayout.VISIBLE);
                rightPaddingView.setVisibility(LinearLayout.VISIBLE);
            }
            
            dialog.setOnKeyListener(keyPressListener);
            
            dialog.setContentView(layout);
            
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            if ( null != globalLayoutListener )
                dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            if (isShow)
                dialog.show();
            // Window attributes are applied after show(), using maxWidth as it was computed from
            // the message by setMessage2. When isShow is false, they are still set on the window
            // before it is shown.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = dialog.maxWidth;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            lp.alpha = alpha;
    		dialog.getWindow().setWindowAnimations(animationId);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
