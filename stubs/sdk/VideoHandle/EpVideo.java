// Stand-in for the EpMedia video editor's input clip (VideoHandle), which cannot be had here.
package VideoHandle;

public class EpVideo {
    final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
