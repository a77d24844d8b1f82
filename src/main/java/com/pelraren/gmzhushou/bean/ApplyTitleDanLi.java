package com.pelraren.gmzhushou.bean;

import com.baidu.music.model.Channel;
import com.baidu.music.model.Music;
import com.baidu.music.model.TopList;
import com.pelraren.qttx.QingTingSortInfo;

import java.util.ArrayList;
import java.util.List;

public class ApplyTitleDanLi {
	private static ApplyTitleDanLi instance;

	/** The radio categories in the order the music page puts them. */
	public List<QingTingSortInfo.Data> qtDatas = new ArrayList<QingTingSortInfo.Data>();
	/** The icon of each category in qtDatas, by position. */
	public List<Integer> QTUrlIndex = new ArrayList<Integer>();
	public List<Music> musicsList = new ArrayList<Music>();
	public List<Mp3Info> mp3s = new ArrayList<Mp3Info>();
	/** The apps installed on the connected projector. */
	public App app;
	/** The apps page's categories of apps and games (ApplyFragment loads them). */
	public ApplyFeilei feilei;
	/** The position of the device being connected in the search list. */
	public int connectPostion;

	public List<TopList> bdList = new ArrayList<TopList>();
	public List<String> ztList = new ArrayList<String>();
	public List<Music> xgList = new ArrayList<Music>();
	public List<Channel> dtList = new ArrayList<Channel>();
	public String[] BangDanTubiao = art(12);
	public String[] zttubiao = art(12);
	public int mpos;
	public int musicPostion;
	public int bofangzanting;
	public List<GuanGaoList.Infor> guangList = new ArrayList<GuanGaoList.Infor>();
	/** The song the device reported last. */
	public SaveSong saveSongs;

	private static String[] art(int n) {
		String[] a = new String[n];
		java.util.Arrays.fill(a, "drawable://" + com.pelraren.zhushou.R.drawable.music_cover);
		return a;
	}

	public static synchronized ApplyTitleDanLi getInstance() {
		if (instance == null) {
			instance = new ApplyTitleDanLi();
		}
		return instance;
	}
}
