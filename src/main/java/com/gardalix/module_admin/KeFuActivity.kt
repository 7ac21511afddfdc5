/*
 * A simple screen built on StateActivity that shows the activity_ke_fu layout, with a back image
 * that finishes the activity.
 */
package com.gardalix.module_admin

import android.os.Bundle
import android.widget.ImageView
import com.gardalix.module_base.ui.StateActivity

class KeFuActivity:StateActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ke_fu)
        findViewById<ImageView>(R.id.admin_goBack_ke).setOnClickListener { finish() }
    }
}
