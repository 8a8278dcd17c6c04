/*
 * Edit text that rejects typed or pasted input containing emoji-like characters; every constructor
 * installs the same filter.
 */
package com.cydeno.zainhr.custome.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

public class RemoveEmojiEditText extends AppCompatEditText {
    public RemoveEmojiEditText(Context context) {
        super(context);
        applyEmojiFilter();
    }

    public RemoveEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyEmojiFilter();
    }

    public RemoveEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyEmojiFilter();
    }

    private void applyEmojiFilter(){
        // setFilters replaces the whole filter array, so after construction this is the view's
        // only input filter.
        setFilters(new InputFilter[]{new EmojiFilter()});
    }

    private class EmojiFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any inserted character is a surrogate (half of a pair, as most emoji are) or an
            // other-symbol such as ©, the whole insertion becomes "", so pasting "hi" plus an
            // emoji adds nothing; null keeps the input unchanged.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
