/*
 * Contract for ad backends that show an interstitial with no arguments.
 */
package com.gardalix.module_ad.adInterface

/**
 * 插屏广告：收到即展示
 */
interface IInsertAd {
    fun showInsertAd()
}
