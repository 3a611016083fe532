/*
 * Plays one recorded or demo clip full screen through a MediaPlayer drawn on a SurfaceView, and
 * lets the user step to the next clip, re-record, or share. initView reads the intent extras,
 * begins async preparation of the first path, starts a 200 ms poller, sizes the view and registers
 * the surface callback; onPrepared then starts playback and sets the seek bar range in
 * milliseconds. The poller posts messages to a main-looper Handler, which copies the player
 * position into the time label and seek bar unless isShow or a drag (isTouch) blocks it. isShow
 * doubles as the paused flag: a tap toggles it and completion sets it. Stepping reuses the one
 * player through reset and prepareAsync, and onDestroy stops the poller and drains the handler
 * before release.
 */
package com.teldetra.jubenyu.view.record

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

import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.databinding.ActivityPlayRecordedBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.StatusBarUtil
import com.teldetra.jubenyu.utils.decimalToMinAndS
import com.teldetra.jubenyu.utils.saveToAlbum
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
 *  @Description: 播放录制好的片段
 **/
class PlayRecordedActivity : BaseActivity(),View.OnClickListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    private lateinit var mBinding: ActivityPlayRecordedBinding
    private lateinit var mPlayer: MediaPlayer
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Template from the intent; its width, height and orientation decide the view size and which
     * recording screen goes next.
     */
    private var singleTemplateBean:AllTemplateBean.SingleTemplateBean?=null
    /**
     * Index into recordSegmentList; in model mode it may reach the list size, which stands for the
     * full demo clip.
     */
    private var currentPosition=0
    /**
     * True while paused or finished, with the replay button shown and poller updates skipped;
     * false while playing.
     */
    private var isShow=false
    private var isTouch=false// 拖动进度条中
    /**
     * Filled from the intent list; stays empty if the extra is missing, so every step forward then
     * shows the last-segment toast.
     */
    private val recordSegmentList=ArrayList<AllTemplateBean.SegmentBean>()
    /**
     * Path currently loaded in the player; the save-to-album action also uses it.
     */
    var videoPath=""
    /**
     * Chooses whether stepping forward loads segment demo files or the user's recorded files.
     */
    var isModel=false
    var job: Job? =null
    /**
     * Switches the next button to share and picks the re-record dialog text.
     */
    var isCompleteVideo=false


    /**
     * initView must run before initListener, since initListener sets a completion listener on
     * mPlayer, which initView creates; touching the lateinit player earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_play_recorded)
        StatusBarUtil.hideFakeStatusBarView(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initView()
        initShow()
        initListener()
    }

    private fun initView(){
        singleTemplateBean=intent.getParcelableExtra("singleTemplate")
        val mlist=intent.getParcelableArrayListExtra<AllTemplateBean.SegmentBean>("needRecordSegment")
        if (mlist!=null&&mlist.isNotEmpty()){
            recordSegmentList.addAll(mlist)
        }
        isModel=intent.getBooleanExtra("isModel",false)
        // Segment index into recordSegmentList, passed under the "jsonPath/" key by the review screen.
        currentPosition=intent.getIntExtra("jsonPath/",0)
        isCompleteVideo=intent.getBooleanExtra("isCompleteVideo",false)
        // getStringExtra gives null for a missing key, and toString then turns it into the text
        // "null".
        videoPath= intent.getStringExtra("modelVideoUrl").toString()
        Log.i("11","--->路径$videoPath")

        mPlayer = MediaPlayer()
        mPlayer.setOnPreparedListener(this)
        try {
            mPlayer.setDataSource(videoPath)
            // prepareAsync returns at once; playback starts in onPrepared. If setDataSource throws
            // IOException, only the trace is printed and the player stays unprepared.
            mPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        countSeekBar()

        // Precondition: the template extra must be present with width and height, otherwise the !!
        // throws.
        initVideoViewSize(singleTemplateBean?.width!!.toInt(),singleTemplateBean?.height!!.toInt())
        surfaceHolder = mBinding.mVideoView.holder
        // The display is attached in surfaceCreated, whenever the surface appears, independent of
        // when preparation ends.
        surfaceHolder.addCallback(this)
    }

    private fun initListener(){
        mBinding.backBtn.setOnClickListener(this)
        mBinding.reRecordingBtn.setOnClickListener(this)
        mBinding.completeUiBtn.setOnClickListener(this)
        mBinding.nextBtn.setOnClickListener(this)
        //点击显示UI消失
        mBinding.mVideoView.setOnClickListener(this)
        //拖动监听
        mBinding.seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i("11","--->progress$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch=true
            }

            // The player seeks only when the thumb is released, not on every progress change;
            // progress is in milliseconds because max is set to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch=false
                if (seekBar!=null){
                mPlayer.seekTo(seekBar.progress)
                }
            }

        })
        mPlayer.setOnCompletionListener {
            Log.i("11","--->播放结束")
            mBinding.currentTime.text="00:00"
            // Rewinds and sets isShow so the poller's ticks are skipped. A tap on the video then
            // clears isShow and starts playback from the beginning.
            mPlayer.seekTo(0)
            mBinding.seekBar.progress=0
            isShow=true
            mBinding.replayBtn.visibility= View.VISIBLE

        }
    }

    /**
     * Sets the next button's label and top icon for share or next; the drawable needs bounds
     * before setCompoundDrawables, which does not size it.
     */
    private  fun initShow(){
        //判断最后一秒是否拍摄完毕
        if (isCompleteVideo){
            mBinding.nextBtn.text=resources.getText(R.string.play_recorded_share_string)
            val drawable=resources.getDrawable(R.mipmap.template_share)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            //设置drawableTop
            mBinding.nextBtn.setCompoundDrawables(null,drawable,null,null)
        }
        else{
            mBinding.nextBtn.text=resources.getText(R.string.play_recorded_next_string)
            val drawable=resources.getDrawable(R.mipmap.play_next_icon)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            //设置drawableTop
            mBinding.nextBtn.setCompoundDrawables(null,drawable,null,null)
        }



    }
    /**
     * 根据宽高比和控件适应方式设置videoView的宽高
     */
    private fun initVideoViewSize(mWidth: Int, mHeight: Int) {
        // Scales the video to fit the screen by whichever side is relatively larger, keeping its
        // aspect ratio. Example: a 720x1280 video on a 1080x2340 screen gives widthScale 0.667 and
        // heightScale 0.547, so width fills at 1080 and height becomes 1280 / 0.667 = 1920.
        val dm = resources.displayMetrics
        val windowWidth = dm.widthPixels
        val heightHeight = dm.heightPixels
        Log.i("11","--->windowWidth$windowWidth")
        Log.i("11","--->heightHeight$heightHeight")
        var widthScale = mWidth / (windowWidth * 1.0f)
        val heightScale = mHeight / (heightHeight * 1.0f)
        val lp = mBinding.mVideoView.layoutParams as ConstraintLayout.LayoutParams
        if (widthScale > heightScale) {
            //根据宽填充
            lp.width = windowWidth
            lp.height = (mHeight / widthScale).toInt()
            Log.i("11","--->根据宽填充height${(heightHeight * windowWidth/1280f).toInt()}")
        } else {
            //根据高填充
            lp.width = (mWidth / heightScale).toInt()
            lp.height = heightHeight
            Log.i("11","--->根据高填充 heightScale$heightScale" + "width ${(1280 / heightScale).toInt()} height:" + heightHeight)
        }
        mBinding.mVideoView.layoutParams = lp
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against each bound view.
        when(v){
            mBinding.mVideoView->{
                // After completion isShow is already true, so this tap clears it and playback
                // restarts from the rewound start.
                isShow=!isShow
                showOrHideUi()
            }
            mBinding.backBtn->{
                finish()
            }
            mBinding.completeUiBtn->{
                finish()
            }
            mBinding.reRecordingBtn->{
                initDialog()
            }
            // Once isCompleteVideo is set, this button shares instead of stepping, whatever
            // isModel is.
            mBinding.nextBtn->{
                if (isCompleteVideo){
                    //最后一秒拍摄完了//调起底部弹窗分享
                    Log.i("11","-->分享")
                    shareDialogFun()
                }
                else{
                    Log.i("11","-->下一段")
                    if (isModel){
                        nextModelVideo()
                    }
                    else if (!isModel){
                        nextRecordVideo()
                    }

                }

            }
        }
    }

    private fun showOrHideUi(){
        if (isShow){
          //暂停
            mPlayer.pause()
            mBinding.replayBtn.visibility= View.VISIBLE
        }
        else if (!isShow){
            //播放
            mPlayer.start()
            mBinding.replayBtn.visibility= View.GONE
        }
    }

    /**
     * 播放下一段拍摄视频
     */
    private fun nextRecordVideo(){
        // Increments first, then reverts if out of range so the index stays on the last segment.
        // Example: with 3 segments, index 2 becomes 3, fails the check, returns to 2 and the toast
        // shows.
        currentPosition++
        if (currentPosition<recordSegmentList.size){
            videoPath=recordSegmentList[currentPosition].local_mp4_path.toString()
            play()
        }
        else{
            currentPosition--
            Toast.makeText(this,"已经是最后一段",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 播放模板下一段
     */
    private fun nextModelVideo(){
        // With 3 segments, indexes 0 to 2 load each segment's demo file, and index 3 loads the
        // full demo, marks the video complete and resets the index to 0. The toast branch runs
        // only if the index was already past the list size.
        currentPosition++
        if (currentPosition<recordSegmentList.size){
            videoPath=recordSegmentList[currentPosition].seg_demo_file?.file_local_path.toString()
            play()
        }
       else if (currentPosition==recordSegmentList.size){
            videoPath=singleTemplateBean?.full_demo_file_local_path.toString()
            play()
            isCompleteVideo=true
            currentPosition=0
            mBinding.nextBtn.text=resources.getText(R.string.play_recorded_share_string)
        }
        else{
            Toast.makeText(this,"已经是最后一段",Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * 播放
     */
   private fun play(){
        // Hides the replay button now; isShow is cleared later in onPrepared when the new clip
        // starts.
        mBinding.replayBtn.visibility= View.GONE
        // reset returns the player to the idle state, the only state in which setDataSource may be
        // called.
        mPlayer.reset()
       try {
           mPlayer.setDataSource(videoPath)
           mPlayer.prepareAsync()
       } catch (e: IOException) {
           e.printStackTrace()
       }
    }

    /**
     * 进入拍摄
     */
    internal fun goRecording(){
        // Orientation "h" opens the landscape recording screen and "v" the portrait one.
        var mIntent: Intent? =null
         if ( singleTemplateBean?.orientation=="h"){
             mIntent= Intent(this, RecordingLandActivity::class.java)
        }
        else if ( singleTemplateBean?.orientation=="v"){
            mIntent= Intent(this, RecordingActivity::class.java)
        }

        //判断当前是否是最后一段
        if (currentPosition>=recordSegmentList.size){
            currentPosition=0
        }
        mIntent?.putExtra("singleTemplate",singleTemplateBean)
        mIntent?.putParcelableArrayListExtra("needRecordSegment",recordSegmentList)
        // Passes the index under the same key initView reads it from.
        mIntent?.putExtra("jsonPath/",currentPosition)
        //跳转到拍摄页面
        startActivity(mIntent)
        finish()

    }

    /**
     * 进度条计数
     */
    private fun countSeekBar(){
        // The loop runs off the main thread and only sends messages; the UI work happens in
        // mHandler. delay is a cancellation point, so job.cancel() in onDestroy ends the loop.
        job= GlobalScope.launch {
            while (true){
                mHandler.sendEmptyMessage(1)
                delay(200)
            }
        }
    }
    /**
     *  @Description:处理消息
     **/
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread because the handler is bound to the main looper, which view
        // updates require.
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1->{
                    // While paused or finished, isShow is true and updates are skipped, so the
                    // poller does not overwrite a reset seek bar or time label; nor the seek bar
                    // while its thumb is dragged. A tick sent as the activity is destroyed is
                    // dropped, as the player is released.
                    if (!isShow && !isDestroyed){
                    mBinding.currentTime.text=decimalToMinAndS(mPlayer.currentPosition)
                    if (!isTouch) mBinding.seekBar.progress=mPlayer.currentPosition}
                }
            }
        }
    }

    /**
     * Left confirms and leaves for the recording screen; right only dismisses. The dialog's
     * onResume callback picks the complete-video or segment wording from isCompleteVideo.
     */
    private fun initDialog(){
        val showDialog=CommonShowDialog.newInstance()
        showDialog.show(supportFragmentManager,"showDialog")
        showDialog.setOnShowDialogListener(object :CommonShowDialog.OnShowDialogListener{
            override fun onRight() {
                showDialog.dismiss()
            }

            override fun onLeft() {
                //确定则进入对应的拍摄页面
                goRecording()
            }

            override fun onResume() {
                if (isCompleteVideo){
                    showDialog.upDateText(resources.getString(R.string.play_recorded_dialog_wanzheng_content_string),resources.getString(
                                    R.string.play_recorded_dialog_yes_string), resources.getString(R.string.play_recorded_dialog_no_string))
                }
                else{
                    showDialog.upDateText(resources.getString(R.string.play_recorded_dialog_content_tips),resources.getString(
                        R.string.play_recorded_dialog_yes_string), resources.getString(R.string.play_recorded_dialog_no_string))
                }

            }

        })
    }

    /**
     * 分享
     */
    private fun shareDialogFun(){
        // Each platform button calls shareFun with its platform; save to album copies the current
        // videoPath.
        val dialog= ShareDialog(false)
        dialog.show(supportFragmentManager,"ShareDialog")
        dialog.setOnShareListener(object :ShareDialog.OnShareListener{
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
                // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; the
                // dialog is dismissed only after saveToAlbum returns.
                lifecycleScope.launch {
                    saveToAlbum(videoPath,this@PlayRecordedActivity)
                    dialog.dismiss()
                }

            }

        })
    }

    /**
     * 分享到第三方平台
     * shareMedia 标识分享到哪平台
     */
    fun shareFun(shareMedia: SHARE_MEDIA) {
        val web = UMWeb("http://app.example:11001/share")
        web.setTitle(resources.getString(R.string.share_tilte_string))//标题
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.setThumb(thumb) //缩略图
        web.setDescription(resources.getString(R.string.share_tilte_description)) //描述
       //分享
        ShareAction(this)
            .setPlatform(shareMedia)
            .withMedia(web)
            .setCallback(shareListener)
            .share()


    }
    /**
     * 分享的回调
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        override fun onStart(platform: SHARE_MEDIA?) {}

        /**
         * @descrption 分享成功的回调
         * @param p0 平台类型
         */
        override fun onResult(p0: SHARE_MEDIA?) {
            Toast.makeText(this@PlayRecordedActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        /**
         * @descrption 分享失败的回调
         * @param p0 平台类型
         * @param p1 错误原因
         */
        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            Toast.makeText(this@PlayRecordedActivity, "失败" + p0?.name + " " + p1?.message, Toast.LENGTH_SHORT)
                .show()
            Log.i("11", "失败" + p0?.name + " " + p1?.message)
        }

        /**
         * @descrption 分享取消的回调
         * @param p0 平台类型
         */
        override fun onCancel(p0: SHARE_MEDIA?) {
            Toast.makeText(this@PlayRecordedActivity, "取消分享", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 视频播放
     */
    override fun onPrepared(mp: MediaPlayer?) {
            mPlayer.start()
            mBinding.totalTime.text=decimalToMinAndS(mPlayer.duration)
            mBinding.seekBar.max=mPlayer.duration
            isShow=false

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mPlayer.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // Cancel the poller and drop queued messages before releasing the player; a tick sent after
        // this is dropped by the handler, so none reads currentPosition from a released player.
        mHandler.removeCallbacksAndMessages(null)
        // After release no other method may be called on this player.
        mPlayer.release()
    }

}
