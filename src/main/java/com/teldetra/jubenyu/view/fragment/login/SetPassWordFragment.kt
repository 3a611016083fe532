/*
 * Collects a new password twice on a login-flow screen and, once both entries agree, submits it
 * through the Koin-provided view model. The screen is inflated with data binding. initView then
 * wires the button and reads the "type" argument to decide whether the password tips are visible.
 * A button click runs local checks in onClick, and only a matching pair reaches setUerInfoFun,
 * which runs the request in the fragment's lifecycle scope and opens MainUiActivity on success.
 */
package com.teldetra.jubenyu.view.fragment.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.SetPassWordFragmentBinding
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.viewmodel.SetPassWordViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener itself, so onClick receives every view registered with this
 * listener and tells them apart by identity.
 */
class SetPassWordFragment : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance() = SetPassWordFragment()
    }

    private val mViewModel: SetPassWordViewModel by viewModel()
    private lateinit var viewModel: SetPassWordViewModel
    private lateinit var mBinding: SetPassWordFragmentBinding
    private var type = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.set_pass_word_fragment,
            container, false
        )
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.setPasswordBtn.setOnClickListener(this)
        // Bundle.getInt returns 0 when the key is absent, so a fragment created without a "type"
        // argument behaves as type 0. Any value other than 0 or 1 leaves the tips view as the
        // layout defines it.
        arguments?.let {
            type = it.getInt("type")
        }
        // The password tips are only shown for type 0
        when (type) {
            0 -> {
                mBinding.pswTips.visibility = View.VISIBLE
            }

            1 -> {
                mBinding.pswTips.visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.setPasswordBtn -> {
                val password = mBinding.inputPassword.text.toString()
                // The checks run in a fixed order and stop at the first failure. For example,
                // "abc" then "abd" passes both emptiness checks and shows only the mismatch
                // message.
                if (password.isEmpty()) {
                    Toast.makeText(context, R.string.login_forget_input_new_password, Toast.LENGTH_SHORT).show()
                } else if (mBinding.inputPasswordAgain.text.toString().isEmpty()) {
                    Toast.makeText(context, R.string.login_forget_input_new_password_again, Toast.LENGTH_SHORT).show()
                } else if (password != mBinding.inputPasswordAgain.text.toString()) {
                    Toast.makeText(context, R.string.login_forget_set_password_error, Toast.LENGTH_SHORT).show()
                } else {
                    // If the fragment is no longer attached, context is null and nothing is
                    // submitted.
                    context?.let { setUerInfoFun(it, password) }
                }
            }
        }
    }
    private fun setUerInfoFun(context: Context, password: String){
        // Launching in lifecycleScope cancels the request if the fragment's lifecycle is destroyed
        // before it completes.
        lifecycleScope.launch {
            DataHandler.performCollect(context,
                {
                    mViewModel.setUerInfo(
                        context,
                        "",
                        "",
                        password,
                    )
                },
                onError = {
                    Log.i("11", "--->失败")

                },
                onSuccess = { it ->
                    Log.i("11", "--->成功")
                    startActivity(
                        Intent(
                            activity,
                            MainUiActivity::class.java
                        )
                    )
                }
            )


        }
    }

}
