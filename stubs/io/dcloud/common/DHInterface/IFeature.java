/* Stand-in for the uni-app (5+ runtime) SDK's io.dcloud.common.DHInterface.IFeature, not served by a
 * registry: a native feature that pages call by name through the runtime. */
package io.dcloud.common.DHInterface;

public interface IFeature {
    void init(AbsMgr mgr, String featureName);

    String execute(IWebview webview, String action, String[] args);

    void dispose(String appId);
}
