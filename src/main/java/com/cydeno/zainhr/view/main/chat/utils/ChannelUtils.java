package com.cydeno.zainhr.view.main.chat.utils;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Channel helpers: the name a channel shows, and the digest that names cache files.
 */
public class ChannelUtils {

    /**
     * The nicknames of the other members, comma separated.
     */
    public static String getDisplayName(GroupChannel channel) {
        StringBuilder names = new StringBuilder();
        // Null when no one is logged in to SendBird, in which case every member is listed.
        String me = SendBird.getCurrentUser() != null ? SendBird.getCurrentUser().getUserId() : null;
        for (Member member : channel.getMembers()) {
            if (member.getUserId().equals(me)) continue;
            if (names.length() > 0) names.append(", ");
            names.append(member.getNickname());
        }
        return names.toString();
    }

    /**
     * The MD5 digest of text, in hex.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the digest positive, and %032x pads leading zeros, so the result is
            // always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8 on every platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
