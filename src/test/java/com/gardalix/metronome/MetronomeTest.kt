/*
 * Robolectric tests that drive the metronome through real clicks and touches on its main screen
 * and helper classes, then check the result through sound-pool and device shadows, saved
 * preferences, view state and private fields read by reflection. Most tests start MainActivity
 * through launch(), which sets it up and then lets the looper run for 100 ms before anything is
 * read. The dial, SoundUtil, AnimationStart, ThreadManager and SPUtil are reached as singletons or
 * by lookup, so their state carries from one call to the next within a test. The tests rely on
 * app, idleFor and idleUntil from AppTest.
 */
package com.gardalix.metronome

import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.SoundPool
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardalix.AppTest
import com.gardalix.metronome.dialog.ChoicePaiHaoDialog
import com.gardalix.metronome.dialog.ExitDialog
import com.gardalix.metronome.dialog.LinkPageDialog
import com.gardalix.metronome.play.SoundUtil
import com.gardalix.metronome.ui.home.HomeFragment
import com.gardalix.metronome.util.AnimationStart
import com.gardalix.metronome.util.AutoOpenVipUtils
import com.gardalix.metronome.util.Constant
import com.gardalix.metronome.util.ThreadManager
import com.gardalix.metronome.view.CalendarView
import com.gardalix.metronome.view.MetronomeView
import com.gardalix.metronome.view.MyAppWidget
import com.gardalix.metronome.view.PendulumView
import com.gardalix.module_admin.OpenVipActivity
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.ThreadPoolExecutor

class MetronomeTest : AppTest() {

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The 100 ms
     * idle afterwards lets work posted during start-up run before a test reads any view.
     */
    private fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleFor(100)
        return controller
    }

    /**
     * The view is looked up on every access, so after recreate() it returns the new activity's
     * dial rather than the destroyed one.
     */
    private val MainActivity.dial get() = findViewById<MetronomeView>(R.id.metronome)

    /**
     * Reads SoundUtil's private soundPool from its singleton by reflection and asks the
     * Robolectric shadow whether resId was ever played on it. The answer covers every play since
     * that pool was created, not only the latest one.
     */
    private fun played(resId: Int): Boolean {
        val pool = SoundUtil::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(SoundUtil.getInstance(app)) as SoundPool
        return shadowOf(pool).wasResourcePlayed(resId)
    }

    /**
     * Builds a single-pointer event whose down time and event time are both now, with metaState 0.
     * It is sent through dispatchTouchEvent, so the view's listeners and onTouchEvent handle it as
     * they would a real touch.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses. The cast to T
     * is unchecked, so a wrong T fails with ClassCastException where the value is used, not here.
     */
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    @Test
    fun playRunsTheBeatLoopWithTheSavedSoundAndStopRestoresTheIdleLook() {
        val controller = launch()
        var activity = controller.get()
        // 240 BPM is 60000 / 240 = 250 ms per beat, so the loop reaches both sounds quickly enough
        // for the default idleUntil wait.
        activity.dial.setText(240)
        activity.findViewById<View>(R.id.start_paly).performClick()
        assertTrue(idleUntil { played(R.raw.music11) && played(R.raw.music4) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dots_view).visibility)
        // Stopped and started again at once: the sleeping loop ends instead of beating beside the new one.
        activity.findViewById<View>(R.id.start_paly).performClick()
        activity.findViewById<View>(R.id.start_paly).performClick()
        // This is a real sleep, not a looper idle, so the background loop that was just stopped
        // has time to wake and return. An activeCount of 1 means only the restarted loop still
        // holds a pool thread.
        Thread.sleep(600)
        assertEquals(1, field<ThreadPoolExecutor>(ThreadManager.getThreadPool(), "executor").activeCount)
        // The third click stops playback, which hides the dots and clears the dial's private
        // isStart flag.
        activity.findViewById<View>(R.id.start_paly).performClick()
        idleFor(100)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dots_view).visibility)
        assertFalse(field<Boolean>(activity.dial, "isStart"))
        // A stop right after the accented beat turns the ring blue again.
        activity.dial.onLoadStartData()
        activity.dial.onStartMetronome(0)
        activity.dial.onStopMetronome()
        assertEquals(Color.parseColor("#FF3F86D6"), field<Paint>(activity.dial, "mProCirclePaint").color)
        // Once the screen is recreated (e.g. turned), play drives the pages that are shown.
        activity = controller.recreate().get()
        activity.findViewById<View>(R.id.start_paly).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dots_view).visibility)
        // Stops playback again so no beat loop is left running on the shared pool.
        activity.findViewById<View>(R.id.start_paly).performClick()
    }

    @Test
    fun dragOnTheRingSetsTheBpmWithinItsBoundsAndTicks() {
        val activity = launch().get()
        val dial = activity.dial
        // The touches lie on a circle of radius 0.45 × width around the centre. On a 1000 px wide
        // dial, r = 450: DOWN lands 450 px above the centre and MOVE 450 px to its right. That is
        // a quarter turn clockwise, which the dial reads as 100 BPM.
        val cx = dial.width / 2f
        val cy = dial.height / 2f
        val r = dial.width * 0.45f
        touch(dial, MotionEvent.ACTION_DOWN, cx, cy - r)
        touch(dial, MotionEvent.ACTION_MOVE, cx + r, cy)
        assertEquals(100, dial.showValueBPM)
        // The upper-left quarter lies outside 30..270: the value stays.
        touch(dial, MotionEvent.ACTION_MOVE, cx - r * 0.7f, cy - r * 0.7f)
        touch(dial, MotionEvent.ACTION_UP, cx - r * 0.7f, cy - r * 0.7f)
        assertEquals(100, dial.showValueBPM)
        // music4 must have been played by the drag itself, since nothing here starts playback.
        assertTrue(played(R.raw.music4))
    }

    @Test
    fun tapsInsideTheRingAndIcon4SetTheBpmFromTheTimeBetweenTaps() {
        val activity = launch().get()
        val dial = activity.dial
        touch(dial, MotionEvent.ACTION_DOWN, dial.width / 2f, dial.height / 2f)
        // Two taps 500 ms apart give at most 60000 / 500 = 120 BPM. Time spent outside the sleep
        // only lengthens the gap and lowers the value, so the accepted range runs down to 80.
        Thread.sleep(500)
        touch(dial, MotionEvent.ACTION_DOWN, dial.width / 2f, dial.height / 2f)
        assertTrue(dial.showValueBPM in 80..120)
        // About 300 ms later icon4 counts as the next tap: 60000 / 300 = 200 is the upper bound,
        // and slower handling pulls the value down toward 120.
        Thread.sleep(300)
        activity.findViewById<View>(R.id.icon4).performClick()
        assertTrue(dial.showValueBPM in 120..200)
    }

    @Test
    fun tapBpmIsClampedTo30And270() {
        // The first call only sets the reference time. Each later call measures the time since the
        // previous one.
        TimeUtils.getBPM()
        Thread.sleep(50)
        // 50 ms would mean 60000 / 50 = 1200 BPM, which is clamped down to 270.
        assertEquals(270, TimeUtils.getBPM())
        Thread.sleep(2100)
        // 2100 ms would mean about 28.6 BPM, which is raised to 30.
        assertEquals(30, TimeUtils.getBPM())
    }

    @Test
    fun beatIntervalIs60000OverBpmWithA100MsFloor() {
        val loop = AnimationStart.instance
        // 60000 / 120 = 500 ms between beats.
        loop.setTime(120)
        assertEquals(500, field<Int>(loop, "time"))
        // 60000 / 700 is about 85 ms, which is below the floor, so 100 is kept.
        loop.setTime(700)
        assertEquals(100, field<Int>(loop, "time"))
        // A BPM of 0 also ends at 100 here rather than throwing.
        loop.setTime(0)
        assertEquals(100, field<Int>(loop, "time"))
    }

    @Test
    fun timeSignatureDialogSavesOnConfirmAndChangesNothingOnCancel() {
        val activity = launch().get()
        // The label shows the saved signature as "left/right"; it starts at 4/2 here.
        val label = activity.findViewById<TextView>(R.id.jie_pai_data)
        label.performClick()
        idleFor(100)
        var dialog = ShadowDialog.getLatestDialog() as ChoicePaiHaoDialog
        // A tap on the lower half steps to the next entry: 4 -> 5 and 2 -> 4.
        for (id in listOf(R.id.left_data, R.id.right_data)) {
            val picker = dialog.findViewById<CalendarView>(id)
            // At x = 10, 5 px above the bottom edge, the touch lands in the lower half of the
            // picker. The DOWN/UP pair is what the picker treats as a tap.
            touch(picker, MotionEvent.ACTION_DOWN, 10f, picker.height - 5f)
            touch(picker, MotionEvent.ACTION_UP, 10f, picker.height - 5f)
        }
        // Only the confirm button writes leftNum and rightNum and updates the label.
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        assertEquals("5/4", label.text.toString())
        assertEquals(5, SPUtil.getInstance().getInt("leftNum"))
        assertEquals(4, SPUtil.getInstance().getInt("rightNum"))

        label.performClick()
        idleFor(100)
        dialog = ShadowDialog.getLatestDialog() as ChoicePaiHaoDialog
        val picker = dialog.findViewById<CalendarView>(R.id.left_data)
        // The touch lands 5 px below the top, in the upper half, so the left picker moves off 5.
        // Cancel must leave both the label and the saved leftNum as they were.
        touch(picker, MotionEvent.ACTION_DOWN, 10f, 5f)
        touch(picker, MotionEvent.ACTION_UP, 10f, 5f)
        dialog.findViewById<View>(R.id.dialog_no).performClick()
        assertEquals("5/4", label.text.toString())
        assertEquals(5, SPUtil.getInstance().getInt("leftNum"))
    }

    @Test
    fun icon1StepsTheSoundTypeAndMusicTypeActivitySavesTheTappedOne() {
        val controller = launch()
        val activity = controller.get()
        val style = activity.findViewById<TextView>(R.id.music_style)
        // Each click moves to the next sound type and plays a sample of it.
        activity.findViewById<View>(R.id.icon1).performClick()
        assertEquals("3", style.text.toString())
        assertTrue(played(R.raw.music6))
        // Five clicks after launch come back to "1", so the stepping wraps around.
        repeat(4) { activity.findViewById<View>(R.id.icon1).performClick() }
        assertEquals("1", style.text.toString())

        // MusicTypeActivity is built on its own and shares the saved type with MainActivity only
        // through storage.
        val music = Robolectric.buildActivity(MusicTypeActivity::class.java).setup().get()
        music.findViewById<View>(R.id.music_type5).performClick()
        music.finish()
        // Pausing and resuming makes MainActivity read the type that MusicTypeActivity saved, so
        // the label shows 5 without a restart.
        controller.pause().resume()
        assertEquals("5", style.text.toString())
    }

    /**
     * Returns null instead of throwing when the shadow has no torch state for camera "0" yet, so
     * idleUntil can poll it before the first flash.
     */
    private fun CameraManager.getTorchModeOrNull() = runCatching { shadowOf(this).getTorchMode("0") }.getOrNull()

    @Test
    fun icon2AndIcon3SwitchVibrationAndTorchOnTheAccentedBeat() {
        val activity = launch().get()
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Adds a camera with id "0" so the torch calls made on the accented beat have a camera to
        // act on.
        shadowOf(cameraManager).addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        val icon2 = activity.findViewById<ImageView>(R.id.icon2)
        val icon3 = activity.findViewById<ImageView>(R.id.icon3)
        // One click each turns vibration and torch on from the launch state; the icons switch to
        // their "on" images.
        icon2.performClick()
        icon3.performClick()
        assertEquals(R.mipmap.home_top_icon2, shadowOf(icon2.drawable).createdFromResId)
        assertEquals(R.mipmap.home_top_icon3, shadowOf(icon3.drawable).createdFromResId)
        // A non-null callback shows that vibration is hooked into the dial's beats.
        assertNotNull(field<Any?>(activity.dial, "shortTimeVibrationCallBack"))
        activity.dial.setText(240)
        activity.findViewById<View>(R.id.start_paly).performClick()
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Waits for a 200 ms vibration and the torch turned on, both set off by the beat loop at
        // 240 BPM.
        assertTrue(idleUntil { shadowOf(vibrator).milliseconds == 200L && cameraManager.getTorchModeOrNull() == true })
        activity.findViewById<View>(R.id.start_paly).performClick()
        // After playback stops, a second click on icon2 turns vibration off: the icon switches to
        // its off image and the callback is cleared.
        icon2.performClick()
        assertEquals(R.mipmap.home_top_icon2_off, shadowOf(icon2.drawable).createdFromResId)
        assertNull(field<Any?>(activity.dial, "shortTimeVibrationCallBack"))
    }

    @Test
    fun saveBpmKeepsTwoPresetsAppliesATappedOneAndDeletesOnLongPress() {
        val activity = launch().get()
        val list = activity.findViewById<LinearLayout>(R.id.right_content)
        val save = activity.findViewById<View>(R.id.save_bpm)
        // Saves 60, 90 and 120 in turn, with a 1500 ms idle after each so every save has finished
        // before the next one.
        for (bpm in listOf(60, 90, 120)) {
            activity.dial.setText(bpm)
            save.performClick()
            idleFor(1500)
        }
        // The third save dropped the oldest (60).
        assertEquals(2, list.childCount)
        // Rows are compared as a set, because only their content is checked, not their order. Each
        // row reads as the signature, two tabs, then the BPM.
        val texts = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(setOf("4/2\t\t90", "4/2\t\t120"), texts.toSet())
        assertEquals(90, com.gardalix.module_base.util.SaveBPMUtil.getToOne()[2])

        // Picks the row for 90 by its text, not its position.
        val first = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.endsWith("90") }
        first.performClick()
        assertEquals(90, activity.dial.showValueBPM)

        // A long press opens the delete dialog, and its delete button removes both the row and the
        // stored preset.
        first.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.delete_btn).performClick()
        assertEquals(1, list.childCount)
        assertEquals(-1, com.gardalix.module_base.util.SaveBPMUtil.getToOne()[0])
    }

    @Test
    fun verticalDragOnPageTwoChangesTheBpmThereAndOnTheDial() {
        val activity = launch().get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_view_pager)
        // Switches to the second page so move_pend and pendulum_view are laid out before they are
        // touched.
        pager.currentItem = 1
        idleFor(100)
        val area = activity.findViewById<View>(R.id.move_pend)
        val before = activity.findViewById<PendulumView>(R.id.pendulum_view).bpmValue
        touch(area, MotionEvent.ACTION_DOWN, 10f, 10f)
        // A drag of 100 px down raises the BPM by 10. The test checks that one step of 10 px per
        // BPM.
        touch(area, MotionEvent.ACTION_MOVE, 10f, 110f)
        touch(area, MotionEvent.ACTION_UP, 10f, 110f)
        val after = activity.findViewById<PendulumView>(R.id.pendulum_view).bpmValue
        // The new value must match in three places: the pendulum, the page-two label and the dial.
        assertEquals(before + 10, after)
        assertEquals("$after", activity.findViewById<TextView>(R.id.page2_bpm).text.toString())
        assertEquals(after, activity.dial.showValueBPM)
    }

    @Test
    fun leavingTheMainScreenUpdatesTheWidget() {
        // Robolectric's AppWidgetManager drops updates by ComponentName, so the widget is placed
        // after the pause and shows what the pause stored.
        val controller = launch()
        // 45 × 60 × 1000 = 2,700,000 ms. The widget shows it as 45 / 60 = 0.75.
        SPUtil.getInstance().putLong("userTime", 45 * 60 * 1000L)
        controller.pause()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget is created only after the pause, so it shows what the pause stored (see the
        // note above).
        val view = widgets.getViewFor(widgets.createWidget(MyAppWidget::class.java, R.layout.app_widget))
        assertEquals("4/2", view.findViewById<TextView>(R.id.widget_jp).text.toString())
        assertEquals("0.75", view.findViewById<TextView>(R.id.widget_time).text.toString())
    }

    @Test
    fun backShowsTheExitDialogAndYesLeaves() {
        val activity = launch().get()
        // Back does not leave at once; it shows the exit dialog first.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.yes).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstVisitAfterTheAgreementShowsTheTwoPageGuide() {
        // The flag that follows acceptance of the agreement makes MainActivity open the guide
        // dialog on start-up.
        ActivityModule.isFirstInto = true
        launch()
        val dialog = ShadowDialog.getLatestDialog() as LinkPageDialog
        // The first close only turns the guide to its second page, so the dialog stays open.
        dialog.findViewById<View>(R.id.checkClose).performClick()
        assertTrue(dialog.isShowing)
        assertEquals(R.mipmap.link_page2,
            shadowOf(dialog.findViewById<ImageView>(R.id.link_page_icon).drawable).createdFromResId)
        dialog.findViewById<View>(R.id.checkClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun vipPageOpensAfterTheCountdownAtMostTwiceADay() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports MainActivity as the top task, which is what AutoOpenVipUtils checks before it
        // opens the VIP page.
        shadowOf(am).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, MainActivity::class.java)
        }))
        // A plain Activity hosts the utility, so the activity it starts can be read from that
        // activity's shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vip = AutoOpenVipUtils().initTimeUtils(activity)
        vip.autoOpenVipPage()
        val countdown = field<Any>(vip, "downTimeUtils")
        // Sets the countdown's private time to 1 so it ends within the 3000 ms wait instead of
        // running its full length.
        countdown.javaClass.getDeclaredField("time").apply { isAccessible = true }.setInt(countdown, 1)
        assertTrue(idleUntil(3000) { shadowOf(activity).nextStartedActivity?.component?.className == OpenVipActivity::class.java.name })
        // Each automatic opening raises the daily count stored under AutoOpenVipPageNumKey.
        assertEquals(1, SPUtil.getInstance().getInt(Constant.AutoOpenVipPageNumKey))

        // At the daily limit no countdown starts; on a new day the count starts again.
        SPUtil.getInstance().putInt(Constant.AutoOpenVipPageNumKey, 2)
        // A count of 2 is the daily limit, so autoOpenVipPage creates no timer.
        val limited = AutoOpenVipUtils().initTimeUtils(activity)
        limited.autoOpenVipPage()
        assertNull(field<Any?>(field<Any>(limited, "downTimeUtils"), "timer"))
        // Moves the stored day two days back, so the next call counts as a new day, resets the
        // count to 0 and starts a timer.
        SPUtil.getInstance().putLong(Constant.AutoOpenVipPageNowTimeKey, System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        limited.autoOpenVipPage()
        assertEquals(0, SPUtil.getInstance().getInt(Constant.AutoOpenVipPageNumKey))
        assertNotNull(field<Any?>(field<Any>(limited, "downTimeUtils"), "timer"))
        // Cancels the running countdown so it cannot open the VIP page after the test ends.
        limited.cancel()
    }

    @Test
    fun anUncaughtCrashIsRecorded() {
        // The application installs CrashHandler as the default handler during start-up.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is com.gardalix.metronome.util.CrashHandler)
        // The handler is called directly on the test thread, so the thread is not killed.
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("beat lost"))
        // The log goes to crash.log in filesDir and includes the exception's class and message.
        assertTrue(java.io.File(app.filesDir, "crash.log").readText().contains("IllegalStateException: beat lost"))
    }
}
