/*
 * Lets the user pick a tag and returns it to the calling screen as the activity result. Hot tags
 * come from TagsViewModel, recent picks are read from and written to preferences as a JSON list,
 * and typing fetches live search results. onCreate's order matters: initView creates the adapter
 * that history loading and the observers write into, and initHotData creates the view model before
 * initObserver subscribes to it. Each pick is moved to the end of a history capped at five
 * entries, saved, and handed back before the screen finishes.
 */
package com.pelraren.matisse.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelraren.frame.base.utils.AppPreference;
import com.pelraren.matisse.R;
import com.pelraren.matisse.bean.TagBean;
import com.pelraren.matisse.internal.ui.adapter.TagSearchAdapter;

import java.util.ArrayList;

/**
 * @desc ：话题
 */
public class TagsActivity extends AppCompatActivity implements View.OnClickListener, TagSearchAdapter.OnTagClickListener {

    private EditText etSearch;
    private View ivClear;
    private View tvSearchEmpty;
    private TagSearchAdapter tagSearchAdapter;
    private TagsViewModel mViewModel;
    private ArrayList<TagBean> historySearchData = new ArrayList<>();
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Paints the status bar black, and the next lines clear the light-status-bar flag so
            // its icons draw light against the dark bar.
            getWindow().setStatusBarColor(0XFF000000);
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags = flags & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        initView();
        initHotData();
        initHistoryData();
        initObserver();
    }

    @SuppressWarnings("unchecked")
    private void initHistoryData() {
        String history = AppPreference.Companion.getInstance().getTagHistorySearch();
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // Replaces the whole list with the parsed one. When nothing is stored, the early return
        // keeps the initial empty list, so later adds and clears still have a list to work on.
        historySearchData = gson.fromJson(history, new TypeToken<ArrayList<TagBean>>() {
        }.getType());
        tagSearchAdapter.setHistorySearchData(historySearchData);
    }

    private void initHotData() {
        mViewModel = new ViewModelProvider(this).get(TagsViewModel.class);
        mViewModel.getHotTags();
    }

    private void initView() {
        View ivCancel = findViewById(R.id.tv_cancel);
        ivCancel.setOnClickListener(this);
        ivClear = findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(this);
        tvSearchEmpty = findViewById(R.id.tv_search_empty);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            // 输入前的监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 输入过程中的监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Both hold the same text here, since the listener
                // runs after the edit is applied.
                String searchText = etSearch.getText().toString();
                if (!TextUtils.isEmpty(searchText)) {
                    // 有键盘过来的信息展示查询列表
                    ivClear.setVisibility(View.VISIBLE);
                    // Starts a query on every change while text is present. Results reach the
                    // adapter only through the observeSearchTags callback.
                    mViewModel.getAllSKUByPage(searchText);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    // Emptying the field switches the adapter back out of search mode, so the hot
                    // and history lists show again.
                    tagSearchAdapter.setSearch(false);
                    tvSearchEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RecyclerView rvSearchList = findViewById(R.id.rv_search_list);
        tagSearchAdapter = new TagSearchAdapter(this);
        tagSearchAdapter.setOnTagClickListener(this);
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        rvSearchList.setAdapter(tagSearchAdapter);
    }

    /**
     * 保存历史记录到sp
     */
    private void saveHistory() {
        AppPreference.Companion.getInstance().setTagHistorySearch(gson.toJson(historySearchData));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_clear) {
            etSearch.setText("");
        }
    }

    private void initObserver() {
        mViewModel.observeHotTags(this, tagBeans -> {
            tagSearchAdapter.setHotSearchData(tagBeans);
        });
        mViewModel.observeSearchTags(this, tagBeans -> {
            tagSearchAdapter.setSearchData(tagBeans);
            // An empty result list shows the no-results view, and any non-empty list hides it.
            tvSearchEmpty.setVisibility(tagBeans.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onItemClick(int pos, TagBean tag) {
        if (tag == null) {
            return;
        }
        if (TextUtils.isEmpty(tag.getName())) {
            // Fills in a missing name from tagName on the passed object itself, so the copy below
            // carries a usable name.
            tag.setName(tag.getTagName());
        }
        TagBean newTag = new TagBean(1, tag.getName(), tag.getId(), tag.getJumpUrl());
        // Drops an entry equal to the new tag, if TagBean equality matches one, so a repeated pick
        // moves to the end instead of appearing twice.
        historySearchData.remove(newTag);
        // Keeps at most five entries. With five stored and no match removed, index 0 (the oldest)
        // goes, and the append brings the count back to five.
        if (historySearchData.size() >= 5) {
            historySearchData.remove(0);
        }
        historySearchData.add(newTag);
        saveHistory();
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra(EditPhotoActivity.BUNDLE_TAG_BEAN, (Parcelable) newTag);
        setResult(EditPhotoActivity.RESULT_CODE_GET_TAG, intent);
        finish();
    }

    @Override
    public void onClearHistory() {
        // Clears the list in place and persists the empty list, so the next launch also shows no
        // history.
        historySearchData.clear();
        saveHistory();
        tagSearchAdapter.setHistorySearchData(historySearchData);
    }
}
