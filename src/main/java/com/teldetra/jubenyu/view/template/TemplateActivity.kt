/*
 * Plays a template's demo video full screen with a MediaPlayer drawn on a SurfaceView, sized to
 * fit the screen, and lets the user pause, seek, replay, share or go on to recording. onCreate
 * runs initData (reads the bean, sizes the view, wires the seek bar), then initView (creates and
 * prepares the player, starts the progress ticker, hooks completion and the surface), then
 * initListener. A coroutine ticker posts a message every 200 ms, and the main-thread handler
 * copies the player position into the time label and seek bar, gated by isShow and isTouch.
 * onDestroy stops the ticker and clears queued messages before releasing the player.
 */
package com.teldetra.jubenyu.view.template

import android.content.Intent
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
import androidx.lifecycle.withResumed

import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.databinding.ActivityTemplateBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.StatusBarUtil
import com.teldetra.jubenyu.utils.decimalToMinAndS
import com.teldetra.jubenyu.utils.saveToAlbum
import com.teldetra.jubenyu.view.record.PlayExampleActivity
import com.teldetra.jubenyu.view.record.PlayExampleLandActivity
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

class TemplateActivity : BaseActivity(), SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, View.OnClickListener {

    private lateinit var mBinding: ActivityTemplateBinding
    /**
     * Read from the "singleTemplate" extra; its size, orientation and local file path drive the
     * layout, the next screen and the video source, and it is passed on unchanged to the recording
     * screen.
     */
    var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Created in initView before the ticker starts, so the handler, seek listener, completion
     * dialog and onDestroy all find it set.
     */
    lateinit var player: MediaPlayer
    var videoUrl = ""
    /**
     * Lets onPrepared set the total time and the seek bar max only on the first preparation; a
     * replay prepares the same file again and skips this.
     */
    private var isFirstTime: Boolean = true
    /**
     * True means paused: showOrHideUi pauses the player and shows the replay button when it is
     * true and resumes when it is false, and the ticker stops updating the UI while it is true.
     */
    var isShow = false
    private var isTouch = false// 拖动进度条中
    var showDialog: CommonShowDialog? = null
    /**
     * The ticker coroutine started by countSeekBar; onDestroy cancels it.
     */
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_template)
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        singleTemplateBean = intent.getParcelableExtra("singleTemplate")
        // Precondition: the bean must be present with width and height, or the !! throws a
        // NullPointerException before any view is set up.
        initVideoViewSize(singleTemplateBean?.width?.toInt()!!, singleTemplateBean?.height?.toInt()!!)

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i("11", "--->progress${progress}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
            }
            // The seek is applied only when the thumb is released, so dragging does not seek on
            // each progress change; progress is in milliseconds because onPrepared sets max to the
            // duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                if (seekBar != null) {
                    player.seekTo(seekBar.progress)
                }
            }
        })
    }

    private fun initView() {
        videoUrl = singleTemplateBean?.full_demo_file_local_path.toString()
        player = MediaPlayer()
        player.setOnPreparedListener(this)
        try {
            player.setDataSource(videoUrl)
            // prepareAsync returns at once and onPrepared starts playback later; only an
            // IOException from setDataSource is caught here.
            player.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //绑定seekbar
        countSeekBar()

        // When the video ends, a dialog offers two ways on: the right action goes to recording,
        // the left replays the demo.
        player.setOnCompletionListener {
            Log.i("11", "--->结束")
            showDialog = CommonShowDialog()
            // The demo may end while the app is in the background; the dialog waits until the
            // screen is in front again.
            val dialog = showDialog
            lifecycleScope.launch { withResumed { dialog?.show(supportFragmentManager, "showDialog") } }
            showDialog?.setOnShowDialogListener(object :
                CommonShowDialog.OnShowDialogListener {
                override fun onRight() {
                    Log.i("11", "-->onGoMake")
                    // "h" opens the landscape recording screen, "v" the portrait one.
                    val intent = when (singleTemplateBean?.orientation) {
                        "h" -> Intent(
                            this@TemplateActivity,
                            PlayExampleLandActivity::class.java
                        )
                        "v" -> Intent(
                            this@TemplateActivity,
                            PlayExampleActivity::class.java
                        )
                        else -> null
                    }
                    intent?.putExtra("singleTemplate", singleTemplateBean)
                    startActivity(intent)
                    // Finishing means Back from the recording screen does not return to this demo.
                    finish()
                }

                override fun onLeft() {
                    Log.i("11", "-->onReplay")
                    showDialog?.dismiss()
                    // reset() returns the player to its idle state, so the data source must be set
                    // and prepared again; onPrepared then restarts playback.
                    player.reset()
                    try {
                        player.setDataSource(videoUrl)
                        player.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Clearing the pause flag lets the ticker update the time and seek bar again.
                    isShow = false
                    findViewById<SeekBar>(R.id.seekBar).progress = 0
                }

                override fun onResume() {
                }
            })
        }

        surfaceHolder = mBinding.videoView.holder
        surfaceHolder.addCallback(this)

    }


    private fun countSeekBar() {
        // GlobalScope is not tied to the activity, so this loop runs until onDestroy cancels it;
        // it only posts messages, leaving all view and player access to mHandler on the main
        // thread.
        job = GlobalScope.launch {
            while (true) {
                mHandler.sendEmptyMessage(1)
                delay(200)
            }
        }
    }

    /**
     * Runs on the main looper; message 1 is the ticker's tick.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Log.i("11", "-->isShow${isShow}")
                    // While paused, the ticker leaves the time label and seek bar as they are, and
                    // while the thumb is dragged, the seek bar. A tick sent as the activity is
                    // destroyed is dropped, as the player is released.
                    if (!isShow && !isDestroyed) {
                        Log.i("11", "-->currentPosition${player.currentPosition}")
                        mBinding.currentTime.text = decimalToMinAndS(player.currentPosition)
                        // currentPosition is in milliseconds, the same unit as the seek bar max.
                        if (!isTouch) mBinding.seekBar.progress = player.currentPosition
                    }
                }
            }
        }
    }

    /**
     * Scales the video view to fit inside the screen while keeping the video's aspect ratio,
     * filling whichever side the video is proportionally larger on. Example: a 1280x720 video on a
     * 1080x1920 screen gives widthScale about 1.185 and heightScale 0.375, so the width fills at
     * 1080 and the height becomes 720 / 1.185, about 607.
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        val dm = resources.displayMetrics
        val windowWidth = dm.widthPixels
        val heightHeight = dm.heightPixels
        Log.i("11", "--->windowWidth${windowWidth}")
        Log.i("11", "--->heightHeight${heightHeight}")
        val widthScale = mWidth / (windowWidth * 1.0f)
        val heightScale = mHeight / (heightHeight * 1.0f)
        val lp = mBinding.videoView.layoutParams as ConstraintLayout.LayoutParams
        // The larger ratio marks the side that would overflow first, so that side is set to the
        // screen size and the other is divided by the same ratio.
        if (widthScale > heightScale) {
            lp.width = windowWidth
            lp.height = (mHeight / widthScale).toInt()
            Log.i("11", "--->根据宽填充height${(heightHeight * windowWidth / 1280.0f).toInt()}")
        } else {
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i(
                "11",
                "--->根据高填充 heightScale${heightScale}width ${(1280 / heightScale).toInt()} height:$heightHeight"
            )
        }
        mBinding.videoView.layoutParams = lp
    }

    /**
     * 绑定监听事件方法
     */
    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.videoView.setOnClickListener(this)
        mBinding.homePageBtn.setOnClickListener(this)
        mBinding.recordingBtn.setOnClickListener(this)
        mBinding.shareBtn.setOnClickListener(this)
        mBinding.replayBtn.setOnClickListener(this)
    }

    /**
     * The player renders its frames onto the surface only after it has been attached here.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    /**
     * Called after every prepareAsync, both the first one and each replay, so playback starts
     * automatically each time.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        player.start()
        //绑定需要显示的xml
        if (isFirstTime) {
            mBinding.totalTime.text = decimalToMinAndS(player.duration)
            mBinding.seekBar.max = player.duration
            isFirstTime = !isFirstTime
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.backBtn -> {
                finish()
            }
            // Tapping the video and tapping the replay button both toggle between paused and
            // playing.
            mBinding.videoView, mBinding.replayBtn -> {
                Log.i("11", "-->停止/播放")
                isShow = !isShow
                showOrHideUi()
            }
            mBinding.homePageBtn -> {
                finish()
            }
            // Uses the same orientation rule as the completion dialog and also finishes this
            // screen.
            mBinding.recordingBtn -> {
                val intent = when (singleTemplateBean?.orientation) {
                    "h" -> Intent(
                        this,
                        PlayExampleLandActivity::class.java
                    )
                    "v" -> Intent(
                        this,
                        PlayExampleActivity::class.java
                    )
                    else -> null
                }
                intent?.putExtra("singleTemplate", singleTemplateBean)
                startActivity(intent)
                finish()
            }
            mBinding.shareBtn -> {
                Log.i("11", "-->分享")
                shareUi()
            }
            mBinding.replayBtn -> {
                Log.i("11", "-->分享")

            }

        }
    }

    /**
     * Applies isShow after it has been toggled: pause and show the replay button, or resume and
     * hide it.
     */
    private fun showOrHideUi() {
        if (isShow) {
            player.pause()
            mBinding.replayBtn.visibility = View.VISIBLE
        } else if (!isShow) {
            player.start()
            mBinding.replayBtn.visibility = View.GONE
        }
    }

    private fun shareUi() {
        val dialog = ShareDialog(false)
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
                // The dialog is dismissed only after saveToAlbum returns inside this coroutine,
                // which is tied to the activity's lifecycle.
                lifecycleScope.launch {
                    saveToAlbum(videoUrl, this@TemplateActivity)
                    dialog.dismiss()
                }
            }

        })
    }


    /**
     * 构造分享参数
     */
    fun shareFun(shareMedia: SHARE_MEDIA) {
        // Builds a web link share with its title, thumbnail and description from resources and
        // sends it to the chosen platform; shareListener reports the outcome as a toast.
        val web = UMWeb("http://share.example:11001/share")
        web.title = resources.getString(R.string.share_tilte_string)//标题
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.thumb = thumb  //缩略图
        web.description = resources.getString(R.string.share_tilte_description) //描述

        //分享
        ShareAction(this)
            .setPlatform(shareMedia)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    //分享回调
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(shareMedia: SHARE_MEDIA?) {}
        // Success toast; errors show the platform name and the throwable's message, and a cancel
        // shows its own toast.
        override fun onResult(shareMedia: SHARE_MEDIA?) {
            Toast.makeText(this@TemplateActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
            Toast.makeText(
                this@TemplateActivity,
                "失败" + shareMedia?.name + " " + throwable?.message,
                Toast.LENGTH_SHORT
            ).show()
            Log.i("11", "失败" + shareMedia?.name + " " + throwable?.message)
        }

        override fun onCancel(shareMedia: SHARE_MEDIA?) {
            Toast.makeText(this@TemplateActivity, "取消分享", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The ticker job and queued handler messages are cleared before release(), and a tick the
     * ticker sends after that is dropped by the handler, so none reads a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        player.release()
    }
}
