/*
 * Centered, cancelable two-page dialog: closing it the first time swaps its image to the second
 * page and shows it again, and closing it a second time leaves it closed.
 */
package com.gardalix.metronome.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.gardalix.metronome.R

class LinkPageDialog(context:Context): Dialog(context, R.style.NoBackGroundDialog) {
    /**
     * Counts dismiss calls; it starts at 1 so that only the first dismiss reshows the dialog.
     */
    private var dismissCount = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_link_page)
        setCancelable(true)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT  //设置对话框宽度为屏幕宽度
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置对话框高度为自适应
        params?.gravity = Gravity.CENTER

        findViewById<View>(R.id.checkClose).setOnClickListener {
            dismiss()
        }
    }

    // 第一次关闭时换成第二页再显示一次
    override fun dismiss() {
        super.dismiss()
        // Trace: the first close sees 1, reshows and raises the count to 2; the second close sees
        // 2 and stays closed.
        if (dismissCount<2) {
            findViewById<ImageView>(R.id.link_page_icon).setImageResource(R.mipmap.link_page2)
            show()
        }
        dismissCount++
    }
}
