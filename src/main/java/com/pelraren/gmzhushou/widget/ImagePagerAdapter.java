/*
 * Serves one full-size ImageView for each banner item of a FilmTuijian. It loads each picture with
 * Universal Image Loader and opens a detail screen on tap. Subclasses change size, image and open
 * to serve other lists. With setInfiniteLoop(true) and at least one item, the count becomes
 * Integer.MAX_VALUE and positions wrap over the real size. While a finger is down or moving on a
 * picture, the adapter asks the MyScrollview around it not to intercept, so horizontal swipes
 * reach the banner.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.FilmDetail;
import com.pelraren.gmzhushou.bean.FilmTuijian;

public class ImagePagerAdapter extends BaseAdapter {
    protected final Context context;
    private final FilmTuijian film;
    protected final MyScrollview scrollview;
    /**
     * Off until setInfiniteLoop is called; that method returns this, so it can be chained after
     * the constructor.
     */
    private boolean infiniteLoop;

    public ImagePagerAdapter(Context context, FilmTuijian film, MyScrollview scrollview) {
        this.context = context;
        this.film = film;
        this.scrollview = scrollview;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    protected int size() {
        // Null data counts as zero items.
        return film.data == null ? 0 : film.data.size();
    }

    @Override
    public int getCount() {
        // For example, 3 items with looping on gives Integer.MAX_VALUE; with looping off, or with
        // no items, it gives 3 or 0.
        return infiniteLoop && size() > 0 ? Integer.MAX_VALUE : size();
    }

    @Override
    public Object getItem(int position) {
        // Wraps by the real size: position 7 over 3 items gives item 1. Callers must not ask for
        // an item while size() is 0, because the modulo would divide by zero.
        return film.data.get(position % size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected String image(int position) {
        return ((FilmDetail) getItem(position)).image;
    }

    /** A tap on the picture at position. */
    protected void open(int position) {
        FilmDetail item = (FilmDetail) getItem(position);
        start(context, "com.pelraren.gmzhushou.MovieDetailActivity", item.id, item.title);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and both listeners are set again below, so a reused view
        // opens its new position.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(image(position), iv);
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (scrollview != null) {
                    // Asks with true on DOWN and MOVE and with false on any other action such as
                    // UP or CANCEL, so the scroll view gets its vertical scrolling back after the
                    // gesture.
                    scrollview.requestDisallowInterceptTouchEvent(
                            event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires
                // on a tap.
                return false;
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position);
            }
        });
        return iv;
    }

    /** Opens the detail screen cls with the item's id and title, where this app has it. */
    static void start(Context context, String cls, String id, String title) {
        Intent intent = new Intent();
        // The target is named by a string, and the check below only starts it when that screen
        // resolves within this app.
        intent.setClassName(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        // When nothing resolves, the tap does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
            context.startActivity(intent);
        }
    }
}
