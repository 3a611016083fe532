/*
 * Plays a template's demo video full screen in a SurfaceView sized to keep the video's aspect
 * ratio, with a seek bar, pause and resume, and follow-on actions. onCreate reads the template
 * from the intent, sizes the view and wires the seek bar, then creates the MediaPlayer and starts
 * a 200 ms ticker whose messages a main-thread handler turns into seek bar and time label updates.
 * onPrepared starts playback and, on the first preparation only, sets the total time and the seek
 * bar range in milliseconds. When playback ends, a dialog offers a replay of the same source or a
 * move to the recording screen chosen by the template's orientation. Back and home close the
 * screen, and share opens a dialog that sends a web link through the share SDK or saves the video
 * to the album.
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

class TemplateLandActivity : BaseActivity(), SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener, View.OnClickListener {

    /**
     * Set in onCreate before any init step runs, since each of them reads views from it.
     */
    private lateinit var mBinding: ActivityTemplateBinding
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Created in initView; the handler, the seek and dialog listeners, the click handlers and
     * onDestroy all use it, so they depend on initView having run.
     */
    lateinit var player: MediaPlayer
    /**
     * Limits the duration and seek bar range setup to the first onPrepared; a replay prepares the
     * same source, so those values are kept.
     */
    private var isFirstTime = true
    /**
     * True while the user has paused playback; tapping the video or the replay button flips it,
     * and a replay from the end dialog sets it back to false.
     */
    var isShow = false
    private var isTouch = false// 拖动进度条中
    var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    var videoUrl: String = ""

    /**
     * The ticker coroutine from countSeekBar, cancelled in onDestroy.
     */
    var job: Job? = null
    /**
     * A new dialog is created each time playback completes.
     */
    var showDialog: CommonShowDialog? = null
    /**
     * Runs on the main looper, so the 200 ms ticks posted from the background coroutine update the
     * seek bar and time label on the UI thread. While isShow is true (paused), both stay frozen;
     * while the user drags the thumb the seek bar stays where it is dragged. A tick sent as the
     * activity is destroyed is dropped, as the player is released.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Log.i("11", "-->isShow" + isShow)
                    if (!isShow && !isDestroyed) {
                        Log.i("11", "-->currentPosition" + player.currentPosition)
                        mBinding.currentTime.text = decimalToMinAndS(player.currentPosition)
                        // Progress is in milliseconds because onPrepared sets the seek bar max to
                        // the duration.
                        if (!isTouch) mBinding.seekBar.progress = player.currentPosition
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_template)

        StatusBarUtil.hideFakeStatusBarView(this)
        //去掉信息栏
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // initData sizes the video view and hooks the seek bar before initView creates the player
        // and registers the surface callback; initListener then wires the buttons.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        // The same "singleTemplate" extra is passed on to the recording screens.
        singleTemplateBean = intent.getParcelableExtra("singleTemplate")
        var mWidth = singleTemplateBean?.width?.toInt()
        assert(mWidth != null)
        var mHeight = singleTemplateBean?.height?.toInt()
        assert(mHeight != null)
        // The template's width and height as Ints; the !! throws if either is missing.
        initVideoViewSize(mWidth!!, mHeight!!)

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is only logged here; the thumb is moved by the handler's ticks.
            override fun onProgressChanged(p0: SeekBar?, pro: Int, p2: Boolean) {
                Log.i("11", "--->progress" + pro)

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                isTouch = true
            }

            // The player seeks once, when dragging ends, to the thumb's position in milliseconds;
            // clearing isTouch lets the ticks move the thumb again.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                isTouch = false
                if (null != p0) {
                    player.seekTo(p0.progress)
                }
            }

        })
    }

    private fun initView() {
        videoUrl = singleTemplateBean?.full_demo_file_local_path.toString()

        // prepareAsync returns at once; playback starts later in onPrepared, which this activity
        // receives as the prepared listener.
        player = MediaPlayer()
        player.setOnPreparedListener(this)
        try {
            player.setDataSource(videoUrl)
            player.prepareAsync()//准备播放
        } catch (e: IOException) {
            // If setting the source throws, prepareAsync is not reached, so onPrepared never runs
            // and nothing plays.
            e.printStackTrace()
        }
        countSeekBar()

        player.setOnCompletionListener {
            Log.i("11", "--->结束")
            showDialog = CommonShowDialog()
            // The demo may end while the app is in the background; the dialog waits until the
            // screen is in front again.
            val dialog = showDialog!!
            lifecycleScope.launch { withResumed { dialog.show(supportFragmentManager, "showDialog") } }
            showDialog!!.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
                override fun onResume() {

                }

                // Same routing as the recording button: "h" opens the landscape screen and "v" the
                // portrait one.
                override fun onRight() {
                    Log.i("11", "-->onGoMake")
                    var intent: Intent? = null
                    val orientation = singleTemplateBean?.orientation
                    if (orientation == "h") {
                        intent = Intent(this@TemplateLandActivity, PlayExampleLandActivity::class.java)
                    } else if (orientation == "v") {
                        intent = Intent(this@TemplateLandActivity, PlayExampleActivity::class.java)
                    }
                    intent?.putExtra("singleTemplate", singleTemplateBean)
                    startActivity(intent)
                    // Finishing here keeps this screen out of the back stack behind the recording
                    // screen.
                    finish()
                }

                // reset returns the player to its idle state, so the source must be set and
                // prepared again; onPrepared then restarts playback, and isFirstTime being false
                // leaves the total time and range as they are.
                override fun onLeft() {
                    Log.i("11", "-->onReplay")
                    showDialog?.dismiss()
                    player.reset()
                    try {
                        player.setDataSource(videoUrl)
                        player.prepareAsync()      //准备播放

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Clearing the pause flag lets the ticks update the seek bar and time label
                    // again.
                    isShow = false
                    findViewById<SeekBar>(R.id.seekBar).progress = 0
                }

            })
        }


        surfaceHolder = mBinding.videoView.holder
        // The player only gets a display once surfaceCreated runs, so video frames appear after
        // the surface exists.
        surfaceHolder.addCallback(this)//this是接口，回调方法要实现，是视频视图生命周期的方法
    }

    //每200ms通知刷新进度
    private fun countSeekBar() {
        // Runs until the job is cancelled in onDestroy and only sends message 1; all view work
        // happens in the handler on the main thread.
        job = GlobalScope.launch {
            while (true) {
                mHandler.sendEmptyMessage(1)
                delay(200)
            }
        }
    }

    /**
     * Fits the video inside the window while keeping its ratio, filling along whichever side is
     * proportionally larger. With a 2400x1080 window and a 1280x720 video, widthScale is 0.533 and
     * heightScale 0.667, so the else branch gives a width of 1280/0.667 = 1920 and a height of
     * 1080.
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        var metrics = resources.displayMetrics
        var windowWidth = metrics.widthPixels
        var heightHeight = metrics.heightPixels
        Log.i("11", "--->windowWidth" + windowWidth)
        Log.i("11", "--->heightHeight" + heightHeight)
        var widthScale = mWidth / (windowWidth * 1.0f)
        var heightScale = mHeight / (heightHeight * 1.0f)
        var lp = mBinding.videoView.layoutParams as ConstraintLayout.LayoutParams
        if (widthScale > heightScale) {//video宽>高，填充窗口宽
            lp.width = windowWidth
            // The height is scaled by the same factor as the width, which keeps the ratio; a
            // 1280x720 video in a 1920x1200 window becomes 1920x1080.
            lp.height = (mHeight / widthScale).toInt()
            Log.i(
                "11",
                "--->根据宽填充" + "height" + (heightHeight * (windowWidth) / 1280f).toInt()
            )
        } else {//video宽<高，填充窗口高
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i(
                "11",
                "--->根据高填充" + " heightScale" + heightScale + "width " + (1280 / heightScale).toInt() + " height:" + heightHeight
            )
        }
        mBinding.videoView.setLayoutParams(lp)

    }


    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.videoView.setOnClickListener(this)
        mBinding.homePageBtn.setOnClickListener(this)
        mBinding.recordingBtn.setOnClickListener(this)
        mBinding.shareBtn.setOnClickListener(this)
        mBinding.replayBtn.setOnClickListener(this)
    }

    /**
     * Attaches the player's output to the surface when it becomes available.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    /**
     * Called after the first prepare and again after each replay prepare.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // 设置好准备好之后播放器就可以调start方法开始播放了，
        player.start()
        if (isFirstTime) {
            mBinding.totalTime.text = decimalToMinAndS(player.duration)
            mBinding.seekBar.max = player.duration
            isFirstTime = !isFirstTime
        }
    }

    /**
     * The video and the replay button both toggle pause; back and home both only close this
     * screen.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.backBtn) {
            this.finish()
        } else if (v == mBinding.videoView || v == mBinding.replayBtn) {
            Log.i("11", "-->停止/播放")
            isShow = !isShow
            showOrHideUi()
        } else if (v == mBinding.homePageBtn) {
            this.finish()
        } else if (v == mBinding.recordingBtn) {
            // An orientation other than "h" or "v" leaves intent null.
            var intent: Intent? = null
            val orientation = singleTemplateBean?.orientation
            if (orientation == "h") {
                intent = Intent(this, PlayExampleLandActivity::class.java)
            } else if (orientation == "v") {
                intent = Intent(this, PlayExampleActivity::class.java)
            }
            intent?.putExtra("singleTemplate", singleTemplateBean)
            startActivity(intent)
            finish()
        } else if (v == mBinding.shareBtn) {
            Log.i("11", "-->分享")
            shareUi()
        }
    }

    /**
     * While paused, the replay button is shown and tapping it resumes playback.
     */
    private fun showOrHideUi() {
        if (isShow) {
            player.pause()  // 停止播放
            mBinding.replayBtn.visibility = View.VISIBLE
        } else if (!isShow) {
            player.start()
            mBinding.replayBtn.visibility = View.GONE
        }

    }

    private fun shareUi() {
        var dialog = ShareDialog(true)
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

            // The dialog is dismissed only after saveToAlbum returns, inside the activity's
            // lifecycle scope.
            override fun onSaveAlbum() {
                lifecycleScope.launch {
                    saveToAlbum(videoUrl, this@TemplateLandActivity)
                    dialog.dismiss()
                }
            }

        })
    }

    /**
     * Shares a web link card whose title, thumbnail and description come from app resources; the
     * outcome is reported to shareListener.
     */
    fun shareFun(shareMedia: SHARE_MEDIA) {
        val web = UMWeb("http://share.example:11001/share")
        web.title = resources.getString(R.string.share_tilte_string)//标题
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.setThumb(thumb) //缩略图
        web.description = resources.getString(R.string.share_tilte_description)
        ShareAction(this).setPlatform(shareMedia)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    /**
     * Reports the share outcome to the user as a short toast; on error it also logs the platform
     * name and message.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {

        }

        override fun onResult(p0: SHARE_MEDIA?) {
            Toast.makeText(this@TemplateLandActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            Toast.makeText(this@TemplateLandActivity, "失败" + p0?.name + " " + p1?.message, Toast.LENGTH_SHORT)
                .show()
            Log.i("11", "失败" + p0?.name + " " + p1?.message)
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            Toast.makeText(this@TemplateLandActivity, "取消分享", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the ticker and drop any queued tick before releasing the player; a tick sent after
        // this is dropped by the handler, so none reads currentPosition from a released player.
        job?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        player.release()
    }


}
