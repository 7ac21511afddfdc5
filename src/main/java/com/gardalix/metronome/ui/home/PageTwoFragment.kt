/*
 * Shows a pendulum view, a movePend control linked to it, a BPM label and a dots view. It relays
 * pendulum events to the owner through CallBack. startPlay reads the stored leftNum and rightNum.
 * It sizes the dots view with leftNum, registers it with AnimationStart and starts the pendulum
 * with rightNum and the BPM. movePend receives the callback only once, in onViewCreated. The
 * pendulum listener reads callBack and stopAllAction each time it fires, so those can be set at
 * any point.
 */
package com.gardalix.metronome.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardalix.metronome.databinding.FragmentHomePageTwoBinding
import com.gardalix.metronome.util.AnimationStart
import com.gardalix.metronome.view.PendulumView
import com.gardalix.module_base.util.SPUtil

class PageTwoFragment() : Fragment() {
    companion object{
        val pageTwoFragmentInstance: PageTwoFragment
            get() = PageTwoFragment()
    }
    private var binding: FragmentHomePageTwoBinding?=null
    private var callBack:CallBack?=null
    private var stopAllAction: (() -> Unit)? =null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentHomePageTwoBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.movePend?.setPendulumView(binding?.pendulumView)
        binding?.pendulumView?.setCallBack(object :PendulumView.CallBack{
            // Runs the stop action registered through stopAll first, then reports the new BPM to
            // the owner.
            override fun callBack(bpmValue: Int) {
                stopAllAction?.let {
                    it()
                }
                callBack?.resumeCallBack(bpmValue)
            }
        })
        // Passes the callback held at this moment, so a later setCallBack does not reach movePend.
        binding?.movePend?.setCallBack(callBack)
    }

    fun setBPM(bpm: Int) {
        binding?.page2Bpm?.text = bpm.toString()
        binding?.pendulumView?.setBpmValue(bpm)
    }

    fun startPlay(bpm: Int) {
        binding?.let {

            var leftNum=SPUtil.getInstance().getInt("leftNum")
            var rightNum=SPUtil.getInstance().getInt("rightNum")

            it.dotsView.setDotsNum(leftNum)
            it.dotsView.visibility=View.VISIBLE
            AnimationStart.instance.setDotsCallBack(it.dotsView)
            // rightNum goes to the pendulum, and bpm sets its tempo.
            it.pendulumView.startPendulum(rightNum,bpm)
        }

    }
    fun stopPlay() {
        // Hides the dots so they are only visible while playing.
        binding?.dotsView?.visibility = View.GONE
        binding?.pendulumView?.stopPendulum()
    }

    fun stopAll(method:(params:String)->Unit){
        // Stores a no-argument wrapper that calls method with an empty string.
        stopAllAction={method("")}
    }

    fun setCallBack(callBack: CallBack?){this.callBack=callBack}
    interface  CallBack{
        fun resumeCallBack(bpmValue: Int)
        fun reStartCallBack()
    }
}
