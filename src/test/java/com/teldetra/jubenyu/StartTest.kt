/*
 * Checks which screen the splash opens by stepping Robolectric's main looper past the splash
 * delay. Whether a token is saved in preferences before the splash is built decides the target.
 */
package com.teldetra.jubenyu

import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.view.login.LoginActivity
import com.teldetra.jubenyu.view.login.SplashActivity
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The splash waits a second, then opens login without a stored token and the main screen with one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun tearDown() { stopKoin() }

    private fun nextAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 900 ms nothing may have started yet. The next 100 ms reach one second, and then
        // exactly one screen must start.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test fun withoutTokenLoginOpens() {
        assertEquals(LoginActivity::class.java.name, nextAfterSplash())
    }

    @Test fun withTokenMainScreenOpens() {
        // Any non-empty token routes the splash to the main screen.
        SharedPreferencesUtils.saveValue(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.userInfo, "token", "t")
        assertEquals(MainUiActivity::class.java.name, nextAfterSplash())
    }
}
