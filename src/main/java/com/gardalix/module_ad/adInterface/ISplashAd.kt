package com.gardalix.module_ad.adInterface

import android.view.ViewGroup
import com.gardalix.module_ad.ad.AbstractAd

/**
 * 开屏广告：在 container 中展示，结束后调用 finishAction。无广告时，reRequestAction 不为空就把
 * 失败的广告对象交给它，否则直接调用 finishAction
 */
interface ISplashAd {
    fun showSplashAd(
        container: ViewGroup,
        finishAction: () -> Unit,
        reRequestAction: ((AbstractAd) -> Unit)? = null
    )
}
