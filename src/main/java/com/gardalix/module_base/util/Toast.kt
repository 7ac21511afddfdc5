@file:JvmName("ToastUtil")

package com.gardalix.module_base.util

import android.app.Activity
import android.content.Context
import android.widget.Toast

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(context: Context, msg: String) = context.toast(msg)

/** Shows the toast on the activity's UI thread, for callbacks that may come from elsewhere. */
fun toast(activity: Activity, context: Context, msg: String) {
    activity.runOnUiThread { context.toast(msg) }
}
