package com.gardalix

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.gardalix.metronome.MainActivity
import com.gardalix.metronome.R
import com.gardalix.module_ad.StartPageActivity
import com.gardalix.module_admin.LoginActivity
import com.gardalix.module_admin.PersonalActivity
import com.gardalix.module_admin.SettingActivity
import com.gardalix.module_base.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): starts the app from its launcher activity, as a first run, with the
 * server replacement on loopback, and saves a screenshot of each screen it reaches in
 * target/screenshots. Left out of the test run; `mvn test -Dtest=AppRun` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppRun : AppTest() {

    private fun shoot(activity: Activity, name: String) {
        idleFor(100)
        screenshot(activity.window.decorView, name)
    }

    private fun shoot(dialog: Dialog, name: String) {
        idleFor(100)
        screenshot(dialog.window!!.decorView, name)
    }

    /** Opens the screen that a click on view in from starts, and shoots it. */
    private fun open(from: Activity, viewId: Int, name: String): Activity {
        from.findViewById<View>(viewId).performClick()
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shoot(activity, name)
        return activity
    }

    @Test
    fun startFromTheLauncher() {
        idleUntil { SPUtil.getInstance().exists("start_page") }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartPageActivity::class.java.name, launch.component?.className)
        val start = Robolectric.buildActivity(StartPageActivity::class.java, launch).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        shoot(agreement, "01_agreement")
        agreement.findViewById<View>(com.gardalix.module_base.R.id.yes).performClick()
        shoot(start, "02_splash")
        idleFor(3500)
        val home = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        val guide = ShadowDialog.getLatestDialog()
        shoot(guide, "03_guide")
        guide.dismiss()
        guide.dismiss()
        shoot(main, "04_home")
        main.findViewById<ViewPager>(R.id.home_view_pager).currentItem = 1
        shoot(main, "05_home_page_two")
        main.findViewById<ViewPager>(R.id.home_view_pager).currentItem = 0
        main.findViewById<View>(R.id.jie_pai_data).performClick()
        shoot(ShadowDialog.getLatestDialog(), "06_time_signature")
        ShadowDialog.getLatestDialog().dismiss()

        val personal = open(main, R.id.user_login, "07_personal")
        assertTrue(personal is PersonalActivity)
        open(personal, R.id.my_music, "08_music_type")
        val login = open(personal, R.id.my_user, "09_login")
        assertTrue(login is LoginActivity)
        open(login, R.id.go_to_register, "10_register")
        open(login, R.id.forget_pass, "11_password_reset")
        open(personal, R.id.openVip, "12_open_vip")
        val setting = open(personal, R.id.setting, "13_settings")
        assertTrue(setting is SettingActivity)
        open(setting, R.id.feed_back, "14_feedback")
        open(setting, R.id.ke_fu, "15_service")
        open(setting, R.id.uh_xy, "16_user_agreement")
        open(personal, R.id.add_xzj, "17_widget_guide")

        main.onBackPressed()
        shoot(ShadowDialog.getLatestDialog(), "18_exit")
    }
}
