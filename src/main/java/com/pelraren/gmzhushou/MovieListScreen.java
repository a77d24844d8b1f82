package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.adapter.MoveHomeAdapter;
import com.pelraren.gmzhushou.bean.MovieHomeItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MovieListScreen extends BaseActivity {
    protected LinearLayout root;
    protected TextView heading;
    protected TextView empty;
    protected MoveHomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        heading = new TextView(this);
        heading.setTextSize(18);
        heading.setPadding(24, 24, 24, 24);
        root.addView(heading);
        empty = new TextView(this);
        empty.setVisibility(View.GONE);
        root.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new MoveHomeAdapter(this, new ArrayList<MovieHomeItem>());
        grid.setAdapter(adapter);
        root.addView(grid);
        setContentView(root);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MovieHomeItem item = adapter.getItem(position);
                Intent intent = new Intent(MovieListScreen.this, MovieDetailActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("title", item.title);
                intent.putExtra("category", item.category);
                startActivity(intent);
            }
        });
    }

    /** Shows these titles (none: the empty note). */
    protected void show(List<MovieHomeItem> items) {
        List<MovieHomeItem> list = items == null ? new ArrayList<MovieHomeItem>() : items;
        adapter.dataChange(list);
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
