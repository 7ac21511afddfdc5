/*
 * A Runnable that shows a short, fixed text toast on the activity of the given GDT_AD.
 */
package com.gardalix.module_ad.ad

import android.widget.Toast

internal class NativeRenderFailRetryToast(private val gdtAd: GDT_AD) : Runnable {
    override fun run() {
        Toast.makeText(gdtAd.activity, "重新请求广告", Toast.LENGTH_SHORT).show()
    }
}
