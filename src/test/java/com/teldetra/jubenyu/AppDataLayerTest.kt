/*
 * Checks the data layer under Robolectric. Starting the application sets up Koin so that every
 * screen's view model resolves. Each DAO inserts, updates, reads and deletes rows. A database file
 * left at version 1 opens under the current schema. Koin is stopped after each test so that the
 * next application start can register it again.
 */
package com.teldetra.jubenyu

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.DownloadStatusEntity
import com.teldetra.jubenyu.model.bean.SaveDraftEntity
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.viewmodel.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class AppDataLayerTest {
    @After fun tearDown() { stopKoin() }

    @Test fun applicationStartsAndEveryScreenViewModelResolves() {
        // Robolectric creates the manifest's Application before the test body runs, so it must
        // already be MyApplication and have published itself as MyApplication.instance.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        assertEquals(app, MyApplication.instance)
        val koin = GlobalContext.get()
        listOf(
            LoginAcitivityViewModel::class, RegisterViewModel::class, SetPassWordViewModel::class,
            LoginViewModel::class, AccountViewModel::class, ForgetPasswordViewModel::class,
            CommonProblemViewModel::class, ChangeNicknameViewModel::class, SettingViewModel::class,
            FeedBackViewModel::class, UserAgreementViewModel::class, PersonalCenterViewModel::class,
            MainUiViewModel::class, HomePageViewModel::class
        ).forEach {
            // Koin is asked with the class cast to KClass<ViewModel>, so isInstance confirms that
            // the object it resolves really has the requested class.
            @Suppress("UNCHECKED_CAST")
            assertTrue(it.isInstance(koin.get(it as KClass<ViewModel>, null, null)))
        }
    }

    @Test fun daosStoreChangeAndReadBackRows() {
        val db = AppDatabase.getDataBase(RuntimeEnvironment.getApplication())
        // Room refuses the main thread, as on a device.
        Executors.newSingleThreadExecutor().submit {
            val templates = db.templateDao()
            // author_id is the primary key, so the update below replaces the fields of the row
            // with key 7 and sets recoded to 1.
            templates.insertSingleTemplateBean(SaveSingleTemplateBean("{\"template_id\":\"7\"}").apply { author_id = "7" })
            templates.updateSingleTemplateBean(SaveSingleTemplateBean("{}", "1").apply { author_id = "7" })
            assertEquals("1", templates.getSingleTemplateBean("7")!!.recoded)
            // Rows with recoded 1 come back, and only the single updated row exists.
            assertEquals(listOf("7"), templates.getRecordedSingleTemplateBean("1").map { it.author_id })
            // Deleting needs only the key, so the other fields of this bean are left at their
            // defaults.
            templates.deleteSingleTemplateBean(SaveSingleTemplateBean().apply { author_id = "7" })
            assertNull(templates.getSingleTemplateBean("7"))

            val status = db.downloadStatusDao()
            status.insertDownLoadStatusBean(DownloadStatusEntity("0").apply { template_id = "7" })
            // Status goes from 0 to 1 on the same template_id key.
            status.updateDownLoadStatusBean(DownloadStatusEntity("1").apply { template_id = "7" })
            assertEquals("1", status.getDownLoadStatusBean("7")!!.status)

            val drafts = db.draftDao()
            drafts.insertDraftBean(SaveDraftEntity("a").apply { template_id = "7" })
            drafts.updateDraftBean(SaveDraftEntity("b").apply { template_id = "7" })
            // The single draft now holds b, so the update replaced the row rather than adding a
            // second one.
            assertEquals(listOf("b"), drafts.loadAllDraftBean().map { it.single_template_json })
        }.get()
    }

    @Test fun databaseOfTheFirstVersionOpensAfterAnUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // An install whose app wrote version 1 of m_app_database, then this app's first start.
        app.openOrCreateDatabase("m_app_database", Context.MODE_PRIVATE, null).use { it.version = 1 }
        // getDataBase keeps its database in the static field instance. Clearing that field by
        // reflection makes the next call open the file afresh instead of reusing the database from
        // an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Room queries must run off the main thread. get() waits for the block and fails the test
        // with an ExecutionException if an assertion inside it fails.
        Executors.newSingleThreadExecutor().submit {
            val templates = AppDatabase.getDataBase(app).templateDao()
            templates.insertSingleTemplateBean(SaveSingleTemplateBean("{}").apply { author_id = "7" })
            // The row reads back, so the file opened at the new version with a usable table.
            assertEquals(listOf("7"), templates.loadAllSingleTemplateBean().map { it.author_id })
        }.get()
    }
}
