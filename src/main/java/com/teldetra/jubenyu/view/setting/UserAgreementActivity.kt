/*
 * Shows the user agreement in a WebView. On creation it inflates the data-binding layout, sets the
 * title text and back button, then starts a coroutine that fetches the config through the view
 * model and loads its agreement URL. Errors are only logged, so the page stays blank.
 */
package com.teldetra.jubenyu.view.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityUserAgreementBinding
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.viewmodel.UserAgreementViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAgreementActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityUserAgreementBinding
    private val mViewModel by viewModel<UserAgreementViewModel>()

    /**
     * Empty placeholder so the field is never null before the request returns; it is replaced only
     * by a non-null result.
     */
    private var configBean: ConfigBean = ConfigBean("", "")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because reading the lateinit binding earlier would throw.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement)
        initView()
    }

    private fun initView() {
        mBinding.userAgreementTab.titleText.text = resources.getText(R.string.setting_user_agreement_string)
        mBinding.userAgreementTab.titleBackBtn.setOnClickListener(this)
        getConfigFun()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Matched by view identity; other clicks do nothing.
            mBinding.userAgreementTab.titleBackBtn -> {
                finish()
            }
        }
    }

    private fun getConfigFun() {
        lifecycleScope.launch {
            // lifecycleScope cancels the request when the activity is destroyed.
            DataHandler.performCollect(this@UserAgreementActivity, block = { mViewModel.getConfig() },
                onSuccess = { it ->

                    if (it != null) {
                        configBean = it
                        Log.i("11", "--->成功configBean" + configBean.userAgreementUrl)

                        // 启用JavaScript
                        mBinding.webView.settings.javaScriptEnabled = true

                        // 加载网页
                        mBinding.webView.loadUrl(configBean.userAgreementUrl.toString())
                    }

                    Log.i("11", "--->成功")
                },
                onError = { it ->
                    Log.i("11", "--->失败")
                })

        }
    }
}
