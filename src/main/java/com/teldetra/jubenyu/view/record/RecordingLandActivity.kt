/*
 * Runs a screen that films one template segment at a time: the segment's material video plays in a
 * scaled view while the camera preview, placed in the template's shot frame, records the take.
 * onCreate reads the template, the segments to record and the start position from the intent,
 * sizes the views from the current segment and starts the capture preview once permissions are
 * granted. Pressing the start button plays the material, runs the guide timer and starts
 * recording, and the player's completion ends the take. Each take's end shows a dialog and, on an
 * IO coroutine, reloads the template from the database, stores the take's paths, saves a draft and
 * the template, then passes the segment index back to the main thread to start
 * SegmentationService.
 */
package com.teldetra.jubenyu.view.record

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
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
import com.teldetra.jubenyu.model.api.TemplateDao
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.AllTemplateBean.SegmentBean
import com.teldetra.jubenyu.model.bean.AllTemplateBean.ShotFrameBean
import com.teldetra.jubenyu.model.bean.AllTemplateBean.SingleTemplateBean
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

/**
 * The activity is its own click, capture-device, player-prepared and surface callback, so each of
 * those events lands in the methods below.
 */
class RecordingLandActivity : BaseActivity(), View.OnClickListener,
    NvsStreamingContext.CaptureDeviceCallback, MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback {
    lateinit var mBinding: ActivityRecordingBinding
    /**
     * Created in onCreate and set to null in onDestroy; later uses go through safe calls or a null
     * check.
     */
    private var m_streamingContext: NvsStreamingContext? = null

    private var player: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Ratio of demo-video pixels to view pixels; template coordinates are divided by it to place
     * views on screen.
     */
    private var currentScale = 1f
    /**
     * Replaced from the IO thread by initNeedRecordSegment and read on the main thread; the
     * annotation makes the new reference visible to the main thread.
     */
    @Volatile
    var recordSegmentList = arrayListOf<SegmentBean>()
    /**
     * Comes from the intent, then is replaced on the IO thread by the copy parsed from the
     * database at each take's end; onWatchRecorded passes on whichever copy is current.
     */
    var singleTemplateBean: SingleTemplateBean? = null
    /**
     * True while a take runs; onClick ignores the start button until the take ends.
     */
    private var isCanTouch = false
    /**
     * Holds the pending toggle: onClick sets it to true, and the start branch of
     * initRecordingStartBtn sets it back to false, so the next call, from the player's completion,
     * stops the take.
     */
    private var isStart = false
    var mIndex = 0
    /**
     * Index into recordSegmentList, not into the template's full segment list; mIndex holds the
     * full-list index.
     */
    var currentPosition = 0
    private var filePath = ""
    private var outputFilePath = ""
    private var draftDao: DraftDao? = null
    /**
     * Brings the segment index from the IO save back to the main looper, where goService starts
     * the service.
     */
    var mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                goService(msg.data.getInt("index", 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        singleTemplateBean =
            intent.getParcelableExtra<SingleTemplateBean>("singleTemplate")
        recordSegmentList =
            intent.getParcelableArrayListExtra<SegmentBean>("needRecordSegment")!!
        // A missing extra gives 0, the first segment; the title shows it 1-based, so position 0 of
        // 3 segments reads as 1 and 3.
        currentPosition = intent.getIntExtra("jsonPath/", 0)
        m_streamingContext = NvsStreamingContext.init(this, null)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recording)
        mBinding.title.text =
            resources.getString(R.string.recording_num_title_string,(currentPosition+1).toString(),recordSegmentList.size.toString())
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initView()
        initListener()
    }
    private fun initView() {
        draftDao = AppDatabase.getDataBase(this).draftDao()
        mBinding.switch1.isChecked = true

        // The view is sized from this segment's demo file, and recordingSet does not size it
        // again, so this scale stays in use for later segments.
        val mWidth = recordSegmentList[currentPosition].seg_demo_file?.width!!.toInt()
        val mHeight = recordSegmentList[currentPosition].seg_demo_file?.height!!.toInt()
        // Must run before initShotFrame and initDetentPosition, which divide by the currentScale
        // it sets.
        initVideoViewSize(mWidth, mHeight)
        initShotFrame(recordSegmentList[currentPosition].shot_frame!!)
        initDetentPosition(recordSegmentList[currentPosition].guide!![0])
        meiSheSdk()
        initVideo()

    }

    /**
     * Covers the player with frame 0 of the material file until onPrepared hides it; a failed load
     * shows black.
     */
    private fun setVideoImg() {
        mBinding.videoImg.visibility = View.VISIBLE
        Glide.with(this).setDefaultRequestOptions(
            RequestOptions()
                .frame(0L)
                .centerCrop()
        )
            .load(recordSegmentList[currentPosition].material_layers!![0].file_local_path)
            .error(R.color.black)
            .into(mBinding.videoImg)
    }

    private fun initVideo() {
        setVideoImg()
        player = MediaPlayer()
        player?.setOnPreparedListener(this)
        // By now isStart is already false again, so this call takes the stop branch: a take lasts
        // as long as the material plays.
        player?.setOnCompletionListener {
            initRecordingStartBtn()
            // After the last segment the still frame returns; for earlier segments recordingSet
            // shows it when the user goes on.
            if (currentPosition == recordSegmentList.size - 1) {
                setVideoImg()
            }
        }
        surfaceHolder = mBinding.playView.holder
        surfaceHolder?.addCallback(this)
    }

    private fun play() {
        // reset lets the same player take a new file for each take; playback itself starts in
        // onPrepared.
        player?.reset()
        try {
            player?.setDataSource(recordSegmentList[currentPosition].material_layers!![0].file_local_path)
            player?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            // No completion will come, so the take ends as if the material had played out.
            mBinding.recordingStartBtn.post { initRecordingStartBtn() }
        }
    }

    private fun meiSheSdk() {
        m_streamingContext?.setCaptureDeviceCallback(this)
        // With no capture device, or a failed connection to recordingView, the method returns and
        // the preview stays off.
        if (m_streamingContext?.captureDeviceCount == 0) {
            return
        }
        val ret =
            m_streamingContext!!.connectCapturePreviewWithLiveWindow(mBinding.recordingView)
        if (!ret) {
            Log.e("11", "Failed to connect capture preview with livewindow!")
            return
        }
        if (m_streamingContext!!.captureDeviceCount > 1) {
            mBinding.recordingView.setEnabled(true)
        }
        if (m_streamingContext!!.isCaptureDeviceBackFacing(0)) {
            mBinding.recordingView.setEnabled(true)
        }
        startCapturePreview()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        mBinding.recordingStartBtn.setOnClickListener(this)
        mBinding.backBtn.setOnClickListener(this)
        // initView checks the switch before this listener is attached, so the guide box keeps its
        // layout visibility until the user toggles the switch.
        mBinding.switch1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.detentLayout.visibility = View.VISIBLE
            } else {
                mBinding.detentLayout.visibility = View.GONE
            }
            Log.i("11", "--->$isChecked")
        }
    }

    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        val dm: DisplayMetrics = resources.displayMetrics
        val windowWidth: Int = dm.widthPixels
        val heightHeight: Int = dm.heightPixels
        Log.i("11", "--->windowWidth$windowWidth")
        Log.i("11", "--->heightHeight$heightHeight")
        // The larger ratio decides the fit so the whole video shows: that side fills the screen
        // and the other is divided by the same ratio. Example: a 3840x2160 video on a 2400x1080
        // screen gives 1.6 and 2.0, so the height fills, currentScale is 2 and the view is
        // 1920x1080.
        val widthScale = mWidth / (windowWidth * 1f)
        val heightScale = mHeight / (heightHeight * 1f)
        val lp = mBinding.playViewLayout.layoutParams as ConstraintLayout.LayoutParams
        if (widthScale > heightScale) {
//            根据宽填充
            currentScale = widthScale
            lp.width = windowWidth
            lp.height = (mHeight / widthScale).toInt()
            Log.i("11", "--->根据宽填充height${(heightHeight * windowWidth / 1280f).toInt()}")
        } else {
//            根据高填充
            currentScale = heightScale
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i(
                "11",
                "--->根据高填充 heightScale${heightScale}width ${(1280 / heightScale).toInt()} height:${heightHeight}"
            )
        }
        mBinding.playViewLayout.layoutParams = lp
    }

    /**
     * 拍摄框 设置
     */
    private fun initShotFrame(shotFrameBean: ShotFrameBean) {
        val lp0 = mBinding.recordingView.layoutParams as RelativeLayout.LayoutParams
        // Maps the template's shot frame onto the sized view; with currentScale 2, an x of 640
        // becomes a left margin of 320.
        lp0.width = (shotFrameBean.width!!.toInt() / currentScale).toInt()
        lp0.height = (shotFrameBean.height!!.toInt() / currentScale).toInt()

        Log.i("11", "--->拍摄框位置${(shotFrameBean.width!!.toInt() / currentScale).toInt()}")
        lp0.leftMargin = (shotFrameBean.x!!.toInt() / currentScale).toInt()
        lp0.topMargin = (shotFrameBean.y!!.toInt() / currentScale).toInt()
        mBinding.recordingView.layoutParams = lp0
    }

    /**
     * 定位框设置
     */
    fun initDetentPosition(guide: AllTemplateBean.Guide) {
        // Same mapping for the guide's sight box; setGuideList calls it again on each tick while a
        // guide is active.
        val lp = mBinding.detentLayout.layoutParams as RelativeLayout.LayoutParams
        lp.width = (guide.sight!!.width!!.toInt() / currentScale).toInt()
        lp.height = (guide.sight!!.height!!.toInt() / currentScale).toInt()
        lp.leftMargin = (guide.sight!!.x!!.toInt() / currentScale).toInt()
        lp.topMargin = (guide.sight!!.y!!.toInt() / currentScale).toInt()
        mBinding.detentLayout.layoutParams = lp
        mBinding.actionGardSubtitle.text = guide.hint?.content.toString()
    }

    /**
     * 倒计时
     */
    private fun setGuideList(segmentBean: SegmentBean) {
        // Runs in lifecycleScope, so it stops when the activity is destroyed. It starts on the
        // button press, not in onPrepared, so time counts from the press rather than from the
        // start of playback.
        lifecycleScope.launch {
            val guide = segmentBean.guide
            var index = 0
            var time = 0
            // Ticks every 200 ms, with time counting elapsed milliseconds. A guide stays shown
            // while start <= time <= start + duration. Once time passes its end, index moves on by
            // one; before its start it waits. Example: guides [0..1000] and [1000..2000] switch to
            // the second at time = 1200. An empty guide list skips the loop.
            while (index < guide!!.size) {
                delay(200)
                time += 200
                mBinding.recordingTime.text = decimalToMinAndS(time)
                Log.i("11", "--->计时器$time")
                Log.i("11", "--->转换后的${decimalToMinAndS(time)}")
                // The demo file's duration is compared against the millisecond counter time. Once
                // time passes it, the timer stops even if guides remain.
                if (time > (segmentBean.seg_demo_file?.duration!!.toInt())) {
                    Log.i("11", "--->结束")
                    mBinding.recordingTime.text =
                        resources.getText(R.string.recording_string)
                    break
                }
                if (guide[index].duration!!.toFloat() + guide[index].start!!.toFloat() >= time
                    && guide[index].start!!.toFloat() <= time
                ) {
                    initDetentPosition(guide[index])

                } else if (time > guide[index].duration!!.toFloat() + guide[index].start!!.toFloat()) {
                    index++
                    if (index < guide.size) {
                        initDetentPosition(guide[index])
                    }
                }
                if (index == guide.size) {
                    break
                }
            }

        }

    }

    private fun startCapturePreview() {
        if (m_streamingContext == null) {
            return
        }

        // An engine already in state 1 is left alone, so this method does not start the preview
        // twice.
        if (m_streamingContext!!.streamingEngineState == 1) {
            return
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            // All four permissions are asked for together with request code 0, which
            // onRequestPermissionsResult checks.
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ), 0
            )
        } else doStartCapturePreview()
    }

    private fun doStartCapturePreview() {
        //启动采集
        m_streamingContext?.startCapturePreview(
            0,
            1,
            0,
            null
        )
        m_streamingContext?.toggleFlash(false)
        // The capture fps comes from the template, so camera frames follow the template's rate.
        m_streamingContext?.setExposureCompensation(40)    //设置曝光

        m_streamingContext?.setCaptureFps(singleTemplateBean?.fps!!.toInt())
    }


    private fun startRecording() {
        // The take is written under Recording/record/<template_id> with the material's file name,
        // so taking the same segment again reuses the same path.
        filePath = getRecordVideoPath(
            "Recording/record/${recordSegmentList[currentPosition].template_id}",
            recordSegmentList[currentPosition].material_layers!![0].file_name!!,
            this
        )!!
        // Only the part before the first dot is kept: clip.v2.mp4 gives clip.avi.
        val mFileName =
            recordSegmentList[currentPosition].material_layers!![0].file_name!!.split(".")[0]
        // outputFilePath is not recorded to here; it is only stored with the segment at the take's
        // end.
        outputFilePath = getRecordVideoPath(
            "Renerated/${recordSegmentList[currentPosition].template_id}",
            "$mFileName.avi",
            this
        )!!

        m_streamingContext?.startRecording(filePath)
        Log.i("11", "--->filePath" + filePath)
    }

    private fun stopRecording() {
        m_streamingContext?.stopRecording()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.recordingStartBtn) {
            // Clicks during a take are dropped, so the button cannot stop a take early.
            if (!isCanTouch) {
                isStart = !isStart
                initRecordingStartBtn()
                Log.i("11", "-->点击")
            }
        } else if (v == mBinding.backBtn) {
            finish()
        }
    }

    /**
     * Refreshes the still frame, shot frame and first guide for the new currentPosition.
     */
    fun recordingSet() {
        setVideoImg()
        initShotFrame(recordSegmentList[currentPosition].shot_frame!!)
        initDetentPosition(recordSegmentList[currentPosition].guide!![0])
    }

    private fun initDialog() {
        // With 3 segments and position 2, 3 >= 3, so the dialog is told this was the last take and
        // shows 3/3.
        val isComplete = currentPosition + 1 >= recordSegmentList.size
        val completeShowDialog =
            RecordingCompleteShowDialog(
                "${currentPosition + 1}/${recordSegmentList.size}",
                isComplete
            )
        completeShowDialog.show(supportFragmentManager, "completeShowDialog")
        completeShowDialog.setOnRecordCompleteListener(object :
            RecordingCompleteShowDialog.OnRecordCompleteListener {
            override fun onReRecording() {
                // currentPosition stays, so the next press films the same segment again to the
                // same file path.
                completeShowDialog.dismiss()
            }

            override fun onGoNext() {
                // Moves to the next segment in recordSegmentList; no bound check is made here.
                currentPosition += 1
                mBinding.title.text =
                    resources.getString(R.string.recording_num_title_string, (currentPosition + 1).toString(),recordSegmentList.size.toString())
                recordingSet()
                completeShowDialog.dismiss()
            }

            override fun onWatchRecorded() {

                completeShowDialog.dismiss()
                // Passes the template to RecordingCompleteUiActivity and closes this screen.
                val intent = Intent(
                    this@RecordingLandActivity,
                    RecordingCompleteUiActivity::class.java
                )
                intent.putExtra("singleTemplate", singleTemplateBean)
                startActivity(intent)
                finish()
            }

            override fun onWatchEg() {
                completeShowDialog.dismiss()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun initRecordingStartBtn() {
        mBinding.recordingStartBtn.isSelected = isStart
        mBinding.recordingStartInSide.isSelected = isStart
        if (isStart) {
            isCanTouch = true
            // Playback, the guide timer and recording start together; the timer ends on the demo
            // file's duration, the take on player completion.
            play()
            setGuideList(recordSegmentList[currentPosition])
            Log.i("11", "--->开始录制")
            startRecording()
            mBinding.startText.text =
                resources.getText(R.string.recording_stop_string)
            mBinding.recordingTime.text = "00:00"
            // The smaller size fits the running time; the stop branch sets 14sp back for the
            // label.
            mBinding.recordingTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            isStart = !isStart
        } else {
            Log.i("11", "--->结束录制")
            isCanTouch = false
            stopRecording()
            // Saving runs in the background while the dialog is shown, once the screen is in front:
            // a take can end while the app is in the background. The save keeps the position of
            // the take it saves, as the user may go on to the next segment meanwhile.
            lifecycleScope.launch { withResumed { initDialog() } }
            val position = currentPosition
            lifecycleScope.launch(Dispatchers.IO) {
                saveAtRecordingEnd(position)
            }
            mBinding.startText.text =
                resources.getText(R.string.recording_start_string)
            mBinding.recordingTime.text =
                resources.getText(R.string.recording_string)
            mBinding.recordingTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, the camera, decides whether the preview starts.
        if (requestCode == 0 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doStartCapturePreview()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field makes later safe calls in this class do nothing once the context is
        // closed.
        m_streamingContext = null
        NvsStreamingContext.close()
        // Drops a pending goService message, so no service starts for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null)
        player?.reset()
        player?.release()
    }

    override fun onCaptureDeviceCapsReady(deviceIndex: Int) {

    }

    override fun onCaptureDevicePreviewResolutionReady(deviceIndex: Int) {

    }

    override fun onCaptureDevicePreviewStarted(deviceIndex: Int) {

    }

    override fun onCaptureDeviceError(deviceIndex: Int, errorCode: Int) {

    }

    override fun onCaptureDeviceStopped(deviceIndex: Int) {

    }

    override fun onCaptureDeviceAutoFocusComplete(deviceIndex: Int, result: Boolean) {

    }

    /**
     * Only logs; the take's end is driven by the player, not by this callback.
     */
    override fun onCaptureRecordingFinished(deviceIndex: Int) {
        Log.i("11", "-->录制完成")
    }

    override fun onCaptureRecordingError(deviceIndex: Int) {

    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Playback and hiding the still frame happen together, so the still frame covers the view
        // until the first frame plays.
        player?.start()
        mBinding.videoImg.visibility = View.GONE
    }

    override fun surfaceCreated(p0: SurfaceHolder) {
        // The player draws on the play view only once its surface exists.
        player?.setDisplay(p0)
    }


    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {

    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {

    }

    /**
     * Runs on Dispatchers.IO. It reloads the stored template rather than using the in-memory one,
     * so paths saved by earlier takes are kept.
     */
    private fun saveAtRecordingEnd(position: Int) {
        val templateDao: TemplateDao =
            AppDatabase.getDataBase(MyApplication.getInstance()!!).templateDao()
        val storedSingleTemplateBean =
            templateDao.getSingleTemplateBean(singleTemplateBean?.template_id.toString())
        singleTemplateBean =
            Gson().fromJson(
                storedSingleTemplateBean!!.single_template_json,
                SingleTemplateBean::class.java
            )
        //初始化需要录制视频的 Segment
        initNeedRecordSegment()
        //保存路径
        recordSegmentList[position].object_layer?.apply {
            this.object_full_path = filePath
        }
        // Example: if segment 1 of four has layer_id -1, the list holds segments 0, 2 and 3, and
        // position 1 gives mIndex 2.
        mIndex = recordSegmentList[position].index
        // The list holds the same segment objects as the template, so this write and the one
        // before it reach the same object.
        singleTemplateBean?.segments?.get(mIndex)?.object_layer?.object_full_path = filePath
        recordSegmentList[position].object_layer?.generated_video_full_path =
            outputFilePath
        singleTemplateBean?.segments?.get(mIndex)?.object_layer?.generated_video_full_path =
            outputFilePath
        // The draft and the template are saved before the message is sent, so the service is
        // started only after both writes.
        saveDart()
        saveSingleTemplateBean()
        val msg = Message()
        msg.what = 1
        val bundle = Bundle()
        bundle.putInt("index", mIndex)
        msg.data = bundle
        mHandler.sendMessage(msg)
        Log.i("11", "-->录制结束currentPosition")
        Log.i("11", "-->mIndex" + mIndex)
        Log.i(
            "11",
            "-->recordSegmentList[position].object_layer?.object_full_path" + recordSegmentList[position].object_layer?.object_full_path
        )
        Log.i(
            "11",
            "-->singleTemplateBean?.segments?.get(mIndex)?.object_layer?.object_full_path" + singleTemplateBean?.segments?.get(
                mIndex
            )?.object_layer?.object_full_path
        )

    }

    private fun saveDart() {
        // Stores the whole template as JSON under its template id as a draft.
        val saveDraftWordBean = SaveDraftEntity()
        val templateJson = Gson().toJson(singleTemplateBean)
        saveDraftWordBean.template_id = singleTemplateBean?.template_id.toString()
        saveDraftWordBean.single_template_json = templateJson
        draftDao?.insertDraftBean(saveDraftWordBean)
    }

    private fun saveSingleTemplateBean() {
        // Writes the same JSON back to the template table that saveAtRecordingEnd reads, so the
        // next take starts from the updated paths.
        val mjson = Gson().toJson(singleTemplateBean)
        val saveSingleTemplateBean = SaveSingleTemplateBean(mjson, "0").apply {
            this.author_id = singleTemplateBean?.template_id.toString()
        }
        AppDatabase.getDataBase(this).templateDao()
            .updateSingleTemplateBean(saveSingleTemplateBean)
    }

    private fun goService(segmentIndex: Int) {
        // Reads the segment from the template's full segment list by the index passed in, not from
        // recordSegmentList.
        val generateInputBean =
            GenerateInputBean(
                singleTemplateBean?.template_id,
                singleTemplateBean?.fps,
                segmentIndex.toString(),
                singleTemplateBean?.segments?.get(segmentIndex)?.object_layer,
                singleTemplateBean?.segments?.get(segmentIndex)?.material_layers
            )
        Log.i("11", "-->generateInputBean" + generateInputBean)
        val intent =
            Intent(this, SegmentationService::class.java)
        // The index travels twice: as a string inside the input bean and as an int extra.
        intent.putExtra("generateInputBean", generateInputBean)
        intent.putExtra("segment_index", segmentIndex)
        startService(intent)
    }

    // The list is built apart and then swapped in, so the main thread never reads it half built.
    private fun initNeedRecordSegment() {
        val recordSegmentList = arrayListOf<SegmentBean>()//数据源
        // Every segment gets its index, fps and template id, whether or not it is recorded.
        for (i in singleTemplateBean!!.segments!!.indices) {
            singleTemplateBean!!.segments?.get(i)?.index = i
            singleTemplateBean!!.segments?.get(i)?.fps = singleTemplateBean!!.fps
            singleTemplateBean!!.segments?.get(i)?.template_id = singleTemplateBean!!.template_id
            // A segment with no object_layer gives null here, which is not -1, so it is also
            // added.
            if (singleTemplateBean!!.segments?.get(i)?.object_layer?.layer_id != "-1")
                recordSegmentList.add(singleTemplateBean!!.segments?.get(i)!!)
        }
        this.recordSegmentList = recordSegmentList
    }
}
