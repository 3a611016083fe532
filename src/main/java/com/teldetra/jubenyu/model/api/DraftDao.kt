/*
 * Room data access for drafts stored as SaveDraftEntity rows, looked up by template_id. The
 * methods are blocking calls, not suspend functions.
 */
package com.teldetra.jubenyu.model.api

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldetra.jubenyu.model.bean.SaveDraftEntity

@Dao
interface DraftDao {
    @Query("select * from SaveDraftEntity")
    fun loadAllDraftBean(): MutableList<SaveDraftEntity>
    /**
     * Returns null when no row has this template_id.
     */
    @Query("select * from SaveDraftEntity where template_id = :template_id")
    fun getDraftBean(template_id: String): SaveDraftEntity?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraftBean(saveDraftEntity: SaveDraftEntity)
    /**
     * Update and delete find the row by the entity's primary key.
     */
    @Update
    fun updateDraftBean(saveDraftEntity: SaveDraftEntity)
    @Delete
    fun deleteDraftBean(saveDraftEntity: SaveDraftEntity)
}
