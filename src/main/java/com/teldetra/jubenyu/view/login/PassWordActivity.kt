/*
 * Hosts the password flow in one container and picks the page to show from the "type" extra of the
 * launching intent.
 */
package com.teldetra.jubenyu.view.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityPassWordBinding
import com.teldetra.jubenyu.view.fragment.login.ForgetPasswordFragment
import com.teldetra.jubenyu.view.fragment.login.SetPassWordFragment

class PassWordActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPassWordBinding
    /**
     * Only one of these two fields is initialized per run of initView, depending on the branch
     * taken.
     */
    private lateinit var forgetPasswordFragment: ForgetPasswordFragment
    private lateinit var setPasswordFragment:SetPassWordFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pass_word)
        initView()
    }

    private fun initView() {
        // Only exactly "register" selects the set-password page; any other value, including a
        // missing extra (null), goes to the forgot-password page.
        val type = intent.getStringExtra("type")
        val fragmentManager = supportFragmentManager
        // 开启Fragment事务
        val transaction = fragmentManager.beginTransaction()
        // 替换某个已存在的Fragment
        if(type == "register"){
            setPasswordFragment = SetPassWordFragment()
            // replace removes whatever fragment sits in fragment_layout before adding this one.
            transaction.replace(R.id.fragment_layout, setPasswordFragment)
            // 提交事务
            transaction.commit()
        }else{
            forgetPasswordFragment = ForgetPasswordFragment()
            transaction.replace(R.id.fragment_layout, forgetPasswordFragment)
            // 提交事务
            transaction.commit()
        }
    }
}
