/*
 * Receives the outcome of loadRewardVideoAd; the handle passed on success plays the video later,
 * on demand.
 */
package com.gardalix.module_ad.adInterface

/**
 * 激励视频加载回调：成功时给出可播放的视频，失败时 onVideoError
 */
interface IRewardVideoLoadingCall {
    fun onRewardSuccess(videoAd: IShowRewardVideo)
    fun onVideoError()
}
