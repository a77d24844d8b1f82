/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.BaseInfo: the base of its model classes
 * (id, type, identity, expiry, parse from JSON). */
package fm.qingting.sdk.model.v6;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public abstract class BaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    protected long mExpiredTime;
    private String mId;
    private String mType;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id")) {
            setId(jsonObject.getString("id"));
        }
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getIdentity() {
        return getType() + "#" + getId();
    }

    public String getUplevelType() {
        return "";
    }

    public String getUplevelId() {
        return null;
    }

    public String getUplevelIdentity() {
        return getUplevelType() + "#" + getUplevelId();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > mExpiredTime;
    }
}
