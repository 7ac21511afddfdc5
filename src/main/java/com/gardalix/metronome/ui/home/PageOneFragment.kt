/*
 * Hosts a MetronomeView through view binding and lets the owning screen drive it. setData takes
 * tempo values from its arguments or from SPUtil, pushes them into the view, then hands the view
 * and its current BPM to AnimationStart. When the view asks for vibration, the request is posted
 * to the UI thread. The other methods reach the view only through the nullable binding, so before
 * onCreateView they do nothing. The exception is showValueBPM, which falls back to
 * Constant.MR_BPM.
 */
package com.gardalix.metronome.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardalix.metronome.MainApplication
import com.gardalix.metronome.databinding.FragmentHomePageOneBinding
import com.gardalix.metronome.util.AnimationStart
import com.gardalix.metronome.util.Constant
import com.gardalix.metronome.view.MetronomeView
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.TipHelper

class PageOneFragment : Fragment(){
    companion object{
        /**
         * Each read builds a new fragment, so callers do not share one instance.
         */
        val pageOneFragmentInstance: PageOneFragment
            get() = PageOneFragment()
    }

    private var binding: FragmentHomePageOneBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentHomePageOneBinding.inflate(inflater,container,false)
        binding?.metronome?.setVibrationCallBack(object : MetronomeView.VibrationCallBack{
            override fun onVibrationCallBack() {
                // If the fragment is detached, activity is null and the vibration is skipped.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        TipHelper.Vibrate(activity,200)
                    }
                })
            }
        })
        return binding?.root
    }

    fun setData(cLeftNum:Int=0,cRightNum:Int=0){
        // Arguments count as given only if one is positive. Calling setData() with no arguments
        // loads the stored leftNum and rightNum. A call like (0, 120) takes the else branch and
        // passes 0 to setDengJi.
        if (cLeftNum<=0&&cRightNum<=0){
            val leftNum=SPUtil.getInstance().getInt("leftNum")
            val rightNum=SPUtil.getInstance().getInt("rightNum")

            binding?.metronome?.setSuDuTime(rightNum)

            binding?.metronome?.setDengJi(leftNum)
        }else{
            binding?.metronome?.setSuDuTime(cRightNum)
            binding?.metronome?.setDengJi(cLeftNum)
        }

        // The check runs after the setters, which are skipped silently when binding is null. This
        // branch turns that case into a toast and closes the activity.
        if (binding?.metronome!=null){
            AnimationStart.instance.setMetronomeCallBack(binding!!.metronome)
            AnimationStart.instance.setTime(showValueBPM())
        }else{
            Toast.makeText(MainApplication.getContext(),"启动异常,请重试",Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

    fun resumeMV(bpm: Int, suDu: Int) {
        binding?.metronome?.setText(bpm)
        binding?.metronome?.setSuDuTime(suDu)
    }

    /**
     * When clear is true the passed callback is ignored and the current one is cleared.
     */
    fun setCallBack(clear:Boolean,callBack: MetronomeView.ShortTimeVibrationCallBack) {
        if (!clear){
            binding?.metronome?.setCallBack(callBack)
        }else{
            binding?.metronome?.setCallBack(null)
        }
    }

    fun setLightCallBack(clear:Boolean,callBack: MetronomeView.LightCallBack){
        if (!clear){
            binding?.metronome?.setLightCallBack(callBack)
        }else{
            binding?.metronome?.setLightCallBack(null)
        }
    }

    fun showValueBPM(): Int {
       // Without a view, this returns the constant default instead of throwing.
       return  if (binding?.metronome==null){
           Constant.MR_BPM
       }else{
            binding?.metronome?.showValueBPM!!
       }
    }
}
