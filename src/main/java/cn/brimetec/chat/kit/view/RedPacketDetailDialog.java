/*
 * Dialog that shows a red packet with no open button: the sender's name and avatar plus a notice
 * chosen by a status code. The constructor only stores values. onCreate sets the layout, finds the
 * views, fills them and binds the close button, in that order, because filling and binding both
 * use the views.
 */
package cn.brimetec.chat.kit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.ui.utils.ImageUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class RedPacketDetailDialog extends Dialog {
    private ReceiveRedPacketDialog.OnOpenListener listener;
    private Context context;
    private String senderName;
    private String avatarUrl;
    private String coverUrl;
    /**
     * Selects the notice text; only the value 3 is handled.
     */
    private int status;

    private ImageView closeButton; //关闭R.id.closed
    private ImageView headImage; //设置R.id.headimg 头像
    private TextView nameText; //设置 R.id.names 名字
    private TextView typeText; //设置 R.id.hbtype（无法领取时显示提示）

    public RedPacketDetailDialog(@NonNull Context context, String senderName, String avatarUrl, int status, String coverUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.senderName = senderName;
        this.avatarUrl = avatarUrl;
        this.coverUrl = coverUrl;
        this.status = status;
    }

    private void fillData() {
        // Same fixed "'s red packet" suffix as the receive dialog.
        nameText.setText(senderName + "发的红包");

        RequestOptions avatarOptions = new RequestOptions()
                .placeholder(R.drawable.avatar_def)  // 默认头像
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(ImageUtils.dp2px(getContext(), 5))
                        );

        // Same avatar styling as the receive dialog: centre crop, 5 dp rounded corners and the
        // default placeholder.
        Glide.with(context).load(avatarUrl).apply(avatarOptions).into(headImage);

        // Status 3 shows the notice that the packet is past its claim time; any other status
        // leaves whatever text the layout defines.
        switch (status) {
            case 3:
                typeText.setText("该红包已超出领取时间,暂无法领取");
                break;
            default:
                break;
        }

    }

    private void bindEvents() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initViews() {
        closeButton = findViewById(R.id.closed);
        headImage = findViewById(R.id.headimg);
        nameText = findViewById(R.id.names);
        typeText = findViewById(R.id.hbtype);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guiqireddialog);
        // Outside touches are ignored, so only the close button or the back key dismisses it.
        this.setCanceledOnTouchOutside(false);
        initViews();
        fillData();
        bindEvents();
    }
}
