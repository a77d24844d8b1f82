/*
 * Shows the topics attached to an article as a RecyclerView list, one row per TObject, each with a
 * delete control. Rows come from an ArraySet, so adapter positions follow the set's index order
 * and equal entries collapse into one. setData replaces the whole set. A delete click first
 * notifies the RemoveTopicListener, then drops the entry and refreshes every row. A topic with an
 * empty name is given a name from another entry that shares its id.
 */
package com.pelraren.zhushou.community.publish;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.zhushou.community.R;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.Iterator;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private final Context mContext;
    private final RemoveTopicListener mListener;
    /**
     * The adapter owns this set; setData copies entries into it rather than adopting the caller's
     * set.
     */
    private ArraySet<TObject> topicsList = new ArraySet<>();

    public TopicAdapter(Context context, RemoveTopicListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_topic, parent, false);
        TopicViewHolder holder = new TopicViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // A position past the set's end leaves the holder unbound instead of throwing from
        // valueAt.
        if (position >= topicsList.size())
            return;
        TObject topicTag = topicsList.valueAt(position);
        String tagName = topicTag.getName();
        // Takes the name of the first entry in the set with the same id and stores it on this
        // topic so later binds skip the search; that first entry can be this topic itself, leaving
        // the name empty.
        if (TextUtils.isEmpty(tagName)) {
            tagName = getTopicName(topicTag.get_id());
            topicTag.setName(tagName);
        }
        holder.tvTopic.setText(String.format(mContext.getString(R.string.article_added_topic), tagName));
        // The click captures the topic object, not the position, so it still removes the right
        // entry after other rows have shifted.
        holder.ivDel.setOnClickListener(v -> {
            removeTopic(topicTag);
        });
    }

    /**
     * Entries are copied into the internal set, so later changes to the caller's set do not show
     * up here; then every row is redrawn.
     */
    public void setData(ArraySet<TObject> list) {
        topicsList.clear();
        topicsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topicsList.size();
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        private final View ivDel;
        private final TextView tvTopic;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDel = itemView.findViewById(R.id.iv_topic_del);
            tvTopic = (TextView) itemView.findViewById(R.id.tv_topic);
        }
    }

    /**
     * The listener hears about the removal before the entry leaves the set; removal uses the set's
     * equality, then all rows rebind.
     */
    private void removeTopic(TObject topicTag) {
        if (mListener != null) {
            mListener.onRemove(topicTag);
        }
        topicsList.remove(topicTag);
        notifyDataSetChanged();
    }

    /**
     * Linear scan by id; returns null when no entry matches.
     */
    private String getTopicName(String tagId) {
        Iterator<TObject> it = topicsList.iterator();
        while (it.hasNext()) {
            TObject topic = it.next();
            if (tagId.equals(topic.get_id()))
                return topic.getName();
        }
        return null;
    }


    public interface RemoveTopicListener {
        void onRemove(TObject topic);
    }
}
