/*
 * Shows an editable nickname, pre-filled from the "nickname" intent extra, and sends a changed
 * value to the server. onCreate binds the layout, fills the field and title bar, then makes the
 * activity the click handler for the title bar's right and back buttons. A right-button click goes
 * to commitFun. It calls changeNickname only when the text is non-empty and differs from the
 * original. changeNickname runs the view model request through DataHandler.performCollect in
 * lifecycleScope. On success it closes the screen and saves the new name with saveNickName.
 */
package com.teldetra.jubenyu.view.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityChangeNicknameBinding
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.saveNickName
import com.teldetra.jubenyu.viewmodel.ChangeNicknameViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNicknameActivity : BaseActivity(), View.OnClickListener {

    internal val mViewModel: ChangeNicknameViewModel by viewModel()
    private lateinit var mBinding: ActivityChangeNicknameBinding

    /**
     * Original name from the intent, kept for the no-change check. It is null when the extra is
     * missing, and then any non-empty input counts as a change.
     */
    private var nickname: String? = ""

    /**
     * Set from the field on each commit attempt.
     */
    private var newNickname = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_change_nickname)

        initView()
        // 一些事件监听注册
        initListener()
    }

    private fun initView(){
        nickname = intent.getStringExtra("nickname")
        mBinding?.editName?.setText(nickname)
        mBinding?.changeNameTitleBar?.titleText?.text = resources.getText(R.string.change_username_title_string)
        mBinding?.changeNameTitleBar?.titleRightBtn?.visibility = View.VISIBLE
    }

    private fun initListener() {
        mBinding?.changeNameTitleBar?.titleRightBtn?.setOnClickListener(this)

        mBinding?.changeNameTitleBar?.titleBackBtn?.setOnClickListener(this)
    }

    private fun commitFun() {
        newNickname = mBinding?.editName?.text.toString()
        // Empty input is rejected before the comparison, so the request is never sent with an
        // empty name.
        if (newNickname.isEmpty()) {
            Toast.makeText(this, resources.getText(R.string.change_username_empty_tips), Toast.LENGTH_SHORT).show()
        } else if (newNickname == nickname) {
            Toast.makeText(this, resources.getText(R.string.change_username_no_change_tips), Toast.LENGTH_SHORT).show()
        } else {
            // 执行网络请求修改用户名
            changeNickname(newNickname)
        }
    }


    /**
     * The parameter shadows the nickname field, so the success branch saves the new name passed in,
     * not the old one in the field.
     */
    private fun changeNickname(nickname:String){
        // The coroutine is bound to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the request finishes.
        lifecycleScope.launch {

            DataHandler.performCollect(
                this@ChangeNicknameActivity ,
                block = {

                    mViewModel.setUerInfo(this@ChangeNicknameActivity,"",nickname,"")

                },
                onError = {

                          Log.i("11","--->失败")
                },
                onSuccess = {

                        this@ChangeNicknameActivity.finish()

                            if (nickname != null) saveNickName(this@ChangeNicknameActivity,nickname)


                        Log.i("11","--->修改昵称成功")

                }

            )



        }
    }

    override fun onClick(v: View?) {
        // Compares the clicked view against the two title bar buttons. Any other view is ignored.
        if (v == mBinding?.changeNameTitleBar?.titleRightBtn){
            //完成按钮
            commitFun()
        } else if (v == mBinding?.changeNameTitleBar?.titleBackBtn){
            //返回按钮
            finish()
        }
    }

}
