/*
 * Shows a full-screen dialog with a transparent background, one message and two buttons, and
 * passes button taps and resume events to one optional listener. The caller creates it with
 * newInstance, sets the listener and shows it. onCreateView inflates the binding and wires the
 * clicks. After that, upDateText can fill in the message and both button labels.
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
import com.teldetra.jubenyu.databinding.TemplateShowDialogBinding

class CommonShowDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so upDateText and the click handlers only work once the view
     * exists. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: TemplateShowDialogBinding

    /**
     * Null until set. Every callback goes through a safe call, so with no listener, taps and
     * resumes do nothing beyond logging.
     */
    private var onShowDialogListener: OnShowDialogListener? = null
    fun setOnShowDialogListener(listener: OnShowDialogListener) { onShowDialogListener = listener }

    companion object {
        fun newInstance(): CommonShowDialog {
            return CommonShowDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.template_show_dialog, container, false)
        initListener()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        onShowDialogListener?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background, together with a window sized to the display's pixels
        // and centred, lets the layout draw the visible panel over a full-screen area. For
        // example, a 1080 by 2340 display gives a 1080 by 2340 window.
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
    }



    interface OnShowDialogListener {
        fun onRight()
        fun onLeft()
        fun onResume()
    }

    /**
     * replayBtn is the left button and goMakeBtn the right one, matching onLeft and onRight. A
     * null argument shows as empty text.
     */
    fun upDateText(content:String?,leftString:String?,rightString:String?){
        mBinding.dialogContent.text = content
        mBinding.replayBtn.text = leftString
        mBinding.goMakeBtn.text = rightString
    }

    private fun initListener(){
        mBinding.goMakeBtn.setOnClickListener {
            Log.i("11","-->onGo")
            onShowDialogListener?.onRight()
        }

        mBinding.replayBtn.setOnClickListener {
            Log.i("11","-->重播")
            onShowDialogListener?.onLeft()
        }
    }
}
