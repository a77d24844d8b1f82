/*
 * Lists up to 100 apps or games of one category in a four-column grid, and opens the detail page
 * of a tapped item. The extra kind is the category and is shown as the title; the extra type is
 * the game flag passed to getAppSearch.
 */
package com.pelraren.gmzhushou.localmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.HomeYingYongAdapter;
import com.pelraren.gmzhushou.bean.ApplySearc;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;

public class MoreApplyActivity extends BaseActivity {
    HomeYingYongAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getIntent().getStringExtra("kind");
        String type = getIntent().getStringExtra("type");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(kind == null ? "" : kind);
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        // Starts with an empty ApplySearc so the grid has an adapter before the answer arrives;
        // the answer is then passed to dataChange.
        adapter = new HomeYingYongAdapter(this, new ApplySearc());
        grid.setAdapter(adapter);
        root.addView(grid);
        setContentView(root);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreApplyActivity.this, ApplyDetaiActivity.class);
                // Passes the id that ApplyDetaiActivity loads its detail by, together with the
                // title.
                intent.putExtra("id", adapter.getItem(position).id);
                intent.putExtra("title", adapter.getItem(position).title);
                startActivity(intent);
            }
        });
        // 全部 or no kind means no category filter. With no key and page 1, a type of "0" or "1"
        // makes HttpRequest save this answer as applyyingyong or applyyouxi.
        HttpRequest.getInstance(this).getAppSearch(type, kind == null || kind.equals("全部") ? null : kind, null, 100, 1,
                new CommonCallBack<ApplySearc>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ApplySearc result) {
                        adapter.dataChange(result);
                    }

                    // A failure leaves the grid as it was, empty on first load.
                    @Override
                    public void onFailed(String reason) {
                    }
                });
    }
}
