/*
 * Shows the user's profile header above a two-column grid that lists either recorded works or
 * drafts, both read from a Room database. onCreateView builds the grid over the shared workList
 * and checks storage permissions. Once they are granted, the works tab is selected, which starts
 * an IO coroutine that decodes stored JSON into template beans and posts them to mHandler. The
 * handler replaces workList on the main thread only when the message's tab matches mType. Tapping
 * a work opens a player, and tapping edit loads the stored template and opens the recording screen
 * through handler message 2. Profile data comes from the view model and is cached with
 * saveNickName and saveHeadImg, so onResume can show it.
 */
package com.teldetra.jubenyu.view.fragment.mainui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import com.google.gson.Gson
import com.teldetra.jubenyu.MyApplication
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.MyWorksListAdapter
import com.teldetra.jubenyu.databinding.PersonalCenterFragmentBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean
import com.teldetra.jubenyu.model.bean.UserInfoBean
import com.teldetra.jubenyu.utils.fixImgUrl
import com.teldetra.jubenyu.utils.getHeadImg
import com.teldetra.jubenyu.utils.getNickName
import com.teldetra.jubenyu.utils.saveHeadImg
import com.teldetra.jubenyu.utils.saveNickName
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.room.AppDatabase
import com.teldetra.jubenyu.view.record.PlayRecordedActivity
import com.teldetra.jubenyu.view.record.PlayRecordedLandActivity
import com.teldetra.jubenyu.view.record.RecordingCompleteUiActivity
import com.teldetra.jubenyu.view.setting.SettingActivity
import com.teldetra.jubenyu.viewmodel.PersonalCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One listener serves the settings, works and drafts buttons, and onClick tells them apart by
 * comparing the clicked view with the binding's views.
 */
class PersonalCenterFragment : Fragment(),
    View.OnClickListener {
    private lateinit var mBinding: PersonalCenterFragmentBinding
    private var viewModel: PersonalCenterViewModel? = null
    private lateinit var myWorksListAdapter: MyWorksListAdapter
    internal var workList =
        ArrayList<AllTemplateBean.SingleTemplateBean>()
    internal lateinit var userInfoBean: UserInfoBean
    /**
     * Carries the decoded draft from the edit coroutine to handler message 2, because
     * sendEmptyMessage carries no object.
     */
    internal var draftSingleTemplateBean: AllTemplateBean.SingleTemplateBean? = null

    /**
     * Resolved lazily through Koin's viewModel delegate and used only by getUserInfo.
     */
    internal val mViewModel: PersonalCenterViewModel by viewModel()
    /**
     * The tab now shown: 1 for works, 2 for drafts. It is passed to the adapter and to upDate, and
     * it is compared with msg.arg1 so that results loaded for another tab are dropped.
     */
    private var mType = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.personal_center_fragment, container, false)
        // initView must run before initListener, since initListener registers on
        // myWorksListAdapter, a lateinit assigned in initView.
        initView()
        initData()
        initListener()
        Log.i("11", "--->onCreateView")
        return mBinding.root
    }

    private fun initView() {
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        // The adapter gets the same workList instance, so the handler fills it in place and the
        // adapter picks up the change on upDate.
        myWorksListAdapter = MyWorksListAdapter(requireContext(), workList, mType)
        mBinding.worksRecyclerView.layoutManager = layoutManager
        mBinding.worksRecyclerView.adapter = myWorksListAdapter
        // A new instance starts with an empty workList, so the empty background shows. If the view
        // is recreated on the same instance, rows kept from before show at once.
        if (workList.size > 0) {
            mBinding.emptyBg.visibility = View.GONE
            mBinding.worksRecyclerView.visibility = View.VISIBLE
        } else {
            mBinding.emptyBg.visibility = View.VISIBLE
            mBinding.worksRecyclerView.visibility = View.GONE
        }
        // The first list load depends on this check. If permission is missing, nothing loads until
        // the permission result arrives or the user taps a tab.
        checkPermission()
        getUserInfo()
    }

    private fun initData() {

    }

    /**
     * Both read and write storage must be granted before the works tab loads; otherwise both are
     * requested under request code 0.
     */
    private fun checkPermission() {
        if ((requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            &&
            (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            setTagViewStyle(1)
        } else {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // The fragment's own requestPermissions is used, so the answer comes back to
            // onRequestPermissionsResult below.
            requestPermissions(permissions, 0)

        }
    }

    /**
     * Type 1 loads recorded works through templateDao, and type 2 loads drafts through draftDao.
     */
    private fun setData(type: Int) {

        // Any type other than 1 or 2 does nothing and leaves mType unchanged.
        when (type) {
            1 -> {
                mType = 1
                getWorkList()
            }
            2 -> {
                mType = 2
                getFromRoom()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Log.i("11", "--->getNickName" + getNickName(requireContext()))
        // Reads the values cached by setDataView, so the header is filled before getUserInfo's
        // network call returns and again on each return to this screen.
        mBinding.topBgImage.load(getHeadImg(requireContext())) {
            error(R.mipmap.default_bg)
            placeholder(R.mipmap.default_bg)
        }
        mBinding.headIcon.load(getHeadImg(requireContext())) {
            error(R.mipmap.default_head)
            placeholder(R.mipmap.default_head) // 占位图
        }
        mBinding.nicName.text = getNickName(requireContext())
    }

    private fun initListener() {
        mBinding.settingBtn.setOnClickListener(this)
        mBinding.myWorksBtn.setOnClickListener(this)
        mBinding.draftBtn.setOnClickListener(this)
        // The adapter reports 1 for a play tap and 2 for an edit tap on the item at position.
        myWorksListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener {
            override fun onClick(position: Int, view: View, type: Int) {
                when (type) {
                    1 -> {
                        var intent: Intent? = null
                        // "h" opens the landscape player and "v" opens the portrait one. Any other
                        // value leaves intent null, and nothing is opened.
                        when (workList[position].orientation) {
                            "h" -> {
                                intent =
                                    Intent(requireActivity(), PlayRecordedLandActivity::class.java)
                            }
                            "v" -> {
                                intent = Intent(requireActivity(), PlayRecordedActivity::class.java)
                            }
                        }
                        // With an unknown orientation, intent is null and each of these calls does
                        // nothing.
                        intent?.putExtra(
                            "modelVideoUrl",
                            workList[position].combine_video_combine_audio_local_path
                        )
                        intent?.putExtra("isModel", true)
                        intent?.putExtra("singleTemplate", workList[position])
                        // initNeedRecordSegment edits the segments of workList[position] in place
                        // before they are attached.
                        intent?.putParcelableArrayListExtra(
                            "needRecordSegment", initNeedRecordSegment(
                                workList[position]
                            )
                        )
                        intent?.putExtra("isCompleteVideo", true)
                        intent?.let { startActivity(it) }
                    }
                    // 点击了编辑事件
                    2 -> {
                        // The database read runs on IO. getSingleTemplateBeanFun asserts its row
                        // is non-null, so a template_id with no stored row throws inside this
                        // coroutine.
                        lifecycleScope.launch(Dispatchers.IO) {
                            Log.i("11", "--->")
                            val json = getSingleTemplateBeanFun(workList[position].template_id)
                                .single_template_json
                            Log.i("11", "--->草稿${json}")
                            draftSingleTemplateBean =
                                Gson().fromJson(
                                    json,
                                    AllTemplateBean.SingleTemplateBean::class.java
                                )
                            // Sent after draftSingleTemplateBean is set just above, so the handler
                            // on the main thread reads the decoded draft.
                            mHandler.sendEmptyMessage(2)
                        }

                    }
                }
            }
        })

    }

    /**
     * Loads the tab's data first, then styles the two buttons: the chosen one gets the gradient
     * and 18sp, and the other gets black and 14sp.
     */
    private fun setTagViewStyle(type: Int) {
        when (type) {
            1 -> {
                setData(1)
                mBinding.myWorksBtn.setStartEndColor(
                    resources.getColor(
                        R.color.personal_tips_start_color
                    ), resources.getColor(R.color.personal_tips_end_color)
                )
                mBinding.draftBtn.setStartEndColor(Color.BLACK, Color.BLACK)
                mBinding.myWorksBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                mBinding.draftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            }
            2 -> {
                setData(2)
                mBinding.myWorksBtn.setStartEndColor(Color.BLACK, Color.BLACK)
                mBinding.draftBtn.setStartEndColor(
                    resources.getColor(
                        R.color.personal_tips_start_color
                    ), resources.getColor(R.color.personal_tips_end_color)
                )
                mBinding.myWorksBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                mBinding.draftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.settingBtn) {
            startActivity(Intent(activity, SettingActivity::class.java))
        } else if (v == mBinding.myWorksBtn) {
            setTagViewStyle(1)
        } else if (v == mBinding.draftBtn) {
            setTagViewStyle(2)
        }
    }

    /**
     * The avatar URL is passed through fixImgUrl before it is saved, so later loads in onResume
     * use the same fixed URL as the loads here.
     */
    internal fun setDataView() {
        saveNickName(requireContext(), userInfoBean.nickname.toString())
        saveHeadImg(
            requireContext(), fixImgUrl(requireContext(), userInfoBean.avatarUrl)
        )
        mBinding.topBgImage.load(fixImgUrl(requireContext(), userInfoBean.avatarUrl)) {
            error(R.mipmap.default_bg)
            placeholder(R.mipmap.default_bg)
        }
        mBinding.headIcon.load(fixImgUrl(requireContext(), userInfoBean.avatarUrl)) {
            error(R.mipmap.default_head)
            placeholder(R.mipmap.default_head) // 占位图
        }
        mBinding.nicName.text = userInfoBean.nickname
    }

    private fun changeTag(type: Int) {
        when (type) {
            1 -> {
            }
            2 -> {
            }
        }
    }

    /**
     * performCollect runs the view-model request. Only a non-null result is stored in userInfoBean
     * and shown, and setDataView is its only reader. A null result or an error leaves the header
     * on its cached values.
     */
    private fun getUserInfo() {
        lifecycleScope.launch {
            DataHandler.performCollect(
                requireContext(),
                { mViewModel.getUserInfo(requireContext()) },
                onError = { Log.i("11", "--->失败") },
                onSuccess = {
                    if (it != null) {
                        userInfoBean = it
                        setDataView()
                    }
                    Log.i("11", "--->获取信息成功")

                }
            )
        }
    }

    /**
     * Every draft row's JSON is decoded into a bean. The list is posted with arg1 2, so it is
     * shown only if the drafts tab is still selected.
     */
    private fun getFromRoom() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = AppDatabase.getDataBase(requireContext()).draftDao().loadAllDraftBean()
            Log.i("11", "--->list" + list.size)
            val works = ArrayList<AllTemplateBean.SingleTemplateBean>()
            for (element in list) {
                val work =
                    Gson().fromJson(
                        element.single_template_json,
                        AllTemplateBean.SingleTemplateBean::class.java
                    )
                works.add(work)
                Log.i("11", "--->element" + element.single_template_json)
            }

            // what 1 means a list result, arg1 carries the tab, and obj carries the rows.
            mHandler.obtainMessage(1, 2, 0, works).sendToTarget()
        }
    }

    private fun getWorkList() {
        // Both loaders read on IO and hand the rows, with the tab they were read for, to the
        // handler, which swaps them into the adapter's list on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val works = ArrayList<AllTemplateBean.SingleTemplateBean>()
            // If the query returns null, forEach is skipped and an empty list is posted, which
            // shows the empty background.
            AppDatabase.getDataBase(requireContext())
                .templateDao().getRecordedSingleTemplateBean("1")?.forEach {
                    val mSingleTemplateBean = Gson().fromJson(
                        it.single_template_json,
                        AllTemplateBean.SingleTemplateBean::class.java
                    )
                    works.add(mSingleTemplateBean)
                }

            // Tagged with tab 1, so it is dropped if the user has switched to drafts in the
            // meantime.
            mHandler.obtainMessage(1, 1, 0, works).sendToTarget()
        }
    }


    /**
     * Uses the application instance instead of requireContext, so the lookup does not need the
     * fragment to be attached. The edit action passes a template_id here, and a missing row throws
     * at the non-null assertion.
     */
    internal fun getSingleTemplateBeanFun(author_id: String): SaveSingleTemplateBean {
        return AppDatabase.getDataBase(
            MyApplication.instance!!
        )
            .templateDao().getSingleTemplateBean(author_id)!!
    }

    companion object {
        fun newInstance(): PersonalCenterFragment {
            return PersonalCenterFragment()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 and the first result, the write permission, are checked. If it is
        // granted, the works tab loads; if it is denied, nothing loads.
        if ((requestCode == 0) && (grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            setTagViewStyle(1)
        }
    }

    /**
     * Bound to the main looper, so list updates and activity starts posted from IO coroutines run
     * where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Rows of a tab the user has already left are dropped.
                1 -> if (msg.arg1 == mType) {
                    workList.clear()
                    // The cast matches what both loaders post, an ArrayList of SingleTemplateBean.
                    workList.addAll(msg.obj as List<AllTemplateBean.SingleTemplateBean>)
                    if (workList.size > 0) {
                        mBinding.emptyBg.visibility = View.GONE
                        mBinding.worksRecyclerView.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyBg.visibility = View.VISIBLE
                        mBinding.worksRecyclerView.visibility = View.GONE
                    }
                    // Passes the current tab so the adapter can update for works or drafts.
                    myWorksListAdapter.upDate(mType)
                }
                2 -> {
                    // Opens the recording screen with the draft decoded in the edit coroutine. It
                    // may be null if the stored JSON decoded to nothing.
                    val intent = Intent(requireActivity(), RecordingCompleteUiActivity::class.java)
                    intent.putExtra("singleTemplate", draftSingleTemplateBean)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Numbers each segment by its position, copies the template's fps and template_id into it, and
     * keeps only segments whose object_layer layer_id is not "-1". For example, layer_ids "a",
     * "-1", "b" become indexes 0, 1 and 2, and the result holds the first and third. A null
     * object_layer gives a null layer_id, so that segment is kept. A null template or segment list
     * throws.
     */
    private fun initNeedRecordSegment(singleTemplateBean: AllTemplateBean.SingleTemplateBean?): java.util.ArrayList<AllTemplateBean.SegmentBean> {
        val recordSegmentList = java.util.ArrayList<AllTemplateBean.SegmentBean>()
        for (i in singleTemplateBean!!.segments?.indices!!) {
            singleTemplateBean.segments?.get(i)?.index = i
            singleTemplateBean.segments?.get(i)?.fps = singleTemplateBean.fps
            singleTemplateBean.segments?.get(i)?.template_id = singleTemplateBean.template_id
            if (singleTemplateBean.segments?.get(i)?.object_layer?.layer_id != "-1") {
                recordSegmentList.add(singleTemplateBean.segments?.get(i)!!)
            }
        }
        return recordSegmentList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears messages already queued, so a pending list or edit result is not handled after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
