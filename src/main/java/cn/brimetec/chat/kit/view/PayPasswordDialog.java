/*
 * Modal dialog that collects a payment password in a code-entry field and passes the finished
 * entry to a listener. onCreate sets the layout, turns off dismissal by outside touch, finds the
 * close button and the input, and then wires their events. The views must be found before the
 * events are bound. The listener is called when an entry completes, so set it before showing the
 * dialog.
 */
package cn.brimetec.chat.kit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

import com.songsenior.verifyedittext.VerifyEditText;

public class PayPasswordDialog extends Dialog {
    public interface OnPasswordListener {
        void onInputComplete(String password);
    }

    private PayPasswordDialog.OnPasswordListener listener;
    private Context context;

    private ImageView closeButton;
    private VerifyEditText passwordInput;

    public PayPasswordDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }


    /**
     * Closing only dismisses the dialog and tells no listener.
     */
    private void bindEvents() {
        // 关闭按钮事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 密码输入完成事件
        passwordInput.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                listener.onInputComplete(content);
            }
        });
    }

    private void reserved() {

    }


    private void initViews() {
        closeButton = findViewById(R.id.closed);
        passwordInput = findViewById(R.id.password);
    }


    public void setListener(PayPasswordDialog.OnPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hbzhifudialog);
        // Outside touches are ignored, leaving the close button and the back key to dismiss it.
        this.setCanceledOnTouchOutside(false);
        initViews();
        reserved();
        bindEvents();
    }
}
