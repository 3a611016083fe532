package com.teldetra.jubenyu

import android.widget.SeekBar
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The host's part in the tests: the stand-in server in-process, and time passing on the main looper. */
object Host {
    val server = StubServer()
    private val port by lazy { server.start(0) }
    val baseUrl get() = "http://127.0.0.1:$port/"

    /** Points the started app at the in-process server (the app's base_url setting names port 8080). */
    fun connect() = RetrofitUtils.instance.init(baseUrl)

    /** Runs the main looper until [done] holds. */
    fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Runs a suspending call off the main thread, as the app's IO dispatcher does, while the main looper turns. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> call(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        waitFor("call") { job.isCompleted }
        return job.getCompleted()
    }

    /** The user holds a player's thumb at [to] for half a second while the video plays on, then lets go. */
    fun drag(seekBar: SeekBar, to: Int) {
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = to
        repeat(25) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } // the player's ticks come
        assertEquals(to, seekBar.progress)
        listener.onStopTrackingTouch(seekBar)
    }

    fun smsCode(phone: String): String = server.smsCodes[phone]!!.code
    fun captcha(key: String): String = server.captchas[key]!!
}
