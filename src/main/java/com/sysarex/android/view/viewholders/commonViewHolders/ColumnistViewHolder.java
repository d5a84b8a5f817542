/*
 * Shows a horizontal strip of columnists inside one row of an enclosing list. bind creates a
 * ColumnistListHomeAdapter over the model's items and the two header ids it is given. The inner
 * list is configured once, on the first bind. After that, each bind only installs a new adapter.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.commonAdapter.ColumnistListHomeAdapter;

public class ColumnistViewHolder extends RecyclerView.ViewHolder {

    RecyclerView rec_horizontal_list;
    ColumnistListHomeAdapter adapterCyveVo;

    public ColumnistViewHolder(View itemView) {
        super(itemView);
        rec_horizontal_list = itemView.findViewById(R.id.rec_horizontal_list);
    }

    public void bind(News.Datum model, FragmentManager manager, String controlParameter, String redHeaderId, String sagHatID) {


        // model.itemList must be non-null, since its size is passed as the item count. redHeaderId
        // and sagHatID are forwarded to the adapter. List setup runs only on the first bind.
        if (adapterCyveVo == null) {
            adapterCyveVo = new ColumnistListHomeAdapter(manager, model.itemList, model.itemList.size(), redHeaderId, sagHatID);
            clickCyvevo(manager);
            setHorizontalCategoryListCyveVo(adapterCyveVo, controlParameter);
        } else {

            adapterCyveVo = new ColumnistListHomeAdapter(manager, model.itemList, model.itemList.size(), redHeaderId, sagHatID);
            rec_horizontal_list.setAdapter(adapterCyveVo);

        }
    }

    public void setHorizontalCategoryListCyveVo(ColumnistListHomeAdapter adapter, String controlParameter) {
        // Clearing the pool and the child views drops item views left from any earlier adapter
        // before the new one is installed.
        rec_horizontal_list.getRecycledViewPool().clear();
        rec_horizontal_list.removeAllViews();

        rec_horizontal_list.setHasFixedSize(true);
        LayoutManagerUtils.setRecyclerHorizontalLayoutManager(rec_horizontal_list);
        // With nested scrolling off, drags in this strip do not scroll the enclosing list.
        rec_horizontal_list.setNestedScrollingEnabled(false);
        rec_horizontal_list.setAdapter(adapter);
    }

    public void clickCyvevo(FragmentManager manager) {
        rec_horizontal_list.setOnClickListener(CyveVo -> {

        });
    }


}
