// Stand-in for support-emoji (not served by the registries): the configured instance; text passes unchanged,
// as on a platform whose fonts draw the emoji themselves.
package android.support.text.emoji;

public class EmojiCompat {

    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat(config);
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /**
     * Returns the text unchanged; the library adds emoji spans.
     */
    public CharSequence process(CharSequence text) {
        return text;
    }

    public abstract static class Config {
    }
}
