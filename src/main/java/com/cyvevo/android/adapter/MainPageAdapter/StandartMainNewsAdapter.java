/*
 * Renders one home-page section as a single RecyclerView row. The row shows the section's title,
 * description, color accents, program image, two navigation buttons and a nested horizontal list
 * that StandartNewsAdapter builds from the section's items. This adapter registers itself as the
 * nested adapter's click callback, so a tapped item comes back through satirClickResult and opens
 * CyveVoDetailVideoActivity for a result. The buttons instead add a detail fragment over
 * main_framelayout through the supplied FragmentManager. Both navigation paths first post a
 * pauseVideo event on the default EventBus.
 */
package com.cyvevo.android.adapter.MainPageAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.eventbus.GlobalEvents;
import com.cyvevo.android.fragment.CyveVoCategoryDetailPageFragment;
import com.cyvevo.android.fragment.CyveVoProgramDetailFragment;
import com.cyvevo.android.helper.CyveVoUtilHelper;
import com.cyvevo.android.listeners.ItemClickResultListener;
import com.cyvevo.android.model.HomePageModel;
import com.common.library.util.UtilityCommon;

import org.greenrobot.eventbus.EventBus;

public class StandartMainNewsAdapter extends RecyclerView.Adapter implements ItemClickResultListener {

    /**
     * The single section model; when it is null the adapter reports no rows, so onBindViewHolder
     * is never reached.
     */
    HomePageModel.HomePageDataModel standartLists;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    View view;
    /**
     * Null until the first view holder is created, because only the StandartViewHolder constructor
     * assigns it; OpenDetailPage and the nested GridLayoutManager read it afterwards.
     */
    Context context;
    Activity activity;
    /**
     * Used only by openFragmentForAdd to add detail fragments.
     */
    FragmentManager fragmentManager;

    public StandartMainNewsAdapter(HomePageModel.HomePageDataModel standartLists, Activity activity, FragmentManager fragmentManager) {
        this.standartLists = standartLists;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Looks up the row's views once and wires the two buttons here rather than in
     * onBindViewHolder, so each holder gets its listeners a single time.
     */
    public class StandartViewHolder extends RecyclerView.ViewHolder {
        /**
         * standart layout ui
         */
        RecyclerView recycler;
        TextView tv_stadart_title, tv_short;

        /**
         * for standart Program
         */
        CardView rl_color_indicator;
        RelativeLayout rl_click_program;
        CardView cd_all_video;
        ImageView iv_program_image;
        Button bt_all_videos,bt_all_channel;


        public StandartViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rl_color_indicator = itemView.findViewById(R.id.rl_color_indicator);
            tv_stadart_title = itemView.findViewById(R.id.tv_stadart_title);
            tv_short = itemView.findViewById(R.id.tv_title_small);
            recycler = itemView.findViewById(R.id.recycler_view_list);
            rl_click_program = itemView.findViewById(R.id.rl_click_program_image);
            cd_all_video = itemView.findViewById(R.id.cd_all_video);
            iv_program_image = itemView.findViewById(R.id.iv_program_image);
            bt_all_videos = itemView.findViewById(R.id.bt_all_videos);
            bt_all_channel = itemView.findViewById(R.id.bt_all_channel);

            // The lambda reads standartLists.programId at tap time, so it uses the model held
            // then; OpenDetailPageType opens a fragment only when the type equals one of its two
            // constants.
            bt_all_videos.setOnClickListener(v -> OpenDetailPageType(standartLists.programId, CyveVoUtilHelper.type_NEWS));

            bt_all_channel.setOnClickListener(v -> OpenDetailPageType(standartLists.programId, CyveVoUtilHelper.type_PROGRAM));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aksamtvlib_layout_stadart, parent, false);
        return new StandartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StandartViewHolder viewHolder = (StandartViewHolder) holder;
        // Any exception, for example Color.parseColor rejecting an unknown color string or a null
        // sectionType reaching equals, is caught and logged, and every step after it is skipped
        // for this bind.
        try {
            if (standartLists != null) {
                HomePageModel.HomePageDataModel data = standartLists;
                if (data.title != null) {
                    viewHolder.tv_stadart_title.setText(data.title);
                }
                // titleVisible is a Boolean; when it is null the title keeps its current
                // visibility.
                if (data.titleVisible != null) {
                    viewHolder.tv_stadart_title.setVisibility(data.titleVisible ? View.VISIBLE : View.GONE);
                }

                // Every branch tints the indicator with the color. The all-videos card takes the
                // color only for section types other than horizontal news and program, and it is
                // hidden for those two.
                if (data.sectionBgColor != null && !data.sectionBgColor.equals("")) {
                    if (!data.sectionType.equals(CyveVoUtilHelper.type_NEWS_HORIZONTAL)) {
                        if (data.sectionType.equals(CyveVoUtilHelper.type_PROGRAM)) {
                            viewHolder.cd_all_video.setVisibility(View.GONE);
                        } else {
                            viewHolder.cd_all_video.setCardBackgroundColor(Color.parseColor(data.sectionBgColor));
                        }
                        viewHolder.rl_color_indicator.setCardBackgroundColor(Color.parseColor(data.sectionBgColor));
                    } else {
                        viewHolder.rl_color_indicator.setCardBackgroundColor(Color.parseColor(data.sectionBgColor));
                        viewHolder.cd_all_video.setVisibility(View.GONE);
                    }
                }


                // tv_short is only ever made visible here, never hidden, so an empty description
                // leaves it in whatever state it already has.
                if (data.description != null && !data.description.equals("")) {
                    viewHolder.tv_short.setVisibility(View.VISIBLE);
                    viewHolder.tv_short.setText(data.description);
                }

                // The program image area is shown for every section type except horizontal news
                // and news.
                if (data.sectionType.equals(CyveVoUtilHelper.type_NEWS_HORIZONTAL) ||
                        data.sectionType.equals(CyveVoUtilHelper.type_NEWS))
                    viewHolder.rl_click_program.setVisibility(View.GONE);
                else viewHolder.rl_click_program.setVisibility(View.VISIBLE);

                if (data.imageUrl != null && !data.imageUrl.equals("")) {
                    UtilityCommon.getCustomGlide(viewHolder.itemView.getContext())
                            .load(data.imageUrl)
                            .into(viewHolder.iv_program_image);
                }

                // The nested list is built only when the section has items; with a null or empty
                // list the recycler keeps whatever adapter it had, if any.
                if (data.itemList != null && data.itemList.size() > 0) {
                    StandartNewsAdapter adapter = new StandartNewsAdapter(data.sectionType, data.itemList, activity);
                    // Compares against the literal and hides the whole header block for horizontal
                    // news sections.
                    if (data.sectionType != null && data.sectionType.equals("NewsHorizontal")) {
                        viewHolder.itemView.findViewById(R.id.rl_header_top_stadart).setVisibility(View.GONE);
                    }
                    // Registering this adapter routes item taps back into satirClickResult.
                    adapter.setmCallBack(this);
                    viewHolder.recycler.setHasFixedSize(true);
                    int spacing = activity.getResources().getDimensionPixelSize(R.dimen.aksamtvlib_tw__composer_spacing_main_page);
                    // The spacing is added once; a row bound again keeps its decoration.
                    if (viewHolder.recycler.getItemDecorationCount() == 0)
                        viewHolder.recycler.addItemDecoration(new BaseFragment.SpacesItemDecorationGridHorizontal(spacing));
                    // One span with horizontal orientation lays the items out as a single
                    // horizontally scrolling row.
                    viewHolder.recycler.setLayoutManager(new GridLayoutManager(this.context, 1, RecyclerView.HORIZONTAL, false));
                    viewHolder.recycler.setAdapter(adapter);

                }
            }
        } catch (Exception e) {
            Log.i("Exception", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        if (standartLists != null)
            return 1;
        return 0;
    }

    /**
     * The nested StandartNewsAdapter calls this with an item id and DETAİL_TYPE_VIDEO; the call is
     * passed straight to OpenDetailPage.
     */
    @Override
    public void satirClickResult(int resultID, String resultText) {
        OpenDetailPage(resultID, resultText);
    }

    /**
     * Pauses any playing video through the event bus, then starts the detail activity with the id
     * and origin in the extras "id" and "where"; request code 15 delivers the result to the host
     * activity's onActivityResult.
     */
    public void OpenDetailPage(int idKey, String whereFrom) {
        EventBus.getDefault().post(new GlobalEvents("pauseVideo"));
        Intent intent = new Intent(context, CyveVoDetailVideoActivity.class);
        intent.putExtra("id", idKey);
        intent.putExtra("where", whereFrom);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Chooses the category or program detail fragment by comparing whereFrom with the detail
     * activity's type constants. Any other value opens nothing, although the pauseVideo event has
     * already been posted.
     */
    public void OpenDetailPageType(int idKey, String whereFrom) {
        EventBus.getDefault().post(new GlobalEvents("pauseVideo"));
        if (whereFrom.equals(CyveVoDetailVideoActivity.DETAİL_TYPE_CATEGORY)) {
            Fragment fragment = CyveVoCategoryDetailPageFragment.newInstance(idKey, whereFrom);
            openFragmentForAdd(fragment, CyveVoDetailVideoActivity.DETAİL_TYPE_CATEGORY);
        } else if (whereFrom.equals(CyveVoDetailVideoActivity.DETAİL_TYPE_PROGRAM)) {
            Fragment fragment = CyveVoProgramDetailFragment.newInstance(idKey, whereFrom);
            openFragmentForAdd(fragment, CyveVoDetailVideoActivity.DETAİL_TYPE_PROGRAM);
        }
    }

    /**
     * add keeps the current fragment under the new one instead of replacing it, and the named
     * back-stack entry lets Back pop the detail fragment off.
     */
    public void openFragmentForAdd(Fragment fragment, String addStackName) {
        fragmentManager.beginTransaction()
                .add(R.id.main_framelayout, fragment)
                .addToBackStack(addStackName).commit();
    }

}
