/*
 * Contract for ad backends that load a rewarded video and report the result through a callback.
 */
package com.gardalix.module_ad.adInterface

/**
 * 激励视频：加载结果通过 call 返回
 */
interface ILoadRewardVideoAd {
    fun loadRewardVideoAd(call: IRewardVideoLoadingCall)
}
