/*
 * Orders Mp3Info items by whether StringUtils.getPingYin of the title equals "#". Non-"#" titles
 * sort before "#" titles, and every other pair compares equal, so a stable sort keeps their prior
 * order.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

import com.pelraren.gmsdkplugin.moduletool.utils.StringUtils;

import java.util.Comparator;

/**
 * 根据拼音来排列RecyclerView里面的数据类
 */
public class PinyinComparator implements Comparator<Mp3Info> {

	public int compare(Mp3Info o1, Mp3Info o2) {
		// Checked first; when both titles are "#" the result is 0.
		if(StringUtils.getPingYin(o2.getTitle()).equals("#")){
			return StringUtils.getPingYin(o1.getTitle()).equals("#") ? 0 : -1;
		}else if(StringUtils.getPingYin(o1.getTitle()).equals("#")){
			return 1;
		}
		return 0;
	}

}
