/*
 * Shows one news item. onCreate wires the toolbar buttons, loads an analytics URL into the
 * analitik WebView, and reads the item's id, section type, URL and origin from the intent extras.
 * It then has NavigationController place the detail fragment in contentFrameNewsDetail. When no
 * URL is passed, the URL is fetched from the news detail service first. The fragment reports its
 * share text through SendToLink, and leaving goes through onFinishActivity.
 */
package com.sysarex.android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseActivity;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.util.UtilsApi;
import com.sysarex.android.view.common.NavigationController;
import com.sysarex.android.view.fragment.NewsDetailPageFragment;
import com.common.library.util.UtilityCommon;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, NewsDetailPageFragment.OnCallbackShareLink {

    NavigationController navigationController;
    Toolbar toolbar;
    Button bt_back, bt_share;
    private List<NewsDetailModel.Data.NewsDetail> model;
    String newsId, sectionType = "NOTYPE", newsUrl, where;
    private FirebaseAnalytics mFirebaseAnalytics;


    String url = "url-with-utm";
    WebView analitik;

    /**
     * Text for the share button; it stays empty until the fragment calls SendToLink, so sharing
     * before then sends an empty string.
     */
    String shareContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        toolbar = findViewById(R.id.toolbar_detail);
        bt_back = findViewById(R.id.bt_back);
        bt_share = findViewById(R.id.bt_share);

        bt_back.setOnClickListener(this);
        bt_share.setOnClickListener(this);


        navigationController = new NavigationController(getSupportFragmentManager());

        // Page-view hit is sent before the extras are read, so the title is still unset here
        String title = newsId;
        String webURL = "https://www.google-analytics.com/collect?v=1&_v=j96&a=865236454&t=pageview&_s=2&dl=" + url + "&ul=en-us&de=Android&dt=" + title + "&sd=30-bit&sr=2048x1152&vp=2048x923&je=0&_utma=87772424.1213650578.1636553568.1638256515.1638270890.17&_utmz=87772424.1636625219.1.1.utmcsr%3D(direct)%7Cutmccn%3D(direct)%7Cutmcmd%3D(none)&_utmht=1638271408340&_u=CACCAEABAAAAAC~&jid=&gjid=&cid=1213650578.1636553568&tid=UA-XXXXXXX-X&_gid=2034977892.1636553568&z=1788173974";

        analitik = findViewById(R.id.analitik);
        analitik.loadUrl(webURL);




        // The intent must carry extras: getExtras() returns null when it has none, and these reads
        // would then throw.
        newsId = getIntent().getExtras().getString("newsId");
        sectionType = getIntent().getExtras().getString("sectionType");
        newsUrl = getIntent().getExtras().getString("newsUrl");
        // getString without a default returns null for a missing key, so the "NOTYPE" default has
        // to be restored here.
        if (null == sectionType) {
            sectionType = "NOTYPE";
        }
        where = getIntent().getExtras().getString("where", "");
        Log.e("VALUE", newsId + sectionType+ where);
        // Without a URL (rows that pass only the id) the page's URL comes from the news detail
        // service.
        if (newsUrl != null)
          navigationController.navigateToHomeNewsDetailFragment(newsId, sectionType, R.id.contentFrameNewsDetail, newsUrl);
        else
            UtilsApi.getAPIService().getNewsDetailPage(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(detail -> {
                        // observeOn delivers this on the main thread, so the field write and the
                        // fragment transaction happen there; on error only a log line is written
                        // and no fragment is shown.
                        newsUrl = detail.data.newsDetail.fullPath;
                        navigationController.navigateToHomeNewsDetailFragment(newsId, sectionType, R.id.contentFrameNewsDetail, newsUrl);
                    }, error -> Log.e("BRANCH", "HATA"));


        Bundle extras = getIntent().getExtras();
        newsId = extras.getString("newsId");
        sectionType = extras.getString("sectionType");


    }

    /**
     * When the activity was started with where equal to "bildirim", this starts the app's launch
     * activity in a fresh task (NEW_TASK with CLEAR_TASK clears the existing task) and then
     * finishes; otherwise it only finishes. where is read with a default, and Bundle returns that
     * default for a missing or null value, so equals here never sees null.
     */
    private void onFinishActivity() {
        if (where.equals("bildirim")) {
            Intent intent = getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void onClick(View v) {

        // The back button runs onFinishActivity and then also starts MainActivity.
        if (v == bt_back) {
            onFinishActivity();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }


        if (v == bt_share) {
            UtilityCommon.INSTANCE.shareTextWithOtherApps(v, shareContent);


        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; onFinishActivity then adds the relaunch for
        // "bildirim" starts.
        super.onBackPressed();
        onFinishActivity();
    }

    @Override
    public void SendToLink(String content) {
        shareContent = content;
    }

}
