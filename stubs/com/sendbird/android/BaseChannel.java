// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a channel and its saved form.
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannel {

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    private final String url;
    private final String name;
    private final String coverUrl;
    private final String data;
    private final String customType;

    BaseChannel(String url, String name, String coverUrl, String data, String customType) {
        this.url = url;
        this.name = name;
        this.coverUrl = coverUrl;
        // A channel made without data holds an empty text.
        this.data = data == null ? "" : data;
        this.customType = customType;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    /** The live channel of that url where the service holds one, else a copy made from the saved form. */
    public static BaseChannel buildFromSerializedData(byte[] serialized) {
        try {
            JSONObject json = new JSONObject(new String(serialized, StandardCharsets.UTF_8));
            GroupChannel live = SendBird.channels.get(json.getString("channel_url"));
            if (live != null) {
                return live;
            }
            List<Member> members = new ArrayList<>();
            JSONArray array = json.getJSONArray("members");
            for (int i = 0; i < array.length(); i++) {
                JSONObject member = array.getJSONObject(i);
                members.add(new Member(new User(member.getString("user_id"), member.getString("nickname"),
                        member.getString("profile_url")), Member.MemberState.JOINED));
            }
            return new GroupChannel(json.getString("channel_url"), json.optString("name", null), json.optString("cover_url", null),
                    json.optString("data", null), json.optString("custom_type", null), members);
        } catch (JSONException e) {
            return null;
        }
    }
}
