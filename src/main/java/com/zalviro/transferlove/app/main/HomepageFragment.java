/*
 * Shows a tabbed news home screen whose tabs come from a category request. The view is inflated
 * and the request started, and only when the reply arrives are the pager and tab strip wired. A
 * reply with code 0 rebuilds the category list, led by a 推荐 entry with id -1, and creates one news
 * list page per category; any other code shows the server's message. The same category list object
 * is handed to the pager adapter for titles and used to build the pages, so page and title indexes
 * line up.
 */
package com.zalviro.transferlove.app.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.model.ZixunflBean;
import com.zalviro.transferlove.app.view.CustomScrollViewPager;
import cn.brimetec.chat.kit.net.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomepageFragment extends Fragment {

    private SlidingTabLayout tabLayout;
    private CustomScrollViewPager viewPager;
    private View rootView;
    private List<ZixunflBean> categories;
    private List<Fragment> fragmentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpage);
        categories = new ArrayList<>();
        // Only starts the request; viewPager has no adapter until setupViewPager runs from the
        // reply handler.
        loadCategories();
        return rootView;
    }

    private void loadCategories() {
        ApiClient.getInstance().getNewsCategories(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                Log.e("资讯分类: ",response );
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code==0){

                        // Emptied before filling, so the list holds only this reply's categories.
                        categories.clear();
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        JSONArray dataArray = resultObject.getJSONArray("data");
                        // A fixed first tab with id -1 goes in ahead of the server's categories,
                        // so a reply with three categories gives four pages.
                        ZixunflBean bean = new ZixunflBean(-1, "推荐", false);
                        categories.add(bean);
                        // Each element needs an int "id" and a string "name"; a missing key throws
                        // JSONException, which is caught and printed, so setupViewPager is skipped
                        // and no tabs appear.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject categoryObject = dataArray.getJSONObject(i);
                            int id = categoryObject.getInt("id");
                            String name = categoryObject.getString("name");
                            ZixunflBean zixunflBean = new ZixunflBean(id, name, false);
                            categories.add(zixunflBean);
                        }
                        // Built once after the loop, so the 推荐 page shows even with no categories.
                        setupViewPager();
                    } else {
                        // A nonzero code shows the reply's "message" text and leaves the pager
                        // without an adapter.
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int errorCode, String msg) {
                // On a failed request the message is shown and the pager stays empty.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one NewsListFragment per category in category order, passing the id as a string, then
     * attaches the adapter and binds the tab strip.
     */
    private void setupViewPager() {
        fragmentList = new ArrayList<>();
        for (ZixunflBean category : categories) {
            fragmentList.add(NewsListFragment.newInstance(category.getId()+""));
        }
        // The child fragment manager is used because these pages live inside this fragment.
        HomepagePagerAdapter adapter = new HomepagePagerAdapter(getChildFragmentManager(), fragmentList, categories);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the strip binds to a pager that already has its pages and
        // titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.setIndicatorColor(ContextCompat.getColor(getContext(),R.color.blue4));
        tabLayout.setIndicatorWidth(40f);
    }



   /**
    * Pairs pages with categories by index; both lists must have the same length and order.
    */
   class HomepagePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<ZixunflBean> categories;

        public HomepagePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<ZixunflBean> categories) {
            // With this behaviour only the visible page is resumed; the other pages are held at
            // the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Title for a position is that category's name, e.g. position 0 gives 推荐.
            return categories.get(position).getName();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }

}
