/*
 * Lists a special's titles on MovieListScreen. It sets the heading from the zhuantiname extra (专题
 * when missing) and the empty-list text, then asks the server for the special's titles and hands
 * their data to show.
 */
package com.pelraren.gmzhushou.localmanager;

import android.os.Bundle;

import com.pelraren.gmzhushou.MovieListScreen;
import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;

/**
 * A special's titles (extras sid and zhuantiname; a pushed special comes as id).
 */
public class FilmListActivity extends MovieListScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("zhuantiname");
        heading.setText(name == null ? "专题" : name);
        empty.setText("专题里还没有影片");
        String sid = getIntent().getStringExtra("sid");
        // sid takes priority over id. With both missing, enc sends an empty sid.
        HttpRequest.getInstance(this).getZhuantiFilms(sid != null ? sid : getIntent().getStringExtra("id"), new CommonCallBack<MovieHome>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(MovieHome result) {
                // A null answer passes null to show.
                show(result == null ? null : result.data);
            }

            @Override
            public void onFailed(String reason) {
            }
        });
    }
}
