/*
 * Shows a full-screen dialog that cannot be cancelled, with a progress bar and a percentage label.
 * The caller advances both through updateProgress once the view has been created.
 */
package com.teldetra.jubenyu.custom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.DownloadingProgressDialogBinding

class DownLoadingDialog : DialogFragment() {

    lateinit var mBinding:DownloadingProgressDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.downloading_progress_dialog, container, false)
        initView()

        return mBinding.root
    }

    private fun initView(){
        // With the maximum at 100, the progress value reads directly as a percentage, which
        // updateProgress also prints as text.
        mBinding.progressBar.max = 100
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

        // Set on every start, so back presses and outside taps never dismiss the dialog and the
        // caller has to dismiss it in code.
        isCancelable = false
    }

    /**
     * Needs mBinding, so it only works after onCreateView. For example, 42 puts the bar at 42 of
     * 100 and the label at 42%.
     */
    fun updateProgress(mProgress:Int){
        mBinding.progressBar.progress = mProgress
        mBinding.progressText.text = "$mProgress%"
    }
}
