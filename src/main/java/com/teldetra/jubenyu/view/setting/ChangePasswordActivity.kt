/*
 * Opens the password change screen by placing a SetPassWordFragment, given a "type" argument of 1,
 * into changePassWordLayout. The title bar's back button closes the activity.
 */
package com.teldetra.jubenyu.view.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityChangePasswordBinding
import com.teldetra.jubenyu.view.fragment.login.SetPassWordFragment

class ChangePasswordActivity : BaseActivity() {

    lateinit var mBinding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_change_password)

        initView()
    }

    private fun initView(){
        mBinding.changePassWordTitle.titleText.text = resources.getText(R.string.setting_change_password_string)
        mBinding.changePassWordTitle.titleBackBtn.setOnClickListener {
            finish()
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = SetPassWordFragment()
        val args = Bundle()
        // The arguments are attached before the transaction, so they are present when the fragment
        // is created.
        args.putInt("type", 1)
        fragment.arguments = args
        transaction.replace(R.id.changePassWordLayout, fragment)
        // commit schedules the replace and does not run it at once. The fragment appears after
        // onCreate returns.
        transaction.commit()
    }
}
