/*
 * Launch screen that gates the app on the user agreement. If acceptance is already stored, it
 * starts the ad SDK unless ForegroundObserver launched it, then shows the splash ad in
 * splash_container. Otherwise it shows the agreement dialog. Accepting stores the flag, starts the
 * SDK and shows the splash; declining closes the page. gotoHome ends the page and opens the main
 * activity only on a normal launch.
 */
package com.gardalix.module_ad

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.gardalix.module_ad.manager.AdController
import com.gardalix.module_ad.util.AdConstants
import com.gardalix.module_ad.util.AdverSdk
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.R
import com.gardalix.module_base.databinding.DialogAgreementBinding
import com.gardalix.module_base.ui.AgreementContentActivity
import com.gardalix.module_base.ui.AgreementType
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.util.DeviceUtils
import com.gardalix.module_base.util.SPUtil

/**
 * 启动页：首次启动先弹出用户协议，同意后初始化广告 SDK 并展示开屏广告，结束后进入主页
 */
class StartPageActivity : StateActivity() {

    companion object {
        /** Written once the agreement is accepted; only its presence is checked. */
        private const val AGREEMENT_KEY = "agreement_accepted"
        /**
         * Intent extra whose presence marks a launch by ForegroundObserver; such a launch skips
         * SDK start-up and the jump to the home screen.
         */
        private const val FOREGROUND_OBSERVER = "ForegroundObserver"
    }

    /** gotoHome may be called both by the no-config path and by the splash's finish. */
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_page)
        if (SPUtil.getInstance().exists(AGREEMENT_KEY)) {
            // ForegroundObserver only opens this page in a process that has already started the
            // SDKs.
            if (!intent.hasExtra(FOREGROUND_OBSERVER)) {
                AdverSdk().initSdk(application)
            }
            showSplash()
        } else {
            showAgreementDialog()
        }
    }

    private fun showAgreementDialog() {
        val binding = DialogAgreementBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancellable, so back or an outside tap cannot dismiss it without a choice.
        dialog.setCancelable(false)

        // 《服务协议》 and 《隐私政策》 in the text become links to their pages.
        val text = SpannableString(binding.agreementContent.text)
        // Each title is linked only at its first occurrence, and a title missing from the text is
        // left plain.
        linkAgreement(text, "《服务协议》", AgreementType.FuWu)
        linkAgreement(text, "《隐私政策》", AgreementType.YinSi)
        binding.agreementContent.text = text
        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the pressed-link background.
        binding.agreementContent.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementContent.highlightColor = Color.TRANSPARENT

        binding.yes.setOnClickListener {
            SPUtil.getInstance().putBoolean(AGREEMENT_KEY, true)
            // The home screen shows its guide on the first start.
            ActivityModule.isFirstInto = true
            dialog.dismiss()
            // The SDK starts only after acceptance, and before the splash is requested.
            AdverSdk().initSdk(application)
            showSplash()
        }
        binding.no.setOnClickListener {
            dialog.dismiss()
            // Declining stores no flag, so the dialog appears again on the next launch.
            finish()
        }
        dialog.show()
        // The inflated root loses its 280dp width; the window takes it instead.
        dialog.window?.setLayout(DeviceUtils.dp2px(this, 280f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun linkAgreement(text: SpannableString, title: String, type: AgreementType) {
        val start = text.indexOf(title)
        if (start < 0) {
            return
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(AgreementContentActivity.getIntent(this@StartPageActivity, type))
            }
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showSplash() {
        // AdController handles the splash for START_PAGE; this page supplies only the container.
        AdController(this, AdConstants.START_PAGE)
            .setContainer(findViewById<ViewGroup>(R.id.splash_container))
            .showAd()
    }

    /**
     * Opens the home screen and closes this page; when ForegroundObserver opened it, the home
     * screen is still below, so it only closes. Calls after the first do nothing.
     */
    fun gotoHome() {
        if (leaving) {
            return
        }
        leaving = true
        if (!intent.hasExtra(FOREGROUND_OBSERVER)) {
            startActivity(Intent(this, ActivityModule.mainActivity))
        }
        finish()
    }
}
