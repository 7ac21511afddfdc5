/*
 * Gives callers one chainable set-up object: each method runs its step and returns the same
 * instance. Ad SDK start-up, the config fetch and the VIP ad setting can then be called in one
 * expression.
 */
package com.gardalix.module_ad.util

import android.app.Application
import com.gardalix.module_ad.ad.GDT_AD
import com.gardalix.module_ad.ad.TT_AD
import com.gardalix.module_ad.manager.AdController

class AdverSdk {

    fun initSdk(application: Application) = also { // 广点通初始化
        GDT_AD.init(application)
        // 头条广告初始化
        TT_AD.init(application)
    }

    // 初始化广告配置
    fun askADConfig() = also {
        AdUtil.askADConfig()
    }

    // 设置Vip无广告
    fun vipNotAD() = also {
        AdController.init()
    }
}
