/*
 * Screen for picking one of six sound types, stored in SPUtil under nowMusicType as a 1-based
 * position. Each option is a TextView. A tap resets every row through closeChoice, then marks the
 * tapped row selected, larger and in the highlight color, and saves its position. onResume reads
 * the stored value and restyles the matching row, so the list shows the current choice even when
 * it was saved elsewhere.
 */
package com.gardalix.metronome

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.TextView

import com.gardalix.metronome.databinding.ActivityMusicTypeBinding
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil

class MusicTypeActivity : StateActivity() {
    /**
     * Usable only between onCreate and onDestroy; onDestroy clears the backing field, so any
     * access after that throws.
     */
    private val binding get() = _binding!!
    private var _binding: ActivityMusicTypeBinding? = null
    private lateinit var viewList: List<TextView>



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMusicTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The list order defines the stored number: musicType1 is saved as 1 and musicType6 as 6.
        viewList = mutableListOf<TextView>(
            binding.musicType1,
            binding.musicType2,
            binding.musicType3,
            binding.musicType4,
            binding.musicType5,
            binding.musicType6
        )
        for (v in viewList){
            v.setOnClickListener {
                closeChoice()
                it.isSelected = true
                (it as TextView).setTextColor(Color.parseColor("#FF3F86D6"))
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                for (i in viewList.indices){
                    // Finds the tapped view's position; tapping the third row stores 2 + 1 = 3.
                    if (it == viewList[i]){
                        SPUtil.getInstance().putInt("nowMusicType",i+1)
                        break
                    }
                }
            }
        }
        binding.goBack.setOnClickListener {
            finish()
        }
        PrintLog.logD("onCreate")
    }

    private fun closeChoice(){
        for (v in viewList){
            v.isSelected = false
            v.setTextColor(Color.parseColor("#FF8390B7"))
            v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }

    override fun onResume() {
        super.onResume()
        val index = SPUtil.getInstance().getInt("nowMusicType")
        // A stored value outside 1 to 6 matches no row, so no row is reset or highlighted.
        for (i in viewList.indices){
            if (i+1 == index){
                closeChoice()
                viewList[i].isSelected = true
                viewList[i].setTextColor(Color.parseColor("#FF3F86D6"))
                viewList[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
        }
        PrintLog.logD("onResume JumpUnknownSourceActivity")
        Log.e("MusicTypeActivity","onResume JumpUnknownSourceActivity: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        Log.e("MusicTypeActivity","onDestroy JumpUnknownSourceActivity: ")
    }
}
