/*
 * Shows program page items as rows of the same program item layout that archives use. Each holder
 * caches its image, name and title views. Binding fills them from the list entry at that position,
 * loads images with the library's Glide helper, and makes a tap send the entry's itemId to the
 * given listener. The list passed in is the data source, and its size is the item count.
 */
package com.cyvevo.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvevo.android.R
import com.cyvevo.android.listeners.ProgramPageItemClick
import com.cyvevo.android.model.ProgramsPageModel
import com.common.library.util.UtilityCommon

class ProgramsPageAdapter(
    private val programItemList: List<ProgramsPageModel.ItemList>,
    private val ppiClickListener: ProgramPageItemClick
) :
    RecyclerView.Adapter<ProgramsPageAdapter.ProgramPageViewHolder>() {
    class ProgramPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_program_item)
        val tvName: TextView = itemView.findViewById(R.id.tv_name_program_item)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title_program_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramPageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aksamtvlib_layout_program_item, parent, false)
        return ProgramPageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramPageViewHolder, position: Int) {
        programItemList[position].apply {
            // The title view belongs only to the first row: with three items, position 0 is
            // VISIBLE and positions 1 and 2 are GONE.
            holder.tvTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
            // An item without an image or name clears what a reused holder showed.
            if (!imageUrl.isNullOrEmpty()) {
                UtilityCommon.getCustomGlide(holder.itemView.context).load(imageUrl).into(holder.imageView)
            } else {
                UtilityCommon.getCustomGlide(holder.itemView.context).clear(holder.imageView)
                holder.imageView.setImageDrawable(null)
            }

            if (!name.isNullOrEmpty()) {
                holder.tvName.text = name
            } else {
                holder.tvName.text = ""
            }

            // Each bind replaces the previous listener, so a reused holder reports the id of the
            // item it now shows. Items with a null itemId are ignored on tap.
            holder.itemView.setOnClickListener {
                itemId?.also {
                    ppiClickListener.onRecyclerItemClick(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return programItemList.size
    }
}
