/*
 * Opens the VIP purchase page on a countdown, at most a set number of times per day, and never for
 * users whose login record has vip above zero. initTimeUtils must run first: it builds the
 * DownTimeUtils timer whose callback counts each opening in SPUtil and starts OpenVipActivity for
 * result, unless that activity is already the current one. autoOpenVipPage then reads the stored
 * count and day timestamp to decide whether to start the timer, and cancel stops a pending
 * countdown.
 */
package com.gardalix.metronome.util

import android.app.Activity
import android.content.Intent

import com.gardalix.metronome.MainApplication
import com.gardalix.module_admin.OpenVipActivity
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.util.DownTimeUtils
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.TimeUtils

class AutoOpenVipUtils {
    private var downTimeUtils: DownTimeUtils? = null

    /**
     * Keeps the new-day branch to one recursive retry for each instance.
     */
    private var errorUserOne = true
    private var mRequestCode = 1

    fun initTimeUtils(activity: Activity): AutoOpenVipUtils {
        downTimeUtils = DownTimeUtils(object : DownTimeUtils.DownTimeCallBack {
            override fun onDownTimeCallBack() {
                val activityString = MainApplication.getNowRunActivity()
                if (activityString.contains("OpenVipActivity")) {
                    PrintLog.logD("OpenVipActivity" + "已经打开")
                    return
                }
                val count = SPUtil.getInstance().getInt(Constant.AutoOpenVipPageNumKey)
                SPUtil.getInstance().putInt(Constant.AutoOpenVipPageNumKey, count + 1)
                val intent = Intent(activity, OpenVipActivity::class.java)
                activity.startActivityForResult(intent, mRequestCode)
            }
        })
        return this
    }

    fun autoOpenVipPage() {
        // autoOpenVipPage depends on initTimeUtils having built the timer.
        if (downTimeUtils == null) {
            throw NullPointerException("downTimeUtils为空")
        }
        val loginBean = LoginBean.liveData.value
        if (loginBean != null && loginBean.vip > 0) {
            PrintLog.logD("VIP用户无需弹出")
            return
        }
        val now = TimeUtils.getNowTime()
        // On first use, seed the count and day so the reads below find stored values.
        if (!SPUtil.getInstance().exists(Constant.AutoOpenVipPageNumKey)) {
            SPUtil.getInstance().putInt(Constant.AutoOpenVipPageNumKey, 0)
            SPUtil.getInstance().putLong(Constant.AutoOpenVipPageNowTimeKey, now)
        }
        val value = SPUtil.getInstance().getLong(Constant.AutoOpenVipPageNowTimeKey)
        val count = SPUtil.getInstance().getInt(Constant.AutoOpenVipPageNumKey)
        // With AutoOpenVipPageNum at 2, a stored count of 0 or 1 today starts the timer, and at 2
        // nothing runs until another day.
        if (TimeUtils.IsOneDay(now, value)) {
            if (count < Constant.AutoOpenVipPageNum) {
                downTimeUtils!!.RunTimer()
            } else {
                PrintLog.logD("已达到弹出限制")
            }
        } else {
            // The count is cleared only when it had reached the limit; a lower count carries into
            // the new day.
            if (count >= Constant.AutoOpenVipPageNum) {
                SPUtil.getInstance().putInt(Constant.AutoOpenVipPageNumKey, 0)
            }
            SPUtil.getInstance().putLong(Constant.AutoOpenVipPageNowTimeKey, now)
            // Once the new day is stored, the recursive call takes the same-day branch and can
            // start the timer.
            if (errorUserOne) {
                errorUserOne = false
                autoOpenVipPage()
                PrintLog.logD("第二天重置")
            }
        }
        PrintLog.logD("当前时间\t" + now + "\t保存时间\t" + value + " == " + TimeUtils.IsOneDay(now, value))
    }


    fun cancel() {
        if (downTimeUtils != null) {
            downTimeUtils!!.cancel()
        }
    }

}
