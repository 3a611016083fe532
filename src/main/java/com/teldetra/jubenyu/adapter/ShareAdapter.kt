/*
 * Shows share options as labels with an icon above each one. The icon and label are paired by
 * index from imgs and titles. The row count comes from titles, so imgs needs at least as many
 * entries. Clicks report the position and 0 to itemListener.
 */
package com.teldetra.jubenyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldetra.jubenyu.R

class ShareAdapter(
    private var context: Context,
    private var imgs: Array<Int>,
    private var titles: Array<String>,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.share_list_item, parent, false)
        return CommViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.share).text = titles[position]
        val drawableTop = context.resources.getDrawable(imgs[position])
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would have no area.
        drawableTop.setBounds(0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight)
        // Only the top slot is filled, placing the icon above the label text.
        holder.itemView.findViewById<TextView>(R.id.share).setCompoundDrawables(null, drawableTop, null, null)
        holder.itemView.setOnClickListener {
            itemListener?.onClick(position, holder.itemView,0)
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
