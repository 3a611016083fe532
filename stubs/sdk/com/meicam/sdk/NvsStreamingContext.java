// Stand-in for the Meishe streaming SDK's capture engine (com.meicam.sdk), which cannot be had here.
// It reports one capture device and has no real camera: the preview is a flat frame in the live
// window, and a recording is a file written at the given path.
package com.meicam.sdk;

import android.app.Activity;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NvsStreamingContext {
    private static NvsStreamingContext instance;

    private CaptureDeviceCallback callback;
    private NvsLiveWindow liveWindow;
    private int streamingEngineState; // 0 stopped, 1 capture preview, 2 recording
    private int exposureCompensation;
    private int captureFps;
    private FileOutputStream recording;

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int deviceIndex);

        void onCaptureDevicePreviewResolutionReady(int deviceIndex);

        void onCaptureDevicePreviewStarted(int deviceIndex);

        void onCaptureDeviceError(int deviceIndex, int errorCode);

        void onCaptureDeviceStopped(int deviceIndex);

        void onCaptureDeviceAutoFocusComplete(int deviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int deviceIndex);

        void onCaptureRecordingError(int deviceIndex);
    }

    /**
     * The activity and license path are ignored here. The Meishe SDK reads the license file to
     * check the app's license, but this stub just keeps one shared instance until close() drops
     * it.
     */
    public static NvsStreamingContext init(Activity activity, String licenseFilePath) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public static void close() {
        instance = null;
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        this.callback = callback;
    }

    public int getCaptureDeviceCount() {
        return 1;
    }

    // The one device faces the user.
    public boolean isCaptureDeviceBackFacing(int deviceIndex) {
        return false;
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        this.liveWindow = liveWindow;
        return true;
    }

    public int getStreamingEngineState() {
        return streamingEngineState;
    }

    /**
     * No callback fires here. The Meishe SDK reports onCaptureDevicePreviewStarted once the
     * preview runs. The device index, resolution grade, flags and aspect ratio are ignored.
     */
    public boolean startCapturePreview(int deviceIndex, int videoResolutionGrade, int flags, Object aspectRatio) {
        if (liveWindow != null) {
            liveWindow.setBackgroundColor(Color.DKGRAY);
        }
        streamingEngineState = 1;
        return true;
    }

    // The stand-in camera has no flash.
    public void toggleFlash(boolean on) {
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    public void setCaptureFps(int fps) {
        captureFps = fps;
    }

    public boolean startRecording(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            recording = new FileOutputStream(file);
            recording.write(("recording " + captureFps + " fps, exposure " + exposureCompensation
                    + ", started " + System.currentTimeMillis() + "\n").getBytes());
        } catch (IOException e) {
            callback.onCaptureRecordingError(0);
            return false;
        }
        streamingEngineState = 2;
        return true;
    }

    public void stopRecording() {
        if (recording == null) {
            return;
        }
        try {
            recording.write(("stopped " + System.currentTimeMillis() + "\n").getBytes());
            recording.close();
        } catch (IOException e) {
            callback.onCaptureRecordingError(0);
            return;
        } finally {
            recording = null;
            streamingEngineState = 1;
        }
        callback.onCaptureRecordingFinished(0);
    }
}
