/*
 * Stores chat messages in the order they were added, as flat records, and rebuilds a message on
 * request. addMessage goes through toRecord, which copies the author id and name, text, send time,
 * side and type, and turns a picture into a Base64 string of JPEG bytes. getMessage goes through
 * toMessage, which decodes that string into a new Bitmap. An index for getMessage is a position in
 * the list, from zero to size() minus one.
 */
package com.cydeno.zainhr.view.main.chat.conversation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.github.bassaer.chatmessageview.models.Message;
import com.github.bassaer.chatmessageview.models.User;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps chat messages as plain records (pictures as Base64 JPEG) and turns them back into messages.
 */
public class MessageHistory {

    /**
     * Filled only by addMessage, so record order is the order messages were added; nothing here
     * ever removes a record.
     */
    private ArrayList<MessageRecord> messages;

    public MessageHistory(){
        messages = new ArrayList<>();
    }


    public void addMessage(Message message){
        messages.add(toRecord(message));
    }

    /**
     * Builds a fresh Message on every call, so a picture is decoded again each time; an index
     * outside zero to size() minus one makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public Message getMessage(int index){
        return toMessage(messages.get(index));
    }

    public int size(){
        return messages.size();
    }

    private MessageRecord toRecord(Message message){
        MessageRecord record = new MessageRecord(message.getUser().getId(),
                message.getUser().getName(),
                message.getMessageText(),
                message.getSendTime(),
                message.isRightMessage());
        record.setType(message.getType());
        // Only pictures get an encoded string; for other types encodedPicture stays null, which is
        // what toMessage checks before decoding.
        if (message.getType() == Message.Type.PICTURE){
            // Convert to base64.
            if(message.getPicture() != null){
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 keeps JPEG loss as low as it goes, but JPEG has no alpha channel, so
                // transparent pixels do not survive the round trip.
                message.getPicture().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream .toByteArray();
                // The DEFAULT flag wraps the output in lines, which Base64.decode with the same
                // flag reads back.
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                record.setEncodedPicture(encoded);
            }
        }
        return record;
    }

    private Message toMessage(MessageRecord record){
        // The icon is passed as null, so a rebuilt user has no avatar even if the original had
        // one.
        User chatUser =
                new User(record.getAuthorId(),
                        record.getAuthorName(),
                        null);
        Message message = new Message.Builder()
                .setUser(chatUser)
                .setMessageText(record.getText())
                .setRightMessage(record.isRight())
                .setSendTime(record.getTimestamp())
                .setType(record.getType())
                .build();
        // A PICTURE record whose message had no picture reaches here with a null string and comes
        // back as a picture message with no bitmap.
        if (record.getEncodedPicture() != null){
            // Convert back.
            byte[] decodedByteArray = Base64.decode(record.getEncodedPicture().getBytes(), Base64.DEFAULT);
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so the
            // message can still end up without a picture.
            message.setPicture(BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.length));
        }
        return message;
    }

    /**
     * Holds only the values needed to rebuild a message; the type and the picture are set after
     * construction through setters.
     */
    private class MessageRecord {

        private String text;
        private Calendar timestamp;
        private boolean right;
        private int authorId;
        private String authorName;
        private String encodedPicture;
        private Message.Type type;

        public MessageRecord(int authorId, String authorName, String text, Calendar timestamp, boolean right) {
            this.authorId = authorId;
            this.authorName = authorName;
            this.text = text;
            this.timestamp = timestamp;
            this.right = right;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getText() {
            return text;
        }

        public Calendar getTimestamp() {
            return timestamp;
        }

        public boolean isRight() {
            return right;
        }

        public String getEncodedPicture() {
            return encodedPicture;
        }

        public void setEncodedPicture(String encodedPicture) {
            this.encodedPicture = encodedPicture;
        }

        public Message.Type getType() {
            return type;
        }

        public void setType(Message.Type type) {
            this.type = type;
        }
    }
}
