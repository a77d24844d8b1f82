/* Stand-in for the radio SDK's fm.qingting.sdk.QTResponse: the raw JSON of an answer and its result code. */
package fm.qingting.sdk;

public class QTResponse {
    public enum ResultCode { SUCCESS, FAILURE }

    private final QTRequest request;
    private final ResultCode resultCode;
    private final int detailResultCode;
    private final byte[] jsonRaw;
    private Object result;

    public QTResponse(QTRequest request, ResultCode resultCode, int detailResultCode, byte[] jsonRaw) {
        this.request = request;
        this.resultCode = resultCode;
        this.detailResultCode = detailResultCode;
        this.jsonRaw = jsonRaw;
    }

    public QTRequest getRequest() {
        return request;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    /** The service's errorno (0 on success), or the HTTP status when the call failed. */
    public int getDetailResultCode() {
        return detailResultCode;
    }

    /** The answer's JSON; an empty array when the call failed. */
    public byte[] getJsonRaw() {
        return jsonRaw;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
