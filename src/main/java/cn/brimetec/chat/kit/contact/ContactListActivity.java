package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.KitIds;
import cn.brimetec.chat.kit.WfcBaseActivity;

import java.util.ArrayList;

public class ContactListActivity extends WfcBaseActivity {

    /**
     * Extra key used both for the incoming intent and for the fragment arguments. It holds an
     * ArrayList<String> that is passed on unchanged.
     */
    public static String filterUserListKey = "filterUserList"; // ArrayList<String>

    @Override
    protected void initFragment() {
        Intent intent = getIntent();
        ArrayList<String> filterUserList = intent.getStringArrayListExtra(filterUserListKey);
        Fragment newFragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        // This activity always gives the fragment pick=true.
        bundle.putBoolean("pick", true);
        // showChannel defaults to true when the caller leaves it unset. A missing filter list is
        // passed on as null.
        bundle.putBoolean("showChannel", intent.getBooleanExtra("showChannel", true));
        bundle.putStringArrayList(filterUserListKey, filterUserList);
        newFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
            .replace(KitIds.IdResources.containerFrameLayout, newFragment)
            .commit();
    }

    @Override
    protected int getLayoutId() {
        return KitIds.LayoutResources.fragment_container_activity;
    }
}
