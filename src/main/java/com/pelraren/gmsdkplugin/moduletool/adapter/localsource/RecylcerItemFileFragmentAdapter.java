/*
 * Binds one RecyclerView row per file category. The row's adapter position picks a name and an
 * icon from two parallel tables. The row's data, a list of file maps, supplies only the count
 * shown.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import android.content.Context;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;

import java.util.List;
import java.util.Map;

public class RecylcerItemFileFragmentAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<List<Map<String, Object>>, AutoLayoutRecyclerBaseHolder> {
    /**
     * NAMES and ICONS are parallel: entry i of each describes row i, so both must keep the same
     * order and length.
     */
    private static final int[] NAMES = {R.string.file_ppt_name, R.string.file_pdf_name, R.string.file_doc_name,
            R.string.file_xls_name, R.string.file_txt_name, R.string.file_apk_name};
    private static final int[] ICONS = {R.drawable.file_ppt_flag, R.drawable.file_pdf_flag, R.drawable.file_doc_flag,
            R.drawable.file_xls_flag, R.drawable.file_txt_flag, R.drawable.file_apk_flag};

    public RecylcerItemFileFragmentAdapter(int layoutResId, List<List<Map<String, Object>>> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder helper, List<Map<String, Object>> item) {
        int position = helper.getAdapterPosition();
        // A position of -1 (no position) or one past the six table entries returns without binding
        // anything. Example: row 1 gets file_pdf_name, file_pdf_flag and the size of its list.
        if (position < 0 || position >= NAMES.length) return;
        ((ImageView) helper.getView(R.id.iv_file_item_file_fragment_local_source)).setImageResource(ICONS[position]);
        helper.setText(R.id.tv_file_name_item_file_fragment_local_source, mContext.getString(NAMES[position]));
        helper.setText(R.id.tv_file_num_item_file_fragment_local_source, String.valueOf(item.size()));
    }
}
