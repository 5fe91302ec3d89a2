/*
 * WebViewClient that sets the given progress bar to GONE once a page finishes loading; nothing
 * here makes it visible again.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class ProgressWebViewClient(
    private val progressBar: ProgressBar
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView, url: String
    ) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
    }
}
