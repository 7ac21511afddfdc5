/*
 * Login screen that offers phone-and-password login, QQ login through the Tencent SDK and WeChat
 * login through a SendAuth request, each gated on the agreement checkbox. All three paths share
 * one loading dialog, shown when a request starts and dismissed by the matching success or failure
 * callback; every success path finishes the activity. QQ results come back through
 * onActivityResult, which hands them to Tencent.onActivityResultData and so to BaseUiListener.
 * WeChat results arrive as local broadcasts caught by WxLoginBroadcast, which is registered in
 * onCreate and unregistered in onDestroy. ForegroundObserver.isOpenAD is false for as long as the
 * screen exists.
 */
package com.gardalix.module_admin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.BaseApplication
import com.gardalix.module_base.dialog.LoadWaitDialog
import com.gardalix.module_base.ui.ForegroundObserver
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.module_base.util.toast
import com.gardalix.module_base.util.PrintLog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONException
import org.json.JSONObject

class LoginActivity : StateActivity() {
    
    /**
     * Created on first use and shared by all three login paths, so each success or failure
     * callback must dismiss it.
     */
    private val loadingDialog: LoadWaitDialog by lazy { LoadWaitDialog(this) }
    /**
     * Does the phone login and the QQ openid check; in both calls the first lambda is the success
     * callback and the second is the failure callback.
     */
    private val registerLogin: RegisterLogin by lazy { RegisterLogin(this) }
    /**
     * Stays null until the QQ button is tapped with the agreement box checked; initQQ creates it
     * only once.
     */
    private var mTencent: Tencent? = null
    /**
     * Created together with mTencent, so it is non-null whenever mTencent is.
     */
    private var baseUiListener: BaseUiListener? = null
    private val mWxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false) }
    private val tyXY by lazy { findViewById<CheckBox>(R.id.tyXY) }
    private val tyXYText by lazy { findViewById<TextView>(R.id.tyXYText) }
    private val edit_phone_number by lazy { findViewById<EditText>(R.id.edit_phone_number) }
    private val passWord by lazy { findViewById<EditText>(R.id.passWord) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Sets the Tencent SDK permission flag, passing the device model, before any QQ call is
        // made.
        Tencent.setIsPermissionGranted(true, Build.MODEL)

        findViewById<ImageView>(R.id.go_back).setOnClickListener { finish() }
        // Request code 0; a LOGIN_SUCCESS result code from RegisterActivity closes this screen in
        // onActivityResult.
        findViewById<TextView>(R.id.go_to_register).setOnClickListener {
            startActivityForResult(RegisterActivity.getIntent(this, "register"), 0)
        }

        findViewById<ImageView>(R.id.qq_login).setOnClickListener {
            // Each login button checks the agreement box first; when it is unchecked, a toast is
            // shown and nothing else happens.
            if (tyXY.isChecked) {
              initQQ()
            } else {
                Toast.makeText(this, "同意协议后使用", Toast.LENGTH_SHORT).show()
            }

        }

        findViewById<ImageView>(R.id.weiXin_login).setOnClickListener{
            if (tyXY.isChecked) {
                if (!mWxApi.isWXAppInstalled) {
                    toast("您的设备未安装微信客户端")
                } else {
                    // The result does not come back to this activity; it arrives as one of the
                    // broadcast actions handled by WxLoginBroadcast.
                    val req = SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    mWxApi.sendReq(req);
                }
                // Logged whether or not the WeChat app is installed.
                PrintLog.logD("微信登录...")
            } else {
                Toast.makeText(this, "同意协议后使用", Toast.LENGTH_SHORT).show()
            }

        }

        // Same RegisterActivity and request code as registration, started with the mode string
        // "password".
        findViewById<TextView>(R.id.forget_pass).setOnClickListener {
            startActivityForResult(RegisterActivity.getIntent(this, "password"), 0)
        }

        findViewById<Button>(R.id.start_login).setOnClickListener {
            if (tyXY.isChecked) {
                // Only the length is checked, so a 10-character entry gets the toast; the password
                // is passed on as typed, even when empty.
                if (edit_phone_number.text.length == 11) {
                    login(edit_phone_number.text.toString(), passWord.text.toString())
                } else {
                    toast(this,"请输入11位的手机号")
                }
            } else {
                Toast.makeText(this, "同意协议后使用", Toast.LENGTH_SHORT).show()
            }
        }

        // The first lambda opens WebViewActivity with index 0 for the first clickable span, and
        // the second opens it with index 1.
        tyXYText.text = initYsText({
            startActivity(WebViewActivity.getIntent(this, 0))
        }, {
            startActivity(WebViewActivity.getIntent(this, 1))
        })
        // Without LinkMovementMethod, the ClickableSpans are coloured but taps on them do nothing.
        tyXYText.movementMethod= LinkMovementMethod.getInstance();
        // onDestroy sets this back to true.
        ForegroundObserver.isOpenAD=false
        registerReceiver()

    }

    /**
     * Shows the dialog, then runs the phone login; on success it toasts through the application
     * context, so the toast outlives this activity, and finishes.
     */
    private fun login(phoneNum: String, password: String) {
        loadingDialog.show()
        registerLogin.loginPhone(phoneNum, password, {
            toast(BaseApplication.getContext(),"登录成功")
            loadingDialog.dismiss()
            finish()
        }, {
            loadingDialog.dismiss()
            toast(this,it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the request code, so a successful register or password-reset flow closes
        // this screen too.
        if (resultCode == RegisterActivity.LOGIN_SUCCESS) finish()
        // QQ login request code
        if (requestCode== 11101) {
            // The dialog shown here is dismissed by BaseUiListener's callbacks once the SDK
            // delivers the result.
            loadingDialog.show()
            Tencent.onActivityResultData(requestCode,resultCode,data, baseUiListener)
        }
    }
    /**
     * Creates the Tencent instance and listener lazily, then starts the login; later taps reuse
     * both.
     */
    private fun initQQ(){
        if (mTencent == null) {
            mTencent= Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.twx.metronome.fileprovider")
            Tencent.setIsPermissionGranted(true)
            baseUiListener = BaseUiListener()
        }
        qqLogin()
    }
    private fun qqLogin(){
        val mTencent =mTencent
        if(mTencent!=null){
            // Login only starts when no session is valid; with a valid session the user is told to
            // switch to another login method.
            if (!mTencent.isSessionValid) {
                PrintLog.logD("QQ登录...")
                mTencent.login(this, "get_simple_userinfo", baseUiListener)
            } else {
                toast("暂时无法使用，请切换其它登录方式")
            }
        }
    }

    /**
     * Written by doComplete from the QQ response and passed to doCheckRegister.
     */
    private var qqOpenId:String?=null

    /**
     * Inner class, so it can reach the dialog, mTencent and qqOpenId of the activity.
     */
    private inner class BaseUiListener : IUiListener {

        /**
         * The response is parsed from its string form; a JSONException, including a missing key
         * inside doComplete, is only printed.
         */
        override fun onComplete(response: Any) {
            try {
                doComplete(JSONObject(response.toString()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            PrintLog.logD("onComplete")
        }


        /**
         * getString throws when access_token, expires_in or openid is absent, which skips the
         * token setup and the register check. Otherwise the token and openid are stored on
         * mTencent, and the openid is checked with type "1"; success finishes the screen.
         */
        @Throws(JSONException::class)
        fun doComplete(values: JSONObject) {
            val accessToken = values.getString("access_token")
            val expires = values.getString("expires_in")
            qqOpenId = values.getString("openid")
            mTencent?.setAccessToken(accessToken, expires)
            mTencent?.openId=qqOpenId
            PrintLog.logD("QQ登录中...")

            qqOpenId?.let { registerLogin.doCheckRegister(it,"1", {
                loadingDialog.dismiss()
                BaseApplication.getContext().toast("登录成功")
                finish()
            },{
                toast("登录失败")
                loadingDialog.dismiss()
            }) }
        }


        /**
         * Logs the SDK error and dismisses the dialog shown in onActivityResult.
         */
        override fun onError(e: UiError) {
            PrintLog.logD( "Error code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail)
            loadingDialog.dismiss()
        }

        /**
         * A cancelled QQ login only dismisses the dialog.
         */
        override fun onCancel() {
            PrintLog.logD("onCancel")
            loadingDialog.dismiss()
        }

        /**
         * The dialog is left as it is here.
         */
        override fun onWarning(code: Int) {
            PrintLog.logD("onWarning")
        }
    }

    private var wxLoginBroadcast:WxLoginBroadcast?=null
    /**
     * Reuses an existing receiver instance; onCreate calls this method only once.
     */
    private fun registerReceiver(){
        if (wxLoginBroadcast == null) {
            wxLoginBroadcast= WxLoginBroadcast()
        }

        val filter= IntentFilter()
        filter.addAction("com.twx.metronomeWxLoginBroadcast")
        filter.addAction("com.twx.metronomeWxLoginSucceedBroadcast")
        filter.addAction("com.twx.metronomeWxLoginErrorBroadcast")
        // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching
        // this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxLoginBroadcast, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wxLoginBroadcast,filter)
        }
    }
    /**
     * Handles three actions independently: the start action shows the dialog, the success action
     * toasts and finishes, and the error action toasts and dismisses the dialog.
     */
    inner class WxLoginBroadcast:BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            if(intent.action=="com.twx.metronomeWxLoginBroadcast"){
                loadingDialog.show()
            }
            if(intent.action=="com.twx.metronomeWxLoginSucceedBroadcast"){
                toast("登录成功")
                loadingDialog.dismiss()
                finish()
            }
            if(intent.action=="com.twx.metronomeWxLoginErrorBroadcast"){
                toast("登录失败，可切换其它登录方式")
                loadingDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if the receiver was created, matching the registration in onCreate.
        wxLoginBroadcast?.let { unregisterReceiver(it) }
        ForegroundObserver.isOpenAD=true
    }

    companion object {
        /**
         * Builds the prefix text, the first span, a joining character and the second span. Each
         * span is coloured and clickable over its whole length and calls its lambda on tap, and
         * the TextView needs LinkMovementMethod for those taps to register.
         */
        fun initYsText(openFuWu: () -> Unit, openYiSi: () -> Unit): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            val spannableStringYHXY = SpannableString("《用户协议》")
            spannableStringYHXY.setSpan(ForegroundColorSpan(Color.parseColor("#FF3F86D6")), 0, spannableStringYHXY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringYHXY.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openFuWu()
                }
            }, 0, spannableStringYHXY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val spannableStringYSZC = SpannableString("《隐私政策》")
            spannableStringYSZC.setSpan(ForegroundColorSpan(Color.parseColor("#FF3F86D6")), 0, spannableStringYHXY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringYSZC.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openYiSi()
                }
            }, 0, spannableStringYSZC.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            ssb.append("同意并遵守")
                    .append(spannableStringYHXY)
                    .append("和").append(spannableStringYSZC)
            return ssb
        }
    }
}
