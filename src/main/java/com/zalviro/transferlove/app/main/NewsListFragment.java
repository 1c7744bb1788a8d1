/*
 * Shows a paged, pull-to-refresh list of news items for one category, and opens an image or video
 * detail screen when an item is tapped. newInstance puts the category id in the fragment
 * arguments, and onCreate reads it back. onCreateView builds the views, wires the refresh and
 * load-more listeners and requests the first page. loadNews fetches the page held in pageIndex and
 * parses it into ZixunlistBean objects in newsList, which NewsAdapter reads as the same instance.
 * Refresh resets pageIndex to 1, and only a fully parsed page advances it.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.NewsAdapter;
import com.zalviro.transferlove.app.model.ZixunlistBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends Fragment {


    /**
     * Bundle key under which newInstance stores the category id and onCreate reads it back.
     */
    private static final String KEY_CATEGORY_ID = "fenleiid";


    private View rootView;
    /**
     * Stays null when the fragment was created without arguments, and is passed as given to every
     * list request.
     */
    private String categoryId;
    /**
     * The same list instance is handed to NewsAdapter in onCreateView, so loadNews changes it in
     * place and then only has to notify the adapter.
     */
    private List<ZixunlistBean> newsList;
    /**
     * Next page to request, starting at 1. After page 1 loads successfully it becomes 2, so the
     * next load-more asks for page 2.
     */
    private int pageIndex = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private NewsAdapter adapter;

    /**
     * Requests page pageIndex with 15 items per page. With code 0, page 1 replaces the list and
     * later pages append. Any other code leaves both the list and pageIndex unchanged; a JSON
     * error keeps the items read before it and leaves pageIndex unchanged.
     */
    private void loadNews() {
        // pageIndex is sent as text, and the page size is fixed at "15".
        ApiClient.getInstance().getNewsList(categoryId, "" + pageIndex, "15", new JsonCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // Both indicators are stopped whichever gesture started the request, so neither
                // stays visible after an error.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(String result) {
                Log.e("资讯列表: ", result);
                // They are stopped before parsing, so a response that fails to parse also ends
                // them.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Only a first-page response clears the old items, which is what lets
                        // refresh replace the list while load-more appends.
                        if (pageIndex == 1) {
                            newsList.clear();
                        }
                        JSONArray arrays = jsonObject.getJSONObject("result").getJSONArray("data");
                        for (int i = 0; i < arrays.length(); i++) {
                            List<String> imageUrl = new ArrayList<>();
                            JSONObject object = arrays.getJSONObject(i);
                            // imagesUrl holds JSON array text inside a string field, so it is
                            // parsed a second time; the string ["a","b"] gives a two-element list.
                            String imagesJson = object.getString("imagesUrl");
                            JSONArray imageArray = new JSONArray(imagesJson);
                            for (int j = 0; j < imageArray.length(); j++) {
                                String url = imageArray.getString(j);
                                imageUrl.add(url);
                            }
                            // rawItem keeps the whole raw item object as text.
                            String rawItem = arrays.getString(i);
                            String id = object.getString("id");
                            String name = object.getString("name");
                            int type = object.getInt("type");
                            String videoUrl = object.getString("videoUrl");
                            String content = object.getString("content");
                            long createtime = object.getLong("createTime");
                            ZixunlistBean news = new ZixunlistBean(type,id,name,videoUrl,content,createtime,imageUrl,rawItem);
                            newsList.add(news);
                        }
                        // Advanced only after every item on the page has parsed, so a page that
                        // throws is requested again on the next load-more.
                        pageIndex++;
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The items read before the bad one are shown, so the screen matches the
                    // list.
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }


    public NewsListFragment() {
        // Required empty public constructor
    }


    /**
     * Passing the category id through the arguments Bundle lets it come back when the system
     * recreates the fragment with the empty constructor.
     */
    public static NewsListFragment newInstance(String categoryId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor directly.
        if (getArguments() != null) {
            categoryId = getArguments().getString(KEY_CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_homepagechild, container, false);
        // A recreated view starts with a new, empty list, so it must request page 1 again.
        pageIndex = 1;
        recyclerView = rootView.findViewById(R.id.recycle);
        refreshLayout = rootView.findViewById(R.id.refresh);
        // No load-more while the list does not fill the screen
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1, so the response clears the list in loadNews.
                pageIndex = 1;
                loadNews();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageIndex, which the last successful load already advanced.
                loadNews();
            }
        });
        newsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(getContext(), newsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 1 opens the image-article screen and every other type opens the video
                // screen; both receive the item's getExtar value under the key "extra".
                if (newsList.get(position).getType() == 1) {
                    startActivity(new Intent(getContext(), ZixunimgmsgActivity.class).putExtra("extra", newsList.get(position).getExtar()));
                }else {
                    startActivity(new Intent(getContext(), ZixunvideomsgActivity.class).putExtra("extra", newsList.get(position).getExtar()));
                }
            }
        });
        // The first page is requested as soon as the view exists; the result arrives later in the
        // callback.
        loadNews();
        return rootView;
    }
}
