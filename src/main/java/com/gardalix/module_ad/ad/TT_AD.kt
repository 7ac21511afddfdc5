/*
 * Ad backend built on TTAdSdk that serves splash, native, banner, interstitial and rewarded-video
 * requests for one activity. Each request builds an AdSlot with a code id from AdConstants, loads
 * it through one lazily created TTAdNative, and reacts in SDK callbacks. Express ads are rendered,
 * then placed in a container or shown. Splash and native failures go to an optional
 * reRequestAction, and MobclickAgent events count splash and native requests, failures and
 * impressions. The latest native and banner ads are kept so each can be destroyed when replaced,
 * and rewardPlay carries the caller's play callback from showRewardVideo to the video's events.
 */
package com.gardalix.module_ad.ad

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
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
import com.umeng.analytics.MobclickAgent
import kotlin.math.roundToInt

/**
 * 头条（穿山甲）广告，与 GDT_AD 实现同样的五种广告接口
 */
class TT_AD(val activity: Activity) : AbstractAd(activity),
    IBannerAd, INativeAd, ISplashAd, IInsertAd, ILoadRewardVideoAd {

    companion object {
        /**
         * Starts the SDK with the app id from AdConstants and the app's label as its name; success
         * needs no action.
         */
        fun init(application: Application) {
            // A failed start is only logged; later requests then report their own errors.
            TTAdSdk.init(
                application,
                TTAdConfig.Builder()
                    .appId(AdConstants.kTouTiaoAppKey)
                    .appName(application.packageManager.getApplicationLabel(application.applicationInfo).toString())
                    .build(),
                object : TTAdSdk.InitCallback {
                    override fun success() {}
                    override fun fail(code: Int, msg: String?) {
                        PrintLog.logGuGao("头条初始化失败 code:$code msg:$msg")
                    }
                })
        }

        /** Splash load timeout in milliseconds. */
        private const val SPLASH_TIMEOUT = 3000
    }

    /**
     * Created on first use, bound to this instance's activity, and reused for every request it
     * makes.
     */
    private val adNative: TTAdNative by lazy { TTAdSdk.getAdManager().createAdNative(activity) }

    /**
     * As in GDT_AD, only the latest native and banner ads are held; each is destroyed when the
     * next one arrives.
     */
    private var nativeAd: TTNativeExpressAd? = null
    private var bannerAd: TTNativeExpressAd? = null

    /** Screen width in dp, the width asked of express ads. */
    private val screenWidthDp: Float
        get() = activity.resources.displayMetrics.run { widthPixels / density }

    /**
     * finishAction runs when the splash is skipped or its time is over, or on error or timeout
     * only when reRequestAction is null; otherwise this instance is passed to reRequestAction.
     */
    override fun showSplashAd(
        container: ViewGroup,
        finishAction: () -> Unit,
        reRequestAction: ((AbstractAd) -> Unit)?
    ) {
        // Every splash request is counted before loading, so request counts include ones that
        // later fail or time out.
        MobclickAgent.onEvent(activity, AdConstants.SPLASH_REQUEST_TT)
        // The splash asks for images as large as the whole screen in pixels.
        val metrics = activity.resources.displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConstants.kTouTiaoKaiPing)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .build()
        adNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                // Errors and timeouts are counted under separate events before taking the same
                // fallback.
                MobclickAgent.onEvent(activity, AdConstants.SPLASH_ERROR_TT)
                PrintLog.logGuGao("头条开屏 code:$code msg:$message")
                // The elvis operator falls back to finishAction only when reRequestAction is null.
                // Invoking a non-null lambda that returns Unit yields Unit, never null.
                reRequestAction?.invoke(this@TT_AD) ?: finishAction()
            }

            override fun onTimeout() {
                MobclickAgent.onEvent(activity, AdConstants.SPLASH_TIME_OUT_TT)
                PrintLog.logGuGao("头条开屏超时")
                reRequestAction?.invoke(this@TT_AD) ?: finishAction()
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                MobclickAgent.onEvent(activity, AdConstants.SPLASH_REQUEST_SUCCESS_TT)
                // A null ad is still counted as a load success, yet it ends the splash at once
                // with no retry.
                if (ad == null) {
                    finishAction()
                    return
                }
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        PrintLog.logGuGao("头条开屏 onAdClicked")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        MobclickAgent.onEvent(activity, AdConstants.SPLASH_SHOW_TT)
                    }

                    override fun onAdSkip() {
                        finishAction()
                    }

                    override fun onAdTimeOver() {
                        finishAction()
                    }
                })
                // The splash view replaces anything already in the container.
                container.removeAllViews()
                container.addView(ad.splashView)
            }
        }, SPLASH_TIMEOUT)
    }

    /**
     * The first loaded ad is rendered and added to the container once rendered. A no-ad result or
     * a render failure is handed to reRequestAction; with none, the container is left as it is.
     */
    override fun showNativeAd(
        container: ViewGroup,
        adCount: Int,
        reRequestAction: ((AbstractAd) -> Unit)?
    ) {
        MobclickAgent.onEvent(activity, AdConstants.NATIVE_REQUEST_TT)
        // adCount asks for up to that many ads, but only the first is used.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConstants.kTouTiaoSeniorKey)
            .setAdCount(adCount)
            // A height of 0 lets the ad choose its own.
            .setExpressViewAcceptedSize(screenWidthDp, 0f)
            .build()
        // Each listener below captures container and reRequestAction from this call, so a later
        // call does not redirect an earlier ad's callbacks.
        adNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                MobclickAgent.onEvent(activity, AdConstants.NATIVE_ERROR_TT)
                PrintLog.logGuGao("头条原生code:$code msg:$message")
                reRequestAction?.invoke(this@TT_AD)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty list goes down the onError path with code -1, so it is logged,
                // counted as an error and handed to reRequestAction.
                val ad = ads?.firstOrNull() ?: return onError(-1, "no ad")
                MobclickAgent.onEvent(activity, AdConstants.NATIVE_REQUEST_SUCCESS_TT)
                nativeAd?.destroy()
                nativeAd = ad
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {}

                    override fun onAdShow(view: View?, type: Int) {
                        MobclickAgent.onEvent(activity, AdConstants.NATIVE_SHOW_TT)
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        PrintLog.logGuGao("头条原生渲染失败 code:$code msg:$msg")
                        // Render failures take the retry path but are not counted as errors in
                        // MobclickAgent.
                        reRequestAction?.invoke(this@TT_AD)
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        // Only this ad shows in the container, which may have been hidden.
                        container.removeAllViews()
                        container.visibility = View.VISIBLE
                        container.addView(ad.expressAdView)
                    }
                })
                // Nothing is added to the container until render reports success.
                ad.render()
            }
        })
    }

    /**
     * There is no reRequest path for banners; a no-ad result is only logged.
     */
    override fun showBannerAd(container: ViewGroup) {
        // The same 6.4:1 ratio as GDT_AD's banner.
        val widthDp = screenWidthDp
        // For a 360dp-wide screen, the slot asks for 360 by 56.25dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConstants.kTouTiaoBannerKey)
            .setAdCount(1)
            .setExpressViewAcceptedSize(widthDp, widthDp / 6.4f)
            .build()
        // Banner loads report nothing to MobclickAgent, unlike splash and native loads.
        adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                PrintLog.logGuGao("头条Banner广告code:$code msg:$message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // With no ad, the request ends silently and the container keeps whatever it had.
                val ad = ads?.firstOrNull() ?: return
                bannerAd?.destroy()
                bannerAd = ad
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {}

                    override fun onAdShow(view: View?, type: Int) {}

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        PrintLog.logGuGao("头条Banner渲染失败 code:$code msg:$msg")
                    }

                    // Each successful render replaces the container's contents and makes it
                    // visible, even if it was hidden.
                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        container.removeAllViews()
                        container.visibility = View.VISIBLE
                        // The view is sized in pixels at full screen width with the same ratio,
                        // e.g. 1080px wide gives 169px high after rounding.
                        val screenWidth = activity.resources.displayMetrics.widthPixels
                        container.addView(
                            ad.expressAdView,
                            FrameLayout.LayoutParams(screenWidth, (screenWidth / 6.4f).roundToInt())
                        )
                    }
                })
                ad.render()
            }
        })
    }

    /**
     * The interstitial is shown as soon as it is rendered, and a no-ad result is only logged.
     */
    override fun showInsertAd() {
        // The interstitial slot asks for a fixed express size of 300 by 300.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConstants.kTouTiaoChaPingKey)
            .setAdCount(1)
            .setExpressViewAcceptedSize(300f, 300f)
            .build()
        adNative.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                PrintLog.logGuGao("头条  插屏广告code:$code msg:$message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Unlike native and banner ads, the interstitial is not held in a field; it is
                // destroyed only in onAdDismiss.
                val ad = ads?.firstOrNull() ?: return
                ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {}

                    override fun onAdShow(view: View?, type: Int) {}

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        PrintLog.logGuGao("头条插屏渲染失败 code:$code msg:$msg")
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        // Shown over the activity this instance was built with.
                        ad.showInteractionExpressAd(activity)
                    }

                    // Destroying it on dismiss frees the interstitial once the user closes it.
                    override fun onAdDismiss() {
                        ad.destroy()
                    }
                })
                ad.render()
            }
        })
    }

    /**
     * As in GDT_AD, set when a video is shown and cleared by whichever of onRewardVerify,
     * onVideoComplete or onAdClose fires first, so only that one reaches the caller.
     */
    private var rewardPlay: IRewardVideoPlayCall? = null

    override fun loadRewardVideoAd(call: IRewardVideoLoadingCall) {
        // The rewarded video is requested one ad at a time, at an express size of 500 by 500.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConstants.kTouTiaoJiLiKey)
            .setAdCount(1)
            .setExpressViewAcceptedSize(500f, 500f)
            .build()
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A failed load reaches the caller through onVideoError, the same callback used
                // for a null ad.
                call.onVideoError()
                PrintLog.logGuGao("头条 视频 errorCode:$code errorMsg$message")
            }

            // The caller gets a handle to show the loaded video and chooses when to play it.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                ad ?: return call.onVideoError()
                // Play events are forwarded to whichever callback rewardPlay holds when they fire,
                // not to the call that loaded the video.
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() {
                        rewardPlay?.onAdClose()
                        rewardPlay = null
                    }

                    override fun onVideoComplete() {
                        rewardPlay?.onVideoComplete()
                        rewardPlay = null
                    }

                    override fun onVideoError() {
                        // Playback errors are only logged and leave rewardPlay set, so a later
                        // close or completion still reaches the caller.
                        PrintLog.logGuGao("头条 视频播放出错")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        // Only the verification flag is passed on; the amount, name and error
                        // details are dropped.
                        rewardPlay?.onRewardVerify(rewardVerify)
                        rewardPlay = null
                    }

                    // Skipping is ignored, and rewardPlay stays set for the next event.
                    override fun onSkippedVideo() {}
                })
                // The loaded ad is handed out wrapped in IShowRewardVideo and plays only when the
                // caller calls showRewardVideo.
                call.onRewardSuccess(object : IShowRewardVideo {
                    override fun showRewardVideo(play: IRewardVideoPlayCall, activity: Activity) {
                        // Set before showing, so no callback of this show can miss it.
                        rewardPlay = play
                        // Shown on the activity the caller passes, which need not be the one this
                        // instance was built with.
                        ad.showRewardVideoAd(activity)
                    }
                })
            }

            override fun onRewardVideoCached() {}
        })
    }
}
