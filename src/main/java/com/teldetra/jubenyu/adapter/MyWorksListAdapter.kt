/*
 * Lists saved works with a name, a formatted duration and a cover image. The type field picks the
 * cover source: 1 uses the first frame of the combined local video, 2 uses the album file path,
 * and any other value sets no image. upDate switches the type and rebinds every row. Clicks report
 * the position and the current type through itemListener.
 */
package com.teldetra.jubenyu.adapter

import android.content.Context
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.decimalToMinAndS

import java.util.ArrayList

class MyWorksListAdapter(
    private var context: Context,
    private var workList: ArrayList<AllTemplateBean.SingleTemplateBean>,
    private var type: Int,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CommViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_works_item, parent, false)
        return CommViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.workName).text = workList[position].name
        // Duration is parsed as an Int before formatting. A null duration sets null text, which
        // shows as empty.
        holder.itemView.findViewById<TextView>(R.id.durationTime).text = workList[position].duration?.toInt()?.decimalToMinAndS()

        // Only 1 and 2 load a cover, so with any other type the image view keeps whatever it last
        // showed.
        when(type){
            1 -> {
                workList[position].combine_video_local_path?.let {
                    ThumbnailUtils.createVideoThumbnail(it, MediaStore.Images.Thumbnails.MINI_KIND)
                }
                // frame(0) makes Glide decode the video at time 0 as a still and centerCrop fills
                // the rounded view. The grey color appears when the path is null or cannot be
                // decoded.
                Glide.with(context).setDefaultRequestOptions(RequestOptions().frame(0)
                    .centerCrop())
                        .load(workList[position].combine_video_local_path)
                        .error(R.color.grey_no_recording_bg_color)
                        .thumbnail(0.3f)
                        .into(holder.itemView.findViewById<ShapeableImageView>(R.id.worksImg))
            }
            2 -> {
                Glide.with(context).load(workList[position].album_file_org_path)
                        .error(R.color.grey_no_recording_bg_color)
                        .thumbnail(0.3f)
                        .into(holder.itemView.findViewById<ShapeableImageView>(R.id.worksImg))
            }
        }
        holder.itemView.setOnClickListener {
            // type is read when the click happens rather than at bind time, so after upDate it
            // reports the new value.
            itemListener?.onClick(position, holder.itemView, type)
        }
    }

    override fun getItemCount(): Int {
        return workList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type, so any row's view can be recycled for any other.
        return 0
    }

    /**
     * Only the cover source depends on type, but every visible row must change, hence a full
     * notifyDataSetChanged instead of per-item updates.
     */
    fun upDate(mType: Int) {
        this.type = mType
        notifyDataSetChanged()
    }

}
