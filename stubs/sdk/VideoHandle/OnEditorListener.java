// Stand-in for the EpMedia video editor's listener (VideoHandle), which cannot be had here.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    // progress runs from 0 to 1.
    void onProgress(float progress);
}
