package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

/**
 * A user list with an A-Z index bar: touching a letter shows it large and scrolls to the first
 * user under it. Subclasses fill userListAdapter.
 */
public class BaseUserListFragment extends Fragment implements QuickIndexBar.OnLetterTouchListener {
    RecyclerView usersRecyclerView;
    QuickIndexBar quickIndexBar;
    TextView indexLetterTextView;
    protected final UserListAdapter userListAdapter = new UserListAdapter();
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_list, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        usersRecyclerView.setLayoutManager(layoutManager);
        usersRecyclerView.setAdapter(userListAdapter);
        quickIndexBar.setOnLetterTouchListener(this);
        return view;
    }

    @Override
    public void onLetterTouched(String letter) {
        indexLetterTextView.setText(letter);
        indexLetterTextView.setVisibility(View.VISIBLE);
        int position = userListAdapter.positionOf(letter);
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTouchEnd() {
        indexLetterTextView.setVisibility(View.GONE);
    }
}
