/*
 * Shows either the user agreement (intent extra "type" 0 or missing) or the privacy policy (any
 * other value) in a WebView under a matching title. Both texts come from one config request; the
 * text for the current type is formatted by WebViewHelper and loaded as HTML. The back icon
 * finishes the activity.
 */
package com.zalviro.transferlove.app.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.model.PeizhiResylt;
import com.zalviro.transferlove.app.f.WebViewHelper;
import cn.brimetec.chat.kit.net.JsonCallback;

public class WebviewActivity extends AppCompatActivity {

    @BindView(R.id.leftback)
    ImageView leftback;
    @BindView(R.id.titles)
    TextView titles;
    @BindView(R.id.webview2)
    WebView webview;
    private int type=0;

    private String userAgreement = "";
    private String privacyPolicy = "";


    @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        // A missing extra defaults to 0, which selects the user agreement.
        type=getIntent().getIntExtra("type",0);
        WebViewHelper.initWebView(webview);
        // Both branches make the same request; only the title differs, and which text is shown is
        // chosen from type when the reply arrives.
        if (type==0) {
            titles.setText("用户协议");
            loadAgreement();
        }else {
            titles.setText("隐私政策");
            loadAgreement();
        }


    }



    private void loadAgreement() {
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt peizhiResylt) {
                // Both texts are stored; the one of this page's type is rendered.
                privacyPolicy = peizhiResylt.getPrivacyPolicy();
                userAgreement = peizhiResylt.getUserAgreement();

                // With a null base URL the WebView uses about:blank as the page's address.
                webview.loadDataWithBaseURL(null, WebViewHelper.formatHtml(type == 0 ? userAgreement : privacyPolicy), "text/html", "UTF-8", null);
            }

            // On a failure the page stays blank and the reason is shown.
            @Override
            public void onUiFailure(int errorCode, String msg) {
                Toast.makeText(WebviewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.leftback)
    public void onClick() {finish();}

}
