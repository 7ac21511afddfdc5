/*
 * Turns a stored music type number into a raw sound resource by looking it up in groupMusic, with
 * R.raw.music4 as the fallback.
 */
package com.gardalix.metronome.util

import com.gardalix.metronome.R
import com.gardalix.module_base.util.PrintLog

class NowChoiceMusicTool {


    enum class Combo(val musicId: Int, val trade: String) {
        MusicOne(R.raw.music4, "1"),
        MusicTwo(R.raw.music4, "2"),
        MusicThree(R.raw.music4, "3"),
        MusicFour(R.raw.music4, "4")
    }


    /**
     * Scans the pairs in order and returns the first match, so type 2 gives R.raw.music11; an
     * unknown type such as 7 logs and returns R.raw.music4.
     */
    fun getSoundRes(musicType: Int): Int {
        groupMusic.forEach { (type, soundRes) ->
            if (musicType == type) {
                return soundRes
            }
        }
        PrintLog.logD("${Combo.MusicOne.musicId}\tMusicID")
        return R.raw.music4
    }

    companion object {
        const val NowMusicTypeKey = "nowMusicType"
        val groupMusic = arrayOf(
            1 to R.raw.music4,
            2 to R.raw.music11, 3 to R.raw.music6, 4 to R.raw.music8, 5 to R.raw.music10,6 to R.raw.music9)
    }

}
