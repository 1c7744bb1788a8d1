/*
 * Shows web content in a WebView, from a fragment made by createWithHtml or createWithUrl, which
 * store the content in the fragment's arguments. onCreateView binds the view and then calls
 * setupWebView, which reads those arguments, turns on JavaScript, attaches a WebViewBridge and
 * loads either the HTML text or the URL. The fragment must come from one of the two factories,
 * because setupWebView reads the arguments bundle without a null check.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.workspace.WebViewBridge;

import com.zalviro.transferlove.R;

public class WorkspaceFragment extends Fragment {

    @BindView(R.id.webview)
    WebView webView;
    private String url;
    private String htmlContent;
    private WebViewBridge bridge;

    private void setupWebView() {
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        // Each factory stores only one key, so the other of these two fields is null.
        htmlContent = bundle.getString("htmlContent");

        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge receives every URL the page asks to open, through shouldOverrideUrlLoading
        // below.
        bridge = new WebViewBridge(webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                bridge.loadUrl(url);
                // The default returns false, so after the bridge is told, the WebView also loads
                // the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // 根据 htmlContent 是否为空加载 web 页面或者 html 文本
        if (!TextUtils.isEmpty(htmlContent)) {
            // Non-empty HTML takes priority over url.
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
        } else {
            // Reached for createWithUrl, and also for createWithHtml given an empty string, in
            // which case url is null.
            webView.loadUrl(url);
        }
    }

    public static WorkspaceFragment createWithHtml(String html) {
        WorkspaceFragment workspaceFragment = new WorkspaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("htmlContent", html);
        workspaceFragment.setArguments(bundle);
        return workspaceFragment;
    }

    public static WorkspaceFragment createWithUrl(String url) {
        WorkspaceFragment workspaceFragment = new WorkspaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        workspaceFragment.setArguments(bundle);
        return workspaceFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // Binding comes before setupWebView because that method uses webView.
        ButterKnife.bind(this, view);
        setupWebView();
        return view;
    }
}
