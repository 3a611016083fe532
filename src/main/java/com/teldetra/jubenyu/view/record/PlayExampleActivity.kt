/*
 * Shows a template's demo video for its first recordable segment, with a shot frame and a guide
 * box drawn over it, and lets the user replay the demo or move on to recording. onCreate calls
 * initView, which reads the template from the intent, keeps the segments to record, and sizes the
 * video area. It then places the overlays with one scale factor, shows the first dialog, and
 * attaches the MediaPlayer to the surface. Choosing play runs play, then onPrepared, which starts
 * playback and a guide timer; completion opens a second dialog. Choosing record calls
 * goToRecording, which hands the template and the segment list to a recorder screen.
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

class PlayExampleActivity : BaseActivity(), View.OnClickListener, MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback {
    private lateinit var mBinding:ActivityPlayExampleBinding
    /**
     * 播放器
     */
    private var player: MediaPlayer? = null

    /**
     * Read from the "singleTemplate" intent extra; it is also forwarded unchanged to the recorder.
     */
    private var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null

    /**
     * Segments whose layer_id is not "-1", in template order; element 0 drives every size, overlay
     * and the demo file.
     */
    private val recordSegmentList = ArrayList<AllTemplateBean.SegmentBean>()

    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Video pixels per screen pixel, set by initVideoViewSize; overlay coordinates from the
     * template are divided by it. Until then it is 1.
     */
    private var currentScale = 1F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_example)
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.switch1.isChecked = true

        // The later steps need at least one kept segment: each reads recordSegmentList[0] and
        // throws on an empty list.
        singleTemplateBean = intent.getParcelableExtra("singleTemplate")

        initNeedRecordSegment()
        val videoWidth = recordSegmentList[0].seg_demo_file!!.width!!.toInt()
        val videoHeight = recordSegmentList[0].seg_demo_file!!.height!!.toInt()
        // Must run before initShotFrame and initDetentPosition, because both divide by the
        // currentScale set here.
        initVideoViewSize(videoWidth, videoHeight)


        val shotFrameBean = recordSegmentList[0].shot_frame!!
        initShotFrame(shotFrameBean)

        val guideBean = recordSegmentList[0].guide!![0]
        initDetentPosition(guideBean)
        // The format argument is the literal fraction "1/" plus the number of kept segments.
        mBinding.title.text = resources.getString(R.string.play_example_title_tips,"1/"+recordSegmentList.size)

        initDialog()


        player = MediaPlayer()
        player!!.setOnPreparedListener(this)
        // 设置播放完成监听
        // The demo may end while the app is in the background; its dialog waits until the screen
        // is in front again.
        player!!.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
            lifecycleScope.launch { withResumed { initDialog2() } }
        }

        setVideoImg()

        surfaceHolder = mBinding.videoView.holder
        surfaceHolder?.addCallback(this)
    }


    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.backBtn.setOnClickListener(this)

        mBinding.switch1.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                mBinding.detentLayout.visibility = View.VISIBLE

            } else {
                mBinding.detentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 填充背景图
     */
    private fun setVideoImg() {
        mBinding.videoImg.visibility = View.VISIBLE
        Glide.with(this)
            .load(recordSegmentList[0].object_layer?.sample_face_file_path)
            .thumbnail(0.3F)
            .error(R.color.black)
            .into(mBinding.videoImg)
    }

    /**
     * 配置需要拍摄的片段
     */
    private fun initNeedRecordSegment() {
        // index is the position in the full segment list, not in recordSegmentList. Every segment
        // gets index, fps and template_id, including segments that are then skipped.
        val segmentList = singleTemplateBean!!.segments!!
        for (index in segmentList.indices) {
            segmentList[index].index = index
            segmentList[index].fps = singleTemplateBean!!.fps
            segmentList[index].template_id = singleTemplateBean!!.template_id

            // A segment with no object_layer compares null to "-1" and is kept.
            if (segmentList[index].object_layer?.layer_id != "-1") {
                recordSegmentList.add(segmentList[index])
            }
        }
    }

    /**
     * 更新播放器的尺寸
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        // 获取屏幕尺寸
        var dm = resources.displayMetrics
        val windowWidth = dm.widthPixels
        val heightHeight = dm.heightPixels

        Log.i("11","--->windowWidth"+windowWidth)
        Log.i("11","--->heightHeight"+heightHeight)

        // The larger ratio decides which screen side the video fills. Example: a 1280x720 video on
        // a 1080x2340 screen gives 1.185 against 0.308, so width wins. The layout becomes 1080
        // wide and 720/1.185 ≈ 607 high, with currentScale 1.185.
        val widthScale = mWidth / (windowWidth * 1F)
        val heightScale = mHeight / (heightHeight * 1F)

        val lp = mBinding.videoViewLayout.layoutParams as ConstraintLayout.LayoutParams
        if (widthScale > heightScale) {
            // 根据宽填充
            currentScale = widthScale
            lp.width = windowWidth
            lp.height = (mHeight / widthScale).toInt()

            Log.i("11","--->根据宽填充"+"height"+(heightHeight*windowWidth / 1280f).toInt())

        } else {
            // 根据高填充
            currentScale = heightScale
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight

            Log.i("11","--->根据高填充"+" heightScale"+heightScale+"width "+(1280 / heightScale).toInt()+" height:"+heightHeight)
        }

        mBinding.videoViewLayout.layoutParams = lp
    }

    /**
     * 更新拍摄框
     * 宽高xy
     */
    private fun initShotFrame(shotFrameBean: AllTemplateBean.ShotFrameBean) {
        //设置拍摄框的 宽高xy
        var lp = mBinding.shotFrame.layoutParams as RelativeLayout.LayoutParams
        // Template values are in video pixels. With scale 1.185, a frame 640 wide becomes about
        // 540 screen pixels, and margins are converted the same way.
        lp.width = (shotFrameBean.width!!.toInt() / currentScale).toInt()
        lp.height = (shotFrameBean.height!!.toInt() / currentScale).toInt()

        Log.i("11","--->拍摄框位置"+(shotFrameBean.width!!.toInt() / currentScale).toInt())

        lp.leftMargin = (shotFrameBean.x!!.toInt() / currentScale).toInt()
        lp.topMargin = (shotFrameBean.y!!.toInt() / currentScale).toInt()
        mBinding.shotFrame.layoutParams = lp
    }

    /**
     * 设置基准
     */
    fun initDetentPosition(guide: AllTemplateBean.Guide) {
        // Called once from initView and again from the guide timer for each new guide, so the box
        // moves and the subtitle changes in place.
        val lp = mBinding.detentLayout.layoutParams as RelativeLayout.LayoutParams
        lp.width = (guide.sight!!.width!!.toInt() / currentScale).toInt()
        lp.height = (guide.sight!!.height!!.toInt() / currentScale).toInt()
        lp.leftMargin = (guide.sight!!.x!!.toInt() / currentScale).toInt()
        lp.topMargin = (guide.sight!!.y!!.toInt() / currentScale).toInt()
        mBinding.detentLayout.layoutParams = lp

        mBinding.actionGardSubtitle.text = guide.hint?.content.toString()
    }

    /**
     * 设置基准的列表
     */
    private fun setGuideList(segmentBean: AllTemplateBean.SegmentBean) {
        //描述：计时器
        lifecycleScope.launch {
            // index points at the guide in effect; mTime is elapsed time in the same units as
            // start and duration, advanced 200 per tick.
            var index = 0
            var mTime = 0F
            // The loop ends when every guide has passed or mTime exceeds the demo's duration.
            // lifecycleScope cancels it when the activity is destroyed. Each onPrepared launches a
            // new loop.
            while (index < segmentBean.guide!!.size) {

                delay(200)

                //设置定时间隔
                mTime += 200f
                Log.i("11", "-->mTime$mTime 时长：" + segmentBean.seg_demo_file?.duration?.toFloat())

                // Demo duration and guide times are compared on one scale, so they must use the
                // same unit.
                if (mTime > segmentBean.seg_demo_file!!.duration!!.toFloat()) {
                    Log.i("11", "--->结束")
                    break
                }

                // The current guide stays shown while mTime lies in [start, start + duration].
                // Example: start 0, duration 1000, so at 1200 the next guide is shown. Before its
                // start the loop waits on it.
                if (segmentBean.guide!![index].duration!!.toFloat() + segmentBean.guide!![index].start!!.toFloat() >= mTime && segmentBean.guide!![index].start!!.toFloat() <= mTime) {
                    initDetentPosition(segmentBean.guide!![index])

                    Log.i("11", "--->下一个")
                } else if (mTime > segmentBean.guide!![index].duration!!.toFloat() + segmentBean.guide!![index].start!!.toFloat()) {
                    Log.i("11", "--->没在下一个")

                    // Only one index step per tick, so a guide whose window falls wholly between
                    // two ticks is shown for a single tick.
                    index++
                    if (index < segmentBean.guide!!.size) {
                        initDetentPosition(segmentBean.guide!![index])
                    }
                }
            }
        }
    }

    private fun initDialog() {
        val showDialog = CommonShowDialog.newInstance()
        showDialog.show(supportFragmentManager, "showDialog")
        showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
            // Records first; dismissing afterwards only closes the dialog, since goToRecording
            // already finishes the activity.
            override fun onRight() {
                //跳转拍摄
                goToRecording()
                showDialog.dismiss()
            }

            override fun onLeft() {
                //播放
                play()
                showDialog.dismiss()
            }

            // Called back by the dialog to fill in its texts. The segment count is passed for both
            // placeholders.
            override fun onResume() {

                Log.i("11", "-->recordSegmentList.size" + recordSegmentList.size)

                var mTips = resources.getString(
                    R.string.play_example_dialog_content_tips, recordSegmentList.size.toString(), recordSegmentList.size.toString()
                )

                showDialog.upDateText(
                    mTips, resources.getString(R.string.play_example_watch_tips), resources.getString(
                        R.string.play_example_skip_tips)
                )
            }
        })
    }

    /**
     * Shown after the demo completes. Its right action ends the screen rather than just dismissing
     * the dialog.
     */
    private fun initDialog2() {
        val showDialog = CommonShowDialog.newInstance()
        showDialog.show(supportFragmentManager, "showDialog")
        showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
            override fun onLeft() {
                play()
                showDialog.dismiss()
            }

            override fun onRight() {
                goToRecording()
                finish()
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
        // reset returns the player to its idle state, so setDataSource is allowed again on
        // replays.
        player?.reset()
        try {
            player?.setDataSource(recordSegmentList[0].seg_demo_file?.file_local_path)
            // Preparation finishes on onPrepared. Only IOException is caught, and then it is
            // printed and nothing plays.
            player?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when(v){
            // Compares the clicked view with the back button by equality; other views do nothing.
            mBinding.backBtn->{
                finish()
            }
        }
    }


    private fun goToRecording() {
        var intent: Intent? = null
        // "h" opens the landscape recorder and "v" the portrait one. Both get the template and the
        // filtered segment list; any other orientation opens nothing.
        if (singleTemplateBean?.orientation == "h") {
            intent = Intent(this, RecordingLandActivity::class.java)
        } else if (singleTemplateBean?.orientation == "v") {
            intent = Intent(this, RecordingActivity::class.java)
        }
        intent?.putExtra("singleTemplate", singleTemplateBean)
        intent?.putParcelableArrayListExtra("needRecordSegment", recordSegmentList)
        // finish runs even when no intent was built.
        intent?.let { startActivity(it) }
        finish()
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        player?.start()

        // Guides always follow segment 0, the one whose demo file play loads.
        setGuideList(recordSegmentList[0])
        // The cover image loaded by setVideoImg is hidden once frames can play.
        mBinding.videoImg.visibility = View.GONE
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // Binds playback to the SurfaceView once its surface exists; player is already created by
        // then, because initView builds it before adding this callback.
        player?.setDisplay(surfaceHolder)
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the field still holds the released instance.
        player?.reset()
        player?.release() //不要忘记释放它
    }

}
