/*
 * Shows a searchable list of common problems and links to a feedback screen. onCreate binds the
 * layout and then calls initView before initListener, because initListener uses the adapter that
 * initView creates. initView starts the fetch and attaches problemList to the adapter. The fetch
 * fills both lists. Text changes then rebuild problemList from the full localProblemList, and item
 * taps toggle a bean's selected flag.
 */
package com.teldetra.jubenyu.view.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.adapter.BaseAdapter
import com.teldetra.jubenyu.adapter.ProblemListAdapter
import com.teldetra.jubenyu.base.BaseActivity
import com.teldetra.jubenyu.databinding.ActivityCommonProblemBinding
import com.teldetra.jubenyu.model.bean.ProblemBean
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.DataHandler
import com.teldetra.jubenyu.viewmodel.CommonProblemViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommonProblemActivity : BaseActivity(),View.OnClickListener{
    private lateinit var mBinding : ActivityCommonProblemBinding//dataBinding绑定类
    private val mViewModel : CommonProblemViewModel by viewModel()
    lateinit var problemListAdapter: ProblemListAdapter//问题列表适配器
    /**
     * The adapter holds this same instance, so it is always cleared and refilled in place and
     * never reassigned.
     */
    private val problemList = ArrayList<ProblemBean>()//页面显示的问题列表
    private val localProblemList = ArrayList<ProblemBean>()//接口返回的全部问题列表
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_problem)
        initView()
        initListener()
    }
    private fun initView(){
        mBinding.problemTitleBar.titleText.text = this.resources.getText(R.string.problem_help_string)
        // The token is read from the stored user info and defaults to "". The fetch sends an empty
        // search string because all filtering happens locally later.
        val mToken = SharedPreferencesUtils.getValue(this,SharedPreferencesUtils.getUserInfo(),"token","")
        if (mToken != null) {
            getCommonProblem(mToken,"")
        }

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation= LinearLayoutManager.VERTICAL
        problemListAdapter = ProblemListAdapter(this,problemList)
        mBinding.problemRecyclerView.layoutManager = linearLayoutManager
        mBinding.problemRecyclerView.adapter=problemListAdapter
    }

    private fun initListener(){
        mBinding.problemTitleBar.titleBackBtn.setOnClickListener(this)
        mBinding.feedbackBtn.setOnClickListener(this)
        problemListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemListener{
            override fun onClick(position: Int, view: View, type: Int) {
                Log.i("11","-->点击了${position} ${problemList[position].isSelected}")
                // The beans in problemList are the same objects as in localProblemList. A toggled
                // flag therefore survives later filtering and clearing of the search.
                val mChecked = !problemList[position].isSelected
                problemList[position].isSelected = mChecked
                problemListAdapter.notifyDataSetChanged()
            }

        })
        mBinding.inputProblemText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString()
                Log.i("11","--->$searchText")
                // If nothing has been fetched yet, typing leaves the displayed list unchanged.
                if (localProblemList.size>0){
                    if (searchText.isNotEmpty()){
                        problemList.clear()
                        for (bean in localProblemList){
                            // The match is case-sensitive, and a null title never matches. For
                            // example, "Pay" matches "Payment failed" but "pay" does not.
                            if (bean.title?.contains(searchText,false) == true){
                                problemList.add(bean)
                            }
                        }
                    }else{
                        // Clearing the search text restores every fetched problem.
                        problemList.clear()
                        problemList.addAll(localProblemList)
                    }
                }
                problemListAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * 获取常见问题列表
     */
    private fun getCommonProblem(token:String,searchText:String){
        lifecycleScope.launch {
            DataHandler.performCollect(
                context = this@CommonProblemActivity,
                block = { mViewModel.getCommonProblem(token,searchText)},
                onError ={
                    Log.i("11","--->失败")
                },
                onSuccess = {
                    problemList.clear()
                    localProblemList.clear()
                    it?.let {
                        problemList.addAll(it)
                        localProblemList.addAll(it)
                        problemListAdapter.notifyDataSetChanged()
                    }
                    Log.i("11","--->获取信息成功")
                }
            )
        }
    }
    override fun onClick(v: View?) {
        // Clicks are told apart by comparing the view against the bound views. The back button
        // closes the screen, and the feedback button opens FeedBackActivity.
        if (v == mBinding.problemTitleBar.titleBackBtn){
            finish()
        }else if (v == mBinding.feedbackBtn){
            val intent = Intent(this,FeedBackActivity::class.java)
            startActivity(intent)
        }
    }

}
