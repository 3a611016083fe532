package com.teldetra.jubenyu

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start (README): the host launches SplashActivity with the stand-in server running,
 * follows the app's own navigation and writes a PNG of each screen it reaches into target/screens/.
 * Not a test (its name keeps it out of `mvn test`); run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @After fun tearDown() { stopKoin() }

    @Test fun start() {
        Host.connect()
        var activity: Activity = Robolectric.buildActivity(Class.forName(System.getProperty("start.activity",
            "com.teldetra.jubenyu.view.login.SplashActivity")) as Class<Activity>).setup().get()
        var n = 0
        while (true) {
            // let the screen load what it asks the server for
            repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
            screenshot(activity, "%02d-%s".format(++n, activity.javaClass.simpleName))
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
