package cn.brimetec.chat.kit.workspace;

import android.webkit.WebView;

/**
 * The workspace page's bridge (name as the files use it): told each link the user taps, it loads
 * that link in the same page.
 */
public class a_2 {
    private final WebView webView;

    public a_2(WebView webView) {
        this.webView = webView;
    }

    public void i(String url) {
        webView.loadUrl(url);
    }
}
