/*
 * Shows a titled horizontal strip of news items, one row of an enclosing list. bind upper-cases
 * the title and creates a BlackHorizontalAdapter over model.itemList. On the first bind it also
 * attaches the logo click handler and sets up the inner list. Later binds reuse that setup and
 * only replace the adapter.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.commonAdapter.BlackHorizontalAdapter;
import com.sysarex.android.view.common.NavigationController;

public class BlackHorizontalViewHolder extends RecyclerView.ViewHolder {

    RecyclerView rec_cyvevo_list;
    BlackHorizontalAdapter adapterCyveVo;
    NavigationController navigationController;
    LinearLayout HeaderCyveVo;
    TextView tv_title_galeri;
    ImageView iv_cyvevo_logo;

    public BlackHorizontalViewHolder(View itemView) {
        super(itemView);
        rec_cyvevo_list = itemView.findViewById(R.id.rec_black_horizontal_list);
        HeaderCyveVo = itemView.findViewById(R.id.lr_header_view_cyveVo);
        tv_title_galeri = itemView.findViewById(R.id.tv_title_galeri);
        iv_cyvevo_logo = itemView.findViewById(R.id.iv_cyvevo_logo);
    }

    public void bind(News.Datum model, FragmentManager manager, String controlParameter) {

        if (model.title != null) {
            // toUpperCase() without an argument uses the device's default locale, so the result
            // can differ by language.
            setTitle(model.title.toUpperCase());
        }

        if (adapterCyveVo == null) {
            // model.itemList must be non-null, because its size is passed as the item count.
            adapterCyveVo = new BlackHorizontalAdapter(manager, model.itemList, model.itemList.size());
            clickCyvevo(manager);
            setHorizontalCategoryListCyveVo(adapterCyveVo, controlParameter);

        } else {

            adapterCyveVo = new BlackHorizontalAdapter(manager, model.itemList, model.itemList.size());
            // Later binds skip the layout manager and pool reset, since the inner list is already
            // configured.
            rec_cyvevo_list.setAdapter(adapterCyveVo);

        }
    }

    public void setTitle(String title) {
        tv_title_galeri.setText(title);
    }

    public void setHorizontalCategoryListCyveVo(BlackHorizontalAdapter adapter, String controlParameter) {
        rec_cyvevo_list.getRecycledViewPool().clear();
        rec_cyvevo_list.removeAllViews();

        rec_cyvevo_list.setHasFixedSize(true);
        LayoutManagerUtils.setRecyclerHorizontalLayoutManager(rec_cyvevo_list);
        // Nested scrolling is turned off so drags inside this strip are not passed on to the
        // enclosing scrolling parent.
        rec_cyvevo_list.setNestedScrollingEnabled(false);
        rec_cyvevo_list.setAdapter(adapter);
    }

    public void clickCyvevo(FragmentManager manager) {
        iv_cyvevo_logo.setOnClickListener(CyveVo -> {
            navigationController = new NavigationController(manager);
        });
    }


}
