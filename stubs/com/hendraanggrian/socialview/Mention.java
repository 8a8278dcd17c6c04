// Stand-in for SocialView (not served): a mention suggestion, a user with a display name and an avatar.
package com.hendraanggrian.socialview;

public class Mention {

    private final String username;
    private final String displayname;
    private final Object avatar;

    public Mention(String username) {
        this(username, null, null);
    }

    /** avatar: a drawable id or an image URL. */
    public Mention(String username, String displayname, Object avatar) {
        this.username = username;
        this.displayname = displayname;
        this.avatar = avatar;
    }

    public String getDisplayname() {
        return displayname;
    }

    public Object getAvatar() {
        return avatar;
    }

    /** What the text view puts in place of the typed mention. */
    @Override
    public String toString() {
        return "@" + username;
    }
}
