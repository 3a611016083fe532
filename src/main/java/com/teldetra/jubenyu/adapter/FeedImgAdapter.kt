package com.teldetra.jubenyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.databinding.FeedImgItemBinding

import java.util.ArrayList

/**
 * One cell per picked image, then one add-image cell at the end. A tap on the add cell reaches the
 * listener with type 1; closeImg takes that image out of imgList itself.
 */
class FeedImgAdapter(
    private var context: Context,
    private var imgList: ArrayList<LocalMedia?>,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CommViewHolder {
        val binding = FeedImgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<FeedImgItemBinding>(holder.itemView)!!
        if (getItemViewType(position) == 1) {
            binding.feedImg.setImageResource(android.R.drawable.ic_input_add)
            binding.closeImg.visibility = View.GONE
        } else {
            Glide.with(context).load(imgList[position]?.availablePath).error(R.color.black)
                .into(binding.feedImg)
            binding.closeImg.visibility = View.VISIBLE
            binding.closeImg.setOnClickListener {
                // The list is the caller's own, so the caller sees the removal too.
                imgList.removeAt(holder.bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }
        holder.itemView.setOnClickListener {
            itemListener?.onClick(position, holder.itemView, getItemViewType(position))
        }
    }

    override fun getItemCount(): Int {
        return imgList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last cell is the add-image cell.
        return if (position == imgList.size) 1 else 0
    }

    fun update(list: ArrayList<LocalMedia?>) {
        this.imgList = list
        notifyDataSetChanged()
    }
}
