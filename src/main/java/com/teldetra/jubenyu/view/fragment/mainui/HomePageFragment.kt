/*
 * Lists templates in a two-column staggered grid and, when one is tapped, either opens it or first
 * downloads its files. The list comes from the view model through DataHandler.performCollect; if
 * that fails, it is rebuilt from template JSON cached in Room and handed to mHandler. A tap reads
 * the cached JSON and the stored download status. A status of "1" opens the template screen chosen
 * by orientation; otherwise storage permissions are checked and DownLoadService is started.
 * Progress arrives as local broadcasts, which DownLoadLocalReceiver copies into the counters and
 * forwards to mHandler, which updates the dialog and opens the template once all files have
 * finished without a failure.
 */
package com.teldetra.jubenyu.view.fragment.mainui

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.MyWorksListAdapter
import com.teldetra.jubenyu.custom.dialog.FileDownLoadingDialog
import com.teldetra.jubenyu.databinding.HomePageFragmentBinding
import com.teldetra.jubenyu.model.api.TemplateDao
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.DownloadStatusEntity
import com.teldetra.jubenyu.service.DownLoadService
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.template.TemplateActivity
import com.teldetra.jubenyu.view.template.TemplateLandActivity
import com.teldetra.jubenyu.viewmodel.HomePageViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * workList, the counters and currentSingleTemplateBean are shared between the click coroutine, the
 * receiver and mHandler, and are read there without any locking.
 */
class HomePageFragment : Fragment() {
    lateinit var mBinding: HomePageFragmentBinding

    private val mViewModel: HomePageViewModel by viewModel()

    lateinit var homeWorksListAdapter: MyWorksListAdapter

    /**
     * This same ArrayList object is handed to MyWorksListAdapter and is later cleared and refilled
     * in place, each time followed by notifyDataSetChanged, so the grid shows whatever this list
     * holds.
     */
    var workList: ArrayList<AllTemplateBean.SingleTemplateBean> = ArrayList()

    /**
     * Set by the click handler, overwritten by every download broadcast, and read by goTemplate,
     * whose !! throws if it is still null.
     */
    var currentSingleTemplateBean: AllTemplateBean.SingleTemplateBean? = null

    private var templateDao: TemplateDao? = null

    /**
     * downLoadCount, downLoadTotalCount, downLoadSuccessCount and failCount mirror the extras of
     * the latest broadcast; initDownLoadMsg zeroes the first three before each download.
     */
    private var downLoadCount = 0

    private var downLoadTotalCount = 0

    private var downLoadSuccessCount = 0

    private var currentPosition = 0

    var downLoadLocalReceiver: DownLoadLocalReceiver? = null

    var dialog: FileDownLoadingDialog? = null

    var localBroadcastManager: LocalBroadcastManager? = null

    private var failCount = 0

    /**
     * True while the grid shows the Room cache rather than server data.
     */
    var isNoNet = false

    /**
     * Bound to the main looper so view updates can be posted from background threads. What 0
     * swaps in the list that the offline cache loaded on the IO dispatcher. What 1 shows download
     * progress reported by DownLoadLocalReceiver.
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    workList.clear()
                    // The object is the list built in noNetWorkList, the only sender of What 0
                    // here.
                    workList.addAll(msg.obj as List<AllTemplateBean.SingleTemplateBean>)
                    homeWorksListAdapter.notifyDataSetChanged()
                    // For example, a cache of three rows shows the grid, and an empty cache shows
                    // emptyBg instead.
                    if (workList.isNullOrEmpty()) {
                        mBinding.apply {
                            emptyBg.visibility = View.VISIBLE
                            homeRecyclerView.visibility = View.GONE
                        }
                    } else {
                        mBinding.apply {
                            emptyBg.visibility = View.GONE
                            homeRecyclerView.visibility = View.VISIBLE
                        }
                    }
                }

                1 -> {
                    if (dialog != null) {
                        dialog?.updateProgress(downLoadSuccessCount.toString() + "/" + downLoadTotalCount + "个文件")
                    }
                    // Completion means every file has been processed. The total > 0 guard stops a
                    // broadcast with no extras, where every value defaults to 0, from counting as
                    // finished. For example, count 5, total 5 and fail 1 shows the toast and
                    // closes the dialog but does not open the template.
                    if (downLoadCount == downLoadTotalCount && downLoadTotalCount > 0) {
                        Toast.makeText(
                            requireContext(),
                            "下载失败" + failCount + "个文件，成功" + downLoadSuccessCount + "个文件",
                            Toast.LENGTH_LONG
                        ).show()
                        dimissLoading()
                        // The template opens only when no file failed, so a partial download
                        // leaves the user on this page.
                        if (failCount == 0) {
                            goTemplate()
                        }
                    }

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.home_page_fragment, container, false
        )
        // initView must run first because it creates homeWorksListAdapter, which is lateinit and
        // is used by initListener and by the success path of getTemplateList.
        initView()
        initData()
        initListener()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun initData() {
        getTemplateList()
    }

    private fun initView() {
        // The receiver is registered before any download can be started from this view.
        initRegister()
        templateDao = AppDatabase.getDataBase(requireContext()).templateDao()
        mBinding.apply {
            homePageTitle.titleText.text =
                resources.getText(R.string.main_home_page_string)
            //隐藏左侧返回按钮
            homePageTitle.titleBackBtn.visibility = View.GONE
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The fragment keeps mutating workList after this call, and the adapter is told of
            // each change through notifyDataSetChanged.
            homeWorksListAdapter = MyWorksListAdapter(requireContext(), workList, 2)
            homeRecyclerView.apply {
                setLayoutManager(layoutManager)
                adapter = homeWorksListAdapter
            }
        }
    }

    private fun initListener() {
        homeWorksListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener {
            override fun onClick(position: Int, view: View, type: Int) {
                currentPosition = position
                // The Room lookups for the tapped item run on the IO dispatcher, off the main
                // thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    val mjson = getSingleTemplateBeanJsonFromRoom(
                        workList[position].template_id
                    )
                    Log.i("11", "-->存储的json" + mjson)
                    // No cached JSON means the template has no stored row yet, so the list item
                    // itself becomes the current bean and a download is started.
                    if (mjson.isNullOrEmpty()) {
                        Log.i(
                            "11",
                            "-->当前选择的json" + Gson().toJson(
                                workList[position]
                            )
                        )
                        currentSingleTemplateBean = workList[position]
                        checkPermission()
                    } else
                    {
                        // 如果不为空
                        val status = getDownLoadStatus(workList[position].template_id)
                        // Holds only when the stored status is "1". Both branches parse the cached
                        // JSON, so the stored copy of the template, not the list item, is opened
                        // or downloaded.
                        if (status) {
                            //下载成功则跳转
                            currentSingleTemplateBean =
                                Gson().fromJson(mjson, AllTemplateBean.SingleTemplateBean::class.java)
                            Log.i("11", "-->isNotNullOrEmpty")
                            goTemplate()
                        } else if (!status) {
                            //下载失败则触发下载
                            currentSingleTemplateBean =
                                Gson().fromJson(mjson, AllTemplateBean.SingleTemplateBean::class.java)
                            checkPermission()
                        }
                    }

                }

            }
        })
    }

    fun checkPermission() {
        // Both storage permissions must already be granted before downloading. Otherwise they are
        // requested with code 0, and the download continues in onRequestPermissionsResult.
        if (requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            initDownLoadMsg()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 0
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        //判断权限集合
        if (requestCode == 0)
        {
            // Only the first result is checked, which is the write permission by request order. A
            // denial starts nothing and shows no dialog.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initDownLoadMsg()
            }
        }
    }

    fun goTemplate() {
        var intent: Intent? = null
        // Orientation "h" opens the landscape screen and "v" the portrait one. Any other value
        // leaves intent null, so nothing starts.
        when (currentSingleTemplateBean!!.orientation) {
            "h" -> {
                //横屏逻辑
                Log.i("11", "-->横屏")
                intent = Intent(requireActivity(), TemplateLandActivity::class.java)
            }
            "v" -> {
                //竖屏逻辑
                Log.i("11", "-->竖屏")
                intent = Intent(requireActivity(), TemplateActivity::class.java)
            }
        }
        intent?.putExtra("singleTemplate", currentSingleTemplateBean)
        // 启动相关模板页面
        intent?.let { startActivity(it) }
    }

    /**
     * Returns null when templateDao is not yet set or when no row exists for this id; callers
     * treat null and empty alike.
     */
    fun getSingleTemplateBeanJsonFromRoom(template_id: String): String? {
        val mTemplate = templateDao?.getSingleTemplateBean(template_id)
        return mTemplate?.single_template_json
    }

    private fun initDownLoadMsg() {
        // Counters are reset before showLoading, so the dialog opens reading "0/0个文件" rather than
        // the totals of an earlier download.
        downLoadTotalCount = 0
        downLoadCount = 0
        downLoadSuccessCount = 0
        showLoading()
        currentSingleTemplateBean?.apply {
            goDownLoadService(this)
        }
    }

    /**
     * The bean travels to DownLoadService as an extra, and results come back only through the
     * local broadcast.
     */
    private fun goDownLoadService(singleTemplateBean: AllTemplateBean.SingleTemplateBean) {
        val intent = Intent(requireContext(), DownLoadService::class.java).apply {
            putExtra("singleTemplateBean", singleTemplateBean)
        }
        requireActivity().startService(intent)
    }

    private fun saveDownLoadStatus(downloadStatusEntity: DownloadStatusEntity) {
        AppDatabase.getDataBase(requireContext()).downloadStatusDao().insertDownLoadStatusBean(
            downloadStatusEntity
        )
    }

    /**
     * Maps the stored status to a flag: "1" gives true, while "0", any other value or a missing
     * row gives false.
     */
    fun getDownLoadStatus(template_id: String): Boolean {
        val downLoadStatusBean =
            AppDatabase.getDataBase(requireContext()).downloadStatusDao().getDownLoadStatusBean(
                template_id
            )
        when (downLoadStatusBean?.status) {
            "0" -> {
                return false
            }
            "1" -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun showLoading() {
        // 这里是显示弹窗的逻辑
        var msg = downLoadSuccessCount.toString() + "/" + downLoadTotalCount + "个文件"
        dialog = FileDownLoadingDialog(msg)
        dialog?.show(requireActivity().supportFragmentManager, "loadingDialog")
    }

    fun dimissLoading() {
        // 这里是隐藏弹窗的逻辑
        dialog?.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        //注意解注册
        if (downLoadLocalReceiver != null && localBroadcastManager != null) {
            // The receiver is unregistered and pending messages dropped, so a late broadcast or a
            // queued What 0 or 1 cannot touch this fragment after it is destroyed.
            localBroadcastManager?.unregisterReceiver(downLoadLocalReceiver!!)
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun getTemplateList() {
        lifecycleScope.launch {
            // The lambdas are passed to DataHandler.performCollect: the first asks the view model
            // for the list, onError falls back to the Room cache and onSuccess refills the grid.
            DataHandler.performCollect(requireContext(), {
                mViewModel.getTemplateList()
            }, onError = { e ->
                Log.i("11", "--->失败")
                //没有网络时加载本地缓存
                noNetWorkList()
            }, onSuccess = { data ->
                // 清空列表 进行刷新
                workList.clear()
                isNoNet = false
                data?.let {
                    // Items are replaced only when data is non-null. With null data the list stays
                    // cleared and only the adapter learns of it.
                    workList.addAll(it)
                    if (workList.isNullOrEmpty()) {
                        mBinding.apply {
                            emptyBg.visibility = View.VISIBLE
                            homeRecyclerView.visibility = View.GONE
                        }
                    } else {
                        mBinding.apply {
                            emptyBg.visibility = View.GONE
                            homeRecyclerView.visibility = View.VISIBLE
                        }
                    }
                }
                homeWorksListAdapter.notifyDataSetChanged()

                Log.i("11", "--->获取信息成功")
            })
        }
    }

    /**
     * Rebuilds the list from the JSON cached in Room. The rows are read on the IO dispatcher and
     * handed to mHandler, which swaps them into the adapter's list on the main thread.
     */
    fun noNetWorkList() {
        // The flag is set before loading starts, whether or not the cache holds any rows.
        isNoNet = true
        lifecycleScope.launch(Dispatchers.IO) {
            val works = ArrayList<AllTemplateBean.SingleTemplateBean>()
            val savelist =
                AppDatabase.getDataBase(MyApplication.instance!!).templateDao()
                    .loadAllSingleTemplateBean()
            savelist?.apply {
                forEach {
                    // Each row stores one whole bean as JSON; the rows are parsed back in the
                    // order the DAO returns them.
                    val mData = Gson().fromJson(it.single_template_json, AllTemplateBean.SingleTemplateBean::class.java)
                    works.add(mData)
                }

            }
            //发送指令
            mHandler.obtainMessage(0, works).sendToTarget()

        }
    }

    /**
     * LocalBroadcastManager delivers on the main thread, and handling is deferred to mHandler. A
     * missing count extra reads as 0, and a missing bean extra sets currentSingleTemplateBean to
     * null.
     */
    inner class DownLoadLocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                downLoadCount = it.getIntExtra("downLoadCount", 0)
                downLoadTotalCount = it.getIntExtra("downLoadTotalCount", 0)
                downLoadSuccessCount = it.getIntExtra("downLoadSuccessCount", 0)
                failCount = it.getIntExtra("failCount", 0)
                currentSingleTemplateBean = it.getParcelableExtra("currentSingleTemplateBean")

            }
            // Sent even for a null intent, in which case the dialog is redrawn with the previous
            // counters.
            mHandler.sendEmptyMessage(1)
        }
    }

    private fun initRegister() {
        // Only broadcasts carrying the action below, sent through this LocalBroadcastManager,
        // reach the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // A recreated view registers anew, so the receiver of the previous view is dropped first.
        downLoadLocalReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
        val intentFilter = IntentFilter().apply {
            addAction("com.teldetra.jubenyu.DOWNLOAD_NOTIFICATION")
        }
        downLoadLocalReceiver = DownLoadLocalReceiver()
        localBroadcastManager?.registerReceiver(downLoadLocalReceiver!!, intentFilter)
    }


}
