/*
 * Builds a vertical, centered column with a delete icon above a red delete label, both shifted
 * left by half of the dp_20 dimension. A click anywhere on the view is logged, passed to the
 * registered ItemMenuClick if one is set, and then reported to the analytics helper.
 */
package com.pelraren.gmsdkplugin.photoWall;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;

public class ItemMenuView extends LinearLayout {
    /**
     * Optional; until a listener is set, or if it is set to null, a click is only logged and
     * tracked.
     */
    private ItemMenuClick itemMenuClick;
    public ItemMenuView(Context context) {
        super(context);
        init(context);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replaces any earlier listener. The click lambda reads the field at click time, so the most
     * recently set listener is the one called.
     */
    public void setMenuClickListener(ItemMenuClick menuClickListener) {
        this.itemMenuClick = menuClickListener;
    }

    private void init(Context context) {
        int itemIconWidthHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        // For example, if dp_20 resolves to 40 px, both children get a translationX of -20 px.
        // Translation moves only where they are drawn, not their layout bounds.
        int translationX = -itemIconWidthHeight/2;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.photo_wall_delete);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,context.getResources().getDimensionPixelSize(R.dimen.dp_14));
        imageView.setTranslationX(translationX);
        addView(imageView,params);

        TextView textView = new TextView(context);
        textView.setText(R.string.photo_wall_delete);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context,R.color.delete_red));
        // getDimension already returns pixels converted from the sp resource, so the size is
        // passed as PX to avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_15));
        textView.setTranslationX(translationX);
        addView(textView);

        setOnClickListener(v -> {
            XGIMILOG.D("ItemMenuView click");
            if(itemMenuClick != null){
                itemMenuClick.onSingleClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Callback for a click on the whole menu view; it carries no row data, so the caller must
     * capture what the click refers to.
     */
    public interface ItemMenuClick{
        void onSingleClick();
    }
}
