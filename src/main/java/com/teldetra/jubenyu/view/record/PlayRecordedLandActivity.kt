/*
 * Plays one video full screen in landscape and lets the user step through a template's segments,
 * re-record, or share. The path comes from the intent, and the MediaPlayer is prepared
 * asynchronously. onPrepared starts playback and sizes the seek bar, while surfaceCreated attaches
 * the picture. A background loop posts a tick every 200 ms to a main-thread handler, which moves
 * the time label and seek bar. The shared isShow flag means paused or finished: a tap on the video
 * toggles it, completion sets it, and onPrepared clears it. The next button walks
 * recordSegmentList through currentPosition, and the re-record dialog hands the same extras back
 * to a recording screen.
 */
package com.teldetra.jubenyu.view.record

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.databinding.ActivityPlayRecordedBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.StatusBarUtil
import com.teldetra.jubenyu.utils.decimalToMinAndS
import com.teldetra.jubenyu.utils.getUserId
import com.teldetra.jubenyu.utils.saveToAlbum
import com.teldetra.jubenyu.utils.youmeng.addSegmentWatchYm
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *    desc   :横屏播放页面
 */
class PlayRecordedLandActivity : BaseActivity(), View.OnClickListener,
    MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback {

    private lateinit var mBinding: ActivityPlayRecordedBinding
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * When true, the next button plays each segment's demo file, and surfaceCreated sends a watch
     * event; when false, it plays the segment's recorded mp4.
     */
    var isModel: Boolean = false
    /**
     * Index into recordSegmentList of the segment shown; it is read from and written back under
     * the same "jsonPath/" extra key.
     */
    private var currentPosition = 0
    /**
     * True while paused or finished: the replay button is visible and handler ticks are ignored.
     */
    private var isShow: Boolean = false
    private var isTouch: Boolean = false// 拖动进度条中
    /**
     * When true, the next button opens sharing instead of advancing, and the re-record dialog
     * shows its other text.
     */
    var isCompleteVideo = false
    /**
     * Kept so onDestroy can cancel the ticking loop started in countSeekBar.
     */
    var job: Job? = null
    private var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    private val recordSegmentList = arrayListOf<AllTemplateBean.SegmentBean>()
    private lateinit var mPlayer: MediaPlayer
    /**
     * Source for every play() call and the file that "save to album" copies.
     */
    internal var videoPath = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_play_recorded)
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // initView must run before initListener, because initListener sets the completion listener
        // on the mPlayer that initView creates.
        initView()
        initShow()
        initListener()
    }

    private fun initView() {
        singleTemplateBean = intent.getParcelableExtra("singleTemplate")
        val mlist = intent.getParcelableArrayListExtra<AllTemplateBean.SegmentBean>("needRecordSegment")
        if (!mlist.isNullOrEmpty()) {
            recordSegmentList.addAll(mlist)
        }
        isModel = intent.getBooleanExtra("isModel", false)
        currentPosition = intent.getIntExtra("jsonPath/", 0)
        isCompleteVideo = intent.getBooleanExtra("isCompleteVideo", false)
        videoPath = intent.getStringExtra("modelVideoUrl").toString()
        Log.i("11", "--->路径${videoPath}")
        mPlayer = MediaPlayer()
        // The listener is set before prepareAsync, so playback starts in onPrepared once
        // preparation finishes rather than here.
        mPlayer.setOnPreparedListener(this)
        try {
            mPlayer.setDataSource(videoPath)
            mPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Ticking starts before the player is prepared; the handler reads mPlayer.currentPosition
        // on each tick.
        countSeekBar()
        // The template's own width and height decide the view size, so the video keeps its aspect
        // ratio.
        initVideoViewSize(singleTemplateBean?.width!!.toInt(), singleTemplateBean?.height!!.toInt())
        surfaceHolder = mBinding.mVideoView.holder
        // The display is attached in surfaceCreated, because the surface does not exist yet at
        // this point.
        surfaceHolder.addCallback(this)
    }

    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.reRecordingBtn.setOnClickListener(this)
        mBinding.completeUiBtn.setOnClickListener(this)
        mBinding.nextBtn.setOnClickListener(this)
        mBinding.mVideoView.setOnClickListener(this)
        // Progress is in milliseconds, because onPrepared sets max to the duration.
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(mSeekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.i("11", "--->progress${progress}")
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                isTouch = true
            }

            // The player seeks only when the thumb is released, so dragging does not seek on every
            // step.
            override fun onStopTrackingTouch(mSeekBar: SeekBar?) {
                isTouch = false
                mSeekBar?.let {
                    mPlayer.seekTo(it.progress)
                }
            }
        })

        // Rewinds to the start and sets isShow, so ticks stop overwriting the reset time and seek
        // bar; a tap on the video then clears isShow and starts again.
        mPlayer.setOnCompletionListener {
            Log.i("11", "--->播放结束")
            mBinding.currentTime.text = "00:00"
            mPlayer.seekTo(0)
            mBinding.seekBar.progress = 0
            isShow = true
            mBinding.replayBtn.visibility = View.VISIBLE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initShow() {
        // In complete mode the next button becomes a share button, and otherwise a next-segment
        // button.
        if (isCompleteVideo) {
            mBinding.nextBtn.text = resources.getText(R.string.play_recorded_share_string)
            val topDrawable: Drawable? = resources.getDrawable(R.mipmap.template_share)
            // setCompoundDrawables draws a drawable only with bounds set, so each icon gets its
            // intrinsic minimum size.
            topDrawable?.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
            mBinding.nextBtn.setCompoundDrawables(null, topDrawable, null, null)
        } else {
            mBinding.nextBtn.text = resources.getText(R.string.play_recorded_next_string)
            val topDrawable: Drawable? = resources.getDrawable(R.mipmap.play_next_icon)
            topDrawable?.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
            mBinding.nextBtn.setCompoundDrawables(null, topDrawable, null, null)
        }
    }

    /**
     * Fits the video inside the screen at its aspect ratio. Whichever side is relatively larger
     * fills the screen, and the other side is scaled by the same factor.
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        val dm = resources.displayMetrics
        //获取手机的宽高
        val windowWidth = dm.widthPixels
        val heightHeight = dm.heightPixels
        Log.i("11", "--->windowWidth${windowWidth}")
        Log.i("11", "--->heightHeight${heightHeight}")
        val widthScale: Float = mWidth / (windowWidth * 1.00f)
        val heightScale: Float = mHeight / (heightHeight * 1.00f)

        //获取布局参数
        val lp: ConstraintLayout.LayoutParams =
            mBinding.mVideoView.layoutParams as ConstraintLayout.LayoutParams
        // Example: a 1920x800 video on a 2340x1080 screen gives widthScale 0.82 > heightScale
        // 0.74, so the view is 2340 wide and 800/0.82 ≈ 975 high. A 1280x720 video gives 0.55 <
        // 0.67, so it is 1280/0.67 ≈ 1920 wide and 1080 high.
        if (widthScale > heightScale) { // 根据宽填充
            lp.width = windowWidth
            lp.height = (mHeight / widthScale).toInt()
            Log.i("11", "--->根据宽填充height${(heightHeight * windowWidth / 1280.00f).toInt()}")
        } else {
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i("11", "--->根据高填充 heightScale${heightScale}width ${(1280 / heightScale).toInt()} height:${heightHeight}")
        }
        mBinding.mVideoView.layoutParams = lp
    }

    override fun onClick(v: View?) {
        // A tap on the video flips between paused and playing.
        if (v == mBinding.mVideoView) {
            //点击视频切换暂停与播放
            isShow = !isShow
            showOrHideUi()
        } else if (v == mBinding.backBtn) {
            finish()
        } else if (v == mBinding.completeUiBtn) {
            finish()
        } else if (v == mBinding.reRecordingBtn) {
            //重新录制
            initDialog()
        } else if (v == mBinding.nextBtn) {
            // In complete mode the button shares; otherwise isModel picks demo files or recorded
            // files for the next step.
            if (isCompleteVideo) {
                Log.i("11", "-->分享")
                shareDialogFun()
            } else {
                Log.i("11", "-->下一段")
                //下一段
                if (isModel) {
                    nextModelVideo()
                } else if (!isModel) {
                    nextRecordVideo()
                }
            }
        }
    }

    /**
     * Applies isShow to both the player and the replay button so the two stay in step.
     */
    private fun showOrHideUi() {
        if (isShow) {
            mPlayer.pause()
            mBinding.replayBtn.visibility = View.VISIBLE
        } else if (!isShow) {
            mPlayer.start()
            mBinding.replayBtn.visibility = View.GONE
        }
    }

    /**
     * Advances to the next recorded segment. Past the end, the increment is undone, so the index
     * stays on the last segment. Example: with 3 segments at index 2, the index becomes 3, which
     * is not below 3, so it goes back to 2 and a toast appears.
     */
    private fun nextRecordVideo() {
        currentPosition++
        if (currentPosition < recordSegmentList.size) {
            videoPath = recordSegmentList[currentPosition].local_mp4_path.toString()
            play()
        } else {
            currentPosition--
            Toast.makeText(this, "已经是最后一段", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Advances through demo segments, then takes one extra step. At index == size it plays the
     * template's full demo, switches to complete mode and resets the index to 0. Example: with 3
     * segments, indexes 0 to 2 play segment demos and index 3 plays the full demo.
     */
    private fun nextModelVideo() {
        currentPosition++
        if (currentPosition < recordSegmentList.size) {
            videoPath = recordSegmentList[currentPosition].seg_demo_file?.file_local_path.toString()
            play()
        } else if (currentPosition == recordSegmentList.size) {
            videoPath = singleTemplateBean?.full_demo_file_local_path.toString()
            play()
            isCompleteVideo = true
            currentPosition = 0
            mBinding.nextBtn.text = resources.getText(R.string.play_recorded_share_string)
        } else {
            Toast.makeText(this, "已经是最后一段", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tapping next reloads the shared player here. reset returns it to the idle state, where
     * setDataSource is allowed again, and onPrepared restarts playback and clears isShow.
     */
    private fun play() {
        mBinding.replayBtn.visibility = View.GONE
        mPlayer.reset()
        try {
            mPlayer.setDataSource(videoPath)
            mPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the landscape or portrait recording screen from the template orientation, then
     * closes this screen.
     */
    internal fun goRecording() {
        val mIntent = when (singleTemplateBean?.orientation) {
            "h" -> {
                Intent(this, RecordingLandActivity::class.java)
            }
            "v" -> {
                Intent(this, RecordingActivity::class.java)
            }
            else -> null
        }
        // An index at or past the end of the list is sent as 0, so the recording screen gets a
        // segment index within the list.
        if (currentPosition >= recordSegmentList.size) {
            currentPosition = 0
        }
        mIntent?.putExtra("singleTemplate", singleTemplateBean)
        mIntent?.putParcelableArrayListExtra("needRecordSegment", recordSegmentList)
        mIntent?.putExtra("jsonPath/", currentPosition)
        startActivity(mIntent)
        finish()
    }

    /**
     * This handler runs on the main looper, so the ticks from the background loop update views on
     * the UI thread. While isShow is true (paused or finished), ticks are ignored, which keeps the
     * seek bar where the user or completion left it; while the thumb is dragged, the seek bar
     * stays where it is dragged. A tick sent as the activity is destroyed is dropped.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1 && !isShow && !isDestroyed) {
                mBinding.currentTime.text = decimalToMinAndS(mPlayer.currentPosition)
                if (!isTouch) mBinding.seekBar.progress = mPlayer.currentPosition
            }
        }
    }


    /**
     * Runs in GlobalScope off the main thread. It sends message 1 every 200 ms and leaves all view
     * work to mHandler.
     */
    private fun countSeekBar() {
        job = GlobalScope.launch {
            while (true) {
                mHandler.sendEmptyMessage(1)
                delay(200L)
            }
        }
    }

    /**
     * The left button goes back to recording, and the right one only closes the dialog. The
     * listener is attached right after show, which commits the fragment transaction for later, so
     * it is in place before the dialog's onResume asks for its text.
     */
    private fun initDialog() {
        val showDialog = CommonShowDialog.newInstance()
        showDialog.show(supportFragmentManager, "showDialog")
        showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
            override fun onRight() {
                showDialog.dismiss()
            }

            override fun onLeft() {
                goRecording()
            }

            // The prompt text depends on whether the complete video or a single segment is being
            // redone.
            override fun onResume() {
                if (isCompleteVideo) {
                    showDialog.upDateText(
                        resources.getString(R.string.play_recorded_dialog_wanzheng_content_string),
                        resources.getString(R.string.play_recorded_dialog_yes_string),
                        resources.getString(R.string.play_recorded_dialog_no_string)
                    )
                } else {
                    showDialog.upDateText(
                        resources.getString(R.string.play_recorded_dialog_content_tips),
                        resources.getString(R.string.play_recorded_dialog_yes_string),
                        resources.getString(R.string.play_recorded_dialog_no_string)
                    )
                }
            }

        })
    }

    /**
     * Three platform choices go through shareFun. Saving runs in lifecycleScope, so it is
     * cancelled if the activity is destroyed, and the dialog closes after saveToAlbum returns.
     */
    private fun shareDialogFun() {
        val dialog = ShareDialog(true)
        dialog.show(supportFragmentManager, "ShareDialog")
        dialog.setOnShareListener(object : ShareDialog.OnShareListener {
            override fun onWechat() {
                shareFun(SHARE_MEDIA.WEIXIN)
            }

            override fun onWechatCircle() {
                shareFun(SHARE_MEDIA.WEIXIN_CIRCLE)
            }

            override fun onSina() {
                shareFun(SHARE_MEDIA.SINA)
            }

            override fun onSaveAlbum() {
                lifecycleScope.launch {
                    saveToAlbum(videoPath, this@PlayRecordedLandActivity)
                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * Reports each share outcome with a toast; errors are also logged with the platform name and
     * message.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {
        }

        override fun onResult(p0: SHARE_MEDIA?) {
            Toast.makeText(this@PlayRecordedLandActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            Toast.makeText(this@PlayRecordedLandActivity, "失败" + p0?.name + " " + p1?.message, Toast.LENGTH_SHORT)
                .show()
            Log.i("11", "失败" + p0?.name + " " + p1?.message)
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            Toast.makeText(this@PlayRecordedLandActivity, "取消分享", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a web link card with a title, a thumbnail and a description, and shares it to the
     * chosen platform with shareListener as the callback.
     */
    fun shareFun(shareMedia: SHARE_MEDIA) {
        val web: UMWeb = UMWeb("http://share.example:11001/share")
        web.title = resources.getString(R.string.share_tilte_string) //标题
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.setThumb(thumb) //缩略图
        web.description = resources.getString(R.string.share_tilte_description) //描述
        ShareAction(this)
            .setPlatform(shareMedia)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    /**
     * Runs after the first load and after every play(). The seek bar max is set to the duration in
     * ms, so progress, seekTo and ticks all use the same units.
     */
    override fun onPrepared(p0: MediaPlayer?) {
        mPlayer.start()
        mBinding.totalTime.text = decimalToMinAndS(mPlayer.duration)
        mBinding.seekBar.max = mPlayer.duration
        isShow=false
    }

    /**
     * Attaches the picture once the surface exists. In model mode it records a watch event with
     * the template id, the name, the current segment index and the user id.
     */
    override fun surfaceCreated(p0: SurfaceHolder) {
        mPlayer.setDisplay(p0)
        //埋点
        if (isModel) {
            Log.i("11", "-->加入加入观察模板片段")
            addSegmentWatchYm(
                this@PlayRecordedLandActivity,
                singleTemplateBean?.template_id!!,
                singleTemplateBean?.name!!,
                currentPosition.toString(),
                getUserId(this@PlayRecordedLandActivity)
            )
        }
    }

    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {
    }

    /**
     * The loop is cancelled and queued ticks are dropped before release, and handleMessage drops a
     * tick the loop sends after that, so it never reads currentPosition from a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        mPlayer.release()
    }
}
