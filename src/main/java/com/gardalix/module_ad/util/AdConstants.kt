/*
 * Holds the ad module's shared string keys and event names, plus ad-unit identifiers read from
 * SPUtil. The const values are compile-time strings: per-type time keys, page tags, and event
 * names in _TT and _GDT pairs for the request, success, error and show stages of splash and native
 * ads. Each lazy property looks up a stored string under a key equal to its own name the first
 * time it is read. It keeps that result for the life of the process, and uses a fixed default when
 * the lookup returns null.
 */
package com.gardalix.module_ad.util

import com.gardalix.module_base.util.SPUtil

/**
 * Because these are const vals, each caller compiles in the literal value, so renaming a value
 * here needs those callers rebuilt.
 */
object AdConstants {

    const val SPLASH_TIME_KEY = "splash"
    const val BANNER_TIME_KEY = "banner"
    const val INSERT_TIME_KEY = "insert"
    const val NATIVE_TIME_KEY = "native"
    const val START_PAGE = "start_page"

    const val AD_SPLASH_STATUS = "ad_splash_status"
    const val AD_SPREAD_PERIOD = "ad_spread_period"

    //ad statics
    const val setting_page = "setting_page"
    const val exit_page = "exit_page"

    //splash
    const val SPLASH_REQUEST_TT = "spreadRequest_toutiao"
    /**
     * Only the _TT splash group has a timeout event; no _GDT counterpart exists.
     */
    const val SPLASH_REQUEST_SUCCESS_TT = "spreadRequestSuccess_toutiao"
    const val SPLASH_ERROR_TT = "spreadRequestError_toutiao"
    const val SPLASH_SHOW_TT = "spreadShow_toutiao"
    const val SPLASH_TIME_OUT_TT = "spreadTimeOut_toutiao"
    const val SPLASH_REQUEST_GDT = "spreadRequest_gdt"
    const val SPLASH_REQUEST_SUCCESS_GDT = "spreadRequestSuccess_gdt"
    const val SPLASH_ERROR_GDT = "spreadRequestError_gdt"
    const val SPLASH_SHOW_GDT = "spreadShow_gdt"

    const val NATIVE_REQUEST_TT = "nativeRequest_toutiao"
    const val NATIVE_REQUEST_SUCCESS_TT = "nativeRequestSuccess_toutiao"
    const val NATIVE_ERROR_TT = "nativeRequestError_toutiao"
    const val NATIVE_SHOW_TT = "nativeShow_toutiao"
    const val NATIVE_REQUEST_GDT = "nativeRequest_gdt"
    const val NATIVE_REQUEST_SUCCESS_GDT = "nativeRequestSuccess_gdt"
    const val NATIVE_ERROR_GDT = "nativeRequestError_gdt"
    const val NATIVE_SHOW_GDT = "nativeShow_gdt"
    /**
     * This render-failure event exists only for _GDT; the _TT native group has none.
     */
    const val NATIVE_FAIL_GDT = "nativeonRenderFail_gdt"

    // toutiao
    val kTouTiaoAppKey by lazy { SPUtil.getInstance().getString("kTouTiaoAppKey", "YOUR_TOUTIAO_APP_ID") ?: "YOUR_TOUTIAO_APP_ID" }
    /**
     * The lazy block runs once, so a value written to SPUtil under this key after the first read
     * is not seen until the process restarts.
     */
    val kTouTiaoKaiPing by lazy { SPUtil.getInstance().getString("kTouTiaoKaiPing", "YOUR_TOUTIAO_SPLASH_ID") ?: "YOUR_TOUTIAO_SPLASH_ID" }
    val kTouTiaoBannerKey by lazy { SPUtil.getInstance().getString("kTouTiaoBannerKey", "YOUR_TOUTIAO_BANNER_ID") ?: "YOUR_TOUTIAO_BANNER_ID" }
    val kTouTiaoChaPingKey by lazy { SPUtil.getInstance().getString("kTouTiaoChaPingKey", "YOUR_TOUTIAO_INTERSTITIAL_ID") ?: "YOUR_TOUTIAO_INTERSTITIAL_ID" }
    val kTouTiaoJiLiKey by lazy { SPUtil.getInstance().getString("kTouTiaoJiLiKey", "YOUR_TOUTIAO_REWARD_ID") ?: "YOUR_TOUTIAO_REWARD_ID" }
    val kTouTiaoSeniorKey by lazy { SPUtil.getInstance().getString("kTouTiaoSeniorKey", "YOUR_TOUTIAO_SENIOR_ID") ?: "YOUR_TOUTIAO_SENIOR_ID" }
    val kTouTiaoFullScreenVideoKey by lazy {
        SPUtil.getInstance().getString("kTouTiaoFullScreenVideoKey", "YOUR_TOUTIAO_FULLSCREEN_VIDEO_ID")
            ?: "YOUR_TOUTIAO_FULLSCREEN_VIDEO_ID"
    }
    val kTouTiaoDrawVideoKey by lazy { SPUtil.getInstance().getString("kTouTiaoDrawVideoKey", "YOUR_TOUTIAO_DRAW_VIDEO_ID") ?: "YOUR_TOUTIAO_DRAW_VIDEO_ID" }

    //gdt
    val kGDTMobSDKAppKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKAppKey", "YOUR_GDT_APP_ID") ?: "YOUR_GDT_APP_ID" }
    /**
     * The GDT keys follow the same pattern: the second argument is returned when nothing is
     * stored, and the elvis default covers a null result.
     */
    val kGDTMobSDKChaPingKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKChaPingKey", "YOUR_GDT_INTERSTITIAL_ID") ?: "YOUR_GDT_INTERSTITIAL_ID" }
    val kGDTMobSDKKaiPingKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKKaiPingKey", "YOUR_GDT_SPLASH_ID") ?: "YOUR_GDT_SPLASH_ID" }
    val kGDTMobSDKBannerKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKBannerKey", "YOUR_GDT_BANNER_ID") ?: "YOUR_GDT_BANNER_ID" }
    val kGDTMobSDKNativeKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKNativeKey", "YOUR_GDT_NATIVE_ID") ?: "YOUR_GDT_NATIVE_ID" }
    val kGDTMobSDKJiLiKey by lazy { SPUtil.getInstance().getString("kGDTMobSDKJiLiKey", "YOUR_GDT_REWARD_ID") ?: "YOUR_GDT_REWARD_ID" }
}
