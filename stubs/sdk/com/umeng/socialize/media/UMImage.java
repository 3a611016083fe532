// Stand-in for the Umeng share SDK's image (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "image res 0x" + Integer.toHexString(resId);
    }
}
