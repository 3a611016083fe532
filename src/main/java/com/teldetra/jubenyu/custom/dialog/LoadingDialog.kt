/*
 * Shows a full-screen loading layout with a transparent background that the user cannot dismiss.
 * It keeps no state and does nothing beyond inflating the view and sizing the window.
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
import com.teldetra.jubenyu.databinding.LoadingDialogBinding

class LoadingDialog : DialogFragment() {

    lateinit var mBinding:LoadingDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.loading_dialog, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = resources.displayMetrics
        // The window is resized to the display's pixel dimensions and centred. The layout
        // therefore covers the screen, while the transparent background leaves only its own
        // drawing visible.
        val params = dialog?.window?.attributes
        val width = dm.widthPixels
        val height = dm.heightPixels
        val gravity = Gravity.CENTER
        params?.gravity = gravity
        params?.width = width
        params?.height = height
        dialog?.window?.attributes = params

        // Applied in onStart, so it holds from the first time the dialog appears and only code can
        // dismiss it.
        isCancelable = false
    }
}
