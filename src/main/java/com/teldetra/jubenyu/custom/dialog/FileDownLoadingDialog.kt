/*
 * Shows a full-screen dialog that cannot be cancelled, whose only content is a download status
 * line built from a string resource. The constructor's tips fills that line when the view is
 * created. Later calls to updateProgress rebuild the line from the same resource with a new
 * argument.
 */
package com.teldetra.jubenyu.custom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.FileDownLoadingDialogBinding

/**
 * tips defaults to an empty string and is read only once, in initView, so changing it after the
 * view exists has no effect.
 */
class FileDownLoadingDialog(var tips: String = "") : DialogFragment() {
    lateinit var mBinding: FileDownLoadingDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.file_down_loading_dialog,
            container,
            false
        )
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.downLoadCount.text = resources.getString(R.string.downloading_dialog_count_string, tips)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = resources.displayMetrics
        val params = dialog?.window?.attributes
        val width = dm.widthPixels
        val height = dm.heightPixels
        val gravity = Gravity.CENTER
        params?.gravity = gravity
        params?.width = width
        params?.height = height
        dialog?.window?.attributes = params

        // Back presses and outside taps are ignored, so closing is left to the code that showed
        // the dialog.
        isCancelable = false
    }

    /**
     * Replaces the whole status line rather than adding to it. It needs the view created first
     * because mBinding is lateinit.
     */
    fun updateProgress(string: String) {
        mBinding.downLoadCount.text = resources.getString(R.string.downloading_dialog_count_string, string)
        Log.i("22","--->$string")
    }


}
