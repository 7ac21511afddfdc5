/*
 * Contract for native ads; by default it requests one ad and gives no retry handler.
 */
package com.gardalix.module_ad.adInterface

import android.view.ViewGroup
import com.gardalix.module_ad.ad.AbstractAd

/**
 * 原生广告：收到广告后放进 container。无广告或渲染失败时，把失败的广告对象交给 reRequestAction
 */
interface INativeAd {
    fun showNativeAd(
        container: ViewGroup,
        adCount: Int = 1,
        reRequestAction: ((AbstractAd) -> Unit)? = null
    )
}
