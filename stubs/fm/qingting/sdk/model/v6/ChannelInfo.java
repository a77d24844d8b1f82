/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.ChannelInfo: the base of live and on-demand channels. */
package fm.qingting.sdk.model.v6;

public abstract class ChannelInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ChannelInfo() {
        mExpiredTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }
}
