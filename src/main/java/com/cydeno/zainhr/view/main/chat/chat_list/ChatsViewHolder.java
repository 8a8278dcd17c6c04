/*
 * Holds the views of one chat row and fills them from a ChatsObject. bind first resets every view
 * to a default, then overwrites each one whose value is not blank, so a recycled row never keeps
 * the previous chat's data. A click on the row reports the holder's current adapter position to
 * the listener.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.zain.jo.ZConnect.R;

public class ChatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * These three fields are set by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.recycleChatRow_UserPic_ImageView)
    ImageView imgUserPic;
    @BindView(R.id.recycleChatRow_UserName_TextView)
    TextView tvUserName;
    @BindView(R.id.recycleChatRow_Message_TextView)
    TextView tvMessage;

    private ItemClickListener2 listener;

    ImageDisplayHelper imageLoader;


    public ChatsViewHolder(View itemView, ItemClickListener2 listener) {
        super(itemView);

        // Must run before any bind call, since bind uses all three fields.
        ButterKnife.bind(this, itemView);

        this.listener = listener;

        imageLoader=ImageDisplayHelper.getInstance(itemView.getContext());
        itemView.setOnClickListener(this);
    }


    public void bind(ChatsObject mChat) {

        // The reset is needed because holders are reused. For example, a row that showed a picture
        // and is rebound to an entry without an image URL would otherwise keep the old picture.
        imgUserPic.setImageResource(R.drawable.ic_avatar);
        tvUserName.setText("");
        tvMessage.setText("");

        if (!AppUtils.isBlank(mChat.getUserImage())) {
            // The fallback drawable is the same default avatar set above.
            imageLoader.displayImageWithFallback(mChat.getUserImage(), imgUserPic, R.drawable.ic_avatar);
        }

        if (!AppUtils.isBlank(mChat.getUserName())) {
            tvUserName.setText(mChat.getUserName());
        }

        if (!AppUtils.isBlank(mChat.getMessage())) {
            tvMessage.setText(mChat.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives the position at click time rather than at bind time. The
        // fragment passes it to ChatsAdapter.getChat to find the entry.
        listener.onItemClick(view,getAdapterPosition());
    }

}
