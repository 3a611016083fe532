/*
 * Phone-number registration screen: the user enters a phone number, requests an SMS code and
 * submits the number and code once the agreement box is ticked. The three buttons share one
 * onClick, which checks input locally and shows a toast on the first failure. Network calls go
 * through RegisterViewModel, wrapped by DataHandler.performCollect in the fragment's
 * lifecycleScope. On a successful submit the returned data is saved as the token in shared
 * preferences, and PassWordActivity opens with type set to register.
 */
package com.teldetra.jubenyu.view.fragment.login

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
import com.teldetra.jubenyu.databinding.RegisterFragmentBinding
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.view.login.PassWordActivity
import com.teldetra.jubenyu.view.setting.UserAgreementActivity
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : Fragment(), View.OnClickListener {
    private lateinit var mBinding: RegisterFragmentBinding
    /**
     * Resolved from Koin through the viewModel delegate, so the instance is created on first use.
     */
    private  val mViewModel by viewModel<RegisterViewModel>()
    /**
     * Re-read from the checkbox on every submit, so it only reflects the box state at the last
     * registerCommit call.
     */
    private var isCheck = false
    private  var configBean = ConfigBean("","");

    companion object {
        fun newInstance() =
            RegisterFragment().apply {
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
        ): View {
        // attachToRoot is false because the fragment returns the root itself. The listeners are
        // wired before returning, so clicks work as soon as the view is shown.
        mBinding = DataBindingUtil.inflate<RegisterFragmentBinding>(
            inflater,
            R.layout.register_fragment, container, false
        )
        initView()
        initLisener()
        return mBinding.root
    }

    private fun initView() {

    }

    private fun initLisener() {
        mBinding.registerBtn.setOnClickListener(this)
        mBinding.getVerificationNumBtn.setOnClickListener(this)
        mBinding.userAgreement.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        // Dispatch compares the clicked view against the binding's views by equality, so any other
        // view that uses this listener is ignored.
        if (v == mBinding.registerBtn) {
            registerCommit()
        } else if (v == mBinding.getVerificationNumBtn) {
            val phone = mBinding.inputRegisterPhoneNum.text.toString();
            // Requesting a code accepts any number of 11 or more characters, whereas
            // registerCommit requires exactly 11.
            if (phone.length < 11) {
                Toast.makeText(
                    context,
                    R.string.login_register_input_phone_tips,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The countdown starts before the request is sent, whatever the request's outcome.
                countDownNum();
                getSmsCodeFun(phone);
            }

        } else if (v == mBinding.userAgreement) {
            var intent = Intent(activity, UserAgreementActivity::class.java)
            startActivity(intent)
        }
    }

    //倒计时
    private fun countDownNum(){
        mBinding.countNum.visibility = View.VISIBLE
        mBinding.getVerificationNumBtn.visibility = View.GONE
        lifecycleScope.launch {
            // 50 downTo 0 gives 51 ticks one second apart, so the button stays hidden for about 51
            // seconds; the first label reads "50s" followed by the tip text. The loop runs in
            // lifecycleScope, so it stops if the fragment is destroyed.
            for (i in 50 downTo 0) {
                mBinding.countNum.text =
                    "${i}s" + resources.getString(R.string.login_register_reagin_smscode_tips)
                delay(1000)
            }
            mBinding.countNum.visibility = View.GONE
            mBinding.getVerificationNumBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Checks run in order: phone length, then a 6-character code, then the agreement box. Only the
     * first failing check shows its toast, and loginFun runs only when all three pass.
     */
    private fun registerCommit() {
        isCheck = mBinding.checkbox.isChecked
        val phoneNum = mBinding.inputRegisterPhoneNum.text.toString()
        val verificationNum = mBinding.registerVerificationNum.text.toString()
        if (phoneNum.length != 11) {
            Toast.makeText(
                context,
                R.string.login_register_input_phone_tips,
                Toast.LENGTH_SHORT,
            ).show()
        } else if (verificationNum.length != 6) {
            Toast.makeText(
                context,
                R.string.login_register_input_verification_tips,
                Toast.LENGTH_SHORT,
            ).show()
        } else if (!isCheck) {
            Toast.makeText(
                context,
                R.string.login_register_agree_user_agreement_tips,
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            loginFun(
                1, phoneNum, verificationNum
            )
        }
    }

    //获取手机验证码
    private fun getSmsCodeFun(phone: String) {

        lifecycleScope.launch {
            // requireContext throws if the fragment is no longer attached when the coroutine
            // starts.
            DataHandler.performCollect(context = requireContext(), block = {
                mViewModel.getSmsCode(phone)
            }, onError = { msg ->
                Log.i("11", "--->失败")

            }) { data ->
                Log.i("11", "--->成功")
            }
        }
    }

    private fun loginFun(
        loginType: Int, phone: String,
        smsCode: String
    ) {

        lifecycleScope.launch {
            // If the fragment has no context, the coroutine returns without sending the request or
            // showing anything.
            DataHandler.performCollect(context = context ?: return@launch, block = {
                mViewModel.loginFun(
                    "",
                    "",
                    loginType,
                    "",
                    phone,
                    smsCode
                )
            }, onError = { msg ->
                Log.i("11", "--->失败")

            }) { data ->
                Log.i("11", "--->成功")
                // Only non-null data is stored under the token key, but navigation below happens
                // either way.
                data?.let {
                    SharedPreferencesUtils.saveValue(requireContext(), SharedPreferencesUtils.userInfo, "token", data)
                }
                // PassWordActivity receives the extra type with the value register.
                var intent = Intent(activity, PassWordActivity::class.java)
                intent.putExtra("type", "register")
                startActivity(intent)
            }
        }
    }

}
