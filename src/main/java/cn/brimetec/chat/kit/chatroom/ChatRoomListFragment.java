/*
 * Shows chat rooms in a two-column grid and opens a chat-room conversation when one is tapped.
 * onCreateView inflates the layout and finds the RecyclerView. setupViews then creates the rooms
 * list and the adapter and starts loadChatRooms. That method posts page, limit and an empty
 * keyword to the room-list endpoint and parses the JSON reply into rooms. rooms is the same list
 * object given to the adapter, so the click handler's rooms.get(position) refers to the tapped
 * cell.
 */
package cn.brimetec.chat.kit.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.wildfirechat.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomListFragment extends Fragment
{

	/**
	 * Besides showing the grid, it supplies the context for the toasts in the request callbacks.
	 */
	private RecyclerView recyclerView;
	private ChatRoomAdapter adapter;
    /**
     * Created in setupViews and reused by every load: a code-0 reply clears and refills it in
     * place.
     */
    private List<ChatRoomItem> rooms;

    /**
     * page and limit are sent as the strings given, and keywords is always sent empty.
     */
    private void loadChatRooms(String page, String limit) {
        String url = ApiConfig.BASE_URL+"/chatrRoom/list";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("keywords", "");
        cn.brimetec.chat.kit.net.HttpUtil.request(url,params,new JsonCallback<String>() {
            @Override
            public void onUiFailure(int code, String msg) {
                // A failed request only logs and shows a toast, and rooms keeps its previous
                // contents. The list's own context still stands when the screen is already left.
                Log.e("onUiSuccess: ", code + msg);
                Toast.makeText(recyclerView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiSuccess(String result) {
                Log.e("onUiSuccess: ", result);
                // A non-JSON body or a missing field throws JSONException, which is logged. If it
                // is thrown after rooms.clear(), rooms stays partly filled and is shown as it is.
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 0 replaces the rooms. Any other code shows the reply's message and
                    // leaves rooms and the grid as they were.
                    int code = object.getInt("code");
                    if(code == 0){
                        JSONObject resultObject = object.getJSONObject("result");
                        JSONArray array = resultObject.getJSONArray("data");
                        // Clearing right before the loop drops the previous load, so a repeated
                        // load does not duplicate rooms.
                        rooms.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject roomObject = array.getJSONObject(i);
                            int id = roomObject.getInt("id");
                            String cid = roomObject.getString("cid");
                            String title = roomObject.getString("title");
                            String portrait = roomObject.getString("portrait");
                            String state = roomObject.getString("state");
                            ChatRoomItem chatRoom = new ChatRoomItem(id,cid,title,portrait,state);
                            rooms.add(chatRoom);
                        }
                        // The adapter receives the very list that the click handler indexes.
                        adapter.setNewData(rooms);
                    }else {
                        String message = object.getString("message");
                        Toast.makeText(recyclerView.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.setNewData(rooms);
                }
            }
        });
    }

    private void setupViews() {
        rooms = new ArrayList<>();
        // Two columns: items 0 and 1 share the first row, and items 2 and 3 the second.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ChatRoomAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 开始聊天
                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                // The room's cid becomes the target of a ChatRoom conversation, and its title
                // becomes the conversation title.
                intent.putExtra("conversation", new Conversation(Conversation.ConversationType.ChatRoom, rooms.get(position).getCid()));
                intent.putExtra("conversationTitle", rooms.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Only page 1 with up to 100 rooms is requested here, so any further rooms are not
        // fetched.
        loadChatRooms("1", "100");
    }

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.chatroom_list_fragment, container, false);
		// Must be assigned before setupViews, which calls setLayoutManager and setAdapter on it.
		recyclerView = view.findViewById(R.id.recycles);
        setupViews();
        // Runs after setupViews, so setupViews cannot rely on any field that this binding sets.
        ButterKnife.bind(this, view);
		return view;
	}

}
