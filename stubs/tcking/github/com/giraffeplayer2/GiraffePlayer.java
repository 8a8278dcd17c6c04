// Stand-in for GiraffePlayer2 (not served): plays a video in its view, handing on to the platform's VideoView.
package tcking.github.com.giraffeplayer2;

public class GiraffePlayer {

    private final VideoView view;
    private final VideoInfo videoInfo;

    GiraffePlayer(VideoView view, VideoInfo videoInfo) {
        this.view = view;
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void start() {
        view.play(videoInfo);
    }
}
