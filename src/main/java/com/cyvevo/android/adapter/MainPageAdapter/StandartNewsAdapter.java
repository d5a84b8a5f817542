/*
 * Binds a list of news or video cards from whichever of four model lists its constructor was
 * given, so one adapter serves home-page sections, program recommendations, category pages and
 * search results. getItemCount takes the size of the first non-empty list, checking values,
 * searchlist, category_list and recomendeds in that order. getItemViewType picks the layout from
 * the where string and from which lists are non-empty. onCreateViewHolder inflates the matching
 * layout and onBindViewHolder copies image, date and title into it. The holders' click handlers
 * send the tapped item's id to the ItemClickResultListener set through setmCallBack.
 */
package com.cyvevo.android.adapter.MainPageAdapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.listeners.ItemClickResultListener;
import com.cyvevo.android.model.CategoryDetailModel;
import com.cyvevo.android.model.HomePageModel;
import com.cyvevo.android.model.ProgramDetail;
import com.cyvevo.android.model.SearchModel;
import com.common.library.util.UtilityCommon;

import java.util.List;

public class StandartNewsAdapter extends RecyclerView.Adapter {
    /**
     * Receiver of item taps; while it is null, the click handlers look up the item but report
     * nothing.
     */
    private ItemClickResultListener mCallBack;
    /**
     * Each constructor sets exactly one of these four lists and leaves the others null.
     */
    List<HomePageModel.ItemHomePage> values;
    List<ProgramDetail.ProgramDetailItem.ItemList> recomendeds;
    List<CategoryDetailModel.ItemList> category_list;
    List<SearchModel.SearchItem.ItemList> searchlist;
    /**
     * Last inflated view, overwritten by every onCreateViewHolder call.
     */
    View view;
    /**
     * Every view-holder constructor assigns this before its holder is bound, and the Glide calls
     * in onBindViewHolder read it.
     */
    Context context;
    /**
     * Needed for the window manager when horizontal items are sized, so it must not be null for a
     * NewsHorizontal adapter.
     */
    Activity activity;
    /**
     * Starts empty so that getItemViewType can call equals on it when the program-detail
     * constructor is used. The first and third constructors overwrite it, so a null sectionType or
     * where makes getItemViewType throw.
     */
    String where = "";

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_STANDART = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_HORIZONTALLİST = 4;

    /**
     * sectionType: "NewsHorizontal" selects the horizontal layout, and any other value
     * selects the standard one.
     */
    public StandartNewsAdapter(String sectionType, List<HomePageModel.ItemHomePage> items,
                               Activity activity) {
        values = items;
        where = sectionType;
        this.activity = activity;
    }

    /**
     * Program recommendations: where stays empty, so these rows use the standard layout.
     */
    public StandartNewsAdapter(List<ProgramDetail.ProgramDetailItem.ItemList> recomended,
                               Activity activity) {
        recomendeds = recomended;
        this.activity = activity;
    }

    /**
     * Category items: unless where is "NewsHorizontal", the non-empty list makes getItemViewType
     * return TYPE_CATEGORY, whose holder makes the whole row clickable.
     */
    public StandartNewsAdapter(List<CategoryDetailModel.ItemList> items,
                               Activity activity, String where) {
        category_list = items;
        this.where = where;
        this.activity = activity;
    }

    /**
     * Search results reuse the category layout, because where is reset to empty and a non-empty
     * searchlist yields TYPE_CATEGORY.
     */
    public StandartNewsAdapter(Activity activity,List<SearchModel.SearchItem.ItemList> _list) {
        this.searchlist = _list;
        where = "";
        this.activity = activity;
    }

    /**
     * Taps reach nothing until this is called; StandartMainNewsAdapter registers itself here.
     */
    public void setmCallBack(ItemClickResultListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        switch (viewType) {
            case TYPE_HORIZONTALLİST: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_layout_horizontally_items, parent, false);
                // Horizontal items take 70% of the screen width
                DisplayMetrics displaymetrics = new DisplayMetrics();
                // The display metrics come through the activity passed to the constructor, not
                // through the parent view.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // A 1080-pixel-wide screen gives 1080 × 0.7 = 756 pixels per card, and the cast
                // drops any fraction. requestLayout makes the new width take effect.
                view.getLayoutParams().width = (int) (displaymetrics.widthPixels * 0.7);
                view.requestLayout();
                return new StandarNews(view);
            }
            // Category and search rows share this layout and holder.
            case TYPE_CATEGORY: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_layout_category_item, parent, false);
                return new CategoryListDetail(view);
            }
            case TYPE_STANDART: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_layout_stadart_items, parent, false);
                return new StandarNews(view);
            }
            // Any other type gets the generic item layout with a plain holder, which
            // onBindViewHolder leaves untouched because its switch has no case for it.
            default: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aksamtvlib_fragment_item, parent, false);
                return new ViewHolder(view);
            }
        }
    }

    /**
     * Plain holder with no bound views; its constructor only records the context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            context = view.getContext();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each case casts the holder to the class that onCreateViewHolder built for the same type
        // code.
        switch (getItemViewType(position)) {
            case TYPE_STANDART: {
                // Any exception while binding, such as an index outside the list, is swallowed and
                // leaves the row partly filled.
                try {
                    // values is checked before recomendeds, and only one list is ever set, so
                    // position indexes the same list that getItemCount sized.
                    if (values != null && values.size() > 0) {
                        HomePageModel.ItemHomePage data = values.get(position);
                        if (data.imageUrl != null) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((StandarNews) holder).img_videoImage);
                        }
                        if (data.date != null && !data.date.equals("")) {
                            ((StandarNews) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((StandarNews) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((StandarNews) holder).tv_title_standart.setText(data.title);
                        }
                    } else if (recomendeds != null && recomendeds.size() > 0) {
                        // Reached only through the program-recommendation constructor, which
                        // leaves values null.
                        ProgramDetail.ProgramDetailItem.ItemList data = recomendeds.get(position);
                        if (data.imageUrl != null) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((StandarNews) holder).img_videoImage);
                        }
                        if (data.date != null && !data.date.equals("")) {
                            ((StandarNews) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((StandarNews) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((StandarNews) holder).tv_title_standart.setText(data.title);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }

            // Category items take priority over search results, the same order getItemViewType and
            // the row click handler use.
            case TYPE_CATEGORY: {
                if (category_list != null && category_list.size() > 0) {
                    try {
                        CategoryDetailModel.ItemList data = category_list.get(position);
                        if (data.imageUrl != null && !data.imageUrl.equals(" ")) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((CategoryListDetail) holder).img_videoImage);
                        }
                        // Unlike the standard card, this layout makes the date view visible when a
                        // date is present.
                        if (data.date != null && !data.date.equals("")) {
                            ((CategoryListDetail) holder).tv_date.setVisibility(View.VISIBLE);
                            ((CategoryListDetail) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((CategoryListDetail) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((CategoryListDetail) holder).tv_title_standart.setText(data.title);
                        }
                    } catch (Exception e) {
                    }
                } else if (searchlist != null && searchlist.size() > 0) {
                    try {
                        // Search items bind the same three fields; their image loads whenever the
                        // URL is non-null.
                        SearchModel.SearchItem.ItemList data = searchlist.get(position);
                        if (data.imageUrl != null) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((CategoryListDetail) holder).img_videoImage);
                        }
                        if (data.date != null && !data.date.equals("")) {
                            ((CategoryListDetail) holder).tv_date.setVisibility(View.VISIBLE);
                            ((CategoryListDetail) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((CategoryListDetail) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((CategoryListDetail) holder).tv_title_standart.setText(data.title);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
            // Binds exactly as TYPE_STANDART does; only the layout and the card width differ.
            case TYPE_HORIZONTALLİST: {
                try {
                    if (values != null && values.size() > 0) {
                        HomePageModel.ItemHomePage data = values.get(position);
                        if (data.imageUrl != null) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((StandarNews) holder).img_videoImage);
                        }
                        if (data.date != null && !data.date.equals("")) {
                            ((StandarNews) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((StandarNews) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((StandarNews) holder).tv_title_standart.setText(data.title);
                        }
                    } else if (recomendeds != null && recomendeds.size() > 0) {
                        ProgramDetail.ProgramDetailItem.ItemList data = recomendeds.get(position);
                        if (data.imageUrl != null) {
                            UtilityCommon.getCustomGlide(context)
                                    .load(data.imageUrl)
                                    .into(((StandarNews) holder).img_videoImage);
                        }
                        if (data.date != null && !data.date.equals("")) {
                            ((StandarNews) holder).tv_date.setText(data.date);
                        }
                        if (data.title != null && !data.title.equals("")) {
                            ((StandarNews) holder).tv_title_standart.setVisibility(View.VISIBLE);
                            ((StandarNews) holder).tv_title_standart.setText(data.title);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the first non-empty list; when every list is null or empty the
        // adapter shows nothing.
        if (values != null && values.size() > 0)
            return values.size();
        else if (searchlist != null && searchlist.size() > 0)
            return searchlist.size();
        else if (category_list != null && category_list.size() > 0)
            return category_list.size();
        else if (recomendeds != null && recomendeds.size() > 0)
            return recomendeds.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The where check comes first, so a NewsHorizontal adapter uses the horizontal layout
        // whichever list it holds.
        if (where.equals("NewsHorizontal"))
            return TYPE_HORIZONTALLİST;
        else if (category_list != null && category_list.size() > 0)
            return TYPE_CATEGORY;
        else if (searchlist != null && searchlist.size() > 0)
            return TYPE_CATEGORY;
        else
            return TYPE_STANDART;
    }

    /**
     * Holder for both standard and horizontal cards; only the bt_view_click button, not the whole
     * card, handles taps.
     */
    private class StandarNews extends RecyclerView.ViewHolder {
        ImageView img_videoImage;
        TextView tv_title_standart, tv_date;
        Button bt_click_view;

        public StandarNews(View view) {
            super(view);
            context = view.getContext();
            tv_title_standart = view.findViewById(R.id.tv_title_standart);
            tv_date = view.findViewById(R.id.tv_date);
            img_videoImage = view.findViewById(R.id.img_video_news);
            bt_click_view = view.findViewById(R.id.bt_view_click);
            bt_click_view.setOnClickListener(v -> {
                try {
                    // getAdapterPosition returns -1 while the row has no adapter position; the
                    // list lookup then throws and the catch drops the tap.
                    int index = getAdapterPosition();
                    if (values != null && values.size() > 0) {
                        HomePageModel.ItemHomePage item = values.get(index);
                        // itemId is null-checked before it is unboxed to the int the callback
                        // takes, and every tap reports DETAİL_TYPE_VIDEO as the origin.
                        if (mCallBack != null && item.itemId != null)
                            mCallBack.satirClickResult(item.itemId,
                                    CyveVoDetailVideoActivity.DETAİL_TYPE_VIDEO);
                    } else if (recomendeds != null && recomendeds.size() > 0) {
                        ProgramDetail.ProgramDetailItem.ItemList item = recomendeds.get(index);
                        if (mCallBack != null && item.itemId != null)
                            mCallBack.satirClickResult(item.itemId,
                                    CyveVoDetailVideoActivity.DETAİL_TYPE_VIDEO);
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * Holder for category and search rows; the whole row view is the click target.
     */
    private class CategoryListDetail extends RecyclerView.ViewHolder {
        ImageView img_videoImage;
        TextView tv_title_standart, tv_date;

        public CategoryListDetail(View view) {
            super(view);
            context = view.getContext();
            tv_title_standart = view.findViewById(R.id.tv_title_standart_category);
            tv_date = view.findViewById(R.id.tv_date_category);
            img_videoImage = view.findViewById(R.id.img_video_news_category);
            view.setOnClickListener(v -> {
                try {
                    int index = getAdapterPosition();
                    // Looks up the tapped item in the same list order that onBindViewHolder used,
                    // category first and then search.
                    if (category_list != null && category_list.size() > 0) {
                        CategoryDetailModel.ItemList item = category_list.get(index);
                        if (mCallBack != null && item.itemId != null)
                            mCallBack.satirClickResult(item.itemId,
                                    CyveVoDetailVideoActivity.DETAİL_TYPE_VIDEO);
                    } else if (searchlist != null && searchlist.size() > 0) {
                        SearchModel.SearchItem.ItemList item = searchlist.get(index);
                        if (mCallBack != null && item.itemId != null)
                            mCallBack.satirClickResult(item.itemId,
                                    CyveVoDetailVideoActivity.DETAİL_TYPE_VIDEO);
                    }
                } catch (Exception e) {
                }
            });
        }
    }

}
