/* Stand-in for the radio SDK's fm.qingting.sdk.QTRequest: one API request (type, parameters, callback). */
package fm.qingting.sdk;

import fm.qingting.common.QTBaseParam;

public class QTRequest {
    public enum RequestType {
        GET_ACCESS, GET_CATEGORIES, GET_ALL_CHANNELS, GET_FILTERED_CHANNELS, SEARCH, GET_CATEGORY_ATTR,
        GET_LIVE_CHANNEL_DETAIL, GET_ON_DEMAND_CHANNEL_DETAIL, GET_ON_DEMAND_PROGRAMS, GET_PROGRAM_DETAIL,
        GET_LIVE_PROGRAMS, GET_ONDEMAND_CHANNEL
    }

    public enum RequestVersion {
        V6;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    private final RequestType requestType;
    private final QTCallback callback;
    private String requestId;
    private String integrationID;
    private QTBaseParam param;
    private int liveDayOfWeek;

    public QTRequest(RequestType type, QTCallback callback) {
        this.requestType = type;
        this.callback = callback;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public QTCallback getCallback() {
        return callback;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIntegrationID() {
        return integrationID;
    }

    public void setIntegrationID(String integrationID) {
        this.integrationID = integrationID;
    }

    public QTBaseParam getParam() {
        return param;
    }

    public void setParam(QTBaseParam param) {
        this.param = param;
    }

    public int getLiveDayOfWeek() {
        return liveDayOfWeek;
    }

    public void setLiveDayOfWeek(int liveDayOfWeek) {
        this.liveDayOfWeek = liveDayOfWeek;
    }
}
