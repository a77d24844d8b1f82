// Stand-in for AgentWeb (com.just.agentweb), a WebView wrapper that no registry here serves: the
// builder puts the given WebView into the parent with the given settings and clients, loads urls,
// goes back and passes the page's lifecycle to the WebView. No progress indicator is drawn.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webCreator = () -> this.webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public WebCreator getWebCreator() { return webCreator; }

    public WebLifeCycle getWebLifeCycle() { return webLifeCycle; }

    /**
     * Only the WebView's history is walked back; the library's back() first leaves a full-screen
     * video if one is showing.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static class WebLifeCycle {
        private final WebView webView;
        WebLifeCycle(WebView webView) { this.webView = webView; }
        public void onResume() { webView.onResume(); webView.resumeTimers(); }
        public void onPause() { webView.onPause(); webView.pauseTimers(); }
        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings<?> settings;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;
        private WebView webView;

        AgentBuilder(Fragment fragment) { this.fragment = fragment; }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent; this.index = index; this.layoutParams = lp; return this;
        }
        public AgentBuilder useDefaultIndicator(int color, int heightDp) { return this; }
        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) { this.settings = settings; return this; }
        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) { this.chromeClient = client; return this; }
        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) { this.viewClient = client; return this; }
        public AgentBuilder setWebView(WebView webView) { this.webView = webView; return this; }
        public AgentBuilder setSecurityType(SecurityType type) { return this; }

        public PreAgentWeb createAgentWeb() {
            if (webView == null) webView = new WebView(fragment.requireContext());
            if (settings != null) settings.toSetting(webView);
            if (chromeClient != null) webView.setWebChromeClient(chromeClient);
            if (viewClient != null) webView.setWebViewClient(viewClient);
            AgentWeb agentWeb = new AgentWeb(webView);
            if (settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
            if (parent != null) {
                parent.addView(webView, index, layoutParams != null ? layoutParams
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new PreAgentWeb(agentWeb);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }
        public AgentWeb get() { return agentWeb; }
        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
