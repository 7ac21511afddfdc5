/*
 * Shows one of two agreement screens, chosen by an AgreementType passed through the intent.
 * getIntent stores the enum's name as an extra, and onCreate turns it back with valueOf and sets
 * the title. For FuWu it fills a text view from a string resource; for YinSi it reveals the
 * WebView and loads a remote page. The back arrow, the back key and the lifecycle callbacks drive
 * the same WebView whatever the type, so for FuWu the WebView has no history and back simply
 * finishes the screen.
 */
package com.gardalix.module_base.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.gardalix.module_base.R

class AgreementContentActivity:StateActivity(){

    companion object{

        /**
         * Extra key shared by getIntent and onCreate; if the two sides disagree, the screen always
         * falls back to FuWu.
         */
        private const val TYPE_KEY = "agreement_flag"

        /** 协议法方名称 */
        private const val partyName = "示例企业"

        /**
         * The extra holds type.name, which onCreate parses with valueOf, so renaming a constant
         * changes what is sent and what is accepted.
         */
        fun getIntent(context:Context?, type: AgreementType):Intent{

            return Intent(context,AgreementContentActivity::class.java).apply {
                putExtra(TYPE_KEY,type.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_content_base)

        // A missing extra gives FuWu; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val type: AgreementType =
            AgreementType.valueOf(intent.getStringExtra(TYPE_KEY) ?: AgreementType.FuWu.name)

        when(type){

            AgreementType.YinSi -> {

                findViewById<TextView>(R.id.titleText).text = "隐私政策"

                yinSi()
            }

            AgreementType.FuWu -> {

                findViewById<TextView>(R.id.titleText).text = "服务协议"

                fuWu()
            }


            else -> {

            }
        }

        // Works like onBackPressed: it first steps back through pages visited inside the WebView
        // and leaves only when there is no history.
        findViewById<ImageView>(R.id.goBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

           if(findViewById<WebView>(R.id.webView).canGoBack()){

                findViewById<WebView>(R.id.webView).goBack()
            } else {
                finish()
            }
            }
        })
    }


    /** 服务协议 */
    private fun fuWu() {

        // The app label and partyName are passed as format arguments to the userAgreement string,
        // in that order.
        findViewById<TextView>(R.id.agreementContent).text = getString(
            R.string.userAgreement,

            this.packageManager.getApplicationLabel(this.applicationInfo),
            partyName
        )
    }


    /** 隐私政策 */
    private fun yinSi(){

       // Only this path makes the WebView visible and loads a page into it.
       findViewById<WebView>(R.id.webView).apply {
            visibility = View.VISIBLE
            initWebView()
        }
    }



    /**
     * @title 初始化WebView
     */
    private fun initWebView() {
                        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.webView).settings.apply {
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
        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {


                return false
            }
        }
        // The app label and the package name are sent as the query parameters app_name and
        // pack_name.
        findViewById<WebView>(R.id.webView).loadUrl("https://policy.example/android/privacy_policy.html?app_name=${this.packageManager.getApplicationLabel(this.applicationInfo)}&pack_name=$packageName")
    }




    override fun onResume() {
        super.onResume()
        // The WebView is paused and resumed with the activity even for FuWu, where it never loaded
        // a page.
        findViewById<WebView>(R.id.webView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.webView).onPause()
    }

    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the WebView must not be used after this call.
        findViewById<WebView>(R.id.webView).destroy()
    }
}
