package com.gardalix.module_ad.manager

/**
 * 投放的广告来源
 */
enum class AdOrigin {
    /**
     * gdt 广点通
     * toutiao 头条
     */
    gdt, toutiao

}
