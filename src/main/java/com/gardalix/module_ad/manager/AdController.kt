/*
 * Shows a page's ads and tracks how long the user may go without ads. The page's ad config is
 * stored as JSON under the page key and parsed when the controller is built. Callers chain
 * setContainer and setBannerContainer, then call showAd, which runs the splash, banner, native and
 * insert slots, each on a network picked by the config. The companion keeps a process-wide
 * adSwitch and a stored end timestamp for ad-free time; watching a reward video lengthens that
 * time, and a false adSwitch hides every recorded container. init should run once on the main
 * thread before use so that adSwitch matches the stored time.
 */
package com.gardalix.module_ad.manager

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardalix.module_ad.StartPageActivity
import com.gardalix.module_ad.ad.GDT_AD
import com.gardalix.module_ad.ad.TT_AD
import com.gardalix.module_ad.adInterface.IBannerAd
import com.gardalix.module_ad.adInterface.IInsertAd
import com.gardalix.module_ad.adInterface.ILoadRewardVideoAd
import com.gardalix.module_ad.adInterface.INativeAd
import com.gardalix.module_ad.adInterface.IRewardVideoLoadingCall
import com.gardalix.module_ad.adInterface.IShowRewardVideo
import com.gardalix.module_ad.adInterface.ISplashAd
import com.gardalix.module_ad.bean.AdPager
import com.gardalix.module_ad.bean.AdType
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil
import com.google.gson.Gson
import java.text.NumberFormat
import kotlin.math.abs

/**
 * 广告控制：按页面配置展示开屏、横幅、原生、插屏和激励广告，并管理免广告时长
 */
class AdController(private val activity: FragmentActivity, private val pager: String) {
    /**
     * Holds both the splash and the native ad, and is added to adViews so it can be hidden later.
     */
    private var container: ViewGroup? = null
    private var bannerContainer: ViewGroup? = null
    /**
     * Lazy, so each network object is built only when a slot first picks it or compares against
     * it.
     */
    private val gdtAd by lazy { GDT_AD(activity) }
    private val ttAd by lazy { TT_AD(activity) }

    /**
     * A parse failure sends the start page home and leaves adPager null, so every show method then
     * does nothing.
     */
    private val adPager: AdPager? = try {
        val config = SPUtil.getInstance().getString(pager)
        PrintLog.logGuGao("广告配置页面：$pager Config $config")
        Gson().fromJson(config, AdPager::class.java)
    } catch (ex: Exception) {
        if(activity is StartPageActivity){
            activity.gotoHome()
        }
        null
    }

    /**
     * Holds the containers recorded by showAd; being a set, a container added by repeated showAd
     * calls is kept once.
     */
    private val adViews = HashSet<View>()
    /**
     * 广告关闭时隐藏所有已记录的广告容器
     */
    private fun listeningNoAd(owner: LifecycleOwner) {
        // The activity is the lifecycle owner, so the observer ends with the activity; only false
        // hides views, and true never shows them again.
        adSwitch.observe(owner, Observer { show ->
            if (show == false) {
                for (v in adViews) {
                    v.visibility = View.GONE
                }
            }
        })

    }
    /**
     * 广告开关和概率
     */
    private val pickAdOrigin = { adType: AdType ->
        var ad: AdOrigin? = null
        if (adType.status) {
            // The pick runs only when status is true; it may still be null, which callers treat as
            // no ad.
            ad = adType.randomAdOrigin()
        }else{
            PrintLog.logGuGao("页面：$pager,广告开关为关闭状态")
        }
        ad
    }

    init {
        // Registered during construction, so the containers get hidden even if the switch turns
        // off before showAd runs.
        listeningNoAd(activity)
    }

    /**
     * Must be called before showAd, which reads both containers when it runs.
     */
    fun setContainer(container: ViewGroup): AdController {
        this.container = container
        return this
    }

    fun setBannerContainer(container: ViewGroup): AdController {
        this.bannerContainer = container
        return this
    }

    fun showAd() { //免广告控制
        val curVip = LoginBean.liveData.value?.vip

        // VIP or active no-ad time skips every ad slot. The stored end time is read, not adSwitch,
        // which stays false after that time runs out.
        if (isNoAd || (curVip != null && curVip > 0)) {
            PrintLog.logGuGao("还有免广告时长")
            if(activity is StartPageActivity){
                activity.gotoHome()
            }
        } else {
            // Containers are recorded only on this ad path.
            container?.let { adViews.add(it) }
            bannerContainer?.let { adViews.add(it) }
            // With no config the start page leaves at once; the calls below still run, but each
            // starts from adPager and does nothing.
            if (adPager == null) {
                if(activity is StartPageActivity){
                    activity.gotoHome()
                }
            }

            showSplash()
            showBanner()
            // Native is queued on the container's message queue and runs later; a null container
            // skips native entirely.
            container?.post { showNative() }
            showInsert()
        }
    }

    /*
    * 开屏页
    * */
    private fun showSplash() {
        // On the start page this moves on to home; on other pages it closes the activity.
        val finishAction: () -> Unit = {
            if(activity is StartPageActivity){
                activity.gotoHome()
            }else{
                activity.finish()
            }
        }
        // If no origin is picked, finishAction runs so the start page is not left waiting; if
        // spread_screen is absent, nothing runs, not even finishAction.
        adPager?.spread_screen?.let { spreadScreen ->
            pickAdOrigin(spreadScreen)?.let { origin ->
                when (origin) {
                    // A null container returns from showSplash before any ad or finishAction runs.
                    AdOrigin.gdt -> gdtAd as ISplashAd
                    AdOrigin.toutiao -> ttAd as ISplashAd
                }.showSplashAd(container ?: return@showSplash, finishAction) { retryAd ->
                    if (retryAd == gdtAd) {
                        // The retry shows the splash again on the object it is handed: gdtAd when
                        // it matches, otherwise ttAd. A null container drops the retry.
                        gdtAd.showSplashAd(container ?: return@showSplashAd, finishAction)
                    } else {
                        ttAd.showSplashAd(container ?: return@showSplashAd, finishAction)
                    }
                }

            }?: finishAction() // 投放不是100%会有所有广告
        }
    }

    private fun showBanner() {
        adPager?.banner_screen?.let { banner_screen ->
            val lastTime = SPUtil.getInstance().getLong("banner${pager}", 0L) // 上次的时间
            // times is a minimum gap in seconds per page; with times 60 and a last show 30 s ago,
            // 30 < 60 skips. A stored 0 always passes.
            if ((System.currentTimeMillis() - lastTime)/1000 < banner_screen .times) {
                return
            }

            pickAdOrigin(banner_screen)?.let { origin ->
                val bannerAd = when (origin) {
                    AdOrigin.gdt-> gdtAd as IBannerAd
                    AdOrigin.toutiao -> ttAd as IBannerAd
                }
                // The stamp is written before showing and even when bannerContainer is null, so
                // the cooldown starts either way.
                SPUtil.getInstance().putLong("banner${pager}", System.currentTimeMillis())
                bannerAd.showBannerAd(bannerContainer ?: return@showBanner)
            }
            // Logged whether or not an ad was picked, except on the early return for a null
            // container.
            PrintLog.logD("showBanner end  TTVideoWebPageActivity--- ")
        }
    }
    /*
    * 插屏广告
    * */
    private fun showInsert() {
        adPager?.insert_screen?.let { insert_screen ->
            val lastTime = SPUtil.getInstance().getLong("insert${pager}", 0L) // 上次的时间
            // Same seconds-based cooldown as the banner, stored under "insert" plus the page key.
            if ((System.currentTimeMillis() - lastTime)/1000 < insert_screen.times) {
                return
            }

            pickAdOrigin(insert_screen)?.let { origin ->
                val insertAd = when (origin) {
                    AdOrigin.gdt-> gdtAd as IInsertAd
                    AdOrigin.toutiao -> ttAd as IInsertAd
                }
                // The cooldown is stamped only once an origin is picked; a closed switch leaves
                // the old stamp in place.
                SPUtil.getInstance().putLong("insert${pager}", System.currentTimeMillis())
                insertAd.showInsertAd()
            }
        }
    }
    /*
    * 原生广告
    * */
    private fun showNative() { // 获取控制开关
        adPager?.native_screen?.let { native_screen ->
            val lastTime = SPUtil.getInstance().getLong("native${pager}", 0L) // 上次的时间
            // The native cooldown is checked here, but the stamp is written by the overload below
            // only after an origin is picked.
            if ((System.currentTimeMillis() - lastTime)/1000 < native_screen.times) {
                return
            }

            container?.let { showNative(it) }
        }
    }
    private fun showNative(nativeContainer: ViewGroup) {
        adPager?.native_screen?.let { native_screen ->
            pickAdOrigin(native_screen)?.let { origin ->
                val nativeAd = when (origin) {
                    AdOrigin.gdt-> gdtAd as INativeAd
                    AdOrigin.toutiao-> ttAd as INativeAd
                }
                SPUtil.getInstance().putLong("native${pager}", System.currentTimeMillis())
                // On failure the other network is tried: gdtAd falls back to ttAd, anything else
                // to gdtAd.
                nativeAd.showNativeAd(nativeContainer) { retryAd -> // 如果失败则调用另外一个
                    if (retryAd == gdtAd) {
                        // The fallback call passes no retry callback.
                        ttAd.showNativeAd(nativeContainer)
                    } else {
                        gdtAd.showNativeAd(nativeContainer)
                    }
                }
            }
        }
    }

    /*
    * 激励广告
    * */
    fun getRewardVideoSwitch(): Boolean {
        // Returns false when the page has no incentive_video config.
        return adPager?.incentive_video?.status ?: false
    }
    /**
     * Blocks overlapping loads; only the two load callbacks clear it.
     */
    private var isLoadingVideo=false;
    fun loadRewardVideo(completeAction: (videoAd: IShowRewardVideo)->Unit, errorAction: () -> Unit) {
        if (isLoadingVideo) {
            return
        }

        // The status switch is not checked here, so callers check getRewardVideoSwitch first. With
        // no config or no origin picked, neither action is called.
        adPager?.incentive_video?.let { incentive_video ->
            incentive_video.randomAdOrigin()?.let { origin ->
                val rewardVideoAd = when (origin) {
                    AdOrigin.gdt-> gdtAd as ILoadRewardVideoAd
                    AdOrigin.toutiao -> ttAd as ILoadRewardVideoAd
                }
                // Set before loading, so a second call made during the load returns at once.
                isLoadingVideo = true
                rewardVideoAd.loadRewardVideoAd(object : IRewardVideoLoadingCall {
                    override fun onRewardSuccess(videoAd: IShowRewardVideo) {
                        isLoadingVideo = false
                        completeAction(videoAd)
                    }

                    override fun onVideoError() {
                        isLoadingVideo = false
                        errorAction()
                    }
                })
            }
        }
    }

    fun getNoAdHour(): Int {
        // The count grows only while ad-free time is still running; after it ends, the count
        // resets to 1. For example, a stored 2 with time left gives 3.
        val seeCount = if (isNoAd) {
            abs(
                SPUtil.getInstance().getInt(SEE_VIDEO_AD_COUNT_KEY, 0) // 减少负数时间的情况
            ) + 1
        } else {
            1
        }
        SPUtil.getInstance().putInt(SEE_VIDEO_AD_COUNT_KEY, seeCount) // 记录看视频次数
        // Each entry is the hours granted for that video in a row; the default is 1, 3, 24.
        val hours = adPager?.incentive_video?.advertisement_counts ?: listOf<Int>(1, 3, 24)
        // With the default list, a count of 1 gives hours[0] = 1 and 2 gives 3; a count of 3 or
        // more fails the check and takes the last entry, 24.
        return if (seeCount < hours.size) { // 不大于，按照顺序给时间
            abs(hours[seeCount - 1])
        }else {
            // An empty list gives 24.
            hours.lastOrNull() ?: 24
        }

    }

    /**
     * Hours become milliseconds, e.g. 3 gives 10,800,000, which addNoAdTime adds to the stored end
     * time.
     */
    fun addOnceSeeVideoAd(hour: Int) = addNoAdTime(hour * HOUR_TIME)


    companion object {
        // Shared by every controller; false makes each controller's observer hide its containers.
        val adSwitch = MutableLiveData(true)
        /**
         * 根据免广告时间初始化广告开关，同时监听 VIP 状态变化
         */
        fun init() {
            // setValue and observeForever must run on the main thread; each call adds another
            // observer, and nothing here sets the switch back to true for a VIP.
            adSwitch.value = !isNoAd
            LoginBean.liveData.observeForever { loginBean ->
                if (loginBean != null && loginBean.vip > 0) {
                    adSwitch.postValue(false)
                }
                PrintLog.logGuGao("用户VIP等级：${loginBean?.vip}")
            }

        }



        // 3,600,000 ms per hour.
        private const val HOUR_TIME: Long = 60 * 1000 * 60
        /**
         * 存储不需要广告时间 key
         */
        private const val AT_NO_AD_TIME_KEY = "no_ad_time"
        private const val SEE_VIDEO_AD_COUNT_KEY = "see_video_count_key"

        val isNoAd: Boolean
            get() {
                // A missing key reads as 0, so no ad-free time is active.
                return SPUtil.getInstance().getLong(AT_NO_AD_TIME_KEY, 0) > System.currentTimeMillis()
            }
        private val atNoAdTime: Long
            get() {
                return SPUtil.getInstance().getLong(AT_NO_AD_TIME_KEY, 0)
            }
        /**
         * 存储不需要广告时长
         *
         * @return 存储结束对应的时间戳
         */
        private fun addNoAdTime(duration: Long): Long {
            // Extends from the stored end while it is still ahead; for example, 30 min left plus 1
            // h gives an end 90 min from now.
            var lastHaveNoneTime = atNoAdTime
            if (lastHaveNoneTime <= System.currentTimeMillis()) { // 过期后设置为false
                lastHaveNoneTime = System.currentTimeMillis()
                // Starting a fresh ad-free period posts false so that open controllers hide their
                // containers.
                adSwitch.postValue(false)
            }
            lastHaveNoneTime += duration
            SPUtil.getInstance().putLong(AT_NO_AD_TIME_KEY, lastHaveNoneTime)
            return lastHaveNoneTime
        }

        @get:SuppressLint("DefaultLocale")
        val haveNoneTime: String get() {
            // For 5,400,000 ms left, hour 1 and minute 30 format as "01:30", with the minimum of
            // two digits padding each part.
            val leftTime = atNoAdTime - System.currentTimeMillis()
            val hour = leftTime / HOUR_TIME
            val min = leftTime % HOUR_TIME / (HOUR_TIME / 60)
            val nff: NumberFormat = NumberFormat.getInstance()
            nff.minimumIntegerDigits = 2
            return "${nff.format(hour)}:${nff.format(min)}"

        }

    }

}
