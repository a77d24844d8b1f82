/*
 * Shows a list of strings as single-text rows in a RecyclerView, using one of two row layouts
 * chosen by a dark flag that is fixed at construction. Callers fill the rows with setData and
 * receive taps through OnItemClickListener. Each tap is also reported to the Sensors Data
 * auto-track helper.
 */
package com.pelraren.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartCommandAdapter extends RecyclerView.Adapter<SmartCommandAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount works before setData is called; setData stores the caller's
     * list as given, without copying it.
     */
    private List<String> list = new ArrayList<>();
    private SmartCommandAdapter.OnItemClickListener listener;
    private boolean isDark;

    /**
     * Defaults to the dark row layout.
     */
    public SmartCommandAdapter(Context context) {
        this.isDark = true;
        this.context = context;
    }

    public SmartCommandAdapter(Context context, boolean isDark) {
        this.isDark = true;
        this.context = context;
        // The passed flag replaces the default, so false selects the light layout.
        this.isDark = isDark;
    }

    public void setListener(SmartCommandAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SmartCommandAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The flag is only set in the constructors, so every row of one adapter uses the same
        // layout.
        if (isDark) {
            view = LayoutInflater.from(this.context).inflate(R.layout.view_smart_command, parent, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.view_smart_command_light, parent, false);
        }
        return new SmartCommandAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartCommandAdapter.MyViewHolder holder, final int position) {
        final String content = list.get(position);
        holder.tvCommand.setText(content);

        // position and content are captured when the row is bound, but the listener is read at
        // click time, so a listener set after binding still receives taps.
        holder.tvCommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, content);
                }
                // The tap is reported to analytics whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommand;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_command must exist in both row layouts, because this holder is used for either
            // one.
            tvCommand = itemView.findViewById(R.id.tv_command);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String content);
    }
}
