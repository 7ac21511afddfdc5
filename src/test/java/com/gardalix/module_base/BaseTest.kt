/*
 * Robolectric tests of the base module's web page, agreement screen and return-from-background ad.
 * Each activity is run to resumed with setup(), and the result is read from its shadow views: the
 * URL last loaded or the text shown. The ad test cycles one MusicTypeActivity through stop and
 * restart while backdating the stored background time in SPUtil. That lets the test choose how
 * long the app seems to have been away, and it then reads the activity started in response.
 */
package com.gardalix.module_base

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.gardalix.AppTest
import com.gardalix.metronome.MusicTypeActivity
import com.gardalix.metronome.R
import com.gardalix.module_ad.StartPageActivity
import com.gardalix.module_base.ui.AgreementContentActivity
import com.gardalix.module_base.ui.AgreementType
import com.gardalix.module_base.ui.ForegroundObserver
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.module_base.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BaseTest : AppTest() {

    @Test
    fun webViewActivityOpensThePolicyOfItsTypeOrTheGivenUrlAndBackGoesBackFirst() {
        val policy = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(app, 1)).setup().get()
        assertTrue(shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("type=1"))

        val intent = Intent(app, WebViewActivity::class.java).putExtra(WebViewActivity.URL_KEY, "http://127.0.0.1/pay")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("http://127.0.0.1/pay", web.lastLoadedUrl)
        // With history available, back must step the page back once and keep the activity open;
        // without history, the same back press finishes the activity.
        web.setCanGoBack(true)
        page.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        web.setCanGoBack(false)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun agreementContentShowsTheServiceTextOrThePrivacyPage() {
        val service = Robolectric.buildActivity(AgreementContentActivity::class.java,
            AgreementContentActivity.getIntent(app, AgreementType.FuWu)).setup().get()
        assertEquals("服务协议", service.findViewById<TextView>(R.id.titleText).text.toString())
        val text = service.findViewById<TextView>(R.id.agreementContent).text.toString()
        assertTrue(text.contains(app.getString(R.string.app_name)) && text.contains("示例企业"))

        val privacy = Robolectric.buildActivity(AgreementContentActivity::class.java,
            AgreementContentActivity.getIntent(app, AgreementType.YinSi)).setup().get()
        val web = privacy.findViewById<WebView>(R.id.webView)
        assertEquals(View.VISIBLE, web.visibility)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("privacy_policy"))
    }

    /**
     * Built lazily once per test instance, so every backgroundFor call within one test cycles the
     * same activity.
     */
    private val screen by lazy { Robolectric.buildActivity(MusicTypeActivity::class.java).setup() }

    /** Sends the app to the background for the given seconds and back; returns what it then started. */
    private fun backgroundFor(seconds: Int): Intent? {
        screen.pause().stop()
        // Written between stop and restart so that the resume sees a stamp exactly seconds old;
        // for example, 6 gives the current time minus 6000 ms.
        SPUtil.getInstance().putLong("ad_app_background_time", System.currentTimeMillis() - seconds * 1000L)
        screen.restart().resume()
        // nextStartedActivity removes what it returns, so each call sees only the start caused by
        // this return, or null when nothing started.
        return shadowOf(screen.get()).nextStartedActivity
    }

    @Test
    fun returningAfterTheConfiguredSecondsShowsTheAdPageUnlessAdsAreOff() {
        // The config fetched at start sets the period (5 s); wait for it so that it can't land later.
        assertTrue(idleUntil { SPUtil.getInstance().exists("start_page") })
        val back = backgroundFor(6)!!
        assertEquals(StartPageActivity::class.java.name, back.component?.className)
        assertEquals("ForegroundObserver", back.getStringExtra("ForegroundObserver"))

        // 3 s is under the fetched 5 s period, so nothing starts; after the period is set to 2,
        // the same 3 s away does show the ad page.
        assertNull(backgroundFor(3))
        SPUtil.getInstance().putInt("ad_spread_period", 2)
        assertEquals(StartPageActivity::class.java.name, backgroundFor(3)?.component?.className)

        ForegroundObserver.isOpenAD = false
        // With isOpenAD off, even 60 s away, far past any period set here, starts nothing.
        assertNull(backgroundFor(60))
    }
}
