/*
 * Defines data binding adapters used as layout attributes: visibility toggles, plain or
 * HTML-stripped text that hides an empty view, image loading through UtilityCommon.getCustomGlide,
 * web content loading, and a click handler that shares text.
 */
package com.common.library.base

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.common.library.R
import com.common.library.base.extensions.showToast
import com.common.library.util.UtilityCommon
import org.jsoup.Jsoup

/*visible and invisible*/
@BindingAdapter("visibleGone")
fun View.visibleGone(show: Boolean) {
    // False maps to GONE, so the view gives up its layout space, while visibleInvisible keeps it.
    this.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleInvisible")
fun View.visibleInvisible(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/*Set text */
@BindingAdapter("setTextGone")
fun TextView.setTextGone(textValue: String?) {
    // Null or empty input hides the view and returns before setting text, so any earlier text
    // stays in place.
    if (textValue.isNullOrEmpty()) {
        this.visibility = View.GONE
        return
    }
    this.visibility = View.VISIBLE
    this.text = textValue
}

@BindingAdapter("setTextHtmlGone")
fun TextView.setTextHtmlGone(textValue: String?) {
    if (textValue.isNullOrEmpty()) {
        this.visibility = View.GONE
        return
    }
    this.visibility = View.VISIBLE
    // Jsoup keeps only the readable text, so "<b>Hi</b> there" is shown as "Hi there".
    this.text = Jsoup.parse(textValue).text()
}

@BindingAdapter("imageUrl")
fun ImageView.imageUrl(url: String?) {
    UtilityCommon.getCustomGlide(this.context).load(url).into(this)
}

/*Set html OR css OR js data */
@BindingAdapter("setWebViewGone")
fun WebView.setWebViewGone(htmlText: String?) {
    if (htmlText.isNullOrEmpty()) {
        this.visibility = View.GONE
        return
    }
    this.visibility = View.VISIBLE
    this.settings.javaScriptEnabled = true // For JavaScript support if needed
    // The markup is loaded as Base64 so characters such as # or % are not read as URL syntax.
    val encodedHtml = Base64.encodeToString(htmlText.toByteArray(), Base64.NO_PADDING)
    this.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
}

/*Share text with other apps*/
@BindingAdapter("shareOnSocialMedia")
fun View.shareOnSocialMedia(fullPath: String?) {
    // The value captured when the adapter last ran is checked at click time, and empty input shows
    // a toast instead of sharing.
    this.setOnClickListener {
        if (fullPath.isNullOrEmpty()) {
            context.showToast(R.string.no_data_to_share)
        } else {
            UtilityCommon.shareTextWithOtherApps(this@shareOnSocialMedia, fullPath)
        }
    }
}

/*visible and invisible*/
@BindingAdapter("isVisible")
fun View.isVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInvisible")
fun View.isInvisible(isInvisible: Boolean) {
    // The sense is reversed from visibleInvisible: true hides the view but keeps its layout space.
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("isGone")
fun View.isGone(isGone: Boolean) {
    // True removes the view from layout, the opposite mapping to isVisible.
    this.visibility = if (isGone) View.GONE else View.VISIBLE
}
