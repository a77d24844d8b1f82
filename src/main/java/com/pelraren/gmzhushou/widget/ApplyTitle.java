/*
 * Header bar inflated from the movie_title layout, holding a heading label, three kind labels and
 * a "more" control made of a text and an icon. The caller supplies a type string through setTitle
 * and the three kind labels through setLeiBie. Each click then starts MoreApplyActivity with three
 * extras: "type", "category" (the heading text) and "kind". The kind is the clicked label's text,
 * or the fixed value "全部" for either more control.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.localmanager.MoreApplyActivity;
import com.pelraren.zhushou.R;

import java.util.List;

public class ApplyTitle extends RelativeLayout implements View.OnClickListener{

    private Context mContext;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_more;
    private ImageView iv_more;
    private TextView tv;
    /**
     * Sent as the "type" extra on every click; it stays null until setTitle is called.
     */
    private String type;

    public ApplyTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.movie_title, this);
        mContext = context;
        // The lookups follow inflate because these children exist only once the layout has been
        // attached to this view.
        tv = (TextView)findViewById(R.id.tv_movie);
        tv0 = (TextView)findViewById(R.id.tv_kehuan);
        tv1 = (TextView)findViewById(R.id.tv_dongzuo);
        tv2 = (TextView)findViewById(R.id.tv_aiqing);
        tv_more = (TextView)findViewById(R.id.tv_movie_more);
        iv_more = (ImageView)findViewById(R.id.iv_movie_more);
        initData();
    }
    /**
     * Only stores the type for later intents; it does not change any displayed text.
     */
    public void setTitle(String type){
        this.type = type;
    }
    public void initData(){
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv2.setOnClickListener(this);
    }
    /**
     * Expects at least three entries. Indices 0 to 2 go to the three labels in order, extra
     * entries are ignored, and a shorter list throws IndexOutOfBoundsException.
     */
    public void setLeiBie(List<String> temps){
        tv0.setText(temps.get(0));
        tv1.setText(temps.get(1));
        tv2.setText(temps.get(2));
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mContext, MoreApplyActivity.class);
        switch (view.getId()){
            case R.id.tv_kehuan:
                intent.putExtra("kind",tv0.getText().toString().trim());
                intent.putExtra("type",type);
                break;
            case R.id.tv_dongzuo:
                intent.putExtra("kind",tv1.getText().toString().trim());
                intent.putExtra("type",type);
                break;
            case R.id.tv_aiqing:
                intent.putExtra("type",type);
                intent.putExtra("kind", tv2.getText().toString().trim());
                break;
            case R.id.tv_movie_more:
            case R.id.iv_movie_more:
                intent.putExtra("type",type);
                intent.putExtra("category",tv.getText().toString().trim());
                intent.putExtra("kind","全部");
                break;
        }
        // Set after the switch so each of the five clickable views sends the current heading text
        // as "category".
        intent.putExtra("category",tv.getText().toString().trim());
        mContext.startActivity(intent);
    }
}
