package com.gardalix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.gardalix.metronome.util.AnimationStart
import com.gardalix.module_ad.manager.AdController
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.ui.ForegroundObserver
import com.gardalix.stubserver.StubServer
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Base of the app's tests: the server replacement from stubs/ runs on loopback and the app's
 * server setting points at it; the app's static state is reset before each test, since the
 * Robolectric sandbox keeps it from one test to the next.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty("metronome.server")?.startsWith("http://127.0.0.1") != true) {
                val server = StubServer.start(0)
                System.setProperty("metronome.server", "http://127.0.0.1:${server.address.port}")
            }
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetStatics() {
        ActivityModule.context = app
        ActivityModule.displayMetrics = app.resources.displayMetrics
        ActivityModule.isFirstInto = false
        LoginBean.liveData.value = null
        AdController.adSwitch.value = true
        ForegroundObserver.isOpenAD = true
        ForegroundObserver.hideAd = false
        ForegroundObserver::class.java.getDeclaredField("startedActivityCount").apply { isAccessible = true }
            .setInt(ForegroundObserver.getInstance(), 0)
        ForegroundObserver::class.java.getDeclaredField("isForeground").apply { isAccessible = true }
            .setBoolean(ForegroundObserver.getInstance(), true)
        AnimationStart.instance.close()
    }

    /**
     * Runs the main looper's due tasks until cond holds, for answers that come from other threads.
     * Task by task and bounded: while the pendulum swings, each frame makes the next one due.
     */
    fun idleUntil(timeoutMs: Long = 10000, cond: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            var tasks = 0
            while (!looper.isIdle && tasks++ < 100) looper.runOneTask()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Draws the view into target/screenshots/<name>.png (real pixels under GraphicsMode NATIVE). */
    fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screenshots").apply { mkdirs() }
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
