/*
 * Robolectric tests for the start page and the ad layer. They cover the agreement dialog, the
 * splash and the hand-off to MainActivity, the ad config fetched from the stub server, and
 * AdController's choice of source and show intervals. configLoaded() waits until the fetched
 * config has been stored under "start_page", which later starts need before they show a splash.
 * startPage() builds StartPageActivity with the launcher intent unless a test passes another one.
 * Tests read and change shared state through SPUtil keys and LoginBean.liveData, and set changed
 * values back where later starts depend on them.
 */
package com.gardalix.module_ad

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.gardalix.AppTest
import com.gardalix.metronome.MainActivity
import com.gardalix.metronome.dialog.ExitDialog
import com.gardalix.metronome.dialog.LinkPageDialog
import com.gardalix.module_ad.bean.AdType
import com.gardalix.module_ad.manager.AdController
import com.gardalix.module_ad.manager.AdOrigin
import com.gardalix.module_ad.util.AdUtil
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.R
import com.gardalix.module_base.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdTest : AppTest() {

    /**
     * Polls until the config from the start-up request has been saved. Without it, the start page
     * goes straight home.
     */
    private fun configLoaded() = assertTrue(idleUntil { SPUtil.getInstance().exists("start_page") })

    /**
     * The default intent is the package's launcher intent; !! fails at once if the app declares
     * none.
     */
    private fun startPage(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(StartPageActivity::class.java, intent).setup().get()

    private fun StartPageActivity.splash() = findViewById<ViewGroup>(R.id.splash_container)

    /**
     * nextStartedActivity removes the intent it returns, so a later call sees the next one. A
     * false result consumes nothing.
     */
    private fun StartPageActivity.wentHome() = shadowOf(this).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun firstStartAsksForTheAgreementThenShowsTheSplashThenHomeWithTheGuide() {
        configLoaded()
        val page = startPage()
        // On a first start the agreement dialog is shown and the splash container stays empty
        // until it is accepted.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(0, page.splash().childCount)
        dialog.findViewById<View>(R.id.yes).performClick()
        idleFor(100)
        assertTrue(page.splash().childCount > 0)
        // After 3500 ms the splash has ended, home has been started and the start page is
        // finishing.
        idleFor(3500)
        val home = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(page.isFinishing)

        // Starting MainActivity with the same intent shows the guide, since this was the first
        // start after the agreement.
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        assertTrue(ShadowDialog.getLatestDialog() is LinkPageDialog)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val page = startPage()
        // Declining starts nothing, finishes the page and leaves isFirstInto false, so no guide is
        // pending.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
        assertTrue(!ActivityModule.isFirstInto)
    }

    @Test
    fun laterStartsShowTheSplashWithoutTheDialogOrGoHomeAtOnceWithNoConfigVipOrAdFreeTime() {
        // With the agreement already accepted, no dialog is shown on later starts.
        SPUtil.getInstance().putBoolean("agreement_accepted", true)
        // No config yet: home at once.
        SPUtil.getInstance().remove("start_page")
        // Without the stored config there is no splash, and the page goes home at once.
        assertTrue(startPage().wentHome())

        configLoaded()
        val page = startPage()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(page.splash().childCount > 0)
        assertTrue(!page.wentHome())
        idleFor(3500)
        assertTrue(page.wentHome())

        // A user whose vip field is 1 goes home at once with no splash. liveData is then reset so
        // the later starts see no user.
        LoginBean.liveData.value = com.google.gson.Gson().fromJson("{\"id\":7,\"vip\":1}", LoginBean::class.java)
        assertTrue(startPage().wentHome())
        LoginBean.liveData.value = null

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Watching one rewarded video grants ad-free time, which is stored under no_ad_time.
        AdController(host, "start_page").addOnceSeeVideoAd(1)
        idleFor(10)
        val free = startPage()
        assertEquals(0, free.splash().childCount)
        assertTrue(free.wentHome())
        // Once that time is over, ads come back without a restart.
        SPUtil.getInstance().putLong("no_ad_time", System.currentTimeMillis() - 1)
        // Moving no_ad_time 1 ms into the past brings the splash back. The value is read again on
        // each start, so no restart is needed.
        assertTrue(startPage().splash().childCount > 0)
    }

    @Test
    fun theFetchedConfigStoresPagesAndKeysAndTheExitDialogShowsItsAd() {
        configLoaded()
        // The config answer also stores SDK keys and settings, such as ad_spread_period.
        assertEquals("1100000000", SPUtil.getInstance().getString("kGDTMobSDKAppKey"))
        assertEquals(5, SPUtil.getInstance().getInt("ad_spread_period"))
        // The exit dialog loads its own ad into frameAd once back is pressed.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        idleFor(100)
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exit.findViewById<FrameLayout>(com.gardalix.metronome.R.id.frameAd).childCount > 0)

        // An answer without data (no config on the server) stores nothing and crashes nothing.
        SPUtil.getInstance().remove("start_page")
        // The property points the stub server at a file whose answer carries no data. It is
        // cleared in finally so later tests get the normal config.
        System.setProperty("stubserver.config", "target/no_config.json")
        try {
            AdUtil.askADConfig()
            // The condition never holds, so this simply runs the looper for 2000 ms to let the
            // request finish.
            idleUntil(2000) { false }
        } finally {
            System.clearProperty("stubserver.config")
        }
        assertTrue(!SPUtil.getInstance().exists("start_page"))
    }

    @Test
    fun backFromTheBackgroundShowsTheSplashThenReturnsWhereItWas() {
        // Accepted agreement and a loaded config make this a normal later start.
        SPUtil.getInstance().putBoolean("agreement_accepted", true)
        configLoaded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        // Sets the background time 10 s in the past, so on return the app counts as having been
        // away.
        SPUtil.getInstance().putLong("ad_app_background_time", System.currentTimeMillis() - 10000)
        main.restart().resume()
        // On resume MainActivity starts the start page, and this is the intent it used.
        val intent = shadowOf(main.get()).nextStartedActivity
        val page = startPage(intent)
        assertTrue(page.splash().childCount > 0)
        idleFor(3500)
        assertTrue(page.isFinishing)
        // This page finishes without starting anything, so the activity below it, where the user
        // was, is shown again.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun originIsPickedByTheConfiguredShares() {
        // randomAdOrigin picks a source in proportion to the gdt and toutiao shares.
        val type = AdType()
        type.gdt = 100
        // With the whole share on one source, every draw returns it.
        assertTrue((1..50).all { type.randomAdOrigin() == AdOrigin.gdt })
        type.gdt = 0
        type.toutiao = 100
        assertTrue((1..50).all { type.randomAdOrigin() == AdOrigin.toutiao })
        type.toutiao = 0
        // With both shares at 0 there is nothing to pick, so the result is null.
        assertNull(type.randomAdOrigin())
        type.gdt = 50
        type.toutiao = 50
        // At 50/50, the chance that one source never appears in 200 draws is 2 × 0.5^200, so both
        // are expected.
        assertEquals(setOf(AdOrigin.gdt, AdOrigin.toutiao), (1..200).map { type.randomAdOrigin() }.toSet())
    }

    @Test
    fun bannerAndInsertShowAgainOnlyAfterTheirIntervals() {
        // Stores a config for a made-up page, test_page: banners every 30 s from gdt, inserts
        // every 60 s from toutiao.
        SPUtil.getInstance().putString("test_page", "{\"banner_screen\":{\"status\":true,\"times\":30,\"gdt\":100}," +
                "\"insert_screen\":{\"status\":true,\"times\":60,\"toutiao\":100}}")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = FrameLayout(host)
        AdController(host, "test_page").setBannerContainer(banner).showAd()
        idleFor(100)
        assertTrue(banner.childCount > 0)
        // Show times are stored under the ad type followed by the page name.
        val bannerTime = SPUtil.getInstance().getLong("bannertest_page")
        val insertTime = SPUtil.getInstance().getLong("inserttest_page")
        assertTrue(bannerTime > 0 && insertTime > 0)

        // The second call comes straight after the first, inside both intervals. It adds no banner
        // and leaves the insert time as it was.
        banner.removeAllViews()
        AdController(host, "test_page").setBannerContainer(banner).showAd()
        idleFor(100)
        assertEquals(0, banner.childCount)
        assertEquals(insertTime, SPUtil.getInstance().getLong("inserttest_page"))

        // Moving the banner time 31 s back passes its 30 s interval, so a banner shows again. The
        // insert is still inside its 60 s interval and is not shown.
        SPUtil.getInstance().putLong("bannertest_page", bannerTime - 31000)
        AdController(host, "test_page").setBannerContainer(banner).showAd()
        idleFor(100)
        assertTrue(banner.childCount > 0)
        assertEquals(insertTime, SPUtil.getInstance().getLong("inserttest_page"))
    }
}
