// Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves: there is no Alipay
// app or server here, so no url is taken over as a payment and the page loads it itself.
package com.alipay.sdk.app;

import android.app.Activity;
import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    public interface H5PayCallback {
        void onPayResult(H5PayResultModel result);
    }

    public PayTask(Activity activity) {
    }

    /** Returns whether the url was taken over as an Alipay payment: never, here. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
