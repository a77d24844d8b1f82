package com.pelraren.gmzhushou.bean;

import com.baidu.music.model.Music;
import com.pelraren.qttx.QingTingSortInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's shared state between its pages: the radio categories shown on the radio page,
 * and the music play list with its local songs.
 */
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

	public static synchronized ApplyTitleDanLi getInstance() {
		if (instance == null) {
			instance = new ApplyTitleDanLi();
		}
		return instance;
	}
}
