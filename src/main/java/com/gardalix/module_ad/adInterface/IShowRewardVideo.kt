package com.gardalix.module_ad.adInterface

import android.app.Activity

/**
 * 已加载的激励视频，由调用方决定何时在 activity 上播放
 */
interface IShowRewardVideo {
    fun showRewardVideo(play: IRewardVideoPlayCall, activity: Activity)
}
