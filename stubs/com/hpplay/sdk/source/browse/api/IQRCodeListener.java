// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.browse.api;

public interface IQRCodeListener {
    void onParceResult(int resultCode, LelinkServiceInfo info);
}
