/*
 * Runs a phone-and-password login screen that needs a picture captcha. When the view is created it
 * inflates the binding, wires three click targets and requests a captcha. The returned captcha is
 * kept in `pictureVerification` and its Base64 image is shown on `verificationNumTag`. Tapping
 * that image fetches a new captcha, and the forgot-password link opens `PassWordActivity` with
 * type "forget". The login button checks the inputs, then sends them with the stored captcha key.
 * After a successful login, any returned token is saved to shared preferences and `MainUiActivity`
 * is started in place of the current activity.
 */
package com.teldetra.jubenyu.view.fragment.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.LoginFragmentBinding
import com.teldetra.jubenyu.model.bean.PictureVerification
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.view.login.PassWordActivity
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance() = LoginFragment()
    }

    private lateinit var viewModel: LoginViewModel

    /**
     * Koin supplies this view model lazily on first access, and both network calls in this class
     * go through it.
     */
    private val mViewModel by viewModel<LoginViewModel>()

    lateinit var mBinding: LoginFragmentBinding;

    /**
     * Assigned only in the captcha success callback, so `commit` must check `isInitialized` before
     * it reads this.
     */
    lateinit var pictureVerification: PictureVerification;

    /**
     * Cleared whenever a captcha request starts and set back to true in the success callback, even
     * when that callback gets null; the error path leaves it false.
     */
    var isTouchCode: Boolean = true;

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);

        // The captcha request starts before the listeners are set, and both steps need `mBinding`
        // to be assigned first.
        initView();
        initLinsener();

        return mBinding.root;
    }

    private fun initView() {
        getLoginCode();
    }

    private fun initLinsener() {
        mBinding.forgetPassword.setOnClickListener(this);
        mBinding.verificationNumTag.setOnClickListener(this);
        mBinding.loginBtn.setOnClickListener(this);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.forgetPassword) {
            val intent = Intent(activity, PassWordActivity::class.java);
            intent.putExtra("type", "forget");
            startActivity(intent);
        } else if (v == mBinding.verificationNumTag) {
            getLoginCode();
        } else if (v == mBinding.loginBtn) {
            //登录
            commit();
        }
    }

    private fun commit() {
        val inPutPhoneNum = mBinding.inputPhoneNum.text.toString();
        val inputPassWord = mBinding.inputPassword.text.toString();
        val verificationNum = mBinding.verificationNum.text.toString();

        // Only the length is checked, so "1380013800" (10 characters) is rejected while any 11
        // characters pass.
        if (inPutPhoneNum.length != 11) {
            Toast.makeText(context, R.string.login_register_input_phone_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        if (inputPassWord.isEmpty()) {
            Toast.makeText(context, R.string.login_password_hint_string, Toast.LENGTH_SHORT).show();
            return;
        }
        if (verificationNum.isEmpty()) {
            Toast.makeText(context, R.string.login_verification_hint_string, Toast.LENGTH_SHORT).show();
            return;
        }
        // no captcha has been loaded yet (e.g. the request failed)
        if (!this::pictureVerification.isInitialized || (pictureVerification.img != null && pictureVerification.img!!.isEmpty())) {
            Toast.makeText(context, R.string.login_click_verification_string, Toast.LENGTH_SHORT).show();
            return;
        }
        // The `!!` throws if the captcha came back without a key; the login type is always 2.
        loginFun(verificationNum, pictureVerification.captchaKey!!, 2, inputPassWord, inPutPhoneNum);

    }

    /**
     * A failed request shows the default captcha image and leaves any earlier captcha object in
     * place.
     */
    private fun getLoginCode() {
        isTouchCode = false;
        // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            DataHandler.performCollect(
                    requireContext(),
                    block = { mViewModel.getLoginCode() },
                    onError = {
                        Log.i("11", "--->失败");
                        mBinding.verificationNumTag.setImageResource(R.mipmap.default_yanzhenma);
                    },
                    onSuccess = {
                        if (it != null) {
                            // A null result keeps the previous captcha, so its key is still the
                            // one sent at login.
                            pictureVerification = it;
                            Log.i("11", "--->成功" + pictureVerification.captchaKey)
                            initPicture();
                        }
                        isTouchCode = true;
                        Log.i("11", "--->成功")
                        ;
                    }
            )
        }
    }

    fun initPicture() {
        // If the decoded bytes are not a valid image, `decodeByteArray` returns null and the image
        // view is cleared.
        val decode = Base64.decode(pictureVerification.img, Base64.DEFAULT);//将base64编码转字节数组
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size);//将字节数组转Bitmap
        mBinding.verificationNumTag.setImageBitmap(bitmap);
    }

    private fun loginFun(captchaCode: String, captchaKey: String, loginType: Int, password: String, phone: String) {
        lifecycleScope.launch {
            DataHandler.performCollect(
                    requireContext(),
                    block = { mViewModel.loginFun(captchaCode, captchaKey, loginType, password, phone, "") },
                    onError = {
                        Log.i("11", "--->失败");

                    },
                    onSuccess = {
                        Log.i("11", "--->成功$it")
                        if (!it.isNullOrEmpty()) {
                            // The token is saved only when it is non-empty, but navigation to the
                            // main screen happens either way.
                            SharedPreferencesUtils.saveValue(requireContext(), SharedPreferencesUtils.getUserInfo(), "token", it);
                        }

                        val intent = Intent(activity, MainUiActivity::class.java);
                        intent.putExtra("type", "register");
                        startActivity(intent);
                        activity?.finish();
                        ;
                    }
            )
        };

    }

}
