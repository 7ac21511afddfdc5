/*
 * Initializes the GDT_AD SDK with the given application, then asks AdUtil for the ad
 * configuration.
 */
package com.gardalix.module_ad.util

import android.app.Application
import android.content.pm.PackageManager
import com.gardalix.module_ad.ad.GDT_AD

class InitSdk {
    @Throws(PackageManager.NameNotFoundException::class)
    fun initSdk(application: Application) {
        GDT_AD.init(application)
        AdUtil.askADConfig()
    }
}
