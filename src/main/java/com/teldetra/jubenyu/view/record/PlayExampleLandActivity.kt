/*
 * Plays a template's demo clip full screen before recording, drawing a shot frame and a guide box
 * over the video at sizes scaled from template units to screen pixels. onCreate reads the template
 * from the intent, keeps the segments to record, and sizes the video container from the first kept
 * segment. That sizing sets currentScale, which the frame and guide placement depend on, so it
 * must run first. A dialog offers watching the demo or skipping to the recorder. Watching resets
 * the player, prepares it asynchronously, and onPrepared starts playback and the guide timer. When
 * playback ends, a second dialog repeats the choice.
 */
package com.teldetra.jubenyu.view.record

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.bumptech.glide.Glide
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.databinding.ActivityPlayExampleBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.StatusBarUtil
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayExampleLandActivity : BaseActivity(), View.OnClickListener, MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback {
    private lateinit var mBinding: ActivityPlayExampleBinding
    private var player: MediaPlayer? = null
    private var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Filled by initNeedRecordSegment. Sizing, the thumbnail, playback and the guide timer all
     * read element 0, so an empty list makes initView throw.
     */
    private var recordSegmentList: ArrayList<AllTemplateBean.SegmentBean> = ArrayList()
    /**
     * Ratio of template units to screen pixels, set by initVideoViewSize. Shot frame and guide
     * coordinates are divided by it, so it must be computed before either is placed.
     */
    private var currentScale = 1.0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_example) //绑定布局
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // initView checks the switch before initListener attaches its listener, so that first
        // change does not touch detentLayout's visibility.
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.switch1.isChecked = true
        // If the extra is absent, the !! in initNeedRecordSegment throws.
        singleTemplateBean = intent.getParcelableExtra("singleTemplate")
        //预览的框框，是录制视频的片段
        initNeedRecordSegment()
        // Video size comes from the first kept segment's demo file, not from the template as a
        // whole.
        val mWidth = (recordSegmentList[0].seg_demo_file?.width!!.toInt())
        val mHeight = (recordSegmentList[0].seg_demo_file?.height!!.toInt())
        initVideoViewSize(mWidth, mHeight)
        val shotFrame = recordSegmentList[0].shot_frame
        initShotFrame(shotFrame!!)
        // Only the first guide is shown before playback. setGuideList moves the box once the clip
        // runs.
        val guide = recordSegmentList[0].guide
        //展示引导标尺
        initDetentPosition(guide!![0])
        //集数标签展示
        mBinding.title.text = resources.getString(R.string.play_example_title_tips,"1/"+recordSegmentList.size)
        //准备界面弹窗
        initDialog()
        //构建播放器
        player = MediaPlayer()
        // onPrepared starts the video once prepareAsync from play() completes.
        player!!.setOnPreparedListener(this)
        //播放完成的监听
        // The demo may end while the app is in the background; its dialog waits until the screen
        // is in front again.
        player!!.setOnCompletionListener {
            // lifecycleScope cancels the waiting coroutine if the activity is destroyed first.
            lifecycleScope.launch { withResumed { initDialog2() } }
        }
        // The sample face image covers the video area until onPrepared hides it. On a load error
        // it shows black.
        setVideoImg()
        surfaceHolder = mBinding.videoView.holder
        // Registering here lets surfaceCreated attach the player's display once the surface
        // exists.
        surfaceHolder!!.addCallback(this)
    }

    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.backBtn.setOnClickListener(this)
        // Only toggles the guide box. setGuideList keeps moving it while it is hidden.
        mBinding.switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.detentLayout.visibility = View.VISIBLE
            } else {
                mBinding.detentLayout.visibility = View.GONE
            }
        }
    }

    private fun setVideoImg() {
        mBinding.videoImg.visibility = View.VISIBLE
        Glide.with(this)
            .load(recordSegmentList[0].object_layer?.sample_face_file_path)
            .thumbnail(0.3f)
            .error(R.color.black)
            .into(mBinding.videoImg)
    }

    /**
     * 初始化需要录制的片段
     */
    private fun initNeedRecordSegment() {
        // Every segment is stamped with its position in the full list, plus the template's fps and
        // id, including segments that are then dropped. Kept segments can therefore have gaps in
        // index. A segment with a null object_layer compares unequal to "-1" and is kept.
        for (i in singleTemplateBean!!.segments!!.indices) {
            singleTemplateBean!!.segments!![i].index = i
            singleTemplateBean!!.segments!![i].fps = singleTemplateBean!!.fps
            singleTemplateBean!!.segments!![i].template_id = singleTemplateBean!!.template_id
            if (singleTemplateBean!!.segments!![i].object_layer?.layer_id != "-1") {
                recordSegmentList.add(singleTemplateBean!!.segments!![i])
            }
        }
    }



    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        val dm = resources.displayMetrics
        val windowWidth = dm.widthPixels
        val heightHeight = dm.heightPixels
        Log.i("11", "--->windowWidth$windowWidth")
        Log.i("11", "--->heightHeight$heightHeight")
        // The larger ratio decides which screen side the video fills. Example: a 1280x720 video on
        // a 2340x1080 screen gives 0.547 and 0.667. It fills by height, with currentScale 0.667,
        // width 1280/0.667 = 1920 and height 1080.
        val widthScale = mWidth / (windowWidth * 1.0f)
        val heightScale = mHeight / (heightHeight * 1.0f)
        val lp = mBinding.videoViewLayout.layoutParams as ConstraintLayout.LayoutParams
        //宽度缩放比更大则根据宽度填充，否则根据高度填充
        if (widthScale > heightScale) {
            currentScale = widthScale
            // Width fills the screen, and height follows the video's aspect ratio at the same
            // scale.
            lp.width = windowWidth
            //根据视频文件宽度代码/容器宽度代码=容器高度/视频高度 ，得出容器高度
            lp.height = (mHeight / widthScale).toInt()
            val calculateHeight = (heightHeight * windowWidth / 1280.0f).toInt()
            Log.i("11", "--->根据宽填充$calculateHeight")
        } else {
            currentScale = heightScale
            // Height fills the screen, and width keeps the aspect ratio.
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i("11",
                "--->根据高填充 heightScale" + heightScale  + "width " +(1280/heightScale).toInt()+" height:"+heightHeight)
        }
        // Reassigning the params makes the container apply the new size.
        mBinding.videoViewLayout.layoutParams = lp
    }


    private fun initShotFrame(shotFrameBean: AllTemplateBean.ShotFrameBean) {
        val lp = mBinding.shotFrame.layoutParams as RelativeLayout.LayoutParams
        // Template values are parsed to Int, divided by the float scale, then truncated. Example:
        // width 640 at scale 0.667 gives 959 px. Margins place the frame from the container's
        // top-left.
        lp.width = (shotFrameBean.width!!.toInt() / currentScale).toInt()
        lp.height = (shotFrameBean.height!!.toInt() / currentScale).toInt()
        Log.i("11", "--->拍摄框位置" + (shotFrameBean.width!!.toInt() / currentScale).toInt())
        lp.leftMargin = (shotFrameBean.x!!.toInt() / currentScale).toInt()
        lp.topMargin = (shotFrameBean.y!!.toInt() / currentScale).toInt()
        mBinding.shotFrame.layoutParams = lp
    }

    /**
     * Called from initView and from setGuideList's timer. It places the guide box with the same
     * division by currentScale and shows the guide's hint text.
     */
    fun initDetentPosition(guide: AllTemplateBean.Guide) {
        val lp = mBinding.detentLayout.layoutParams as RelativeLayout.LayoutParams
        lp.width = (guide.sight!!.width!!.toInt() / currentScale).toInt()
        lp.height = (guide.sight!!.height!!.toInt() / currentScale).toInt()

        lp.leftMargin = (guide.sight!!.x!!.toInt() / currentScale).toInt()
        lp.topMargin = (guide.sight!!.y!!.toInt() / currentScale).toInt()
        mBinding.detentLayout.layoutParams = lp
        mBinding.actionGardSubtitle.text = guide.hint?.content.toString()
    }

    private fun setGuideList(segmentBean: AllTemplateBean.SegmentBean) {
        // Polls every 200 ms and compares elapsed milliseconds with each guide's start and
        // duration. Example: with guides [start 0, dur 1000] and [start 1500, dur 1000], ticks 200
        // to 1000 reapply guide 0. At 1200 the index moves on and guide 1 is shown at once. Tick
        // 1400 changes nothing, and 1600 reapplies guide 1. The loop stops once time passes the
        // demo duration or the index passes the last guide.
        lifecycleScope.launch {
            var mTime = 0f
            var index = 0
            //应该预览录制的片段
            while (index < segmentBean.guide!!.size) {
                // Each onPrepared launches its own loop, which runs until lifecycleScope is
                // cancelled or a stop condition is met.
                delay(200)
                mTime += 200f
                Log.i("11",
                    "-->mTime" + mTime + " 时长：" + segmentBean.seg_demo_file?.duration?.toFloat())
                if (mTime > segmentBean.seg_demo_file!!.duration!!.toFloat()) {
                    Log.i("11", "--->结束")
                    break
                }
                //判断是否是下一个
                if (segmentBean.guide!![index].duration!!.toFloat() + segmentBean.guide!![index].start!!.toFloat() >= mTime
                    && segmentBean.guide!![index].start!!
                        .toFloat() <= mTime
                ) {
                    //更改标尺
                    initDetentPosition(segmentBean.guide!![index])
                    Log.i("11", "--->下一个")
                } else if (mTime > segmentBean.guide!![index].duration!!.toFloat() + segmentBean.guide!![index].start!!.toFloat()) {
                    // Past the current guide's end; before its start the loop waits on it.
                    Log.i("11", "--->没在下一个")
                    // The next guide is drawn as soon as the previous one ends, even before its
                    // own start time.
                    index++
                    if (index < segmentBean.guide!!.size) {
                        initDetentPosition(segmentBean.guide!![index])
                    }
                }
            }
        }
    }

    private fun initDialog() {
        //设置弹窗
        val showDialog = CommonShowDialog.newInstance()
        // The dialog's texts come from the listener's onResume. Both format arguments are the
        // number of kept segments.
        showDialog.show(supportFragmentManager, "showDialog")
        showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
            override fun onRight() {
                // goToRecording already finishes this activity, so dismissing only cleans up the
                // dialog.
                goToRecording()
                showDialog.dismiss()
            }

            override fun onLeft() {
                play()
                showDialog.dismiss()
            }

            override fun onResume() {
                Log.i("11", "-->recordSegmentList.size" + recordSegmentList.size)
                val mTips = resources.getString(R.string.play_example_dialog_content_tips,recordSegmentList.size.toString(),recordSegmentList.size.toString())
                showDialog.upDateText(mTips,
                    resources.getString(R.string.play_example_watch_tips),
                    resources.getString(R.string.play_example_skip_tips)
                )
            }
        })
    }

    private fun initDialog2() {
        val showDialog = CommonShowDialog.newInstance()
        showDialog.show(supportFragmentManager, "showDialog")
        showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
            override fun onRight() {
                // Skipping after the demo closes this screen as well as opening the recorder.
                goToRecording()
                finish()
            }

            override fun onLeft() {
                play()
                showDialog.dismiss()
            }

            override fun onResume() {
                showDialog.upDateText(
                    resources.getString(R.string.play_example_dialog_content_tips,recordSegmentList.size.toString(),recordSegmentList.size.toString()),
                    resources.getString(R.string.play_example_watch_tips),
                    resources.getString(R.string.play_example_skip_tips)
                )
            }
        })
    }

    private fun play() {
        //播放前重置播放器
        player?.reset()
        //设置视频际径
        try {
            // Only the first kept segment's demo file is ever played.
            player?.setDataSource(recordSegmentList[0].seg_demo_file?.file_local_path)
            //准备播放
            player?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.backBtn) {
            finish()
        }
    }

    private fun goToRecording() {
        var intent:Intent?=null
        // "h" opens the landscape recorder and "v" the portrait one. The filtered segments go
        // along under "needRecordSegment". Any other orientation opens nothing.
        if(singleTemplateBean?.orientation == "h"){
            intent= Intent(this, RecordingLandActivity::class.java)
        }else if(singleTemplateBean?.orientation == "v"){
            intent= Intent(this, RecordingActivity::class.java)
        }
        intent?.putExtra("singleTemplate", singleTemplateBean)
        intent?.putParcelableArrayListExtra("needRecordSegment", recordSegmentList)
        intent?.let { startActivity(it) }
        // This runs whether or not an intent was built, so this screen closes either way.
        finish()
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Playback and the guide timer start together, so the timer's elapsed time tracks the
        // video.
        player?.start()
        setGuideList(recordSegmentList[0])
        mBinding.videoImg.visibility = View.GONE
    }


    override fun surfaceCreated(holder: SurfaceHolder) {
        // The player is created in initView before this callback was registered, so it is never
        // null here.
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {}
    override fun onDestroy() {
        super.onDestroy()
        // reset then release frees the player's native resources when the screen goes away.
        player?.reset()
        player?.release()
    }
}
