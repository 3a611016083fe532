/*
 * Drives the recording flow end to end under Robolectric: each test downloads a template through
 * DownLoadService, opens each next screen from the intent the previous one started, records takes
 * by advancing the main looper, hands the resulting requests to SegmentationService, then checks
 * Room rows, files, toasts and the review screens. setUp connects Host, grants permissions, makes
 * ShadowMediaPlayer log every data source and report 4000 ms, then logs in and stores the token.
 * The helpers only work in flow order: recorder needs download, take needs a recorder, and
 * generate needs the intents take returned.
 */
package com.teldetra.jubenyu

import android.Manifest.permission.*
import android.app.Activity
import android.content.*
import android.os.Environment
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.fragment.app.*
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.meicam.sdk.NvsStreamingContext
import com.teldetra.jubenyu.model.bean.AllTemplateBean.*
import com.teldetra.jubenyu.service.*
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.view.record.*
import com.teldetra.jubenyu.viewmodel.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** From a downloaded template through the app's screens and services, for 1001 ("v") and 1002 ("h"). */
@RunWith(RobolectricTestRunner::class)
class RecordingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller open() created, in creation order; open() drops the finishing ones,
     * tearDown destroys the rest, and tests treat opened.last() as the screen in front.
     */
    private val opened = mutableListOf<ActivityController<FragmentActivity>>()
    /**
     * Filled by the media info provider with each source a player asks about; isPlaying compares
     * only the newest entry.
     */
    private val played = mutableListOf<DataSource>()
    private val both = listOf("1001", "1002")

    @Before fun setUp() {
        Host.connect()
        // The host's parts: the user allows camera, microphone and storage; the decoder reads every clip as 4 s long.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Every source reports 4000 ms, so take's 1200 + 3300 = 4500 ms of looper time always
        // passes the material's end.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(4000, 0) }
        val vm = GlobalContext.get().get<RegisterViewModel>()
        Host.call { vm.getSmsCode(PHONE) }
        // The code comes from Host.smsCode for the same phone getSmsCode was called with; saving
        // the token under userInfo "token" lets later server calls run as this user.
        val token = Host.call { vm.loginFun("", "", 1, "", PHONE, Host.smsCode(PHONE)) }
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", token)
    }

    @After fun tearDown() {
        // Each controller still in opened is paused, stopped and destroyed, including screens that
        // finished but were never pruned by open().
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /**
     * Each Room call runs on a new single-thread executor and get() blocks until it returns, so
     * DAO work happens off the test thread; exceptions come back wrapped in ExecutionException.
     */
    private fun <T> db(block: AppDatabase.() -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { AppDatabase.getDataBase(app).block() }.get()
    private fun parse(json: String?) = Gson().fromJson(json, SingleTemplateBean::class.java)
    /**
     * The !! throws when no row exists for id, so this only works after download stored the
     * template.
     */
    private fun row(id: String) = parse(db { templateDao().getSingleTemplateBean(id)!!.single_template_json })
    private fun read(path: String?) = File(path!!).readText()

    /** The download as HomePageFragment starts it: DownLoadService fetches the files and stores the template row. */
    private fun download(id: String): SingleTemplateBean {
        // first throws NoSuchElementException if the server's list has no template with this id.
        val bean = Host.call { GlobalContext.get().get<HomePageViewModel>().getTemplateList() }.first { it.template_id == id }
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, as the system would
        // for a first start.
        val service = Robolectric.buildService(DownLoadService::class.java,
            Intent(app, DownLoadService::class.java).putExtra("singleTemplateBean", bean)).create().startCommand(0, 1).get()
        // Done once the service has called stopSelf, which is taken to mean the files and row are
        // written.
        Host.waitFor("download") { shadowOf(service).isStoppedBySelf }
        return row(id)
    }

    /** Opens the screen an intent names, as the system does, destroying the screens that finished. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?): FragmentActivity {
        // filter builds a separate list, so removing from opened inside forEach does not disturb
        // the iteration.
        opened.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); opened.remove(it) }
        // The intent must name an explicit component, or the !! throws; setup() runs the screen
        // through create, start, resume and visible.
        val controller = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<FragmentActivity>, intent).setup()
        opened += controller
        // Runs work posted during setup without moving the clock forward.
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    /**
     * Pops the intent from the shadow's queue, so each started activity can be read once; null
     * when nothing was started, which assertNull(next(ui)) relies on.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    /**
     * Pairs the class name with the "jsonPath/" int extra, -1 when absent; a re-record of segment
     * 1 on 1002 reads (RecordingLandActivity's name, 1).
     */
    private fun opens(i: Intent?) = i!!.component!!.className to i.getIntExtra("jsonPath/", -1)
    private fun click(v: View) { v.performClick(); ShadowLooper.idleMainLooper() }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    /**
     * The cast throws when no fragment has this tag, so calling it doubles as a check that the
     * dialog is showing.
     */
    private fun dialog(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    private fun tap(a: FragmentActivity, id: Int, tag: String = "showDialog") = click(dialog(a, tag).findViewById<View>(id))
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)
    /**
     * Reads only attached child views, so it sees the rows laid out on screen, not the adapter's
     * full count.
     */
    private fun cells(a: Activity, id: Int = R.id.completeWorkRecycler) =
        a.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun status(a: Activity) = cells(a).map { text(it, R.id.workStatus) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * played.last() throws if no player has asked for a source yet.
     */
    private fun isPlaying(path: String?) = assertEquals(DataSource.toDataSource(path), played.last())
    /**
     * Only "1002" maps to the landscape recorder; every other id gets RecordingActivity.
     */
    private fun recorderOf(id: String) = (if (id == "1002") RecordingLandActivity::class else RecordingActivity::class).java.name

    /**
     * Orientation "h" picks the landscape example screen, any other value the portrait one.
     */
    private fun example(t: SingleTemplateBean) = open(Intent(app,
        if (t.orientation == "h") PlayExampleLandActivity::class.java else PlayExampleActivity::class.java).putExtra("singleTemplate", t))

    /** The example's skip opens the recorder. */
    private fun recorder(id: String): FragmentActivity {
        val ex = example(download(id))
        tap(ex, R.id.goMakeBtn)
        return open(next(ex))
    }

    /** One take: record; the material plays to its end, then the take stops and generation is asked for. */
    private fun take(rec: Activity, during: () -> Unit = {}): Intent {
        click(rec, R.id.recordingStartBtn)
        // 1200 ms in, the take is mid-way, so during() sees the recording state and a timer of
        // 00:01.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        during()
        // The remaining 3300 ms brings the total to 4500, past the 4000 ms material, so the take
        // ends on its own.
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS)
        // peekNextStartedService leaves the intent queued; the next line pops it, so each take's
        // request is returned once.
        Host.waitFor("generation request") { shadowOf(app).peekNextStartedService() != null }
        return shadowOf(app).nextStartedService
    }

    /** The system delivers the requests to SegmentationService; waits until Room marks them generated. */
    private fun generate(id: String, vararg requests: Intent) {
        val service = Robolectric.setupService(SegmentationService::class.java)
        // Start ids count up from 1 in request order, as successive system deliveries would.
        requests.forEachIndexed { i, it -> service.onStartCommand(it, 0, i + 1) }
        Host.waitFor("generation") {
            // A request without segment_index reads index -1 and throws; each requested segment
            // must be marked generated and the queue drained.
            SegmentationService.taskQueue.isEmpty() && row(id).segments!!.let { s -> requests.all { s[it.getIntExtra("segment_index", -1)].generated } }
        }
        // Lets the screens handle what the service posted before the caller reads them.
        ShadowLooper.idleMainLooper()
    }

    /** Records and generates both segments to record, then the dialog's watch opens the review screen. */
    private fun review(id: String): FragmentActivity {
        val rec = recorder(id)
        // The first take's request is held back so both segments are generated in one service run.
        val first = take(rec)
        tap(rec, R.id.goNextPartBtn, DONE)
        generate(id, first, take(rec))
        tap(rec, R.id.watchRecordedBtn, DONE)
        val ui = open(next(rec))
        // Two generated segments and one not yet merged row are expected before the list counts as
        // ready.
        Host.waitFor("review list") { status(ui) == listOf("已生成", "已生成", "未合成") }
        return ui
    }

    @Test fun exampleShowsFrameAndGuidesAndSkipOpensRecorderWithSegmentsToRecord() {
        // 1002's middle segment has layer_id "-1": it is not recorded, and index keeps its place in the template.
        for ((id, kept) in listOf("1001" to listOf(0, 1), "1002" to listOf(0, 2))) {
            val t = download(id)
            val seg = t.segments!![0]
            // Guides with gaps between them: 0-800, 1600-2400 and 3000-3800 ms.
            seg.guide = listOf(0, 1600, 3000).mapIndexed { i, start ->
                Gson().fromJson(Gson().toJson(seg.guide!![0]), Guide::class.java).apply { this.start = "$start"; duration = "800"; hint!!.content = "guide $i" }
            }
            val ex = example(t)
            val dm = ex.resources.displayMetrics
            val demo = seg.seg_demo_file!!
            // scale is the larger of width and height ratios, demo to screen; a 1080x1920 demo on
            // 480x800 gives max(2.25, 2.4) = 2.4, so a 600 px frame shows 250 px wide after
            // truncation.
            val scale = maxOf(demo.width!!.toInt() / (dm.widthPixels * 1F), demo.height!!.toInt() / (dm.heightPixels * 1F))
            assertEquals((seg.shot_frame!!.width!!.toInt() / scale).toInt(), ex.findViewById<View>(R.id.shotFrame).layoutParams.width)
            tap(ex, R.id.replayBtn) // watch
            isPlaying(demo.file_local_path)
            assertEquals("guide 0", text(ex, R.id.actionGardSubtitle))
            // Clock at 2000 ms, inside the second guide's 1600-2400 window.
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
            assertEquals("guide 1", text(ex, R.id.actionGardSubtitle))
            // Clock at 3200 ms, inside the third guide's 3000-3800 window.
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
            assertEquals("guide 2", text(ex, R.id.actionGardSubtitle))
            val screen = opened.last().pause().stop() // the user leaves the app; the demo plays on to its end
            // Clock reaches 4200 ms, beyond the 4000 ms demo, while the screen is stopped.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
            screen.restart().resume() // back: watch again or skip
            ShadowLooper.idleMainLooper()
            tap(ex, R.id.goMakeBtn)
            val rec = next(ex)!!
            assertEquals(recorderOf(id), rec.component!!.className)
            // Only segments that need recording arrive, each a parcel of SegmentBean.
            val segments = rec.getParcelableArrayListExtra<SegmentBean>("needRecordSegment")!!
            assertEquals(kept, segments.map { it.index })
            assertTrue(segments.all { it.template_id == id && it.fps == t.fps })
        }
    }

    @Test fun takeRecordsFileStoresDraftAndAsksForGenerationWhileRecordAgainIsRefused() {
        for (id in both) {
            val rec = recorder(id)
            assertEquals(1, NvsStreamingContext.init(rec, null).streamingEngineState) // the camera previews
            val material = row(id).segments!![0].material_layers!![0]
            val request = take(rec) {
                isPlaying(material.file_local_path)
                // A second press while the material is still playing must leave the take running.
                click(rec, R.id.recordingStartBtn) // refused: the take runs until the material ends
                assertEquals(rec.getString(R.string.recording_stop_string), text(rec, R.id.startText))
                assertEquals("00:01", text(rec, R.id.recordingTime))
            }
            // The take is expected under the app's external files dir, in a folder per template,
            // named after the material file.
            val file = File(app.getExternalFilesDir(""), "YMRH/Recording/record/$id/${material.file_name}")
            assertTrue(file.readText().contains("stopped"))
            val draft = parse(db { draftDao().getDraftBean(id)!!.single_template_json })
            // The draft and the template row must both point their first segment at the same
            // recorded file.
            for (t in listOf(draft, row(id))) assertEquals(file.path, t.segments!![0].object_layer!!.object_full_path)
            assertEquals(0, request.getIntExtra("segment_index", -1))
            tap(rec, R.id.goNextPartBtn, DONE)
            // After the dialog's next button the title moves to the second of two segments.
            assertEquals("拍摄第2段 / 共2段", text(rec, R.id.title))
        }
    }

    @Test fun takeWhoseMaterialIsMissingEndsAtOnceAndItsDialogOutlivesTheScreen() {
        for (id in both) {
            val rec = recorder(id)
            val material = row(id).segments!![0].material_layers!![0].file_local_path!!
            File(material).delete()
            // Deleting the file alone would not fail the shadow player, so the source is also set
            // to throw on prepare.
            ShadowMediaPlayer.addException(DataSource.toDataSource(material), IOException("no such file")) // the host's decoder
            click(rec, R.id.recordingStartBtn)
            // Only its presence is checked: the done dialog appears without any looper time
            // passing.
            dialog(rec, DONE) // the take has ended
            assertEquals(rec.getString(R.string.recording_start_string), text(rec, R.id.startText))
            // The recreated screen must still find the dialog by its tag.
            dialog(opened.last().recreate().get(), DONE) // the system makes the screen again
        }
    }

    @Test fun generationRunsQueuedSegmentsOldestFirstAndMarksThemGenerated() {
        val seen = mutableListOf<Pair<String, Int>>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Collects (segment index, progress) for every progress broadcast the service sends
            // locally.
            override fun onReceive(c: Context?, i: Intent) { seen += i.getStringExtra("itemIndex")!! to i.getIntExtra("progress", -1) }
        }, IntentFilter("com.teldetra.jubenyu.MY_NOTIFICATION"))
        for ((id, kept) in listOf("1001" to listOf("0", "1"), "1002" to listOf("0", "2"))) {
            seen.clear()
            val rec = recorder(id)
            val first = take(rec)
            tap(rec, R.id.goNextPartBtn, DONE)
            val second = take(rec)
            // An intent with no segment extras must be dropped without queuing anything.
            Robolectric.setupService(SegmentationService::class.java).onStartCommand(Intent(), 0, 1) // refused: no segment
            assertTrue(SegmentationService.taskQueue.isEmpty())
            generate(id, first, second) // the second arrives while the first is queued
            // Regrouping seen by kept order leaves it unchanged only if every broadcast of the
            // first segment came before any of the second, e.g. [("0",50),("0",100),("2",100)].
            assertEquals(kept.flatMap { k -> seen.filter { it.first == k } }, seen) // all of the first, then the second
            // Each segment's last report is 100.
            assertTrue(kept.all { k -> seen.last { it.first == k }.second == 100 })
            for (k in kept) row(id).segments!![k.toInt()].let {
                assertTrue(it.local_mp4_path!!.endsWith(".mp4") && File(it.object_layer!!.generated_video_full_path!!).isFile)
                // The generated clip's content equals the recorded take's, as the test host's
                // generation produces it.
                assertEquals(read(it.object_layer!!.object_full_path), read(it.local_mp4_path))
            }
        }
    }

    @Test fun segmentWhoseGenerationFailsStaysPendingAndTheNextIsGenerated() {
        val rec = recorder("1001")
        val first = take(rec)
        tap(rec, R.id.goNextPartBtn, DONE)
        val second = take(rec)
        // With its source gone, the first request's generation cannot succeed.
        File(row("1001").segments!![0].object_layer!!.object_full_path!!).delete() // the first take's file is gone
        val service = Robolectric.setupService(SegmentationService::class.java)
        listOf(first, second).forEachIndexed { i, it -> service.onStartCommand(it, 0, i + 1) }
        // Done when the queue is empty and the second segment is generated; the first must not be.
        Host.waitFor("generation") { SegmentationService.taskQueue.isEmpty() && row("1001").segments!![1].generated }
        assertFalse(row("1001").segments!![0].generated)
    }

    @Test fun reviewCombinesClipsInTemplateOrderWithAudioPlaysWorkAndOpensHomePersonalShare() {
        val works = mutableMapOf<String, String>()
        for (id in both) {
            val ui = review(id)
            val t = row(id)
            click(ui, R.id.combineBtn)
            assertEquals(ui.getString(R.string.recording_complete_dialog_content_string), text(dialog(ui, "showDialog"), R.id.dialogContent))
            tap(ui, R.id.goMakeBtn)
            // Room's recoded field reads "1" once the merged work is stored.
            Host.waitFor("work stored") { db { templateDao().getSingleTemplateBean(id)!!.recoded } == "1" }
            // A "-1" segment gives its material in its place, every other one its generated clip.
            val clips = t.segments!!.map { if (it.object_layer!!.layer_id == "-1") it.material_layers!![0].file_local_path else it.local_mp4_path }
            val work = row(id).combine_video_combine_audio_local_path!!
            // The expected work is every clip's text joined in that order.
            works[id] = clips.joinToString("") { read(it) }
            assertEquals(works[id], read(work))
            assertEquals("合并完成", toast())
            assertEquals("已合成", status(ui).last())
            click(cells(ui).last())
            open(next(ui))
            isPlaying(work)
            click(ui, R.id.shareBtn)
            click(dialog(ui, "ShareDialog").findViewById<RecyclerView>(R.id.shareItem).getChildAt(0))
            assertEquals("分享成功", toast())
            // The home button opens MainUiActivity on fragment 1, the personal button on fragment
            // 3.
            for ((button, fragment) in listOf(R.id.mainUiBtn to 1, R.id.personBtn to 3)) {
                click(ui, button)
                val home = next(ui)!!
                assertEquals(MainUiActivity::class.java.name to fragment, home.component!!.className to home.getIntExtra("fragment", 0))
            }
        }
        // Each template's work is its own file: the second merge left the first one's work as it was.
        for (id in both) assertEquals(works[id], read(row(id).combine_video_combine_audio_local_path))
        // The two templates' works differ, so the check above cannot pass by reading one file
        // twice.
        assertNotEquals(works["1001"], works["1002"])
    }

    @Test fun reviewRefusesSegmentStillGeneratingRecordsMissingOneAndCombinesOnlyClipsThatExist() {
        val rec = recorder("1002")
        take(rec) // its generation request is left undelivered: the segment stays pending
        tap(rec, R.id.watchRecordedBtn, DONE)
        val ui = open(next(rec))
        // One pending segment at 0%, one still to record, and nothing merged.
        Host.waitFor("review list") { status(ui) == listOf("生成中 0%", "去拍摄", "未合成") }
        click(cells(ui)[0])
        // Tapping a segment that is still generating starts no screen.
        assertNull(next(ui))
        click(cells(ui)[1])
        assertEquals(RecordingLandActivity::class.java.name to 1, opens(next(ui)))
        val clip = File(row("1002").segments!![1].material_layers!![0].file_local_path!!)
        // Bytes are kept so the clip can be written back for the second merge.
        val bytes = clip.readBytes().also { clip.delete() } // the only clip is gone: the merge fails
        click(ui, R.id.combineBtn)
        tap(ui, R.id.goMakeBtn)
        assertEquals("合并失败", toast())
        // No dialog may be left under the "ShareDialog" tag after the failure.
        assertNull(ui.supportFragmentManager.findFragmentByTag("ShareDialog")) // its progress dialog
        clip.writeBytes(bytes)
        click(ui, R.id.combineBtn)
        // With a segment still unrecorded, the confirm dialog shows the no-content text.
        assertEquals(ui.getString(R.string.recording_complete_dialog_no_content_string), text(dialog(ui, "showDialog"), R.id.dialogContent))
        tap(ui, R.id.goMakeBtn)
        Host.waitFor("work stored") { db { templateDao().getSingleTemplateBean("1002")!!.recoded } == "1" }
        val t = row("1002")
        // The work is only the material clip, the one clip that exists.
        assertEquals(read(t.segments!![1].material_layers!![0].file_local_path), read(t.combine_video_combine_audio_local_path))
    }

    @Test fun playerStepsClipsRecordsAgainAndTheWholeDemoSharesAndSavesToAlbum() {
        for (id in both) {
            val ui = review(id)
            val t = row(id)
            val kept = t.segments!!.filter { it.object_layer!!.layer_id != "-1" }
            click(cells(ui)[0])
            val play = open(next(ui))
            isPlaying(kept[0].local_mp4_path)
            // Host.drag moves the seek bar to 3000, and the time label must then read 00:03.
            Host.drag(play.findViewById(R.id.seekBar), 3000)
            Host.waitFor("time after seek") { text(play, R.id.currentTime) == "00:03" }
            click(play, R.id.nextBtn)
            isPlaying(kept[1].local_mp4_path)
            click(play, R.id.nextBtn)
            // The last clip has no next, so the player stays and a toast is shown.
            assertEquals("已经是最后一段", toast()) // refused: no clip after the last
            click(play, R.id.reRecordingBtn)
            tap(play, R.id.replayBtn)
            assertEquals(recorderOf(id) to 1, opens(next(play)))

            ShadowLog.clear()
            click(cells(ui, R.id.modelRecycler)[0])
            val model = open(next(ui))
            isPlaying(kept[0].seg_demo_file!!.file_local_path)
            val surface = model.findViewById<SurfaceView>(R.id.mVideoView)
            // The fake holder has no real surface, so its callbacks are fired by hand to start
            // playback.
            shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
            // The watch event is logged for 1002 and must not be for 1001.
            assertEquals(id == "1002", ShadowLog.getLogsForTag("MobclickAgent").any { "Um_Event_SegmentWatch" in it.msg })
            click(model, R.id.nextBtn)
            isPlaying(kept[1].seg_demo_file!!.file_local_path) // the next segment's example, not its material
            click(model, R.id.nextBtn) // past the last clip: the whole demo, which shares
            // Past the last segment, the model screen plays the template's full demo.
            isPlaying(t.full_demo_file_local_path)
            click(model, R.id.nextBtn)
            val share = dialog(model, "ShareDialog").findViewById<RecyclerView>(R.id.shareItem)
            click(share.getChildAt(0))
            assertEquals("分享成功", toast())
            val album = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM)
            // A missing album folder counts as 0 files.
            val saved = album.list()?.size ?: 0
            click(share.getChildAt(3))
            // The fourth share item must add exactly one file to the album.
            Host.waitFor("saved to album") { album.list()?.size == saved + 1 }
        }
    }

    private companion object { const val PHONE = "13900000014"; const val DONE = "completeShowDialog" }
}
