package com.gardalix.module_admin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_admin.databinding.ActivityFeedBackBinding
import com.gardalix.module_base.BaseApplication
import com.gardalix.module_base.dialog.LoadWaitDialog
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.util.toast

/**
 * 意见反馈：问题描述（带字数）、邮箱和QQ，提交到服务器。An empty description is not sent.
 */
class FeedBackActivity : StateActivity() {

    private val binding by lazy { ActivityFeedBackBinding.inflate(layoutInflater) }
    private val loadingDialog: LoadWaitDialog by lazy { LoadWaitDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.barBack.setOnClickListener { finish() }
        binding.body.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.textNumTip.text = "${s.length}/200"
            }
        })
        binding.btn.setOnClickListener {
            val text = binding.body.text.toString().trim()
            if (text.isEmpty()) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }
            loadingDialog.show()
            RegisterLogin(this).feedBack(text, binding.email.text.toString().trim(), binding.qq.text.toString().trim(), {
                loadingDialog.dismiss()
                // The application context, because this activity finishes right after the toast.
                BaseApplication.getContext().toast("提交成功，感谢您的反馈")
                finish()
            }, {
                loadingDialog.dismiss()
                toast(it)
            })
        }
    }
}
