/*
 * Runs the app's main screen, which shows either a home-page fragment or a personal-center
 * fragment in one container and lets a bottom row of buttons switch between them. The integer
 * "fragment" extra on the launching intent picks the starting tab, and onNewIntent reads it again
 * when the activity is reused. setTabColorImg updates the buttons' selected state and calls
 * changeFragment to swap the container's content. The share button opens a ShareDialog, and the
 * chosen platform gets a web card through the Umeng share SDK, which is released in onDestroy.
 * Each onCreate also fetches the user info and stores the user ID.
 */
package com.teldetra.jubenyu.view.mainui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.databinding.ActivityMainUiBinding
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.saveUserId
import com.teldetra.jubenyu.utils.youmeng.addLoginYm
import com.teldetra.jubenyu.view.fragment.mainui.HomePageFragment
import com.teldetra.jubenyu.view.fragment.mainui.PersonalCenterFragment
import com.teldetra.jubenyu.viewmodel.MainUiViewModel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainUiActivity : BaseActivity() ,View.OnClickListener {

    lateinit var mBinding: ActivityMainUiBinding
    private val mViewModel: MainUiViewModel by viewModel()
    /**
     * Tab code: 1 shows the home page and 3 the personal center. Any other value selects no button
     * and leaves the container as it was.
     */
    var fragmentType: Int = 1

    /**
     * Each field is assigned only when its tab is chosen, and every switch creates a new instance.
     * Reading the one never chosen throws UninitializedPropertyAccessException.
     */
    lateinit var homePageFragment : HomePageFragment
    lateinit var personalCenterFragment: PersonalCenterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initLisener run, because both read its
        // buttons.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_main_ui)
        Log.i("11", "---->MainUiActivityONCreate")
        initView()
        getUserInfo()
        initLisener()
    }

    override fun onStart() {
        super.onStart()
        Log.i("111", "--->onStart")
    }

    private fun initView(){
        // Defaults to 1 when the intent has no extra, so a plain launch opens the home page.
        fragmentType = intent.getIntExtra("fragment",1)
        Log.i("111", "--->fragmentType"+fragmentType)
        setTabColorImg(fragmentType)
        changeFragment(fragmentType)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("111", "--->fragmentType"+fragmentType)
        // With a null intent, fragmentType keeps its old value and the same tab is shown again.
        if (intent != null) {
            fragmentType = intent.getIntExtra("fragment",1)
        }
        Log.i("111", "--->fragmentType"+fragmentType)
        setTabColorImg(fragmentType)
        changeFragment(fragmentType)
    }

    /**
     * Builds one transaction that replaces the content of mainLayout. For a type other than 1 or 3
     * the when matches nothing, so an empty transaction is committed.
     */
    private fun changeFragment(type: Int){
        val fragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        when(type){
            1 -> {
                homePageFragment = HomePageFragment()
                beginTransaction.replace(R.id.mainLayout, homePageFragment)
            }
            3 -> {
                personalCenterFragment = PersonalCenterFragment()
                beginTransaction.replace(R.id.mainLayout, personalCenterFragment)
            }
        }
        beginTransaction.commit()
    }

    private fun initLisener(){
        mBinding.mainUiBtn.setOnClickListener(this)
        mBinding.shareBtn.setOnClickListener(this)
        mBinding.personBtn.setOnClickListener(this)
    }

    /**
     * Marks the button for the given type as selected and clears the other two, then swaps in that
     * type's fragment. For example, type 3 selects personBtn and loads a new
     * PersonalCenterFragment.
     */
    private fun setTabColorImg(type: Int){
        when(type){
            1 -> {
                mBinding.mainUiBtn.setSelected(true)
                mBinding.shareBtn.setSelected(false)
                mBinding.personBtn.setSelected(false)
                changeFragment(1)
            }
            3 -> {
                mBinding.mainUiBtn.setSelected(false)
                mBinding.shareBtn.setSelected(false)
                mBinding.personBtn.setSelected(true)
                changeFragment(3)
            }
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by equality against the binding's buttons. The share button
        // opens a dialog and does not change the tab, so the current fragment stays.
        when(v){
            mBinding.mainUiBtn -> {
                setTabColorImg(1)
            }
            mBinding.shareBtn -> {
                val dialog = ShareDialog(false)
                dialog.show(supportFragmentManager,"ShareDialog")
                // Each platform callback maps to one SHARE_MEDIA constant and passes it to
                // shareFun.
                dialog.setOnShareListener(object : ShareDialog.OnShareListener{
                    override fun onWechat() {
                        shareFun(SHARE_MEDIA.WEIXIN)
                    }

                    override fun onWechatCircle() {
                        shareFun(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }

                    override fun onSina() {
                        shareFun(SHARE_MEDIA.SINA)
                    }

                    override fun onSaveAlbum() {

                    }
                })
            }
            mBinding.personBtn -> {
                setTabColorImg(3)
            }

        }
    }

    //分享接口
    fun shareFun(shareMedia: SHARE_MEDIA) {
        // Builds a web card from a fixed link, with the title and description taken from string
        // resources and the splash image as its thumbnail. It is then sent to the given platform,
        // and shareListener reports the outcome.
        val web = UMWeb("http://app.example:11001/share")//宣传链接
        web.setTitle(resources.getString(R.string.share_tilte_string))
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.setThumb(thumb)
        web.setDescription(resources.getString(R.string.share_tilte_description))
        ShareAction(this)
            .setPlatform(shareMedia)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's resources tied to this activity when the activity is destroyed.
        UMShareAPI.get(this).release()
    }

    /**
     * Shows a short toast for success, error or cancel. onStart does nothing.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        override fun onResult(p0: SHARE_MEDIA?) {
            Toast.makeText(this@MainUiActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            // A null platform or message is joined into the text as null.
            Toast.makeText(this@MainUiActivity, "失败" + p0?.name + " " + p1?.message, Toast.LENGTH_SHORT)
                .show()
            Log.i("11", "失败" + p0?.name + " " + p1?.message)
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            Toast.makeText(this@MainUiActivity, "取消分享", Toast.LENGTH_SHORT).show()
        }
    }

    //获取用户信息
    private fun getUserInfo(){
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first. It is started once per onCreate.
        lifecycleScope.launch {
            DataHandler.performCollect(
                this@MainUiActivity,
                block = { mViewModel.getUserInfo(this@MainUiActivity) },
                onError = { error ->
                    Log.i("11", "--->失败")
                },
                onSuccess = { data ->
                    //保存用户ID
                    val userId = data?.id
                    if (userId != null) {
                        // A response with no id stores nothing. With an id, the ID is saved and
                        // then passed to addLoginYm to record the login.
                        saveUserId(this@MainUiActivity,userId) // 保存配置
                        //友盟记录登录
                        addLoginYm(this@MainUiActivity, userId)
                    }
                    Log.i("11", "--->获取信息成功")
                }
            )
        }
    }
}
