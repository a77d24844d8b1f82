/*
 * Wraps the QingTing open API agent in a process-wide singleton that initializes the agent on
 * creation and issues V6 requests. Category, channel-list and program-list queries each turn the
 * raw JSON reply into a model with Gson and report through their own callback interface. These
 * report either onSuccess or onfalse. Agent failures thrown while sending are logged and passed to
 * onfalse.
 */
package com.pelraren.qttx;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import fm.qingting.exception.QtException;
import fm.qingting.sdk.QTCallback;
import fm.qingting.sdk.QTParamFactory;
import fm.qingting.sdk.QTRequest;
import fm.qingting.sdk.QTResponse;
import fm.qingting.sdk.QtOpenApiAgent;
import fm.qingting.sdk.params.v6.QTAllChannelsParam;
import fm.qingting.sdk.params.v6.QTLiveChannelParam;
import fm.qingting.sdk.params.v6.QTOnDemandProgramsParam;

/**
 * @ClassName: QingTingDataCenter
 * @Description: 数据的获取
 */
public class QingTingDataCenter {
	private static QingTingDataCenter mQingTingDataCenter;
	private Context mContext;
	private QtOpenApiAgent agent;

	private QingTingDataCenter(Context context) {
		mContext = context;
		agent = QtOpenApiAgent.getInstance();
		agent.setDebugMode(false); // 关闭调试日志
		getAccredit(); // 程序启动获取授权
	}

	/**
	 * Lazily creates the single instance from the first caller's context; contexts passed on later
	 * calls are ignored.
	 */
	public static QingTingDataCenter getInstance(Context context) {
		if (mQingTingDataCenter == null) {
			mQingTingDataCenter = new QingTingDataCenter(context);
		}
		return mQingTingDataCenter;
	}

	public void comMend(){
		
	}

	/**
	 * Initializes the agent with the application context for V6 requests; a QtException is only
	 * logged. getLiveRadio runs this again before each request.
	 */
	public void getAccredit() {
		try {
			agent.init(mContext.getApplicationContext(), new QTCallback() {

				@Override
				public void onQTCallback(QTResponse resp) {
					resp.getDetailResultCode();
				}
			}, QTRequest.RequestVersion.V6);
		} catch (QtException e) {
			Log.e("QTAPI", e.getErrorMessage());
		}

	}

	public void getLiveRadio() {
		getAccredit();
		try {
			// The factory returns a generic param that is cast to the concrete type, so the
			// request type passed here must match the cast class.
			QTLiveChannelParam param = (QTLiveChannelParam) QTParamFactory.getInstance().getQtParamsByRequestType(QTRequest.RequestType.GET_LIVE_CHANNEL_DETAIL,
					QTRequest.RequestVersion.V6);
			
			// Channel id is fixed rather than taken from the caller.
			param.setmChannelId("266");
			agent.sendRequest(mContext.getApplicationContext(),
					QTRequest.RequestType.GET_LIVE_CHANNEL_DETAIL, param,
					new QTCallback() {

						@Override
						public void onQTCallback(QTResponse resp) {
						}
					});
		} catch (QtException e) {
			Log.e("QTAPI", e.getErrorMessage());
		}
	}

	// 清听电台分类
	public void getSelectRadio(final SelectRadioCallback callback) {
		try {
			// The categories request takes no param object.
			agent.sendRequest(mContext.getApplicationContext(), QTRequest.RequestType.GET_CATEGORIES, null, new QTCallback() {

				@Override
				public void onQTCallback(QTResponse resp) {
					try {
						// Decodes the raw reply bytes with the platform default charset before
						// Gson parses them.
						String json = new String(resp.getJsonRaw());

						Gson gson = new Gson();

						QingTingSortInfo qingTingSortInfo = gson.fromJson(json, QingTingSortInfo.class);

						// onSuccess runs inside the try, so an exception thrown by the caller's
						// onSuccess also ends in onfalse.
						callback.onSuccess(qingTingSortInfo);
					} catch (Exception e) {
						// Any parse failure, including a null reply body, is reported as onfalse.
						callback.onfalse();
					}
				}
			});
		} catch (QtException e) {
			Log.e("QTAPI", e.getErrorMessage());
			callback.onfalse();
		}
	}

	/**
	 * id is the category id and page is the page number as a string, both passed to the request
	 * unchanged; the reply is parsed into QingTingChannelInfo.
	 */
	public void getSelectRadioChannel(String id,String page ,final SelectRadioChannelCallback callback) {
		try {
			QTAllChannelsParam param = (QTAllChannelsParam) QTParamFactory.getInstance().getQtParamsByRequestType(QTRequest.RequestType.GET_ALL_CHANNELS, QTRequest.RequestVersion.V6);
			
			param.setmCategoryId(id);
			param.setmCurrentPage(page);
			agent.sendRequest(mContext.getApplicationContext(), QTRequest.RequestType.GET_ALL_CHANNELS, param, new QTCallback() {

				@Override
				public void onQTCallback(QTResponse resp) {
					try {
						String json = new String(resp.getJsonRaw());
						Gson gson = new Gson();
						QingTingChannelInfo qingTingChannelInfo = gson.fromJson(json, QingTingChannelInfo.class);

						callback.onSuccess(qingTingChannelInfo);
					} catch (Exception e) {
						callback.onfalse();
					}
				}
			});
		} catch (QtException e) {
			Log.e("QTAPI", e.getErrorMessage());
			callback.onfalse();
		}
	}

	/**
	 * id is the channel id and page the page number; fetches that channel's on-demand programs and
	 * parses them into QingTingListInfo.
	 */
	public void getSelectRadioPlayList(String id,String page,final SelectRadioPlayListCallback callback) {
		try {
			QTOnDemandProgramsParam param = (QTOnDemandProgramsParam) QTParamFactory.getInstance().getQtParamsByRequestType(QTRequest.RequestType.GET_ON_DEMAND_PROGRAMS,
					QTRequest.RequestVersion.V6);
			param.setmChannelId(id);
			param.setmCurrentPage(page);
			
			agent.sendRequest(mContext, QTRequest.RequestType.GET_ON_DEMAND_PROGRAMS, param, new QTCallback() {

				@Override
				public void onQTCallback(QTResponse resp) {
					try {
						String json = new String(resp.getJsonRaw());
						Gson gson = new Gson();
						QingTingListInfo qingTingListInfo = gson.fromJson(json, QingTingListInfo.class);
						callback.onSuccess(qingTingListInfo);
					} catch (Exception e) {
						callback.onfalse();
					}
				}
			});
		} catch (QtException e) {
			Log.e("QTAPI", e.getErrorMessage());
			callback.onfalse();
		}
	}

	public interface SelectRadioCallback {
		public void onSuccess(QingTingSortInfo qingTingSortInfo);

		public void onfalse();
	}

	public interface SelectRadioChannelCallback {
		public void onSuccess(QingTingChannelInfo qingTingPlanInfo);

		public void onfalse();
	}

	public interface SelectRadioPlayListCallback {
		public void onSuccess(QingTingListInfo qingTingListInfo);

		public void onfalse();
	}

}
