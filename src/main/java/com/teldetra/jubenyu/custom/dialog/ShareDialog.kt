/*
 * Shows a bottom-anchored share sheet: a three-column grid of four share targets, built from a
 * local icon array and a string-array resource, plus a cancel button that dismisses the dialog.
 * onCreateView inflates the binding first and then runs initData and initListener, which both
 * depend on it. onStart sizes the window to full screen width and to a share of screen height
 * chosen by isHorizontal. Tapping grid position 0 to 3 shows a short toast and then calls the
 * matching OnShareListener method, if one is set. Any other position does nothing.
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
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.ShareAdapter
import com.teldetra.jubenyu.databinding.ShareDialogBinding

class ShareDialog(isHorizontal: Boolean = false) : DialogFragment() {

    lateinit var mBinding : ShareDialogBinding
    /**
     * Icons are in grid order. Each index must line up with the same entry in the shareList string
     * array and with the position handled in initData's when.
     */
    private val imgs = arrayOf(R.mipmap.wechat_icon,R.mipmap.wechat_zone,R.mipmap.weibo_icon,R.mipmap.save_local_icon)
    var isHorizontal = false
    /**
     * Stays null until setOnShareListener is called. Until then a tap still shows its toast, but
     * no callback runs.
     */
    private var onShareListener : OnShareListener? = null
    fun setOnShareListener(listener: OnShareListener) { onShareListener = listener }

    init {
        // Copies the constructor argument into the mutable property. onStart reads it each time
        // the dialog starts, so setting isHorizontal later takes effect on the next start.
        this.isHorizontal = isHorizontal
    }
    interface OnShareListener{
        fun onWechat()
        fun onWechatCircle()
        fun onSina()
        fun onSaveAlbum()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before initData and initListener, because both read the lateinit mBinding,
        // which throws if read before assignment.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.share_dialog, container, false)
        initData()
        initListener()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = resources.displayMetrics
        val params : WindowManager.LayoutParams? = win?.attributes
        params?.gravity = Gravity.BOTTOM

        params?.width = dm.widthPixels

        if(isHorizontal) {
            // Integer math multiplies before dividing. For a 2000 px screen this gives 1600 px in
            // horizontal mode and 800 px otherwise, and 1999 gives 1599 in horizontal mode.
            params?.height = dm.heightPixels * 4 / 5
        }else{
            params?.height = dm.heightPixels * 2 / 5
        }
        // The edited attributes only apply once they are assigned back to the window.
        win?.attributes = params
    }
    fun initData(){
        val list = context?.resources?.getStringArray(R.array.shareList)
        // If context or its resources are null, list is null and no adapter is built. The grid
        // then stays empty and no click listener is attached.
        val shareAdapter = list?.let { ShareAdapter(requireContext(),imgs, it) }
        // With 3 columns, the four items fill a first row of three and put the fourth alone on a
        // second row.
        val layoutManager = GridLayoutManager(context,3)
        mBinding.shareItem.layoutManager = layoutManager
        mBinding.shareItem.adapter = shareAdapter
        shareAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemListener{
            override fun onClick(position: Int, view: View, type: Int) {
                Log.i("11","-->$position")
                when(position){
                    0 -> {
                        Toast.makeText(context,"分享到微信",Toast.LENGTH_SHORT).show()
                        onShareListener?.onWechat()
                    }
                    1 -> {
                        Toast.makeText(context,"分享到朋友圈",Toast.LENGTH_SHORT).show()
                        onShareListener?.onWechatCircle()
                    }
                    2 -> {
                        Toast.makeText(context,"分享到微博",Toast.LENGTH_SHORT).show()
                        onShareListener?.onSina()
                    }
                    3 -> {
                        Toast.makeText(context,"保存到本地",Toast.LENGTH_SHORT).show()
                        onShareListener?.onSaveAlbum()
                    }
                }
            }

        })
    }
    private fun initListener(){
        mBinding.cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
