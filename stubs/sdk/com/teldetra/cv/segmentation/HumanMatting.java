// Stand-in for the maker's native human-matting renderer (com.teldetra.cv.segmentation), which
// cannot be had here. It cuts nobody out: the generated video is the recorded clip, copied, and
// progress goes to SegmentationService.setVideoProgress as the native code reports it.
package com.teldetra.cv.segmentation;

import android.content.res.AssetManager;

import com.teldetra.jubenyu.service.SegmentationService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HumanMatting {

    // There is no model to load.
    public boolean loadModel(AssetManager assetManager, int model, int cpugpu) {
        return true;
    }

    // json is a GenerateInputBean: object_layer.object_full_path is the recorded clip,
    // object_layer.generated_video_full_path the file to write.
    public void genMergedVideo(String json) throws JSONException, IOException {
        JSONObject objectLayer = new JSONObject(json).getJSONObject("object_layer");
        String inPath = objectLayer.getString("object_full_path");
        String outPath = objectLayer.getString("generated_video_full_path");
        try (InputStream in = new FileInputStream(inPath); OutputStream out = new FileOutputStream(outPath)) {
            long total = new File(inPath).length();
            long done = 0;
            int reported = 0;
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                done += n;
                int progress = (int) (done * 99 / total);
                if (progress > reported) {
                    reported = progress;
                    SegmentationService.setVideoProgress(progress);
                }
            }
        }
        SegmentationService.setVideoProgress(100);
    }
}
