/*
 * Runs the home screen, the template download service and the template player screens under
 * Robolectric against the stub server. Every test first logs in by SMS and goes through the
 * splash. Downloads are driven by hand: the test grants the permission the main screen asked for,
 * builds DownLoadService from the intent it started, and waits for the toast that ends the
 * download. Room is cleared before each test and read on a worker thread. Every activity opened
 * through open() is destroyed after the test so its receivers and timers stop.
 */
package com.teldetra.jubenyu

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.custom.dialog.FileDownLoadingDialog
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.service.DownLoadService
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.getUserId
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.fragment.mainui.HomePageFragment
import com.teldetra.jubenyu.view.fragment.mainui.PersonalCenterFragment
import com.teldetra.jubenyu.view.login.SplashActivity
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.view.record.PlayExampleActivity
import com.teldetra.jubenyu.view.record.PlayExampleLandActivity
import com.teldetra.jubenyu.view.template.TemplateActivity
import com.teldetra.jubenyu.view.template.TemplateLandActivity
import com.teldetra.jubenyu.viewmodel.HomePageViewModel
import com.teldetra.jubenyu.viewmodel.MainUiViewModel
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Main screen and sharing, template list, download, watching a template; after a login against the server. */
@RunWith(RobolectricTestRunner::class)
class TemplateJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the controller for each activity opened through open(), so tearDown can destroy them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before fun setUp() {
        Host.connect()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(8000, 0) } // the host's decoder: 8 s demos
        room { it.clearAllTables() } // a fresh install: the app's Room singleton outlives a test
    }

    // destroyed screens drop their download receiver (process-wide LocalBroadcastManager) and player ticker
    @After fun tearDown() { opened.forEach { it.pause().stop().destroy() }; stopKoin() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().also { opened += it }

    /** Logs in by SMS as RegisterFragment does; the app starts at the splash, which opens the main screen. */
    private fun mainScreen(phone: String, baseUrl: String = Host.baseUrl): ActivityController<MainUiActivity> {
        val vm = GlobalContext.get().get<RegisterViewModel>()
        Host.call { vm.getSmsCode(phone) }
        val token = Host.call { vm.loginFun("", "", 1, "", phone, Host.smsCode(phone)) }
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", token)
        // Retrofit is pointed at baseUrl only after login, so a test can send the screens to a
        // closed port or a second server while login itself uses the default host.
        RetrofitUtils.instance.init(baseUrl)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second of looper time lets the splash delay pass, so the splash has started the main
        // screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return open(MainUiActivity::class.java, shadowOf(splash).nextStartedActivity)
    }

    /**
     * Casts whatever fragment is in mainLayout, so this throws while another tab is showing.
     */
    private fun home(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.mainLayout) as HomePageFragment

    private fun item(list: RecyclerView, position: Int): View {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // laid out
        // A position with no view holder after layout fails on the !!.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapTemplate(main: MainUiActivity, id: String) {
        val home = home(main)
        // The template must be in the loaded list, and its index there is used as the adapter
        // position.
        Host.waitFor("template list") { home.workList.any { it.template_id == id } }
        item(home.mBinding.homeRecyclerView, home.workList.indexOfFirst { it.template_id == id }).performClick()
    }

    /** After the tap: the user allows storage when asked, the host runs the started service; answers the closing toast. */
    private fun download(main: MainUiActivity, asked: Boolean = true): String {
        // Pass asked=false once storage has been granted, because no prompt comes then.
        if (asked) {
            nextScreen(main) // the system's prompt
            val request = shadowOf(main).lastRequestedPermission
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Grants exactly what was requested, then delivers a result of 0 for each permission,
            // which is PERMISSION_GRANTED.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
        Host.waitFor("download service") { shadowOf(app).peekNextStartedService() != null }
        // The service is built from the intent the app started and given a single start command
        // with start id 1.
        Robolectric.buildService(DownLoadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The closing toast starts with the failure count; a longer limit of 20 is passed because
        // a download fetches many files.
        Host.waitFor("end of download", 20) { ShadowToast.getTextOfLatestToast()?.startsWith("下载失败") == true }
        // Returned whole, so callers can check both the failed and the succeeded counts.
        return ShadowToast.getTextOfLatestToast()
    }

    /** The screen [from] starts (the home grid starts it off the main thread). */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        // Keeps the first intent seen, since nextStartedActivity consumes it.
        Host.waitFor("next screen") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <T> room(read: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { read(AppDatabase.getDataBase(app)) }.get()

    private fun share(screen: FragmentActivity, platform: Int) {
        screen.findViewById<View>(R.id.shareBtn).performClick()
        ShadowLooper.idleMainLooper()
        // Finds the share dialog by tag; platform is the item's position in its share grid.
        item((screen.supportFragmentManager.findFragmentByTag("ShareDialog") as ShareDialog).mBinding.shareItem, platform).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun endDialog(screen: FragmentActivity): CommonShowDialog {
        // Eight seconds of looper time reach the end of the 8000 ms demo reported for the media
        // player, after which the dialog tagged "showDialog" is read.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        return screen.supportFragmentManager.findFragmentByTag("showDialog") as CommonShowDialog
    }

    @Test fun mainScreenSavesUserSwitchesTabsAndSharesTheAppLink() {
        val controller = mainScreen("13900000001")
        val main = controller.get()
        assertTrue(home(main).isAdded)
        val id = Host.call { GlobalContext.get().get<MainUiViewModel>().getUserInfo(app) }!!.id!!
        Host.waitFor("user id") { getUserId(app) == id }
        // The login event is checked through the log line written under this tag, which must name
        // the event and the user id.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains("Um_Event_UserLogin") && it.msg.contains(id) })
        // A new intent with "fragment" set to 3 must switch the main screen to the personal
        // center.
        controller.newIntent(Intent(app, MainUiActivity::class.java).putExtra("fragment", 3))
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.mainLayout) is PersonalCenterFragment)
        share(main, 0)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        // The share is checked through its log line, which must name the platform and the share
        // link.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").any { it.msg.contains("WEIXIN") && it.msg.contains("app.example:11001/share") })
        // The system makes the screen again while the share dialog and a download's dialog are up.
        controller.newIntent(Intent(app, MainUiActivity::class.java).putExtra("fragment", 1))
        ShadowLooper.idleMainLooper()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tapTemplate(main, "1001")
        Host.waitFor("download dialog") { main.supportFragmentManager.findFragmentByTag("loadingDialog") != null }
        // recreate() destroys and rebuilds the activity, and both dialogs must come back by tag.
        val again = controller.recreate().get().supportFragmentManager
        assertTrue(again.findFragmentByTag("ShareDialog") is ShareDialog && again.findFragmentByTag("loadingDialog") is FileDownLoadingDialog)
    }

    @Test fun templateGridFillsFromServer() {
        val home = home(mainScreen("13900000002").get())
        Host.waitFor("template list") { home.workList.size == 2 }
        val names = (0..1).map { item(home.mBinding.homeRecyclerView, it).findViewById<TextView>(R.id.workName).text }
        assertEquals(listOf("校园青春", "城市漫步"), names)
        // The empty sign must stay hidden once rows arrive.
        assertEquals(View.GONE, home.mBinding.emptyBg.visibility)
    }

    @Test fun unreachableServerRebuildsListFromRoom() {
        // Opening and then closing a socket on port 0 yields a local port that nothing listens on,
        // so the screens' requests fail.
        val closed = ServerSocket(0).use { it.localPort }
        val main = mainScreen("13900000003", "http://127.0.0.1:$closed/").get()
        Host.waitFor("empty sign") { home(main).mBinding.emptyBg.visibility == View.VISIBLE }
        // The row is added only after the failed load, so the list can show it only if the reload
        // below reads Room.
        room { it.templateDao().insertSingleTemplateBean(SaveSingleTemplateBean("{\"template_id\":\"1002\",\"name\":\"城市漫步\"}").apply { author_id = "1002" }) }
        // Tapping the main tab reloads the list; with the server still unreachable, the row must
        // come from Room.
        main.mBinding.mainUiBtn.performClick()
        Host.waitFor("list from Room") { home(main).workList.map { it.name } == listOf("城市漫步") && home(main).mBinding.homeRecyclerView.visibility == View.VISIBLE }
    }

    @Test fun downloadCountsFilesStoresTemplateAndOpensItThenOpensFromRoom() {
        val main = mainScreen("13900000004").get()
        main.supportFragmentManager.apply { // the home page's view is made again
            beginTransaction().detach(home(main)).commitNow()
            beginTransaction().attach(home(main)).commitNow()
        }
        tapTemplate(main, "1001")
        // Template 1001 has eight files, and none fail.
        assertEquals("下载失败0个文件，成功8个文件", download(main))
        // The dialog shown after the view was rebuilt must reach 8/8.
        assertEquals("正在下载：8/8个文件", home(main).dialog!!.mBinding.downLoadCount.text)
        // Files land in a folder named after the template id, under the app's external files
        // folder.
        val folder = File(app.getExternalFilesDir("")!!, "YMRH/Recording/demo/1001")
        assertEquals(setOf("campus_demo.mp4", "audio.mp3", "seg1_material.png", "seg2_material.png", "seg1_material.mp4",
            "seg2_material.mp4", "seg1_demo.mp4", "seg2_demo.mp4"), folder.list()!!.toSet())
        // Status "1" marks the template as downloaded.
        assertEquals("1", room { it.downloadStatusDao().getDownLoadStatusBean("1001")!!.status })
        // The stored JSON must now point at the local copy of the demo video.
        assertTrue(room { it.templateDao().getSingleTemplateBean("1001")!!.single_template_json!!.contains("$folder/campus_demo.mp4") })
        assertEquals(TemplateActivity::class.java.name, nextScreen(main).component!!.className)
        // A second started activity would mean the template opened twice.
        assertNull(shadowOf(main).nextStartedActivity) // opened once
        tapTemplate(main, "1001")
        assertEquals(TemplateActivity::class.java.name, nextScreen(main).component!!.className)
        // The second tap opens the template from the finished download and starts no service.
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test fun templateStartedWhileAnotherDownloadsStoresOnlyItsOwnFiles() {
        mainScreen("13900000008")
        val templates = Host.call { GlobalContext.get().get<HomePageViewModel>().getTemplateList() }
        // The service is driven directly, so both starts can arrive before any file of the first
        // download.
        val service = Robolectric.buildService(DownLoadService::class.java).create().get()
        for ((i, id) in listOf("1001", "1002").withIndex()) // the second start comes before any file of the first
            // Start ids 1 and 2, each intent carrying the whole template bean under
            // "singleTemplateBean".
            service.onStartCommand(Intent(app, DownLoadService::class.java).putExtra("singleTemplateBean", templates.first { it.template_id == id }), 0, i + 1)
        // The service stopping itself marks the end of both downloads.
        Host.waitFor("download", 20) { shadowOf(service).isStoppedBySelf }
        assertEquals("1", room { it.downloadStatusDao().getDownLoadStatusBean("1002")!!.status })
        val json = room { it.templateDao().getSingleTemplateBean("1002")!!.single_template_json!! }
        // Collects every local path field from 1002's stored JSON. There must be 10 of them, and
        // each must be an existing file in 1002's folder.
        val paths = Regex("\"(file_local_path|full_demo_file_local_path|full_audio_local_file_path|sample_face_file_path)\":\"([^\"]*)\"")
            .findAll(json).map { it.groupValues[2] }.toList()
        assertEquals(10, paths.size)
        assertTrue(paths.all { it.contains("/Recording/demo/1002/") && File(it).isFile })
    }

    @Test fun templateScreenPlaysPausesSeeksAndOffersReplayOrMake() {
        val main = mainScreen("13900000005").get()
        tapTemplate(main, "1001")
        download(main)
        val screen = open(TemplateActivity::class.java, nextScreen(main)).get()
        val current = screen.findViewById<TextView>(R.id.currentTime)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The 8000 ms duration is shown as "00:08".
        assertEquals("00:08", screen.findViewById<TextView>(R.id.totalTime).text)
        Host.waitFor("time") { current.text == "00:02" }
        // Tapping the video pauses it, so the position must not move during the next three
        // seconds.
        screen.findViewById<View>(R.id.videoView).performClick()
        val paused = screen.player.currentPosition
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(paused, screen.player.currentPosition)
        screen.findViewById<View>(R.id.replayBtn).performClick() // shown while paused: plays on
        // Dragging the seek bar to 6000 ms must show "00:06".
        Host.drag(screen.findViewById(R.id.seekBar), 6000)
        Host.waitFor("time after seek") { current.text == "00:06" }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        endDialog(screen).mBinding.replayBtn.performClick()
        ShadowLooper.idleMainLooper()
        // Replay must restart playback, so the player is playing and under one second in.
        assertTrue(screen.player.isPlaying && screen.player.currentPosition < 1000)
        endDialog(screen).mBinding.goMakeBtn.performClick()
        assertEquals(PlayExampleActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The make button must start the example screen and finish this one.
        assertTrue(screen.isFinishing)
    }

    @Test fun landscapeTemplateOpensLandScreenSharesSavesAndMakesLandExample() {
        val main = mainScreen("13900000006").get()
        tapTemplate(main, "1002")
        // Template 1002 has ten files, and none fail.
        assertEquals("下载失败0个文件，成功10个文件", download(main))
        val next = nextScreen(main)
        assertEquals(TemplateLandActivity::class.java.name, next.component!!.className)
        val screen = open(TemplateLandActivity::class.java, next).get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Host.drag(screen.findViewById(R.id.seekBar), 6000)
        Host.waitFor("time after seek") { screen.findViewById<TextView>(R.id.currentTime).text == "00:06" }
        // Platform 2 must report the same success toast as platform 0.
        share(screen, 2)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        val album = ByteArrayOutputStream() // the host's MediaStore: the first row's bytes
        // Captures the bytes written to the first video row, so they can be compared with the
        // saved file.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), album)
        // Platform 3 saves the video, leaving one file under DCIM and a MediaStore insert whose
        // display name matches it.
        share(screen, 3)
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).listFiles()!!.single()
        assertEquals(File(screen.videoUrl).readText(), saved.readText())
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals(saved.name, insert.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals(saved.readText(), album.toString())
        endDialog(screen).mBinding.goMakeBtn.performClick()
        assertEquals(PlayExampleLandActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test fun fileTheServerLacksCountsAsFailedAndOpensNoTemplate() {
        val data = Files.createTempDirectory("data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val face = File(data, "templates/1002/seg3_face.png").apply { delete() }
        // A copy of the stub data with one face image removed backs a second server, so the shared
        // data folder stays unchanged.
        val server = StubServer(data.toPath(), data.toPath().resolve("store"))
        // The value server.start(0) returns is used as the port in the base URL.
        val main = mainScreen("13900000007", "http://127.0.0.1:${server.start(0)}/").get()
        tapTemplate(main, "1002")
        // The removed file fails and the other nine succeed.
        assertEquals("下载失败1个文件，成功9个文件", download(main))
        // Status "0" keeps the template marked as not fully downloaded.
        assertEquals("0", room { it.downloadStatusDao().getDownLoadStatusBean("1002")!!.status })
        ShadowLooper.idleMainLooper()
        // A failed download must open no screen.
        assertNull(shadowOf(main).nextStartedActivity)
        // once the server has it, a second tap fetches only that file and opens the template
        File("stubs/server/data/templates/1002/seg3_face.png").copyTo(face)
        // Reset so the next wait cannot match the earlier closing toast.
        ShadowToast.reset()
        tapTemplate(main, "1002")
        // Storage is already granted, so no prompt comes; only the restored file is fetched.
        assertEquals("下载失败0个文件，成功1个文件", download(main, asked = false))
        assertEquals("1", room { it.downloadStatusDao().getDownLoadStatusBean("1002")!!.status })
        assertEquals(TemplateLandActivity::class.java.name, nextScreen(main).component!!.className)
        server.stop()
    }
}
