/*
 * Builds a screen entirely in code: a heading over a ListView fed by a SpecialAdapter created on a
 * fresh FilmZhuanti. onCreate then asks HttpRequest for the specials, passing 100. A successful
 * answer replaces the adapter's data through dataChange. The start and failure callbacks do
 * nothing, so a failed request leaves the list as it was built. Tapping a row opens
 * FilmListActivity with that row's id under "sid" and its title under "zhuantiname".
 */
package com.pelraren.gmzhushou.localmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.SpecialAdapter;
import com.pelraren.gmzhushou.bean.FilmZhuanti;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;

/**
 * All the movie specials; a special opens its titles.
 */
public class MoreZhuantiActivity extends BaseActivity {
    /**
     * Kept in a field so that the click listener and the request callback, which both run after
     * onCreate returns, reach the same adapter.
     */
    SpecialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(this);
        heading.setTextSize(18);
        heading.setPadding(24, 24, 24, 24);
        heading.setText("更多专题");
        root.addView(heading);
        ListView list = new ListView(this);
        adapter = new SpecialAdapter(this, new FilmZhuanti(), true);
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreZhuantiActivity.this, FilmListActivity.class);
                // The item is read at tap time, so the row's id and title come from whatever data
                // the last dataChange gave the adapter.
                intent.putExtra("sid", adapter.getItem(position).id);
                intent.putExtra("zhuantiname", adapter.getItem(position).title);
                startActivity(intent);
            }
        });
        HttpRequest.getInstance(this).getFilmZhuanti(100, new CommonCallBack<FilmZhuanti>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(FilmZhuanti result) {
                // Rows from the server appear only after this call.
                adapter.dataChange(result);
            }

            // A failure is silent: the user sees no message and nothing retries.
            @Override
            public void onFailed(String reason) {
            }
        });
    }
}
