/*
 * Lets the user find colleagues and start a Sendbird group channel with them. The search button
 * fetches matching profiles into users, and the list shows them as checkable rows keyed by
 * pfNumber. In the one-to-one mode a row tap creates the channel at once; in the group mode taps
 * toggle entries in selected, and the create button checks the name and selection before creating.
 * createChannel puts the current user first, waits for Sendbird and ends the activity with the new
 * channel's url as its result.
 */
package com.cydeno.zainhr.view.main.chat.fragments.Activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.GroupExtraDataObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.google.gson.Gson;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a chat ("EXTRA_CHAT_TYPES"): MESSAGES opens a one-to-one channel with the colleague
 * tapped in the search; GROUPS makes a named group with a description of the colleagues ticked.
 * The new channel's url goes back as EXTRA_NEW_CHANNEL_URL.
 */
public class CreateGroupChannelActivity extends BaseActivity {
    /**
     * Replaced by each search; the adapter reads its rows from here.
     */
    private final List<EmployeeProfile> users = new ArrayList<>();
    /**
     * pfNumbers as strings; kept across searches, so colleagues ticked in one search stay in the
     * group after another search.
     */
    private final List<String> selected = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private Constants.ChatTypes chatType;
    private EditText nameInput;
    private EditText descriptionInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_chat);
        chatType = (Constants.ChatTypes) getIntent().getSerializableExtra("EXTRA_CHAT_TYPES");
        // A missing extra falls back to the group mode.
        if (chatType == null) chatType = Constants.ChatTypes.GROUPS;
        // Any type other than MESSAGES is treated as a group.
        final boolean group = chatType != Constants.ChatTypes.MESSAGES;
        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(group ? R.string.chat_new_group : R.string.chat_new_message), true, null);
        nameInput = findViewById(R.id.create_chat_name);
        descriptionInput = findViewById(R.id.create_chat_description);
        View create = findViewById(R.id.create_chat_button);
        // Name, description and the create button are used only in the group mode, so the
        // one-to-one mode hides them.
        int groupViews = group ? View.VISIBLE : View.GONE;
        nameInput.setVisibility(groupViews);
        descriptionInput.setVisibility(groupViews);
        create.setVisibility(groupViews);
        final EditText searchInput = findViewById(R.id.create_chat_search);
        findViewById(R.id.create_chat_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchInput.getText().toString().trim());
            }
        });
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only blanks counts as empty; at least one colleague
                // besides the user must be ticked.
                if (nameInput.getText().toString().trim().isEmpty() || selected.isEmpty()) {
                    showMessageWithFlag(getString(R.string.chat_group_incomplete), false);
                    return;
                }
                createChannel(selected);
            }
        });
        RecyclerView list = findViewById(R.id.create_chat_users);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_checked, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                // Held as a string to match what selected and the channel's user ids hold.
                final String pfNumber = String.valueOf(users.get(position).pfNumber);
                final CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(users.get(position).userName);
                // Rows are recycled, so the tick is reset from selected on every bind.
                row.setChecked(selected.contains(pfNumber));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One-to-one: the tapped colleague alone goes to createChannel; selected
                        // is untouched, so the row stays unticked.
                        if (!group) {
                            List<String> other = new ArrayList<>();
                            other.add(pfNumber);
                            createChannel(other);
                        } else if (!selected.remove(pfNumber)) {
                            selected.add(pfNumber);
                        }
                        row.setChecked(selected.contains(pfNumber));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        list.setAdapter(adapter);
    }

    private void search(String query) {
        // An empty query (trimmed by the caller) sends no request and keeps the old results.
        if (query.isEmpty()) return;
        serverApi.searchUsers(0, query, new ResponseCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ServerResponse response) {
                users.clear();
                // The response data is taken as a list of EmployeeProfile; the cast is unchecked.
                users.addAll((List<EmployeeProfile>) response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void createChannel(List<String> members) {
        // A copy, so adding the current user never changes selected.
        List<String> userIds = new ArrayList<>(members);
        String me = prefs.getString("uid", "");
        // The current user goes first: the connected Sendbird user's id, otherwise the "uid"
        // stored in prefs.
        userIds.add(0, SendBird.getCurrentUser() != null ? SendBird.getCurrentUser().getUserId() : me);
        boolean group = chatType != Constants.ChatTypes.MESSAGES;
        String name = group ? nameInput.getText().toString().trim() : null;
        // The group's extra data is JSON of the description and the stored uid; a one-to-one
        // channel gets none.
        String data = group ? new Gson().toJson(new GroupExtraDataObject(descriptionInput.getText().toString().trim(), me)) : null;
        showLoading(getString(R.string.general_Loading), false);
        // Sendbird's arguments here are the user ids, the distinct flag (!group, so only
        // one-to-one chats ask for a distinct channel), name, cover url, data and custom type
        // (chatType.getType()).
        GroupChannel.createChannelWithUserIds(userIds, !group, name, null, data, chatType.getType(),
                new GroupChannel.GroupChannelCreateHandler() {
                    @Override
                    public void onResult(GroupChannel channel, SendBirdException e) {
                        // Hidden before either branch, so after an error the screen stays usable
                        // for another try.
                        hideLoading();
                        if (e != null) {
                            showMessageWithFlag(e.getMessage(), false);
                            return;
                        }
                        // On failure the method returned above, so the activity stays open and no
                        // result is set.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_NEW_CHANNEL_URL", channel.getUrl()));
                        finish();
                    }
                });
    }
}
