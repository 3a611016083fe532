/*
 * Passes the common-problem query and the feedback submission to their datasources. Both results
 * are unwrapped with !!, so a null load result throws NullPointerException.
 */
package com.teldetra.jubenyu.model.repository

import android.content.Context
import com.teldetra.jubenyu.model.bean.ProblemBean
import com.teldetra.jubenyu.model.datasource.FeedBackDatasource
import com.teldetra.jubenyu.model.datasource.GetCommonProblemDatasource

class SettingRepository(
    private val getCommonProblemDatasource: GetCommonProblemDatasource,
    private val feedBackDatasource: FeedBackDatasource
) {

    suspend fun getCommonProblem(token: String, searchText: String): List<ProblemBean> {
        return getCommonProblemDatasource.load(token, searchText)!!;
    }


    suspend fun feedBack(
        context: Context,
        content: String,
        imgUrlList: Array<String>?,
        type: String
    ): String {
        // A null imgUrlList is passed on as is. The !! applies only to the returned String.
        return feedBackDatasource.load(context, content, imgUrlList, type)!!
    }
}
