package com.teldetra.jubenyu.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters. Rows use the plain CommViewHolder, and a row's tap goes to
 * itemListener with a type that each adapter defines for itself.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.CommViewHolder>() {

    protected var itemListener: OnItemListener? = null

    fun setOnItemClickListener(listener: OnItemListener) {
        itemListener = listener
    }

    class CommViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemListener {
        fun onClick(position: Int, view: View, type: Int)
    }
}
