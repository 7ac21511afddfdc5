/*
 * Holds SPUtil keys and default values shared by the metronome code; AutoOpenVipPageNum is the
 * daily cap on how often AutoOpenVipUtils opens the VIP page.
 */
package com.gardalix.metronome.util

class Constant {

    companion object {
        const val LEFT_NUM_STR = "leftNum"
        const val RIGHT_NUM_STR = "rightNum"
        const val USER_TIME = "userTime"
        const val MR_LEFT_VALUE = 4
        const val MR_RIGHT_VALUE = 2
        const val MR_BPM = 45
        const val MR_Choice_Song = 2

        const val Milliseconds = 200L


        const val AutoOpenVipPageNumKey = "AutoOpenVipPageNum"
        const val AutoOpenVipPageNowTimeKey = "AutoOpenVipPageNowTime"
        const val AutoOpenVipPageNum = 2
    }

}
