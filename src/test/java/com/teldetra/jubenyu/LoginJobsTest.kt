/*
 * Drives the login, register and password screens end to end under Robolectric against the
 * in-process StubServer held by Host. Each test starts from SplashActivity, follows the activities
 * it starts, fills fields by id and taps buttons. It then checks the toast, the next started
 * activity, the stored token or the codes that the server recorded. The helpers build on each
 * other: user registers, sets a password and overwrites the token, and passwordLogin fetches a
 * fresh captcha through newCaptcha. Host.connect points Retrofit at the server before every test,
 * and Koin is stopped after it.
 */
package com.teldetra.jubenyu

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.view.fragment.login.ForgetPasswordFragment
import com.teldetra.jubenyu.view.fragment.login.LoginFragment
import com.teldetra.jubenyu.view.fragment.login.SetPassWordFragment
import com.teldetra.jubenyu.view.login.LoginActivity
import com.teldetra.jubenyu.view.login.PassWordActivity
import com.teldetra.jubenyu.view.login.SplashActivity
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.view.setting.UserAgreementActivity
import com.teldetra.jubenyu.viewmodel.LoginAcitivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** From the app's start against the stand-in server: login screen, captcha, password login, SMS code, register, set and reset password, user agreement. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the token saved under the userInfo file, with the empty string as the default when
     * none is stored.
     */
    private fun token() = SharedPreferencesUtils.getValue(app, SharedPreferencesUtils.userInfo, "token", "")
    private fun tip(id: Int) = app.getString(id)

    @Before fun setUp() = Host.connect()
    @After fun tearDown() { stopKoin() }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Reads the key of the captcha shown by the login fragment's picture widget. runCatching turns
     * the error from a missing fragment into null.
     */
    private fun LoginActivity.captchaKey() = runCatching { supportFragmentManager.fragments.filterIsInstance<LoginFragment>()[0].pictureVerification.captchaKey }.getOrNull()

    /** Taps the captcha picture; answers the code the user reads from the new one. */
    private fun newCaptcha(a: LoginActivity): String {
        Host.waitFor("captcha") { a.captchaKey() != null }
        val old = a.captchaKey()
        a.v<View>(R.id.verificationNumTag).performClick()
        // Waiting for a key that differs from the old one ensures that the code returned belongs
        // to the picture now shown.
        Host.waitFor("new captcha") { a.captchaKey() != old }
        // Host.captcha looks up the answer that the server recorded for that key.
        return Host.captcha(a.captchaKey()!!)
    }
    /**
     * Binding port 0 and closing the socket gives a free local port with nothing listening on it,
     * so every later request fails to connect.
     */
    private fun serverDown() = RetrofitUtils.instance.init("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
    /**
     * Null when the view's drawable is not a BitmapDrawable.
     */
    private fun captchaBitmap(a: Activity) = (a.v<ImageView>(R.id.verificationNumTag).drawable as? BitmapDrawable)?.bitmap

    /** The app's start with no token: the splash, then the login screen. */
    private fun start(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second of main-looper time lets the splash's pending work run and start the next
        // screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return open(splash) as LoginActivity
    }

    private fun open(from: Activity): Activity {
        // nextStartedActivity consumes the recorded intent, whereas waitNext only peeks so that
        // open can still take it.
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** Taps [v] and answers the toast it brings (a check's, or the server's message). */
    private fun tap(v: View): String {
        // Clearing first means that the wait below sees only the toast this tap produces.
        ShadowToast.reset()
        v.performClick()
        Host.waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun waitNext(a: Activity, what: String) = Host.waitFor(what) { shadowOf(a).peekNextStartedActivity() != null }

    private fun loginWith(a: LoginActivity, phone: String, password: String, code: String) {
        a.type(R.id.inputPhoneNum, phone); a.type(R.id.inputPassword, password); a.type(R.id.verificationNum, code)
    }

    /** A password login on the login screen with the captcha the user reads; answers the server's toast or null when it opened MainUiActivity. */
    private fun passwordLogin(a: LoginActivity, phone: String, password: String): String? {
        loginWith(a, phone, password, newCaptcha(a))
        ShadowToast.reset()
        a.v<View>(R.id.loginBtn).performClick()
        // A refusal shows a toast and a success starts MainUiActivity, and either one ends the
        // wait. The latest toast is still null in the success case, so null means the login
        // succeeded.
        Host.waitFor("login answer") { ShadowToast.getTextOfLatestToast() != null || shadowOf(a).peekNextStartedActivity() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Asks the SMS code for [phone] on the register or reset screen (the countdown starts). */
    private fun askSms(a: Activity, phoneId: Int, buttonId: Int, phone: String) {
        // Removing any old code lets the wait see only the code that this tap asks for.
        Host.server.smsCodes.remove(phone)
        a.type(phoneId, phone)
        a.v<View>(buttonId).performClick()
        Host.waitFor("sms") { Host.server.smsCodes[phone] != null }
    }

    private fun registerTab(): LoginActivity = start().also {
        // Tab 1 is the register tab; its views exist only after the switch, hence the wait for
        // registerBtn.
        it.mBinding.tabLayout.getTabAt(1)!!.select()
        Host.waitFor("register tab") { it.findViewById<View>(R.id.registerBtn) != null }
    }

    /** Registering by the register tab: SMS code, agreement box, register; answers the set-password screen it opens. */
    private fun register(phone: String): PassWordActivity {
        val a = registerTab()
        askSms(a, R.id.inputRegisterPhoneNum, R.id.getVerificationNumBtn, phone)
        a.type(R.id.registerVerificationNum, Host.smsCode(phone))
        // Ticking the agreement box is required, or register is refused with the agreement tip.
        a.v<CheckBox>(R.id.checkbox).isChecked = true
        a.v<View>(R.id.registerBtn).performClick()
        waitNext(a, "set password screen")
        // Consumes the started intent and builds the set-password screen from it.
        return open(a) as PassWordActivity
    }

    /** On the set-password screen, the new password is saved and MainUiActivity opens. */
    private fun setPassword(p: PassWordActivity, password: String) {
        p.type(R.id.inputPassword, password); p.type(R.id.inputPasswordAgain, password)
        p.v<View>(R.id.setPasswordBtn).performClick()
        waitNext(p, "main screen")
        // Setting a password opens MainUiActivity.
        assertEquals(MainUiActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }

    /** A registered user with a password, logged out (no token stored). */
    private fun user(phone: String, password: String) {
        setPassword(register(phone), password)
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", "")
    }

    @Test fun loginScreenShowsTabsAndSavesImgPrefix() {
        val a = start()
        assertEquals(listOf("登录", "注册"), (0..1).map { a.mBinding.tabLayout.getTabAt(it)!!.text })
        a.mBinding.tabLayout.getTabAt(1)!!.select()
        val label = { i: Int -> a.mBinding.tabLayout.getTabAt(i)!!.view.getChildAt(1) as TextView }
        // The selected label's text size is 18 against 14 for the other label. Comparing the
        // ratio, about 1.286 within 0.01, keeps the check independent of screen density.
        assertEquals(18f / 14f, label(1).textSize / label(0).textSize, 0.01f) // the selected tab's label is the larger
        Host.waitFor("config") { SharedPreferencesUtils.getValue(a, SharedPreferencesUtils.userInfo, SharedPreferencesUtils.IMGURL, "") != "" }
        // The login screen fetches the config and saves the upload prefix under IMGURL, which is
        // expected to be the server's base URL plus files/upload.
        assertEquals(Host.baseUrl + "files/upload", SharedPreferencesUtils.getValue(a, SharedPreferencesUtils.userInfo, SharedPreferencesUtils.IMGURL, ""))
    }

    @Test fun captchaShownReloadedOnTapAndDefaultAfterFailedLoad() {
        val a = start()
        Host.waitFor("captcha") { a.captchaKey() != null }
        val first = captchaBitmap(a)!!
        // The captcha bitmap decodes at 120 pixels wide.
        assertEquals(120, first.width)
        newCaptcha(a)
        // A different Bitmap object shows that the tap replaced the picture.
        assertNotEquals(first, captchaBitmap(a))
        serverDown()
        a.v<View>(R.id.verificationNumTag).performClick()
        // With the server down the reload fails, and the view falls back to the default_yanzhenma
        // resource.
        Host.waitFor("default captcha") { shadowOf(a.v<ImageView>(R.id.verificationNumTag).drawable).createdFromResId == R.mipmap.default_yanzhenma }
    }

    @Test fun loginChecksPhonePasswordCodeThenLoadedCaptcha() {
        // With the server down, no captcha loads, so each step below is decided by local checks
        // alone.
        serverDown()
        val a = start()
        val login = a.v<View>(R.id.loginBtn)
        // 1380000010 has only ten digits, so the phone check fails first even though a password is
        // given.
        loginWith(a, "1380000010", "pw", "")
        assertEquals(tip(R.string.login_register_input_phone_tips), tap(login))
        loginWith(a, "13800000010", "", "")
        assertEquals(tip(R.string.login_password_hint_string), tap(login))
        loginWith(a, "13800000010", "pw", "")
        assertEquals(tip(R.string.login_verification_hint_string), tap(login))
        loginWith(a, "13800000010", "pw", "ABCD")
        // A four-character code passes the empty check but meets the missing captcha, so the tip
        // to tap the picture shows.
        assertEquals(tip(R.string.login_click_verification_string), tap(login))
    }

    @Test fun passwordLoginStoresTokenAndOpensMainAfterRefusals() {
        user("13800000011", "secret1")
        val a = start()
        Host.waitFor("captcha") { a.captchaKey() != null }
        // 0000 is typed as the captcha answer against the shown picture, and the server refuses it
        // before any password result.
        loginWith(a, "13800000011", "secret1", "0000")
        assertEquals("图形验证码错误", tap(a.v(R.id.loginBtn)))
        // passwordLogin fetches a new captcha each time, so this refusal comes from the wrong
        // password alone and starts no activity.
        assertEquals("手机号或密码错误", passwordLogin(a, "13800000011", "wrong"))
        assertNull(shadowOf(a).nextStartedActivity)
        assertNull(passwordLogin(a, "13800000011", "secret1"))
        assertEquals(MainUiActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // A successful login finishes the login screen, so going back does not return to it.
        assertTrue(a.isFinishing)
        assertNotEquals("", token())
    }

    @Test fun smsCodeAskedForElevenDigitsAndCountsDown() {
        val a = registerTab()
        a.type(R.id.inputRegisterPhoneNum, "1380000012")
        // A ten-digit number only brings the phone tip, and the server records no code for it.
        assertEquals(tip(R.string.login_register_input_phone_tips), tap(a.v(R.id.getVerificationNumBtn)))
        assertNull(Host.server.smsCodes["1380000012"])
        askSms(a, R.id.inputRegisterPhoneNum, R.id.getVerificationNumBtn, "13800000012")
        assertEquals(6, Host.smsCode("13800000012").length)
        // Right after a code is sent, the countdown shows 50 seconds and the send button is
        // hidden.
        assertEquals("50s后重新获取", a.v<TextView>(R.id.countNum).text.toString())
        assertEquals(View.GONE, a.v<View>(R.id.getVerificationNumBtn).visibility)
        // 51 one-second ticks carry the countdown one second past 50, after which the button
        // returns and the counter hides.
        repeat(51) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals(View.VISIBLE, a.v<View>(R.id.getVerificationNumBtn).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.countNum).visibility)
    }

    @Test fun registerStoresTokenAndOpensSetPassword() {
        val p = register("13800000013")
        // The type extra selects the one fragment that PassWordActivity shows: register gives
        // SetPassWordFragment, and forget gives ForgetPasswordFragment.
        assertEquals("register", p.intent.getStringExtra("type"))
        assertTrue(p.supportFragmentManager.fragments.single() is SetPassWordFragment)
        // Registering stores a token already, before any password is set.
        assertNotEquals("", token())
    }

    @Test fun registerRefusesBadPhoneCodeUncheckedBoxAndWrongOrExpiredSms() {
        val a = registerTab()
        val btn = a.v<View>(R.id.registerBtn)
        a.type(R.id.inputRegisterPhoneNum, "1380000014"); a.type(R.id.registerVerificationNum, "123456")
        // Ten digits again, so the phone check refuses before the code is looked at.
        assertEquals(tip(R.string.login_register_input_phone_tips), tap(btn))
        askSms(a, R.id.inputRegisterPhoneNum, R.id.getVerificationNumBtn, "13800000014")
        val code = Host.smsCode("13800000014")
        a.type(R.id.registerVerificationNum, code.dropLast(1))
        // code.dropLast(1) leaves five of the six digits, so the length check refuses it.
        assertEquals(tip(R.string.login_register_input_verification_tips), tap(btn))
        a.type(R.id.registerVerificationNum, code)
        // A full code with the box unchecked is refused with the agreement tip.
        assertEquals(tip(R.string.login_register_agree_user_agreement_tips), tap(btn))
        a.v<CheckBox>(R.id.checkbox).isChecked = true
        // Picks a six-digit code that is certain to differ from the real one, so the server
        // refuses it.
        a.type(R.id.registerVerificationNum, if (code == "000000") "000001" else "000000")
        assertEquals("短信验证码错误或已过期", tap(btn))
        // An expiry one millisecond in the past makes even the right code count as expired, which
        // brings the same refusal.
        Host.server.smsCodes["13800000014"] = StubServer.Sms(code, System.currentTimeMillis() - 1)
        a.type(R.id.registerVerificationNum, code)
        assertEquals("短信验证码错误或已过期", tap(btn))
        assertNull(shadowOf(a).nextStartedActivity)
        // No refusal stored a token or opened a screen.
        assertEquals("", token())
    }

    @Test fun setPasswordRefusesUnequalThenPasswordLoginWorks() {
        val p = register("13800000015")
        p.type(R.id.inputPassword, "secret1"); p.type(R.id.inputPasswordAgain, "secret2")
        // Unequal passwords are refused on the screen itself.
        assertEquals(tip(R.string.login_forget_set_password_error), tap(p.v(R.id.setPasswordBtn)))
        setPassword(p, "secret1")
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", "")
        // After the token is overwritten, a fresh start reaches the login screen and the new
        // password logs in.
        assertNull(passwordLogin(start(), "13800000015", "secret1"))
    }

    @Test fun forgetPasswordResetsItWithSmsCode() {
        user("13800000016", "old1")
        val a = start()
        // The forget-password link opens PassWordActivity with the forget type.
        a.v<View>(R.id.forgetPassword).performClick()
        val p = open(a) as PassWordActivity
        assertEquals("forget", p.intent.getStringExtra("type"))
        assertTrue(p.supportFragmentManager.fragments.single() is ForgetPasswordFragment)
        askSms(p, R.id.forgetInputPhoneNum, R.id.forgetVerificationNumBtn, "13800000016")
        assertEquals(View.VISIBLE, p.v<View>(R.id.countNum).visibility)
        val code = Host.smsCode("13800000016")
        p.type(R.id.forgetInputPassword, "new1"); p.type(R.id.forgetInputPasswordAgain, "new2")
        // The password mismatch is checked before the SMS code.
        assertEquals(tip(R.string.login_forget_set_password_error), tap(p.v(R.id.forgetPasswordSaveBtn)))
        p.type(R.id.forgetInputPasswordAgain, "new1")
        p.type(R.id.forgetVerificationNum, if (code == "000000") "000001" else "000000")
        // A wrong code is refused by the server and the screen stays open.
        assertEquals("短信验证码错误或已过期", tap(p.v(R.id.forgetPasswordSaveBtn)))
        assertFalse(p.isFinishing)
        p.type(R.id.forgetVerificationNum, code)
        assertEquals("修改成功", tap(p.v(R.id.forgetPasswordSaveBtn)))
        // A successful reset finishes the screen.
        assertTrue(p.isFinishing)
        // The old password no longer works and the new one does, both on the same login screen.
        assertEquals("手机号或密码错误", passwordLogin(a, "13800000016", "old1"))
        assertNull(passwordLogin(a, "13800000016", "new1"))
    }

    @Test fun userAgreementLoadsConfigUrl() {
        val a = registerTab()
        a.v<View>(R.id.userAgreement).performClick()
        val u = open(a) as UserAgreementActivity
        // The agreement screen loads the URL that the config returns into its WebView.
        Host.waitFor("agreement") { shadowOf(u.v<WebView>(R.id.webView)).lastLoadedUrl != null }
        assertEquals(Host.baseUrl + "files/agreement.html", shadowOf(u.v<WebView>(R.id.webView)).lastLoadedUrl)
        // Host.call runs the suspend call on the IO dispatcher while the main looper keeps
        // turning, so main-thread work the call depends on still runs.
        val agreement = Host.call { GlobalContext.get().get<LoginAcitivityViewModel>().getUserAgreement() }!!
        assertEquals(Host.baseUrl + "files/agreement.html", agreement["url"].asString)
    }
}
