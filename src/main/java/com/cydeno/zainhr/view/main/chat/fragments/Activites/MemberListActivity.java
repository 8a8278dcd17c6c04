/*
 * Shows one chat group's details and its member list. The channel URL comes from the launching
 * intent. Each time the screen resumes, a chat connection is opened under a fixed handler id and
 * the channel is fetched. A successful fetch parses the channel's data string as JSON into group
 * extra data, fills the name, size, description and cover views, builds a fresh member adapter,
 * then refreshes the channel to list every member except the signed-in user. Kicking or inviting a
 * member goes through the server API and, on success, repeats the whole channel load so the screen
 * reflects the change.
 */
package com.cydeno.zainhr.view.main.chat.fragments.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.MemberActionListener;
import com.cydeno.zainhr.managers.JsonMapper;
import com.cydeno.zainhr.objects.GroupExtraDataObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.chat.connection.ChatConnector;
import com.cydeno.zainhr.view.main.chat.fragments.userlist.MemberListAdapter2;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberListActivity extends BaseActivity
        implements MemberActionListener {

    /**
     * Set by loadChannel from the SendBird fetch; updateGroupInfo, loadCoverImage and loadMembers
     * read it and are only called after it is assigned.
     */
    private GroupChannel channel;
    private String channelUrl;

    private CircleImageView coverImage;
    private TextView groupNameText;
    private TextView groupSizeText;
    private TextView groupDescriptionText;

    private RecyclerView memberList;
    private MemberListAdapter2 memberAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Null until the channel's data string parses; a later parse failure keeps whatever value it
     * held before.
     */
    private GroupExtraDataObject groupExtraData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);

        Intent intent = getIntent();
        // This URL drives every channel load as well as the kick and invite server calls.
        this.channelUrl = intent.getStringExtra("EXTRA_CHANNEL_URL");
        this.memberList = (RecyclerView) findViewById(R.id.recycler_member_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_member_list);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left_white_24_dp);
        }

        // The views are only looked up here; their content arrives once the channel loads after
        // onResume.
        initViews();

    }

    private void initViews(){
        groupNameText = findViewById(R.id.memberListAct_groupName_textView_ID);
        groupSizeText = findViewById(R.id.memberListAct_groupSize_textView_ID);
        groupDescriptionText = findViewById(R.id.memberListAct_groupDescription_textView_ID);

        coverImage = findViewById(R.id.memberListAc_CircleImageView_ID);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection and load happen on every resume, so returning to this screen refetches the
        // group; loadChannel runs whether or not the callback reports success.
        ChatConnector.connect("CONNECTION_HANDLER_MEMBER_LIST", prefs,
                new ChatConnector.ConnectionCallback() {
            @Override
            public void onResult(boolean success) {
                loadChannel(channelUrl);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same handler id as onResume so the matching connection handler is the one
        // removed.
        ChatConnector.disconnect("CONNECTION_HANDLER_MEMBER_LIST");
    }

    private void setupRecyclerView() {
        // A new adapter is built on each channel load so it gets the latest extra data, and this
        // activity is passed as the MemberActionListener so kicks from the rows arrive in
        // onKickMember.
        memberAdapter = new MemberListAdapter2(this, channelUrl, groupExtraData,true,this);
        layoutManager = new LinearLayoutManager(this);
        memberList.setLayoutManager(layoutManager);
        memberList.setAdapter(memberAdapter);

        // Divider between member rows.
        memberList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in onCreate behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadChannel(String channelUrl) {
        GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // On a fetch error the method returns and the screen keeps what it already shows.
                if (e != null) {
                    return;
                }

                channel = groupChannel;
                JsonMapper mapper = new JsonMapper(context);
                try {
                    // A JSONException is only printed; loading carries on with the previous
                    // groupExtraData.
                    groupExtraData =  mapper.parseGroupExtraData(new JSONObject(channel.getData()));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // setupRecyclerView must run before loadMembers, because showMembers hands its
                // list to the adapter created there.
                updateGroupInfo();
                setupRecyclerView();
                loadMembers();
            }
        });
    }

    private void updateGroupInfo() {
        groupSizeText.setText(String.valueOf(channel.getMemberCount()));
        // Without extra data the description view keeps its previous text.
        if (groupExtraData != null) {
            groupDescriptionText.setText(AppUtils.sanitizeText(groupExtraData.getDescription()));
        }
        groupNameText.setText(AppUtils.sanitizeText(channel.getName()));

        loadCoverImage();
    }

    private void loadCoverImage() {
        // The cover is loaded as a bitmap with no animation, letting Glide choose what to keep in
        // its disk cache.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide
                .with(context)
                .asBitmap()
                .load(channel.getCoverUrl())
                .apply(options)
                .into(coverImage);

    }

    private void loadMembers() {
        // Refresh fetches the channel again before its members are read; on error nothing is
        // passed to the adapter.
        channel.refresh(new GroupChannel.GroupChannelRefreshHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    return;
                }

                showMembers(channel.getMembers());
            }
        });
    }

    /**
     * Members go into a new list, and a member is left out when its getUserId() equals the current
     * user's getUserId().
     */
    private void showMembers(List<Member> members) {
        List<Member> memberList = new ArrayList<>();
        for (Member member : members) {
            if (member.getUserId().equals(SendBird.getCurrentUser().getUserId())) {
            }
        }
        // The current user is left out of the list.
        for (Member member : members) {
            if (member.getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                continue;
            } else {
                memberList.add(member);
            }
        }
        // Example: members [current user, A, B] reach the adapter as [A, B], in the order
        // getMembers returned them.
        memberAdapter.setUsers(memberList);
    }

    @Override
    public void onKickMember(User user) {
        // Asks the server to remove the chosen user from the channel; only success is handled
        // here, and it reloads the whole channel so the count and list update.
        serverApi.leaveSendbirdChannel(user.getUserId(), channelUrl, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                loadChannel(channelUrl);
            }
        });
    }

    public void inviteUser(String userId) {
        // Without a connection nothing is sent and no message is shown.
        if (AppUtils.checkInternetConnection(context)) {
            showLoading(getString(R.string.general_PleaseWait), true);
            serverApi.inviteMember(userId, channelUrl, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    hideLoading();
                    Log.d("rateHistoryRequest", "Success :: " + response.getData());
                    Object object = response.getData();

                    // A response with null data counts as an error and shows the general error
                    // message instead of reloading.
                    if (object != null){
                        loadChannel(channelUrl);

                    }else {
                        showMessageWithFlag(getString(R.string.general_Error), false);
                    }
                }

                @Override
                public void onFailure(ServerResponse response) {
                    // The loading indicator is hidden on failure as well as on success.
                    super.onFailure(response);
                    hideLoading();
                    Log.i("rateHistoryRequest", "Failed");
                }
            });
        }
    }
}
