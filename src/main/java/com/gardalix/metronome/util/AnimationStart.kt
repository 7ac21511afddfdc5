package com.gardalix.metronome.util

import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil

/**
 * Runnable that plays the beat loop on the ThreadManager pool. One shared instance is reached
 * through instance.
 */
class AnimationStart : Runnable {

    companion object {
        private var animationStart: AnimationStart? = null

        /**
         * Built on first access. close() clears it, so the next access builds a fresh instance.
         */
        val instance: AnimationStart
            get() {
                if (animationStart == null) {
                    animationStart = AnimationStart()
                }
                return animationStart!!
            }
    }

    private var metronomeCallBack: MetronomeCallBack? = null
    private var dotsCallBack: MetronomeCallBack? = null
    // Raised by every start, so a loop from an earlier start sees that it is stale and ends.
    @Volatile
    private var runnableId = 0

    // Volatile: stop runs on the UI thread and the loop reads it on a pool thread.
    @Volatile
    private var isStart: Boolean = true
    private var time: Int = 0

    private val leftNum: Int
        get() = SPUtil.getInstance().getInt(Constant.LEFT_NUM_STR)


    override fun run() {
        val id = runnableId
        dotsCallBack?.onLoadStartData()
        PrintLog.logD("当前线程：" + Thread.currentThread().name)
        // Each pass reads leftNum from SPUtil again, so a changed beat count applies from the next
        // bar.
        while (isStart && id == runnableId) {
            metronomeCallBack?.onLoadStartData()
            val leftNum = leftNum
            for (i in 0 until leftNum) {
                // Checked before every beat, so a stop or restart takes effect within one interval.
                if (!isStart || id != runnableId) break
                PrintLog.logD("循环次数>>$i\t休眠时间>>$time")

                dotsCallBack?.onStartMetronome(i)
                metronomeCallBack?.onStartMetronome(i)
                // Clears any pending interrupt flag so an earlier interrupt does not cut this
                // sleep short.
                Thread.interrupted()
                try {
                    Thread.sleep(time.toLong())
                } catch (e: InterruptedException) {
                    PrintLog.logE("线程中断")
                }

            }

        }
    }


    fun stopMetronome() {
        // Same guard as startMetronome, so a stop before a valid start does nothing.
        if (metronomeCallBack != null && dotsCallBack != null && time > 0) {
            isStart = false
            metronomeCallBack!!.onStopMetronome()
            dotsCallBack?.onStopMetronome()
            ThreadManager.getThreadPool().cancel(this)
            PrintLog.logE("停止动画")

        }
    }

    fun startMetronome() {

        if (metronomeCallBack != null && dotsCallBack != null && time > 0) {
            isStart = true
            runnableId++
            ThreadManager.getThreadPool().execute(this)
        } else {
            PrintLog.logE("请检查接口或数据初始化是否完整 _____>")
        }

    }

    /**
     * Interval in ms is 60000 / BPM, e.g. 120 BPM gives 500 and 45 BPM gives 1333. It never goes
     * below 100, so anything over 600 BPM stays at 100. Non-positive values leave the old
     * interval.
     */
    fun setTime(showValueBPM: Int) {
        if (showValueBPM > 0) {
            // Interval between beats in milliseconds
            time = 60 * 1000 / showValueBPM
            if (time < 100) {
                time = 100
            }
            PrintLog.logD("$time\t------------setTime--------->")
        }

    }

    fun setMetronomeCallBack(metronomeCallBack: MetronomeCallBack) {
        this.metronomeCallBack = metronomeCallBack
    }

    fun setDotsCallBack(dotsCallBack: MetronomeCallBack) {
        this.dotsCallBack = dotsCallBack
    }

    /**
     * Also drops the shared instance so no callbacks stay referenced.
     */
    fun close() {
        stopMetronome()
        dotsCallBack = null
        metronomeCallBack = null
        animationStart = null
    }

    private fun setLeftNum(value: Int) {

    }

}
