/*
 * Shows a modal password-entry dialog and passes the finished code to a listener. onCreate
 * inflates the layout, finds the close icon and the VerifyEditText, and wires them. The close icon
 * only dismisses the dialog, while completing the input calls the listener and hides the keyboard.
 */
package com.zalviro.transferlove.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.f.AppUtils;
import com.songsenior.verifyedittext.VerifyEditText;

public class PasswordDialog extends Dialog {
    private Context context;
    private VerifyEditText passwordEditText;
    private ImageView closeButton;

    public PasswordDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }
    private OnPasswordInputListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhifudialog);
        // Taps outside the dialog are ignored, which leaves the close icon as the on-screen way
        // out.
        this.setCanceledOnTouchOutside(false);
        initViews();
        setupData();
        bindListeners();
    }

    private void initViews() {
        closeButton = findViewById(R.id.closed);
        passwordEditText = findViewById(R.id.password);
    }

    private void setupData() {

    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        passwordEditText.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String password) {
                // The listener must be set before input completes, and the dialog stays open after
                // this call.
                listener.onPasswordInput(password);
                // The context is cast to Activity, so the dialog must be built with an Activity
                // context.
                AppUtils.hideKeyboard((Activity) context);
            }
        });
    }

    public void setListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }
}
