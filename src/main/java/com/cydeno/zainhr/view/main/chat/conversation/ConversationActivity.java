/*
 * Runs one conversation screen. It reads the partner from the Intent, sets up the toolbar and a
 * ChatRecyclerView, replays the saved message history, and then lets the user send text or a
 * picked picture. Each sent message gets a delayed scripted reply from ChatBot unless its text
 * contains "hey". Sent, received and replayed messages all live in messageHistory, which
 * restoreMessages loads and onPause saves through AppData under the partner's id. onCreate's order
 * matters: chatUser must exist before initChatUsers, showPartnerToolbar and restoreMessages read
 * it.
 */
package com.cydeno.zainhr.view.main.chat.conversation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.chat.chat_list.ChatsObject;
import com.github.bassaer.chatmessageview.models.Message;
import com.github.bassaer.chatmessageview.models.User;
import com.github.bassaer.chatmessageview.util.ChatBot;
import com.github.bassaer.chatmessageview.views.ChatRecyclerView;
import com.zain.jo.ZConnect.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class ConversationActivity extends BaseActivity implements View.OnClickListener {

    private ImageDisplayHelper imageLoader;

    private ChatRecyclerView chatView;
    private ImageView backButton, userPicView,notificationsButton;
    private TextView userNameText,notificationCountText;
    /**
     * The partner, built from the Intent extra. Its int id is the key for the stored history.
     */
    private User chatUser;
    /**
     * Index 0 is the local user and index 1 is the partner. The send paths and sendAutoReply
     * depend on these positions.
     */
    private ArrayList<User> chatUsers;
    /**
     * Created or loaded in restoreMessages. Every message shown on screen is appended here, and
     * onPause persists it.
     */
    private MessageHistory messageHistory;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conversation);

        // Must run first, because setPartner creates chatUser, which the later steps read.
        initFromIntent();

        bindViews();

        // Needs chatUser from initFromIntent, since the partner becomes the list's second entry.
        initChatUsers();

        showPartnerToolbar();

        setupChatView();

        setListeners();

        // Runs last, so the view is styled and its listeners are set before old messages are
        // pushed into it.
        restoreMessages();

    }

    private void initFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast matches ChatsFragment.onItemClick, which puts a ChatsObject under this key.
            setPartner((ChatsObject) bundle.getSerializable(Constants.extraObjectKey));
        } else {
            finish();
        }
    }

    /**
     * Copies name, image URL and id from the list entry into a chat-view User. Name and image are
     * optional, but the screen closes when the id is blank.
     */
    private void setPartner(ChatsObject partner) {
        chatUser = new User();

        if (!AppUtils.isBlank(partner.getUserName())) {
            chatUser.setName(partner.getUserName());
        }

        if (!AppUtils.isBlank(partner.getUserImage())) {
            chatUser.setIconUrl(partner.getUserImage());
        }

        if (!AppUtils.isBlank(partner.getUserId())) {
            // The id string must be a decimal int: "8542" gives 8542, which also becomes the
            // storage key suffix. Non-numeric text throws NumberFormatException.
            chatUser.setId(Integer.parseInt(partner.getUserId()));
        } else {
            finish();
        }
    }


    private void bindViews() {
        chatView = (ChatRecyclerView) findViewById(R.id.chat_view);
        userPicView = (ImageView) findViewById(R.id.toolbarChat_UserPic_ImageView);
        backButton = (ImageView) findViewById(R.id.toolbarChat_Back_ImageView);
        notificationsButton=(ImageView) findViewById(R.id.toolbarChat_Notifications_ImageView);
        notificationCountText=(TextView) findViewById(R.id.toolbarChat_NumberOfNotifications_TextView);
        userNameText = (TextView) findViewById(R.id.toolbarChat_UserName_TextView);

        // context comes from BaseActivity.
        imageLoader=ImageDisplayHelper.getInstance(context);

    }

    private void setupChatView() {
        //Set UI parameters if you need
        chatView.setRightBubbleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        chatView.setLeftBubbleColor(ContextCompat.getColor(this, R.color.gray300));
        chatView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chatView.setSendButtonColor(ContextCompat.getColor(this, R.color.blueGray500));
        chatView.setSendIcon(R.drawable.ic_action_send);
        chatView.setOptionButtonColor(R.color.teal500);
        chatView.setRightMessageTextColor(Color.WHITE);
        chatView.setLeftMessageTextColor(Color.BLACK);
        chatView.setUsernameTextColor(Color.WHITE);
        chatView.setSendTimeTextColor(Color.WHITE);
        chatView.setDateSeparatorColor(Color.WHITE);
        chatView.setMessageStatusTextColor(Color.WHITE);
        chatView.setInputTextHint("new message...");
        chatView.setMessageMarginTop(5);
        chatView.setMessageMarginBottom(5);
    }

    /**
     * Builds the partner's reply with ChatBot.talk, using the local user's name and the sent text,
     * and shows it after a delay. No reply is scheduled when the text contains "hey" (the check is
     * case-sensitive).
     */
    private void sendAutoReply(String msg) {

        if (!msg.contains("hey")) {

            final Message message = new Message.Builder()
                    .setUser(chatUsers.get(1))
                    .setRightMessage(false)
                    .setMessageText(ChatBot.talk(chatUsers.get(0).getName(), msg))
                    .setStatusIconFormatter(new MessageStatusProvider(this))
                    .setStatusTextFormatter(new MessageStatusProvider(this))
                    .setMessageStatusType(1)
                    .setStatus(1)
                    .build();

            // A picture message carries the PICTURE type name as its text, so this check
            // recognises pictures and swaps in a fixed reply.
            if (msg.equals(Message.Type.PICTURE.name())) {
                message.setMessageText("Nice!");
            }

            // Reply after a random delay of one to four seconds
            int sec = (new Random().nextInt(4) + 1) * 1000;
            // For example, nextInt(4) returning 2 gives (2 + 1) * 1000 = 3000 ms. The Handler is
            // created on the main thread, so the reply runs there and may touch chatView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatView.receive(message);
                    // The reply is added only when it is shown. A reply still pending when onPause
                    // saves is not in that save.
                    messageHistory.addMessage(message);
                }
            }, sec);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the option button passes to startActivityForResult. data can be
        // null when the picker returns nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();

            try {
                // Decodes the whole image on the main thread. An IOException goes to the catch
                // below.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                Message message = new Message.Builder()
                        .setRightMessage(true)
                        .setMessageText(Message.Type.PICTURE.name())
                        .setUser(chatUsers.get(0))
                        .hideIcon(true)
                        .setPicture(bitmap)
                        .setType(Message.Type.PICTURE)
                        .setStatusIconFormatter(new MessageStatusProvider(this))
                        .setMessageStatusType(1)
                        .setStatus(1)
                        .build();
                // Shown on the right side as the local user's message.
                chatView.send(message);
                messageHistory.addMessage(message);
                // Passing the type name instead of text makes sendAutoReply choose the picture
                // reply.
                sendAutoReply(Message.Type.PICTURE.name());

            } catch (IOException e) {
                e.printStackTrace();
                // The user sees only a generic error toast, and nothing is added to the history.
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the list from scratch on every call, so the repeated calls from onResume and the
     * send button do not grow it. The local user always has id 123.
     */
    private void initChatUsers() {
        chatUsers=new ArrayList<>();

        User current=new User();
        current.setId(123);
        current.setIconUrl("");
        current.setName("Alex");

        chatUsers.add(current);
        // Adds the chatUser object itself, so later changes to chatUser also show here.
        chatUsers.add(chatUser);
    }

    /**
     * Shows the partner's name and picture. A blank name shows a single space, and a blank URL
     * shows the default avatar.
     */
    private void showPartnerToolbar() {
        if (!AppUtils.isBlank(chatUser.getName())) {
            userNameText.setText(chatUser.getName());
        }else{
            userNameText.setText(" ");
        }

        if (!AppUtils.isBlank(chatUser.getIconUrl())) {
            imageLoader.displayImageWithFallback(chatUser.getIconUrl(),userPicView,R.drawable.ic_avatar);
        }else {
            userPicView.setImageResource(R.drawable.ic_avatar);
        }
    }


    private void restoreMessages() {
        // Loads the history saved for this partner id. null means nothing has been saved yet, so
        // an empty history is started.
        messageHistory = AppData.loadMessages(this, chatUser.getId());
        if (messageHistory == null) {
            messageHistory = new MessageHistory();
        } else {
            for (int i = 0; i < messageHistory.size(); i++) {
                Message message = messageHistory.getMessage(i);
                for (User myUser : chatUsers) {
                    // Icons are copied from the matching live user by id. For example, a stored
                    // message from id 123 gets the local user's icon.
                    if (message.getUser().getId() == myUser.getId()) {
                        message.getUser().setIcon(myUser.getIcon());
                    }
                }

                // Messages where isDateCell() is true are skipped for display but still get their status
                // reset below.
                if (!message.isDateCell()) {
                    // Right-side messages go through chatView.send, others through chatView.receive,
                    // as in the send and reply paths.
                    if (message.isRightMessage()) {
                        message.setRightMessage(true);
                        // Right-side messages are replayed through send and others through
                        // receive, matching how they were first shown.
                        chatView.send(message);
                    } else {
                        chatView.receive(message);
                    }
                }

                // After display, every replayed message, date cells included, gets status type 3,
                // a new formatter bound to this activity, and status 1.
                message.setMessageStatusType(3);
                message.setStatusIconFormatter(new MessageStatusProvider(this));
                message.setStatus(1);
            }
        }
    }

    /**
     * Sends toolbar clicks to onClick, shows toasts for bubble and icon clicks and long clicks,
     * and handles the send and option buttons.
     */
    private void setListeners(){

        backButton.setOnClickListener(this);
        userPicView.setOnClickListener(this);
        notificationsButton.setOnClickListener(this);
        notificationCountText.setOnClickListener(this);

        chatView.setOnBubbleClickListener(new Message.OnBubbleClickListener() {
            @Override
            public void onClick(Message message) {
                Toast.makeText(ConversationActivity.this, "click : " + message.getUser().getName() + " - " + message.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        });

        chatView.setOnBubbleLongClickListener(new Message.OnBubbleLongClickListener() {
            @Override
            public void onLongClick(Message message) {
                Toast.makeText(ConversationActivity.this, "Long click : " + message.getUser().getName() + " - " + message.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        });

        chatView.setOnIconClickListener(new Message.OnIconClickListener() {
            @Override
            public void onIconClick(Message message) {
                Toast.makeText(ConversationActivity.this, "click : icon " + message.getUser().getName(), Toast.LENGTH_SHORT).show();
            }
        });

        chatView.setOnIconLongClickListener(new Message.OnIconLongClickListener() {
            @Override
            public void onIconLongClick(Message message) {
                Toast.makeText(ConversationActivity.this, "Long click : icon " + message.getUser().getName(), Toast.LENGTH_SHORT).show();
            }
        });

        //Click Send Button
        chatView.setOnClickSendButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds chatUsers before index 0 is read, so the message author is always the
                // current local user.
                initChatUsers();

                final Message.Builder bulider = new Message.Builder();
                Message message = bulider
                        .setUser(chatUsers.get(0))
                        .setRightMessage(true)
                        .setMessageText(chatView.getInputText())
                        .hideIcon(true)
                        .setStatusIconFormatter(new MessageStatusProvider(ConversationActivity.this))
                        .setStatusTextFormatter(new MessageStatusProvider(ConversationActivity.this))
                        .setMessageStatusType(1)
                        .setStatus(1)
                        .build();
                // Replaces the status 1 from the builder with a random value from 0 to 3; for
                // example, nextInt(4) returning 2 sets status 2.
                message.setStatus(new Random().nextInt(4));

                //Set to chat view
                chatView.send(message);

                // Recorded before the reply is scheduled, so the history keeps the sent message
                // ahead of its reply.
                messageHistory.addMessage(message);

                //Reset edit text
                chatView.setInputText("");

                // The text is read from the built message, so clearing the input first does not
                // lose it.
                sendAutoReply(message.getMessageText());
            }
        });

        //Click option button
        chatView.setOnClickOptionButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;

                // Below API 19 ACTION_OPEN_DOCUMENT does not exist, so the older GET_CONTENT
                // picker is used. CATEGORY_OPENABLE limits results to content that can be opened
                // as a stream.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                intent.setType("image/*");
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The notifications icon and count share one case, so tapping either shows the same
        // message.
        switch (view.getId()){
            case R.id.toolbarChat_Back_ImageView:
                finish();
                break;

            case R.id.toolbarChat_UserPic_ImageView:
                // showMessageWithFlag comes from BaseActivity.
                showMessageWithFlag("Visit Profile", false);
                break;

            case R.id.toolbarChat_Notifications_ImageView:
            case R.id.toolbarChat_NumberOfNotifications_TextView:
                showMessageWithFlag("Notifications", false);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the user list each time the screen returns, picking up the current chatUser.
        initChatUsers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, so the history survives leaving the screen. The key is the partner
        // id, the same one restoreMessages reads.
        AppData.saveMessages(this, chatUser.getId(), messageHistory);
    }
}
