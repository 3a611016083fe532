package com.teldetra.jubenyu.model.api

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean

@Dao
interface TemplateDao {
    @Query("select * from SaveSingleTemplateBean")
    fun loadAllSingleTemplateBean(): MutableList<SaveSingleTemplateBean>
    /**
     * recoded is compared as a string, so callers must pass the stored text form.
     */
    @Query("select * from SaveSingleTemplateBean where recoded = :isRecoded")
    fun getRecordedSingleTemplateBean(isRecoded: String): MutableList<SaveSingleTemplateBean>
    /**
     * Returns the row with this author_id, the primary key, or null if there is none.
     */
    @Query("select * from SaveSingleTemplateBean where author_id = :author_id")
    fun getSingleTemplateBean(author_id: String): SaveSingleTemplateBean?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleTemplateBean(saveSingleTemplateBean: SaveSingleTemplateBean)
    /**
     * Update and delete match by primary key, author_id.
     */
    @Update
    fun updateSingleTemplateBean(saveSingleTemplateBean: SaveSingleTemplateBean)
    @Delete
    fun deleteSingleTemplateBean(saveSingleTemplateBean: SaveSingleTemplateBean)
}
