/*
 * Shows home page items as wide cards in the main program item layout, each sized to a fraction of
 * the screen width. Creation measures the display through the given activity, so that activity
 * must be attached to a window. Binding fills the name view from the item title, loads the image
 * through the library's Glide helper and forwards itemId to the listener on tap.
 */
package com.cyvevo.android.adapter

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cyvevo.android.R
import com.cyvevo.android.listeners.ProgramPageItemClick
import com.cyvevo.android.model.HomePageModel
import com.common.library.util.UtilityCommon

/**
 * Covers the deprecated defaultDisplay and getMetrics calls used to read the screen width.
 */
@Suppress("DEPRECATION")
class ProgramsPageMainAdapter(
    private val programItemList: List<HomePageModel.ItemHomePage>,
    private val activity: FragmentActivity,
    private val ppiClickListener: ProgramPageItemClick
) :
    RecyclerView.Adapter<ProgramsPageMainAdapter.ProgramsPageMainViewHolder>() {
    class ProgramsPageMainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_program_item)
        val tvName: TextView = itemView.findViewById(R.id.tv_name_program_item)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title_program_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramsPageMainViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aksamtvlib_layout_program_item_main, parent, false)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Each card takes 70% of the screen width in pixels: a 1080 px wide screen gives (1080 *
        // 0.7).toInt() = 756 px. This needs the inflated view to have layout params, which
        // inflating with a parent provides.
        view.layoutParams.width = (width * 0.7).toInt()
        view.requestLayout()
        return ProgramsPageMainViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramsPageMainViewHolder, position: Int) {
        programItemList[position].apply {
            // Unlike the other program adapters, this one hides the title view on every row,
            // including the first.
            holder.tvTitle.visibility = View.GONE
            if (!imageUrl.isNullOrEmpty()) {
                UtilityCommon.getCustomGlide(holder.itemView.context).load(imageUrl).into(holder.imageView)
            }

            if (!title.isNullOrEmpty()) {
                holder.tvName.text = title
            }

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
