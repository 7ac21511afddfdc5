/*
 * Base activity that makes the status bar transparent with dark icons through ImmersionBar during
 * onCreate, so subclasses get this by calling super.onCreate.
 */
package com.gardalix.module_base.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar

abstract class StateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onDestroy() {

        super.onDestroy()
    }
}
