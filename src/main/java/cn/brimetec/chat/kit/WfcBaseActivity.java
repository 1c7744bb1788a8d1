package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

/**
 * Base of the kit's screens. onCreate sets the content view, binds the views, makes the layout's
 * toolbar the action bar and then calls the hooks in order: initFragment (for screens that host
 * a fragment), initViews, initData.
 */
public class WfcBaseActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen gives its layout as getContentLayoutId or, if that is 0, as getLayoutId.
        setContentView(getContentLayoutId() != 0 ? getContentLayoutId() : getLayoutId());
        ButterKnife.bind(this);
        // The toolbar is optional: a screen with its own title bar has none.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (isShowHomeAsUp()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        initFragment();
        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        onMenuCreated(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initFragment() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected int getMenuResId() {
        return 0;
    }

    protected void onMenuCreated(Menu menu) {
    }

    protected boolean isShowHomeAsUp() {
        return true;
    }

    /**
     * Dark status-bar icons when light is true (for light bars), light icons otherwise.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
