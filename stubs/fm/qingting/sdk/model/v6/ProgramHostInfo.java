/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.ProgramHostInfo: a broadcaster of a live program. */
package fm.qingting.sdk.model.v6;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramHostInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String mName;
    private String mBelongRadio;

    public ProgramHostInfo() {
        setType("broadcaster");
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        mName = json.optString("username", json.optString("name"));
    }

    public String getName() {
        return mName;
    }

    public String getBelongRadio() {
        return mBelongRadio;
    }

    public void setBelongRadio(String belongRadio) {
        mBelongRadio = belongRadio;
    }
}
