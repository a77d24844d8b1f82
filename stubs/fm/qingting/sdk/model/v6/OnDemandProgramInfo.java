/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.OnDemandProgramInfo: a stored program, played
 * from the on-demand media center by its file path. */
package fm.qingting.sdk.model.v6;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class OnDemandProgramInfo extends ProgramInfo {
    private static final long serialVersionUID = 1L;
    private String mFilePath;

    public OnDemandProgramInfo() {
        setType("program_ondemand");
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        setTitle(json.optString("title"));
        setDuration(json.optDouble("duration", 0));
        mFilePath = json.optString("file_path", null);
        setDownloadPath(mFilePath);
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
        setDownloadPath(filePath);
    }

    @Override
    public String getPlayUrl(Context context, int bitrate) {
        if (mFilePath == null) {
            return NO_PLAY_URL;
        }
        MediaCenterInfo c = MediaCenterHelper.getOnDemandCenter();
        return MediaCenterHelper.composeOnDemandUrl(context, c.getDomain(), c.getAccess(), mFilePath);
    }

    @Override
    public String getDownloadUrl(Context context, int bitrate) {
        return getPlayUrl(context, bitrate);
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getUplevelId() {
        return getChannelId();
    }

    @Override
    public String getUplevelType() {
        return "channel_ondemand";
    }
}
