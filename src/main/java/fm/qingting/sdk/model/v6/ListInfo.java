/*
 * An ordered list of identity strings pointing to other items, plus an optional key/value map of
 * extra data. Both collections are created on the first write, so reads before that give null, -1,
 * 0 or false rather than throwing. The identity is built on first use as type + "#" + id, and each
 * time an identity is set or built the expiry time is reset from the type.
 */
package fm.qingting.sdk.model.v6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ListInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	private String mIdentity;
	private String mUplevelIdentity;

	private String mSourceIdentity;

	/**
	 * Raw list of identity strings; null until the first add or overrideRelationList, and get
	 * casts each entry to String.
	 */
	protected ArrayList mRelationList;
	private HashMap mExtraData;

	public ListInfo() {
	}

	/**
	 * For the listed types the expiry lies one day (86400000 ms) or seven days (604800000 ms)
	 * ahead; any other type gets 0, so mExpiredTime equals the current time.
	 */
	private void computeExpireTime() {

		String type = getType();
		long duration = 0;

		if ((type == "activity") || (type == "category") || (type == "channel_live")
				|| (type == "channel_ondemand")) {
			duration = 86400000;
		} else if (type == "program_live") {
			duration = 604800000;
		} else if (type == "program_ondemand") {
			duration = 604800000;
		}

		mExpiredTime = System.currentTimeMillis() + duration;
	}

	public void add(int index, String identity) {

		if (mRelationList == null) {
			mRelationList = new ArrayList();
		}

		mRelationList.add(index, identity);
	}

	public void add(String identity) {

		if (mRelationList == null) {
			mRelationList = new ArrayList();
		}

		mRelationList.add(identity);
	}

	/**
	 * Moves an existing entry to the front instead of adding a duplicate; remove drops only its
	 * first occurrence.
	 */
	public void addFirst(String identity) {

		if (mRelationList == null) {
			mRelationList = new ArrayList();
		}

		mRelationList.remove(identity);
		mRelationList.add(0, identity);
	}

	public boolean contain(String identity) {

		return ((mRelationList != null) ? (mRelationList.indexOf(identity) != -1) : false);
	}

	public String get(int index) {

		// Returns null only when there is no list; an index out of range on an existing list
		// throws IndexOutOfBoundsException.
		return ((mRelationList != null) ? (String) mRelationList.get(index) : null);
	}

	public Object getExtraData(String key) {
		return (mExtraData != null) ? mExtraData.get(key) : null;
	}

	@Override
	public String getIdentity() {
		// Built once, e.g. type "category" with id 12 gives "category#12", and the expiry is set
		// at the same time.
		if (mIdentity == null || mIdentity.equalsIgnoreCase("")) {
			mIdentity = getType() + "#" + getId();
			computeExpireTime();
		}
		return mIdentity;
	}

	public String getListType() {
		// e.g. "LIST#category".
		return ("LIST#" + getType());
	}

	public ArrayList getRelationList() {
		return mRelationList;
	}

	public String getSourceIdentity() {
		return mSourceIdentity;
	}

	@Override
	public String getUplevelIdentity() {
		return mUplevelIdentity;
	}

	@Override
	public String getUplevelType() {
		return "";
	}

	public int indexOf(String identity) {
		return ((mRelationList != null) ? mRelationList.indexOf(identity) : -1);
	}

	/**
	 * Keeps the given list itself, so later adds and removes also change the caller's list; null
	 * puts the list back in the empty state.
	 */
	public void overrideRelationList(ArrayList list) {
		mRelationList = list;
	}

	public void putExtraData(String key, Object object) {

		if (mExtraData == null) {
			mExtraData = new HashMap();
		}
		mExtraData.put(key, object);
	}

	public boolean remove(String identity) {

		return (mRelationList != null) ? mRelationList.remove(identity) : false;
	}

	public boolean removeAll(Collection collection) {

		return (mRelationList != null) ? mRelationList.removeAll(collection) : false;
	}

	/**
	 * A null or empty identity makes the next getIdentity build one from type and id again.
	 */
	public void setIdentity(String identity) {
		mIdentity = identity;
		computeExpireTime();
	}

	public void setSourceIdentify(String sourceIdentity) {
		mSourceIdentity = (sourceIdentity != null) ? sourceIdentity : "";
	}

	public void setUplevelIdentity(String uplevelIdentity) {
		mUplevelIdentity = (uplevelIdentity != null) ? uplevelIdentity : "";
	}

	public int size() {

		return ((mRelationList != null) ? mRelationList.size() : 0);
	}
}
