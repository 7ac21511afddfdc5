package com.gardalix.module_ad.bean

import com.gardalix.module_ad.manager.AdOrigin
import kotlin.random.Random

/**
 * One ad slot of a page: status is the switch, times the least number of seconds between two
 * shows, advertisement_counts the no-ad hours given per reward video watched in a row, and gdt
 * and toutiao the shares of each network.
 */
class AdType {
    var status: Boolean = false
    var times: Int = 0
    var advertisement_counts: List<Int>? = null
    var gdt: Int = 0
    var toutiao: Int = 0

    /**
     * Picks a network with probability proportional to its share: gdt 30 and toutiao 70 give gdt
     * 30% of the time. A negative share counts as 0, and when both are 0 no network is picked and
     * the result is null.
     */
    fun randomAdOrigin(): AdOrigin? {
        val gdtShare = gdt.coerceAtLeast(0)
        val total = gdtShare + toutiao.coerceAtLeast(0)
        if (total == 0) {
            return null
        }
        return if (Random.nextInt(total) < gdtShare) AdOrigin.gdt else AdOrigin.toutiao
    }
}
