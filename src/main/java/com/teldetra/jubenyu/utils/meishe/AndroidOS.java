/*
 * Sets a static flag, read from anywhere, marking whether the device runs Android 10 (API Q) or
 * later.
 */
package com.teldetra.jubenyu.utils.meishe;

import android.content.Context;
import android.os.Build;

public class AndroidOS {
    /**
     * Stays false until initConfig runs, so read it only after that call.
     */
    public static boolean USE_SCOPED_STORAGE = false;

    public static void initConfig(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            USE_SCOPED_STORAGE = true;
        }
    }

}
