// Stand-in for GiraffePlayer2 (not served): the view that a player shows its video in, with the platform's controls.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class VideoView extends FrameLayout {

    private final android.widget.VideoView surface;
    private GiraffePlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new android.widget.VideoView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public VideoView setVideoPath(String path) {
        player = new GiraffePlayer(this, new VideoInfo(Uri.parse(path)));
        return this;
    }

    public GiraffePlayer getPlayer() {
        return player;
    }

    void play(VideoInfo info) {
        setBackgroundColor(info.getBgColor());
        // The platform MediaController stands in here for GiraffePlayer2's own control bar.
        MediaController controller = new MediaController(getContext());
        controller.setAnchorView(surface);
        surface.setMediaController(controller);
        surface.setVideoURI(info.getUri());
        surface.start();
    }
}
