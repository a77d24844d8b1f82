/*
 * Lets the user pick one of three bundled frame templates shown in a two-column grid, then opens
 * TemplateEditActivity with the picked position and closes itself. The adapter and the activity
 * share selectedIndex: tapping an item stores its position and rebinds the whole grid so only that
 * item shows the selected mark. The next button then reads the same field.
 */
package com.pelraren.gmsdkplugin.photoWall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相框蒙版选择页
 */
public class TemplateSelectActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RecyclerView rvTemplate;
    private TemplateAdapter adapter;

    // 预置的模板图片资源
    private final List<Integer> templateList = new ArrayList<>();
    /**
     * 选中的索引
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_select);
        initTemplateData();
        initView();
    }

    /**
     * The order of these adds is the index contract with the edit page: position 0 is
     * img_template_1, and TemplateEditActivity hands that same number to TemplateFactory.
     */
    private void initTemplateData() {
        templateList.add(R.drawable.img_template_1);
        templateList.add(R.drawable.img_template_2);
        templateList.add(R.drawable.img_template_3);
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);

        findViewById(R.id.btn_next).setOnClickListener(this);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        rvTemplate = findViewById(R.id.rv_template);
        adapter = new TemplateAdapter(this, templateList);
        // Two columns, so the three templates fill one full row plus a second row holding a single
        // item.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvTemplate.setLayoutManager(manager);
        rvTemplate.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // selectedIndex starts at 0 and taps assign adapter positions, so the first template
            // is preselected. The tracking call is repeated before this early return so the click
            // is still recorded.
            if (selectedIndex == -1) {
                Toast.makeText(this, getString(R.string.please_select_one_template), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(this, TemplateEditActivity.class);
            intent.putExtra(TemplateEditActivity.KEY_TEMPLATE_INDEX, selectedIndex);
            startActivity(intent);

            // Finishing here means backing out of the editor skips this page instead of returning
            // to it.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // ---------------------------------------------------------相框模板
    private class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
        /**
         * The initializer is replaced in the constructor, which keeps a reference to the
         * activity's own templateList rather than a copy.
         */
        private List<Integer> list = new ArrayList<>();

        private final Context context;

        public TemplateAdapter(Context context, List<Integer> list) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_template_layout, parent, false);
            return new TemplateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
            bindTagData(holder, position);
        }

        private void bindTagData(TemplateViewHolder holder, int position) {
            // Each bind sets either the selected or the unselected look, so a recycled holder
            // never keeps a stale checkmark.
            if (position == selectedIndex) {
                holder.rootView.setSelected(true);
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.rootView.setSelected(false);
                holder.ivSelected.setVisibility(View.GONE);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time; notifyDataSetChanged then
                    // rebinds every item so the old selection clears.
                    selectedIndex = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            RequestOptions requestOptions = new RequestOptions();
            // Corner radius is 12 dp converted with the system display density; for example, a
            // density of 2.0 gives 24 pixels.
            float density = Resources.getSystem().getDisplayMetrics().density;
            requestOptions.transform(new RoundedCorners((int) (density * 12)));

            // Loads the drawable resource id through Glide so the rounded-corner transform can be
            // applied.
            Glide.with(context).load(list.get(position)).apply(requestOptions).into(holder.ivTemplate);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private class TemplateViewHolder extends RecyclerView.ViewHolder {
            private final View rootView;
            private final ImageView ivTemplate;
            private final ImageView ivSelected;

            public TemplateViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.root_view);
                ivTemplate = itemView.findViewById(R.id.iv_template);
                ivSelected = itemView.findViewById(R.id.iv_selected);
            }
        }
    }
}
