/*
 * Runs the account and template calls of the data layer through ViewModels looked up in Koin, with
 * no screens. setUp calls Host.connect before each test and tearDown stops Koin; register gets an
 * SMS code, logs in with it and saves the token in preferences, so later calls run as that user.
 * Each test then checks what the server sends back.
 */
package com.teldetra.jubenyu

import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.viewmodel.HomePageViewModel
import com.teldetra.jubenyu.viewmodel.LoginViewModel
import com.teldetra.jubenyu.viewmodel.MainUiViewModel
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import com.teldetra.jubenyu.viewmodel.SetPassWordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data layer's jobs through the app's own ViewModels from Koin, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looks up T in Koin's global container; the container must already exist, so it only works
     * after setUp.
     */
    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    @Before fun setUp() = Host.connect()
    @After fun tearDown() { stopKoin() }

    private fun register(phone: String): String {
        Host.call { vm<RegisterViewModel>().getSmsCode(phone) }
        // The code comes from Host.smsCode for the same phone getSmsCode was called with.
        val token = Host.call { vm<RegisterViewModel>().loginFun("", "", 1, "", phone, Host.smsCode(phone)) }
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", token)
        return token
    }

    @Test fun smsLoginCreatesUserWhoseInfoArrives() {
        register("13800000001")
        val info = Host.call { vm<MainUiViewModel>().getUserInfo(app) }!!
        assertEquals("13800000001", info.phone)
    }

    @Test fun captchaAndPasswordLoginGiveTokenAndWrongCaptchaIsRefused() {
        val first = register("13800000002")
        // Sets a password for the logged-in user so the password login below can use it.
        Host.call { vm<SetPassWordViewModel>().setUerInfo(app, "", "", "secret1") }
        val login = vm<LoginViewModel>()
        val captcha = Host.call { login.getLoginCode() }
        assertTrue(captcha.img!!.isNotEmpty())
        // runCatching turns the exception from a refused login into a failed Result instead of
        // failing the test.
        val wrong = runCatching { Host.call { login.loginFun("zzzz", captcha.captchaKey!!, 2, "secret1", "13800000002", "") } }
        assertTrue(wrong.isFailure)
        // A new captcha is fetched after the refusal; its answer comes from Host.captcha for that
        // key.
        val again = Host.call { login.getLoginCode() }
        val token = Host.call { login.loginFun(Host.captcha(again.captchaKey!!), again.captchaKey!!, 2, "secret1", "13800000002", "") }
        // The password login must give a different token from the SMS one.
        assertNotEquals(first, token)
    }

    @Test fun templateListArrivesWithSegments() {
        val list = Host.call { vm<HomePageViewModel>().getTemplateList() }
        assertEquals(setOf("v", "h"), list.map { it.orientation }.toSet())
        // Every template, portrait or landscape, needs at least two segments.
        assertTrue(list.all { it.segments!!.size >= 2 })
    }
}
