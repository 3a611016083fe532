/*
 * Shows a full-screen dialog that cannot be cancelled, with a tip line and four buttons whose taps
 * go to an optional listener. The constructor's msg is formatted into the tip text. isComplete
 * decides both how the next-part and watch-recorded buttons look and whether the next-part button
 * responds. onCreateView inflates the binding, then sets the text, styles the buttons and wires
 * the clicks, in that order. All of this is fixed once the view is created.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.RecordingCompleteShowDialogBinding

/**
 * Both values are read only during onCreateView, so changing them after the view exists does not
 * update it.
 */
class RecordingCompleteShowDialog(var msg:String = "",var isComplete:Boolean = false) : DialogFragment() {

    /**
     * Assigned at the start of onCreateView, before any helper touches it. Every later access
     * depends on that order.
     */
    lateinit var mBinding:RecordingCompleteShowDialogBinding

    /**
     * Null until set. Each click goes through a safe call, so with no listener the buttons only
     * log.
     */
    private var onRecordCompleteListener:OnRecordCompleteListener?=null
    fun setOnRecordCompleteListener(listener: OnRecordCompleteListener) { onRecordCompleteListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recording_complete_show_dialog, container, false)

        initView()
        // Runs after initView and writes the same text view again, so the tip shown is the one
        // built from msg.
        showTips()
        showBtnStatus()
        initListener()

        return mBinding.root
    }




    private fun initView(){
        mBinding.contentTips.text = resources.getString(R.string.recording_complete_tips,"1/4")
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

        isCancelable = false
    }

    private fun initListener(){
        mBinding.recordingBtn.setOnClickListener {
            Log.i("11","-->recordingBtn")
            onRecordCompleteListener?.onReRecording()
        }

        mBinding.goNextPartBtn.setOnClickListener {
            // When isComplete is true this tap is ignored, which matches the grey styling
            // showBtnStatus gives this button in that case.
            if (!isComplete){
                Log.i("11","-->goNextPartBtn")
                onRecordCompleteListener?.onGoNext()
            }
        }

        mBinding.watchRecordedBtn.setOnClickListener {
            Log.i("11","-->watchRecordedBtn")
            onRecordCompleteListener?.onWatchRecorded()

        }

        mBinding.watchEgBtn.setOnClickListener {
            Log.i("11","-->watchEgBtn")
        }
    }

    private fun showTips(){
        mBinding.contentTips.text = resources.getString(R.string.recording_complete_tips,msg)
    }

    private fun showBtnStatus(){
        // Only the complete case changes styles: the next-part button turns grey and the
        // watch-recorded button takes the highlighted shape with white text. Otherwise the
        // layout's own styles stay.
        if (isComplete){
            mBinding.goNextPartBtn.setTextColor(
                ContextCompat.getColor(requireContext().applicationContext, R.color.black_text_color_4)
            )

            mBinding.goNextPartBtn.setBackgroundResource(R.drawable.recording_dialog_grey_btn_shape)

            mBinding.watchRecordedBtn.setBackgroundResource(R.drawable.login_btn_shape)
            mBinding.watchRecordedBtn.setTextColor(
                ContextCompat.getColor(requireContext().applicationContext, R.color.white)
            )
        }
    }

    interface OnRecordCompleteListener{
        fun onReRecording()
        fun onGoNext()
        fun onWatchRecorded()
        fun onWatchEg()
    }
}
