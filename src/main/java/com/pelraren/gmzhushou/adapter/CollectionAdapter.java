/*
 * Lists the user's collected apps and lets each row either install an app on the connected TV or
 * open it there. A row's button reads "远程安装" unless the package appears in the installed list held
 * by ApplyTitleDanLi, in which case it reads " 打开 ". The click handler picks install or open by
 * checking that label, so the label set in getView also selects the command sent. With no
 * connection (Constant.netStatus false), the click shows a dialog that can start
 * SearchYaoKongActivity. An edit mode set through dataChange shows a check icon on every row.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.AppDetailitem;
import com.pelraren.gmzhushou.bean.Appitem;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的应用适配器
 *
 */
public class CollectionAdapter extends BaseAdapter {

    private Context context;
    private List<AppDetailitem> data;
    /**
     * True shows the check icon on each row; set only by the three-argument dataChange.
     */
    private boolean isDete;//是否显示编辑页面

    public CollectionAdapter(Context context,List<AppDetailitem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 when the list is empty.
        return data.size() > 0 ? data.size() : 0;
    }

    public void dataChange(List<AppDetailitem> datas) {
        this.data = datas;
        notifyDataSetChanged();

    }

    /**
     * Switches edit mode and the checked state for all rows together, and replaces the list,
     * before redrawing.
     */
    public void dataChange(boolean isDelete, List<AppDetailitem> datas, boolean isShow) {
        this.isDete = isDelete;
        this.data = datas;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public AppDetailitem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * One flag for all rows: in edit mode, true draws the selected icon and false the unselected
     * one on every row.
     */
    private boolean isShow;//编辑模式下是否显示选中图标

    @Override
    public View getView(int position, View convertView, ViewGroup paren) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.local_apply_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.detailfile_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.fileName);
            viewHolder.time = (TextView) convertView.findViewById(R.id.banbenhao);
            viewHolder.size = (TextView) convertView.findViewById(R.id.fileSize);
            viewHolder.delete = (ImageView) convertView.findViewById(R.id.iv_dagou);
            viewHolder.anzhuang = (Button) convertView.findViewById(R.id.anzhuang);
            // Default label for a newly inflated row; it is set again during each bind below.
            viewHolder.anzhuang.setText("远程安装");
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Outside edit mode the check icon is removed from layout entirely.
        if (isDete) {
            viewHolder.delete.setVisibility(View.VISIBLE);
            if (isShow) {
                viewHolder.delete.setBackgroundResource(R.drawable.collection_xuan);
            } else {
                viewHolder.delete.setBackgroundResource(R.drawable.collecton_wei);
            }
        } else {
            viewHolder.delete.setVisibility(View.GONE);
        }
        final AppDetailitem item = data.get(position);
        final ViewHolder holder = viewHolder;
        // The listener is replaced on every bind, so it always holds the item and holder for this
        // row's current position.
        viewHolder.anzhuang.setOnClickListener(new View.OnClickListener() {//安装应用
            @Override
            public void onClick(View v) {
                if (Constant.netStatus){
                    // Any label other than exactly "远程安装", such as " 打开 ", sends an open command
                    // for the package instead of an install.
                    if (holder.anzhuang.getText().toString().equals("远程安装")){
                        GMDeviceController.getInstance().SendJC(sendJson(item.download_url, item.title + ".apk", item.package_name, item.icon));
                    }else{
                        GMDeviceController.getInstance().senddOpen(item.package_name);

                    }
                }else{

                    // Without a connection, the dialog asks whether to connect now, and its
                    // confirm callback opens SearchYaoKongActivity.
                    final SignOutDilog singDilog  = new SignOutDilog(context,"是否现在连接无屏电视");
                    singDilog.show();
                    singDilog.setOnLisener(new SignOutDilog.onListern() {

                        @Override
                        public void send() {
                            Intent intent=new Intent(context, SearchYaoKongActivity.class);
                            context.startActivity(intent);
                        }
                    });

                }
            }
        });
        viewHolder.name.setText(item.title);
        viewHolder.time.setText(item.version);
        viewHolder.size.setText(item.file_size);
        // Resetting the label first keeps a recycled row from keeping " 打开 " from an earlier item.
        viewHolder.anzhuang.setText("远程安装");
        // Scans the installed app list; any entry with the same package name switches the label to
        // " 打开 ". Nothing is checked when the singleton has no app data.
        if (ApplyTitleDanLi.getInstance().app!=null&& ApplyTitleDanLi.getInstance().app.appList!=null){
            for (int i=0;i<ApplyTitleDanLi.getInstance().app.appList.size();i++){
                Appitem appitem=ApplyTitleDanLi.getInstance().app.appList.get(i);
                if (appitem.packageName.equals(item.package_name)){
                    viewHolder.anzhuang.setText(" 打开 ");
                }
            }
        }
        ImageLoader.getInstance().displayImage(item.icon, viewHolder.icon);
        return convertView;
    }

    private class ViewHolder {

        TextView name;
        TextView time;
        TextView size;
        ImageView icon;

        ImageView delete;
        Button anzhuang;
    }

    /**
     * Builds the install command {"action":1,"data":{"title","url","packageName","iconUrl"}}. If a
     * JSONException is thrown, it is printed and whatever was already added is still returned as
     * text.
     */
    public String sendJson(String url, String title, String packageName, String iconUrl) {
        JSONObject jsonObject = new JSONObject();
        JSONObject js2 = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("url", url);
            jsonObject.put("packageName", packageName);
            jsonObject.put("iconUrl", iconUrl);
            js2.put("data", jsonObject);
            js2.put("action", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(js2.toString());
        return js2.toString();
    }
}
