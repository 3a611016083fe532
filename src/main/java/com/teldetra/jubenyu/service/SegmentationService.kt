package com.teldetra.jubenyu.service

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.camera.core.Logger
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.teldetra.cv.segmentation.HumanMatting
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.GenerateInputBean
import com.teldetra.jubenyu.model.bean.IndexAndGenerateInputBean
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.utils.room.AppDatabase

import java.io.File
import java.util.LinkedList
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SegmentationService : Service() {
    private var generateInputBean: GenerateInputBean? = null
    var mJson:String = ""
    var job:Job? = null

    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
         generateInputBean = intent?.getParcelableExtra<GenerateInputBean>("generateInputBean")
        Log.i(TAG, "-->onStartCommand");

        //获取索引
        val curIndex = intent?.getIntExtra("segment_index",0)
        Log.i(TAG, "-->curIndex$curIndex");
        if (curIndex != null) {
            if(generateInputBean == null){
                //任务为空情况下不做改动

            } else {
                //执行中或者队列中加一个任务 这里作处理 变成待生成
                GlobalScope.launch(worker) {
                    // The segment is marked pending in the database off the main thread, on the
                    // worker, so before its generation and its save as generated.
                    saveSingleTemplateBeanFun(generateInputBean?.template_id.toString(),2,curIndex,"")
                    cancel()
                }

                //当前任务,队列自加一个任务
                val indexAndGenerateInputBean = IndexAndGenerateInputBean(curIndex,generateInputBean)
                // New tasks go to the head and the running task is always taskQueue.last, so tasks
                // run oldest first. The worker removes the tail under the same lock.
                val isFirst = synchronized(taskQueue) {
                    taskQueue.addFirst(indexAndGenerateInputBean)
                    taskQueue.size == 1
                }
                // Only the task that finds the queue empty loads the model and starts generation.
                // Later tasks wait until startNextTask picks them up.
                if(generateInputBean != null  && isFirst){
                    initSegmentData()
                }


            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initSegmentData() {

            val assetManager = assets
            val current_model = 0
            val current_cpugpu = 0
            ncnnbodyseg = HumanMatting()
            val ret_init = ncnnbodyseg?.loadModel(assetManager, current_model, current_cpugpu)
            // A failed load is only logged, and generation is still attempted.
            if (ret_init == true) {
                Log.e(TAG, "HumanMatting ncnnbodyseg 初始化成功")
            } else {
                Log.e(TAG, "HumanMatting ncnnbodyseg loadModel failed")
            }

            val gson = Gson()
            mJson = gson.toJson(generateInputBean)
            Log.i(TAG, "-->SegmentationServicejson:${mJson}")
            goMake()
    }


    private fun goMake() {
            // Kept so onDestroy can cancel it. A failed generation is logged and gives the queue
            // to the next task.
            job = GlobalScope.launch(worker) {

                try {
                    ncnnbodyseg?.genMergedVideo(mJson)
                } catch (e: Exception) {
                    // 处理异常
                    e.printStackTrace()
                    Log.i(TAG, "-->Exception:${e}");
                    startNextTask()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }


    private fun outPath(){
        val rootFile =  Environment.getExternalStorageDirectory()
        val pathFile =File(rootFile.absolutePath+"/ATEST/")
        if (!pathFile.exists()) {
            pathFile.mkdirs()
        }
        val pathDir = pathFile.absolutePath
        generateInputBean?.object_layer?.generated_video_full_path = pathDir+"/"+"test.avi"
    }


    companion object{
        const val TAG = "SegmentationService"

        var ncnnbodyseg: HumanMatting? = null
        //串行队列
        var taskQueue = LinkedList<IndexAndGenerateInputBean>()
        // One thread runs the database saves and the generations in the order they are asked for.
        private val worker = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

         var mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

        /**
         * Exposed as a static method for callers outside Kotlin.
         */
        @JvmStatic
        fun setVideoProgress(progress: Int) {
            if(progress == 100){
                // Every progress value belongs to taskQueue.last, so this must only run while the
                // queue is not empty.
                val mp4Path = taskQueue.last.generateInputBean?.object_layer?.generated_video_full_path
                Log.i("SegmentationService1", "--->合成完成$mp4Path")
                val saveSingleTemplateBean = getSingleTemplateBean(taskQueue.last.generateInputBean?.template_id.toString())
                val singleTemplateBean = Gson().fromJson(saveSingleTemplateBean.single_template_json, AllTemplateBean.SingleTemplateBean::class.java)
                val aviPath = singleTemplateBean.segments?.get(taskQueue.last.index)?.object_layer?.generated_video_full_path

                // replace changes every ".avi" in the path, for example "/a/seg.avi" becomes
                // "/a/seg.mp4".
                val mp4path = aviPath?.replace(".avi", ".mp4")
                val fps = singleTemplateBean.segments?.get(taskQueue.last.index)?.fps?.toInt()
                Log.i(TAG, "-->mp4路径$mp4path");
                Log.i(TAG, "-->avi路径$aviPath");
                // These !! throw if the stored segment has no path or fps.
                aviChangeMp4(aviPath!!,mp4path!!,fps!!)
            }

            sendBroadFun(progress)
            Log.i(TAG, "-->合成进度$progress");
        }

        fun nextAndSave(mp4Path: String?) {
            val templateId = taskQueue.last.generateInputBean?.template_id
            templateId?.let { it1 ->
                Log.i(TAG, "--->合成完成的index:" + taskQueue.last.index)
                // The index is read before the save starts, because the save itself removes the
                // tail. It runs on the worker after the current generation returns.
                val saveIndex = taskQueue.last.index
                GlobalScope.launch(worker) {
                    saveSingleTemplateBeanFun(it1, 1, saveIndex, mp4Path)
                }
            }
        }


        private fun sendBroadFun(progress: Int){
            val intent = Intent()
            intent.action = "com.teldetra.jubenyu.MY_NOTIFICATION"
            intent.putExtra("progress", progress)
            intent.putExtra("template_id", taskQueue.last.generateInputBean?.template_id)
            intent.putExtra("itemIndex", taskQueue.last.generateInputBean?.index)
            LocalBroadcastManager.getInstance(MyApplication.instance!!).sendBroadcast(intent)
        }


        /**
         * Type 1 marks the segment done and stores the mp4 path. Type 2 resets it to pending. Any
         * other type writes the JSON back unchanged. This runs a blocking database update, so
         * callers invoke it from a coroutine or a Thread.
         */
        private fun saveSingleTemplateBeanFun(author_id:String,type:Int,index:Int,localMp4Path:String?){
            val saveSingleTemplateBean = getSingleTemplateBean(author_id)
            val singleTemplateBean = Gson().fromJson(saveSingleTemplateBean.single_template_json,AllTemplateBean.SingleTemplateBean::class.java)
            Logger.i(TAG,"--->进入的时候处理index="+saveSingleTemplateBean.single_template_json)
                when(type){
                    1 ->{
                        //成功
                        singleTemplateBean.segments?.get(index)?.generated=true
                        singleTemplateBean.segments?.get(index)?.local_mp4_path = localMp4Path
                    }
                    2->{
                        //待生成
                        singleTemplateBean.segments?.get(index)?.generated=false
                        Log.i(TAG,"--->进入的时候处理index="+index)
                    }
                }
            saveSingleTemplateBean.single_template_json = Gson().toJson(singleTemplateBean)
            Log.i(TAG,"---> type："+type)
            Logger.i(TAG,"---> type"+type+" 修改后的值："+saveSingleTemplateBean)
            AppDatabase.getDataBase(MyApplication.instance!!).templateDao().updateSingleTemplateBean(saveSingleTemplateBean)

            // sendBroadFun reads taskQueue.last, so the broadcast must go out before removeLast,
            // while the finished task is still the tail.
            if(type == 1){
                Log.i("SegmentationService1", "===>发送广播")
                sendBroadFun(100)
                startNextTask()

            }

        }

        /**
         * Drops the finished or failed task at the tail and starts the next one on this same
         * background thread, serialized from the new tail of the queue. A next task whose
         * generation throws is dropped in turn, leaving its segment pending.
         */
        private fun startNextTask() {
            val next = synchronized(taskQueue) {
                taskQueue.removeLast()
                taskQueue.peekLast()
            } ?: return
            try {
                ncnnbodyseg?.genMergedVideo(Gson().toJson(next.generateInputBean))
            } catch (e: Exception) {
                Log.i(TAG, "-->Exception:${e}")
                startNextTask()
            }
        }

        private fun getSingleTemplateBean(author_id:String):SaveSingleTemplateBean{
            return   AppDatabase.getDataBase(MyApplication.instance!!).templateDao().getSingleTemplateBean(
                author_id)!!
        }
        fun aviChangeMp4(path:String,outPath:String,fps:Int ) {
            //输入视频
            val epVideo = EpVideo(path)
            //输出选项
            val outputOption = EpEditor.OutputOption(outPath)
            Log.i("SegmentationService1", "-->进入视频转换taskQueue大小：${taskQueue.size}")
            //视频帧率
            outputOption.frameRate = fps
            //视频码率
            outputOption.bitRate = 10
            Log.i("SegmentationService1", "--->"+path+"{path}")
            Log.i("SegmentationService1", "--->"+outPath+"{outPath}")

            EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
                override fun onSuccess() {
                    Log.i("SegmentationService1", "-->视频转换成功")
                    // A successful conversion saves the segment as generated, then the queue
                    // advances. A failed one leaves it pending and only advances the queue, once
                    // the current generation returns.
                    nextAndSave(outPath)
                }

                override fun onFailure() {
                    Log.i("SegmentationService1", "-->转换失败")
                    GlobalScope.launch(worker) { startNextTask() }
                }

                override fun onProgress(progress: Float) {
                    Log.i("SegmentationService1", "-->转换进度$progress")
                }
            })
        }
    }



}
