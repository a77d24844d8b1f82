/* Stand-in for the uni-app SDK's io.dcloud.common.DHInterface.IWebview: the page that called a feature. */
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface IWebview {
    Context getContext();
}
