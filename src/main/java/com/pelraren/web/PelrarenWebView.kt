package com.pelraren.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web pages' WebView: JavaScript and DOM storage on, as the pages' bridge needs. */
class PelrarenWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
