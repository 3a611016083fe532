package com.teldetra.jubenyu.utils.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldetra.jubenyu.model.api.DownLoadStatusDao
import com.teldetra.jubenyu.model.api.DraftDao
import com.teldetra.jubenyu.model.api.TemplateDao
import com.teldetra.jubenyu.model.bean.DownloadStatusEntity
import com.teldetra.jubenyu.model.bean.SaveDraftEntity
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean

@Database(
    entities = [SaveSingleTemplateBean::class, DownloadStatusEntity::class, SaveDraftEntity::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun templateDao(): TemplateDao

    abstract fun downloadStatusDao(): DownLoadStatusDao

    abstract fun draftDao(): DraftDao

    companion object {
        /**
         * Set by the first getDataBase call. Later calls return it whatever context they pass.
         */
        @Volatile
        private var instance: AppDatabase? = null

        // 获取单例的方法
        fun getDataBase(context: Context): AppDatabase {
            // Only applicationContext is kept, so the cached database holds no Activity. Renaming
            // "m_app_database" would open a new, empty database file. A database from an older
            // version has no migration: its tables are dropped and made again.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "m_app_database"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }


}
