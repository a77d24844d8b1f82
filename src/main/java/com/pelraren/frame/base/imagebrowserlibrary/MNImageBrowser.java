/*
 * Builds and shows a full-window image browser. Chained setters from with() store options on one
 * instance. show() then builds a Dialog holding a black FrameLayout, with a ViewPager2 of one
 * ImageView per address and a page-number TextView on top. The pager's adapter reads the list, the
 * image engine and the listeners from the fields each time a page binds. Tapping a page reports
 * the tap and closes the dialog, and the dialog's show and dismiss events reach the life listener
 * as onCreate/onResume and onPause/onDestory.
 */
package com.pelraren.frame.base.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnActivityLifeListener;
import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnClickListener;
import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnLongClickListener;
import com.pelraren.frame.base.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {
    /**
     * Cast to FragmentActivity in show(), so the browser must be opened with one.
     */
    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private List<String> imageList = new ArrayList<>();
    /**
     * Only Indicator_Number lets the number indicator show; any other type hides it.
     */
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private boolean indicatorHide;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private OnActivityLifeListener onActivityLifeListener;
    /**
     * When true, show() picks the fullscreen no-title theme, which also hides the status bar;
     * otherwise it uses the plain no-title theme.
     */
    private boolean fullScreenMode;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(List<String> list) {
        // A null list becomes an empty one, so the adapter's size and get calls never meet null.
        imageList = list == null ? new ArrayList<>() : list;
        return this;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        indicatorType = type;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnActivityLifeListener(OnActivityLifeListener listener) {
        onActivityLifeListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        return this;
    }

    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) {
        return this;
    }

    public void show(View view) {
        // Throws ClassCastException unless the context given to with() is a FragmentActivity; the
        // activity is handed to the click listeners.
        FragmentActivity activity = (FragmentActivity) context;
        Dialog dialog = new Dialog(context, fullScreenMode ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                // position lies in 0 until imageList.size(), since getItemCount reports that size.
                String url = imageList.get(position);
                // Without an engine the page stays empty; no progress or error views are passed.
                if (imageEngine != null) imageEngine.loadImage(context, url, imageView, null, null);
                // The listener runs first and then the dialog closes, so every tap ends the
                // browser.
                imageView.setOnClickListener(v -> {
                    if (onClickListener != null) onClickListener.onClick(activity, v, position, url);
                    dialog.dismiss();
                });
                imageView.setOnLongClickListener(v -> {
                    // The last argument is true when the address ends in ".gif", ignoring case;
                    // returning true consumes the press, so no click follows it.
                    if (onLongClickListener != null) onLongClickListener.onLongClick(activity, v, position, url, url.toLowerCase().endsWith(".gif"));
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return imageList.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // One-based page number over the total, e.g. the third of five pages reads "3/5".
                indicator.setText((position + 1) + "/" + imageList.size());
            }
        });
        // Jumps straight to the start page, with no slide animation.
        pager.setCurrentItem(currentPosition, false);
        // Also set here so the text is already filled before any page change is reported, e.g.
        // "1/4" for the first of four pages.
        indicator.setText((currentPosition + 1) + "/" + imageList.size());
        indicator.setVisibility(indicatorHide || indicatorType != ImageBrowserConfig.IndicatorType.Indicator_Number ? View.GONE : View.VISIBLE);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        // onCreate, then onResume, each time the dialog is shown.
        dialog.setOnShowListener(d -> {
            if (onActivityLifeListener != null) {
                onActivityLifeListener.onCreate();
                onActivityLifeListener.onResume();
            }
        });
        // onPause, then onDestory, on any dismiss, whether from a tap on a page or from back.
        dialog.setOnDismissListener(d -> {
            if (onActivityLifeListener != null) {
                onActivityLifeListener.onPause();
                onActivityLifeListener.onDestory();
            }
        });
        dialog.show();
    }
}
