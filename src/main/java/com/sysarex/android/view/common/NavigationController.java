/*
 * Switches the app's screens in one of two ways: by swapping a fragment into a container view
 * through the FragmentManager given to the constructor, or by starting an activity with an Intent.
 * Fragment methods build the fragment, replace whatever fills the target container, and commit
 * with commitAllowingStateLoss, so a commit made after the host saved its state does not throw,
 * though the change can be lost on restore. No transaction here is added to the back stack. All
 * activity launches except search go through App.getContext(), a context that is not an activity,
 * which is why they add FLAG_ACTIVITY_NEW_TASK.
 */
package com.sysarex.android.view.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.ui.authors.home.AuthorsFragment;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerActivity;
import com.sysarex.android.view.activity.NewsDetailActivity;
import com.sysarex.android.view.activity.SearchActivity;
import com.sysarex.android.view.activity.SettingsActivity;
import com.sysarex.android.view.activity.galeryActivty.PhotoGalleryDetailActivity;
import com.sysarex.android.view.fragment.HomePageFragment;
import com.sysarex.android.view.fragment.NewsDetailPageFragment;
import com.sysarex.android.view.fragment.SearchFragment;
import com.sysarex.android.view.fragment.SettingsFragment;
import com.sysarex.android.view.fragment.SporFragment;
import com.sysarex.android.view.fragment.galleryFragment.GalleryFragment;
import com.sysarex.android.view.fragment.galleryFragment.PhotoGalleryDetailFragment;
import com.cyvevo.android.fragment.CyveVoCategoryDetailPageFragment;
import com.cyvevo.android.fragment.KunyeFragment;

/**
 * Each instance works on one FragmentManager. Methods with a container id parameter let callers
 * place fragments in layouts other than contentFrame, such as a detail pane.
 */
public class NavigationController {

    FragmentManager getSupportFragmentManager;
    /**
     * Default target for methods without a container parameter; the layout hosting this manager
     * must contain a view with this id, or the replace fails when the transaction runs.
     */
    private final int containerId = R.id.contentFrame;
    private final FragmentManager fragmentManager;


    public NavigationController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Home Page Fragment

    public void navigateToHomeFragment() {

        // Passes the home tag both as the fragment's name argument and as the transaction tag,
        // with category 0 and an empty title.
        HomePageFragment homePageFragment = HomePageFragment.newInstance(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT, 0, "");
        fragmentManager.beginTransaction()
                .replace(containerId, homePageFragment, AppConstants.FRAGMENT_TAG.HOME_FRAGMENT)
                .commitAllowingStateLoss();
    }

    /**
     * Builds the same fragment type as the home screen but with the caller's category and title.
     * nameFragment doubles as the tag, so findFragmentByTag can only tell entries apart if names
     * differ.
     */
    public void navigateToNavigationDrawerMenuFragment(int categoryId, String nameFragment, String fragmentTitle) {

        HomePageFragment homePageFragment = HomePageFragment.newInstance(nameFragment, categoryId, fragmentTitle);
        fragmentManager.beginTransaction()
                .replace(containerId, homePageFragment, nameFragment)
                .commitAllowingStateLoss();

    }

    // Photo Gallery Detail Page Fragment
    public void navigateToPhotoDetailFragment(String gallery_id, int mContainerDetail) {

        // The gallery id is also the tag, and the container comes from the caller rather than
        // contentFrame.
        PhotoGalleryDetailFragment photoGalleryDetailFragment = PhotoGalleryDetailFragment.newInstance(gallery_id);
        fragmentManager.beginTransaction()
                .replace(mContainerDetail, photoGalleryDetailFragment, gallery_id)
                .commitAllowingStateLoss();

    }

    /**
     * Overloads the three-argument method by parameter list, but builds a GalleryFragment instead
     * of a HomePageFragment, so the argument count decides which screen appears.
     */
    public void navigateToNavigationDrawerMenuFragment(String nameFragment) {

        GalleryFragment galleryFragment = GalleryFragment.newInstance(nameFragment);
        fragmentManager.beginTransaction()
                .replace(containerId, galleryFragment, nameFragment)
                .commitAllowingStateLoss();
    }

    // News Detail Page Fragment
    public void navigateToHomeNewsDetailFragment(String newsId, String sectionType, int mContainer, String newsUrl) {

        // The tag constant's name contains a dotted capital I, so lookups should reference the
        // constant rather than retype its name.
        NewsDetailPageFragment newsDetailPageFragment = NewsDetailPageFragment.newInstance(newsId, sectionType, newsUrl);
        fragmentManager.beginTransaction()
                .replace(mContainer, newsDetailPageFragment, AppConstants.FRAGMENT_TAG.NEWS_DETAİL_FRAGMENT)
                .commitAllowingStateLoss();

    }


    // Other Activity
    public void navigateToHomeNewsDetailActivity(String newsId, String sectionType) {

        // The extra keys are plain strings that the activity must read with the same names, and
        // "where" is always "other" here. CLEAR_TOP finishes any activities above an existing
        // NewsDetailActivity in the task and reuses it instead of stacking another.
        Intent activityNewsDetailIntent = new Intent(App.getContext(), NewsDetailActivity.class);
        activityNewsDetailIntent.putExtra("newsId", newsId);
        activityNewsDetailIntent.putExtra("where", "other");
        activityNewsDetailIntent.putExtra("sectionType", sectionType);
        activityNewsDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.getContext().startActivity(activityNewsDetailIntent);

    }

    /**
     * Same launch as navigateToHomeNewsDetailActivity, plus the newsUrl extra.
     */
    public void navigateToHomeNewNewsDetailActivity(String newsUrl, String newsId, String sectionType) {

        Intent activityNewsDetailIntent = new Intent(App.getContext(), NewsDetailActivity.class);
        activityNewsDetailIntent.putExtra("newsId", newsId);
        activityNewsDetailIntent.putExtra("where", "other");
        activityNewsDetailIntent.putExtra("sectionType", sectionType);
        activityNewsDetailIntent.putExtra("newsUrl", newsUrl);
        activityNewsDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.getContext().startActivity(activityNewsDetailIntent);

    }

    /**
     * Shows the url inside a KunyeFragment in contentFrame, with no tag, rather than leaving the
     * app.
     */
    public void navigateToExternalBrowserActivity(String url) {

        KunyeFragment kunyeFragment = KunyeFragment.newInstance(url);
        fragmentManager.beginTransaction()
                .replace(containerId, kunyeFragment)
                .commitAllowingStateLoss();
    }

    public void navigateToExternalBrowser(String url) {

        // Uri.parse does no validation; startActivity throws ActivityNotFoundException when no
        // installed app handles the view intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setFlags replaces every flag with NEW_TASK alone, unlike addFlags used in the news
        // launches.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    // Photo Detail Activity
    public void navigateToPhotoDetailActivity(String gallery_id) {

        Intent photoDetailIntent = new Intent(App.getContext(), PhotoGalleryDetailActivity.class);
        // The gallery id travels under the key "photoId", which the activity must read.
        photoDetailIntent.putExtra("photoId", gallery_id);
        photoDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(photoDetailIntent);
    }

    public void navigateToSettingsActivity() {

        Intent activitySettingsIntent = new Intent(App.getContext(), SettingsActivity.class);
        activitySettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(activitySettingsIntent);

    }

    public void navigateToSettingsFragment(int mContainer) {

        // Created with the plain constructor, so it gets no arguments.
        SettingsFragment settingsFragment = new SettingsFragment();
        fragmentManager.beginTransaction()
                .replace(mContainer, settingsFragment, AppConstants.FRAGMENT_TAG.SETTINGS_FRAGMENT)
                .commitAllowingStateLoss();
    }


    public void navigateToSearchActivity(String query, Activity activity) {

        // Uses the caller's activity as context, so no NEW_TASK flag is needed and search opens in
        // that activity's task.
        Intent searchActivity = new Intent(activity, SearchActivity.class);
        searchActivity.putExtra("search", query);
        activity.startActivity(searchActivity);
    }

    public void navigateToSearchFragment(String query, int rootLayout) {

        SearchFragment searchFragment = SearchFragment.newInstance(query);
        fragmentManager.beginTransaction()
                .replace(rootLayout, searchFragment, AppConstants.FRAGMENT_TAG.SEARCH_FRAGMENT)
                .commitAllowingStateLoss();
    }

    public void navigateToVideoGalleryDetailActivity(String videoUrl) {

        // Only null is checked: an empty string still launches the player, and null shows a short
        // toast instead.
        if (videoUrl != null) {
            Intent activityFullScreenPlayerActivity = new Intent(App.getContext(), FullScreenPlayerActivity.class);
            activityFullScreenPlayerActivity.putExtra("videoUrlFullScreenPlayer", videoUrl);
            activityFullScreenPlayerActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(activityFullScreenPlayerActivity);
        } else {
            Toast.makeText(App.getContext(), "Video bulunamad\u0131", Toast.LENGTH_SHORT).show();
        }
    }

    public void navigateToAuthorFragment() {

        // Added without a tag, so it cannot be found later with findFragmentByTag.
        AuthorsFragment authorsFragment = new AuthorsFragment();
        fragmentManager.beginTransaction()
                .replace(containerId, authorsFragment)
                .commitAllowingStateLoss();

    }

    public void navigateToSporFragment(int id, String nameFragment, String fragmentTitle) {

        SporFragment sporFragment = SporFragment.newInstance(nameFragment, id, fragmentTitle);
        // Pops every back stack entry synchronously before the replace, so the sport screen starts
        // on an empty back stack; the immediate variant ensures the pops finish before the new
        // transaction is built.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(containerId, sporFragment, nameFragment)
                .commitAllowingStateLoss();
    }

    public void navigateToLeftMenuVideoGalleryFragment(int category_id, String category_title) {
        // Replaces contentFrame without a tag, so this fragment cannot be found by tag later.
        CyveVoCategoryDetailPageFragment cyveVoCategoryDetailPageFragment = CyveVoCategoryDetailPageFragment.newInstance(category_id, category_title);
        fragmentManager.beginTransaction()
                .replace(containerId,cyveVoCategoryDetailPageFragment)
                .commitAllowingStateLoss();
    }
}
