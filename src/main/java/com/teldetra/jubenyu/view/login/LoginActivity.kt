/*
 * Shows the login screen as a two-tab pager holding a login page and a register page, then
 * requests configuration in the background. onCreate must set the binding before initView reads
 * its views, and getConfig hands a successful result to saveData, which keeps the image prefix in
 * shared preferences.
 */
package com.teldetra.jubenyu.view.login

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.MyFragmentAdapter
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityLoginBinding
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.view.fragment.login.LoginFragment
import com.teldetra.jubenyu.view.fragment.login.RegisterFragment
import com.teldetra.jubenyu.viewmodel.LoginAcitivityViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity(){

    /**
     * Read by tab position in the mediator, so their order must match the fragment order built in
     * initView.
     */
    private val titles = arrayOf("登录","注册")
    internal val mViewModel:LoginAcitivityViewModel by viewModel()
    lateinit var mBinding: ActivityLoginBinding
    /**
     * Assigned only when the config request succeeds with a non-null result; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var configBean:ConfigBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        initView()
        getConfig()
    }

    private fun initView() {
        val fragmentList = ArrayList<Fragment>()
        val loginFragment = LoginFragment()
        val registerFragment = RegisterFragment()
        fragmentList.add(loginFragment)
        fragmentList.add(registerFragment)
        val adapter = MyFragmentAdapter(
            this,
            fragmentList)
        mBinding.viewPager.adapter = adapter
        // Position 0 is the login page and position 1 the register page, matching the order of
        // fragmentList.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // The selected tab's label is 18sp and the other one 14sp, as on the personal center tabs.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Child index 1 of the tab view is taken as its label TextView; the cast depends
                // on that child order.
                val tabView = p0?.view?.getChildAt(1)
                Log.i("111","选择"+p0?.text)
                (tabView as TextView).textSize = 18f
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                val tabView = p0?.view?.getChildAt(1)
                (tabView as TextView).textSize = 14f
                Log.i("111", "Un选择"+p0?.text)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }
        })
    }

    private fun getConfig(){
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            DataHandler.performCollect(
                this@LoginActivity,
                { mViewModel.getConfig() },
                onError = {
                    Log.i("11","--->失败")
                }, onSuccess = {
                    it?.let {
                        // A null result skips both the assignment and the save.
                        configBean = it
                        saveData(configBean)
                    }
                    Log.i("11","--->成功")
                })
        }
    }
    internal fun saveData(configBean: ConfigBean){
        // Only a non-null imgPrefix is written, under IMGURL in the userInfo preferences;
        // otherwise the stored value stays as it was.
        configBean.imgPrefix?.let { SharedPreferencesUtils.saveValue(this,SharedPreferencesUtils.userInfo,
            SharedPreferencesUtils.IMGURL, it) }
    }
}
