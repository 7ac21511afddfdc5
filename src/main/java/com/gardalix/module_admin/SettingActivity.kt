/*
 * Settings screen: each row opens another screen, either a web page picked by the integer passed
 * to WebViewActivity.getIntent or a dedicated activity. The account-deletion row is visible only
 * while LoginBean.liveData holds a user. Deletion reads the user id from that LiveData, asks for
 * confirmation in a dialog, then passes the id to RegisterLogin.writeOff with success and failure
 * callbacks.
 */
package com.gardalix.module_admin

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.module_base.util.toast

class SettingActivity : StateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.beian).text = "粤ICP备${19125317}号-11A"
        findViewById<TextView>(R.id.beian).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
        }
        /**返回*/
        findViewById<ImageView>(R.id.go_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.abl).setOnClickListener {
            startActivity(WebViewActivity.getIntent(this, 1))
        }
        /**用户协议*/
        findViewById<LinearLayout>(R.id.uh_xy).setOnClickListener {
            startActivity(WebViewActivity.getIntent(this, 0))
        }
        /**个人信息收集清单*/
        findViewById<LinearLayout>(R.id.privacy_list).setOnClickListener {
            startActivity(WebViewActivity.getIntent(this, 5))
        }
        /**第三方SDK使用清单*/
        findViewById<LinearLayout>(R.id.sdk_list).setOnClickListener {
            startActivity(WebViewActivity.getIntent(this, 4))
        }
        /**客服*/
        findViewById<LinearLayout>(R.id.ke_fu).setOnClickListener {
            startActivity(Intent(this, KeFuActivity::class.java))
        }
        /**意见反馈*/
        findViewById<LinearLayout>(R.id.feed_back).setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        /**注销账号*/
        findViewById<LinearLayout>(R.id.zh_zx).setOnClickListener {
            // When no user id is cached, the click does nothing. The id is captured here, before
            // the dialog opens, so a later change to liveData does not change which account is
            // deleted.
            LoginBean.liveData.value?.id?.let { uid ->
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setPositiveButton("确认") { dialog, which ->
                            RegisterLogin(this).writeOff(uid, {
                                toast(this, "注销成功")
                                finish()
                            }, {
                                toast(this, "注销失败")
                            })
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, which ->
                            dialog.dismiss()
                        }
                        .setMessage("注销后该账号的记录将被清空。\n确认要注销该账号吗？")
                        .show()
            }
        }
        // The observer gets the current value once the activity is started, and every later change
        // after that. The deletion row therefore hides on logout and reappears on login without
        // rebuilding the screen.
        LoginBean.liveData.observe(this, Observer {
            if (it == null) {
                findViewById<LinearLayout>(R.id.zh_zx).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.zh_zx).visibility = View.VISIBLE
            }
        })
    }
}
