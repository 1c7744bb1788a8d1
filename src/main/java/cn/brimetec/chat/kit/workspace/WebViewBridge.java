package cn.brimetec.chat.kit.workspace;

import android.webkit.WebView;

/**
 * The workspace page's bridge: told each link the user taps, it loads
 * that link in the same page.
 */
public class WebViewBridge {
    private final WebView webView;

    public WebViewBridge(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
