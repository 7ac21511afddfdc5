/*
 * Drives a phone-number form that either registers a new account or resets a password, depending
 * on a string extra read once when the screen opens. The submit button validates the input, shows
 * a shared loading dialog and hands off to RegisterLogin for registration or for the password
 * change. On success, both paths store the number and password in SPUtil and log in, which sets
 * LOGIN_SUCCESS and closes the screen. A second button requests a verification code and, on
 * success, starts a 60-second countdown on a shared Timer that keeps that button disabled. Every
 * network callback dismisses the loading dialog.
 */
package com.gardalix.module_admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.dialog.LoadWaitDialog
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.toast
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class RegisterActivity : StateActivity() {
    private var registerLogin: RegisterLogin? = null
    /**
     * Read lazily because the intent is only available once the activity exists. With no extra the
     * screen acts as registration, and any value other than FLAG_REGISTER loads the password
     * layout.
     */
    private val flag by lazy {
        intent?.getStringExtra(FLAG_KEY) ?: FLAG_REGISTER
    }
    /**
     * Holds the running countdown so the task can cancel itself from inside its own run. A new
     * task is built for each successful code request, since a cancelled TimerTask cannot be
     * scheduled again.
     */
    internal var timerTask: TimerTask? = null
    /**
     * One Timer thread per screen, shared by every countdown and cancelled in onDestroy.
     */
    internal var timer: Timer = Timer()
    internal val loadingDialog by lazy { LoadWaitDialog(this) }
    companion object {
        //注册
        const val FLAG_REGISTER = "register"
        //修改密码
        const val FLAG_PASSWORD = "password"
        //登录成功
        const val LOGIN_SUCCESS = 201
        private const val FLAG_KEY = "flag_key"
        /**
         * Callers pick the mode with FLAG_REGISTER or FLAG_PASSWORD; starting the screen for a
         * result lets them receive LOGIN_SUCCESS.
         */
        fun getIntent(context: Context,flag:String): Intent {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(FLAG_KEY, flag)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(flag == FLAG_REGISTER){
            setContentView(R.layout.activity_register)
        }else{
            setContentView(R.layout.activity_get_passw)
        }
        // Must be set before either button is tapped, because every request goes through it with a
        // safe call.
        registerLogin = RegisterLogin(this)
        findViewById<ImageView>(R.id.go_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.go_to_login).setOnClickListener { finish() }
        findViewById<Button>(R.id.start_register).setOnClickListener {
            // Registering needs the agreement box checked; password reset needs no agreement
            if (!(flag == FLAG_REGISTER && findViewById<CheckBox>(R.id.tyXY).isChecked) && flag != FLAG_PASSWORD) {
                // In registration mode with the box unchecked, the toast shows and no request is
                // sent.
                Toast.makeText(this, "同意协议后使用", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val phoneNum = findViewById<EditText>(R.id.edit_phone_number).text.toString()
            val verificationCode = findViewById<EditText>(R.id.edit_yan_z_m).text.toString()
            val password = findViewById<EditText>(R.id.new_password).text.toString()

            // Only the length is checked here, not the pattern used for code requests. For
            // example, "8613812345678" passes isMobileNO but is rejected here because it has 13
            // characters.
            if (phoneNum.length != 11) {
                toast(this,this,"手机号格式错误")
                return@setOnClickListener
            }
            if (verificationCode.isBlank()) {
                toast(this,this,"验证码不能为空")
                return@setOnClickListener
            }
            if (password.isBlank()) {
                toast(this,this,"密码不能为空")
                return@setOnClickListener
            }

            // Dismissed by whichever callback of the chosen request runs.
            loadingDialog.show()
            if(flag == FLAG_PASSWORD){
                retrievePassword(phoneNum, password, verificationCode)
            }else if(flag == FLAG_REGISTER){
                register(phoneNum, password, verificationCode)
            }

        }
        findViewById<Button>(R.id.verification).setOnClickListener {

            val phoneNum = findViewById<EditText>(R.id.edit_phone_number).text.toString()
            if (phoneNum.isEmpty()) {
                toast(this,"请先输入手机号，再获取验证码")
                return@setOnClickListener
            }
            if (!isMobileNO(phoneNum)) {
                toast(this,"请输入正确的手机号码")
                return@setOnClickListener
            }
            // The countdown disables this button once a code is sent and re-enables it when it
            // reaches zero.
            if (!it.isEnabled) {
                toast(this,"请等满60s后再试")
                return@setOnClickListener
            }
            loadingDialog.show()
            // The same button is passed as the view whose text shows the remaining seconds.
            requestVerification(phoneNum, findViewById<Button>(R.id.verification))
        }
        loadText()
    }

    private fun loadText() {
        // The two handlers open WebViewActivity with index 0 and 1, one for each link in the
        // returned text.
        findViewById<TextView>(R.id.registerText).setText(
            LoginActivity.initYsText(
                {
                    startActivity(WebViewActivity.getIntent(this,0))
                },
                {
                    startActivity(WebViewActivity.getIntent(this,1))
                }
            )
        )
        // Without LinkMovementMethod, the clickable spans in the text would not respond to taps.
        findViewById<TextView>(R.id.registerText).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun requestVerification(phoneNum: String, textView: TextView) {
        registerLogin?.requestVerificationCode(
            phoneNum,
            {
                // Only ret 200 and 700 get a message; any other value just closes the dialog.
                when (it.ret) {
                    200 -> {
                        toast(this,this,"发送成功")
                        textView.isEnabled = false
                        timerTask = object : TimerTask() {
                            var secondsLeft = 60
                            override fun run() {
                                runOnUiThread {
                                    // Counted on the main thread, where the label is also updated.
                                    // The first tick shows "59s", and the 60th tick reaches 0,
                                    // restores the label, re-enables the button and cancels the
                                    // task.
                                    secondsLeft--
                                    textView.text = secondsLeft.toString() + "s"
                                    if (secondsLeft <= 0) {
                                        textView.text = "获取验证码"
                                        textView.isEnabled = true
                                        timerTask?.cancel()
                                    }
                                }
                            }
                        }
                        // First runs after 1000 ms and then every 1000 ms on the Timer's own
                        // thread, which is why the body posts its work with runOnUiThread.
                        timer.schedule(timerTask, 1000, 1000)
                    }
                    700 -> {
                        toast(this,this,"号码已被注册")
                    }
                }
                loadingDialog.dismiss()
            },
            {
                toast(this,this,it)
                loadingDialog.dismiss()
            }, flag)
    }

    private fun register(phoneNum: String, password: String, verificationCode: String) {
        registerLogin?.registerPhone(
            phoneNum,
            password,
            verificationCode,
            {
                // The success callback receives the raw response text; ret 200 means success, and
                // any other value shows the server's msg.
                val jsonObject = JSONObject(it)
                val code = jsonObject.getInt("ret")
                if (code != 200) {
                    toast(this,this,jsonObject.getString("msg"))
                } else {
                    toast(this,this,"注册成功")
                    // Saved before logging in, under the same keys the password-reset path uses.
                    SPUtil.getInstance().putString("phone_number_k", phoneNum).putString("password_k", password)
                    login(phoneNum, password)
                }
                loadingDialog.dismiss()
            }, {
                toast(this,this,it)
                loadingDialog.dismiss()
            }
        )
    }

    private fun login(phoneNum: String, password: String) {
        registerLogin?.loginPhone(
            phoneNum,
            password,
            {
                // The caller receives LOGIN_SUCCESS as the result code; on failure the screen
                // stays open and only a toast is shown.
                setResult(LOGIN_SUCCESS)
                finish()
            },
            {toast(this,this, it) }
        )
    }

    private fun retrievePassword(phoneNum: String, password: String, verificationCode: String){
        registerLogin?.modifyPassword(
            phoneNum,
            password,
            verificationCode,
            {
                // Unlike register, any ret other than 200 shows one fixed message instead of the
                // server's text.
                val code = JSONObject(it).getInt("ret")
                if (code == 200) {
                    toast(this,this,"修改密码成功")
                    SPUtil.getInstance().putString("phone_number_k", phoneNum).putString("password_k", password)
                    login(phoneNum, password)
                } else {
                    toast(this,this,"验证码错误或网络超时")
                }
                loadingDialog.dismiss()
            }, {
                toast(this,this,it)
                loadingDialog.dismiss()
            }
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // Ends the countdown's thread with the screen.
        timer.cancel()
    }
    /**
     * 验证手机格式
     */
    private fun isMobileNO(mobiles: String): Boolean {
        // Accepts an optional 0, 86 or 17951 prefix, then 13, 14, 15, 17 or 18 followed by eight
        // more digits. So "13812345678" matches and "12812345678" does not.
        val telRegex =
            "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}\$".toRegex()
        return telRegex.matches(mobiles)
    }
}
