/*
 * Lays out episode buttons for one page of a video's episodes, 15 per page, and plays the tapped
 * episode on the TV. Each button's label is its global episode number, and that label is sent as
 * the episode in the play JSON. A tap checks the connection first and then device support. If
 * support is missing it only shows a toast. Otherwise it posts a BoFangJilu event and sends the
 * command. Every tap that gets past the support check, including one that only shows the connect
 * dialog, highlights the tapped button through changeColor.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.BoFangJilu;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.bean.XiangQingItem;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 剧集按钮适配器，点击后在电视上播放对应集数
 *
 */
public class JiShuGridviewAdapter extends BaseAdapter {
	public Context mContext;
	/**
	 * Position of the highlighted button; -1 highlights none.
	 */
	private int mpostion = -1;
	public int  page;
	public XiangQingItem mXiangqing;
	private int numb;
	int jishu = 0;
	private String s;
	private Button tv;
	int getshu;
	private int mPage;


	/**
	 * getshu is the number of buttons on this page, and page is the zero-based page index used to
	 * offset the episode numbers.
	 */
	public JiShuGridviewAdapter(int getshu, Context context, int number, int page, XiangQingItem xiangQingItem) {
		this.mContext = context;
		this.page = page;
		mXiangqing = xiangQingItem;
		numb = number;
		jishu = page * 15 +1;
		this.getshu = getshu;
		mPage = page;
	}

	@Override
	public int getCount() {
		// The count comes from the constructor argument, not from the detail object.
		return getshu;
	}

	@Override
	public XiangQingItem getItem(int position) {
		// Every position returns the same video detail, because the buttons differ only by episode
		// number.
		return mXiangqing;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * Records which button to highlight and redraws, so the previous highlight is cleared when the
	 * grid is bound again.
	 */
	public void changeColor(int postion){
		mpostion = postion;
		notifyDataSetChanged();
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		final int pos = position;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.jishuadapter, null);
			vh.button = (Button) convertView.findViewById(R.id.jishu);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Label is page * 15 + position + 1; for example page 2, position 0 gives 31. Page 0 gives
		// position + 1, which is the same formula.
		if(mPage !=0) {
			vh.button.setText("" +( mPage * 15 +( position + 1)));
		} else {
			vh.button.setText("" + (position + 1));
		}
		// Only the recorded position gets the blue background and white text; all other rows are
		// reset, so recycled buttons lose a stale highlight.
		if (mpostion == position) {
			vh.button.setBackgroundColor(Color.parseColor("#4392f3"));
			vh.button.setTextColor(Color.parseColor("#ffffff"));

		} else{
			vh.button.setBackgroundResource(R.drawable.moviebackground);
			vh.button.setTextColor(Color.parseColor("#000000"));
		}
		vh.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Constant.netStatus){
					// An unsupported device gets one of two toasts chosen by
					// GMDeviceConnector.isZhiChi. The early return skips both sending and
					// highlighting.
					if (!Heartbeat.getInstance(mContext).isSuppot) {
						if (!GMDeviceConnector.getInstance().isZhiChi) {
							Toast.makeText(mContext, "您的极米无屏电视暂不支持该功能", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(mContext,"极米无屏电视版本过低，请升级",Toast.LENGTH_SHORT).show();
						}
						return;
					}
					EventBus.getDefault().post(new BoFangJilu("aa"));
					// The episode number is read back from the button's own label, so it follows
					// the page offset applied above.
					GMDeviceController.getInstance().SendJC(sendJson(mXiangqing.id, vh.button.getText().toString().trim(), mXiangqing.title));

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
				// Runs after either sending the command or showing the connect dialog.
				changeColor(pos);


			}
		});
		return convertView;
	}

	public class ViewHolder {
		public Button button;
	}


	/**
	 * 视频 json
	 *
	 * @param id
	 *            视频id
	 * @param jishiu
	 *            集数
	 * @param name
	 *            视频名称
	 * @return 返回
	 */
	public String sendJson(String id, String jishiu, String name) {
		JSONObject jsonObject = new JSONObject();
		JSONObject js2 = new JSONObject();
		try {
			jsonObject.put("type","1");
			jsonObject.put("id", id);
			jsonObject.put("name", name);
			jsonObject.put("number", jishiu);

			js2.put("data", jsonObject);
			js2.put("action", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println(js2.toString());
		return js2.toString();
	}
}
