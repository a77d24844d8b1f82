/*
 * A list adapter that shows user search results, each row with a name and a circular avatar.
 * setData replaces the backing list and redraws. Rows are recycled through a ViewHolder kept in
 * each view's tag. Tapping a row whose user has a non-empty open id opens the friend profile page
 * with that user and a searchFriend flag.
 */
package com.pelraren.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.base.BaseApplication;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.contact.UserData;
import com.pelraren.im.contact.FriendProfileActivity;

import java.util.List;

public class SearchFriendAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setData is called; getCount reports 0 in that state.
     */
    private List<UserData> list;

    public SearchFriendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UserData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public UserData getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row gets its holder attached before binding, because bindView reads the holder back
     * from the tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            bindView(position, convertView);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deduction, parent, false);
            convertView.setTag(new ViewHolder(convertView));
            bindView(position, convertView);

        }
        return convertView;
    }

    private void bindView(int position, View view) {
        UserData data = list.get(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvName.setText(data.getUsername());
        GlideEngine.loadCircleAvatar(holder.avatarView, data.getAvatar());
        // The listener is replaced on every bind, so a recycled row acts on the user now shown in
        // it, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user without an open id only records the click for analytics; nothing opens.
                if (TextUtils.isEmpty(data.getOpenId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The activity starts from the application context, so it needs NEW_TASK because
                // there is no calling activity.
                Intent intent = new Intent(BaseApplication.getInstance(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", data);
                intent.putExtra("searchFriend", true);
                BaseApplication.getInstance().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public class ViewHolder {
        private TextView tvName;
        private ImageView avatarView;

        public ViewHolder(View itemView) {
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatarView = (ImageView) itemView.findViewById(R.id.conversation_icon);
        }
    }
}
