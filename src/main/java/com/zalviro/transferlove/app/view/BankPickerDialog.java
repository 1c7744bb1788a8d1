/*
 * Builds a full-width list dialog pinned to the bottom of the screen and reports which row was
 * tapped. init and show differ only in the adapter they fill and in the field they read as the
 * name. Each passes its adapter to open, which inflates the layout, wires up the list and the
 * cancel button, shows the dialog and returns it so the row handler can dismiss it. The listener
 * sits on the shared instance and is read when a row is tapped, not when the dialog opens.
 */
package com.zalviro.transferlove.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.adapter.BankCardAdapter;
import com.zalviro.transferlove.app.main.adapter.BankPopAdapter;
import com.zalviro.transferlove.app.main.item.OrderInfo;
import com.zalviro.transferlove.app.main.item.UserProfile;

import java.util.List;

/**
 * Bottom dialog listing banks (init) or the user's cards (show). A tapped row is reported to the
 * listener as (name, position in the given list), then the dialog closes. The shared instance
 * keeps the last listener set, which may also be set after the dialog is shown.
 */
public class BankPickerDialog {
    private OnBankSelectListener listener;
    private static BankPickerDialog instance;

    public static BankPickerDialog getInstance() {
        if (instance == null) {
            // Created on first use; every later caller gets this one object, together with its
            // listener.
            instance = new BankPickerDialog();
        }
        return instance;
    }

    public void init(Activity activity, final List<OrderInfo> banks) {
        BankPopAdapter adapter = new BankPopAdapter();
        adapter.setNewData(banks);
        final Dialog dialog = open(activity, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes the same list handed to the adapter, so the name comes from the
                // tapped row; the listener runs before the dialog is dismissed.
                listener.onBankSelected(banks.get(position).getOrderName(), position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Cards are UserProfile records whose avatar field holds the bank name.
     */
    public void show(Activity activity, final List<UserProfile> cards) {
        BankCardAdapter adapter = new BankCardAdapter();
        adapter.setNewData(cards);
        final Dialog dialog = open(activity, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                listener.onBankSelected(cards.get(position).getAvatar(), position);
                dialog.dismiss();
            }
        });
    }

    public void setOnBankSelectListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    private Dialog open(Activity activity, RecyclerView.Adapter adapter) {
        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout params are dropped; the window size
        // set below decides the width.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bank_picker, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Cancel closes the dialog without calling the listener.
        view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The width spans the screen and the height wraps the list, so a short list gives a short
        // sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    public interface OnBankSelectListener {
        void onBankSelected(String name, int position);
    }
}
