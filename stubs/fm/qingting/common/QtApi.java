/* Stand-in for the radio SDK's fm.qingting.common.QtApi: the versioned API client interface that
 * QtOpenApiAgent loads by name (fm.qingting.sdk.openapi.v6.QTAPI). */
package fm.qingting.common;

import android.content.Context;

import fm.qingting.sdk.QTCallback;
import fm.qingting.sdk.QTRequest;

public interface QtApi {
    void init(Context context, String integrationId, String clientId, String clientSecret, QTCallback callback, boolean debug);

    void request(QTRequest request, boolean debug);

    void setEnableDebug(boolean enabled);
}
