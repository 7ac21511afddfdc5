package com.gardalix.module_ad.bean

/**
 * The "data" object of the ad config response. Only the ad slot ids are read from it here; the
 * per-page configs (start_page, exit_page, setting_page) are stored as raw JSON and read later
 * as [AdPager].
 */
class AdData {
    var advertisement: Advertisement? = null

    /**
     * Ad slot ids, named as AdConstants names its SPUtil keys. Any id the response leaves out is
     * null.
     */
    class Advertisement {
        var kTouTiaoAppKey: String? = null
        var kTouTiaoKaiPing: String? = null
        var kTouTiaoBannerKey: String? = null
        var kTouTiaoChaPingKey: String? = null
        var kTouTiaoSeniorKey: String? = null
        var kTouTiaoJiLiKey: String? = null
        var kGDTMobSDKAppKey: String? = null
        var kGDTMobSDKChaPingKey: String? = null
        var kGDTMobSDKKaiPingKey: String? = null
        var kGDTMobSDKBannerKey: String? = null
        var kGDTMobSDKNativeKey: String? = null
        var kGDTMobSDKJiLiKey: String? = null
    }
}
