/*
 * Runs a password-reset screen where the user enters a phone number, requests an SMS code, and
 * submits a new password typed twice. Both buttons route through onClick. The code button starts a
 * countdown that swaps itself for a label and requests the SMS. The save button checks the fields
 * locally before calling the view model's resetPassword through DataHandler.performCollect, and
 * finishes the hosting activity on success. The countdown and both requests run in lifecycleScope,
 * tied to the fragment's lifecycle.
 */
package com.teldetra.jubenyu.view.fragment.login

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
import com.teldetra.jubenyu.databinding.ForgetPasswordFragmentBinding
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.viewmodel.ForgetPasswordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPasswordFragment : Fragment(), View.OnClickListener {
    private lateinit var mBinding: ForgetPasswordFragmentBinding
    internal val mViewModel: ForgetPasswordViewModel by viewModel()

    /**
     * Set only from the SMS request's success callback; commitFun sends the code the user typed,
     * not this value.
     */
    internal var verificationCode: String = ""
    /**
     * These four fields are overwritten from the inputs on every save click in commitFun.
     */
    private var inputVerificationCode: String = ""
    private var phone: String = "" //手机号
    private var password: String = "" //第一次输入密码
    private var passwordAgain: String = ""   //第二次输入密码

    companion object {
        fun newInstance(): ForgetPasswordFragment {
            return ForgetPasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the fragment
        // manager attaches it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.forget_password_fragment,
            container,
            false
        )
        initView()
        initListener()
        return mBinding.root
    }

    private fun initView() {

    }

    private fun initListener() {
        mBinding.forgetPasswordSaveBtn.setOnClickListener(this)
        mBinding.forgetVerificationNumBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.forgetPasswordSaveBtn) {
            commitFun()
        } else if (v == mBinding.forgetVerificationNumBtn) {
            // This local shadows the phone field and only rejects lengths under 11, so a
            // 12-character number passes here although commitFun requires exactly 11.
            val phone = mBinding.forgetInputPhoneNum.text.toString()
            if (phone.length < 11) {
                Toast.makeText(
                    context,
                    R.string.login_register_input_phone_tips,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The countdown starts before the request and runs whatever the request's outcome.
                countDownNum()
                getSmsCodeFun(phone)
            }
        }
    }

    /**
     *  倒计时
     */
    private fun countDownNum() {
        mBinding.countNum.visibility = View.VISIBLE
        mBinding.forgetVerificationNumBtn.visibility = View.GONE

        // 使用协程实现每秒减1的操作
        lifecycleScope.launch {
            // Counts 50 down to 0 with a one-second delay after each label, so the label runs from
            // "50s…" to "0s…" and the button returns after about 51 seconds.
            for (i in 50 downTo 0) {
                mBinding.countNum.text =
                    "$i" + "s" + resources.getString(R.string.login_register_reagin_smscode_tips)
                delay(1000)
            }
            // 倒计时结束后恢复获取验证码按钮
            mBinding.countNum.visibility = View.GONE
            mBinding.forgetVerificationNumBtn.visibility = View.VISIBLE

        }
    }

    /**
     *  保存设置的密码
     */
    private fun commitFun() {
        phone = mBinding.forgetInputPhoneNum.text.toString()
        inputVerificationCode = mBinding.forgetVerificationNum.text.toString()
        password = mBinding.forgetInputPassword.text.toString()
        passwordAgain = mBinding.forgetInputPasswordAgain.text.toString()
        // Only the first failing check shows a toast, in this order: phone length exactly 11,
        // first password non-empty, second non-empty, then both equal. The verification code is
        // not checked, so an empty one is sent as typed.
        if (phone.isEmpty() || phone.length != 11) {
            Toast.makeText(
                context,
                resources.getText(R.string.login_set_password_input_correct_phone_tips),
                Toast.LENGTH_SHORT
            ).show()
        } else if (password.isEmpty()) {
            Toast.makeText(
                context,
                resources.getText(R.string.login_forget_input_new_password),
                Toast.LENGTH_SHORT
            ).show()
        } else if (passwordAgain.isEmpty()) {
            Toast.makeText(
                context,
                resources.getText(R.string.login_forget_input_new_password_again),
                Toast.LENGTH_SHORT
            ).show()
        } else if (password != passwordAgain) {
            Toast.makeText(
                context,
                resources.getText(R.string.login_forget_set_password_error),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            resetPassword(password, phone, inputVerificationCode)
        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword(password: String, phone: String, smsCode: String) {
        lifecycleScope.launch {
            // Of the two trailing lambdas, the first shows the error's message and the second
            // confirms and closes the activity.
            DataHandler.performCollect(
                requireContext(),
                { mViewModel.resetPassword(password, phone, smsCode) },
                false,
                false,
                {
                    Log.i("11", "--->失败")
                    Toast.makeText(context,it.message,Toast.LENGTH_SHORT).show()
                },
                {
                    Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show()
                    Log.i("11", "--->修改密码成功")
                    // The safe call skips finishing when the fragment is no longer attached to an
                    // activity.
                    activity?.finish()
                },
            )
        }
    }

    /**
     * 获取短信验证码
     */
    private fun getSmsCodeFun(phone: String) {
        lifecycleScope.launch {
            DataHandler.performCollect(
                context ?: return@launch,
                { mViewModel.getSmsCode(phone) },
                false,
                false,
                {
                    Log.i("11", "--->失败")
                },
                {
                    // A null result leaves any earlier verificationCode in place.
                    if (it != null) {
                        verificationCode = it
                    }
                    Log.i("11", "--->成功")
                },
            )
        }
    }
}
