package com.gardalix.module_ad.adInterface

/**
 * 激励视频播放回调
 */
interface IRewardVideoPlayCall {
    fun onRewardVerify(rewardVerify: Boolean)
    fun onVideoComplete()
    fun onAdClose()
}
