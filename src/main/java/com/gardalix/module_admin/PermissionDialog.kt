/*
 * Shows a full-width, vertically centered dialog with a message and confirm and cancel buttons.
 * Each button runs its caller-supplied callback and then dismisses the dialog. The three setters
 * only store text and return the dialog so calls can be chained. onCreate copies the stored text
 * into the views, so the setters must be called before the dialog is first shown.
 */
package com.gardalix.module_admin

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class PermissionDialog(
    context: Context,
    private val confirmToDo: () -> Unit,
    private val cancelToDo: () -> Unit
) : Dialog(context, R.style.MyDialog) {

    private var confirmText = "去授权"
    private var cancelText = "取消"
    private var msgText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission)
        // Window attributes are set after setContentView so the layout fills the screen width and
        // takes only the height its content needs.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }

        val cancelBtn = findViewById<TextView>(R.id.cancelBtn)
        cancelBtn.text = cancelText

        val confirmBtn = findViewById<TextView>(R.id.confirmBtn)
        confirmBtn.text = confirmText

        val msg = findViewById<TextView>(R.id.tv_msg)
        msg.text = msgText

        // The callback runs before dismiss, so it runs while the dialog is still showing.
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener { cancelToDo();dismiss() }

        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            confirmToDo()
            dismiss()
        }
    }

    fun setConfirmText(str: String): PermissionDialog {
        this.confirmText = str
        return this
    }

    fun setCancelText(str: String): PermissionDialog {
        this.cancelText = str
        return this
    }

    fun setMsg(str: String): PermissionDialog {
        this.msgText = str
        return this
    }
}
