/*
 * Binds a category to a drawer menu row and handles taps on it. bind highlights the row whose
 * position equals the selected index stored in SettingsPreferencesHelper, which all rows share. A
 * tap closes the drawer, saves the old index as previous, stores the new one and refreshes the
 * adapter so every row re-highlights. The tap is then routed by exact title to openPage,
 * isExternalOrNot or CyveVoClick.
 */
package com.sysarex.android.view.viewholders.navigationmenuviewholder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.SettingsPreferencesHelper;
import com.sysarex.android.model.Category;
import com.sysarex.android.view.adapter.NavigationListBarAdapter;
import com.sysarex.android.view.common.NavigationController;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;

public class NavigationMenuDrawerItemViewHolder extends RecyclerView.ViewHolder {




    TextView tv_title;
    LinearLayout lrSplitRed;
    RelativeLayout lr_click_item;
    NavigationController navigationController;
    SettingsPreferencesHelper settingsPreferencesHelper;




    public NavigationMenuDrawerItemViewHolder(@NonNull View itemView) {
        super(itemView);


        tv_title = itemView.findViewById(R.id.tv_title);
        lrSplitRed = itemView.findViewById(R.id.le_split_res);
        lr_click_item = itemView.findViewById(R.id.rl_click);
    }




    public void setTitle(String title) {
        this.tv_title.setText(title);
    }




    public void setSplitMove(boolean isSelected) {
        if (isSelected) {
            lrSplitRed.setVisibility(View.VISIBLE);
        } else {
            lrSplitRed.setVisibility(View.GONE);
        }
    }






    /**
     * category.categoryId must parse as an int, or Integer.parseInt throws NumberFormatException.
     * The highlight compares the stored index with the pos passed in.
     */
    public void bind(Category.Data category, FragmentManager fragmentManager, NavigationListBarAdapter.UpdateDrawerLayout listener, int pos, NavigationListBarAdapter adapter) {
        settingsPreferencesHelper = new SettingsPreferencesHelper();
        if (settingsPreferencesHelper.getMenuSelectedItem() == pos) {
            setSplitMove(true);
        } else {
            setSplitMove(false);
        }


        // A row without a title or id keeps its previous text and gets no new click listener.
        if (category.title != null && category.categoryId != null) {
            setTitle(category.title);
            // A null path becomes "", so isExternalOrNot always receives a non-null path from this
            // method.
            if (category.path != null) {
                setClickListener(fragmentManager, Integer.parseInt(category.categoryId), listener, category.title, category.path, adapter);
            } else {
                setClickListener(fragmentManager, Integer.parseInt(category.categoryId), listener, category.title, "", adapter);
            }


        }
    }








    public void setClickListener(FragmentManager fragmentManager, int catId, NavigationListBarAdapter.UpdateDrawerLayout listener, String title, String path, NavigationListBarAdapter adapter) {


        lr_click_item.setOnClickListener(view -> {
            // The drawer is asked to close before any navigation starts.
            listener.updateDrawer("CLOSE");
            settingsPreferencesHelper = new SettingsPreferencesHelper();
            // The old index is saved first so that a branch opening content outside the menu can
            // put it back.
            settingsPreferencesHelper.setMenuSelectedItemPrevious(settingsPreferencesHelper.getMenuSelectedItem());
            // getAdapterPosition is read at click time, so it reflects the row's current position
            // rather than the pos given to bind.
            settingsPreferencesHelper.setMenuSelectedItem(getAdapterPosition());
            // Rebinding every row makes bind move the highlight to the new index.
            adapter.notifyDataSetChanged();


            // Titles are matched exactly. Several named titles take the same openPage call as the
            // final else; openPage then decides the destination from the title.
            if (title.equals("Anasayfa")) {
                openPage(fragmentManager, catId, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, title, path);

            } else if (title.equals("Yazarlar")) {
                openPage(fragmentManager, catId, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, title, path);

            } else if (title.equals("Spor")) {
                openPage(fragmentManager, catId, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, title, path);

            } else if (title.equals("Canl\u0131 Skor")) {
                isExternalOrNot(fragmentManager, path, catId, title);
            } else if (title.equals("Ak\u015fam TV")) {
                // This branch ignores catId and path.
                CyveVoClick();
            } else if (title.equals("K\u00fcnye")) {
                isExternalOrNot(fragmentManager, path, catId, title);
                // This item opens outside the menu, so the previous selection is kept
                settingsPreferencesHelper.setMenuSelectedItem(settingsPreferencesHelper.getMenuSelectedItemPrevious());

            } else {
                openPage(fragmentManager, catId, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, title, path);
            }
        });

    }








    /**
     * The title alone chooses the destination. catId and FRAGMENT_TAG matter only for the Spor
     * title and the default branch, and path only for the two browser titles.
     */
    public void openPage(FragmentManager fragmentManager, int catId, String FRAGMENT_TAG, String title, String path) {
        navigationController = new NavigationController(fragmentManager);


        if (title.equals("Yazarlar")) {
            navigationController.navigateToAuthorFragment();
        } else if (title.equals("Foto Galeri")) {
            navigationController.navigateToNavigationDrawerMenuFragment(AppConstants.FRAGMENT_TAG.FOTO_GALLERY);
        } else if (title.equals("Video Galeri")) {
            navigationController.navigateToLeftMenuVideoGalleryFragment(123456, CyveVoDetailVideoActivity.DETAİL_TYPE_CATEGORY);
        } else if (title.equals("Spor")) {
            navigationController.navigateToSporFragment(catId, FRAGMENT_TAG, title);
        } else if (title.equals("Canl\u0131 Skor")) {
            navigationController.navigateToExternalBrowser(path);
        } else if (title.equals("K\u00fcnye")) {
            navigationController.navigateToExternalBrowserActivity(path);
        } else if (title.equals("Anasayfa")) {
            navigationController.navigateToHomeFragment();
        } else {
            navigationController.navigateToNavigationDrawerMenuFragment(catId, FRAGMENT_TAG, title);
        }


    }








    /**
     * A non-null path opens it directly in the external browser; otherwise openPage chooses by
     * title. Both branches return true.
     */
    public Boolean isExternalOrNot(FragmentManager fragmentManager, String path, int catId, String title) {
        if (path != null) {
            navigationController = new NavigationController(fragmentManager);
            navigationController.navigateToExternalBrowser(path);
        } else {
            openPage(fragmentManager, catId, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, title, path);
        }
        return true;
    }








    public void CyveVoClick() {
        Intent intent = null;
        try {
            // The activity class is looked up by name at runtime. If it cannot be found, the
            // ClassNotFoundException is printed and nothing is started.
            intent = new Intent(App.getContext(), Class.forName("com.cyvevo.android.activity.MainActivity"));
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


}
