/*
 * Static helpers for screens: cleaning text that came with HTML, reading screen size class,
 * orientation and network state, offering a link to share apps, hiding or showing views, and
 * hiding the soft keyboard. Methods that take no Activity read everything through
 * App.getContext(), so the application context must be available before they are called. No method
 * keeps state between calls; each works only on its arguments and the current system services.
 */
package com.sysarex.android.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.sysarex.android.App;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    /*
    * HTML ve karakter düzeltme
    * */

    public static String cleanHtmlText(String text) {
            // Html.fromHtml decodes markup and entities first; every replacement below then runs
            // on the decoded plain text, in order, each over the whole string. For example, input
            // "Ali&amp;#039;s" decodes to "Ali&#039;s", which the later "&#039;" rule turns into
            // "Ali's".
            String cleanText = Html.fromHtml(text).toString();
                // Every rule replaces all occurrences, and each rule sees the output of the rules
                // before it but never that of the rules after it.
                cleanText = cleanText.replace("\u0192\u00b1", "\u0131");
                cleanText = cleanText.replace("&amp;amp;#039;", "'");
                cleanText = cleanText.replace("&amp;amp;#39;", "'");
                cleanText = cleanText.replace("&amp;amp;quot;", "'");
                cleanText = cleanText.replace("&amp;#039;", "'");
                cleanText = cleanText.replace("&amp;#8216;", "'");
                cleanText = cleanText.replace("&amp;#8217;", "'");
                cleanText = cleanText.replace("&amp;#8220;", "\"");
                cleanText = cleanText.replace("&amp;#8221;", "'");
                cleanText = cleanText.replace("&amp;#8230;", "...");
                cleanText = cleanText.replace("&amp;quot;", "'");
                cleanText = cleanText.replace("&#039;", "'");
                cleanText = cleanText.replace("&#8216;", "'");
                cleanText = cleanText.replace("&#8217;", "'");
                cleanText = cleanText.replace("&#8220;", "'");
                cleanText = cleanText.replace("&#8221;", "'");
                cleanText = cleanText.replace("&#8230;", "...");
                cleanText = cleanText.replace("&quot;", "\"");
                // From here the rules replace fixed two-character sequences with single
                // characters; each pair is matched literally, so any other sequence stays as it
                // is.
                cleanText = cleanText.replace("\u00c3\u00a7", "\u00e7");
                cleanText = cleanText.replace("\u0192\u00fc", "\u011f");
                cleanText = cleanText.replace("\u2248\u00fc", "\u015f");
                cleanText = cleanText.replace("\u00c3\u00b6", "\u00f6");
                cleanText = cleanText.replace("\u00c3\u00bc", "\u00fc");
                cleanText = cleanText.replace("\u0192\u221e", "\u0130");
                cleanText = cleanText.replace("\u00c3\u0096", "\u00d6");
                cleanText = cleanText.replace("\u2248\u00fb", "\u015e");
                cleanText = cleanText.replace("\u0192\u00fb", "\u011e");
                cleanText = cleanText.replace("\u00c4\u009f", "\u011f");
                cleanText = cleanText.replace("\u00c4\u00b1", "\u0131");
                cleanText = cleanText.replace("\u00c4\u0178", "\u011f");
                cleanText = cleanText.replace("\u00c5\u0178", "\u015f");
                cleanText = cleanText.replace("\u00c3\u2021", "\u00c7");
                cleanText = cleanText.replace("\u00c4\u00b0", "\u0130");
                cleanText = cleanText.replace("\u221a\u00b0", "\u00fc");
                cleanText = cleanText.replace("\u221a\u2202", "\u00f6");
                cleanText = cleanText.replace("\u221a\u00df", "\u00e7");
                cleanText = cleanText.replace("\u00c5\u009f", "\u015f");
                // Runs last, so backticks become apostrophes after all other rules have run.
                cleanText = cleanText.replace("`", "'");
                return cleanText;
    }

    /*
    * Cihazın tablet olup olmadığını kontrol etme
    * */

    public static boolean isTablet() {
        // Only large and xlarge count as tablets; small and normal screens return false.
        boolean xlarge = ((App.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // Both checks mask the same size bits, so at most one of xlarge and large can be true.
        boolean large = ((App.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /*
    * İnternet bağlantısı var mı ?
    * */

    public static boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Walks every network the manager reports and returns true at the first one in
            // CONNECTED state; networks that are connecting or in any other state do not count.
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();

            if (netInfos != null) {
                for (NetworkInfo ni : netInfos) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        // Also reached when the service or the array is null.
        return false;
    }

    /*
    * Sosyal medyaya link gönderme
    * */

    public static void shareLinkOnSocialMedia(String link, Activity activity) {
        // Initialize
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        // Create intent to show the chooser dialog
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Find applications that share this type of content (text)
        PackageManager pm = activity.getPackageManager();
        // Lists each activity that accepts a plain-text ACTION_SEND; a separate intent is built
        // for each so the chooser can show them as individual entries.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : resInfos) {
            Intent targetedShare = new Intent(Intent.ACTION_SEND);
            String packageName = info.activityInfo.packageName;
            targetedShare.setType("text/plain");
            // Check if twitter
            if (info.activityInfo.name.equals("com.twitter.android.DMActivity")) {
                // This hard-coded direct-message activity is left out of the list.
                continue;
            }

            targetedShare.setPackage(info.activityInfo.packageName);
            // For this one activity the intent is pinned to the exact class as well as the
            // package; every other target gets only its package and the link text.
            if (info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity")) {
                targetedShare.putExtra(Intent.EXTRA_TEXT, link);
                targetedShare.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            } else {
                targetedShare.putExtra(Intent.EXTRA_TEXT, link);
            }
            targetedShare.setPackage(packageName);
            targetedShareIntents.add(targetedShare);

        }
        // The first target becomes the chooser's main intent and the rest go in
        // EXTRA_INITIAL_INTENTS, so at least one activity must have resolved for remove(0) to have
        // an element to take. The chooser title is an empty string.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        // starts selector class
        activity.startActivity(chooserIntent);
    }

    // Cihazın döndürülmüş olup olmama durumunu alır.
    public static int getRotateStatus(){
        // Returns the raw Configuration orientation constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE, not a rotation angle.
        return App.getContext().getResources().getConfiguration().orientation;
    }

    /*
     * Animation
     * */

    public static void kapa(View view) {
        // The animator counts from the view's height down to 0 over 100 ms, but the update
        // listener only sets the view to GONE and never reads the animated value, so the height
        // itself is not changed.
        ValueAnimator va = ValueAnimator.ofInt(view.getHeight(), 0);
        int mDuration = 100; //in millis
        va.setDuration(mDuration);
        va.addUpdateListener(animation -> view.setVisibility(View.GONE));
        va.start();
    }

    public static void ac(View view) {
        // Only restores visibility; it sets no height, matching kapa, which leaves the height as
        // it was.
        view.setVisibility(View.VISIBLE);
    }


    public static void hideKeyboard(Activity context){
        try{
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus; the exception from that is
            // caught below and only logged, and setSoftInputMode is then skipped.
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Also keeps the keyboard hidden when the window next gains focus.
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }catch (Exception e){
            Log.d("hideKeyboard",e.toString());
        }

    }

}
