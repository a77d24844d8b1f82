/*
 * Builds a category and its attribute values from a JSON object that holds "id", "name" and a
 * "values" array of id/name/sequence entries. fromJson creates a new attribute list and fills it
 * through addAttr, so addAttr called before any fromJson throws NullPointerException. Each
 * fromJson call discards the attributes parsed before.
 */
package fm.qingting.sdk.model.v6;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAttrInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	private String mCategoryName;
	private int mCategoryId;
	/**
	 * Raw list of AttributeInfo; null until fromJson runs.
	 */
	private ArrayList attrList;

	public void addAttr(int id, String name, int seq) {
		AttributeInfo attr = new AttributeInfo();
		attr.setAttrId(id);
		attr.setAttrName(name);
		attr.setAttrSequence(seq);
		attrList.add(attr);
	}

	@Override
	public void fromJson(JSONObject jsonObject) throws JSONException {
		super.fromJson(jsonObject);
		// A fresh list on each parse; the type is set after super.fromJson so it overrides
		// whatever the base class read. A missing key throws JSONException and leaves the object
		// partly filled.
		attrList = new ArrayList();
		setType("category_attr");
		mCategoryId = jsonObject.getInt("id");
		mCategoryName = jsonObject.getString("name");
		JSONArray vals = jsonObject.getJSONArray("values");
		for (int i = 0, count = vals.length(); i < count; i++) {
			JSONObject obj = vals.getJSONObject(i);
			addAttr(obj.getInt("id"), obj.getString("name"),
					obj.getInt("sequence"));
		}
	}

	public ArrayList getAttrList() {
		return attrList;
	}

	public int getCategoryId() {
		return mCategoryId;
	}

	@Override
	public String getUplevelType() {
		// Returns null, not an empty string.
		return null;
	}

	public String getmCategoryName() {
		return mCategoryName;
	}

	public void setCategoryId(int mCategroyId) {
		this.mCategoryId = mCategroyId;
	}

	public void setmCategoryName(String mCategroyName) {
		this.mCategoryName = mCategroyName;
	}
}
