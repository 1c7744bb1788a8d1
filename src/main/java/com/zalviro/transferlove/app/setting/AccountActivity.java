/*
 * Account settings screen with two rows, one for the login password and one for a second password
 * flow. Each row opens a dialog listing the entries of R.array.change_password, and the chosen
 * index decides which activity starts next and what int "type" extra it gets. The click methods
 * are package-private so the generated binding in this package can call them.
 */
package com.zalviro.transferlove.app.setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;

import com.zalviro.transferlove.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class AccountActivity extends WfcBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.account_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is fixed here rather than taken from the layout.
        setTitle("修改密码");
    }

    @OnClick(R.id.changePasswordOptionItemView)
    void changePassword() {
        new MaterialDialog.Builder(this)
                .items(R.array.change_password)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Index 0 opens ResetPasswordActivity and index 1 opens
                        // ChangePasswordActivity, both with type 0; any other index does nothing.
                        if (which == 0) {
                            Intent intent = new Intent(AccountActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("type",0);
                            AccountActivity.this.startActivity(intent);
                        } else if (which == 1) {
                            Intent intent = new Intent(AccountActivity.this, ChangePasswordActivity.class);
                            intent.putExtra("type",0);
                            AccountActivity.this.startActivity(intent);
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.changezf)
    void changePayPassword() {
        new MaterialDialog.Builder(this)
                .items(R.array.change_password)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Both choices start SetzhifupassActivity, so only the extra tells them
                        // apart: index 0 sends type 1 and index 1 sends type 0.
                        if (which == 0) {
                            Intent intent = new Intent(AccountActivity.this, SetzhifupassActivity.class);
                            intent.putExtra("type",1);
                            AccountActivity.this.startActivity(intent);
                        } else if (which == 1) {
                            Intent intent = new Intent(AccountActivity.this, SetzhifupassActivity.class);
                            intent.putExtra("type",0);
                            AccountActivity.this.startActivity(intent);
                        }
                    }
                })
                .show();
    }
}
