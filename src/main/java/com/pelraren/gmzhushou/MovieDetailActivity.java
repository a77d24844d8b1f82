package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.adapter.JiShuGridviewAdapter;
import com.pelraren.gmzhushou.bean.BoFangJilu;
import com.pelraren.gmzhushou.bean.MovieHomeItem;
import com.pelraren.gmzhushou.bean.XiangQing;
import com.pelraren.gmzhushou.bean.XiangQingItem;
import com.pelraren.gmzhushou.http.HttpRequest;

import de.greenrobot.event.EventBus;

public class MovieDetailActivity extends DetailActivity {
    TextView story;
    GridView episodes;
    LinearLayout related;
    XiangQingItem detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = detailColumn(200, 280);
        story = new TextView(this);
        root.addView(story);
        episodes = new GridView(this);
        episodes.setNumColumns(5);
        root.addView(episodes, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        TextView about = new TextView(this);
        about.setText("相关影片");
        root.addView(about);
        related = new LinearLayout(this);
        related.setOrientation(LinearLayout.VERTICAL);
        root.addView(related);
        setScrolledContent(root);
        showDilog("加载中...");
        HttpRequest.getInstance(this).getMovieDetail(getIntent().getStringExtra("id"), new DetailCallBack<XiangQing>() {
            @Override
            protected void loaded(XiangQing result) {
                if (result != null && result.data != null) {
                    show(result.data);
                } else {
                    Toast.makeText(MovieDetailActivity.this, result == null ? "加载失败" : result.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void show(XiangQingItem d) {
        detail = d;
        title.setText(d.title);
        info.setText(d.category + "  " + d.year + "  " + d.area + "\n导演：" + d.director + "\n主演：" + d.actors);
        story.setText(d.description);
        ImageLoader.getInstance().displayImage(d.image, picture);
        int all = 1;
        try {
            all = Math.max(1, Integer.parseInt(d.all_index));
        } catch (NumberFormatException e) {
            // a film: one "episode"
        }
        episodes.setAdapter(new JiShuGridviewAdapter(Math.min(all, 15), this, all, 0, d));
        related.removeAllViews();
        if (d.relevant != null) {
            for (int i = 0; i < d.relevant.size(); i++) {
                final com.pelraren.gmzhushou.bean.AboutMovie m = d.relevant.get(i);
                TextView tv = new TextView(this);
                tv.setPadding(0, 12, 0, 12);
                tv.setText(m.title);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MovieDetailActivity.this, MovieDetailActivity.class);
                        intent.putExtra("id", m.id);
                        intent.putExtra("title", m.title);
                        startActivity(intent);
                    }
                });
                related.addView(tv);
            }
        }
    }

    /** An episode went to the projector: the title goes to the play record. */
    public void onEventMainThread(BoFangJilu played) {
        if (detail == null) {
            return;
        }
        MovieHomeItem item = new MovieHomeItem();
        item.id = detail.id;
        item.title = detail.title;
        item.image = detail.image;
        item.category = detail.category;
        item.year = detail.year;
        item.actors = detail.actors;
        item.all_index = detail.all_index;
        item.last_index = detail.last_index;
        app.savePlayRecord(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
