/*
 * Personal account screen. Its rows open other screens, and its login area follows
 * LoginBean.liveData. loadUserData registers an observer with the activity as lifecycle owner. On
 * every emitted value, the observer resets texts, visibilities and the handler on the exit_login
 * button. That one button therefore means "log in" when no user is set and "log out" when one is
 * set. outLogin asks for confirmation and then passes an empty string to LoginBean.updateUserInfo.
 * It leaves the screen update to the observer.
 */
package com.gardalix.module_admin

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.ui.StateActivity

class PersonalActivity:StateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person)
        findViewById<LinearLayout>(R.id.add_xzj).setOnClickListener {
            startActivity(Intent(this,XZJActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.openVip).setOnClickListener {
            startActivity(Intent(this,OpenVipActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.my_music).setOnClickListener {
            startActivity(Intent(this,ActivityModule.musicTypeActivity))
        }
        findViewById<ImageView>(R.id.go_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.setting).setOnClickListener {
            startActivity(Intent(this,SettingActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.my_user).setOnClickListener {
            // This row opens login only when no user value is present; otherwise tapping it does
            // nothing.
            if(LoginBean.liveData.value == null)
            startActivity(Intent(this,LoginActivity::class.java))
        }
        loadUserData()
    }

    private fun loadUserData(){
        // The observer is registered once in onCreate and gets the current value when the activity
        // starts. It then runs again on each change for as long as the activity is alive.
        LoginBean.liveData.observe(this , Observer<LoginBean?> {
            if(it == null) {
                findViewById<Button>(R.id.exit_login).text = "立即登录"
                // The click listener is replaced on each emission, so the button always matches
                // the latest login state.
                findViewById<Button>(R.id.exit_login).setOnClickListener {
                    startActivity(Intent(this,LoginActivity::class.java))
                }
                findViewById<TextView>(R.id.my_user_state).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.my_user_state_right).visibility = View.VISIBLE
                findViewById<TextView>(R.id.my_user_name).text = "我的账户"
            }else{
                // Any vip above zero counts as VIP. For example, vip 1 hides the openVip row and
                // shows "VIP用户:" plus the id, while 0 keeps the row visible.
                if(it.vip > 0){
                    findViewById<LinearLayout>(R.id.openVip).visibility = View.GONE
                    findViewById<TextView>(R.id.my_user_name).text = "VIP用户:${it.id}"
                }else{
                    findViewById<LinearLayout>(R.id.openVip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.my_user_name).text = "用户:${it.id}"
                }
                findViewById<Button>(R.id.exit_login).text = "退出登录"
                findViewById<Button>(R.id.exit_login).setOnClickListener {
                    this.outLogin()
                }
                // INVISIBLE keeps the space these views take in the layout, whereas GONE would
                // collapse it.
                findViewById<TextView>(R.id.my_user_state).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.my_user_state_right).visibility = View.INVISIBLE
            }
        })
    }

    internal fun outLogin(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage("确定要退出登录吗？").setTitle("退出登录")
        // Only the positive button changes state; the negative button just closes the dialog.
        builder.setPositiveButton("确定"){ _,_ ->
            LoginBean.updateUserInfo("")
        }
        builder.setNegativeButton("取消"){ dialog,_ ->
            dialog.dismiss()
        }
        builder.show()
    }

}
