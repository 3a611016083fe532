/*
 * Records a template's segments one at a time. A camera preview from the streaming SDK sits inside
 * a shot frame, and the segment's material video plays beside it with timed guide frames on top.
 * onCreate reads the template, the list of segments to record and the starting list position from
 * the intent, then sizes every overlay by one scale factor taken from the demo file and the
 * screen. A take starts on a tap and ends when the material finishes playing; the end shows a
 * dialog once the screen is resumed. At the same time an IO coroutine stores the file paths in the
 * template. A main-thread Handler then starts SegmentationService for that segment.
 */
package com.teldetra.jubenyu.view.record

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.meicam.sdk.NvsStreamingContext
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.RecordingCompleteShowDialog
import com.teldetra.jubenyu.databinding.ActivityRecordingBinding
import com.teldetra.jubenyu.model.api.DraftDao
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.GenerateInputBean
import com.teldetra.jubenyu.model.bean.SaveDraftEntity
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.service.SegmentationService
import com.teldetra.jubenyu.utils.StatusBarUtil
import com.teldetra.jubenyu.utils.decimalToMinAndS
import com.teldetra.jubenyu.utils.meishe.getRecordVideoPath
import com.teldetra.jubenyu.utils.room.AppDatabase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordingActivity : BaseActivity(), View.OnClickListener, NvsStreamingContext.CaptureDeviceCallback,
    MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {
    /**
     * Bound in onCreate before initView, which reads many of its views.
     */
    lateinit var mBinding: ActivityRecordingBinding

    /**
     * Position in recordSegmentList, not in the template's full segment list; the segment's own
     * index field holds the template position.
     */
    var currentPosition = 0
    /**
     * Template index of the segment saved last, set by saveAtRecordingEnd on the IO thread.
     */
    var mIndex = 0
    var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    private var m_streamingContext: NvsStreamingContext? = null
    /**
     * Set while a take runs. onClick ignores the record button then, so only the material player's
     * completion, or a failed setDataSource, ends the take.
     */
    private var isCanTouch = false
    /**
     * Set only by initVideoViewSize, which must run first. initShotFrame and initDetentPosition
     * divide template coordinates by it to get view pixels.
     */
    private var currentScale = 1.0f//视频分辨率除以屏幕宽高得到的缩放倍数
    /**
     * Read by initRecordingStartBtn to choose between start and stop. The start branch flips it
     * back to false, so the next call stops.
     */
    private var isStart = false
    @Volatile
    var recordSegmentList = ArrayList<AllTemplateBean.SegmentBean>()
    /**
     * Both paths are set in startRecording for each take and read later by saveAtRecordingEnd.
     */
    private var filePath = ""    // 存录音成功的视频源路径
    private var outputFilePath = ""  // 输出的生成视频的保存地址

    private var draftDao: DraftDao? = null

    private var player: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null


    /**
     * The parcel keys must match the ones the caller uses. If "needRecordSegment" is missing, the
     * !! throws. The position comes from "jsonPath/" and defaults to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        singleTemplateBean =
            intent.getParcelableExtra<AllTemplateBean.SingleTemplateBean>("singleTemplate")
        recordSegmentList = intent.getParcelableArrayListExtra("needRecordSegment")!!
        currentPosition = intent.getIntExtra("jsonPath/", 0)
        // Created before initView, because meiSheSdk inside it connects the preview through this
        // context.
        m_streamingContext = NvsStreamingContext.init(this@RecordingActivity, null)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recording)
        // The title shows a 1-based count, e.g. list position 0 of 3 reads as 1 and 3.
        mBinding.title.text = resources.getString(
            R.string.recording_num_title_string,
            (currentPosition + 1).toString(),
            recordSegmentList.size.toString()
        )
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initView()
        initListener()
    }

    /**
     * Order matters: the video view size sets currentScale before the shot frame and the first
     * guide are laid out with it. The camera is started after that and the player last.
     */
    private fun initView() {
        draftDao = AppDatabase.getDataBase(this@RecordingActivity).draftDao()
        // Checked before initListener attaches its listener, so the guide layout just stays
        // visible as laid out.
        mBinding.switch1.isChecked = true
        val segmentBean: AllTemplateBean.SegmentBean = recordSegmentList[currentPosition]
        val demoSize = arrayOfNulls<String>(2)
        // The demo file's width and height are numeric strings. A missing value or one that is not
        // a number throws here.
        demoSize[0] = segmentBean.seg_demo_file!!.width!!
        demoSize[1] = segmentBean.seg_demo_file!!.height!!
        val mWidth = demoSize[0]?.toInt()
        val mHeight = demoSize[1]?.toInt()
        initVideoViewSize(mWidth!!, mHeight!!)
        initShotFrame(segmentBean.shot_frame!!)
        initDetentPosition(segmentBean.guide!![0])
        meiSheSdk()
        initVideo()
    }

    /**
     * Glide's frame(0) turns the first frame of the material video into a cover image. onPrepared
     * hides it when playback starts. A load error shows black.
     */
    private fun setVideoImg() {
        mBinding.videoImg.visibility = View.VISIBLE
        Glide.with(this@RecordingActivity).setDefaultRequestOptions(
            RequestOptions()
                .frame(0)
                .centerCrop()
        ).load(recordSegmentList[currentPosition].material_layers!![0].file_local_path)
            .error(R.color.black).into(mBinding.videoImg)
    }

    /**
     * MediaPlayer events drive the take. onPrepared starts playback, and completion calls
     * initRecordingStartBtn while isStart is false, which stops recording. On the last segment the
     * cover frame is shown again.
     */
    private fun initVideo() {
        setVideoImg()
        player = MediaPlayer().apply {
            setOnPreparedListener(this@RecordingActivity)
            setOnCompletionListener {
                initRecordingStartBtn()
                if (currentPosition == recordSegmentList.size - 1) {
                    setVideoImg()
                }

            }
        }

        // The player gets its display only in surfaceCreated, so video appears once the surface
        // exists.
        surfaceHolder = mBinding.playView.holder
        surfaceHolder?.addCallback(this@RecordingActivity)
    }


    /**
     * reset returns the player to idle so setDataSource is allowed again for the next take or
     * segment. prepareAsync answers later through onPrepared.
     */
    private fun play() {
        player?.reset()
        try {
            player?.setDataSource(recordSegmentList[currentPosition].material_layers!![0].file_local_path)
            player?.prepareAsync()
        } catch (e: IOException) {
            //如果出现IO异常就打印异常
            e.printStackTrace()
            // No completion will come, so the take ends as if the material had played out.
            mBinding.recordingStartBtn.post { initRecordingStartBtn() }
        }
    }


    /**
     * Returns early, with no preview, when the device reports no capture device or the live window
     * cannot be connected. Otherwise it enables the recording view and asks to start the preview.
     */
    private fun meiSheSdk() {
        m_streamingContext?.setCaptureDeviceCallback(this)
        if (m_streamingContext?.captureDeviceCount == 0) {
            return
        }
        //连接camera调用接口或者连接麦克风录音接口，选取摄像头iCaptureDeviceIndex可以是0 或者 1，也可以自定义其他的值
        val connectSuc =
            m_streamingContext?.connectCapturePreviewWithLiveWindow(mBinding.recordingView)!!
        if (!connectSuc) {
            Log.e("11", "Failed to connect capture preview with livewindow!")
            return
        }
        if (m_streamingContext?.captureDeviceCount!! > 1) {
            mBinding.recordingView.isEnabled = true
        }
        if (m_streamingContext?.isCaptureDeviceBackFacing(0)!!) {
            mBinding.recordingView.isEnabled = true
        }
        startCapturePreview()

    }

    private fun initListener() {
        mBinding.recordingStartBtn.setOnClickListener(this)
        mBinding.backBtn.setOnClickListener(this)
        // The switch only shows or hides the guide frame. The guide timer keeps updating it either
        // way.
        mBinding.switch1.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                mBinding.detentLayout.visibility = View.VISIBLE
            } else {
                mBinding.detentLayout.visibility = View.GONE
            }
            Log.i("11", "--->$b")
        }
    }

    /**
     * 生成预览
     *  计算屏幕分辨率的宽高
     *  计算视频的宽高
     *  将视频的宽高与屏幕宽高进行比较，来设置VideoView的宽高
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        // The scale is the larger of demo/screen for width and height, so the video fits inside
        // the screen with its aspect kept. Example: a 1920x1080 demo on a 1080x2340 screen gives
        // 1.778 and 0.4615. It fills the width: 1080 wide, 1080/1.778 = 607 high.
        val dm = resources.displayMetrics
        var windowWidth = dm.widthPixels
        var heightHeight = dm.heightPixels
        Log.i("11", "--->windowWidth$windowWidth")
        Log.i("11", "--->heightHeight$heightHeight")
        val widthScale: Float = (mWidth / (windowWidth * 1.0f))
        val heightScale: Float = (mHeight / (heightHeight * 1.0f))
        val lp: ConstraintLayout.LayoutParams = mBinding.playViewLayout.layoutParams as ConstraintLayout.LayoutParams
        // Equal scales take the height branch, which gives the same size either way.
        if (widthScale > heightScale) {
//            根据宽填充
            currentScale = widthScale
            lp.width = windowWidth           // 宽
            lp.height = (mHeight / widthScale).toInt()   // 高
            Log.i("11", "--->根据宽填充height" + (heightHeight * windowWidth / 1280f).toInt())
        } else {
//            根据高填充
            currentScale = heightScale
            lp.width = (mWidth / heightScale).toInt()    // 宽
            lp.height = heightHeight      // 高
            Log.i(
                "11",
                "--->根据高填充 heightScale" + heightScale + "width " + (1280 / heightScale).toInt() + " height:" + heightHeight
            )
        }
        mBinding.playViewLayout.layoutParams = lp

    }

    /**
     * Shot frame coordinates are in demo-video pixels. With currentScale 1.778, an x of 540
     * becomes a left margin of 303 view pixels.
     */
    private fun initShotFrame(shotFrameBean: AllTemplateBean.ShotFrameBean) {
        //        设置拍摄框
        val lp0 = mBinding.recordingView.layoutParams as RelativeLayout.LayoutParams

        lp0.width = ((shotFrameBean.width!!.toInt()) / currentScale).toInt()           // 宽
        lp0.height = ((shotFrameBean.height!!.toInt()) / currentScale).toInt()      // 高
        Log.i("11", "--->拍摄框位置" + ((shotFrameBean.width!!.toInt()) / currentScale).toInt())

        //        设置边距
        lp0.leftMargin = ((shotFrameBean.x!!.toInt()) / currentScale).toInt()          // 左
        lp0.topMargin = ((shotFrameBean.y!!.toInt()) / currentScale).toInt()           // 上
        mBinding.recordingView.layoutParams = lp0
    }



    /**
     * Also called from the guide timer while recording, so it can move the frame and change the
     * hint text many times a second.
     */
    internal fun initDetentPosition(guide: AllTemplateBean.Guide) {
        val lp = mBinding.detentLayout.layoutParams as RelativeLayout.LayoutParams
        //        设置指引框
        lp.width = (guide.sight!!.width!!.toInt() / currentScale).toInt()      // 宽
        lp.height = (guide.sight!!.height!!.toInt() / currentScale).toInt()      // 高
        //        设置位置 距离视频左边距离最，视频上边最
        lp.leftMargin = (guide.sight!!.x!!.toInt() / currentScale).toInt()             // 左
        lp.topMargin = (guide.sight!!.y!!.toInt() / currentScale).toInt()              // 上
        mBinding.detentLayout.layoutParams = lp
        mBinding.actionGardSubtitle.text = guide.hint?.content.toString()
    }

    /**
     * Runs on the main thread through lifecycleScope, so it can touch views directly. The counter
     * grows 200 per 200 ms delay and is compared with the demo duration and guide times as
     * milliseconds. It stops once the counter passes the demo duration or every guide has been
     * passed.
     */
    private fun setGuideList(segmentBean: AllTemplateBean.SegmentBean) {
        lifecycleScope.launch {
            var index = 0
            var time = 0
            while (index < segmentBean.guide!!.size) {
                delay(200)
                time += 200
                mBinding.recordingTime.text = time.decimalToMinAndS()
                Log.i("11", "--->计时器" + time)
                Log.i("11", "--->转换后的" + time.decimalToMinAndS())
                // The duration is a numeric string. Example: "3000" ends the timer on the tick
                // where time reaches 3200, and the label returns to its idle text.
                if (time > segmentBean.seg_demo_file!!.duration!!.toInt()) {
                    Log.i("11", "--->结束")
                    mBinding.recordingTime.text =
                        resources.getText(R.string.recording_string)
                    return@launch
                }

                // Example: guides (start 0, duration 1000) and (start 1000, duration 2000). Ticks
                // 200 to 1000 show the first. At 1200 the counter is past 1000, so the index moves
                // to 1 and the second is shown.
                val mDuration = segmentBean.guide!![index].duration!!.toFloat()
                val start = segmentBean.guide!![index].start!!.toFloat()
                // A guide is shown while start <= time <= start + duration. Once time passes its
                // end the loop moves on and shows the next guide straight away; before its start
                // it waits.
                if (mDuration + start >= time && start <= time) {
//                            针对当前指引条
                    initDetentPosition(segmentBean.guide!![index])
                } else if (time > mDuration + start) {
//                                跳过当前这个指引条
                    index++
                    if (index < segmentBean.guide!!.size) {
                        initDetentPosition(segmentBean.guide!![index])
                    }
                }
            }
        }
    }

    /**
     * The permission request and its result path both end in doStartCapturePreview. Nothing starts
     * if the context is gone or the engine reports state 1.
     */
    private fun startCapturePreview() {
        if (m_streamingContext == null) {
            return
        }

        if (m_streamingContext!!.streamingEngineState == 1) {
            return
        }
        // Asking for all four at once with request code 0; onRequestPermissionsResult matches on
        // that code.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ), 0
            )
            return
        }
        doStartCapturePreview()
    }

    private fun doStartCapturePreview() {
        // The capture fps comes from the template. A null fps throws here.
        m_streamingContext?.startCapturePreview(
            0, 1,
            0, null
        )

        m_streamingContext?.toggleFlash(false)
        m_streamingContext?.exposureCompensation = 40
        m_streamingContext?.setCaptureFps(singleTemplateBean?.fps!!.toInt())
    }


    /**
     * Both paths sit under the template id. The recording keeps the material's file name, and the
     * output path takes the name before its first dot plus ".avi". For example, "clip.mp4" and
     * "a.b.mp4" become "clip.avi" and "a.avi". Only filePath is recorded to here; outputFilePath
     * is stored for the generation service.
     */
    private fun startRecording() {

        val segmentBean: AllTemplateBean.SegmentBean? = recordSegmentList[currentPosition]

        val localPath = "Recording/record/${segmentBean?.template_id}"
        filePath =
            getRecordVideoPath(localPath, recordSegmentList[currentPosition].material_layers!![0].file_name!!, this)!!

        val outputName = recordSegmentList[currentPosition].material_layers!![0].file_name!!
        val splitOut: List<String> = outputName.split(".")
        val mFileName = splitOut[0]

        val localPath1 = "Renerated/${segmentBean?.template_id}"
        outputFilePath = getRecordVideoPath(localPath1, "$mFileName.avi", this)!!

        m_streamingContext?.startRecording(filePath)
        Log.i("11", "--->filePath$filePath")
    }

    private fun stopRecording() {
        m_streamingContext?.stopRecording()
    }

    /**
     * While isCanTouch is set the record button does nothing, so a second tap cannot stop a
     * running take. The back button finishes the screen at any time.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.recordingStartBtn -> {
                if (!isCanTouch) {
                    isStart = when (isStart) {
                        false -> true
                        true -> false
                    }
                    initRecordingStartBtn()
                    Log.i("11", "-->点击")
                }

            }
            mBinding.backBtn -> {
                finish()
            }
        }
    }

    /**
     * Moves the overlays to the segment now at currentPosition. It does not recompute
     * currentScale, so the first segment's demo size still scales later segments.
     */
    internal fun recordingSet() {
        setVideoImg()
        initShotFrame(recordSegmentList[currentPosition].shot_frame!!)
        initDetentPosition(recordSegmentList[currentPosition].guide!![0])
    }

    /**
     * isComplete is true for the last list position. Example: position 2 of 3 gives 3 >= 3.
     */
    private fun initDialog() {
        var isComplete = when (currentPosition + 1 >= recordSegmentList.size) {
            false -> false
            true -> true
        }

        val completeShowDialog =
            RecordingCompleteShowDialog(
                (currentPosition + 1).toString() + "/${recordSegmentList.size}",
                isComplete
            )
        completeShowDialog.show(supportFragmentManager, "completeShowDialog")
        completeShowDialog.setOnRecordCompleteListener(object :
            RecordingCompleteShowDialog.OnRecordCompleteListener {
            override fun onReRecording() {
                completeShowDialog.dismiss()
            }

            // Only the screen moves on. The save for the finished take keeps the position it
            // captured, so this increment does not redirect it.
            override fun onGoNext() {
                currentPosition = currentPosition + 1
                mBinding.title.text = resources.getString(
                    R.string.recording_num_title_string,
                    (currentPosition + 1).toString(),
                    recordSegmentList.size.toString()
                )
                recordingSet()
                completeShowDialog.dismiss()
            }

            // Passes the template object as it stands. After a save it is the copy reloaded from
            // the database.
            override fun onWatchRecorded() {
                completeShowDialog.dismiss()
                var intent = Intent(this@RecordingActivity, RecordingCompleteUiActivity::class.java)
                intent.putExtra(
                    "singleTemplate",
                    singleTemplateBean
                )
                startActivity(intent)
                finish()
            }

            override fun onWatchEg() {
                completeShowDialog.dismiss()
            }

        })

    }

    /**
     * The button's selected state follows isStart before any flip, so it is selected during a
     * take. The start branch starts playback, the guide timer and recording together, then clears
     * isStart so the next call takes the stop branch.
     */
    private fun initRecordingStartBtn() {
        mBinding.recordingStartBtn.isSelected = isStart
        mBinding.recordingStartInSide.isSelected = isStart
        if (isStart) {
            isCanTouch = true
            play()
            var segmentBean = recordSegmentList[currentPosition]
            setGuideList(segmentBean)
            Log.i("11", "--->开始录制")
            startRecording()
            mBinding.startText.text = resources.getText(R.string.recording_stop_string)
            mBinding.recordingTime.text = "00:00"
            mBinding.recordingTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            isStart = !isStart
        } else {
            Log.i("11", "--->结束录制")
            isCanTouch = false
            stopRecording()
            // The dialog waits until the screen is in front, since a take can end while the app is
            // in the background. The save keeps the position of the take it saves, as the user
            // may go on to the next segment meanwhile.
            lifecycleScope.launch { withResumed { initDialog() } }
            val position = currentPosition
            // The save runs off the main thread because it reads and writes the Room database. It
            // ends by posting to mHandler, so the service starts on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                saveAtRecordingEnd(position)
            }

            mBinding.startText.text = resources.getText(R.string.recording_start_string)
            mBinding.recordingTime.text = resources.getText(R.string.recording_string)
            mBinding.recordingTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        }

    }

    /**
     * Checks only the first grant, which is CAMERA in the requested order, before starting the
     * preview.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doStartCapturePreview()
            }
        }
    }

    /**
     * The context field is cleared before the SDK is closed, and pending Handler messages are
     * removed. A save that finishes after this posts nothing that is still handled.
     */
    override fun onDestroy() {
        super.onDestroy()
        m_streamingContext = null
//        释放
        NvsStreamingContext.close()
        mHandler.removeCallbacksAndMessages(null)
        player?.reset()
        player?.release()
    }

    override fun onCaptureDeviceCapsReady(p0: Int) {
    }

    override fun onCaptureDevicePreviewResolutionReady(p0: Int) {
    }

    override fun onCaptureDevicePreviewStarted(p0: Int) {
    }

    override fun onCaptureDeviceError(p0: Int, p1: Int) {
    }

    override fun onCaptureDeviceStopped(p0: Int) {
    }

    override fun onCaptureDeviceAutoFocusComplete(p0: Int, p1: Boolean) {
    }

    override fun onCaptureRecordingFinished(p0: Int) {
        Log.i("11","-->录制完成")
    }

    override fun onCaptureRecordingError(p0: Int) {
    }

    /**
     * The cover image is hidden only once the video is ready, so no empty surface shows between
     * the two.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        player?.start()
        mBinding.videoImg.visibility = View.GONE
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }


    /**
     * Runs on the IO thread. It reloads the template from the database and rebuilds the segment
     * list. It then writes the recorded and generated paths into both the list entry at the saved
     * position and the template segment at that entry's index. Both draft and template are stored
     * before the index is posted with what = 1. A missing stored template throws at the !! below.
     */
    private fun saveAtRecordingEnd(position: Int) {
        var templateDao = AppDatabase.getDataBase(MyApplication.instance!!).templateDao()

        var saveSingleTemplateBean =
            templateDao.getSingleTemplateBean(singleTemplateBean?.template_id.toString())
        singleTemplateBean = Gson().fromJson(
            saveSingleTemplateBean!!.single_template_json,
            AllTemplateBean.SingleTemplateBean::class.java
        )
        //            更新下
        initNeedRecordSegment()

        recordSegmentList[position].object_layer?.object_full_path =
            filePath
        // The list position is mapped back to the template position, e.g. list position 1 maps to
        // template index 2 when template segment 1 was skipped.
        mIndex = recordSegmentList[position].index
        singleTemplateBean?.segments?.get(mIndex)?.object_layer?.object_full_path =
            filePath

        recordSegmentList[position].object_layer?.generated_video_full_path =
            outputFilePath
        singleTemplateBean?.segments?.get(mIndex)?.object_layer?.generated_video_full_path =
            outputFilePath

        // Both writes serialize singleTemplateBean after the paths are set, so the stored JSON
        // carries them.
        saveDart()
        saveSingleTemplateBean()


        var msg = Message()
        msg.what = 1
        var bundle = Bundle()
        bundle.putInt("index", mIndex)
        msg.data = bundle
        mHandler.sendMessage(msg)

        Log.i("11", "-->录制结束currentPosition")
        Log.i("11", "-->mIndex$mIndex")
        Log.i(
            "11",
            "-->recordSegmentList[position].object_layer?.object_full_path${recordSegmentList[position].object_layer?.object_full_path}"
        )
        Log.i(
            "11",
            "-->singleTemplateBean?.segments?.get(mIndex)?.object_layer?.object_full_path${singleTemplateBean?.segments?.get(mIndex)?.object_layer?.object_full_path}"
        )


    }


    /**
     * Inserts a draft row holding the whole template as JSON, keyed in the entity by template_id.
     */
    private fun saveDart() {

        var saveDraftWordBean = SaveDraftEntity()
        val single_template_json = Gson().toJson(singleTemplateBean)
        saveDraftWordBean.template_id = singleTemplateBean?.template_id.toString()
        saveDraftWordBean.single_template_json = single_template_json
        draftDao?.insertDraftBean(saveDraftWordBean)

    }

    /**
     * Writes the same JSON back through the template DAO's update call, so the next reload in
     * saveAtRecordingEnd sees the saved paths.
     */
    private fun saveSingleTemplateBean() {
        val mjson = Gson().toJson(singleTemplateBean)
        var saveSingleTemplateBean = SaveSingleTemplateBean(mjson, "0")
        saveSingleTemplateBean.author_id = singleTemplateBean?.template_id.toString()

        AppDatabase.getDataBase(this@RecordingActivity).templateDao()
            .updateSingleTemplateBean(saveSingleTemplateBean)
    }

    /**
     * Bound to the main looper, so goService and startService run on the main thread whatever
     * thread sent the message. Any what other than 1 is ignored.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(mag: Message) {
            super.handleMessage(mag)
            when (mag.what) {
                1 -> {
                    goService(mag.data.getInt("index", 0))
                }
            }
        }
    }

    private fun goService(segmentIndex:Int) {
        // The segment index comes from the message, and the object and material layers from that
        // same segment of the saved template, whatever segment the screen has moved on to.
        var generateInputBean = GenerateInputBean(
            singleTemplateBean?.template_id,
            singleTemplateBean?.fps,
            segmentIndex.toString(),
            singleTemplateBean?.segments?.get(segmentIndex)?.object_layer,
            singleTemplateBean?.segments?.get(segmentIndex)?.material_layers
        )
        Log.i("11","-->generateInputBean$generateInputBean")
        var intent = Intent(this, SegmentationService::class.java)
        intent.putExtra("generateInputBean", generateInputBean)
        intent.putExtra("segment_index", segmentIndex)
        // The index is passed both inside the input bean, as a string, and as a separate int
        // extra.
        startService(intent)
    }

    /**
     * Rebuilds the list from the stored template, keeping only segments whose object layer id is
     * not "-1". Each kept segment's index is its position in the whole template. For example, with
     * layer ids ["a","-1","b"] the list holds template indices 0 and 2, so list position 1 maps to
     * index 2. The list is built apart and then swapped in, so the main thread never reads it half
     * built.
     */
    private fun initNeedRecordSegment() {
        // The local list shadows the field; the field is only replaced at the end.
        val recordSegmentList = ArrayList<AllTemplateBean.SegmentBean>()
        val mBean = singleTemplateBean!!
        val mSegments = mBean.segments!!

        for (i in mSegments.indices) {
            // Index, fps and template id are stamped on every segment, skipped ones included.
            // These are the same objects the template JSON is later built from.
            mSegments[i].index = i
            mSegments[i].fps = mBean.fps
            mSegments[i].template_id = mBean.template_id

            val layer_id = mSegments[i].object_layer?.layer_id
            if (layer_id != "-1") {
                recordSegmentList.add(mSegments[i])
            }
        }
        this.recordSegmentList = recordSegmentList
    }

}
