// Stand-in for GiraffePlayer2 (not served): what the player plays and how it shows it.
package tcking.github.com.giraffeplayer2;

import android.graphics.Color;
import android.net.Uri;

public class VideoInfo {

    private final Uri uri;
    private int bgColor = Color.BLACK;

    VideoInfo(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public int getBgColor() {
        return bgColor;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }
}
