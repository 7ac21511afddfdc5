/*
 * Adapts the GDT ad SDK to the app's splash, native, banner, interstitial and reward-video
 * interfaces. Each show or load method builds a new SDK object from its AdConstants key and an
 * anonymous listener, keeps it in a field and starts loading. Results come back through listener
 * callbacks, which send Umeng events, log through PrintLog, add views to the caller's container or
 * call the caller's callbacks. Splash and native failures pass this instance to reRequestAction
 * when one is given. The companion init sets global SDK options and starts the SDK, apart from any
 * instance. Reward video loads first and shows only when the caller uses the handle it receives.
 */
package com.gardalix.module_ad.ad

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gardalix.module_ad.adInterface.IBannerAd
import com.gardalix.module_ad.adInterface.IInsertAd
import com.gardalix.module_ad.adInterface.ILoadRewardVideoAd
import com.gardalix.module_ad.adInterface.INativeAd
import com.gardalix.module_ad.adInterface.IRewardVideoLoadingCall
import com.gardalix.module_ad.adInterface.IRewardVideoPlayCall
import com.gardalix.module_ad.adInterface.IShowRewardVideo
import com.gardalix.module_ad.adInterface.ISplashAd
import com.gardalix.module_ad.util.AdConstants
import com.gardalix.module_base.util.PrintLog
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import kotlin.math.roundToInt

/**
 * activity is public because the toast Runnables in this package read it through their GDT_AD
 * reference.
 */
class GDT_AD(val activity: Activity) : AbstractAd(activity),
    IBannerAd, INativeAd, ISplashAd, IInsertAd, ILoadRewardVideoAd {

    companion object {
        fun init(application: Application) {
            GlobalSetting.setConvOptimizeInfo(hashMapOf("hieib" to false))
            // Privacy and app-list options are set before the SDK is initialised, so they are in
            // place when it starts.
            GlobalSetting.setAgreeReadPrivacyInfo(
                hashMapOf(
                    "ssid" to false,
                    "bssid" to false
                )
            )

            //关闭AppList
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            GDTAdSdk.initWithoutStart(application, AdConstants.kGDTMobSDKAppKey)
            // Both start callbacks are empty, so a failed start is neither logged nor reported to
            // callers.
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                override fun onStartSuccess() {}
                override fun onStartFailed(e: Exception?) {}
            })
        }
    }

    /**
     * Each field holds the most recent SDK object of its format, and every call to the matching
     * method replaces it.
     */
    private var splashAD: SplashAD? = null
    private var nativeExpressAD: NativeExpressAD? = null
    private var nativeExpressADView: NativeExpressADView? = null
    private var unifiedBannerView: UnifiedBannerView? = null
    private var interstitialAd: UnifiedInterstitialAD? = null


    override fun showSplashAd(
        container: ViewGroup,
        finishAction: () -> Unit,
        reRequestAction: ((AbstractAd) -> Unit)?
    ) {
        // Umeng events follow one pattern per format: a request event here, then error, success or
        // show events from the listener.
        MobclickAgent.onEvent(activity, "spreadRequest_gdt")
        splashAD = SplashAD(
            activity, AdConstants.kGDTMobSDKKaiPingKey, object : SplashADListener {
                override fun onADDismissed() {
                    PrintLog.logGuGao("onADDismissed")
                    finishAction()
                }

                override fun onNoAD(adError: AdError) {
                    MobclickAgent.onEvent(activity, "spreadRequestError_gdt")
                    PrintLog.logGuGao(
                        " 广点通开屏 adError==" +
                                "code:" + adError.errorCode +
                                " msg:" + adError.errorMsg
                    )
                    // The safe call returns Unit when reRequestAction is set, so the elvis branch
                    // is skipped. Only a null reRequestAction leads to finishAction, which closes
                    // the splash.
                    reRequestAction?.invoke(this@GDT_AD) ?: finishAction()
                }

                override fun onADPresent() {
                    MobclickAgent.onEvent(activity, "spreadRequestSuccess_gdt")
                    PrintLog.logGuGao("onADPresent")
                }

                override fun onADClicked() {
                    PrintLog.logGuGao("onADClicked")
                }

                override fun onADTick(millisUntilFinished: Long) {
                    PrintLog.logGuGao("SplashADTick: " + millisUntilFinished + "ms")
                }

                override fun onADExposure() {

                    MobclickAgent.onEvent(activity, "spreadShow_gdt")
                    PrintLog.logGuGao("onADExposure:")
                }

                override fun onADLoaded(expireTimestamp: Long) {

                }
            }, 0
        )

        // Loading starts before the ad is shown in the container. The flow later ends through
        // onADDismissed (finishAction) or onNoAD (retry or finish).
        splashAD?.fetchAdOnly()
        splashAD?.showAd(container)
    }

    override fun showNativeAd(
        container: ViewGroup,
        adCount: Int,
        reRequestAction: ((AbstractAd) -> Unit)?
    ) {
        MobclickAgent.onEvent(activity, "nativeRequest_gdt")
        nativeExpressAD = NativeExpressAD(
            activity,
            ADSize(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT),
            AdConstants.kGDTMobSDKNativeKey,
            object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(adError: AdError) {
                    MobclickAgent.onEvent(activity, "nativeRequestError_gdt")
                    PrintLog.logGuGao("广点通原生code:" + adError.errorCode + " msg:" + adError.errorMsg)
                    // Unlike splash, there is no fallback when reRequestAction is null, and the
                    // container is left as it is.
                    reRequestAction?.invoke(this@GDT_AD)
                }

                override fun onADLoaded(list: List<NativeExpressADView>) {
                    MobclickAgent.onEvent(activity, "nativeRequestSuccess_gdt")
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onADLoaded")
                    // The previous view is destroyed and taken out of the container before it is
                    // replaced, so this instance holds at most one native view.
                    nativeExpressADView?.destroy()
                    container.removeView(nativeExpressADView)
                    // Only the first returned view is kept, which matches the single ad requested
                    // by loadAD(1).
                    nativeExpressADView = list[0]
                    if (container.visibility != View.VISIBLE) {
                        container.visibility = View.VISIBLE
                    }
                    container.addView(nativeExpressADView)
                    // Rendering happens after the view is attached. A render failure goes to
                    // onRenderFail, which hands this instance to reRequestAction while the failed
                    // view stays in the container.
                    nativeExpressADView?.render()
                }

                override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                    MobclickAgent.onEvent(activity, "nativeonRenderFail_gdt")
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onRenderFail")
                    reRequestAction?.invoke(this@GDT_AD)
                }

                override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onRenderSuccess")
                }

                override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                    MobclickAgent.onEvent(activity, "nativeShow_gdt")
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onADExposure")
                }

                override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onADClicked")
                }

                override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onADClosed")
                }

                override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
                    PrintLog.logGuGao("initGDT_NativeExpressAD_onADLeftApplication")
                }

            })
        // Requests exactly one ad, whatever adCount the caller passed.
        nativeExpressAD?.loadAD(1)
    }

    override fun showBannerAd(container: ViewGroup) {
        unifiedBannerView = UnifiedBannerView(
            activity, AdConstants.kGDTMobSDKBannerKey,
            object : UnifiedBannerADListener {
                override fun onADReceive() {
                    // Everything in the container is cleared, so a reloaded banner replaces the
                    // previous one instead of stacking.
                    container.removeAllViews()
                    if (container.visibility != View.VISIBLE) {
                        container.visibility = View.VISIBLE
                    }
                    // The banner spans the full screen width at a 6.4:1 ratio. For example, 1080
                    // px wide gives 1080 / 6.4 = 168.75, rounded to a height of 169 px.
                    val width = activity.resources.displayMetrics.widthPixels
                    container.addView(
                        unifiedBannerView,
                        FrameLayout.LayoutParams(width, (width / 6.4f).roundToInt())
                    )
                }

                override fun onNoAD(error: AdError?) {
                    // A failed banner is only logged; there is no retry and the container stays
                    // unchanged.
                    PrintLog.logGuGao("广点通Banner广告" + "code:" + error?.errorCode + " msg:" + error?.errorMsg)
                }

                override fun onADExposure() {

                }

                override fun onADClosed() {

                }

                override fun onADClicked() {

                }

                override fun onADLeftApplication() {

                }
            })
        unifiedBannerView?.loadAD()
    }

    override fun showInsertAd() {
        interstitialAd = UnifiedInterstitialAD(
            activity,
            AdConstants.kGDTMobSDKChaPingKey,
            object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    // The ad is shown as soon as it is received, so one call to showInsertAd both
                    // loads and displays it.
                    interstitialAd?.show()
                }

                override fun onVideoCached() {
                }

                override fun onNoAD(adError: AdError?) {
                    // Interstitial failures are only logged and never reach the caller.
                    PrintLog.logGuGao("广点通" + "  插屏广告" + "code:" + adError?.errorCode + " msg:" + adError?.errorMsg)
                }

                override fun onADOpened() {

                }

                override fun onADExposure() {

                }

                override fun onADClicked() {

                }

                override fun onADLeftApplication() {

                }

                override fun onADClosed() {

                }

                override fun onRenderSuccess() {
                }

                override fun onRenderFail() {

                }
            })
        interstitialAd?.loadAD()
    }


    /**
     * Set when the caller shows the video. The first of onReward, onVideoComplete or onADClose to
     * fire forwards to it and then clears it. If the reward fires first, onRewardVerify(true) is
     * delivered and the later complete and close callbacks find null.
     */
    private var rewardPlay: IRewardVideoPlayCall? = null
    private var rewardVideoAD: RewardVideoAD? = null

    override fun loadRewardVideoAd(call: IRewardVideoLoadingCall) {
        rewardVideoAD = RewardVideoAD(
            activity, AdConstants.kGDTMobSDKJiLiKey, object : RewardVideoADListener {
                override fun onADExpose() {

                }

                override fun onReward(map: MutableMap<String, Any>?) {
                    rewardPlay?.onRewardVerify(true)
                    rewardPlay = null
                }

                override fun onADShow() {
                    Log.i("onADShow", "GDT")
                }

                override fun onADClick() {

                }

                override fun onVideoComplete() {
                    rewardPlay?.onVideoComplete()
                    rewardPlay = null
                }

                override fun onADClose() {
                    rewardPlay?.onAdClose()
                    rewardPlay = null
                }

                override fun onVideoCached() {

                }

                override fun onADLoad() {
                    // The caller gets a show handle only after loading succeeds. Until the handle
                    // is used, nothing is displayed.
                    call.onRewardSuccess(object : IShowRewardVideo {
                        override fun showRewardVideo(play: IRewardVideoPlayCall, activity: Activity) {
                            rewardVideoAD?.showAD()
                            // This reference is what lets the listener callbacks above forward
                            // playback events to the caller.
                            rewardPlay = play
                        }
                    })
                }

                override fun onError(error: AdError?) {
                    // The caller is notified even when error is null; the log line is written only
                    // for a non-null error.
                    call.onVideoError()
                    error ?: return
                    PrintLog.logGuGao("广点通 视频" + " errorCode:" + error.errorCode + " errorMsg" + error.errorMsg)
                }
            })

        // Loading ends in either onADLoad, which hands over the show handle, or onError.
        rewardVideoAD?.loadAD()
    }
}
