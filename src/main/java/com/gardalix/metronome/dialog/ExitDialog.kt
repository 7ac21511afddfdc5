/*
 * Confirmation dialog for leaving the app. The negative button only closes it, and the positive
 * one also finishes the hosting activity. showAd opens the dialog and has AdController load an
 * exit-page ad into the dialog's frameAd container.
 */
package com.gardalix.metronome.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.gardalix.metronome.R
import com.gardalix.metronome.databinding.DialogBackBinding
import com.gardalix.module_ad.manager.AdController
import com.gardalix.module_ad.util.AdConstants

/**
 * 返回键的退出确认框，frameAd 里显示退出页的广告
 */
class ExitDialog(private val activity: FragmentActivity) : Dialog(activity, R.style.NoBackGroundDialog) {

    private val binding = DialogBackBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.no.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    fun showAd() {
        show()
        AdController(activity, AdConstants.exit_page).setContainer(binding.frameAd).showAd()
    }
}
