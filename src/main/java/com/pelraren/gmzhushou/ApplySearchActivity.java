/*
 * Builds a search screen in code: a text field and button above an empty-state label and a
 * four-column grid of results. The button sends the trimmed text to HttpRequest.getAppSearch, and
 * the reply replaces the adapter's data. Tapping a cell opens ApplyDetaiActivity with that
 * result's id and title. An empty reply or a failure shows the label, and a failure also toasts
 * the reason.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.adapter.HomeYingYongAdapter;
import com.pelraren.gmzhushou.bean.ApplySearc;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity;

public class ApplySearchActivity extends BaseActivity {
    EditText key;
    TextView empty;
    HomeYingYongAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        key = new EditText(this);
        key.setHint("搜索应用");
        // Zero width with weight 1 lets the field take all the room the button leaves.
        bar.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(this);
        search.setText("搜索");
        bar.addView(search);
        root.addView(bar);
        empty = new TextView(this);
        empty.setText("没有找到相关应用");
        empty.setVisibility(View.GONE);
        root.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new HomeYingYongAdapter(this, new ApplySearc());
        grid.setAdapter(adapter);
        root.addView(grid);
        setContentView(root);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(key.getText().toString().trim());
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ApplySearchActivity.this, ApplyDetaiActivity.class);
                // position indexes the adapter's current results, so a tap reads from the latest
                // search's data.
                intent.putExtra("id", adapter.getItem(position).id);
                intent.putExtra("title", adapter.getItem(position).title);
                startActivity(intent);
            }
        });
    }

    void search(String word) {
        // An empty entry, including one that was all spaces before trimming, sends no request and
        // leaves the old results shown.
        if (word.length() == 0) {
            return;
        }
        HttpRequest.getInstance(this).getAppSearch(null, null, word, 100, 1, new CommonCallBack<ApplySearc>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ApplySearc result) {
                adapter.dataChange(result);
                // The label follows the adapter's count after the update, so an empty result shows
                // it and a later hit hides it again.
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String reason) {
                adapter.dataChange(null);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(ApplySearchActivity.this, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
