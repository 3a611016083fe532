package com.teldetra.jubenyu.base

import androidx.appcompat.app.AppCompatActivity
import com.teldetra.jubenyu.custom.dialog.LoadingDialog

/**
 * Base of every activity. showLoading puts up the full-screen LoadingDialog, and dimissLoading
 * takes it down again.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        loadingDialog = LoadingDialog()
        loadingDialog?.show(supportFragmentManager, "loadingDialog")
    }

    /**
     * dismissAllowingStateLoss lets this run from a network callback after the activity has saved
     * its state.
     */
    fun dimissLoading() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
