/*
 * Shows categories as tappable rows and marks one selected row with a red background and white
 * text, leaving the others white with black text. A tap sends the row's slug to the navigator,
 * asks for the old and new rows to be redrawn, and stores the new position. When attached with
 * selectedPosition below 1, it waits for the first layout with a non-zero size and clicks row 0.
 * DiffUtil matches rows by cId and compares their contents with equals.
 */
package com.sysarex.android.ui.authors.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysarex.android.R
import com.sysarex.android.databinding.ItemAuthorCategoryListBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.common.library.data.model.sysarex.common.CommonCategoryListModel

class AuthorCategoryListAdapter(private val authorNavigator: AuthorNavigator) :
    ListAdapter<CommonCategoryListModel, AuthorCategoryListAdapter.AuthorCategoryViewHolder>(DIFF_CALLBACK) {

    /**
     * NO_POSITION means no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorCategoryViewHolder {
        val binding: ItemAuthorCategoryListBinding =
            ItemAuthorCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AuthorCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorCategoryViewHolder, position: Int) {
        val category: CommonCategoryListModel = getItem(position)
        // Colors are chosen from selectedPosition as it stands when the row is bound. A tap
        // rebinds the affected rows, so they pick up the new colors.
        selectedItemDesign(holder.binding.tvCategoryList, position)
        holder.itemView.setOnClickListener {
            // A null or empty slug skips the navigator call, but the selection still moves.
            if (!category.slug.isNullOrEmpty()) authorNavigator.onCategorySelect(category.slug!!)
            // The rebinds run on a later layout pass, after selectedPosition has been updated. For
            // example, with row 2 selected, tapping row 5 rebinds both rows and row 5 turns red.
            notifyItemChanged(selectedPosition)
            // Reads adapterPosition at click time rather than the captured position, which can be
            // stale once rows shift.
            notifyItemChanged(holder.adapterPosition)
            selectedPosition = holder.adapterPosition
        }
        holder.bind(category)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (selectedPosition < 1) {
            // Once the list has been measured, select the first category by clicking it
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Zero-size passes are ignored. The listener removes itself on the first
                    // measured pass, so the auto-click happens only once.
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                        // This is null when row 0 has no laid-out holder, for example when the
                        // list is empty, and then nothing is selected.
                        viewHolder?.itemView?.callOnClick()
                    }
                }
            })
        }
    }

    private fun selectedItemDesign(textView: TextView, position: Int) {
        val colorCode = if (selectedPosition == position) R.color.red_d0001b else R.color.white
        val textColor = if (selectedPosition == position) R.color.white else R.color.black
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, colorCode))
        textView.setTextColor(ContextCompat.getColor(textView.context, textColor))

    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CommonCategoryListModel> =
            object : DiffUtil.ItemCallback<CommonCategoryListModel>() {
                override fun areItemsTheSame(oldItem: CommonCategoryListModel, newItem: CommonCategoryListModel): Boolean {
                    return oldItem.cId == newItem.cId
                }

                override fun areContentsTheSame(oldItem: CommonCategoryListModel, newItem: CommonCategoryListModel): Boolean {
                    return oldItem == newItem
                }
            }
    }

    class AuthorCategoryViewHolder(val binding: ItemAuthorCategoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: CommonCategoryListModel) {
            binding.categoryList = category
            // Applies the new category right away so a recycled row does not show its previous
            // text.
            binding.executePendingBindings()
        }
    }
}
