package com.cyvevo.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.cyvevo.android.R
import com.cyvevo.android.listeners.DrawerItemClickListener
import com.cyvevo.android.model.CategoryModel
import com.common.library.util.UtilityCommon

/**
 * One drawer row per item of every category; the first row of a category carries its title when
 * titleVisible is true. A tap closes the drawer and hands the item, with its category's
 * sectionType, to the activity's DrawerItemClickListener.
 */
class LeftAdapter(
    private val activity: AppCompatActivity,
    categoryItemList: List<CategoryModel.CategoryItem>?,
    private val drawerLayout: DrawerLayout
) :
    RecyclerView.Adapter<LeftAdapter.LeftViewHolder>() {

    private val rows = categoryItemList.orEmpty().flatMap { category ->
        category.itemList.orEmpty().map { item -> category to item }
    }

    class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeader: TextView = itemView.findViewById(R.id.tv_left_menu_header)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_left_menu_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_left_menu_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aksamtvlib_left_menu_item, parent, false)
        return LeftViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
        val (category, item) = rows[position]
        val firstOfCategory = category.itemList?.firstOrNull() === item
        if (firstOfCategory && category.titleVisible == true && !category.title.isNullOrEmpty()) {
            holder.tvHeader.text = category.title
            holder.tvHeader.visibility = View.VISIBLE
        } else {
            holder.tvHeader.visibility = View.GONE
        }
        holder.tvName.text = item.name
        if (!item.imageUrl.isNullOrEmpty()) {
            UtilityCommon.getCustomGlide(holder.itemView.context).load(item.imageUrl).into(holder.ivIcon)
        }
        holder.itemView.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            (activity as? DrawerItemClickListener)?.drawerItemClick(item, category.sectionType)
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }
}
