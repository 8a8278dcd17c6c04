/*
 * Shows the chat list screen. onCreateView binds the RecyclerView, builds an adapter over an empty
 * list, and then fills it with fixed sample chats. Tapping a row opens ConversationActivity,
 * passing the tapped ChatsObject as a serializable extra under Constants.extraObjectKey.
 * setupAdapter must run before loadSampleChats, because the latter pushes its data through the
 * adapter.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.conversation.ConversationActivity;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChatsFragment extends BaseFragment implements ItemClickListener2 {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.chatsFragment_ChatsList_RecycleView)
    RecyclerView rvChats;

    /**
     * The fragment's working list. The adapter holds its own copy, so adding here changes nothing
     * on screen until updateChats is called.
     */
    private ArrayList<ChatsObject> chats;
    private ChatsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.fragment_chats, container, false);

        // Must come before setupAdapter, which uses rvChats.
        ButterKnife.bind(this, mview);

        setupAdapter();

        loadSampleChats();

        return mview;
    }

    private void setupAdapter() {
        chats=new ArrayList<>();
        // context comes from BaseFragment. The adapter copies the list while it is still empty.
        adapter=new ChatsAdapter(context,chats,this);
        rvChats.setLayoutManager(new LinearLayoutManager(context));
        rvChats.setAdapter(adapter);
    }

    /**
     * Builds eight entries by hand, one of them without an image URL, and hands them all to the
     * adapter in a single update.
     */
    private void loadSampleChats() {
        ChatsObject ch1=new ChatsObject();
        ch1.setUserName("Alex");
        ch1.setMessage("Hi there");
        ch1.setUserId("1245");
        ch1.setUserImage("https://media.istockphoto.com/photos/selfie-picture-id491464500");
        chats.add(ch1);

        ChatsObject ch2=new ChatsObject();
        ch2.setUserName("Brian");
        ch2.setMessage("How Are you");
        ch2.setUserId("8542");
        ch2.setUserImage("https://avatars.example/sample-2.jpg");
        chats.add(ch2);

        ChatsObject ch3=new ChatsObject();
        ch3.setUserName("Carl");
        ch3.setMessage("kefak");
        ch3.setUserId("68461");
        // No image URL is set for this entry.
        chats.add(ch3);

        ChatsObject ch4=new ChatsObject();
        ch4.setUserName("Dean");
        ch4.setMessage("Yup yup");
        ch4.setUserId("2451");
        ch4.setUserImage("https://avatars.example/sample-4.jpg");
        chats.add(ch4);

        ChatsObject ch5=new ChatsObject();
        ch5.setUserName("Evan");
        ch5.setMessage("Hhhhhh");
        ch5.setUserId("3515");
        ch5.setUserImage("https://avatars.example/sample-5.jpg");
        chats.add(ch5);

        ChatsObject ch6=new ChatsObject();
        ch6.setUserName("Felix");
        ch6.setMessage("Lets hangOut");
        ch6.setUserId("351531");
        ch6.setUserImage("https://avatars.example/sample-6.jpg");
        chats.add(ch6);

        ChatsObject ch7=new ChatsObject();
        ch7.setUserName("Glen");
        ch7.setMessage("Hey how are you");
        ch7.setUserId("4848");
        ch7.setUserImage("https://avatars.example/sample-7.jpg");
        chats.add(ch7);

        ChatsObject ch8=new ChatsObject();
        ch8.setUserName("Henry");
        ch8.setUserId("555548");
        ch8.setMessage("Hey how are you");
        ch8.setUserId("");
        ch8.setUserImage("https://avatars.example/sample-8.jpg");
        chats.add(ch8);

        // Copies the filled list into the adapter and redraws. Without this call the adapter keeps
        // the empty copy made in setupAdapter.
        adapter.updateChats(chats);
    }

    @Override
    public void onItemClick(View mView, int position) {
        // position comes from getAdapterPosition in ChatsViewHolder. ChatsObject is Serializable,
        // so it can travel as an Intent extra and is read back in
        // ConversationActivity.initFromIntent.
        Intent intent=new Intent(context, ConversationActivity.class);
        intent.putExtra(Constants.extraObjectKey,adapter.getChat(position));
        startActivity(intent);
    }
}
