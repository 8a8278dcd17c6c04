// Stand-in for support-emoji-bundled (not served by the registries): the configuration for the bundled font.
package android.support.text.emoji.bundled;

import android.content.Context;
import android.support.text.emoji.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    private final Context context;

    /**
     * Loads no font, unlike the library.
     */
    public BundledEmojiCompatConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
