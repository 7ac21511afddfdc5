package com.gardalix.module_admin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardalix.module_base.ui.WebViewActivity

class ConfirmPaymentDialog(val mContext: Context, val toDo:()->Unit) : Dialog(mContext, R.style.MyDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_payment)
        // The window attributes are changed in place. If the dialog has no window, the layout
        // sizes are left unchanged.
        val layoutParams = this.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The movement method must be set for the ClickableSpan to receive taps. Without it, the
        // link would show in colour but do nothing.
        findViewById<TextView>(R.id.dialog_content).movementMethod = LinkMovementMethod()
        findViewById<TextView>(R.id.dialog_content).text = getAgreementText { // 点击协议
            mContext.startActivity(WebViewActivity.getIntent(mContext, 2))
        }
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            toDo.invoke()
            dismiss()
        }
    }

    /**
     * Both spans cover the whole agreement string, from 0 to its length, and use
     * SPAN_EXCLUSIVE_EXCLUSIVE. Text added next to the title later does not pick up its colour or
     * click action.
     */
    fun getAgreementText(click: () -> Unit): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val agreement = SpannableString("《会员协议》")
        agreement.setSpan(ForegroundColorSpan(Color.parseColor("#0432FD")), 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }
        }, 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("请确保您已阅读并同意")
                .append(agreement)
        return spannableStringBuilder
    }

}
