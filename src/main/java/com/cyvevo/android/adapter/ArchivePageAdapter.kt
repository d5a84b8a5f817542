/*
 * Shows a list of archive items as rows of the shared program item layout. Each holder looks up
 * its image, name and title views once, and binding fills them from the item at that position.
 * Images are loaded through the library's Glide helper, and a tap passes the item's id to the
 * supplied listener. The row count is the size of the list given at construction.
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
import com.cyvevo.android.model.ArchiveModel
import com.common.library.util.UtilityCommon

class ArchivePageAdapter(
    private val archiveItemist: List<ArchiveModel.ItemList>,
    private val ppiClickListener: ProgramPageItemClick
) :
    RecyclerView.Adapter<ArchivePageAdapter.ProgramPageViewHolder>() {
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
        archiveItemist[position].apply {
            // Only position 0 shows the title view. Setting GONE for every other position also
            // hides it when a holder that was bound at position 0 is reused further down.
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

            // The handler reads itemId from the item captured in this bind, so a null id makes the
            // click do nothing.
            holder.itemView.setOnClickListener {
                itemId?.also {
                    ppiClickListener.onRecyclerItemClick(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return archiveItemist.size
    }
}
