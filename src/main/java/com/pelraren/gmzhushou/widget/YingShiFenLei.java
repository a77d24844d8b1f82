/*
 * Header bar inflated from movie_title. Its heading text is set through setTitle and its three
 * kind labels are filled through setLeiBie. Each click opens SearchMovieActivity with the heading
 * text as "category". The "kind" extra is the clicked label's text, or the fixed value "全部" for
 * the more text or icon.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.SearchMovieActivity;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.List;

public class YingShiFenLei extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_more;
    private ImageView iv_more;
    private TextView tv;
    /**
     * Holds the three kind labels in order, so list index i in setLeiBie maps to tv0, tv1 and tv2.
     */
    List<TextView> tvs = new ArrayList<TextView>();

    public YingShiFenLei(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.movie_title, this);
        mContext = context;
        tv = (TextView) findViewById(R.id.tv_movie);
        tv0 = (TextView) findViewById(R.id.tv_kehuan);
        tv1 = (TextView) findViewById(R.id.tv_dongzuo);
        tv2 = (TextView) findViewById(R.id.tv_aiqing);
        tv_more = (TextView) findViewById(R.id.tv_movie_more);
        iv_more = (ImageView) findViewById(R.id.iv_movie_more);
        // initData must run after the lookups above, since it registers listeners on those views
        // and fills tvs.
        initData();
    }

    public void setTitle(String title) {
        tv.setText(title);
    }

    public void initData() {
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tvs.add(tv0);
        tvs.add(tv1);
        tvs.add(tv2);
    }

    /**
     * Fills at most three labels. A list of two changes only the first two labels, a list of five
     * ignores entries 3 and 4, and an empty list changes nothing.
     */
    public void setLeiBie(List<String> temps) {
        for (int i = 0; i < temps.size(); i++) {
            if (i < 3) {
                tvs.get(i).setText(temps.get(i));
            }
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mContext, SearchMovieActivity.class);
        switch (view.getId()) {
            case R.id.tv_kehuan:
                intent.putExtra("kind", tv0.getText().toString().trim());
                break;
            case R.id.tv_dongzuo:
                intent.putExtra("kind", tv1.getText().toString().trim());
                break;
            case R.id.tv_aiqing:
                intent.putExtra("kind", tv2.getText().toString().trim());
                break;
            case R.id.tv_movie_more:
            case R.id.iv_movie_more:
                intent.putExtra("category", tv.getText().toString().trim());
                intent.putExtra("kind", "全部");
                break;
        }
        // Set after the switch so each click sends the current heading text as "category".
        intent.putExtra("category", tv.getText().toString().trim());
        mContext.startActivity(intent);
    }
}
