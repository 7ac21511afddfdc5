/*
 * Static screen that only shows its layout and closes when the back image is tapped.
 */
package com.gardalix.module_admin

import android.os.Bundle
import android.widget.ImageView
import com.gardalix.module_base.ui.StateActivity

class XZJActivity: StateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xzj)
        findViewById<ImageView>(R.id.go_back).setOnClickListener { finish() }
    }
}
