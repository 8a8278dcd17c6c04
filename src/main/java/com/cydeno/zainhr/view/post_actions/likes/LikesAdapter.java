/*
 * Feeds the likes list and handles avatar taps. Rows are bound through LikeViewHolder, which
 * reports taps back to this adapter as its ItemClickListener2. Binding a row near the end asks the
 * LoadMoreListener for another page, which arrives through addLikes. A tap opens the user's own
 * profile or another user's profile, chosen by comparing the pf number with the stored "uid".
 */
package com.cydeno.zainhr.view.post_actions.likes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class LikesAdapter extends RecyclerView.Adapter implements ItemClickListener2
{
    private ArrayList<LikeObject> likes = new ArrayList<>();
    private Context context;
    private PreferenceStore preferences;
    private LoadMoreListener loadMoreListener;

    public LikesAdapter(Context context, ArrayList<LikeObject> likeObjects, PreferenceStore storage, LoadMoreListener loadMoreListener) {
        this.context = context;
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list are not seen; new pages must come through addLikes.
        likes.addAll(likeObjects);
        this.preferences = storage;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycle_user_like, parent, false);
        return new LikeViewHolder(view,context, preferences,this);
    }

    /**
     * After binding, the row at position size minus 5 asks for the next page: with 20 rows that is
     * row 15, and with fewer than 5 rows no position matches, so no further page is asked for.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((LikeViewHolder)holder).bind(likes.get(position));
        // ask for the next page shortly before the end of the list
        if(position == likes.size()-5)
            loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    public void addLikes(ArrayList<LikeObject> likeObjects) {
        // New rows go after the existing ones, so the trigger row moves to the new size minus 5,
        // e.g. row 35 after a second page of 20.
        likes.addAll(likeObjects);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // Only avatar taps act, and rows with a blank pf number open nothing.
        if(view.getId() == R.id.recycleLikes_UserPic_ImageView)
            if(!AppUtils.isBlank(likes.get(position).getPfNumber())){
                if(likes.get(position).getPfNumber().equals(preferences.getString("uid",""))) {
                    Intent intent = new Intent(context, MyProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra(Constants.pfNumberKey,likes.get(position).getPfNumber());
                    context.startActivity(intent);
                }
            }
    }
}
