// Stand-in for SocialView (not served): a hashtag suggestion, with how often it was used.
package com.hendraanggrian.socialview;

public class Hashtag {

    private final String id;
    private final Integer count;

    public Hashtag(String id) {
        this(id, null);
    }

    public Hashtag(String id, Integer count) {
        this.id = id;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    /** What the text view puts in place of the typed hashtag. */
    @Override
    public String toString() {
        return "#" + id;
    }
}
