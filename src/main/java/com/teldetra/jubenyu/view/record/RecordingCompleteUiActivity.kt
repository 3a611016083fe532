/*
 * Shows a finished recording session for one template as two three-column grids, one of demo clips
 * and one of the user's recorded clips, and lets the user replay clips, re-record, merge
 * everything into one video with the dubbing audio laid over it, or share. The template arrives as
 * a parcelable extra and is reloaded from the Room database as JSON on every resume. After each
 * reload, initNeedRecordSegment rebuilds both segment lists and message 3 refreshes the grids.
 * Merging runs through EpEditor: generateVideo concatenates clips, then message 1 on the
 * main-thread handler starts addAudioFun, whose success writes the template's new paths back to
 * the database. A local broadcast reports per-segment progress, which the handler turns into item
 * updates or, at 100, into a full reload.
 */
package com.teldetra.jubenyu.view.record

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.CompleteWorksListAdapter
import com.teldetra.jubenyu.adapter.ModelListAdapter
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.custom.dialog.CommonShowDialog
import com.teldetra.jubenyu.custom.dialog.DownLoadingDialog
import com.teldetra.jubenyu.custom.dialog.ShareDialog
import com.teldetra.jubenyu.databinding.ActivityRecordingCompleteUiBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.utils.meishe.getRecordVideoPath
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.mainui.MainUiActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 *    desc   : 作品录制完成UI
 */
class RecordingCompleteUiActivity : BaseActivity(), View.OnClickListener {

    //需要录制的片段列表
    private val materialLayerList: ArrayList<AllTemplateBean.SegmentBean> = ArrayList()

    //背景层和主体层列表
    private val objectLayerList: ArrayList<AllTemplateBean.SegmentBean> = ArrayList()

    /**
     * Starts as the intent's copy and is replaced by a fresh Gson parse in each getNewData call;
     * generateVideo and addAudioFun write their output paths into whichever instance is current at
     * that moment.
     */
    private var singleTemplateBean: AllTemplateBean.SingleTemplateBean? = null
    /**
     * Created anew by each generateVideo call, updated by message 2 and dismissed by either merge
     * callback.
     */
    private var downLoadingDialog: DownLoadingDialog? = null
    var type = ""

    //成片列表
    private lateinit var completeWorksListAdapter: CompleteWorksListAdapter

    //模版列表
    private lateinit var modelListAdapter: ModelListAdapter

    /**
     * Set first in onCreate; every view access and every identity comparison in onClick goes
     * through it.
     */
    private lateinit var mBinding: ActivityRecordingCompleteUiBinding

    //广播的object
    var localBroadcastManager: LocalBroadcastManager? = null

    //广播的NotificationReceiver
    var myLocalReceiver: MyLocalReceiver? = null
    private val TAG = "RecordingCompleteUiActivity"
    /**
     * True only between onResume and onPause. The receiver drops broadcasts while it is false, and
     * the reload in onResume then reads the stored state instead.
     */
    private var isShow: Boolean = false

    /**
     * The order matters: the template must be read before initView hands its paths to the
     * adapters, and the adapters must exist before initListener attaches click listeners to them.
     * The lists themselves are filled later, by the reload in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_recording_complete_ui)
        // A missing extra becomes the text "null".
        type = intent.getStringExtra("type") ?: "null"
        // getNewData later uses this parcel's template_id to load the stored row.
        singleTemplateBean =
            intent.getParcelableExtra("singleTemplate")

        initView()
        initListener()
        initRegister()
    }

    //刷新的Handler
    var mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            // Runs on the main looper, so messages sent from editor callbacks, the IO coroutine or
            // the receiver all touch views here. Codes: 1 starts audio mixing, 2 is merge
            // progress, 3 is a full refresh, 4 means the audio is done, 5 is one item's progress.
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {//开始添加音频
                        // Builds the mixed output name by cutting the merged path at its last dot
                        // and appending "final.mp4", so /x/works/demo.mp4 becomes
                        // /x/works/demofinal.mp4. The path needs a dot: with none, lastIndexOf
                        // gives -1 and substring throws. generateVideo's onSuccess sets this path
                        // before sending message 1.
                        val outFile = singleTemplateBean?.combine_video_local_path.toString()
                        val singleFilePath = singleTemplateBean?.combine_video_local_path!!
                        val dotIndex = singleFilePath.lastIndexOf(".")
                        val subString = outFile.substring(0, dotIndex)
                        val outfilePath = subString + "final.mp4"
                        addAudioFun(
                            outFile,
                            singleTemplateBean?.full_audio_local_file_path.toString(), outfilePath
                        )
                    }
                    2 -> {//视频合并进度
                        // generateVideo's onProgress has already scaled the value to a percentage;
                        // a missing key reads as 0.
                        downLoadingDialog?.updateProgress(msg.data.getInt("combineProgress", 0))

                    }
                    3 -> {//刷新
                        // A null path arrives here as the text "null" through toString(). The
                        // model grid redraws from materialLayerList, which initNeedRecordSegment
                        // has just refilled in place.
                        completeWorksListAdapter.upDate(
                            singleTemplateBean?.combine_video_local_path.toString()
                        )
                        modelListAdapter.notifyDataSetChanged()

                    }
                    4 -> {//视频合并完成
                        Toast.makeText(
                            this@RecordingCompleteUiActivity,
                            "合并完成",
                            Toast.LENGTH_SHORT
                        ).show()

                        // Sent by addAudioFun's onSuccess; the works grid is handed the merged
                        // video path, not the mixed one.
                        completeWorksListAdapter.upDate(
                            singleTemplateBean?.combine_video_local_path.toString()
                        )

                    }
                    5 -> {
                        //更新的进度
                        val itemIndex = msg.data.getInt("itemIndex", -1) //更新列表的list
                        if (itemIndex > -1) {
                            Log.i(
                                "33",
                                "->更新的itemIndex" + itemIndex + " progress:" + msg.data.getInt(
                                    "progress",
                                    0
                                )
                            )
                            completeWorksListAdapter.notifyItemChanged(itemIndex)
                            completeWorksListAdapter.upList(
                                itemIndex,
                                msg.data.getInt("progress", 0)
                            )

                        }
                    }
                }
            }
        }


    /**
     * Both adapters keep references to the member lists, which are empty here and are later
     * cleared and refilled in place by initNeedRecordSegment. The model adapter gets the album
     * path and the works adapter the merged-video path from the intent's template.
     */
    private fun initView() {
        /**
         * 成片videoUrl：full_demo_file_local_path
         * 配音音频：full_audio_local_file_path
         */
        modelListAdapter =
            ModelListAdapter(
                this,
                materialLayerList,
                singleTemplateBean?.album_file_org_path
            )//模板列表Adpater
        val girdLayoutManager = GridLayoutManager(
            this,
            3
        )//一行放3个
        mBinding.modelRecycler.setLayoutManager(girdLayoutManager)
        mBinding.modelRecycler.setAdapter(modelListAdapter)

        completeWorksListAdapter =
            CompleteWorksListAdapter(
                this,
                objectLayerList,
                singleTemplateBean?.combine_video_local_path
            )////当前录制的Adpater
        val workLayoutManager = GridLayoutManager(
            this,
            3
        )//一行放3个
        mBinding.completeWorkRecycler.setLayoutManager(workLayoutManager)
        mBinding.completeWorkRecycler.setAdapter(completeWorksListAdapter)
    }

    /**
     * Must run after initView, because it attaches listeners to the adapters that initView
     * creates.
     */
    private fun initListener() {
        mBinding.backBtn.setOnClickListener(this)
        mBinding.combineBtn.setOnClickListener(this)
        mBinding.mainUiBtn.setOnClickListener(this)
        mBinding.shareBtn.setOnClickListener(this)
        mBinding.personBtn.setOnClickListener(this)

        //点击模版列表进行播放
        modelListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener {
            // A position equal to materialLayerList.size is the extra cell past the segments and
            // plays the full demo video; any other position plays that segment's demo clip.
            // Orientation "h" picks the landscape player and "v" the portrait one.
            override fun onClick(position: Int, view: View, type: Int) {
                var intent: Intent? = null
                var orientation = singleTemplateBean?.orientation
                if (orientation.equals("h")) {
                    intent = Intent(
                        this@RecordingCompleteUiActivity,
                        PlayRecordedLandActivity::class.java
                    )
                } else if (orientation.equals("v")) {
                    intent = Intent(
                        this@RecordingCompleteUiActivity,
                        PlayRecordedActivity::class.java
                    )
                }
                if (position == materialLayerList.size) {
                    intent?.putExtra("isCompleteVideo",true)
                    intent?.putExtra(
                        "modelVideoUrl",
                        singleTemplateBean?.full_demo_file_local_path
                    )
                } else {
                    intent?.putExtra("isCompleteVideo",false)
                    intent?.putExtra(
                        "modelVideoUrl",
                        materialLayerList[position].seg_demo_file?.file_local_path
                    )
                    // objectLayerList is read at the same position, which works because
                    // initNeedRecordSegment adds each kept segment to both lists, keeping their
                    // size and order equal.
                    Log.i("11","--->generated_video_full_path:"+objectLayerList[position].object_layer?.generated_video_full_path)
                }

                intent?.putExtra("isModel", true)//模版列表点击进入播放页面
                intent?.putExtra("singleTemplate", singleTemplateBean)
                // The target screen receives the filtered list, so it sees only the segments that
                // initNeedRecordSegment kept.
                intent?.putParcelableArrayListExtra("needRecordSegment", materialLayerList)
                // The value under "jsonPath/" is the clicked list position, not the segment's
                // index in the template.
                intent?.putExtra("jsonPath/", position)
                startActivity(intent)

            }

        })

        //点击当前模版列表进行播放
        completeWorksListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener {
            // type comes from the adapter: 0 and 2 open a player, 1 opens the recorder to
            // re-record, 3 returns without action, and any other value leaves intent null. Both
            // recorder and player are chosen as landscape or portrait from orientation.
            override fun onClick(position: Int, view: View, type: Int) {
                Log.i("11","--->position"+position)
                var intent: Intent? = null
                when (type) {
                    0, 2 -> {//点击背景或者人物进行播放
                        val orientation = singleTemplateBean?.orientation
                        if (orientation.equals("h")) {
                            intent = Intent(
                                this@RecordingCompleteUiActivity,
                                PlayRecordedLandActivity::class.java
                            )
                        } else if (orientation.equals("v")) {
                            intent = Intent(
                                this@RecordingCompleteUiActivity,
                                PlayRecordedActivity::class.java
                            )
                        }

                    }
                    1 -> {//录制进入录制界面
                        val orientation = singleTemplateBean?.orientation
                        if (orientation.equals("h")) {
                            intent = Intent(
                                this@RecordingCompleteUiActivity,
                                RecordingLandActivity::class.java
                            )
                        } else if (orientation.equals("v")) {
                            intent = Intent(
                                this@RecordingCompleteUiActivity,
                                RecordingActivity::class.java
                            )
                        }
                    }
                    3 -> {
                        return
                    }
                    else -> {
                    }
                }
                // The cell past the last segment stands for the final mixed video, so it plays
                // combine_video_combine_audio_local_path, which addAudioFun stores; every other
                // cell plays that segment's own recorded mp4.
                if(position==objectLayerList.size){
                    Log.i("11","--->combine_video_combine_audio_local_path"+singleTemplateBean?.combine_video_combine_audio_local_path)
                    intent?.putExtra("modelVideoUrl", singleTemplateBean?.combine_video_combine_audio_local_path)
                    intent?.putExtra("isCompleteVideo",true)
                }else{
                    intent?.putExtra("modelVideoUrl", objectLayerList[position].local_mp4_path)
                    Log.i("11","--->generated_video_full_path:"+objectLayerList[position].object_layer?.generated_video_full_path)
                    intent?.putExtra("isCompleteVideo",false)
                }

                intent?.putExtra("singleTemplate", singleTemplateBean)
                intent?.putParcelableArrayListExtra("needRecordSegment", materialLayerList)
                intent?.putExtra("jsonPath/", position)
                startActivity(intent)
            }

        })

    }

    /**
     * 需要录制的片段
     */
    private fun initNeedRecordSegment() {
        // Clearing first keeps the lists from doubling, since this runs on every reload from
        // getNewData.
        materialLayerList.clear()
        objectLayerList.clear()
        val bean = singleTemplateBean
        // segments must be non-null, because the !! on size throws otherwise. Each segment is
        // stamped with its position in the template plus the template's fps and id, so
        // getPositionIndex can later map a broadcast's segment index back to a list position.
        for (i in 0 until bean?.segments?.size!!) {
            bean.segments!![i].index = i
            bean.segments!![i].fps = bean.fps
            bean.segments!![i].template_id = bean.template_id

            // Only segments whose object layer id is not "-1" are listed; a null object_layer
            // gives a null id, which also is not "-1", so that segment is kept. Example: ids [-1,
            // 3, -1, 5] keep template segments 1 and 3, at list positions 0 and 1.
            if (!bean.segments!![i].object_layer?.layer_id.equals("-1")) {//背景图+主体
                val object_full_path = bean.segments!![i].object_layer?.object_full_path
                Log.i("111", "---->url:" + object_full_path)
                materialLayerList.add(bean.segments!![i])
                objectLayerList.add(bean.segments!![i])
            }
        }
    }

    /**
     * Views are matched by identity against the binding's buttons.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.backBtn) {
            finish()
        } else if (v == mBinding.combineBtn) {//组合视频音频
            // In the confirm dialog, the right button starts the merge, and the left button
            // returns to recording for this template and closes this screen.
            val showDialog = CommonShowDialog.newInstance()
            showDialog.show(supportFragmentManager, "showDialog")
            showDialog.setOnShowDialogListener(object : CommonShowDialog.OnShowDialogListener {
                override fun onRight() {
                    generateVideo()
                    showDialog.dismiss()
                }

                override fun onLeft() {
                    //判断是横屏还是竖屏
                    var mIntent: Intent? = null
                    val orientation = singleTemplateBean?.orientation
                    if (orientation.equals("h")) {
                        mIntent = Intent(
                            this@RecordingCompleteUiActivity,
                            RecordingLandActivity::class.java
                        )
                    } else if (orientation.equals("v")) {
                        mIntent = Intent(this@RecordingCompleteUiActivity, RecordingActivity::class.java)
                    }
                    mIntent?.putExtra("singleTemplate", singleTemplateBean)
                    mIntent?.putParcelableArrayListExtra(
                        "needRecordSegment",
                        materialLayerList
                    )
                    startActivity(mIntent)
                    // This screen finishes, so it is not left on the back stack behind the
                    // recorder.
                    finish()
                }

                /**
                 * 该方法表示重回前台
                 */
                override fun onResume() {
                    // The text depends on whether every listed segment has isGenerated set; an
                    // empty list counts as complete.
                    var isComplete = true
                    var mSting = ""
                    for (item in materialLayerList) {
                        if (!item.isGenerated) {
                            isComplete = false
                        }
                    }
                    if (isComplete) {
                        mSting =
                            resources.getString(R.string.recording_complete_dialog_content_string)
                    } else if (!isComplete) {
                        mSting =
                            resources.getString(R.string.recording_complete_dialog_no_content_string)
                    }

                    showDialog.upDateText(
                        mSting,
                        resources.getString(R.string.recording_complete_dialog_replay_string),
                        resources.getString(R.string.recording_complete_dialog_continue_combine_string)
                    )
                }
            })
        } else if (v == mBinding.mainUiBtn) {
            // MainUiActivity receives "fragment" = 1 here and 3 from personBtn; this screen
            // finishes in both cases.
            var intent = Intent(this, MainUiActivity::class.java)
            intent.putExtra("fragment", 1)
            startActivity(intent)
            finish()
        } else if (v == mBinding.shareBtn) {
            var dialog = ShareDialog(false)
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

                }
            })
        } else if (v == mBinding.personBtn) {
            val intent = Intent(this, MainUiActivity::class.java)
            intent.putExtra("fragment", 3)
            startActivity(intent)
            finish()
        }

    }

    //分享弹框功能
    fun shareFun(shareMedia: SHARE_MEDIA) {
        // Shares a web link card whose title, thumbnail and description come from resources; the
        // outcome is reported to shareListener.
        val web = UMWeb("http://app.example:11001/share")
        web.setTitle(resources.getString(R.string.share_tilte_string))//标题
        val thumb = UMImage(this, R.mipmap.splash_bg)
        web.setThumb(thumb) //缩略图
        web.setDescription(resources.getString(R.string.share_tilte_description))
        ShareAction(this).setPlatform(shareMedia)
            .withMedia(web).setCallback(shareListener).share()
    }

    /**
     * onStart does nothing; success, error and cancel each show a toast, and errors are also
     * logged with the platform name and message.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Toast.makeText(
                this@RecordingCompleteUiActivity,
                "分享成功",
                Toast.LENGTH_SHORT
            ).show();
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            Toast.makeText(
                this@RecordingCompleteUiActivity,
                "失败" + platform?.name + " " + t?.message,
                Toast.LENGTH_SHORT
            ).show();
            Log.i("11", "失败" + platform?.name + " " + t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            Toast.makeText(
                this@RecordingCompleteUiActivity,
                "取消分享",
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    //     为了android设备高版本读写文件
    @TargetApi(Build.VERSION_CODES.R)
    private fun checkAllFile() {
        // On API 30 and above, opens the all-files-access settings screen when the app lacks that
        // access; the answer returns as request code 101 in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11权限
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivityForResult(intent, 101)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 is handled by a log line only; resultCode is not read.
        when (requestCode) {
            101 -> {
                Log.i("11", "-->申请访问所有文件权限成功")
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isShow = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads the template from the database each time the screen returns, with type 0, so no
        // segment's progress is overridden. Broadcast handling is enabled only after the reload is
        // launched.
        getNewData(0,0)
        isShow = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler messages are removed so that no queued view work runs after destroy.
        mHandler.removeCallbacksAndMessages(null)

        if (myLocalReceiver != null)
            localBroadcastManager?.unregisterReceiver(myLocalReceiver!!)
    }

    //注册广播
    private fun initRegister() {
        // Registered once in onCreate and kept until onDestroy, so broadcasts keep arriving while
        // the screen is paused; isShow filters them instead.
        localBroadcastManager =
            LocalBroadcastManager.getInstance(this)
        val intentFilter =
            IntentFilter()
        intentFilter.addAction("com.teldetra.jubenyu.MY_NOTIFICATION")
        myLocalReceiver =
            MyLocalReceiver()
        localBroadcastManager?.registerReceiver(myLocalReceiver!!, intentFilter)
    }


    inner class MyLocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // progress defaults to 0 when the extra is missing; template_id and itemIndex are read
            // as strings.
            val progress = intent?.getIntExtra("progress", 0)
            Log.i("SegmentationService1", "--->广播接收到进度" + progress)
            val template_id = intent?.getStringExtra("template_id")
            val itemIndex = intent?.getStringExtra("itemIndex")

            Log.i("SegmentationService1", "--->广播接收到进度template_id" + template_id)
            Log.i("SegmentationService1", "--->广播接收到进度itemIndex " + itemIndex)
            // The broadcast carries itemIndex, the segment's index in the template, as a string. It
            // must be present and numeric, because !! and toInt() throw otherwise. It is mapped to
            // a list position for the adapter before the template check.
            val mIndex = getPositionIndex(itemIndex!!.toInt())

            // Broadcasts for other templates, or those arriving while the screen is paused, are
            // ignored. Below 100, message 5 carries the mapped list position and the percentage.
            // At 100 the row is reloaded from the database, and that segment's progress is set to
            // 99.
            if (template_id.equals(singleTemplateBean?.template_id) && isShow) {
                if (progress == null || progress != 100) {
                    val msg = Message()
                    msg.what = 5
                    val bundle = Bundle()
                    bundle.putInt("progress", progress!!)
                    bundle.putInt("itemIndex", mIndex)
                    msg.data = bundle
                    mHandler.sendMessage(msg)
                } else {
                    getNewData(1,itemIndex.toInt())

                }
            }
        }
    }

    /**
     * 更新数据
     * index is the segment's index in the template's segments.
     */
    private fun getNewData(type:Int,index: Int) {
        // Type 1 means index is a segment that just reached 100; type 0 only reloads. The row must
        // exist, because the !! on the DAO result throws otherwise.
        lifecycleScope.launch(Dispatchers.IO) {
            val contactDataBase = AppDatabase.getDataBase(MyApplication.instance!!)

            val singleTemplate: SaveSingleTemplateBean =
                contactDataBase.templateDao().getSingleTemplateBean(singleTemplateBean?.template_id.toString())!!

            // The row is read on the IO thread; the template and the adapters' lists are replaced on
            // the main thread, where the lists are read.
            withContext(Dispatchers.Main) {
                singleTemplateBean =
                    Gson().fromJson(singleTemplate.single_template_json, AllTemplateBean.SingleTemplateBean::class.java)
                if(type==1)
                {
                    // Set after parsing because the stored JSON is reread on each call; the value
                    // exists only in memory and is not written back here.
                    singleTemplateBean?.segments?.get(index)?.progress=99
                }
                // The adapters are refreshed through message 3.
                initNeedRecordSegment()

                mHandler.sendEmptyMessage(3)
            }
        }
    }

    /**
     * Re-encodes one file into outPath at frame rate 30 and bit rate 10; success, failure and
     * progress only produce log lines, so callers get no result back.
     */
    fun aviChangeMp4(path:String,outPath:String,duartion:Long){
        val epVideo = EpVideo(path)
        val outputOption = EpEditor.OutputOption(outPath)
        outputOption.frameRate = 30//输出视频帧率,默认30
        outputOption.bitRate = 10 //输出视频码率,默认10
        Log.i("11","--->"+path+"{path}")
        Log.i("11","--->"+outPath+"{outPath}")
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                //编辑成功
                Log.i("11","-->转换成功")
            }

            override fun onFailure() {
                //编辑失败
                Log.i("11","-->转换失败")

            }

            override fun onProgress(progress: Float) {
                //编辑进度
                Log.i("11","-->转换成功进度"+progress)

            }
        })

    }
    /**
     * 是否生成视频
     */
    private fun generateVideo() {
        // Concatenates one clip per segment in template order. Segments with layer id "-1"
        // contribute their first material layer's file; the others contribute their recorded
        // local_mp4_path, which is skipped when empty or null, since toString turns null into
        // "null". segments, width, height and fps must be non-null, and the last three must
        // convert with toInt().
        downLoadingDialog = DownLoadingDialog()
        downLoadingDialog!!.show(supportFragmentManager, "ShareDialog")
        // The file goes under "works/" with the demo file's name; this path later becomes
        // combine_video_local_path.
        val outFile = getRecordVideoPath("works/", singleTemplateBean?.full_demo_file_name.toString(), this)
        Log.i(TAG, "--->outFile" + outFile)

        var epVideos: MutableList<EpVideo> = ArrayList()
        for (item in singleTemplateBean?.segments!!) {
            // object_layer must be non-null here, whereas initNeedRecordSegment keeps segments
            // whose object_layer is null.
            if (item.object_layer!!.layer_id == "-1") {
                val path = item.material_layers?.get(0)?.file_local_path.toString()
                epVideos.add(EpVideo(path))

            } else {
                val path = item.local_mp4_path.toString()
                if (!path.isNullOrEmpty() && !path.equals("null")) {
                    Log.i("11", "--->不为空path" + path)
                    epVideos.add(EpVideo(path))
                } else {
                    Log.i("11", "--->为空")
                }
            }
        }
        Log.i("11", "----> 加入list的大小" + epVideos.size)

        val outputOption = EpEditor.OutputOption(outFile)
        outputOption.setWidth(singleTemplateBean!!.width!!.toInt())
        outputOption.setHeight(singleTemplateBean!!.height!!.toInt())
        outputOption.frameRate = singleTemplateBean!!.fps!!.toInt()
        EpEditor.merge(epVideos, outputOption, object : OnEditorListener {
            // outFile has to be stored before message 1 is sent, since the handler builds the
            // audio output path from combine_video_local_path.
            override fun onSuccess() {
                Log.i(TAG, "--->合并onSuccess")
                downLoadingDialog?.dismiss()
                singleTemplateBean?.combine_video_local_path = outFile
                mHandler.sendEmptyMessage(1)
            }

            override fun onFailure() {
                Log.i(TAG, "--->合并Failure")
                downLoadingDialog?.dismiss()
                Toast.makeText(this@RecordingCompleteUiActivity, "合并失败", Toast.LENGTH_SHORT).show()
            }

            override fun onProgress(progress: Float) {
                Log.i(TAG, "--->视频合并进度$progress")
                val msg = Message()
                msg.what = 2
                val bundle = Bundle()

                // The editor reports a fraction, which times 100 gives a percentage, e.g. 0.42
                // becomes 42. Values above 100 are shown as 0.
                var mProgress = (progress * 100).toInt()
                if (mProgress > 100) {
                    mProgress = 0
                }
                bundle.putInt("combineProgress", mProgress)
                msg.data = bundle
                mHandler.sendMessage(msg)
            }
        })

    }

    //添加音频
    private fun addAudioFun(videoPath: String, audioPath: String, outfilePath: String) {
        // Mixes audioPath into videoPath and writes the result to outfilePath, keeping the video's
        // own sound at volume 1 and adding the audio at 0.7. A failure is only logged, and the
        // progress dialog has already been dismissed by the merge step.
        EpEditor.music(
            videoPath,
            audioPath,
            outfilePath, 1f, 0.7f,
            object : OnEditorListener {
                override fun onSuccess() {
                    Log.i(TAG, "--->添加音频onSuccess")
                    mHandler.sendEmptyMessage(4)
                    //将视频合并经音频的路径保存
                    singleTemplateBean?.combine_video_combine_audio_local_path = outfilePath
                    // The whole template is stored as JSON under the template id. getNewData reads
                    // it back from there. The editor calls back on the main thread, where Room
                    // refuses, so the row is written on the IO dispatcher.
                    val memberBean = SaveSingleTemplateBean(Gson().toJson(singleTemplateBean), "1")
                    memberBean.author_id = singleTemplateBean!!.template_id
                    lifecycleScope.launch(Dispatchers.IO) {
                        AppDatabase.getDataBase(this@RecordingCompleteUiActivity).templateDao()
                            .updateSingleTemplateBean(memberBean)
                    }
                }

                override fun onFailure() {
                    Log.i(TAG, "--->添加音频Failure")
                }

                override fun onProgress(progress: Float) {
                    Log.i(TAG, "--->添加音频$progress")

                }
            })
    }

    //根据广播传进来的itemIndex在列表中查询data的position
    private fun getPositionIndex(itemIndex: Int): Int {
        // Linear search over materialLayerList for the index that initNeedRecordSegment stamped on
        // each segment. Example: with kept indexes [1, 3], segment 3 maps to position 1, while
        // segment 2, which was filtered out, maps to -1. An empty list always yields -1.
        for (position in 0..materialLayerList.size - 1) {
            if (itemIndex == materialLayerList[position].index) {
                return position
            }
        }
        return -1

    }


}
