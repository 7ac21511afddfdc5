package com.twx.metronome.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.util.PrintLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：WeChat opens it with the result of LoginActivity's SendAuth request. An auth answer
 * starts the login (start broadcast), logs in through RegisterLogin as LoginActivity's QQ path
 * does (type "2"), then sends the success or the error broadcast that LoginActivity's receiver
 * waits for. The screen itself closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val mWxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mWxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) return
        PrintLog.logD("微信登录回调：" + resp.errCode)
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            send(ERROR_ACTION)
            return
        }
        // The openid WeChat reports, else the auth code (getting an openid for a code needs
        // WeChat's own server).
        val openid = resp.openId?.takeIf { it.isNotBlank() } ?: resp.code
        if (openid.isNullOrBlank()) {
            send(ERROR_ACTION)
            return
        }
        send(START_ACTION)
        RegisterLogin(applicationContext).doCheckRegister(openid, "2", {
            send(SUCCEED_ACTION)
        }, {
            send(ERROR_ACTION)
        })
    }

    /** Only this app may receive these (LoginActivity registers its receiver not exported). */
    private fun send(action: String) {
        applicationContext.sendBroadcast(Intent(action).setPackage(packageName))
    }

    companion object {
        const val START_ACTION = "com.twx.metronomeWxLoginBroadcast"
        const val SUCCEED_ACTION = "com.twx.metronomeWxLoginSucceedBroadcast"
        const val ERROR_ACTION = "com.twx.metronomeWxLoginErrorBroadcast"
    }
}
