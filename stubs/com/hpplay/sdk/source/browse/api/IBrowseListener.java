// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
