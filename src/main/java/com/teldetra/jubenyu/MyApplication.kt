/*
 * Sets up process-wide services once the app starts. onCreate stores the Application in the static
 * instance, starts Koin with this context and appModule, hands the base URL to RetrofitUtils, then
 * runs AndroidOS.initConfig.
 */
package com.teldetra.jubenyu

import android.app.Application
import com.teldetra.jubenyu.utils.di.appModule
import com.teldetra.jubenyu.utils.meishe.AndroidOS
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        // The API server's address is a setting (res/values/config.xml).
        RetrofitUtils.instance.init(getString(R.string.base_url))
        AndroidOS.initConfig(this)
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        fun getInstance() = instance
    }
}
