/*
 * Shows one music category in a grid, chosen by the leixing argument: 0 for charts, 1 for topics,
 * 2 for new songs, 3 for radio. newInstance stores leixing in the arguments, and onCreateView
 * reads it back before building the view. initView builds all four adapters from the
 * ApplyTitleDanLi singleton's lists but attaches only the one that matches leixing. Chart and
 * topic taps open MusicDetailActivity. Radio taps send a JSON command through GMDeviceController
 * when connected, or otherwise offer to open device search.
 */
package com.pelraren.gmzhushou.yaokongqi;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.music.model.Channel;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.BaseFragemnt;
import com.pelraren.gmzhushou.MusicDetailActivity;
import com.pelraren.gmzhushou.SearchMusicActivity;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.adapter.BangDanAdapter;
import com.pelraren.gmzhushou.adapter.DianTaiAdapter;
import com.pelraren.gmzhushou.adapter.NewGeAdapter;
import com.pelraren.gmzhushou.adapter.ZhuanTiAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐分类列表：榜单、专题、新歌、电台
 * */
public class BangDanFragement extends BaseFragemnt {

	/**
	 * Category index; it stays 0 (charts) when no arguments are set, and a value outside 0 to 3
	 * leaves the grid without an adapter and the title unchanged.
	 */
	private int leixing;
	private BangDanAdapter bdAdapter;
	private ImageView iv_backe;
	private DianTaiAdapter dtaAdapter;
	private ZhuanTiAdapter ztAdapter;

	public static BangDanFragement newInstance(int leixing) {
		BangDanFragement bangDanFragement = new BangDanFragement();
		Bundle bundle = new Bundle();
		bundle.putInt("leixing", leixing);
		bangDanFragement.setArguments(bundle);
		return bangDanFragement;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = View
				.inflate(getActivity(), R.layout.bangdan_fragment, null);
		// Must run before initView, which branches on leixing.
		initExras();
		initView(view);
		initData();
		return view;
	}

	private void initExras() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			leixing = bundle.getInt("leixing");
		}
	}

	private void initView(View view) {
		iv_backe = (ImageView) view.findViewById(R.id.sample).findViewById(
				R.id.iv_back);
		TextView title = (TextView) view.findViewById(R.id.sample)
				.findViewById(R.id.tv_name);
		ImageView yaokongqi = (ImageView) view.findViewById(R.id.yaokongqi);
		setYaokongBackground(yaokongqi, getActivity());

		ImageView search = (ImageView) view.findViewById(R.id.search);
		// INVISIBLE rather than GONE, so the button keeps its space in the layout.
		search.setVisibility(View.INVISIBLE);
		
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SearchMusicActivity.class);
				startActivity(intent);
			}
		});

		GridView gridview = (GridView) view.findViewById(R.id.app_liebiao);

		// Logs the name, channel id and thumbnail of each radio channel in the singleton's dtList.
		for (int i = 0; i < ApplyTitleDanLi.getInstance().dtList.size(); i++) {
			Channel ch = ApplyTitleDanLi.getInstance().dtList.get(i);
			Log.e("TAG", "name-----:" + ch.mName + ":-----chinnelid"
					+ ch.mChannelId + "---imageurl:" + ch.mThumb);
		}
		// Each adapter gets its list and that list's current size; the topic and chart adapters
		// also get their icon collections from the singleton.
		ztAdapter = new ZhuanTiAdapter(getActivity(),
				ApplyTitleDanLi.getInstance().ztList, ApplyTitleDanLi
						.getInstance().ztList.size(),
				ApplyTitleDanLi.getInstance().zttubiao);
		NewGeAdapter xGeAdapter = new NewGeAdapter(getActivity(),
				ApplyTitleDanLi.getInstance().xgList, ApplyTitleDanLi
						.getInstance().xgList.size());
		dtaAdapter = new DianTaiAdapter(getActivity(),
				ApplyTitleDanLi.getInstance().dtList, ApplyTitleDanLi
						.getInstance().dtList.size());
		bdAdapter = new BangDanAdapter(getActivity(),
				ApplyTitleDanLi.getInstance().bdList, ApplyTitleDanLi
						.getInstance().bdList.size(),
				ApplyTitleDanLi.getInstance().BangDanTubiao);

		if (leixing == 0) {
			title.setText("榜单");
			gridview.setAdapter(bdAdapter);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent it = new Intent(getActivity(),
							MusicDetailActivity.class);
					// Passes the chart's mBillId as "leixing", class 0, the grid position as
					// "index" and the chart name as "geName".
					it.putExtra("leixing", bdAdapter.getItem(position).mBillId);
					it.putExtra("class", 0);
					it.putExtra("index", position);
					it.putExtra("geName", bdAdapter.getItem(position).mName);
					getActivity().startActivity(it);
				}
			});
		} else if (leixing == 1) {
			gridview.setAdapter(ztAdapter);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent it = new Intent(getActivity(),
							MusicDetailActivity.class);
					// For topics, the object returned by ztAdapter.getItem is put under both
					// "leixing" and "geName", with class 1.
					it.putExtra("leixing",
							ztAdapter.getItem(position));
					it.putExtra("class", 1);
					it.putExtra("index", position);
					it.putExtra("geName",
							ztAdapter.getItem(position));
					startActivity(it);
				}
			});
			title.setText("专题");
		} else if (leixing == 2) {
			// New songs get no item click listener.
			gridview.setAdapter(xGeAdapter);
			title.setText("新歌");
		} else if (leixing == 3) {
			gridview.setAdapter(dtaAdapter);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// With netStatus false a tap offers to connect a device.
						// When connected and isSuppot is false, isZhiChi chooses between the "not supported" and
						// the "version too low" toast.
						if (Constant.netStatus && !Heartbeat.getInstance(getActivity()).isSuppot) {
							if (!GMDeviceConnector.getInstance().isZhiChi) {
								Toast.makeText(getActivity(), "您的极米无屏电视暂不支持该功能", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getActivity(), "极米无屏电视版本过低，请升级", Toast.LENGTH_SHORT).show();
							}
						} else {
							// Reached when disconnected, or when connected and the device reports
							// support; only the connected case sends the channel to the device.
							if (Constant.netStatus) {
								Channel ch = dtaAdapter.getItem(position);
								GMDeviceController.getInstance().SendJC(
										sendDtJson(ch));
							} else {
								// The dialog's send callback opens SearchYaoKongActivity so the
								// user can find a device.
								final SignOutDilog singDilog = new SignOutDilog(
										getActivity(), "是否现在连接无屏电视");
								singDilog.show();
								singDilog
										.setOnLisener(new SignOutDilog.onListern() {

											@Override
											public void send() {
												Intent intent = new Intent(
														getActivity(),
														SearchYaoKongActivity.class);
												startActivity(intent);
											}
										});
							}
						}

				}
			});
			title.setText("电台");
		}
		back(iv_backe);
	}

	private void initData() {

	}

	/**
	 * Builds the radio play command; for a channel named n with id c the result is
	 * {"data":{"type":1,"radio":{"name":n,"channelId":c}},"action":10}, key order aside.
	 */
	public String sendDtJson(Channel ch) {
		JSONObject js1 = new JSONObject();
		JSONObject js2 = new JSONObject();
		JSONObject js3 = new JSONObject();
		try {
			js1.put("type", 1);

			js3.put("name", ch.mName);
			js3.put("channelId", ch.mChannelId);
			// With org.json, put with a null value removes the key, so artistId does not appear in
			// the output.
			js3.put("artistId", null);
			js1.put("radio", js3);

			js2.put("data", js1);
			js2.put("action", 10);
		} catch (JSONException e) {
			// On a JSONException the trace is printed and the method still returns whatever has
			// been built so far.
			e.printStackTrace();
		}
		return js2.toString();
	}
}
