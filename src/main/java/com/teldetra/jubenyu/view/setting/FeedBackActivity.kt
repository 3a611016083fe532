/*
 * Collects a feedback text, a problem-or-suggestion category and up to six picked images, then
 * submits them. The picked images live in selectionData, which the grid adapter also displays. On
 * commit, each image is uploaded on its own coroutine, and the returned URLs build up in imgPath.
 * The upload callbacks share count. Whichever callback brings count up to the number of selected
 * images sends the feedback, and a successful send closes the screen.
 */
package com.teldetra.jubenyu.view.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.FeedImgAdapter
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityFeedBackBinding
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.utils.pictureSelector.getUploadPath
import com.teldetra.jubenyu.utils.pictureSelector.selectMultiplePhoto
import com.teldetra.jubenyu.viewmodel.FeedBackViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivityFeedBackBinding
    private lateinit var feedImgAdapter: FeedImgAdapter
    /**
     * Category sent with the feedback, switched by the two category buttons through
     * initProblemOrSuggestion.
     */
    var mType="问题"

    /**
     * The same list instance is handed to FeedImgAdapter, so it must be changed in place
     * (clear/addAll) rather than reassigned.
     */
    var selectionData = ArrayList<LocalMedia?>()
    /**
     * Scratch buffer used to rebuild selectionData after the picker returns.
     */
    private var mSelectionData = ArrayList<LocalMedia?>()
    var imgPath = ArrayList<String>();
    var count = 0;//用于判断图片是否全部上传成功
    var contentText=""
    val mViewModel: FeedBackViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back)
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.feedbackTitle.titleText.text = resources.getText(R.string.problem_suggestion_feedback_string)
        val gridLayoutManager = GridLayoutManager(this,4)
        // The grid is four columns wide.
        feedImgAdapter = FeedImgAdapter(this, selectionData);
        mBinding.uploadImgRecycler.layoutManager = gridLayoutManager

        mBinding.uploadImgRecycler.adapter = feedImgAdapter

    }

    private fun initListener() {
        mBinding.feedbackTitle.titleBackBtn.setOnClickListener(this)
        mBinding.problemBtn.setOnClickListener(this)
        mBinding.suggestionBtn.setOnClickListener(this)
        mBinding.commitBtn.setOnClickListener(this)
        feedImgAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener {
            override fun onClick(position: Int, view: View, type: Int) {
                when (type) {
                    // Only item type 1 reacts (starts the picker); any other type reported by the
                    // adapter is ignored.
                    1 -> {
                        //添加图片
                        selectPic()
                    }
                }

            }
        })
    }

    private fun selectPic() {
        lifecycleScope.launch {
            // The current selection is passed in as the preselected set, and at most 6 images can
            // be chosen.
            val list = selectMultiplePhoto(this@FeedBackActivity, selectionData, 6)
            // A null result from the picker leaves mSelectionData empty, so the selection below
            // becomes empty as well.
            mSelectionData.clear()
            if (list != null) {
                mSelectionData.addAll(list)
            }

            selectionData.clear()
            selectionData.addAll(mSelectionData)
            Log.i("11","--->selectionData" + selectionData.size)

            feedImgAdapter.update(selectionData)
        }

    }

    override fun onClick(v: View) {
        if (v == mBinding.feedbackTitle.titleBackBtn) {
            finish()
        } else if (v == mBinding.problemBtn) {
            initProblemOrSuggestion("问题")
        } else if (v == mBinding.suggestionBtn) {
            initProblemOrSuggestion("建议")
        } else if (v == mBinding.commitBtn) {
            //提交
            commitFun()
        }
    }

    private fun initProblemOrSuggestion(type: String) {
        mType=type
        if (type == "问题") {
            mBinding.problemBtn.isSelected = true
            mBinding.suggestionBtn.isSelected = false
        } else if (type == "建议") {
            mBinding.problemBtn.isSelected = false
            mBinding.suggestionBtn.isSelected = true
        }
    }

    private fun commitFun() {
        contentText=mBinding.feedEdittext.text.toString()
        // Blank text only shows a toast, and nothing is uploaded or submitted.
        if (contentText.length > 0) {
            showLoading()
            // Resetting here keeps the counter and URLs from an earlier commit attempt from
            // carrying into this one.
            count = 0
            imgPath.clear()
            // Needed because with no images the upload loop would run zero times, no callback
            // would ever bring count to the total, and the feedback would never be sent.
            if (selectionData.isEmpty()) {
                // 没有图片时直接提交反馈
                subFeedBackFun(contentText, emptyArray(), mType)
                return
            }
            // Uploads are launched one after another but run concurrently, and each reports back
            // on its own.
            for (media in selectionData) {
                var uploadPath = getUploadPath(media)

                uploadImg(uploadPath!!)
            }
        } else {
            Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show()
        }

    }
    //上传反馈
    fun subFeedBackFun(content:String, imgUrlList:Array<String>, type:String) {
        // On failure the loading view is dismissed and the screen stays open, so the user can
        // commit again. On success the screen finishes.
        lifecycleScope.launch {
            DataHandler.performCollect(this@FeedBackActivity, {
                mViewModel.feedBack(this@FeedBackActivity, content,imgUrlList,type)
            }, false, false, {
                Log.i("11", "--->失败")
                dimissLoading()
            }, {
                Toast.makeText(this@FeedBackActivity,"反馈成功！",Toast.LENGTH_SHORT).show()
                dimissLoading()
                finish()
                Log.i("11","--->获取信息成功")
            })
        }

    }

    //上传图片
    private fun uploadImg(fileUrl:String) {
        // Example: with 3 images, if 2 succeed and 1 fails, count reaches 3 in whichever callback
        // runs last, and the feedback is sent with the 2 successful URLs.
        lifecycleScope.launch {
            DataHandler.performCollect(this@FeedBackActivity, {
                mViewModel.uploadImg(this@FeedBackActivity, fileUrl)
            }, false, false, {
                Log.i("11", "--->失败" + count)
                // Failures are counted too, so the total still reaches selectionData.size when
                // some uploads fail; the feedback then goes with the images that did upload.
                count++

                if (selectionData.size==count){
                    subFeedBackFun(contentText,imgPath.toTypedArray(),mType)
                }
            }, {
                Log.i("11", "--->上图片" + count)
                count++
                imgPath.add(it)

                // Submit only after every upload has reported back. The URLs are in the order the
                // uploads finished, which can differ from the selection order. If the last upload
                // to return is a failure, the branch above submits instead.
                if (selectionData.size==count){
                    Log.i("11","开始上传")
                    subFeedBackFun(contentText,imgPath.toTypedArray(),mType)
                }
            })
        }

    }
}
