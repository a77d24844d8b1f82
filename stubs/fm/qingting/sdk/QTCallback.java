/* Stand-in for the radio SDK's fm.qingting.sdk.QTCallback: the answer to one request. */
package fm.qingting.sdk;

public interface QTCallback {
    void onQTCallback(QTResponse response);
}
