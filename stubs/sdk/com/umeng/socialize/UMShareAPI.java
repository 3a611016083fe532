// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    // The stand-in holds nothing to release.
    public void release() {
    }
}
