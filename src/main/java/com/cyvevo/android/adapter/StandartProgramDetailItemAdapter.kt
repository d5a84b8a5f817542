/*
 * Shows the entries of a program detail as rows with a photo, headline, date and description, and
 * opens the detail video screen when a row is tapped. What gets bound depends on the where value
 * given at construction: only ServiceKeys.RECOMMENDED fills the views and sets the click handler.
 * The tap starts the video activity for a result through the passed activity, so the result is
 * delivered to that activity rather than to this adapter.
 */
package com.cyvevo.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cyvevo.android.R
import com.cyvevo.android.activity.CyveVoDetailVideoActivity
import com.cyvevo.android.connection.ServiceKeys
import com.cyvevo.android.model.ProgramDetail
import com.common.library.util.UtilityCommon

import org.jsoup.Jsoup

/**
 * Covers the deprecated startActivityForResult call in the click handler.
 */
@Suppress("DEPRECATION")
class StandartProgramDetailItemAdapter(
    private val programItemList: List<ProgramDetail.ProgramDetailItem.ItemList>,
    private val where: String = "",
    private val activity: FragmentActivity
) :
    RecyclerView.Adapter<StandartProgramDetailItemAdapter.StandartProgramDetailItemViewHolder>() {
    class StandartProgramDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPhoto: ImageView = itemView.findViewById(R.id.iv_standart_program)
        val tvNewsTitle: TextView = itemView.findViewById(R.id.tv_standart_program_news_title)
        val tvDateTitle: TextView = itemView.findViewById(R.id.tv_standart_program_date)
        val tvDescription: TextView = itemView.findViewById(R.id.tv_standart_program_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandartProgramDetailItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aksamtvlib_standart_program_detail_item, parent, false)
        return StandartProgramDetailItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: StandartProgramDetailItemViewHolder, position: Int) {
        programItemList[position].apply {
            val context: Context = holder.itemView.context
            // With any other where value, including the default empty string, binding changes
            // nothing in the holder and sets no click handler.
            if (where == ServiceKeys.RECOMMENDED) {
                if (!imageUrl.isNullOrEmpty()) {
                    UtilityCommon.getCustomGlide(context).load(imageUrl).into(holder.ivPhoto)
                }
                // Empty title and date views collapse with GONE so the layout closes up. The
                // description keeps its space and only gets empty text.
                if (!title.isNullOrEmpty()) {
                    holder.tvNewsTitle.text = title
                    holder.tvNewsTitle.visibility = View.VISIBLE
                } else holder.tvNewsTitle.visibility = View.GONE
                if (!date.isNullOrEmpty()) {
                    holder.tvDateTitle.text = date
                    holder.tvDateTitle.visibility = View.VISIBLE
                } else holder.tvDateTitle.visibility = View.GONE
                if (!description.isNullOrEmpty()) {
                    // The description may hold HTML; Jsoup parses it and text() keeps only the
                    // combined, whitespace-normalised text, so "<p>A &amp; B</p>" becomes "A & B".
                    holder.tvDescription.text = Jsoup.parse(description).text()
                } else holder.tvDescription.text = ""

                holder.itemView.setOnClickListener {
                    val intent = Intent(context, CyveVoDetailVideoActivity::class.java)
                    intent.putExtra("id", itemId!!)
                    // The where extra is set to a fixed literal, not to this adapter's where
                    // value.
                    intent.putExtra("where", "\u00f6nemsiz")
                    // Request code 15 is what the activity's result callback receives for this
                    // launch.
                    activity.startActivityForResult(intent, 15)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return programItemList.size
    }
}
