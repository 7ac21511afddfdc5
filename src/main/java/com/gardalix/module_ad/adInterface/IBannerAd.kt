/*
 * Contract for ad backends that can load a banner into a given container.
 */
package com.gardalix.module_ad.adInterface

import android.view.ViewGroup

/**
 * 横幅广告：收到广告后放进 container
 */
interface IBannerAd {
    fun showBannerAd(container: ViewGroup)
}
