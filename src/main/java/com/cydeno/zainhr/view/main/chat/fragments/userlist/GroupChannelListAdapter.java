/*
 * Backs a RecyclerView of group chat channels, one row per entry in the channels list. Each row
 * shows name, member count, avatar, unread count, a last-message preview with sender and read
 * state, and a typing indicator. The list can be replaced, appended to, cleared, or updated so the
 * touched channel moves to the top. It can also be saved to and restored from a per-user file in
 * the app cache as Base64 lines of serialized channels. Failed-message ids loaded from preferences
 * let the read-receipt icon tell failed sends apart from pending ones. Click and long-click
 * listeners set on the adapter are handed to each row when it binds.
 */
package com.cydeno.zainhr.view.main.chat.fragments.userlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.chat.utils.ChannelUtils;
import com.cydeno.zainhr.view.main.chat.utils.DateUtils2;
import com.cydeno.zainhr.view.main.chat.utils.FileUtils;
import com.cydeno.zainhr.view.main.chat.utils.TypingAnimator;
import com.cydeno.zainhr.view.main.zdd_academy.glide.ImageLoader;
import com.myapp.base.preferences.PreferenceStore;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;
import com.stfalcon.multiimageview.MultiImageView;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GroupChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnGroupChannelClickListener {
        void onChannelClick(GroupChannel channel);
    }

    public interface OnGroupChannelLongClickListener {
        void onChannelLongClick(GroupChannel channel);
    }

    private OnGroupChannelClickListener channelClickListener;
    private OnGroupChannelLongClickListener channelLongClickListener;

    /**
     * These five maps are only created in the constructor and emptied in clearCaches within this
     * class.
     */
    private ConcurrentHashMap<com.bumptech.glide.request.target.SimpleTarget<Bitmap>, Integer> targetPositions;
    private ConcurrentHashMap<com.bumptech.glide.request.target.SimpleTarget<Bitmap>, GroupChannel> targetChannels;
    private ConcurrentHashMap<String, Integer> channelIndexes;
    private ConcurrentHashMap<String, ImageView> imageViews;
    private ConcurrentHashMap<String, SparseArray<Bitmap>> thumbnailCache;

    private Context context;
    /**
     * Backing list for the rows; setChannels stores the caller's own list object, so later add,
     * clear and updateChannel calls change that list too.
     */
    private List<GroupChannel> channels;
    /**
     * Request ids of messages whose send failed; empty until loadFailedMessages replaces it from
     * preferences, and isFailed consults only this list.
     */
    private ArrayList<String> failedMessageIds = new ArrayList<>();

    protected PreferenceStore preferenceManager;

    public GroupChannelListAdapter(Context context, PreferenceStore preferenceManager) {
        this.context = context;
        this.targetPositions = new ConcurrentHashMap<>();
        this.targetChannels = new ConcurrentHashMap<>();
        this.channelIndexes = new ConcurrentHashMap<>();
        this.imageViews = new ConcurrentHashMap<>();
        this.thumbnailCache = new ConcurrentHashMap<>();
        this.channels = new ArrayList<>();
        this.preferenceManager = preferenceManager;
    }

    /**
     * Only the five lookup maps are emptied; the channel rows and failed-message ids are kept.
     */
    public void clearCaches() {
        this.targetPositions.clear();
        this.targetChannels.clear();
        this.channelIndexes.clear();
        this.imageViews.clear();
        this.thumbnailCache.clear();
    }

    public void loadCache() {
        try {
            // The folder is named after the SendBird application id inside the app cache, and the
            // file name hashes the current user's id plus a fixed suffix, so each user per app id
            // gets a separate cache; saveCache builds the same names.
            final File cacheDir = new File(context.getCacheDir(), SendBird.getApplicationId());
            cacheDir.mkdirs();
            final File cache = new File(cacheDir, ChannelUtils.hash(SendBird.getCurrentUser().getUserId() + "channel_list_groups") + ".data");
            // The data file holds one Base64 serialized channel per line, as written by saveCache.
            final String[] channelData = FileUtils.read(cache).split("\n");
            // The list is cleared before parsing; if a line fails, the exception is swallowed
            // below, channels keeps only the lines decoded so far, and notifyDataSetChanged is not
            // called.
            channels.clear();
            for (int i = 0; i < channelData.length; i++) {
                channels.add((GroupChannel) BaseChannel.buildFromSerializedData(Base64.decode(channelData[i], Base64.NO_WRAP)));
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            // A missing or unreadable cache is ignored.
        }
    }

    public void saveCache() {
        try {
            final StringBuilder data = new StringBuilder();
            final File cacheDir = new File(context.getCacheDir(), SendBird.getApplicationId());
            cacheDir.mkdirs();
            // The .hash file holds the digest of the last data written, so an unchanged list can
            // skip the disk write.
            final File hash = new File(cacheDir, ChannelUtils.hash(SendBird.getCurrentUser().getUserId() + "channel_list_groups") + ".hash");
            final File cache = new File(cacheDir, ChannelUtils.hash(SendBird.getCurrentUser().getUserId() + "channel_list_groups") + ".data");

            // An empty or null list deletes both files instead of writing an empty cache.
            if (channels == null || channels.size() <= 0) {
                FileUtils.delete(cache);
                FileUtils.delete(hash);
                return;
            }

            // At most the first 100 channels are stored; a list of 150 saves entries 0 to 99.
            final int count = Math.min(channels.size(), 100);
            for (int i = 0; i < count; i++) {
                GroupChannel item = channels.get(i);
                // Each entry is prefixed with a newline and the leading one is cut below: for two
                // channels the builder holds "\nA\nB" and becomes "A\nB".
                data.append("\n").append(Base64.encodeToString(item.serialize(), Base64.NO_WRAP));
            }
            data.delete(0, 1);

            final String str = data.toString();
            final String digest = ChannelUtils.hash(str);

            // Skip writing when the stored hash already matches.
            try {
                // A hash file that cannot be read falls through to a full write.
                if (digest.equals(FileUtils.read(hash))) {
                    return;
                }
            } catch (IOException e) {
            }

            // The data is written before its hash, so if the data write throws, no matching hash
            // is stored and the next save writes again.
            FileUtils.write(cache, str);
            FileUtils.write(hash, digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_channel, parent, false);

        return new GroupChannelViewHolder(view);
    }

    /**
     * Each bind passes the adapter's current listeners, so listeners set after rows were bound
     * reach them on their next bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GroupChannelViewHolder) holder).bind(context, channels.get(position), channelClickListener, channelLongClickListener);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public void setChannels(List<GroupChannel> channelList) {
        channels = channelList;
        notifyDataSetChanged();
    }

    public void addChannel(GroupChannel channel) {
        channels.add(channel);
        notifyDataSetChanged();
    }

    public void addChannels(List<GroupChannel> channelList) {
        channels.addAll(channelList);
        notifyDataSetChanged();
    }

    public void clear() {
        channels.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A channel already present, matched on getUrl(), is removed and the new object is put at the top.
     * An unknown channel is also added at the top. Non-group channels are ignored.
     */
    public void updateChannel(BaseChannel channel) {
        if (!(channel instanceof GroupChannel)) return;

        GroupChannel groupChannel = (GroupChannel) channel;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getUrl().equals(groupChannel.getUrl())) {
                // Example: with [A, B, C] and a new object for B, the stored B is removed and the
                // new one inserted first, giving [B', A, C]; the loop returns at the first URL
                // match, so only one old entry is replaced.
                channels.remove(channels.get(i));
                channels.add(0, groupChannel);
                notifyDataSetChanged();
                Log.v(GroupChannelListAdapter.class.getSimpleName(), "Channel replaced.");
                return;
            }
        }

        channels.add(0, groupChannel);
        notifyDataSetChanged();
    }

    public void setChannelClickListener(OnGroupChannelClickListener listener) {
        this.channelClickListener = listener;
    }

    public void setChannelLongClickListener(OnGroupChannelLongClickListener listener) {
        this.channelLongClickListener = listener;
    }

    /**
     * A message counts as unsent when getMessageId() returns 0.
     */
    public boolean isUnsent(BaseMessage message) {
        return message.getMessageId() == 0;
    }

    public boolean isFailed(BaseMessage message) {
        // Only messages without a server id can be failed; a sent message is never reported as
        // failed.
        if (!isUnsent(message)) {
            return false;
        }

        if (message instanceof UserMessage) {
            // User and file messages match their request id against the stored failed ids; any
            // other message type is never failed.
            return failedMessageIds.indexOf(((UserMessage) message).getRequestId()) >= 0;
        }

        if (message instanceof FileMessage) {
            return failedMessageIds.indexOf(((FileMessage) message).getRequestId()) >= 0;
        }

        return false;
    }

    public void loadFailedMessages() {
        // Must run before rows bind for failed sends to show the error icon; it replaces the whole
        // list with the one stored under this preference key.
        failedMessageIds = preferenceManager.getStringList("preference_key_failed_messages_list");
    }

    /**
     * Holds one row's views; bind sets the visibility of the preview views in each branch because
     * recycled rows would otherwise keep another channel's state.
     */
    private class GroupChannelViewHolder extends RecyclerView.ViewHolder {
        TextView senderNameText;
        TextView topicText;
        TextView messageText;
        TextView unreadCountText;
        TextView dateText;
        TextView memberCountText;
        TextView twoPointsText;
        MultiImageView coverImage;
        ImageView channelImage;
        ImageView readReceiptImage;
        ImageView fileTypeImage;


        LinearLayout typingIndicator;
        TypingAnimator typingAnimator;

        GroupChannelViewHolder(View itemView) {
            super(itemView);

            fileTypeImage = itemView.findViewById(R.id.imageFileType_imageView_ID);
            senderNameText = itemView.findViewById(R.id.text_group_channel_name_sender);
            topicText = itemView.findViewById(R.id.text_group_channel_list_topic);
            messageText = itemView.findViewById(R.id.text_group_channel_list_message);
            unreadCountText = itemView.findViewById(R.id.text_group_channel_list_unread_count);
            dateText = itemView.findViewById(R.id.text_group_channel_list_date);
            memberCountText = itemView.findViewById(R.id.text_group_channel_list_member_count);
            twoPointsText = itemView.findViewById(R.id.text_group_twoPoints);
            coverImage = itemView.findViewById(R.id.image_group_channel_list_cover);
            channelImage = itemView.findViewById(R.id.image_group_channel_list_imageView);
            readReceiptImage = itemView.findViewById(R.id.text_group_chat_read_receipt);
            // The multi-image cover view is set to draw as a circle.
            coverImage.setShape(MultiImageView.Shape.CIRCLE);
            typingIndicator = itemView.findViewById(R.id.container_group_channel_list_typing_indicator);
        }

        void bind(Context context, final GroupChannel channel,
                  final OnGroupChannelClickListener clickListener, final OnGroupChannelLongClickListener longClickListener) {
            topicText.setText(AppUtils.sanitizeText(channel.getName()));
            memberCountText.setText(String.valueOf(channel.getMemberCount()));

            loadAvatar(context, channel, channelImage);

            // At zero the badge is INVISIBLE rather than GONE, so it keeps its space in the row
            // layout.
            if (channel.getUnreadMessageCount() == 0) {
                unreadCountText.setVisibility(View.INVISIBLE);
            } else {
                unreadCountText.setVisibility(View.VISIBLE);
                unreadCountText.setText(String.valueOf(channel.getUnreadMessageCount()));
            }

            final BaseMessage lastMessage = channel.getLastMessage();
            if (lastMessage != null) {
                dateText.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                dateText.setText(String.valueOf(DateUtils2.formatTime(lastMessage.getCreatedAt())));
                if (lastMessage instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) lastMessage;
                    fileTypeImage.setVisibility(View.GONE);
                    messageText.setText(AppUtils.sanitizeText(userMessage.getMessage()));
                    // When the current user sent the last message, the sender label is hidden and
                    // the read receipt shown; otherwise the sender's nickname appears and the
                    // receipt is hidden.
                    if (userMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                        senderNameText.setVisibility(View.GONE);
                        twoPointsText.setVisibility(View.GONE);
                        bindReadReceipt(lastMessage, channel);
                    } else {
                        readReceiptImage.setVisibility(View.GONE);
                        senderNameText.setVisibility(View.VISIBLE);
                        twoPointsText.setVisibility(View.VISIBLE);
                        senderNameText.setText(userMessage.getSender().getNickname());
                    }

                } else if (lastMessage instanceof AdminMessage) {
                    messageText.setText(AppUtils.sanitizeText(((AdminMessage) lastMessage).getMessage()));
                    fileTypeImage.setVisibility(View.GONE);
                    readReceiptImage.setVisibility(View.GONE);
                    senderNameText.setVisibility(View.GONE);
                    twoPointsText.setVisibility(View.GONE);

                } else {
                    // Any last message that is neither a user nor an admin message is cast to a
                    // file message here.
                    FileMessage fileMessage = (FileMessage) lastMessage;
                    if (fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                        senderNameText.setVisibility(View.GONE);
                        twoPointsText.setVisibility(View.GONE);
                        bindReadReceipt(lastMessage, channel);
                        // bindFileMessage then sets the preview text and icon from the file's type
                        // prefix.
                        bindFileMessage(fileMessage, senderNameText, messageText, fileTypeImage);
                    }else {
                        readReceiptImage.setVisibility(View.GONE);
                        senderNameText.setVisibility(View.VISIBLE);
                        twoPointsText.setVisibility(View.VISIBLE);
                        senderNameText.setText(fileMessage.getSender().getNickname());
                        bindFileMessage(fileMessage, senderNameText, messageText, fileTypeImage);
                    }
                }
            } else {
                // A channel with no last message hides the date, preview, sender label and both
                // icons.
                dateText.setVisibility(View.INVISIBLE);
                messageText.setVisibility(View.INVISIBLE);
                readReceiptImage.setVisibility(View.GONE);
                senderNameText.setVisibility(View.GONE);
                twoPointsText.setVisibility(View.GONE);
                fileTypeImage.setVisibility(View.GONE);
            }

            // The three dot views are looked up on every bind but only handed to an animator on
            // the first one.
            ArrayList<ImageView> dotList = new ArrayList<>();
            dotList.add((ImageView) typingIndicator.findViewById(R.id.typing_indicator_dot_1));
            dotList.add((ImageView) typingIndicator.findViewById(R.id.typing_indicator_dot_2));
            dotList.add((ImageView) typingIndicator.findViewById(R.id.typing_indicator_dot_3));
            // One animator is started per row, on its first bind, whether or not the indicator is shown.
            if (typingAnimator == null) {
                typingAnimator = new TypingAnimator(dotList, 600);
                typingAnimator.start();
            }

            // While someone types, the indicator shows and the preview text is overwritten with a
            // fixed phrase; otherwise the indicator is hidden and the preview keeps what was set
            // above.
            if (channel.isTyping()) {
                typingIndicator.setVisibility(View.VISIBLE);
                messageText.setText("Someone is typing");
            } else {
                typingIndicator.setVisibility(View.GONE);
            }

            // A listener is attached only when one is given.
            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onChannelClick(channel);
                    }
                });
            }

            if (longClickListener != null) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onChannelLongClick(channel);
                        // Returning true consumes the long press, so a normal click is not also
                        // delivered.
                        return true;
                    }
                });
            }
        }

        /**
         * Types starting with "image" or "video" (compared in lower case) show a file icon.
         * Other types show a file label and hide the icon.
         */
        private void bindFileMessage(FileMessage fileMessage , TextView username,TextView message,ImageView file) {


            // Example: a type of "image/png" shows the photo label with the image icon,
            // "video/mp4" the video label and icon, and "application/pdf" the generic file label
            // with no icon.
            if ( fileMessage.getType().toLowerCase().startsWith("image")) {
                if (fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                    username.setVisibility(View.GONE);
                }else {
                    // For other senders the nickname bind already wrote is replaced by the same
                    // nickname followed by " :".
                    username.setText(fileMessage.getSender().getNickname()+ " :");
                }
                message.setText(context.getString(R.string.photo));
                file.setVisibility(View.VISIBLE);
                file.setImageResource(R.drawable.chat_image);


            }else if (fileMessage.getType().toLowerCase().startsWith("video")) {
                if (fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                    username.setVisibility(View.GONE);
                }else {
                    username.setText(fileMessage.getSender().getNickname()+ " :");
                }
                message.setText(context.getString(R.string.video));
                file.setVisibility(View.VISIBLE);
                file.setImageResource(R.drawable.chat_video);

            } else {
                // Here the sender label is left as bind set it.
                message.setText(context.getString(R.string.chat_file_message));
                file.setVisibility(View.GONE);
            }

        }

        /**
         * Failed takes priority over unsent, and unsent over read state. Only a zero result from
         * getReadReceipt(message) sets the read image.
         */
        private void bindReadReceipt(BaseMessage message, GroupChannel channel) {
            if (isFailed(message)) {
                readReceiptImage.setImageResource(R.drawable.ic_error_black_24dp);
                readReceiptImage.setVisibility(View.VISIBLE);

            } else if (isUnsent(message)) {
                readReceiptImage.setImageResource(R.drawable.status_03);
                readReceiptImage.setVisibility(View.VISIBLE);

            } else {
                // With a null channel, a sent message leaves the receipt image as the recycled row
                // had it.
                if (channel != null) {
                    readReceiptImage.setVisibility(View.VISIBLE);
                    // Example: a count of 2 clears the image while the view stays visible and
                    // keeps its place; a count of 0 shows status_02.
                    if (channel.getReadReceipt(message) > 0) {
                        // One or more have not read
                        readReceiptImage.setImageDrawable(null);
                    } else {
                        // All have read
                        readReceiptImage.setImageResource(R.drawable.status_02);
                    }
                }
            }
        }

        /**
         * ic_avatar is used as the fallback image when channel.getCoverUrl() is empty or fails to load.
         */
        private void loadAvatar(Context context, GroupChannel channel, ImageView imageView) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(channel.getCoverUrl());

            // Options ask for a circular crop, no animation and automatic disk caching.
            RequestOptions options = new RequestOptions()
                    .dontAnimate().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            ImageLoader
                    .with(context)
                    .asBitmap()
                    .load(channel.getCoverUrl())
                    .errorResId(R.drawable.ic_avatar)
                    .placeholderResId(R.drawable.ic_avatar)
                    .apply(options)
                    .into(imageView);

        }
    }
}
