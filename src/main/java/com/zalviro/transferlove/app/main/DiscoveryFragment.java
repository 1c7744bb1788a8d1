/*
 * Builds the discovery tab and opens the chat-room list or the QR scanner from it. saoma starts
 * the scanner for a result. onActivityResult sorts the decoded text by its prefix: a transfer code
 * opens PaymentActivity with the user id after the prefix, a PC session code opens PCLoginActivity
 * with the token after the prefix, and any other text is shown in a long toast. MainActivity's "+"
 * menu calls saoma on this same instance, so those scan results come back here as well.
 */
package com.zalviro.transferlove.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.zalviro.transferlove.R;

/**
 * The discovery tab: chat rooms and the QR scanner.
 */
public class DiscoveryFragment extends Fragment {
    /**
     * Only results carrying this request code are handled here; results of any other request are
     * only passed to super.
     */
    private static final int REQUEST_CODE_SCAN = 100;
    /** The QR of TransferActivity (receive money) carries this prefix and the receiver's user id. */
    private static final String TRANSFER_PREFIX = "wildfirechat://transfer/";
    /** A PC client's login QR carries this prefix and its session token. */
    private static final String PC_SESSION_PREFIX = "wildfirechat://pcsession/";

    OptionItemView momentOptionItemView;
    OptionItemView conferenceOptionItemView;
    OptionItemView chatRoomOptionItemView;
    OptionItemView robotOptionItemView;
    OptionItemView channelOptionItemView;
    OptionItemView saoyisao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);
        // No code in the tree for moments, conferences, robots, channels or the cookbook: hidden.
        momentOptionItemView.setVisibility(View.GONE);
        conferenceOptionItemView.setVisibility(View.GONE);
        robotOptionItemView.setVisibility(View.GONE);
        channelOptionItemView.setVisibility(View.GONE);
        view.findViewById(R.id.cookbookOptionItemView).setVisibility(View.GONE);
        return view;
    }

    void moment() {
    }

    void conference() {
    }

    void chatRoom() {
        startActivity(new Intent(getActivity(), ChatRoomListActivity.class));
    }

    void robot() {
    }

    void channel() {
    }

    /**
     * Opens the QR scanner; also called from MainActivity's "+" menu.
     */
    public void saoma() {
        // Started from the fragment rather than the activity, so the scanner's result is delivered
        // to this fragment's onActivityResult with REQUEST_CODE_SCAN.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    void cookbook() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan (resultCode not RESULT_OK) or a result with no Intent is dropped
        // without any message.
        if (requestCode != REQUEST_CODE_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = CameraScan.parseScanResult(data);
        if (result == null) {
            return;
        }
        if (result.startsWith(TRANSFER_PREFIX)) {
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("userid", result.substring(TRANSFER_PREFIX.length()));
            startActivity(intent);
        } else if (result.startsWith(PC_SESSION_PREFIX)) {
            Intent intent = new Intent(getActivity(), PCLoginActivity.class);
            // Same slicing as the transfer case: the token is whatever follows the pcsession
            // prefix.
            intent.putExtra("token", result.substring(PC_SESSION_PREFIX.length()));
            startActivity(intent);
        } else {
            // Unrecognised codes are not opened anywhere; the raw decoded text is only shown to
            // the user.
            Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
        }
    }
}
