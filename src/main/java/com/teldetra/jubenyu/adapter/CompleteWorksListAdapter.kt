package com.teldetra.jubenyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.CompleteWorksListItemBinding
import com.teldetra.jubenyu.model.bean.AllTemplateBean

import java.util.ArrayList

/**
 * One cell per segment to record, then one extra cell for the combined video (completeVideoPath).
 * The listener gets the cell's type: 0 plays a generated segment, 1 records a segment not yet
 * recorded, 2 plays the combined video, 3 means nothing to open yet (still generating, or not
 * combined).
 */
class CompleteWorksListAdapter(
    private var context: Context,
    private var segmentList: ArrayList<AllTemplateBean.SegmentBean>,
    private var completeVideoPath: String?,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CommViewHolder {
        val binding = CompleteWorksListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<CompleteWorksListItemBinding>(holder.itemView)!!
        var type = 3
        // Only a playable cell has a video; the others show the grey error colour.
        var videoPath: String? = null
        binding.workLoading.visibility = View.GONE
        if (position < segmentList.size) {
            val segment = segmentList[position]
            binding.workCount.text = (position + 1).toString() + "/" + segmentList.size.toString()
            if (segment.generated) {
                type = 0
                videoPath = segment.local_mp4_path
                binding.workStatus.text = "已生成"
            } else if (segment.object_layer?.object_full_path != null) {
                // Recorded, and SegmentationService is generating it; upList brings the progress.
                binding.workLoading.visibility = View.VISIBLE
                binding.workStatus.text = "生成中 " + segment.progress + "%"
            } else {
                type = 1
                binding.workStatus.text = "去拍摄"
            }
        } else {
            binding.workCount.text = context.resources.getText(R.string.recording_complete_whole_model_string)
            // The caller passes toString() of a nullable path, so "null" means not combined yet.
            if (!completeVideoPath.isNullOrEmpty() && completeVideoPath != "null") {
                type = 2
                videoPath = completeVideoPath
                binding.workStatus.text = "已合成"
            } else {
                binding.workStatus.text = "未合成"
            }
        }
        // frame(0) shows the video's first frame as a still.
        Glide.with(context).load(videoPath).frame(0).error(R.color.grey_no_recording_bg_color)
            .into(binding.workImg)
        holder.itemView.setOnClickListener {
            itemListener?.onClick(position, holder.itemView, type)
        }
    }

    override fun getItemCount(): Int {
        // The combined-video cell always follows the segments.
        return segmentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Sets the combined video and rebinds every cell, since the segment list may have been
     * refilled in place as well.
     */
    fun upDate(path: String) {
        this.completeVideoPath = path
        notifyDataSetChanged()
    }

    /**
     * Sets one segment's generating progress (0 to 100) and rebinds its cell.
     */
    fun upList(position: Int, progress: Int) {
        segmentList[position].progress = progress
        notifyItemChanged(position)
    }
}
