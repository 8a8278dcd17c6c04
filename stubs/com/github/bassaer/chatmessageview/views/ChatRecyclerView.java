// Stand-in for ChatMessageView (not served): a chat screen, the messages in bubbles (sent on the right, received on
// the left, a date line between days) above a row to type and send.
package com.github.bassaer.chatmessageview.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.bassaer.chatmessageview.models.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatRecyclerView extends LinearLayout {

    private final List<Message> items = new ArrayList<>();
    private final RecyclerView list;
    private final EditText input;
    private final ImageButton sendButton;
    private final ImageButton optionButton;
    private int rightBubbleColor = 0xFF1E88E5;
    private int leftBubbleColor = 0xFFE0E0E0;
    private int rightMessageTextColor = 0xFFFFFFFF;
    private int leftMessageTextColor = 0xFF000000;
    private int usernameTextColor = 0xFF757575;
    private int sendTimeTextColor = 0xFF757575;
    private int dateSeparatorColor = 0xFF757575;
    private int messageStatusTextColor = 0xFF757575;
    private int messageMarginTop;
    private int messageMarginBottom;
    private Message.OnBubbleClickListener bubbleClickListener;
    private Message.OnBubbleLongClickListener bubbleLongClickListener;
    private Message.OnIconClickListener iconClickListener;
    private Message.OnIconLongClickListener iconLongClickListener;

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new Rows());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        optionButton = new ImageButton(context);
        optionButton.setImageResource(android.R.drawable.ic_menu_gallery);
        inputRow.addView(optionButton);
        input = new EditText(context);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        inputRow.addView(sendButton);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows a message that this user sent. */
    public void send(Message message) {
        message.setRightMessage(true);
        add(message);
    }

    /** Shows a message that this user received. */
    public void receive(Message message) {
        message.setRightMessage(false);
        add(message);
    }

    private void add(Message message) {
        Calendar day = message.getSendTime();
        Message last = items.isEmpty() ? null : items.get(items.size() - 1);
        if (last == null || last.getSendTime().get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)
                || last.getSendTime().get(Calendar.YEAR) != day.get(Calendar.YEAR)) {
            items.add(Message.dateCell(day));
        }
        items.add(message);
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(items.size() - 1);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setInputTextHint(String hint) {
        input.setHint(hint);
    }

    public void setOnClickSendButtonListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setOnClickOptionButtonListener(OnClickListener listener) {
        optionButton.setOnClickListener(listener);
    }

    public void setSendButtonColor(int color) {
        sendButton.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setSendIcon(int drawableId) {
        sendButton.setImageResource(drawableId);
    }

    public void setOptionButtonColor(int color) {
        optionButton.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setRightBubbleColor(int color) {
        rightBubbleColor = color;
    }

    public void setLeftBubbleColor(int color) {
        leftBubbleColor = color;
    }

    public void setRightMessageTextColor(int color) {
        rightMessageTextColor = color;
    }

    public void setLeftMessageTextColor(int color) {
        leftMessageTextColor = color;
    }

    public void setUsernameTextColor(int color) {
        usernameTextColor = color;
    }

    public void setSendTimeTextColor(int color) {
        sendTimeTextColor = color;
    }

    public void setDateSeparatorColor(int color) {
        dateSeparatorColor = color;
    }

    public void setMessageStatusTextColor(int color) {
        messageStatusTextColor = color;
    }

    public void setMessageMarginTop(int margin) {
        messageMarginTop = margin;
    }

    public void setMessageMarginBottom(int margin) {
        messageMarginBottom = margin;
    }

    public void setOnBubbleClickListener(Message.OnBubbleClickListener listener) {
        bubbleClickListener = listener;
    }

    public void setOnBubbleLongClickListener(Message.OnBubbleLongClickListener listener) {
        bubbleLongClickListener = listener;
    }

    public void setOnIconClickListener(Message.OnIconClickListener listener) {
        iconClickListener = listener;
    }

    public void setOnIconLongClickListener(Message.OnIconLongClickListener listener) {
        iconLongClickListener = listener;
    }

    /** One row a message: the icon, then the name, the bubble (text or picture) and the time with the status. */
    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Message message = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            row.setPadding(16, messageMarginTop, 16, messageMarginBottom);
            Context context = row.getContext();
            if (message.isDateCell()) {
                row.setGravity(Gravity.CENTER);
                row.addView(text(context, DateFormat.getMediumDateFormat(context).format(message.getSendTime().getTime()), dateSeparatorColor));
                return;
            }
            boolean right = message.isRightMessage();
            row.setGravity(right ? Gravity.END : Gravity.START);
            if (!message.isIconHidden() && message.getUser() != null) {
                ImageView icon = new ImageView(context);
                if (message.getUser().getIcon() != null) {
                    icon.setImageBitmap(message.getUser().getIcon());
                } else {
                    icon.setImageResource(android.R.drawable.sym_def_app_icon);
                }
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iconClickListener != null) {
                            iconClickListener.onIconClick(message);
                        }
                    }
                });
                icon.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (iconLongClickListener != null) {
                            iconLongClickListener.onIconLongClick(message);
                        }
                        return iconLongClickListener != null;
                    }
                });
                row.addView(icon, new LayoutParams(96, 96));
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(right ? Gravity.END : Gravity.START);
            if (!right && message.getUser() != null) {
                column.addView(text(context, message.getUser().getName(), usernameTextColor));
            }
            View bubble;
            if (message.getType() == Message.Type.PICTURE && message.getPicture() != null) {
                ImageView picture = new ImageView(context);
                picture.setAdjustViewBounds(true);
                picture.setMaxHeight(480);
                picture.setImageBitmap(message.getPicture());
                bubble = picture;
            } else {
                bubble = text(context, message.getMessageText(), right ? rightMessageTextColor : leftMessageTextColor);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(24);
            background.setColor(right ? rightBubbleColor : leftBubbleColor);
            bubble.setBackground(background);
            bubble.setPadding(24, 12, 24, 12);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bubbleClickListener != null) {
                        bubbleClickListener.onClick(message);
                    }
                }
            });
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (bubbleLongClickListener != null) {
                        bubbleLongClickListener.onLongClick(message);
                    }
                    return bubbleLongClickListener != null;
                }
            });
            column.addView(bubble);
            TextView footer = text(context, DateFormat.getTimeFormat(context).format(message.getSendTime().getTime()), sendTimeTextColor);
            if ((message.getMessageStatusType() & Message.STATUS_TEXT) != 0 && message.getStatusTextFormatter() != null) {
                footer.append("  " + message.getStatusTextFormatter().getStatusText(message.getStatus(), right));
                footer.setTextColor(messageStatusTextColor);
            }
            Drawable statusIcon = (message.getMessageStatusType() & Message.STATUS_ICON) != 0 && message.getStatusIconFormatter() != null
                    ? message.getStatusIconFormatter().getStatusIcon(message.getStatus(), right) : null;
            if (statusIcon != null) {
                statusIcon.setBounds(0, 0, (int) footer.getTextSize(), (int) footer.getTextSize());
                footer.setCompoundDrawables(null, null, statusIcon, null);
            }
            column.addView(footer);
            row.addView(column, right ? 0 : row.getChildCount());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
