/*
 * Feeds a RecyclerView with chat rows. The adapter keeps its own copy of the chat list, inflates
 * one row layout per holder, and hands each ChatsObject to ChatsViewHolder.bind. Row clicks go
 * from the holder straight to the listener passed in here, and that listener reads the clicked
 * item back through getChat. updateChats replaces the whole copy and redraws every row.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsViewHolder> {

        /**
         * Owned by the adapter. The constructor and updateChats copy into it, so changes to a
         * caller's list do not show until updateChats is called again.
         */
        private ArrayList<ChatsObject> chats;
        private Context context;
        private ImageDisplayHelper imageLoader;

        private ItemClickListener2 listener;

        public ChatsAdapter(Context mContext, ArrayList<ChatsObject> mChats, ItemClickListener2 listener){

            chats = new ArrayList<>();
            context=mContext;
            chats.addAll(mChats);
            this.listener = listener;

            imageLoader=ImageDisplayHelper.getInstance(mContext);
        }

        @Override
        public ChatsViewHolder onCreateViewHolder(ViewGroup mParent, int position) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View mView = LayoutInflater.from(context).inflate(R.layout.recycle_chat_row, mParent,  false);
            return new ChatsViewHolder(mView, listener);
        }

        @Override
        public void onBindViewHolder(ChatsViewHolder mViewHolder, int pos) {
            ChatsObject mChat = chats.get(pos);
            mViewHolder.bind(mChat);
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }

        public void updateChats (ArrayList<ChatsObject> mChats) {

            chats.clear();
            chats.addAll(mChats);
            // Redraws every row instead of animating single changes, since any number of items may
            // differ after the swap.
            notifyDataSetChanged();
        }

    /**
     * position is the adapter position reported by the holder. A position outside 0..size-1 makes
     * the list throw IndexOutOfBoundsException.
     */
    public ChatsObject getChat(int position) {
        return chats.get(position);
    }
}
