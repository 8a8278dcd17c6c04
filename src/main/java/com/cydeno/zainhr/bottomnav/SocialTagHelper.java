/*
 * Drives hashtag and mention suggestions for a SocialAutoCompleteTextView. The constructor creates
 * one adapter of each kind, registers a text-change listener for each tag type and sets all three
 * tag colors. Each listener scans backward from the cursor to decide whether the word being typed
 * starts with its trigger character. It then empties the adapters and, on a match, refills the
 * local adapter with a fixed list and attaches it to the view. The two adapter fields are reused
 * across every callback, so they are cleared before each refill.
 */
package com.cydeno.zainhr.bottomnav;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ArrayAdapter;

import com.hendraanggrian.socialview.Hashtag;
import com.hendraanggrian.socialview.Mention;
import com.hendraanggrian.socialview.SocialView;
import com.hendraanggrian.widget.HashtagAdapter;
import com.hendraanggrian.widget.MentionAdapter;
import com.hendraanggrian.widget.SocialAutoCompleteTextView;
import com.zain.jo.ZConnect.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SocialTagHelper {

    private Context context;
    private SocialAutoCompleteTextView editText;
    private ArrayAdapter<Mention> mentionAdapter;
    private ArrayAdapter<Hashtag> hashtagAdapter;

    public SocialTagHelper(Context context, SocialAutoCompleteTextView editText) {
        this.context = context;
        this.editText = editText;
        // Created once here and reused; the listeners clear and refill these same instances rather
        // than making new ones.
        this.mentionAdapter = new MentionAdapter(context);
        this.hashtagAdapter = new HashtagAdapter(context);

        setupListeners();
        applyTagColors();
    }

    private void setupListeners() {
        setupHashtagListener();
        setupMentionListener();
    }

    private void applyTagColors() {
        // Hashtags, mentions and hyperlinks all use the same color resource.
        editText.setHashtagColor(ContextCompat.getColor(context,R.color.twitter_button));
        editText.setMentionColor(ContextCompat.getColor(context,R.color.twitter_button));
        editText.setHyperlinkColor(ContextCompat.getColor(context,R.color.twitter_button));
    }

    private void setupHashtagListener() {
        editText.setHashtagTextChangedListener(new Function2<SocialView, CharSequence, Unit>() {
            @Override
            public Unit invoke(SocialView view, CharSequence charSequence) {
                // Start at the character just before the cursor; with the cursor at 0 this is -1,
                // so the loop is skipped and nothing is found.
                int cursor = editText.getSelectionStart() - 1;
                boolean foundHashtag = false;
                String editTextString = String.valueOf(editText.getText());

                // Walk left until a '#' (inside a hashtag) or a space (the word has no hashtag).
                // Example: in "hi #ca" with the cursor at 6, indexes 5 and 4 are letters and index
                // 3 is '#', so foundHashtag is true; in "#a b" with the cursor at 4, index 2 is a
                // space and the scan stops with false.
                while (cursor >= 0) {
                    if(String.valueOf(editTextString.charAt(cursor)).equals("#")){
                        foundHashtag = true;
                        break;
                    }
                    if(String.valueOf(editTextString.charAt(cursor)).equals(" ")){
                        foundHashtag = false;
                        break;
                    }
                    cursor--;
                }

                // Clearing runs whenever the view reports an adapter, match or not, so stale
                // suggestions disappear and a refill does not stack a second copy of the entries.
                if(editText.getHashtagAdapter() != null){
                    hashtagAdapter.clear();
                    editText.getHashtagAdapter().clear();
                }

                if(foundHashtag){
                    populateHashtags();
                }

                return null;
            }
        });
    }

    private void setupMentionListener() {
        editText.setMentionTextChangedListener(new Function2<SocialView, CharSequence, Unit>() {
            @Override
            public Unit invoke(SocialView view, CharSequence charSequence) {
                // Same backward scan as the hashtag listener, with '@' as the trigger character.
                int cursor = editText.getSelectionStart() - 1;
                boolean foundMention = false;
                String editTextString = String.valueOf(editText.getText());

                while (cursor >= 0) {
                    if(String.valueOf(editTextString.charAt(cursor)).equals("@")){
                        foundMention = true;
                        break;
                    }
                    if(String.valueOf(editTextString.charAt(cursor)).equals(" ")){
                        foundMention = false;
                        break;
                    }
                    cursor--;
                }

                if(editText.getMentionAdapter() != null){
                    mentionAdapter.clear();
                    editText.getMentionAdapter().clear();
                }

                if(foundMention){
                    populateMentions();
                }

                return null;
            }
        });
    }

    /**
     * Adds six fixed hashtags and attaches the adapter; it relies on the caller having cleared the
     * adapter first.
     */
    private void populateHashtags(){
        hashtagAdapter.add (new Hashtag("cars"));
        hashtagAdapter.add(new Hashtag("Fashions", Integer.valueOf(1000)));
        hashtagAdapter.add (new Hashtag("follow", Integer.valueOf(300)));
        hashtagAdapter.add (new Hashtag("Dream", Integer.valueOf(100000)));
        hashtagAdapter.add (new Hashtag("care", Integer.valueOf(17200)));
        hashtagAdapter.add (new Hashtag("company", Integer.valueOf(500)));

        editText.setHashtagAdapter(hashtagAdapter);
    }

    private void populateMentions(){
        mentionAdapter.add(new Mention("alex"));
        mentionAdapter.add(new Mention("Jordan", "Regular Hobo", Integer.valueOf(R.mipmap.ic_launcher)));
        mentionAdapter.add(new Mention("casey", "Regular Hobo", Integer.valueOf(R.mipmap.ic_launcher)));
        mentionAdapter.add(new Mention("robin", "Regular Hobo", Integer.valueOf(R.mipmap.ic_launcher)));
        mentionAdapter.add(new Mention("Morgan", "Regular Hobo", Integer.valueOf(R.mipmap.ic_launcher)));
        mentionAdapter.add(new Mention("sam", "Sample User",
                "https://avatars.example/u/1000?s=460"));

        editText.setMentionAdapter(mentionAdapter);
    }
}
