/*
 * Shows problems as expandable rows: the title is always visible, and the content and the arrow
 * icon follow each item's isSelected flag. The adapter never changes isSelected itself. Clicks
 * only report the position and 0 to itemListener, so the caller must flip the flag and notify the
 * adapter for a row to open or close.
 */
package com.teldetra.jubenyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.teldetra.jubenyu.R
import com.teldetra.jubenyu.model.bean.ProblemBean

import java.util.ArrayList

class ProblemListAdapter(
    private var context: Context,
    private var problemList: ArrayList<ProblemBean>,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CommViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.problem_list_item, parent, false)
        return CommViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.problemTitle).text = problemList[position].title
        // Both branches set the content text, so only the icon and visibility differ. GONE removes
        // the content from layout, so a closed row collapses to its title height.
        if (problemList[position].isSelected){
            holder.itemView.findViewById<ImageView>(R.id.problemDirection).setImageResource(R.mipmap.normal_down)
            holder.itemView.findViewById<TextView>(R.id.problemPlain).text = problemList[position].content
            holder.itemView.findViewById<TextView>(R.id.problemPlain).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.problemDirection).setImageResource(R.mipmap.normal_up)
            holder.itemView.findViewById<TextView>(R.id.problemPlain).text = problemList[position].content
            holder.itemView.findViewById<TextView>(R.id.problemPlain).visibility = View.GONE
        }
        // The listener captures the bound position, so it stays correct only while the row is
        // rebound after list changes.
        holder.itemView.setOnClickListener {
            itemListener?.onClick(position, holder.itemView, 0)
        }
    }

    override fun getItemCount(): Int {
        return problemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
