/*
 * Shows local apps in a list, one row per map from mlists, read by the keys filepath, name,
 * version, icon, id, package and size. The mode given to the constructor sets one label for the
 * button on every row: 0 gives "远程安装" and 1 gives "打开". The click handler picks its action from
 * that label. When Constant.netStatus is set, the install label builds a download URL on this
 * phone's HttpServer and sends it to GMDeviceController as a JSON command, and the open label asks
 * the controller to open the package. When Constant.netStatus is not set, a dialog offers to open
 * SearchYaoKongActivity.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.FileUtils;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地应用
 */
public class LocalApplyAdapter extends BaseAdapter {
	/**
	 * Row mode fixed at construction. Any value other than 0 or 1 leaves the button text from the
	 * layout, so a click runs neither branch.
	 */
	private int leixing = -1;
	private List<Map<String, Object>> mlists;
	private Context context;

	public LocalApplyAdapter(Context context, List<Map<String, Object>> mlists,
			int leixing) {
		super();
		this.context = context;
		this.mlists = mlists;
		this.leixing = leixing;
	}

	public int getCount() {
		return mlists.size();
	}

	public Object getItem(int position) {
		// Returns the position, not the map, so callers must index mlists themselves.
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (null == view) {
			view = LayoutInflater.from(context).inflate(
					R.layout.local_apply_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.detailfile_icon);
			holder.name = (TextView) view.findViewById(R.id.fileName);
			holder.time = (TextView) view.findViewById(R.id.banbenhao);
			holder.size = (TextView) view.findViewById(R.id.fileSize);
			holder.button = (Button) view.findViewById(R.id.anzhuang);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if (leixing == 0) {
			holder.button.setText("远程安装");
		} else if (leixing == 1) {
			holder.button.setText("打开");
		}
		final Map<String, Object> map = mlists.get(position);
		String filepath = (String) map.get("filepath");
		// If the file does not exist, size stays 0 and the row shows formatFileSize(0). The
		// filepath key must be present, because new File(null) throws.
		File file = new File(filepath);
		long size = 0;
		if (file.exists()) {
			String name = file.getName();
			size = file.length();
			long time = file.lastModified();
		}
		final int pos = position;
		// Appending "" makes a missing name or version show as the text "null" instead of
		// throwing.
		holder.name.setText(map.get("name") + "");
		holder.time.setText(map.get("version") + "");
		holder.size.setText(FileUtils.formatFileSize(size));

		// The icon value must be a Drawable or absent. When it is absent, the bundled app_icon is
		// shown.
		Drawable drawable = (Drawable) map.get("icon");
		if (drawable == null) {
			// 默认图标
			holder.icon.setImageResource(R.drawable.app_icon);
		} else {
			holder.icon.setImageDrawable(drawable);
		}

		// A new listener is set on each bind and replaces the old one on a recycled view. It
		// captures this binding's holder, map and position.
		holder.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Constant.netStatus) {
					// This string check depends on the exact labels set above, so renaming a label
					// also means changing this comparison.
					if (holder.button.getText().toString().equals("远程安装")) {
						if (Constant.netStatus) {
							String id = (String) mlists.get(pos).get("id");
							String filePathString = (String) mlists.get(pos).get(
									"filepath");
							// The cast unboxes, so every map must hold a Long under "size", or the
							// click throws.
							long fileSize = (Long) mlists.get(pos).get("size");
							onSendFile(map);
						}
					} else if (holder.button.getText().toString().equals("打开")) {
						// Passes the map's package value straight to the controller to open that
						// app on the device.
						GMDeviceController.getInstance().senddOpen(
								(String) mlists.get(pos).get("package"));
					}
				} else {
					SignOutDilog singDilog = new SignOutDilog(context,
							"是否现在连接无屏电视");
					singDilog.show();
					// The listener is attached after show(). send() starts the search screen from
					// the adapter's own context.
					singDilog.setOnLisener(new SignOutDilog.onListern() {

						@Override
						public void send() {
							Intent intent = new Intent(context,
									SearchYaoKongActivity.class);
							context.startActivity(intent);
						}
					});
				}

			}

		});
		return view;
	}

	public void onSendFile(Map<String, Object> map) {
		// Serves the APK by id from this phone's embedded server. For example, an id of "42" gives
		// a URL ending in ":" + HttpServer.PORT + "/42.apk".
		String url = "http://" + MyApp.phone_ip + ":" + HttpServer.PORT + "/"
				+ (String) map.get("id") + ".apk";
		GMDeviceController.getInstance().SendJC(
				sendJson(url, map.get("name") + ".apk", "" + map.get("package"),
						""));
	}

	/**
	 * Builds {"action":1,"data":{"title":..,"url":..,"packageName":..,"iconUrl":..}}. onSendFile
	 * passes name + ".apk" as the title and an empty iconUrl. If a put fails, the trace is printed
	 * and whatever was filled so far is still returned.
	 */
	public String sendJson(String url, String title, String packageName,
			String iconUrl) {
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

	private class ViewHolder {

		ImageView icon;
		TextView name;
		TextView time;
		TextView size;
		Button button;
	}
}
