// Stand-in for the EpMedia video editor (VideoHandle), which cannot be had here. There is no
// encoder: each call writes its output file straight from its input files, then reports to the
// listener synchronously on the calling thread; onFailure when an input file is missing.
package VideoHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EpEditor {

    public static class OutputOption {
        final String outPath;
        public int frameRate;
        public int bitRate;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    // Copies the clip.
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        write(Collections.singletonList(epVideo.videoPath), outputOption.outPath, listener);
    }

    // Joins the clips, one after another.
    public static void merge(List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener listener) {
        List<String> paths = new ArrayList<>();
        for (EpVideo epVideo : epVideos) {
            paths.add(epVideo.videoPath);
        }
        write(paths, outputOption.outPath, listener);
    }

    // Takes the video as it is; the audio must exist but is not mixed in.
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume,
                             float audioVolume, OnEditorListener listener) {
        if (!new File(audioPath).isFile()) {
            listener.onFailure();
            return;
        }
        write(Collections.singletonList(videoPath), outPath, listener);
    }

    private static void write(List<String> inputs, String outPath, OnEditorListener listener) {
        for (String input : inputs) {
            if (!new File(input).isFile()) {
                listener.onFailure();
                return;
            }
        }
        try (OutputStream out = new FileOutputStream(outPath)) {
            for (int i = 0; i < inputs.size(); i++) {
                Files.copy(new File(inputs.get(i)).toPath(), out);
                listener.onProgress((i + 1) / (float) inputs.size());
            }
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
