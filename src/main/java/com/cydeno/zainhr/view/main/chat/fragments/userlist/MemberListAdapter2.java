/*
 * Lists SendBird users of a group channel, each row showing a nickname, an avatar and a kick
 * button. At bind time the button is hidden unless the current SendBird user's ID matches the
 * owner in GroupExtraDataObject. A click on the button hands that row's user to the
 * MemberActionListener given to the constructor.
 */
package com.cydeno.zainhr.view.main.chat.fragments.userlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.MemberActionListener;
import com.cydeno.zainhr.objects.GroupExtraDataObject;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<User> users;
    private String channelUrl;
    private GroupExtraDataObject groupData;
    /**
     * When true, bind casts every user to Member, so the list must then hold only Member
     * instances.
     */
    private boolean kickable;
    private MemberActionListener kickListener;

    public MemberListAdapter2(Context context, String channelUrl, GroupExtraDataObject data, boolean kickable, MemberActionListener kickListener) {
        this.context = context;
        users = new ArrayList<>();
        this.channelUrl = channelUrl;
        this.groupData = data;
        this.kickable = kickable;
        this.kickListener = kickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MemberViewHolder) holder).bind(context, ((MemberViewHolder) holder), users.get(position), groupData);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Clears the list and copies the caller's items into it, so later changes to the caller's list
     * do not reach the adapter. The wildcard lets a List<Member> be passed.
     */
    public void setUsers(List<? extends User> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nicknameView;
        private ImageView profileView;
        private ImageView blockedView;
        private RelativeLayout blockedByMeLayout;
        private TextView blockedText;
        private Button kickButton;

        /**
         * Holds the same view as the inherited itemView field, which it hides.
         */
        private View itemView;

        MemberViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nicknameView = (TextView) itemView.findViewById(R.id.text_user_list_nickname);
            profileView = (ImageView) itemView.findViewById(R.id.image_user_list_profile);
            blockedView = (ImageView) itemView.findViewById(R.id.image_user_list_blocked);
            blockedByMeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_layout_blocked_by_me);
            blockedText = (TextView) itemView.findViewById(R.id.text_view_blocked);
            kickButton = itemView.findViewById(R.id.memberListAct_kick_Button_ID);
        }

        private void bind(Context context, MemberViewHolder holder, User user, GroupExtraDataObject data) {
            // The holder itself becomes the click listener on every bind, and onClick filters on
            // the view ID.
            registerKickListener();


            nicknameView.setText(user.getNickname());
            ImageDisplayHelper.getInstance(context).displayImage(user.getProfileUrl(), profileView);

            // Without data nobody is the owner. Nothing here sets the button back to visible, so a hidden
            // button stays hidden.
            if(data == null || !SendBird.getCurrentUser().getUserId().equals(data.getOwner())){
                kickButton.setVisibility(View.GONE);
            }

            if (kickable) {
                // results are not used
                SendBird.getCurrentUser().getUserId().equals(user.getUserId());
                ((Member) user).getState();
            }
        }


        private void registerKickListener(){
            kickButton.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.memberListAct_kick_Button_ID){
                // The user is looked up by the holder's position at click time, not captured at
                // bind time, so it follows the row's current place in the list.
                kickListener.onKickMember(users.get(getAdapterPosition()));
            }
        }

    }
}
