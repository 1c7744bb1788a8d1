/*
 * Recharge screen. The amount is typed into edtext through a number keyboard helper attached in
 * initViews, and the congzhi button sends it to createOrder. A successful order opens
 * CreatOrderActivity with the order id, the requested amount and the platform address from the
 * result. A failure shows the server's message. The menu's invite item opens CzjiluActivity.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.view.MyKeyBoardView;
import cn.brimetec.chat.kit.view.NumberKeyboardHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.model.CreatorderResult;

public class ChongzhiActivity extends WfcBaseActivity {


    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.huilv)
    TextView huilv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.edtext)
    EditText edtext;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.congzhi)
    TextView congzhi;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chongzhi;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("充值");
        // The helper is attached to edtext, so input to that field goes through this number
        // keyboard.
        NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(this,false);
        numberKeyboardHelper.attach(edtext);

    }


    @Override
    protected void onMenuCreated(Menu menu) {
        super.onMenuCreated(menu);

    }

    @Override
    protected int getMenuResId() {
        return R.menu.chongzhi;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         // The superclass handler still runs after CzjiluActivity is started.
         if (item.getItemId() == R.id.invite) {
            Intent intent = new Intent(ChongzhiActivity.this, CzjiluActivity.class);
            startActivity(intent);

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.congzhi)
    public void onClick() {
        // Empty text is rejected with a toast, and any other text goes to requestRecharge
        // unchanged.
        if(!edtext.getText().toString().isEmpty())
        requestRecharge();
        else
            Toast.makeText(this, "金额不能为空", Toast.LENGTH_SHORT).show();
    }

    private void requestRecharge() {

        // Read once into a final local so the callback can use it.
        final String amount = edtext.getText().toString();
        ApiClient.getInstance().createOrder(amount, new JsonCallback<CreatorderResult>() {
            @Override
            public void onUiSuccess(CreatorderResult result) {
                Intent intent = new Intent(ChongzhiActivity.this, CreatOrderActivity.class);
                // The order id is turned into a string by concatenation, so id 42 is sent as "42".
                intent.putExtra("id",result.getId()+"");
                // The amount the order was created with, whatever was typed while waiting.
                intent.putExtra("money",amount);
                intent.putExtra("address",result.getPlatformAddress());
                startActivity(intent);
            }

            @Override
            public void onUiFailure(int errorCode, String msg) {

                // On failure the screen stays open with the typed amount intact, so the user can
                // retry.
                Toast.makeText(ChongzhiActivity.this, msg, Toast.LENGTH_SHORT).show();


            }
        });
    }
}
