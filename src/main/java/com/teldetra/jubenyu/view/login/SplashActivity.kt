/*
 * Shows the splash layout for one second, then opens the main screen if a token is saved, or login
 * otherwise, and closes itself.
 */
package com.teldetra.jubenyu.view.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        playSplashAnimation()
    }

    private fun playSplashAnimation() {
        lifecycleScope.launch {
            // Cancelled with lifecycleScope if the activity is destroyed first, so no navigation
            // happens then.
            delay(1000)
            goToNextView()
        }
    }

    private fun goToNextView() {
        val mToken = SharedPreferencesUtils.getValue(this,SharedPreferencesUtils.userInfo,"token","")
        Log.i("11","--->token:"+mToken)
        // The default "" and null both count as no token.
        if(!mToken.isNullOrEmpty()){
            startActivity(Intent(this, MainUiActivity::class.java))
        }else{
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Removes the splash from the back stack so Back does not return to it.
        finish()
    }
}
