// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb, not served here): applies settings to a WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T extends android.webkit.WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
