/*
 * Shows a modal agreement prompt whose text links to two documents and passes the user's answer to
 * callbacks. onCreate inflates the layout, finds the two buttons and the text view, builds the
 * linked text and then wires the buttons. That order matters because each step uses the views
 * found in the step before. The buttons only call the listeners given to setAgreeListener and
 * setRefuseListener, and nothing here dismisses the dialog.
 */
package com.zalviro.transferlove.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.f.PageLinkSpan;

public class AgreementDialog extends Dialog {
    private Context context;
    private Button yesButton, noButton;
    private TextView tipTextView;
    private String agreementText = "请你务必仔细阅读\"服务协议及隐私政策\"各条款，包含但不限于:为了想你提供商城购物、更换头像、内容分享等服务，我们需要获取的拍照等权限。\n" +
            "你可阅读";

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    public interface OnRefuseListener {
        void onRefuse();
    }

    private OnAgreeListener agreeListener;
    private OnRefuseListener refuseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyidialog);
        // Taps outside the dialog don't close it, so the user has to answer with a button.
        this.setCanceledOnTouchOutside(false);
        initViews();
        setupAgreementText();
        bindListeners();
    }

    private void initViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        tipTextView = findViewById(R.id.tishi);
    }

    private void setupAgreementText() {
        SpannableString yonghuxieyi = new SpannableString("《服务协议》");
        // The range 0 to 6 covers all six characters of the bracketed title. The last argument is
        // 0 here and 1 for the second link.
        yonghuxieyi.setSpan(new PageLinkSpan("《服务协议》", context, 0), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipTextView.setText(agreementText);
        tipTextView.append(yonghuxieyi);
        tipTextView.append("及");
        SpannableString yinsi = new SpannableString("《隐私政策》");
        yinsi.setSpan(new PageLinkSpan("《隐私政策》", context, 1), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipTextView.append(yinsi);
        tipTextView.append("了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务");
        // Without a link movement method, the spans in this TextView would not react to taps.
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click made before a listener is set does nothing.
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refuseListener != null) {
                    refuseListener.onRefuse();
                }
            }
        });
    }

    public void setAgreeListener(String text, OnAgreeListener listener) {
        this.agreeListener = listener;
    }

    public void setRefuseListener(String text, OnRefuseListener listener) {
        this.refuseListener = listener;
    }
}
