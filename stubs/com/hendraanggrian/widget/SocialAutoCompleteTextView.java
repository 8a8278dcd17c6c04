// Stand-in for SocialView (not served): an edit text that colours hashtags, mentions and links, tells its listeners
// when a hashtag or mention is being typed, and completes it from the matching adapter.
package com.hendraanggrian.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import com.hendraanggrian.socialview.Hashtag;
import com.hendraanggrian.socialview.Mention;
import com.hendraanggrian.socialview.SocialView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SocialAutoCompleteTextView extends MultiAutoCompleteTextView implements SocialView {

    private static final Pattern HASHTAG = Pattern.compile("#\\w+");
    private static final Pattern MENTION = Pattern.compile("@\\w+");

    private int hashtagColor;
    private int mentionColor;
    private int hyperlinkColor;
    private ArrayAdapter<Hashtag> hashtagAdapter;
    private ArrayAdapter<Mention> mentionAdapter;
    private Function2<SocialView, CharSequence, Unit> hashtagListener;
    private Function2<SocialView, CharSequence, Unit> mentionListener;

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hashtagColor = mentionColor = hyperlinkColor = getCurrentTextColor();
        setThreshold(1);
        setTokenizer(new Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                return tokenStart(text, cursor);
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                int end = cursor;
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                    end++;
                }
                return end;
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                return text + " ";
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                colour(text);
                int cursor = Math.max(0, getSelectionStart());
                CharSequence word = text.subSequence(tokenStart(text, cursor), cursor);
                if (word.length() > 0 && word.charAt(0) == '#') {
                    setAdapter(hashtagAdapter);
                    if (hashtagListener != null) {
                        hashtagListener.invoke(SocialAutoCompleteTextView.this, word.subSequence(1, word.length()));
                    }
                } else if (word.length() > 0 && word.charAt(0) == '@') {
                    setAdapter(mentionAdapter);
                    if (mentionListener != null) {
                        mentionListener.invoke(SocialAutoCompleteTextView.this, word.subSequence(1, word.length()));
                    }
                }
            }
        });
    }

    /** A hashtag, mention or word runs back from the cursor to the white space before it. */
    private static int tokenStart(CharSequence text, int cursor) {
        int start = cursor;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        return start;
    }

    private void colour(Editable text) {
        for (Marker marker : text.getSpans(0, text.length(), Marker.class)) {
            text.removeSpan(marker);
        }
        mark(text, HASHTAG.matcher(text), hashtagColor);
        mark(text, MENTION.matcher(text), mentionColor);
        mark(text, Patterns.WEB_URL.matcher(text), hyperlinkColor);
    }

    private static void mark(Editable text, Matcher matcher, int color) {
        while (matcher.find()) {
            text.setSpan(new Marker(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void setHashtagColor(int color) {
        hashtagColor = color;
        colour(getText());
    }

    @Override
    public void setMentionColor(int color) {
        mentionColor = color;
        colour(getText());
    }

    @Override
    public void setHyperlinkColor(int color) {
        hyperlinkColor = color;
        colour(getText());
    }

    public void setHashtagTextChangedListener(Function2<SocialView, CharSequence, Unit> listener) {
        hashtagListener = listener;
    }

    public void setMentionTextChangedListener(Function2<SocialView, CharSequence, Unit> listener) {
        mentionListener = listener;
    }

    public ArrayAdapter<Hashtag> getHashtagAdapter() {
        return hashtagAdapter;
    }

    public void setHashtagAdapter(ArrayAdapter<Hashtag> adapter) {
        hashtagAdapter = adapter;
        setAdapter(adapter);
    }

    public ArrayAdapter<Mention> getMentionAdapter() {
        return mentionAdapter;
    }

    public void setMentionAdapter(ArrayAdapter<Mention> adapter) {
        mentionAdapter = adapter;
        setAdapter(adapter);
    }

    /** The colour spans that this view sets, told apart from the user's own. */
    private static class Marker extends ForegroundColorSpan {
        Marker(int color) {
            super(color);
        }
    }
}
