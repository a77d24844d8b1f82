/*
 * Lists movie titles that match a typed word, reusing the list screen's heading, empty text and
 * show method. onCreate adds a row with a text field and a button. Tapping the button trims the
 * word, sends the request through HttpRequest, and passes the answer's data to show; show also
 * gets null when the answer is missing or the request fails.
 */
package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;

/**
 * The movie page's search: the titles whose name holds the word.
 */
public class SearchMTVActivity extends MovieListScreen {
    EditText key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading.setText("影视搜索");
        empty.setText("没有找到相关影片");
        LinearLayout bar = new LinearLayout(this);
        key = new EditText(this);
        key.setHint("搜索影片");
        bar.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(this);
        search.setText("搜索");
        bar.addView(search);
        // Inserted at index 1, so the search row sits after the screen's first child instead of at
        // the end.
        root.addView(bar, 1);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = key.getText().toString().trim();
                // A blank or whitespace-only word sends no request and leaves the current list as
                // it is.
                if (word.length() == 0) {
                    return;
                }
                HttpRequest.getInstance(SearchMTVActivity.this).getMoreYingShi(1, 100, null, null, null, null, word,
                        new CommonCallBack<MovieHome>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(MovieHome result) {
                                show(result == null ? null : result.data);
                            }

                            @Override
                            public void onFailed(String reason) {
                                // On failure the list is shown empty first, then the reason
                                // appears as a toast.
                                show(null);
                                Toast.makeText(SearchMTVActivity.this, reason, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
