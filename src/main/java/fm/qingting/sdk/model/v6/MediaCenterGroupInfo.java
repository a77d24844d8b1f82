/*
 * Pairs a media center type number with the list of available centers; both are set only by the
 * constructor and have no setters, and getUplevelType returns null.
 */
package fm.qingting.sdk.model.v6;

import java.util.ArrayList;

public class MediaCenterGroupInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	private ArrayList mAvailableCenters;

	private int mMediaCenterType;

	/**
	 * Keeps the given list itself, and the first argument is stored as the center type.
	 */
	public MediaCenterGroupInfo(int viable, ArrayList list) {
		mMediaCenterType = viable;
		mAvailableCenters = list;
	}

	public ArrayList getAvailableCenters() {
		return mAvailableCenters;
	}

	public int getMediaCenterType() {
		return mMediaCenterType;
	}

	@Override
	public String getUplevelType() {
		return null;
	}
}
