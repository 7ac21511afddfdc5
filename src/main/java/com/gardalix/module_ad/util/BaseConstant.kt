package com.gardalix.module_ad.util

import android.content.Context
import android.content.pm.PackageManager
import com.gardalix.module_base.BaseApplication

object BaseConstant {

    /**
     * Evaluated once when this object is first touched; throws if BaseApplication has no context
     * yet.
     */
    val context: Context = BaseApplication.getContext()!!

    val channel: String by lazy {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        appInfo.metaData?.getString("CHANNEL", "um")
        // The manifest value is read but the channel is fixed
        "_xiaomi"
    }
}
