package com.teldetra.jubenyu.model.api

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldetra.jubenyu.model.bean.DownloadStatusEntity

/**
 * Methods are not suspend, so Room rejects them on the main thread unless main-thread queries are
 * allowed. Insert replaces the row that has the same primary key.
 */
@Dao
interface DownLoadStatusDao {
    @Query("select * from DownloadStatusEntity")
    fun loadAllDownLoadStatusBean(): MutableList<DownloadStatusEntity>
    /**
     * Returns null when no row has this template_id.
     */
    @Query("select * from DownloadStatusEntity where template_id = :template_id")
    fun getDownLoadStatusBean(template_id: String): DownloadStatusEntity?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownLoadStatusBean(downloadStatusEntity: DownloadStatusEntity)
    /**
     * Update and delete match rows by primary key.
     */
    @Update
    fun updateDownLoadStatusBean(downloadStatusEntity: DownloadStatusEntity)
    @Delete
    fun deleteDownLoadStatusBean(downloadStatusEntity: DownloadStatusEntity)
}
