/*
 * Downloads the media files that a single template still lacks locally, writes each stored path
 * back into that template, and then persists it. onStartCommand resets the counters and calls
 * initDownLoadMsg, which queues one OkHttp call per missing file and counts them in
 * downLoadTotalCount. Each callback streams the body to disk and posts a success or failure
 * Message to mHandler on the main thread. mHandler fills in the path, bumps the counters and
 * broadcasts progress until every queued file is counted. Then saveData stores the template JSON
 * and a status row on a worker thread, broadcasts once more and stops the service.
 */
package com.teldetra.jubenyu.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.DownloadStatusEntity
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.utils.meishe.getRecordVideoPath
import com.teldetra.jubenyu.utils.room.AppDatabase
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class DownLoadService : Service() {
    /**
     * Template received with the latest start; its local path fields are filled in as files
     * arrive, and it is the object saveData serializes.
     */
    var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null//模板
    /**
     * Number of downloads queued by initDownLoadMsg for this start; 0 means nothing was missing.
     */
    var downLoadTotalCount: Int = 0
    /**
     * Results handled either way, so it equals downLoadSuccessCount plus failCount; reaching
     * downLoadTotalCount marks the end of the start.
     */
    var downLoadCount: Int = 0
    var downLoadSuccessCount: Int = 0
    var failCount: Int = 0//失败次数
    /**
     * Incremented by onStartCommand before any call is queued; each download carries the value it
     * saw.
     */
    private var run: Int = 0// 本次启动的序号
    /**
     * Runs on the main looper, so the counters are only changed on the main thread even though the
     * OkHttp callbacks arrive on worker threads. msg.what is the type passed to downloadFun: 1
     * full demo video, 2 material layer, 3 segment demo file, 4 sample face image, 6 full audio, 5
     * any failure. msg.arg1 is the start the file belongs to; a file of an earlier start is
     * dropped, so it neither counts nor writes into this start's template.
     */
    var mHandler: Handler =

        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.arg1 != run) return
                when (msg.what) {
                    1 -> {
                        val localPath = msg.data.getString("localPath")
                        singleTemplateBean?.full_demo_file_local_path = localPath
                        downLoadCount++
                        downLoadSuccessCount++
                    }


                    2 -> {
                        val segmentsIndex = msg.data.getInt("segmentsIndex")
                        val materialLayersIndex = msg.data.getInt("materialLayersIndex")
                        val localPath = msg.data.getString("localPath")
                        // The indices come from initDownLoadMsg's loops over this same object.
                        // singleTemplateBean is only replaced by a new start, which raises run, so
                        // the check above keeps them valid.
                        singleTemplateBean!!.segments?.get(segmentsIndex)?.material_layers?.get(materialLayersIndex)?.file_local_path =
                            localPath
                        downLoadCount++
                        downLoadSuccessCount++
                    }

                    3 -> {
                        val segmentsIndex = msg.data.getInt("segmentsIndex")
                        val localPath = msg.data.getString("localPath")
                        singleTemplateBean!!.segments?.get(segmentsIndex)?.seg_demo_file?.file_local_path =
                            localPath
                        downLoadCount++
                        downLoadSuccessCount++
                    }

                    4 -> {
                        val segmentsIndex = msg.data.getInt("segmentsIndex")
                        val localPath = msg.data.getString("localPath")
                        // The local image path overwrites the remote sample_face_file_path itself,
                        // so on a later start it no longer begins with http and is not fetched
                        // again.
                        singleTemplateBean!!.segments?.get(segmentsIndex)?.object_layer?.sample_face_file_path =
                            localPath
                        downLoadCount++
                        downLoadSuccessCount++
                    }

                    // A failure counts toward downLoadCount but sets no path, so the template is
                    // still saved at the end with that field left as it was.
                    5 -> {//下载失败
                        Log.i("11", "--->下载失败")
                        downLoadCount++
                        failCount++
                    }

                    6 -> {
                        val localPath = msg.data.getString("localPath")
                        singleTemplateBean?.full_audio_local_file_path = localPath
                        downLoadCount++
                        downLoadSuccessCount++
                    }


                }
                // The last counted file runs saveData instead of a broadcast, and the final
                // broadcast and stopSelf come from saveDownLoadStatus after the database writes.
                // Example: with a total of 5, the first 4 results only broadcast, and the 5th
                // triggers saveData.
                if (downLoadCount == downLoadTotalCount && downLoadTotalCount > 0) {
                    saveData()
                } else {
                    sendBroadFun()
                }
            }
        }

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Raising run before anything is queued makes mHandler ignore every result still in flight
        // from an earlier start. failCount is reset only here, not in initDownLoadMsg.
        run++
        downLoadTotalCount = 0
        downLoadCount = 0
        downLoadSuccessCount = 0
        failCount = 0
        // A null intent or a missing extra leaves the counters at zero, and nothing is queued or
        // broadcast.
        singleTemplateBean = intent?.getParcelableExtra("singleTemplateBean")
        if (singleTemplateBean != null) {
            initDownLoadMsg(singleTemplateBean!!)
            // This method runs on the main looper where results are posted, so no result is
            // handled before it returns. The total is therefore complete before the first result
            // is counted, and this broadcast carries it with zero done.
            sendBroadFun()//通知刷新模板列表
            // With every file already stored nothing is fetched, so nothing else would stop it.
            if (downLoadTotalCount == 0) stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * A download is queued only for a file whose local path is empty and whose remote path is set,
     * adding one to downLoadTotalCount each time. Every file goes under Recording/demo/ plus the
     * template_id.
     */
    private fun initDownLoadMsg(singleTemplateBean: AllTemplateBean.SingleTemplateBean) {

        downLoadTotalCount = 0
        downLoadCount = 0
        downLoadSuccessCount = 0
        //加载完整视频
        if (singleTemplateBean.full_demo_file_local_path.isNullOrEmpty() && !singleTemplateBean.full_demo_file_path.isNullOrEmpty()) {
            downloadFun(
                1,
                0,
                0,
                "Recording/demo/${singleTemplateBean.template_id}",
                singleTemplateBean.full_demo_file_name.toString(),
                singleTemplateBean.full_demo_file_path.toString()
            )
            downLoadTotalCount += 1
        }
        if (singleTemplateBean.full_audio_local_file_path.isNullOrEmpty() && !singleTemplateBean.full_audio_file_path.isNullOrEmpty()) {
            val mPath = singleTemplateBean.full_audio_file_path
            // The name keeps the leading slash: a path ending in a/song.mp3 gives /song.mp3.
            val tempaudioName = mPath?.substring(mPath.lastIndexOf("/"), mPath.length)
            Log.i("11", "-->audioName$tempaudioName")
            downloadFun(
                6,
                0,
                0,
                "Recording/demo/${singleTemplateBean.template_id}",
                tempaudioName.toString(),
                singleTemplateBean.full_audio_file_path.toString()
            )
            downLoadTotalCount += 1
        }
        //segments
        for (i in singleTemplateBean.segments!!.indices) {
            //object_layer: a face image already fetched holds a local path, whatever the storage root
            if (!singleTemplateBean.segments?.get(i)?.object_layer?.sample_face_file_path.isNullOrEmpty() && singleTemplateBean.segments?.get(i)?.object_layer?.sample_face_file_path?.startsWith(
                    "http"
                ) == true
            ) {
                downLoadTotalCount += 1

                // The image is named after the first material layer's file name up to its first
                // dot, so clip01.mp4 gives clip01.png; that layer must exist.
                downloadFun(
                    4,
                    i,
                    0,
                    "Recording/demo/${singleTemplateBean.template_id}",
                    singleTemplateBean.segments!![i]!!.material_layers!![0]!!.file_name.toString()
                        .split(".")[0] + ".png",
                    singleTemplateBean.segments!![i]!!.object_layer!!.sample_face_file_path!!
                )
                Log.i(
                    "22", "--->图片名" + singleTemplateBean.segments!![i]!!.material_layers!![0]!!.file_name.toString()
                        .split(".")[0] + ".png"
                )
                Log.i("22", "--->图片路径${singleTemplateBean.segments?.get(i)?.object_layer?.sample_face_file_path}")

            }
            //material_layers
            for (j in singleTemplateBean.segments!![i]!!.material_layers!!.indices) {
                if (singleTemplateBean.segments!![i]!!.material_layers!![j]!!.file_local_path.isNullOrEmpty() && !singleTemplateBean.segments!![i]!!.material_layers!![j]!!.file_path.isNullOrEmpty()) {
                    downLoadTotalCount += 1
                    downloadFun(
                        2,
                        i,
                        j,
                        "Recording/demo/${singleTemplateBean.template_id}",
                        singleTemplateBean.segments!![i]!!.material_layers!![j]!!.file_name.toString(),
                        singleTemplateBean.segments!![i]!!.material_layers!![j]!!.file_path.toString()

                    )
                }
            }
            //seg_demo_file
            if (singleTemplateBean.segments?.get(i)?.seg_demo_file?.file_local_path.isNullOrEmpty() && !singleTemplateBean.segments?.get(i)?.seg_demo_file?.file_path.isNullOrEmpty()) {
                downLoadTotalCount += 1
                downloadFun(
                    3,
                    i,
                    0,
                    "Recording/demo/${singleTemplateBean.template_id}",
                    singleTemplateBean.segments!![i]!!.seg_demo_file!!.file_name.toString(),
                    singleTemplateBean.segments!![i]!!.seg_demo_file!!.file_path.toString()
                )
            }


        }

    }

    /**
     *
     * @param type Int 消息值
     * @param segmentsIndex Int segment的下标
     * @param materialLayersIndex Int material_layer的下标
     * @param headPath String 保存目录：Recording/demo/模板id
     * @param videoName String 文件名称
     * @param url String 下载地址
     */
    private fun downloadFun(
        type: Int,
        segmentsIndex: Int,
        materialLayersIndex: Int,
        headPath: String,
        videoName: String,
        url: String
    ) {
        // A new client is built per file, with a 10 second connect timeout and OkHttp defaults for
        // the rest. enqueue runs the call on OkHttp's threads, so the downloads of one start
        // proceed concurrently.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .build()
        val request: Request = Request.Builder().url(url).build()
        Log.i("11", "--->下载url$url")
        // The path is fixed before the call, and the same string is both written to and reported
        // back as localPath.
        val filePath = getRecordVideoPath(headPath, videoName, this)
        // Shadowing the field captures this start's number for the callbacks, which post it as
        // arg1; reading the field there could give the number of a later start.
        val run = run
        okHttpClient.newCall(request)
            .enqueue(object : Callback {

                // A connection or timeout failure is counted like any other failure, as type 5.
                override fun onFailure(call: Call, e: IOException) {
                    mHandler.obtainMessage(5, run, 0).sendToTarget()
                    e.printStackTrace()
                    Log.i("11", "--->${Unit}")
                }


                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    var bis: BufferedInputStream? = null
                    var fos: FileOutputStream? = null
                    var body: ResponseBody? = null
                    try {
                        if (call.isCanceled()) {
                            Log.i("11", "--->取消下载")
                            return
                        }

                        // A non-2xx status writes nothing and is reported as type 5 from the else
                        // branch.
                        if (response.isSuccessful) {
                            body = response.body  //得到服务端的返回内容
                            val total = body!!.contentLength()
                            //得到流
                            bis = BufferedInputStream(body.byteStream())
                            Log.i("11", "--->filePath$filePath")
                            //输出流
                            val file = File(filePath)
                            fos = FileOutputStream(file)
                            // Copies 1 MiB at a time and flushes after each chunk. The progress
                            // figure is only logged: 512 KiB of a 2 MiB body gives 25.
                            val buffer = ByteArray(1024 * 1024)
                            var len: Int
                            var sum: Long = 0
                            while (bis.read(buffer).also {
                                    len = it
                                } != -1) {
                                fos.write(buffer, 0, len)
                                fos.flush()
                                sum += len
                                val progress = (sum * 100 / total).toInt()
                                Log.i("11", "--->进度$progress")
                            }


                            // Sent only after the whole body has been copied. what tells mHandler
                            // which field to fill, and the two indices locate that field in
                            // segments.
                            val msg = Message()
                            val msg_data = Bundle()
                            msg_data.putInt("segmentsIndex", segmentsIndex)
                            msg_data.putInt("materialLayersIndex", materialLayersIndex)
                            msg_data.putString("localPath", filePath)
                            msg.data = msg_data
                            msg.what = type
                            msg.arg1 = run
                            mHandler.sendMessage(msg)
                            Log.i("11", "--->下载完成")

                        } else {
                            mHandler.obtainMessage(5, run, 0).sendToTarget()
                            Log.i("11", "--->下载失败filePath$filePath")
                        }
                    } catch (e: Exception) {
                        mHandler.obtainMessage(5, run, 0).sendToTarget()
                        e.printStackTrace()
                        Log.i("11", "--->下载失败filePath" + filePath + " " + Unit)
                    } finally {
                        // Runs on every path, including the early return on cancel, so the body
                        // and both streams are closed.
                        if (body != null) {
                            body.close()
                        }
                        //关闭各种流和文件
                        bis?.close()
                        fos?.close()

                    }
                }
            })
    }

    /**
     * 发送广播
     */
    private fun sendBroadFun() {
        // Receivers get the four counters plus the template with whatever paths have been filled
        // in so far.
        val intent = Intent()
        intent.action = "com.teldetra.jubenyu.DOWNLOAD_NOTIFICATION"
        intent.putExtra("downLoadTotalCount", downLoadTotalCount)
        intent.putExtra("downLoadCount", downLoadCount)
        intent.putExtra("downLoadSuccessCount", downLoadSuccessCount)
        intent.putExtra("failCount", failCount)
        intent.putExtra("currentSingleTemplateBean", singleTemplateBean)
        LocalBroadcastManager.getInstance(MyApplication.instance!!)
            .sendBroadcast(intent)
        // Checked after sending, so the last broadcast still goes out; the condition holds only
        // once every queued file has been counted.
        if (downLoadTotalCount == downLoadCount && downLoadTotalCount>0) {
            stopSelf()//全部下载结束后关闭服务
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("DownLoadService", "-->DownLoadService Destroy")
    }

    /**
     * 保存模板
     */
    private fun saveData() {
        // The JSON includes every local path that mHandler filled in. author_id is set to the
        // template_id.
        if (downLoadCount == downLoadTotalCount && downLoadTotalCount > 0) {//下载完成，不校验文件是否完整可用
            Log.i("11", "-->下载完成saveData")
            //把模板生成json保存
            val mJson = Gson().toJson(singleTemplateBean)
            Log.i("11", "-->saveData mJsom:$mJson")
            val tempSaveSingleTemplateBean = SaveSingleTemplateBean(mJson)
            tempSaveSingleTemplateBean.author_id = singleTemplateBean?.template_id!!
            val temlpateid = singleTemplateBean?.template_id!!

            // Both inserts, and the broadcast that follows them, run on this new thread rather
            // than on the main thread that mHandler uses.
            Thread {
                AppDatabase.getDataBase(MyApplication.instance!!)
                    .templateDao()
                    .insertSingleTemplateBean(tempSaveSingleTemplateBean)

                // Status "0" marks a template with at least one failed file, and "1" one with
                // every file stored.
                if (failCount>0){
                    saveDownLoadStatus(DownloadStatusEntity("0").apply { this.template_id=temlpateid })
                }else{
                    saveDownLoadStatus(DownloadStatusEntity("1").apply { this.template_id=temlpateid })
                }
            }.start()

        }
    }

    /**
     * 保存下载状态
     */
    private fun saveDownLoadStatus(bean: DownloadStatusEntity) {

            // Called from saveData's worker thread after the template row is inserted. The
            // broadcast that follows reports the final counts and, since they are complete, stops
            // the service.
            AppDatabase.getDataBase(this).downloadStatusDao()
                .insertDownLoadStatusBean(bean)
            sendBroadFun()//通知刷新模板列表


    }
}
