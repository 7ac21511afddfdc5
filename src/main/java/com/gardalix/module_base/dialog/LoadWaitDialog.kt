package com.gardalix.module_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.gardalix.module_base.R

/**
 * description: 网络请求时的等待框
 */
class LoadWaitDialog(context: Context) : Dialog(context, R.style.NoBackGroundDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_load_wait)
        setCanceledOnTouchOutside(false)
    }
}
