package com.gardalix.module_base.dialog

import android.app.Dialog
import android.content.Context
import com.gardalix.module_base.databinding.DialogLoadingBinding

/**
 * description: 带文字和转圈的加载框
 */
class LoadingDialog(context: Context) {

    private val binding = DialogLoadingBinding.inflate(android.view.LayoutInflater.from(context))
    private val dialog = Dialog(context, com.gardalix.module_base.R.style.NoBackGroundDialog).apply {
        setContentView(binding.root)
    }

    fun setTitleText(text: String): LoadingDialog {
        binding.loadingText.text = text
        return this
    }

    fun setCancelable(flag: Boolean): LoadingDialog {
        dialog.setCancelable(flag)
        return this
    }

    fun show() {
        binding.lvcrLoading.startAnim()
        dialog.show()
    }

    fun dismiss() {
        binding.lvcrLoading.stopAnim()
        dialog.dismiss()
    }
}
