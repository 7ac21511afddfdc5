package com.gardalix.module_ad.bean

/**
 * One page's ad config, stored as JSON under the page name (for example "start_page"). A slot
 * the JSON leaves out is null, and that ad is not shown.
 */
class AdPager {
    var spread_screen: AdType? = null
    var banner_screen: AdType? = null
    var insert_screen: AdType? = null
    var native_screen: AdType? = null
    var incentive_video: AdType? = null
}
