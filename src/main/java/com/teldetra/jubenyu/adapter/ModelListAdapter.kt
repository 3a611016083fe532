/*
 * Lists material layer segments as numbered cards and adds one trailing card for the whole model.
 * Rows below the list size show "n/total" and that segment's sample face image. The last row shows
 * a fixed string and fullImgPath. Clicks on any row are passed to itemListener, if set, with the
 * position and 0.
 */
package com.teldetra.jubenyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.model.bean.AllTemplateBean

import java.util.ArrayList

class ModelListAdapter(
    private var context: Context,
    private var materialLayerList: ArrayList<AllTemplateBean.SegmentBean>,
    private var fullImgPath: String?,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CommViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.model_list_item, parent, false)
        return CommViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        // Positions 0 to size-1 map to segments, and position == size is the extra row from
        // getItemCount. For example, with 3 segments, positions 0, 1 and 2 read "1/3", "2/3" and
        // "3/3", and position 3 is the whole-model card.
        if (position < materialLayerList.size){
            holder.itemView.findViewById<TextView>(R.id.modelText).text =  (position + 1).toString() + "/" + materialLayerList.size.toString()
            // thumbnail(0.1f) first shows a tenth-size copy while the full image loads, and black
            // is shown if the load fails.
            Glide.with(context).load(materialLayerList[position].object_layer?.sample_face_file_path).error(R.color.black).thumbnail(0.1f)
                    .into(holder.itemView.findViewById<ImageView>(R.id.modelImg))
        }else{
            // The extra last item shows the complete model
            holder.itemView.findViewById<TextView>(R.id.modelText).text =   context.resources.getText(R.string.recording_complete_whole_model_string)
            Glide.with(context).load(fullImgPath).error(R.color.black).thumbnail(0.1f)
                    .into(holder.itemView.findViewById<ImageView>(R.id.modelImg))
        }
        holder.itemView.setOnClickListener {
            itemListener?.onClick(position, holder.itemView, 0)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is counted here, so an empty segment list still shows the whole-model
        // card.
        return materialLayerList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
