/*
 * Account settings screen that shows the user's nickname and avatar and lets them rename or
 * replace the avatar. On create it fills the views from locally stored values. On each resume it
 * fetches user info through AccountViewModel and DataHandler.performCollect, redraws the views and
 * saves the nickname to shared preferences. An avatar change runs as a chain: pick a photo, upload
 * the file, send the returned path through setUerInfo, then show and store the resulting image
 * URL.
 */
package com.teldetra.jubenyu.view.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.load
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityAccountBinding
import com.teldetra.jubenyu.model.bean.UserInfoBean
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.fixImgUrl
import com.teldetra.jubenyu.utils.getHeadImg
import com.teldetra.jubenyu.utils.getImgUrl
import com.teldetra.jubenyu.utils.getNickName
import com.teldetra.jubenyu.utils.saveHeadImg
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.pictureSelector.getUploadPath
import com.teldetra.jubenyu.utils.pictureSelector.selectSinglePhoto
import com.teldetra.jubenyu.viewmodel.AccountViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AccountActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityAccountBinding
    private val mViewModel: AccountViewModel by viewModel()
    private lateinit var userInfoBean: UserInfoBean
    /**
     * Stays empty until the server returns a non-empty nickname; it is both the extra given to
     * ChangeNicknameActivity and the value saved to preferences.
     */
    private  var nickNameString=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        initView()
        initListener()
    }
    override fun onResume() {
        super.onResume()
        // Fetching here rather than only in onCreate makes the screen show a nickname changed in
        // ChangeNicknameActivity after returning from it.
        getUserInfo()
    }
    private fun initView() {
        mBinding.accountTitleBar.titleText.text = resources.getString(R.string.setting_account_setting_string)
        // Shows the cached nickname at once, before the server response in onResume replaces it.
        if (getNickName(this@AccountActivity).isNullOrEmpty()) {
            mBinding.nicknameText.text = resources.getText(R.string.account_setting_unsetting_string)
        } else {
            mBinding.nicknameText.text = getNickName(this@AccountActivity)
        }
        mBinding.headImg.load(getHeadImg(this)) {
            error(R.mipmap.default_head)
            placeholder(R.mipmap.default_head)
        }
    }
    private fun initListener() {
        mBinding.nicknameBtn.setOnClickListener(this)
        mBinding.settingPicBtn.setOnClickListener(this)
        mBinding.accountTitleBar.titleBackBtn.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        if(v==mBinding.nicknameBtn){
            var intent=Intent(this,ChangeNicknameActivity::class.java)
            intent.putExtra("nickname", nickNameString)
            startActivity(intent)
        }else if (v==mBinding.settingPicBtn) {
            // uploadImg is a suspend function, so the click starts a coroutine tied to this
            // activity's lifecycle.
            lifecycleScope.launch {
               uploadImg()
            }
        }else if(v==mBinding.accountTitleBar.titleBackBtn){
           finish()
        }
    }
    private fun setViewByData(){
        if (userInfoBean.nickname.isNullOrEmpty()) {
            mBinding.nicknameText.text = resources.getText(R.string.account_setting_unsetting_string)
        } else {
            mBinding.nicknameText.text = userInfoBean.nickname
            // When the server nickname is empty this line is skipped, so the preferences write
            // below saves whatever nickNameString held before.
            nickNameString= userInfoBean.nickname!!
        }
        Log.i("111","-->${getImgUrl(this)}/${userInfoBean.avatarUrl}")
        // The avatar address is the image base URL and avatarUrl joined with a slash.
        mBinding.headImg.load(getImgUrl(this)+"/"+userInfoBean.avatarUrl) {
            error(R.mipmap.default_head)
            placeholder(R.mipmap.default_head)
        }
        SharedPreferencesUtils.saveValue(
            this,
            SharedPreferencesUtils.userInfo,
            "nickname",
            nickNameString
        )
    }
     private fun getUserInfo() {

        lifecycleScope.launch {
               DataHandler.performCollect(this@AccountActivity, {

                       mViewModel.getUserInfo(this@AccountActivity)
                   }, showLoading = false, showToast = false,  {
                       Log.i( "11","--->失败")
               }) {

                   // A null result leaves the lateinit userInfoBean unassigned, so setViewByData
                   // is only reached after a value is stored.
                   if (it != null ) {
                       userInfoBean=it
                       setViewByData()
                   }
                   Log.i( "11","--->获取信息成功")
               }


        }
    }
     private fun changeHeadPic(headImg :String){

        lifecycleScope.launch {
            DataHandler.performCollect(this@AccountActivity, {
                // Only the avatar value is passed; the other two arguments are empty strings.
                mViewModel.setUerInfo(this@AccountActivity,headImg,"","")
            }, showLoading = false, showToast = false,  {
                Log.i( "11","--->失败")
            }) {
                // On success the new avatar is shown directly from the uploaded path, without
                // fetching user info again.
                mBinding.headImg.load(fixImgUrl(this@AccountActivity,headImg)) {
                    error(R.mipmap.default_head)
                    placeholder(R.mipmap.default_head)
                }
                    saveHeadImg(this@AccountActivity,fixImgUrl(this@AccountActivity,headImg))
                Log.i( "11","--->修改头像成功"+fixImgUrl(this@AccountActivity,headImg))
            }


        }
    }

     private suspend fun uploadImg() {

        // The work runs in its own coroutine, so uploadImg returns as soon as this is launched
        // rather than after the upload.
        lifecycleScope.launch {

            // A null result from the picker ends the flow with no request sent.
            val result = selectSinglePhoto(this@AccountActivity)?: return@launch
            val path = result.let {
                // An empty compressPath stops the flow before an upload path is built or sent.
                if (it.compressPath.isEmpty())
                    return@launch
                it.getUploadPath()
            }
            Log.i( "11","--->uploadPath:${path}")
            val file = try {
                File(path)
            } catch (ex: Exception) {
                null
            }
            // file is null only if the File constructor threw; otherwise the flow continues to the
            // upload.
            file?:return@launch

            DataHandler.performCollect(this@AccountActivity, {

                mViewModel.uploadImg(this@AccountActivity,path)

            }, showLoading = false, showToast = false, {
                Log.i( "11","--->失败")
            }) {

                // The string returned by the upload is handed to changeHeadPic, which sends the
                // second request that sets it as the avatar.
                changeHeadPic(it)
                Log.i( "11","--->上传头像")
            }
        }
    }
}
