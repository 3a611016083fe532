/*
 * Drives the settings and personal-center screens under Robolectric against the server reached
 * through Host. Each test logs in a different phone number by SMS, so account state does not carry
 * over between tests. Screens are chained by tapping a button and then building the next activity
 * from the intent that tap started, so every step also checks which screen came next. Picture
 * picks go through the selector library's compress engine and then its result listener. Outcomes
 * are checked on screen and by reading the account back through ApiService with the stored token.
 */
package com.teldetra.jubenyu

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.SaveDraftEntity
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.utils.*
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.fragment.login.SetPassWordFragment
import com.teldetra.jubenyu.view.login.LoginActivity
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.teldetra.jubenyu.view.record.*
import com.teldetra.jubenyu.view.setting.*
import com.teldetra.jubenyu.viewmodel.HomePageViewModel
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import org.junit.After
import org.junit.Assert.*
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
import org.robolectric.shadows.*
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Personal center, settings and logout, account and avatar, nickname, common problems, feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    /**
     * A getter rather than a stored value, so it returns the application Robolectric made for the
     * test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created on each access from the app's own Retrofit instance, so direct calls use the base
     * URL the app was set up with. The !! turns an absent Retrofit into a NullPointerException.
     */
    private val api get() = RetrofitUtils.instance.mRetrofit!!.create(ApiService::class.java)
    /**
     * Filled by login(), so API calls made before login carry an empty token.
     */
    private var token = ""

    @Before fun setUp() {
        Host.connect()
        // A new app process: the selector's double-tap guard starts from 0 (its static outlives a Robolectric test).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }
    /**
     * Stops the Koin container after each test so the next test's application can start its own;
     * Koin refuses a second start while one is running.
     */
    @After fun tearDown() { stopKoin() }

    /** The login screen (saves the config), an SMS login on the server, the token stored as RegisterFragment does. */
    private fun login(phone: String) {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // An empty value means the config has not been stored yet, so login does not go on until
        // it is non-empty.
        Host.waitFor("config") { getImgUrl(app).isNotEmpty() }
        // Taken from the Koin container the app started, so the login uses the same dependencies
        // the screens use.
        val vm = GlobalContext.get().get<RegisterViewModel>()
        Host.call { vm.getSmsCode(phone) }
        // The code Host returns for this phone completes the SMS login, and the result is the
        // token. It is kept in the field for direct API calls.
        token = Host.call { vm.loginFun("", "", 1, "", phone, Host.smsCode(phone)) }
        // Stored under the preference file and key the app reads, so screens built after this act
        // as logged in.
        SharedPreferencesUtils.saveValue(app, SharedPreferencesUtils.userInfo, "token", token)
    }

    /**
     * Reads the profile fresh from the server on each call, so assertions see server state rather
     * than what a screen shows. The !! fails the test if the response carries no data.
     */
    private fun me() = Host.call { api.getUserInfo(token) }.data!!
    /**
     * Generic on the view type, so callers get a TextView or EditText without a cast.
     */
    private fun <V : View> Activity.v(id: Int): V = findViewById(id)

    /** A person's tap: some time passes before it (the selector ignores taps 600 ms apart or less). */
    private fun tap(view: View) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); view.performClick(); ShadowLooper.idleMainLooper() }

    /**
     * A RecyclerView has no child rows until it is measured and laid out, so an exact 1920 by 1920
     * pass is forced first. Only the attached children are returned, which means only the rows
     * that fit in that space.
     */
    private fun rows(list: RecyclerView): List<View> {
        val size = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1920, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Consumes the next started intent, so each call checks one start. It fails unless the intent
     * targets cls; with no intent, the null class name fails the comparison.
     */
    private fun started(cls: Class<*>): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it?.component?.className) }
    /**
     * Builds the activity from the intent that was actually started, so its extras reach onCreate.
     */
    private fun <T : Activity> next(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls, started(cls)).setup()

    /**
     * The tap must start exactly the requested screen, and that start must be the next one
     * recorded.
     */
    private fun <T : Activity> Activity.open(button: Int, cls: Class<T>): ActivityController<T> { tap(v(button)); return next(cls) }

    /** From the app's main screen: the personal tab, then its setting button. */
    private fun settings(): SettingActivity = Robolectric.buildActivity(MainUiActivity::class.java).setup().get()
        .apply { tap(v(R.id.personBtn)) }.open(R.id.settingBtn, SettingActivity::class.java).get()

    /** The selector the tap opened, with the config its forResult left in the library. */
    private fun selector(): SelectorConfig =
        SelectorProviders.getInstance().selectorConfig.also { started(PictureSelectorSupporterActivity::class.java) }

    /** The user's pick, as the selector's "done" sends it (its screen keeps compressed files only under an
     *  "Android/data/" or "data/user/" path, unlike Robolectric's): compress engine, then result listener. */
    private fun pick(config: SelectorConfig, vararg names: String): List<LocalMedia> {
        // Picked media are made from files in the stub server's data folder for template 1001,
        // with paths resolved against the working directory.
        val media = names.map { LocalMedia.generateLocalMedia(app, File("stubs/server/data/templates/1001/$it").absolutePath) }
        // The engine reports each result by source path. The callback finds the media with that
        // realPath, stores the output path, and marks it compressed only when an output came back,
        // so compressPath is set before the result listener runs.
        config.compressFileEngine.onStartCompress(app, ArrayList(media.map { Uri.fromFile(File(it.realPath)) })) { src, out ->
            media.first { it.realPath == src }.apply { compressPath = out; isCompressed = out != null }
        }
        // Handing the list to the result listener is what the screen under test reacts to, as when
        // the user presses done.
        config.onResultCallListener.onResult(ArrayList(media))
        SelectorProviders.getInstance().destroy()
        // Runs what the listener posted, so the screen has updated before callers assert.
        ShadowLooper.idleMainLooper()
        // Returned so tests can compare the compressPath bytes with what the server serves later.
        return media
    }

    /**
     * Seeds Room directly, then checks the personal tab end to end. It must show the server's
     * nickname, list both works, open the player matching each work's orientation, and open the
     * draft in the completion screen.
     */
    @Test fun personalCenterShowsProfileWorksAndDrafts() {
        login("13700000019")
        // The server's template list supplies the ids, names and orientation, so the seeded rows
        // match served templates.
        val templates = Host.call { GlobalContext.get().get<HomePageViewModel>().getTemplateList() }
        // Rows as the recording screens leave them on a fresh install: both templates recorded ("1"), one a draft.
        val db = AppDatabase.getDataBase(app)
        // Room refuses queries on the main thread, so seeding runs on a worker thread, and get()
        // blocks until it finishes.
        Executors.newSingleThreadExecutor().submit {
            // The database singleton outlives a test, so rows from an earlier test are removed
            // first.
            db.clearAllTables()
            for (t in templates) {
                // Each work gets a local path built from its id, for example "/works/1001.mp4",
                // which the player intent must carry back.
                t.combine_video_combine_audio_local_path = "/works/${t.template_id}.mp4"
                db.templateDao().insertSingleTemplateBean(SaveSingleTemplateBean(Gson().toJson(t), "1").apply { author_id = t.template_id })
            }
            // Only the second template becomes a draft, so the draft list should hold one row with
            // templates[1]'s id.
            db.draftDao().insertDraftBean(SaveDraftEntity(Gson().toJson(templates[1])).apply { template_id = templates[1].template_id })
        }.get()
        // Storage permissions are granted before the main screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainUiActivity::class.java).setup().get()
        tap(main.v(R.id.personBtn))
        val name = me().nickname
        // The nickname is read from the server, and the wait ends once the screen shows that same
        // text.
        Host.waitFor("profile") { main.v<TextView>(R.id.nicName).text == name }
        // The screen also keeps the nickname locally, and getNickName reads it from there.
        assertEquals(name, getNickName(app))

        val list = main.v<RecyclerView>(R.id.worksRecyclerView)
        Host.waitFor("works") { list.adapter!!.itemCount == 2 }
        assertEquals(templates.map { it.name }, rows(list).map { it.findViewById<TextView>(R.id.workName).text })
        // Orientation "h" must start the landscape player and any other value the portrait one.
        // Each started() call consumes the tap's intent, so the rows are checked in order.
        for ((i, t) in templates.withIndex()) {
            tap(rows(list)[i])
            // The extra "modelVideoUrl" must be the path seeded for that template.
            val play = started(if (t.orientation == "h") PlayRecordedLandActivity::class.java else PlayRecordedActivity::class.java)
            assertEquals(t.combine_video_combine_audio_local_path, play.getStringExtra("modelVideoUrl"))
        }
        // The draft tab uses the same RecyclerView, so the count must fall to the single draft.
        tap(main.v(R.id.draftBtn))
        Host.waitFor("drafts") { list.adapter!!.itemCount == 1 }
        tap(rows(list)[0])
        // Peeking leaves the intent in place for started() to consume on the next line.
        Host.waitFor("draft opens") { shadowOf(app).peekNextStartedActivity() != null }
        val draft = started(RecordingCompleteUiActivity::class.java).getParcelableExtra<AllTemplateBean.SingleTemplateBean>("singleTemplate")
        assertEquals(templates[1].template_id, draft!!.template_id)
        // The setting button on this tab must open SettingActivity.
        tap(main.v(R.id.settingBtn))
        started(SettingActivity::class.java)
    }

    /**
     * Three buttons must each start their own screen. The password button's screen must hold
     * exactly one SetPassWordFragment whose "type" argument is 1.
     */
    @Test fun settingsOpenAccountPasswordAgreementAndProblems() {
        login("13700000020")
        val settings = settings()
        for ((button, screen) in listOf(R.id.accountSetting to AccountActivity::class.java, R.id.userAgreementBtn to UserAgreementActivity::class.java,
                R.id.commonProblem to CommonProblemActivity::class.java)) {
            tap(settings.v(button))
            started(screen)
        }
        val password = settings.open(R.id.changePassWord, ChangePasswordActivity::class.java).get()
        // Lets the pending fragment transaction commit, so the fragment manager holds the
        // fragment.
        ShadowLooper.idleMainLooper()
        // single() also fails if there is no fragment or more than one.
        assertEquals(1, (password.supportFragmentManager.fragments.single() as SetPassWordFragment).requireArguments().getInt("type"))
    }

    /**
     * Cancelling the exit dialog keeps the stored token. Confirming it finishes settings, opens
     * login, clears the token, and makes the server reject the old token.
     */
    @Test fun exitLogsOutClearsTheTokenAndEndsItOnTheServer() {
        login("13700000021")
        val settings = settings()
        tap(settings.v(R.id.exitAppBtn))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button must leave the stored token exactly as login saved it.
        assertEquals(token, getToken(app))
        tap(settings.v(R.id.exitAppBtn))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.waitFor("logout") { settings.isFinishing }
        started(LoginActivity::class.java)
        // Logout leaves an empty string where the token was.
        assertEquals("", getToken(app))
        // The old token is sent straight to the server. A 401 shows the session ended on the
        // server, not only in the app.
        assertEquals(401, Host.call { api.getUserInfo(token) }.code)
    }

    /**
     * Cancelling the selector must leave avatarUrl null on the server. A pick must change the
     * stored head image to the served URL, and the served bytes must equal the compressed file.
     */
    @Test fun pickedPhotoBecomesTheServedAvatar() {
        login("13700000022")
        val account = settings().open(R.id.accountSetting, AccountActivity::class.java).get()
        val name = me().nickname
        Host.waitFor("nickname") { account.v<TextView>(R.id.nicknameText).text == name }
        tap(account.v(R.id.settingPicBtn))
        // Calls onCancel on the listener the tap registered, as happens when the user backs out of
        // the selector.
        selector().onResultCallListener.onCancel()
        ShadowLooper.idleMainLooper()
        assertNull(me().avatarUrl)

        // Kept so the wait below can detect the change.
        val before = getHeadImg(app)
        tap(account.v(R.id.settingPicBtn))
        val photo = pick(selector(), "cover.png").single()
        Host.waitFor("avatar set") { getHeadImg(app) != before }
        // fixImgUrl turns the server's avatarUrl into the form the app stores, and the two must
        // match.
        val url = fixImgUrl(app, me().avatarUrl)
        assertEquals(url, getHeadImg(app))
        // Downloads the served image and compares it byte for byte with the compressed output,
        // showing the compressed file was uploaded.
        assertArrayEquals(File(photo.compressPath).readBytes(), URL(url).readBytes())
    }

    @Test fun newNicknameIsSavedAndShownInTheAccount() {
        login("13700000023")
        val account = settings().open(R.id.accountSetting, AccountActivity::class.java)
        val old = me().nickname
        // The old name must be on screen before the edit screen is opened.
        Host.waitFor("nickname") { account.get().v<TextView>(R.id.nicknameText).text == old }
        val edit = account.get().open(R.id.nicknameBtn, ChangeNicknameActivity::class.java).get()
        edit.v<EditText>(R.id.editName).setText("剧本鱼友")
        tap(edit.v(R.id.titleRightBtn))
        // The edit screen finishing marks the save as done.
        Host.waitFor("saved") { edit.isFinishing }
        assertEquals("剧本鱼友", me().nickname)
        // After a pause and resume, the account screen must show the new name.
        account.pause().resume()
        Host.waitFor("shown") { account.get().v<TextView>(R.id.nicknameText).text == "剧本鱼友" }
    }

    /**
     * The edit screen is started directly, with the current name in the "nickname" extra. Empty
     * input and unchanged input must each show their own toast, and neither may close the screen
     * or change the server.
     */
    @Test fun emptyOrUnchangedNicknameIsRefusedWithItsToast() {
        login("13700000024")
        val old = me().nickname
        val edit = Robolectric.buildActivity(ChangeNicknameActivity::class.java,
            Intent(app, ChangeNicknameActivity::class.java).putExtra("nickname", old)).setup().get()
        for ((text, tip) in listOf("" to R.string.change_username_empty_tips, old to R.string.change_username_no_change_tips)) {
            edit.v<EditText>(R.id.editName).setText(text)
            tap(edit.v(R.id.titleRightBtn))
            assertEquals(app.getString(tip), ShadowToast.getTextOfLatestToast())
        }
        assertFalse(edit.isFinishing)
        assertEquals(old, me().nickname)
    }

    @Test fun problemsArriveATapOpensOneAndFeedbackOpens() {
        login("13700000025")
        val problems = settings().open(R.id.commonProblem, CommonProblemActivity::class.java).get()
        val list = problems.v<RecyclerView>(R.id.problemRecyclerView)
        // The list the server returns for an empty second argument is the expected content of the
        // rows.
        val served = Host.call { api.getCommonProblem(token, "") }.data!!
        Host.waitFor("problems") { list.adapter!!.itemCount == served.size }
        assertEquals(served.map { it.title }, rows(list).map { it.findViewById<TextView>(R.id.problemTitle).text })
        // Rows start collapsed, with the answer view gone.
        assertEquals(View.GONE, rows(list)[1].findViewById<View>(R.id.problemPlain).visibility)
        tap(rows(list)[1])
        // The row is looked up again after the tap because the adapter may have rebound it.
        val row = rows(list)[1]
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.problemPlain).visibility)
        assertEquals(served[1].content, row.findViewById<TextView>(R.id.problemPlain).text)
        // An expanded row's arrow must be drawn from normal_down.
        assertEquals(R.mipmap.normal_down, shadowOf(row.findViewById<ImageView>(R.id.problemDirection).drawable).createdFromResId)
        tap(problems.v(R.id.feedbackBtn))
        started(FeedBackActivity::class.java)
    }

    /**
     * Typing filters the list already loaded, by title only, and an empty query brings back all
     * three rows.
     */
    @Test fun problemSearchFiltersTheLoadedListByTitle() {
        login("13700000026")
        val problems = Robolectric.buildActivity(CommonProblemActivity::class.java).setup().get()
        val list = problems.v<RecyclerView>(R.id.problemRecyclerView)
        // Three is the number of problems the server returns.
        Host.waitFor("problems") { list.adapter!!.itemCount == 3 }
        val titles = { rows(list).map { it.findViewById<TextView>(R.id.problemTitle).text.toString() } }
        val search = problems.v<EditText>(R.id.inputProblemText)
        // Assertions follow each setText with no wait, so the filter must apply at once to the
        // loaded list.
        search.setText("录制")
        assertEquals(listOf("如何录制视频？", "录制的视频保存在哪里？"), titles())
        search.setText("密码")
        assertEquals(listOf("忘记密码怎么办？"), titles())
        search.setText("")
        assertEquals(3, titles().size)
    }

    @Test fun feedbackWithTwoImagesIsStored() {
        login("13700000027")
        val feedback = settings().open(R.id.commonProblem, CommonProblemActivity::class.java).get()
            .open(R.id.feedbackBtn, FeedBackActivity::class.java).get()
        // Submitting with no text must show the empty-content toast.
        tap(feedback.v(R.id.commitBtn))
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())

        // Chooses the suggestion type, which the stored record must carry as its "type".
        tap(feedback.v(R.id.suggestionBtn))
        // A random suffix makes the text unique, so the stored record can be told apart from
        // records of earlier runs.
        val text = "希望能加滤镜 " + UUID.randomUUID()
        feedback.v<EditText>(R.id.feedEdittext).setText(text)
        val grid = feedback.v<RecyclerView>(R.id.uploadImgRecycler)
        // The last cell of the image grid opens the selector.
        tap(rows(grid).last())
        val config = selector()
        // The selector opened by the feedback screen allows up to six images.
        assertEquals(6, config.maxSelectNum)
        val picked = pick(config, "cover.png", "seg1_face.png", "seg2_face.png")
        // Three picks plus the add cell make four items.
        assertEquals(4, grid.adapter!!.itemCount)
        // Removing the second pick leaves the first and third in selectionData.
        tap(rows(grid)[1].findViewById(R.id.closeImg))
        assertEquals(listOf(picked[0], picked[2]), feedback.selectionData)

        tap(feedback.v(R.id.commitBtn))
        Host.waitFor("sent") { feedback.isFinishing }
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast())
        // The server writes one JSON object per line. The store folder is the "stubserver.store"
        // property, defaulting to target/stub-server, and single() requires exactly one record
        // with this text.
        val stored = File(System.getProperty("stubserver.store", "target/stub-server"), "feedback.jsonl").readLines()
            .map { JsonParser.parseString(it).asJsonObject }.single { it["content"].asString == text }
        assertEquals("建议", stored["type"].asString)
        val images = stored["imgUrlList"].asJsonArray.map { URL(fixImgUrl(app, it.asString)).readBytes().toList() }
        // Compared as sets because the upload order is not fixed; the size check on the next line
        // stops a duplicate from passing.
        assertEquals(listOf(picked[0], picked[2]).map { File(it.compressPath).readBytes().toList() }.toSet(), images.toSet())
        assertEquals(2, images.size)
    }
}
