/*
 * Opens a full-screen WebView on a page chosen from the launching intent. An int TYPE_KEY builds a
 * hosted policy page address carrying the package name, the type and the app label. Without it,
 * the URL_KEY string is used, or a fixed default address when that is absent too. onCreate binds
 * the lateinit webView before initWebView, and the lifecycle and back handlers all depend on that
 * binding.
 */
package com.gardalix.module_base.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.gardalix.module_base.R
import com.gyf.immersionbar.ImmersionBar

class WebViewActivity: AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    companion object {
        const val URL_KEY = "url_key"

        const val TYPE_KEY = "type_key"

        /**
         * Always puts a type, so intents built here always take the policy-page branch and never
         * read URL_KEY.
         */
        fun getIntent(context: Context?,type:Int): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(TYPE_KEY, type)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // Configured here directly because this class extends AppCompatActivity rather than
        // StateActivity; fitsSystemWindows keeps the content clear of the status bar.
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()


        // -1 marks an absent type. For example, type 3 gives a query containing type=3, while -1
        // falls through to URL_KEY.
        val type = intent.getIntExtra(TYPE_KEY, -1)

        val url:String = if (type == -1) {
            intent.getStringExtra(URL_KEY) ?: "http://www.baidu.com"
        } else{
            "https://policy.example/android/privacy_policy2.html?packageName=$packageName" +
                    "&type=$type" + "&app_name=${this.packageManager.getApplicationLabel(this.applicationInfo)}"

        }


        webView = findViewById(R.id.webView)
        initWebView(url)
    }



    /**
     * @title 初始化WebView
     */
    private fun initWebView(url: String) {
        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        // Returning false keeps navigation inside this WebView rather than handing links to
        // another app.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {


                return false
            }
        }
        webView.loadUrl(url)
    }




    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    /**
     * Walks back through the WebView history first and finishes only when there is nothing left to
     * go back to.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; webView cannot be used from then on.
        webView.destroy()
    }
}
