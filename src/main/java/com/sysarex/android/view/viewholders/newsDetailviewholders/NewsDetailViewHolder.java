/*
 * Shows one full news article in a list row: category, source, title, short text and publish time
 * as text views, the lead image with an optional video tap, and the HTML body in a WebView. bind
 * reads the user's text-size setting before it builds the HTML, because the body's CSS font size
 * and line height come from two fields that the setting rewrites. WebView loading progress goes
 * back through the adapter's callback so the caller can follow it. Tapping the image opens a
 * full-screen player when the article has a video.
 */
package com.sysarex.android.view.viewholders.newsDetailviewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.helper.SettingsPreferencesHelper;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerActivity;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.view.adapter.NewsDetailPageAdapter;
import com.common.library.util.UtilityCommon;

public class NewsDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tv_long_news_detail_title, tv_maintitle, tv_nes_detail_time, tv_resource;
        ImageView iv_nes_detail,iv_nes_detail_play;
        WebView webView;
        TextView tv_long_detail_webview_title;
        SettingsPreferencesHelper settingsPreferencesHelper;
        /**
         * These start at 13 pt font and 19 pt line height. A text-size setting of "16", "18" or
         * "22" overwrites both, and any other value keeps the last pair this holder used.
         */
        int webview_line_height=19;
        int webview_font_size=13;
        
        public NewsDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_long_news_detail_title = itemView.findViewById(R.id.tv_long_news_detail_title);
                tv_maintitle = itemView.findViewById(R.id.tv_maintitle);
                tv_nes_detail_time = itemView.findViewById(R.id.tv_nes_detail_time);
                tv_resource = itemView.findViewById(R.id.tv_resource);
                iv_nes_detail = itemView.findViewById(R.id.iv_nes_detail);
                iv_nes_detail_play = itemView.findViewById(R.id.iv_nes_detail_play);
                webView = itemView.findViewById(R.id.webview);
                tv_long_detail_webview_title = itemView.findViewById(R.id.tv_long_detail);
        }
        
        public void set_long_news_detail_title(String stringTittle) {
                tv_long_news_detail_title.setText(ActivityUtils.cleanHtmlText(stringTittle));
        }
        
        
        public void bind(NewsDetailModel.Data.NewsDetail newsDetail, NewsDetailPageAdapter.OnItemProgressUpdate onItemProgressUpdateWebview, Context context) {
                
                
                if (newsDetail.category.getTitle() != null) {
                        setTvMainTitle(newsDetail.category.getTitle());
                }
                
                if (newsDetail.resource != null) {
                        setTv_resource(newsDetail.resource);
                }
                
                // A null or empty source sets the view to INVISIBLE, which keeps its space in the
                // layout, and blanks its text.
                if (newsDetail.resource == null || newsDetail.resource.equals("")) {
                        tv_resource.setVisibility(View.INVISIBLE);
                        setTv_resource("");
                }
                
                if (newsDetail.title != null) {
                        set_long_news_detail_title(newsDetail.title);
                }
                
                if (newsDetail.imageUrl != null) {
                        setImageDetail(newsDetail, context);
                }
                
                // The font settings must run before setWebView, because the HTML reads
                // webview_font_size and webview_line_height when it is built. A new preferences
                // helper is made on each bind, so a changed setting shows the next time the row
                // binds.
                if (newsDetail.bodyText != null) {
                        settingsPreferencesHelper=new SettingsPreferencesHelper();
                        setNewsDetailFontSettings(settingsPreferencesHelper);
                        setWebView(newsDetail.bodyText, onItemProgressUpdateWebview);
                }
                
                if (newsDetail.publishDate != null) {
                        setTime(newsDetail.publishDate);
                }
                
                if (newsDetail.shortText != null) {
                        setTv_long_detailTitle(newsDetail.shortText);
                }
                
                
        }
        
        
        public void setTvVisibility() {
                tv_maintitle.setVisibility(View.GONE);
        }
        
        public void setTv_resource(String tv_resource) {
                this.tv_resource.setText(tv_resource);
        }
        
        public void setTvMainTitle(String tvMaintitle) {
                this.tv_maintitle.setText(tvMaintitle);
        }
        
        public void setTime(String time) {
                tv_nes_detail_time.setText(time);
        }
        
        public void setImageDetail(NewsDetailModel.Data.NewsDetail newsDetail, Context context) {
                UtilityCommon.getCustomGlide(iv_nes_detail).load(newsDetail.imageUrl).into(iv_nes_detail);
                // hasVideo is a Boolean. Null is treated as no video, and the null check keeps the
                // unboxing from throwing. Without video the play icon and the image's tap are
                // cleared, as a recycled holder may carry them from an earlier article.
                iv_nes_detail_play.setVisibility(View.GONE);
                iv_nes_detail.setOnClickListener(null);
                if (newsDetail.hasVideo != null) {
                        if (newsDetail.hasVideo) {
                                iv_nes_detail_play.setVisibility(View.VISIBLE);
                                setActiveVideoPlayer(newsDetail.video, context);
                        }
                }
        }
        
        /**
         * The url is checked when the image is tapped, not at bind. A null or empty url shows a
         * short toast. Otherwise FullScreenPlayerActivity starts, with the url under the extra key
         * "videoUrlFullScreenPlayer".
         */
        public void setActiveVideoPlayer(String videoUrl, Context context) {
                iv_nes_detail.setOnClickListener(view -> {
                        if (videoUrl!=null && !videoUrl.isEmpty()){
                                Intent intent = new Intent(context, FullScreenPlayerActivity.class);
                                intent.putExtra("videoUrlFullScreenPlayer", videoUrl);
                                context.startActivity(intent);
                        }else{
                                Toast.makeText(context, "Video bulunamad\u0131", Toast.LENGTH_SHORT).show();
                        }
                        
                        
                });
        }
        
        
        public void setTv_long_detailTitle(String tvLongDetail) {
                tv_long_detail_webview_title.setText(ActivityUtils.cleanHtmlText(tvLongDetail));
        }
        
        /**
         * getDimension returns pixels at the device density as a float, and the cast drops the
         * fraction, so 15.75 becomes 15.
         */
        public void setWebviewSettings(Activity activity) {
                webView.getSettings().setDefaultFontSize((int) activity.getResources().getDimension(R.dimen.webview_text_size));
        }
        
        /**
         * Maps the stored size string to view sizes in sp, the unit of setTextSize(float), and to
         * the body's CSS pair. For example, "18" gives a 25 sp headline, 16 sp time and category,
         * 20 sp short text, and a 16 pt body on 25 pt lines. A null, empty or unlisted value
         * changes nothing, so the views keep their current sizes.
         */
        public void setNewsDetailFontSettings(SettingsPreferencesHelper settingsPreferencesHelper){
              if (settingsPreferencesHelper.getTextSize()!=null && !settingsPreferencesHelper.getTextSize().equals("")){
                      if (settingsPreferencesHelper.getTextSize().equals("16")){
                              tv_long_news_detail_title.setTextSize(20F);
                              this.webview_font_size=13;
                              this.webview_line_height=19;
                              tv_nes_detail_time.setTextSize(14F);
                              tv_maintitle.setTextSize(14F);
                              tv_long_detail_webview_title.setTextSize(15F);
                      }else if (settingsPreferencesHelper.getTextSize().equals("18")){
                              tv_long_news_detail_title.setTextSize(25F);
                              this.webview_font_size=16;
                              this.webview_line_height=25;
                              tv_nes_detail_time.setTextSize(16F);
                              tv_maintitle.setTextSize(16F);
                              tv_long_detail_webview_title.setTextSize(20F);
                      }else if (settingsPreferencesHelper.getTextSize().equals("22")){
                              tv_long_news_detail_title.setTextSize(28F);
                              this.webview_font_size=19;
                              this.webview_line_height=30;
                              tv_nes_detail_time.setTextSize(18F);
                              tv_maintitle.setTextSize(18F);
                              tv_long_detail_webview_title.setTextSize(24F);
                      }
                      
              }
        
        }
        
        /**
         * Configures the WebView, then wraps the body in a page whose CSS sets the font, the size
         * pair and zero side and bottom margins. The CSS also forces every img and iframe to full
         * width with proportional height, so wide media fit the row.
         */
        public void setWebView(String data,NewsDetailPageAdapter.OnItemProgressUpdate onItemProgressUpdate) {
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                // Nothing is cached: this cache mode skips the cache, and clearCache(true) also
                // removes disk files, so each bind loads the body's resources again.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.getSettings().setLoadsImagesAutomatically(true);

                webView.clearCache(true);

                webView.setWebChromeClient(new WebChromeClient() {
                        public void onProgressChanged(WebView view, int progress) {
                                // Reports true for every progress value below 100 and false once
                                // progress reaches 100, so the listener sees both the start and
                                // the end of each load.
                                if(progress < 100)
                                {
                                        onItemProgressUpdate.onItemBarChange(true);
                                }
                                if(progress == 100)
                                {
                                       onItemProgressUpdate.onItemBarChange(false);
                                }
                        }
                });

                // data goes into the body as it is, so it must already be HTML. The Poppins font
                // face is loaded from the app's assets folder.
                String html = "<html>\n" + "<head>\n" +
                        "<meta name=\"viewport\" content=\"initial-scale=1.0" +
                        ", user-scalable=no\"/>" +
                        "<style type=\"text/css\">\n" +
                        "@font-face {\n" +
                        "    font-family: Poppins;\n" +
                        "    src: url(\"file:///android_asset/fonts/Poppins.ttf\")\n" +
                        "}\n" +
                        "body {\n" +
                        "    font-family: Poppins; color: #3a3a3a;\n" +
                        "    font-size: "+webview_font_size+"pt;\n" +
                        "    line-height: "+webview_line_height+"pt;\n" +
                        "    margin-left: 0;\n" +
                        "    margin-right: 0;\n" +
                        "    margin-bottom: 0;\n" +
                        "    padding-left: 0;\n" +
                        "    padding-right: 0;\n" +
                        "    padding-bottom: 0;\n" +
                        "}\n" +
                        "img {\n" +
                        "    display: block;\n" +
                        "    width: 100% !important;\n" +
                        "    height: auto !important;\n" +
                        "}" +
                        "iframe {\n" +
                        "    display: block;\n" +
                        "    width: 100% !important;\n" +
                        "    height: auto !important;\n" +
                        "}" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>\n" +

                        data +

                        "</body>\n" +
                        "</html>";
                // Drops the WebView's back/forward list before the new page loads.
                webView.clearHistory();

                // This header block goes before the <html> tag. It pins the viewport to device
                // width at scale 1 with both zoom limits at 1, alongside the in-head viewport that
                // sets user-scalable=no.
                String myHeaderString = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0'></header>";
                webView.loadDataWithBaseURL(null, myHeaderString + html, "text/html", "utf-8", null);
        }
}
