// Stand-in for SocialView (not served): a text view that marks hashtags, mentions and links.
package com.hendraanggrian.socialview;

public interface SocialView {

    void setHashtagColor(int color);

    void setMentionColor(int color);

    void setHyperlinkColor(int color);
}
