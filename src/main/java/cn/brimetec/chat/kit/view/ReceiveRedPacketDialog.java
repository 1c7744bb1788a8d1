/*
 * Dialog for opening a received red packet. It shows the sender's name, the remark and the avatar,
 * and offers close and open buttons. Pressing open starts a long-repeating flip on the button and
 * hands that still-spinning button to the listener. All data comes in through the constructor and
 * is applied in onCreate after the views are found, and the event binding follows the data.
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

public class ReceiveRedPacketDialog extends Dialog {
    public interface OnOpenListener {
        void onOpen(ImageView openButton);
    }

    private ReceiveRedPacketDialog.OnOpenListener listener;
    private Context context;
    private String senderName;
    private String avatarUrl;
    private String coverUrl;
    private String remark;
    /**
     * A single instance is reused every time the open button is pressed.
     */
    FlipAnimation flipAnimation=new FlipAnimation();

    private ImageView closeButton;
    private ImageView headImage;
    private TextView nameText;
    private ImageView openButton;
    private TextView typeText;

    public ReceiveRedPacketDialog(@NonNull Context context, String senderName, String avatarUrl, String remark, String coverUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.senderName = senderName;
        this.avatarUrl = avatarUrl;
        this.coverUrl = coverUrl;
        this.remark = remark;
    }


    private void fillData() {
        // remark is shown exactly as the caller passed it.
        typeText.setText(remark);
        // The fixed suffix reads as "'s red packet"; a null name would show as "null" followed by
        // it.
        nameText.setText(senderName + "发的红包");

        // The avatar is centre-cropped, then given corners of 5 dp converted to pixels; the
        // placeholder shows until loading finishes.
        RequestOptions avatarOptions = new RequestOptions()
                .placeholder(R.drawable.avatar_def)  // 默认头像
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(ImageUtils.dp2px(getContext(), 5))
                      );

        // Glide loads the image asynchronously and ties the request to the given context's
        // lifecycle.
        Glide.with(context).load(avatarUrl).apply(avatarOptions).into(headImage);

    }

    private void bindEvents() {
        // 控件事件绑定逻辑
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // At 200 ms per turn with 10000 repeats, the flip runs about 2000 seconds unless it is
        // stopped; fill-after keeps its last frame when it ends.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置动画重复次数
                flipAnimation.setRepeatCount(10000);
                // 设置动画持续时间
                flipAnimation.setDuration(200);
                // 设置动画结束后保持状态
                flipAnimation.setFillAfter(true);
                // 启动动画
                openButton.startAnimation(flipAnimation);
                // The listener runs right after the animation starts, without waiting for it to
                // finish.
                listener.onOpen(openButton);
            }
        });
    }

    private void initViews() {
        // 控件初始化逻辑
        closeButton = findViewById(R.id.closed);
        headImage = findViewById(R.id.headimg);
        openButton = findViewById(R.id.openhb);
        nameText = findViewById(R.id.names);
        typeText = findViewById(R.id.hbtype);
    }

    public void setListener(OnOpenListener listener) {
        this.listener = listener;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receivingreddialog);
        // Outside touches are ignored, so the close button or the back key is needed to dismiss.
        this.setCanceledOnTouchOutside(false);
        initViews();
        fillData();
        bindEvents();
    }
}
