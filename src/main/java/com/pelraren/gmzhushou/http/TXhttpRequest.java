/*
 * Builds the video service's request URLs from the server base plus "tx/". Each request goes
 * through HttpRequest's uncached get, so callbacks arrive on the main thread and nothing is kept
 * for a next start. Parameters are passed to url as name, value pairs; url drops null values and
 * URL-encodes the rest. The singleton holds no state, and getInstance ignores its context.
 */
package com.pelraren.gmzhushou.http;

import android.content.Context;

import com.pelraren.gmzhushou.bean.ChannelFilter;
import com.pelraren.gmzhushou.bean.ChinnelList;
import com.pelraren.gmzhushou.bean.GetAlbumDetails;
import com.pelraren.gmzhushou.bean.GetAlbumRecommended;
import com.pelraren.gmzhushou.bean.GetPastColumns;
import com.pelraren.gmzhushou.bean.GetSpecialDetails;
import com.pelraren.gmzhushou.bean.GetZhuanTiXiangQing;
import com.pelraren.gmzhushou.bean.NamesSearch;
import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.gmzhushou.bean.SearchRanking;
import com.pelraren.gmzhushou.bean.VideoList;
import com.pelraren.gmzhushou.bean.VideoSearch;
import com.pelraren.gmzhushou.bean.getCelebrityDetails;
import com.pelraren.gmzhushou.bean.getCelebrityDetails_yingshi;
import com.pelraren.gmzhushou.callback.CommonCallBack;

import java.net.URLEncoder;

public class TXhttpRequest {
	private static TXhttpRequest instance;

	public static synchronized TXhttpRequest getInstance(Context context) {
		if (instance == null) {
			instance = new TXhttpRequest();
		}
		return instance;
	}

	/**
	 * kv alternates names and values, so its length must be even; an odd length throws
	 * ArrayIndexOutOfBoundsException on the last name. The first kept pair gets "?" and the rest
	 * "&". For example, url("filter", "siteid", null, "type", "2") gives the base +
	 * "tx/filter?type=2", and a value "a b" is sent as a+b.
	 */
	private static String url(String path, String... kv) {
		StringBuilder sb = new StringBuilder(HttpUrl.getBase()).append("tx/").append(path);
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] == null) continue;
			sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(kv[i]).append('=').append(encode(kv[i + 1]));
		}
		return sb.toString();
	}

	/**
	 * Only ever given non-null values, because url skips nulls.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return value;
		}
	}

	public void getChannelList(CommonCallBack<ChinnelList> callBack) {
		// getInstance(null) keeps HttpRequest's saved MyApp, and the three-argument get caches
		// nothing.
		HttpRequest.getInstance(null).get(url("channels"), ChinnelList.class, callBack);
	}

	public void getOperationalContent(String channel, String type, String picSize, String count, String page, CommonCallBack<OperationalContent> callBack) {
		HttpRequest.getInstance(null).get(url("content", "channel", channel, "type", type, "pic", picSize, "count", count, "page", page), OperationalContent.class, callBack);
	}

	public void getChannelFilter(String siteid, String type, CommonCallBack<ChannelFilter> callBack) {
		HttpRequest.getInstance(null).get(url("filter", "siteid", siteid, "type", type), ChannelFilter.class, callBack);
	}

	/** filter is the caller's URL-encoded "year&area&genre&pay" patterns, sent as it is. */
	public void getVideoList(String siteid, String sortby, String fieldset, String filter, int page, String pagesize, String extra, CommonCallBack<VideoList> callBack) {
		// Every other value is encoded, but filter is appended as it is, so the caller must encode
		// it; a null filter is left out. page is always sent as a number.
		String u = url("videos", "siteid", siteid, "sortby", sortby, "fieldset", fieldset, "page", String.valueOf(page), "pagesize", pagesize, "extra", extra);
		HttpRequest.getInstance(null).get(filter == null ? u : u + "&filter=" + filter, VideoList.class, callBack);
	}

	public void getAlbumDetails(String cid, String part, String count, String videoType, CommonCallBack<GetAlbumDetails> callBack) {
		HttpRequest.getInstance(null).get(url("album", "cid", cid, "part", part, "count", count, "video_type", videoType), GetAlbumDetails.class, callBack);
	}

	public void getAlbumRecommended(String platform, String cid, String page, String pagesize, CommonCallBack<GetAlbumRecommended> callBack) {
		HttpRequest.getInstance(null).get(url("recommend", "platform", platform, "cid", cid, "page", page, "pagesize", pagesize), GetAlbumRecommended.class, callBack);
	}

	public void getPastColumns(String columnId, String pagesize, String page, CommonCallBack<GetPastColumns> callBack) {
		HttpRequest.getInstance(null).get(url("columns", "column_id", columnId, "pagesize", pagesize, "page", page), GetPastColumns.class, callBack);
	}

	public void GetZhuanTiLieBiao(String tid, String format, CommonCallBack<GetZhuanTiXiangQing> callBack) {
		HttpRequest.getInstance(null).get(url("topic", "tid", tid, "format", format), GetZhuanTiXiangQing.class, callBack);
	}

	public void getSpecialDetails(String id, String format, CommonCallBack<GetSpecialDetails> callBack) {
		HttpRequest.getInstance(null).get(url("special", "id", id, "format", format), GetSpecialDetails.class, callBack);
	}

	public void getCelebrityDetails(String name, int page, String pagesize, String type, String licence, CommonCallBack<getCelebrityDetails> callBack) {
		// page always appears in the URL; any other null value is dropped.
		HttpRequest.getInstance(null).get(url("celebrity", "name", name, "page", String.valueOf(page), "pagesize", pagesize, "type", type, "licence", licence), getCelebrityDetails.class, callBack);
	}

	/** url is a tab's target from getCelebrityDetails; the page goes between the two parts. */
	public void getCelebrityDetails_yingshi(String url, String before, int page, String after, CommonCallBack<getCelebrityDetails_yingshi> callBack) {
		// The parts are joined as given, with no encoding and no server base. For example, url U,
		// before "page=", page 3 and after "&n=10" give U + "page=3&n=10".
		HttpRequest.getInstance(null).get(url + before + page + after, getCelebrityDetails_yingshi.class, callBack);
	}

	public void getNamesSearch(String key, CommonCallBack<NamesSearch> callBack) {
		HttpRequest.getInstance(null).get(url("names", "key", key), NamesSearch.class, callBack);
	}

	public void getVideoSearch(String pagesize, String page, String type, String key, String sort, String pay, CommonCallBack<VideoSearch> callBack) {
		HttpRequest.getInstance(null).get(url("search", "pagesize", pagesize, "page", page, "type", type, "key", key, "sort", sort, "pay", pay), VideoSearch.class, callBack);
	}

	public void getSearchRanking(String count, CommonCallBack<SearchRanking> callBack) {
		HttpRequest.getInstance(null).get(url("ranking", "count", count), SearchRanking.class, callBack);
	}
}
