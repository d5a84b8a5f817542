/*
 * Shows one news page in a WebView and reports its link to the host activity. newInstance stores
 * the id, section type and URL as fragment arguments, and onCreate reads them back. onCreateView
 * then loads the URL and passes it to the host through OnCallbackShareLink when the activity
 * implements that interface.
 */
package com.sysarex.android.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;

public class NewsDetailPageFragment extends BaseSysarexDefaultFragment  {
    View view;
    WebView webView;
    OnCallbackShareLink shareLink;

    private static final String ARG_NEWSID = "newsId";
    private static final String ARG_SECTİONTYPE = "sectionType";
    private static final String ARG_NEWS_URL = "newsUrl";
    private String newsId;
    private String newsUrl;
    /**
     * Keeps "NOTYPE" only when the fragment has no arguments; with arguments it is replaced by the
     * stored value, which may be null.
     */
    private String sectionType = "NOTYPE";

    public static NewsDetailPageFragment newInstance(String newsId, String sectionType, String newsUrl) {
        NewsDetailPageFragment fragment = new NewsDetailPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NEWSID, newsId);
        Log.e("VALUE",sectionType );
        args.putString(ARG_SECTİONTYPE, sectionType);
        args.putString(ARG_NEWS_URL, newsUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsDetailPageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the fields read here stay with the instance
        // when the activity is recreated.
        setRetainInstance(true);
        if (getArguments() != null) {
            newsId = getArguments().getString(ARG_NEWSID);
            sectionType = getArguments().getString(ARG_SECTİONTYPE);
            newsUrl = getArguments().getString(ARG_NEWS_URL);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is swallowed, leaving shareLink null.
            shareLink = (OnCallbackShareLink) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_news_detail_page, container, false);
        init();
        webView(newsUrl);
        // The host activity may not implement the callback
        if (shareLink != null) {
            shareLink.SendToLink(builderString(newsUrl));
        }
        return view;
    }

    private void init() {
        webView = view.findViewById(R.id.detailPageWebView);
    }

    public String builderString(String newsUrl) {
        // Returns the same characters as newsUrl.
        StringBuilder sb = new StringBuilder(newsUrl);
        System.out.println(sb);
        return sb + "";
    }

    private void webView(String newsUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled, and a plain WebViewClient makes followed links load inside this
        // WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The "?header=0" query text is appended to the stored URL before loading.
        webView.loadUrl(newsUrl + "?header=0");
    }

    /**
     * Implemented by the host activity to receive the article link when the view is created.
     */
    public interface OnCallbackShareLink {
        void SendToLink(String link);
    }

}
