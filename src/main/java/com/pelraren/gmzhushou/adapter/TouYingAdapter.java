/*
 * Lists the installed apps reported in an App object, one row per entry with the app name, its
 * formatted size, an icon and an action button. Icons are fetched over HTTP from port 16740 at the
 * stored ip, so ip and app are updated together through dataChange. Tapping the button sends an
 * open command for that package when Constant.netStatus is true. Otherwise a SignOutDilog prompt
 * is shown, and its send callback starts SearchYaoKongActivity.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.App;
import com.pelraren.gmzhushou.bean.Appitem;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.FileUtils;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

/**
 * 已安装应用列表
 */
public class TouYingAdapter extends BaseAdapter {
    private App app;
    private Context context;
    /**
     * Format template with two slots: the device ip, then the icon file name, which getView builds
     * as packageName plus ".pelraren".
     */
    String url = "http://%s:16740/data/data/com.pelraren.filefly/app_appDatas/%s";
    private String ip;

    public TouYingAdapter(Context context , App app , String ip) {
        this.context = context;
        this.app = app;
        this.ip = ip;
    }

    @Override
    public int getCount() {
        return app.appList != null ? app.appList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Returns the package name for the given row, not the Appitem itself.
        return app.appList.get(position).packageName;
    }

    public void dataChange(App app , String ip) {
        // An empty list is ignored, leaving the old app and ip on screen. appList must be non-null
        // here, unlike in getCount.
        if(app.appList.size() > 0) {
            this.ip = ip;
            this.app = app;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.local_apply_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.detailfile_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.fileName);
            viewHolder.time = (TextView) convertView.findViewById(R.id.banbenhao);
            viewHolder.size = (TextView) convertView.findViewById(R.id.fileSize);
            viewHolder.anzhuang = (TextView) convertView.findViewById(R.id.anzhuang);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The button label is reset on every bind because the row view may be recycled.
        viewHolder.anzhuang.setText("打开");
        final Appitem appitem = app.appList.get(position);
        viewHolder.name.setText(appitem.appName);
        viewHolder.size.setText(FileUtils.formatFileSize(appitem.length));
        // For package com.example.app, the icon path ends in app_appDatas/com.example.app.pelraren
        // on port 16740 of the current ip.
        ImageLoader.getInstance().displayImage(String.format(url,ip,appitem.packageName + ".pelraren"),viewHolder.icon);
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a click acts on the appitem captured for this position.
        viewHolder.anzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.netStatus){
                    GMDeviceController.getInstance().senddOpen(appitem.packageName);
                }else {
                    final SignOutDilog singDilog = new SignOutDilog(context,"是否现在连接无屏电视");
                    singDilog.show();
                    singDilog.setOnLisener(new SignOutDilog.onListern() {
                        @Override
                        public void send(){
                            Intent intent = new Intent(context,SearchYaoKongActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView size;
        TextView time;
        TextView name;
        ImageView icon;
        TextView anzhuang;
    }

}
