/* Stand-in for the radio SDK's fm.qingting.sdk.params.v6.QTLiveChannelParam (one of the SDK's parameter
 * classes whose file is not in the tree): the live channel asked for. */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

public class QTLiveChannelParam extends QTBaseParam {
    private String mChannelId;

    public String getmChannelId() {
        return mChannelId;
    }

    public void setmChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String toString() {
        return "[mChannelId:" + mChannelId + "]";
    }
}
