/*
 * Builds the rows of a program detail screen in a RecyclerView from a list of sections. Each
 * section takes the row at its own index, one title row follows the sections, and then there is
 * one row per video collected from the vertical-list sections. getItemCount, getItemViewType and
 * onBindViewHolder share this layout: they read detailitem for section rows and videosList for
 * video rows, and a video row's index is its position minus detailitem.size() + 1. add, remove and
 * clear keep videosList in step with detailitem and notify the matching row ranges. Holders store
 * their Context in the shared context field, which Glide loads and the detail-page intents later
 * use.
 */
package com.cyvevo.android.adapter.DetailAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.adapter.StandartProgramDetailItemAdapter;
import com.cyvevo.android.connection.ServiceKeys;
import com.cyvevo.android.helper.CyveVoUtilHelper;
import com.cyvevo.android.listeners.ItemClickResultListener;
import com.cyvevo.android.model.ProgramDetail;
import com.common.library.util.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * Implements ItemClickResultListener so that satirClickResult callbacks open the video detail
 * page.
 */
public class ProgramDetailAdapter extends RecyclerView.Adapter implements ItemClickResultListener {
    /**
     * View type codes returned by getItemViewType. The fallback 0 is mapped by onCreateViewHolder
     * to the plain ViewHolder.
     */
    public static final int TYPE_PROGRAMINFO = 1;
    public static final int TYPE_LASTPART = 2;
    public static final int TYPE_VERTİCALLİST = 3;
    public static final int TYPE_HORIZONTALLİST = 4;

    public static final int TYPE_VERTİCALLİST_TİTLE = 6;
    /**
     * Sections in insertion order. A section's index here is also its row position.
     */
    List<ProgramDetail.ProgramDetailItem> detailitem = new ArrayList<>();
    /**
     * Items of every added vertical-list section, joined in the order the sections were added.
     * Video row p maps to index p - (detailitem.size() + 1).
     */
    List<ProgramDetail.ProgramDetailItem.ItemList> videosList = new ArrayList<>();
    /**
     * Scratch buffer used only inside setVideosList and emptied before that method returns.
     */
    List<ProgramDetail.ProgramDetailItem.ItemList> itemList = new ArrayList<>();
    /**
     * Assigned only in the holder constructors, so it is null until the first holder is created.
     * It is used for Glide loads, the horizontal list's layout manager and the intents.
     */
    Context context;
    /**
     * Holds the most recently inflated item view.
     */
    View view;
    /**
     * Page offset that picks which section's title fills the title row. addAll sets it after its
     * sections are added.
     */
    int currentpage;
    /**
     * The last bound vertical-list and title holders. Video and title rows are bound through these
     * fields, not through the holder argument.
     */
    VerticalList viewVerticalHolder;
    VerticalListTitle viewTitleHolder;

    /**
     * Recorded when a vertical-list or title holder is created.
     */
    ViewGroup parent;
    FragmentActivity activity;

    public ProgramDetailAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout for each view type. Any other type falls through to the generic item
        // layout, including 0, which covers vertical-list section rows and sections with no
        // matching type.
        switch (viewType) {
            case TYPE_PROGRAMINFO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_program_detail_program_info, parent, false);
                return new ProgramInfo(view);
            case TYPE_LASTPART:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_program_detail_last_part, parent, false);
                return new LastPart(view);
            case TYPE_VERTİCALLİST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_program_detail_vertical_list, parent, false);
                this.parent = parent;

                return new VerticalList(view);
            case TYPE_VERTİCALLİST_TİTLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_program_detail_vertical_title, parent, false);
                this.parent = parent;

                return new VerticalListTitle(view);
            case TYPE_HORIZONTALLİST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_program_detail_recommended_video, parent, false);
                return new HorizontalList(view);

        }
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aksamtvlib_fragment_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Each bound holder is kept out of the recycled pool, so the holders saved in the fields
        // below are not reused for another position.
        holder.setIsRecyclable(false);

        // Positions past the section items hold the vertical list title followed by its videos
        if (position >= detailitem.size()) {


            // Stores the holder in the matching field, because the binding below reads the field
            // rather than holder.
            if (holder instanceof VerticalList) {

                viewVerticalHolder = (VerticalList) holder;

            } else if (holder instanceof VerticalListTitle) {

                viewTitleHolder = (VerticalListTitle) holder;

            }

            try {

                // The first row after the sections is the title row. Its text comes from section
                // index size - currentpage - 1. With 3 sections and currentpage 0 that is section
                // 2, the last one; with currentpage 1 it is section 1.
                if (position == detailitem.size()) {

                    if (detailitem.get(detailitem.size() - currentpage - 1).title != null)
                        viewTitleHolder.tv_stadart_title_video.setText(detailitem.get(detailitem.size() - currentpage - 1).title);

                } else {
                    if (videosList != null) {

                        if (videosList.size() > 0) {
                            // Video rows start one past the title row. With 3 sections, position 4
                            // reads videosList[0] and position 6 reads videosList[2].
                            if (videosList.get(position - (detailitem.size() + 1)).imageUrl != null) {

                                // Glide here uses the shared context field, not the holder's own
                                // context.
                                UtilityCommon.getCustomGlide(context)
                                        .load(videosList.get(position - (detailitem.size() + 1)).imageUrl).into(viewVerticalHolder.img_videoImage);

                            }

                            if (videosList.get(position - (detailitem.size() + 1)).date != null) {
                                viewVerticalHolder.tv_date.setText(videosList.get(position - (detailitem.size() + 1)).date);
                                // Date and title are made visible only when present, so a missing
                                // field keeps the layout's default visibility.
                                viewVerticalHolder.tv_date.setVisibility(View.VISIBLE);

                            }
                            if (videosList.get(position - (detailitem.size() + 1)).title != null) {

                                viewVerticalHolder.tv_title.setText(videosList.get(position - (detailitem.size() + 1)).title);
                                viewVerticalHolder.tv_title.setVisibility(View.VISIBLE);
                            }

                        }
                    }


                }
            } catch (Exception e) {

                // Any failure while binding the title or video rows, such as an index out of
                // range, is logged and the row is left as it was.
                Log.i("Exception", e.getMessage());

            }


        } else {

            // Section rows bind from the section at the same index. The branch is chosen by
            // getItemViewType, so it matches the holder that was created for this row.
            ProgramDetail.ProgramDetailItem currentItem = detailitem.get(position);


            switch (getItemViewType(position)) {
                case TYPE_PROGRAMINFO:
                    try {
                        // Each item in the section writes to the same views, so the last item with
                        // a non-null field decides the name, image or description shown.
                        // Exceptions in this case are dropped without a log.
                        ProgramInfo infoHolder = (ProgramInfo) holder;
                        for (int i = 0; i < currentItem.itemList.size(); i++) {
                            if (currentItem.itemList.get(i).programName != null)
                                infoHolder.tv_main_title.setText(currentItem.itemList.get(i).programName);

                            if (currentItem.itemList.get(i).imageUrl != null) {
                                UtilityCommon.getCustomGlide(infoHolder.itemView.getContext())
                                        .load(currentItem.itemList.get(i).imageUrl).into(infoHolder.iv_photo);
                            }

                            if (currentItem.itemList.get(i).description != null) {
                                infoHolder.tv_main_description.setText(currentItem.itemList.get(i).description);
                            }
                        }
                    } catch (Exception e) {


                    }
                    break;
                case TYPE_LASTPART:
                    try {
                        LastPart lastPartHolder = (LastPart) holder;
                        for (int i = 0; i < currentItem.itemList.size(); i++) {
                            // The photo's tag carries the item id that the LastPart click listener
                            // reads. As with the other views, the last item wins.
                            lastPartHolder.iv_photo.setTag(currentItem.itemList.get(i).itemId);

                            if (currentItem.itemList.get(i).imageUrl != null) {
                                UtilityCommon.getCustomGlide(lastPartHolder.itemView.getContext())
                                        .load(currentItem.itemList.get(i).imageUrl).into(lastPartHolder.iv_photo);
                            }

                            if (currentItem.itemList.get(i).description != null && !currentItem.itemList.get(i).description.equals("")) {
                                // Jsoup strips the markup so only the description's plain text is
                                // set.
                                lastPartHolder.tv_description.setText(Jsoup.parse(currentItem.itemList.get(i).description).text());
                            }

                            // The description view is hidden on every pass, even right after its
                            // text was set.
                            lastPartHolder.tv_description.setVisibility(View.GONE);

                            // Title and date are shown only when they are non-null and non-empty.
                            if (currentItem.itemList.get(i).title != null && !currentItem.itemList.get(i).title.equals("")) {
                                lastPartHolder.tv_news_title.setText(currentItem.itemList.get(i).title);
                                lastPartHolder.tv_news_title.setVisibility(View.VISIBLE);

                            }
                            if (currentItem.itemList.get(i).date != null && !currentItem.itemList.get(i).date.equals("")) {

                                lastPartHolder.tv_date_title.setText(currentItem.itemList.get(i).date);
                                lastPartHolder.tv_date_title.setVisibility(View.VISIBLE);

                            }
                        }
                    } catch (Exception e) {


                    }
                    break;

                case TYPE_HORIZONTALLİST:

                    HorizontalList horizontalHolder = (HorizontalList) holder;

                    try {
                        // getItemViewType already requires items for this type, so this guard
                        // repeats that condition.
                        if (currentItem.itemList != null && currentItem.itemList.size() > 0) {
                            if (currentItem.title != null) {
                                horizontalHolder.tv_stadart_title_recomended.setText(currentItem.title);
                                if (currentItem.titleColor != null) {
                                    // Color.parseColor throws IllegalArgumentException on an
                                    // unparseable value. The catch below logs it, and the nested
                                    // list is then left unset.
                                    horizontalHolder.tv_stadart_title_recomended.setTextColor(Color.parseColor(currentItem.titleColor));

                                }
                            }
                            // A new nested adapter is built on each bind from this section's
                            // items, tagged with ServiceKeys.RECOMMENDED and given the activity.
                            StandartProgramDetailItemAdapter adapter = new StandartProgramDetailItemAdapter(currentItem.itemList, ServiceKeys.RECOMMENDED, activity);
                            // Clearing the pool and the child views before setting the layout
                            // manager and adapter drops any views left from an earlier adapter.
                            horizontalHolder.recycler.getRecycledViewPool().clear();
                            horizontalHolder.recycler.removeAllViews();
                            // A LinearLayoutManager built from a Context alone lays its items out
                            // vertically.
                            horizontalHolder.recycler.setLayoutManager(new LinearLayoutManager(context));
                            horizontalHolder.recycler.setAdapter(adapter);

                        }
                    } catch (Exception e) {


                        Log.i("Exception", e.getMessage());

                    }
                    break;
            }
        }
    }

    /**
     * Returns the index of the last vertical-list section, or 0 when there is none. add calls it
     * right after appending a vertical-list section, so at that point it yields the new section's
     * index.
     */
    public int findVideosListItems() {

        int lastIndex = 0;
        for (int index = 0; index < detailitem.size(); index++) {

            if (detailitem.get(index).sectionType.equals(CyveVoUtilHelper.type_VERTİCAL_LİST)) {

                lastIndex = index;

            }
        }
        return lastIndex;
    }

    /**
     * Appends the section's items: videosList holds the vertical list sections' items in order.
     */
    public void setVideosList(int position) {
        // Copies through itemList before appending, so videosList grows by exactly this section's
        // items and itemList is empty afterwards.
        for (ProgramDetail.ProgramDetailItem.ItemList list : detailitem.get(position).itemList) {
            itemList.add(list);
        }
        videosList.addAll(itemList);
        itemList.clear();
    }


    public void add(ProgramDetail.ProgramDetailItem item) {
        // count is taken before the append so the notifications below cover only the rows this
        // section adds.
        int count = getItemCount();
        detailitem.add(item);
        // Example: adding a vertical list with 3 items after one other section raises the count
        // from 2 to 6, so row 1 is inserted and then rows 3 to 5.
        notifyItemInserted(detailitem.size() - 1);
        // The first section also brings the row after the sections, and a vertical list section
        // its video rows at the end.
        notifyItemRangeInserted(count + 1, getItemCount() - count - 1);
        // Each added vertical list section appends its items to videosList.
        if (item.sectionType.equals(CyveVoUtilHelper.type_VERTİCAL_LİST)) {
            // This runs after the notifications, which already count the section's items, so
            // videosList is filled here to match them.
            setVideosList(findVideosListItems());

        }

    }

    /**
     * Adds the sections one at a time through add, then stores currentpage for the title row's
     * binding.
     */
    public void addAll(List<ProgramDetail.ProgramDetailItem> detailItems, int currentpage) {
        for (ProgramDetail.ProgramDetailItem result : detailItems) {
            add(result);
        }
        this.currentpage = currentpage;
    }

    public void remove(ProgramDetail.ProgramDetailItem item) {

        // indexOf finds the first section equal to item. An item that is not in the list is
        // ignored.
        int position = detailitem.indexOf(item);
        if (position > -1) {
            int count = getItemCount();
            detailitem.remove(position);
            // removeAll drops every videosList entry equal to any of this section's items.
            if (item.sectionType.equals(CyveVoUtilHelper.type_VERTİCAL_LİST)) videosList.removeAll(item.itemList);
            // Example: a program info section and a vertical list of 3 give 6 rows. Removing the
            // vertical list at index 1 leaves 2 rows, so row 1 is removed and then 3 rows starting
            // at row 2.
            notifyItemRemoved(position);
            // The last section also takes the row after the sections, and a vertical list section
            // its video rows at the end.
            notifyItemRangeRemoved(getItemCount(), count - 1 - getItemCount());
        }
    }

    public void clear() {
        // Removes the first section until no rows remain. Each removal sends its own
        // notifications, and the loop ends once detailitem is empty because getItemCount then
        // returns 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Indexes sections, not rows, so the position of a title or video row is out of range here.
     */
    public ProgramDetail.ProgramDetailItem getItem(int position) {
        return detailitem.get(position);
    }

    @Override
    public int getItemCount() {


        // Counts one title row when any section exists, one row per section, and one more per item
        // in each vertical-list section. Example: program info, last part and a vertical list of 3
        // give 1 + 1 + 1 + 4 = 7.
        int normalcount = 0;
        if (detailitem != null && detailitem.size() > 0) {
            normalcount = normalcount + 1;
            for (int index = 0; index < detailitem.size(); index++) {
                if (!detailitem.get(index).sectionType.equals(CyveVoUtilHelper.type_VERTİCAL_LİST))
                    normalcount = normalcount + 1;
                else {
                    normalcount = normalcount + detailitem.get(index).itemList.size() + 1;
                }

            }
        }
        return normalcount;
    }

    @Override
    public int getItemViewType(int position) {


        // Rows past the sections are title or video rows only when some vertical-list section has
        // items; otherwise they fall through to 0.
        if (position >= detailitem.size()) {
            for (int index = 0; index < detailitem.size(); index++) {

                if (detailitem.get(index).sectionType.equals(CyveVoUtilHelper.type_VERTİCAL_LİST) && detailitem.get(index).itemList.size() > 0) {

                    if (position == detailitem.size()) {
                        return TYPE_VERTİCALLİST_TİTLE;
                    } else {
                        return TYPE_VERTİCALLİST;
                    }
                }
            }


        } else {
            ProgramDetail.ProgramDetailItem item = detailitem.get(position);
            try {
                // Section rows are mapped by sectionType. A horizontal section without items, a
                // vertical-list section, or an exception such as one from a null sectionType
                // yields 0.
                if (item instanceof ProgramDetail.ProgramDetailItem) {
                    if (item.sectionType.equals(CyveVoUtilHelper.type_PROGRAMINFO))
                        return TYPE_PROGRAMINFO;
                    else if (item.sectionType.equals(CyveVoUtilHelper.type_LAST_PART))
                        return TYPE_LASTPART;
                    else if (item.sectionType.equals(CyveVoUtilHelper.type_NEWS_HORIZONTAL) && item.itemList != null && item.itemList.size() > 0)
                        return TYPE_HORIZONTALLİST;

                }

            } catch (Exception e) {

            }
        }
        return 0;
    }


    @Override
    public void satirClickResult(int id, String where) {

        // Clicks reported through the listener open the same detail page as OpenDetailPage.
        OpenDetailPage(id, where);

    }

    public void OpenDetailPage(int id, String where) {

        // Builds the intent from the shared context field and starts CyveVoDetailVideoActivity
        // from the hosting activity with request code 15, so the result returns to that activity.
        Intent intent = new Intent(context, CyveVoDetailVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("where", where);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Uses the same intent and request code as OpenDetailPage. The last-part photo and the
     * vertical video rows call this one.
     */
    public void OpenDetailPageVertical(int id, String where) {
        Intent intent = new Intent(context, CyveVoDetailVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("where", where);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Fallback holder for view type 0. It binds nothing and only records the context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Every holder constructor in this adapter writes the adapter-wide context field.
            context = view.getContext();
        }
    }

    /**
     * Holder for the program info row: image, name and description.
     */
    public class ProgramInfo extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        TextView tv_main_title, tv_main_description;

        public ProgramInfo(View itemView) {
            super(itemView);
            context = itemView.getContext();

            iv_photo = itemView.findViewById(R.id.iv_program_image);
            tv_main_title = itemView.findViewById(R.id.tv_main_title);
            tv_main_description = itemView.findViewById(R.id.tv_main_description);


        }

    }

    /**
     * Holder for the last-part row. Its views sit inside an included layout and are looked up
     * through included_view.
     */
    public class LastPart extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        TextView tv_description, tv_news_title, tv_date_title;
        View included_view;

        public LastPart(View itemView) {
            super(itemView);
            context = itemView.getContext();
            included_view = itemView.findViewById(R.id.included_last_part);
            tv_news_title = included_view.findViewById(R.id.tv_standart_program_news_title);
            tv_date_title = included_view.findViewById(R.id.tv_standart_program_date);
            iv_photo = included_view.findViewById(R.id.iv_standart_program);
            tv_description = included_view.findViewById(R.id.tv_standart_program_description);
            // Opens the video detail for the item id stored in the tag during binding. Before a
            // tag is set, a click does nothing.
            iv_photo.setOnClickListener(v -> {

                if (iv_photo.getTag() != null) {

                    OpenDetailPageVertical((int) iv_photo.getTag(), CyveVoUtilHelper.type_VİDEO_DETAİL);


                }
            });

        }

    }

    /**
     * Holder for a horizontal section: a header title and a nested RecyclerView of the section's
     * items.
     */
    public class HorizontalList extends RecyclerView.ViewHolder {

        RecyclerView recycler;
        TextView tv_stadart_title_recomended;

        public HorizontalList(View itemView) {
            super(itemView);
            context = itemView.getContext();
            recycler = itemView.findViewById(R.id.recycler_recommended);
            // The title text view is nested inside the included header layout.
            tv_stadart_title_recomended = itemView.findViewById(R.id.include_recommended_header_title).findViewById(R.id.included_title_for_header);


        }

    }

    /**
     * Holder for one video row in the list that follows the title row.
     */
    private class VerticalList extends RecyclerView.ViewHolder {
        TextView tv_title, tv_date;
        View included_view;
        ImageView img_videoImage;

        public VerticalList(View itemView) {
            super(itemView);
            context = itemView.getContext();

            included_view = itemView.findViewById(R.id.included_vertical_list);

            tv_title = included_view.findViewById(R.id.tv_standart_program_news_title);
            tv_date = included_view.findViewById(R.id.tv_standart_program_date);

            img_videoImage = included_view.findViewById(R.id.iv_standart_program);

            // The click maps the adapter position back to a videosList index with the same offset
            // used in binding. With 3 sections, position 5 opens videosList[1].
            itemView.setOnClickListener(v -> {

                int position = getAdapterPosition() - (detailitem.size() + 1);
                ProgramDetail.ProgramDetailItem.ItemList item;
                if (videosList != null) {

                    if (videosList.size() > 0) {
                        item = videosList.get(position);
                        OpenDetailPageVertical(item.itemId, CyveVoDetailVideoActivity.DETAİL_TYPE_VIDEO);

                    }
                }
            });


        }

    }

    /**
     * Holder for the single title row between the sections and the video rows.
     */
    public class VerticalListTitle extends RecyclerView.ViewHolder {

        TextView tv_stadart_title_video;
        public final View include_recommended_header_title;

        public VerticalListTitle(View itemView) {
            super(itemView);
            context = itemView.getContext();
            include_recommended_header_title = itemView.findViewById(R.id.include_recommended_header_title);
            tv_stadart_title_video = include_recommended_header_title.findViewById(R.id.included_title_for_header);

        }

    }


}
