package com.teldetra.jubenyu.utils

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** Tag of a view drawn in the decor view in place of the status bar. */
    const val FAKE_STATUS_BAR_VIEW = "fake_status_bar_view"

    /**
     * Full-screen pages call this so no fake status bar shows over their content. Does nothing
     * when the decor view holds no such view.
     */
    fun hideFakeStatusBarView(activity: Activity) {
        activity.window.decorView.findViewWithTag<View>(FAKE_STATUS_BAR_VIEW)?.visibility = View.GONE
    }
}
