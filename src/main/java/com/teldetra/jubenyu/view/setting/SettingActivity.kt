/*
 * Settings screen that sends taps on its rows to other screens and handles sign-out. onCreate
 * inflates the data-binding layout, sets the title, and then registers the activity as the one
 * click listener for every button. onClick picks a branch by comparing the clicked view with the
 * binding's views. The exit button opens a confirmation dialog. Its positive action starts a
 * coroutine that asks the view model to log out. exitData runs on both the success and error
 * paths, so the local sign-out and the move to the login screen happen whatever the request
 * returns.
 */
package com.teldetra.jubenyu.view.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivitySettingBinding
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.view.login.LoginActivity
import com.teldetra.jubenyu.viewmodel.SettingViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity(), View.OnClickListener {

    /* 控件绑定 */
    lateinit var mBinding: ActivitySettingBinding

    /* 数据绑定 ******** */
    internal val mViewModel:SettingViewModel by viewModel()

    /* 初始化数据，页面启动时获取数据等 *********** start ************** */
    /**
     * Activity的onCreate回调方法，这里用于初始化Activity布局、数据绑定、视图和监听器。
     * @param savedInstanceState Activity被系统销毁之前保存的数据，用于恢复状态。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // mBinding is assigned straight after super because initView and initListener both read
        // this lateinit field and would throw if it were still unset.
        super.onCreate(savedInstanceState)
        // 使用DataBindingUtil设置内容视图，绑定到activity_setting布局文件
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // 初始化视图
        initView()
        // 初始化监听器
        initListener()
    }


    /**
     * 初始化视图函数，主要用于设置标题栏的文本内容。
     * 这个函数会在activity创建时被调用，确保界面上的标题正确显示。
     */
    private fun initView() {
        // 设置标题栏的文本
        mBinding.settingTitleBar.titleText.text = resources.getText(R.string.setting_setting_home_string)
    }

    /* 初始化数据，页面启动时获取数据等 ************ end ************** */


    /**
     * 初始化设置活动中的各个按钮的监听器。
     * 此方法为每个按钮设置了点击监听器，以便在用户点击时执行相应的操作。
     */
    private fun initListener() {
        // 为账户设置按钮添加点击监听器，当用户点击时触发相应操作
        mBinding.accountSetting.setOnClickListener(this)

        // 为修改密码按钮添加点击监听器，当用户点击时触发相应操作
        mBinding.changePassWord.setOnClickListener(this)

        // 为用户协议按钮添加点击监听器，点击后可查看用户协议内容
        mBinding.userAgreementBtn.setOnClickListener(this)

        // The common-problems row has no comment of its own, but it is handled like the other
        // rows: onClick matches it by view identity and opens its screen.
        mBinding.commonProblem.setOnClickListener(this)

        // 为推广按钮添加点击监听器
        mBinding.recommendUsBtn.setOnClickListener(this)

        // 为退出应用按钮添加点击监听器，点击后可退出登录
        mBinding.exitAppBtn.setOnClickListener(this)

        // The back button sits inside the included title bar, so onClick matches it through the
        // nested binding, mBinding.settingTitleBar.
        mBinding.settingTitleBar.titleBackBtn.setOnClickListener(this)
    }

    /**
     * 实现点击监听接口的方法，用于处理各种视图的点击事件。
     * 根据不同的视图点击事件执行相应的操作，如启动新的Activity、关闭当前Activity或显示对话框。
     *
     * @param v 被点击的视图控件，可能为空。
     */
    override fun onClick(v: View?) {
        // 检查点击事件来源，并执行相应操作
        when (v) {
            // 账号设置按钮被点击，启动账号设置界面
            mBinding.accountSetting -> {
                // Each navigation branch starts a new activity without finishing this one, so
                // pressing back returns to settings.
                val intent = Intent(this, AccountActivity::class.java)
                startActivity(intent)
            }
            // 修改密码按钮被点击，启动修改密码界面
            mBinding.changePassWord -> {
                val intent = Intent(this, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
            // 用户协议按钮被点击，启动用户协议界面
            mBinding.userAgreementBtn -> {
                val intent = Intent(this, UserAgreementActivity::class.java)
                startActivity(intent)
            }
            mBinding.commonProblem -> {
                val intent = Intent(this, CommonProblemActivity::class.java)
                startActivity(intent)
            }
            // 推广按钮被点击，暂无操作
            mBinding.recommendUsBtn -> {
            }
            // 标题栏返回按钮被点击，关闭当前Activity
            mBinding.settingTitleBar.titleBackBtn -> {
                // Only this branch and exitData finish the settings screen.
                this.finish()
            }
            // Tapping exit only builds and shows the dialog; sign-out starts only from its
            // positive button.
            mBinding.exitAppBtn -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("推出")
                builder.setMessage("确定要推出应用吗？")
                // The clicked dialog is handed to loginOut and then to exitData, which dismisses
                // it after starting the login screen.
                builder.setPositiveButton("退出") { dialog, which ->
                    this.loginOut(dialog)
                }
                builder.setNegativeButton("取消"){ dialog, which ->
                    // 用户点击"取消"按钮，关闭对话框
                    dialog?.dismiss()
                }
                val alertDialog = builder.create()
                // The dialog uses this activity as its context and is created anew on every tap of
                // the exit button.
                alertDialog.show()
            }
            else ->{
                // do nothing
            }
        }
    }

    /**
     * 退出用户账户的函数。
     * 通过保存空值到SharedPreferences来清除用户令牌，并跳转到登录页面。
     * @param dialog 传入的DialogInterface对象，用于关闭对话框。
     */
    internal fun exitData(dialog: DialogInterface?){
        // 保存空值到SharedPreferences，以清除用户令牌
        SharedPreferencesUtils.saveValue(this,SharedPreferencesUtils.userInfo,"token","")
        // 跳转到登录页面，并结束当前活动
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing right after startActivity takes settings off the back stack, so pressing back
        // on the login screen does not reopen it.
        this.finish()
        // 关闭对话框
        dialog?.dismiss()
    }

    /**
     * 登出方法，用于处理用户退出登录的操作。
     * 此方法执行一个协程，来异步调用ViewModel中的登出方法，并处理登出请求的结果。
     *
     * @param dialog 需要关闭的对话框实例。
     */
    private fun loginOut(dialog: DialogInterface) {
        // 使用lifecycleScope启动一个协程，确保协程的生命周期与Activity的生命周期同步。
        lifecycleScope.launch {
            // 使用DataHandler.performCollect处理登出请求，请求来自ViewModel，
            // 无论成功或失败都会清除登录信息并跳转到登录页面。
            DataHandler.performCollect(this@SettingActivity, {
                // This lambda supplies the request that performCollect runs. The trailing lambda
                // receives its outcome as result but never reads it.
                mViewModel.loginOut(this@SettingActivity)
            }, onError =  {
                Log.i("11", "--->失败")
                this@SettingActivity.exitData(dialog)
            }) {result ->
                // 登出成功后清除登录信息并退出当前Activity。
                this@SettingActivity.exitData(dialog)
                // This log runs after exitData has already called finish, because finish only
                // schedules the activity's destruction.
                Log.i("11", "--->退出")
            }
        }
    }
}
