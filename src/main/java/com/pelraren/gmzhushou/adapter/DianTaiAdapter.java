/*
 * Shows radio channels as a thumbnail plus name and sends a chosen channel to the TV as a play
 * command. Each thumbnail view is tagged with its Channel during binding so the click handler can
 * read it back. When connected, a click posts a CodeMsg on the default EventBus and then sends the
 * radio JSON through GMDeviceController. Otherwise it offers to open SearchYaoKongActivity.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.music.model.Channel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电台Adapter
 *
 */
public class DianTaiAdapter extends BaseAdapter implements View.OnClickListener{

	private Context mContext;
	private List<Channel> home;
	/**
	 * Fixed row count given by the caller; getCount reports it whenever the list is not empty.
	 */
	private int itemSize;

	public DianTaiAdapter(Context context, List<Channel> home,int size){
		this.mContext=context;
		this.home=home;
		this.itemSize = size;
	}

	@Override
	public int getCount() {
		// Returns 0 for an empty list and itemSize otherwise, no matter how long the list is.
		// Because getView reads home.get(position), itemSize must not exceed the list's size.
		return home.size()==0?0:itemSize;
	}

	public void dataChange(List<Channel> channels) {
		this.home=channels;
		notifyDataSetChanged();
	}
	@Override
	public Channel getItem(int position) {
		return home.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh=null;
		if(convertView==null){
			vh=new ViewHolder();
			convertView=View.inflate(mContext, R.layout.music_adapter_sample, null);
			vh.iv=(ImageView) convertView.findViewById(R.id.iv);
			vh.tv=(TextView) convertView.findViewById(R.id.tv);
			vh.iv1=(ImageView) convertView.findViewById(R.id.bofang);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder) convertView.getTag();
		}
		// The play icon is always shown, so recycled rows need no per-item state for it.
		vh.iv1.setVisibility(View.VISIBLE);
		Channel item = home.get(position);
		// Stores the channel on the thumbnail so that onClick can rebuild the command from the
		// clicked view.
		vh.iv.setTag(item);
		ImageLoader.getInstance().displayImage(item.mThumb, vh.iv);
		vh.tv.setText(item.mName);
		return convertView;
	}


	public class ViewHolder{
		public TextView tv;
		public ImageView iv,iv1;
	}

	/**
	 * Handles clicks on views with id R.id.iv and expects the view's tag to hold a Channel, as set
	 * in getView. Other ids do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv:
				if (Constant.netStatus){
					// The CodeMsg event is posted before the command goes to the device.
					EventBus.getDefault().post(new CodeMsg());
					Channel item= (Channel) v.getTag();
					GMDeviceController.getInstance().SendJC(sendDtJson(item));
				}else{
					final SignOutDilog singDilog  = new SignOutDilog(mContext,"是否现在连接无屏电视");
					singDilog.show();
					singDilog.setOnLisener(new SignOutDilog.onListern() {

						@Override
						public void send() {
							Intent intent=new Intent(mContext, SearchYaoKongActivity.class);
							mContext.startActivity(intent);
						}
					});
				}
				break;
		}
	}


	/**
	 * 电台json
	 */
	public String sendDtJson(Channel ch){
		JSONObject jsonObject=new JSONObject();
		JSONObject js2=new JSONObject();
		JSONObject js3=new JSONObject();
		try {
			jsonObject.put("type",1);
			js3.put("name",ch.mName);
			js3.put("channelId",ch.mChannelId);
			js3.put("artistId",null);
			jsonObject.put("radio",js3);
			js2.put("data",jsonObject);
			js2.put("action",10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();

	}
}
