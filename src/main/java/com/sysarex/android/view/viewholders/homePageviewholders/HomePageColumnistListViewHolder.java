/*
 * Binds a columnist card (title, columnist name, author photo and background color) plus a banner
 * image that can appear above the card. The caller passes in the ids of the items that should
 * carry each banner, and bind compares them with the item's own id. A tap opens the author detail
 * for that id.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.util.CommonNavigate;
import com.common.library.util.UtilityCommon;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public class HomePageColumnistListViewHolder  extends RecyclerView.ViewHolder {
    TextView tv_title,tv_author_name;
    ImageView im_big_title;

    ShapeableImageView img_author;
    LinearLayout cv_horizontal;
    FrameLayout shouldhavered;

    public void bind(News.Datum.ItemList itemList, FragmentManager fragmentManager,String redHeaderId,String sagHatID) {
        if (itemList.title!=null)
            setTextHorizonTitle(itemList.title);

        if (itemList.columnistName!=null)
            setTitleCategory(itemList.columnistName);
        if (itemList.imageUrl!=null)
        {
            setImageCategory(itemList.imageUrl);
            if(itemList.itemType!=null)
            {
                // Only COLUMNISTNET items get the gray stroke; nothing here resets it for other
                // types.
                if (itemList.itemType.equals("COLUMNISTNET")){
                    img_author.setStrokeColorResource(R.color.gray_dadada);
                }
            }
        }

        // Two colors fix the title text color: #BE2828 gives white text and #DDDDDD gives black.
        // Any other color leaves the text color as it was last set, and every non-null value is
        // passed to setImageColor.
        if (itemList.Color!=null){
            if(itemList.Color.equals("#BE2828"))
                tv_title.setTextColor(Color.WHITE);
            else if(itemList.Color.equals("#DDDDDD"))
                tv_title.setTextColor(Color.BLACK);

            setImageColor(itemList.Color);
        }

        // The listener is attached only when itemId is non-null. Objects.equals below treats two
        // nulls as equal, so an item with no id matches a null redHeaderId and gets the red
        // banner.
        if (itemList.itemId!=null)
            setListener(fragmentManager,itemList.itemId);
       // If itemId matches both ids, the red header wins; INVISIBLE keeps the banner's space so
       // cards stay aligned.
       if(Objects.equals(itemList.itemId, redHeaderId))
        {
            im_big_title.setImageResource(R.drawable.sysarex_yazarlari_red);
            im_big_title.setVisibility(View.VISIBLE);
        }else if(Objects.equals(itemList.itemId, sagHatID))
        {
            im_big_title.setImageResource(R.drawable.sysarex_com_tr_yazarlari3x);
            im_big_title.setVisibility(View.VISIBLE);
        }else
        {
            im_big_title.setVisibility(View.INVISIBLE);
        }
    }

    public HomePageColumnistListViewHolder(@NonNull View itemView) {
        super(itemView);
        img_author=itemView.findViewById(R.id.img_author);
        tv_author_name=itemView.findViewById(R.id.tv_author_name);
        tv_title = itemView.findViewById(R.id.tv_title);
        im_big_title = itemView.findViewById(R.id.im_big_title);
        cv_horizontal = itemView.findViewById(R.id.cv_horizontal);
        shouldhavered = itemView.findViewById(R.id.shouldhavered);
    }
    public void setTextHorizonTitle(String text)
    {
        tv_title.setText(text);
    }

    public void setTitleCategory(String text)
    {
        tv_author_name.setText(text);
    }

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise;
     * the same color fills the frame and the title background.
     */
    public void setImageColor(String color){

        shouldhavered.setBackgroundColor(Color.parseColor(color));
        tv_title.setBackgroundColor(Color.parseColor(color));

    }

    public void setImageCategory(String url)
    {
        UtilityCommon.getCustomGlide(itemView)
                .load(url)
                .into(img_author);
    }
    /**
     * Tapping the card opens the author detail for itemId, using the card's own context.
     */
    public void setListener(FragmentManager fragmentManager,String itemId)
    {
        cv_horizontal.setOnClickListener(v -> {
            Log.e("BaseApp",":setListener HomePageColumnistListViewHolder");
            CommonNavigate.navigateToAuthorDetail(fragmentManager,itemView.getContext(),itemId);
        });
    }
}
