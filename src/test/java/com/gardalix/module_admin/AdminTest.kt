/*
 * Robolectric tests for the account screens: personal centre, login, registration and password
 * reset, QQ and WeChat login, VIP purchase, settings and feedback, all against StubServer.
 * RegisterLogin sets up users directly on the server, and phoneUser and qqUser leave the new user
 * logged in through LoginBean.liveData, the shared state that the screens observe and update.
 * Server answers arrive asynchronously, so each step that waits on the server polls with waitFor.
 * start() records every controller so the @After hook can destroy RegisterActivity screens, and
 * the intent helpers pop the next started activity from a shadow.
 */
package com.gardalix.module_admin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gardalix.AppTest
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.stubserver.StubServer
import com.tencent.mm.opensdk.channel.a.b as WxCheckSum
import com.tencent.mm.opensdk.constants.Build as WxBuild
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.twx.metronome.wxapi.WXEntryActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AdminTest : AppTest() {

    /**
     * lazy defers building RegisterLogin until a test first uses it.
     */
    private val rl by lazy { RegisterLogin(app) }

    private val started = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().also { started += it }.get()

    /** Destroys RegisterActivity screens, which ends their code countdowns before the next test. */
    @After
    fun stopCountdowns() = started.filter { it.get() is RegisterActivity }.forEach { it.pause().stop().destroy() }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * idleUntil with its default timeout; the assertion fails if cond never holds in that time.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue(idleUntil(cond = cond))
    /**
     * Removes the intent it reads, so a second call looks at the next started activity.
     */
    private fun startedClass(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /** A phone user, registered with its SMS code and logged in as RegisterActivity does. */
    private fun phoneUser(phone: String, password: String): LoginBean {
        // The stub server records the code it sent, and lastCode reads it back so the registration
        // can use it.
        rl.requestVerificationCode(phone, {}, { fail(it) })
        waitFor { StubServer.lastCode(phone) != null }
        var done = false
        rl.registerPhone(phone, password, StubServer.lastCode(phone), { done = true }, { fail(it) })
        waitFor { done }
        rl.loginPhone(phone, password, {}, { fail(it) })
        // Registration alone is not enough; the wait ends only once the login has placed this user
        // in liveData.
        waitFor { LoginBean.liveData.value?.mobile == phone }
        return LoginBean.liveData.value!!
    }

    private fun qqUser(openid: String): LoginBean {
        // The "1" is the type that the QQ test later reads back as user.type. The wait ends when
        // liveData holds this openid.
        rl.doCheckRegister(openid, "1", {}, { fail() })
        waitFor { LoginBean.liveData.value?.openid == openid }
        return LoginBean.liveData.value!!
    }

    /** Opens RegisterActivity from the login screen's [link], lets [use] fill it in, then hands its result back. */
    private fun fromLogin(link: Int, use: (RegisterActivity) -> Unit) {
        val login = start(LoginActivity::class.java)
        login.click(link)
        // RegisterActivity is started for a result. Its intent is reused to build the screen, so
        // the screen opens in the mode the link chose.
        val started = shadowOf(login).nextStartedActivityForResult
        val screen = start(RegisterActivity::class.java, started.intent)
        use(screen)
        waitFor { screen.isFinishing }
        // Passes the register screen's result code back to LoginActivity, which then finishes as
        // well.
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        assertTrue(login.isFinishing)
    }

    /** What WeChat opens WXEntryActivity with to hand over resp (as the SDK's handleIntent checks it). */
    private fun weChat(resp: SendAuth.Resp) {
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        // The response fields are written into the bundle. The checksum extra is computed over the
        // same content, SDK version and package strings as the other extras, so all four must
        // change together.
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", WxBuild.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxCheckSum.a(content, WxBuild.SDK_INT, "com.tencent.mm"))
        // Only create() is run. The test's later waits show that the answer is handled at that
        // stage.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).create()
    }

    /**
     * Reads StubServer's static feedbacks list. get(null) works only because the field is static.
     */
    @Suppress("UNCHECKED_CAST")
    private fun feedbacks() = StubServer::class.java.getDeclaredField("feedbacks")
        .apply { isAccessible = true }.get(null) as List<Map<String, String>>

    @Test
    fun personalCentreShowsTheUserOrVipAndLogoutAsksThenClearsIt() {
        // Before login the name shows the default account label, and clicking the user row opens
        // LoginActivity.
        val a = start(PersonalActivity::class.java)
        val name = a.findViewById<TextView>(R.id.my_user_name)
        assertEquals("我的账户", name.text.toString())
        a.click(R.id.my_user)
        assertEquals(LoginActivity::class.java.name, startedClass(a))
        val user = qqUser("qq-101")
        assertEquals("用户:${user.id}", name.text.toString())
        // The VIP flag changes on the server only. A fresh third-party login brings it into
        // liveData, after which the name gets the VIP prefix and the buy button is hidden.
        StubServer.setVip(user.id, 1)
        rl.doThirdlyLogin("qq-101", "1", {}, { fail(it) })
        waitFor { name.text.toString() == "VIP用户:${user.id}" }
        assertEquals(View.GONE, a.findViewById<View>(R.id.openVip).visibility)
        // The user stays logged in while the confirmation is open. Only the positive button clears
        // liveData and brings back the default label.
        a.click(R.id.exit_login)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定要退出登录吗？", shadowOf(ask).message)
        assertEquals(user.id, LoginBean.liveData.value?.id)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { LoginBean.liveData.value == null }
        assertEquals("我的账户", name.text.toString())
    }

    @Test
    fun phoneLoginNeedsTheAgreementAndAn11DigitPhoneThenLogsInAndCloses() {
        phoneUser("13800000201", "pw201")
        // Logs out before the screen opens, so the login screen starts with no user.
        LoginBean.updateUserInfo("")
        val a = start(LoginActivity::class.java)
        a.type(R.id.edit_phone_number, "13800000201")
        a.type(R.id.passWord, "pw201")
        // The agreement is checked first, so the toast about it appears even though the phone and
        // password are valid.
        a.click(R.id.start_login)
        assertEquals("同意协议后使用", toast())
        a.click(R.id.tyXY)
        a.type(R.id.edit_phone_number, "1380000020")
        a.click(R.id.start_login)
        assertEquals("请输入11位的手机号", toast())
        // For 500 ms after the 10-digit number is rejected, neither a login nor a finish may
        // happen.
        assertFalse(idleUntil(500) { a.isFinishing || LoginBean.liveData.value != null })
        a.type(R.id.edit_phone_number, "13800000201")
        a.click(R.id.start_login)
        waitFor { a.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals("13800000201", LoginBean.liveData.value?.mobile)
    }

    @Test
    fun registerWithTheSmsCodeLogsInAndForgotPasswordResetsItWithANewCode() {
        val phone = "13800000301"
        fromLogin(R.id.go_to_register) { reg ->
            reg.type(R.id.edit_phone_number, phone)
            // The code is requested before the agreement box is ticked, so the code request does
            // not depend on it.
            reg.click(R.id.verification)
            waitFor { toast() == "发送成功" }
            reg.click(R.id.tyXY)
            reg.type(R.id.new_password, "pw301")
            // A wrong code is refused by the server; the same screen then succeeds with the code
            // it recorded.
            reg.type(R.id.edit_yan_z_m, "bad")
            reg.click(R.id.start_register)
            waitFor { toast() == "验证码错误" }
            reg.type(R.id.edit_yan_z_m, StubServer.lastCode(phone))
            reg.click(R.id.start_register)
        }
        assertEquals(phone, LoginBean.liveData.value?.mobile)
        LoginBean.updateUserInfo("")
        // The forgot-password link opens the same screen in reset mode. A new code is sent, and
        // pw302 becomes the stored password of the logged-in user.
        fromLogin(R.id.forget_pass) { reset ->
            reset.type(R.id.edit_phone_number, phone)
            reset.click(R.id.verification)
            waitFor { StubServer.lastCode(phone) != null }
            reset.type(R.id.edit_yan_z_m, StubServer.lastCode(phone))
            reset.type(R.id.new_password, "pw302")
            reset.click(R.id.start_register)
        }
        assertEquals(phone to "pw302", LoginBean.liveData.value?.let { it.mobile to it.password })
    }

    @Test
    fun qqResultRegistersANewOpenidAndLogsTheKnownOneIntoTheSameUser() {
        // Installing the QQ package lets the Tencent SDK start its login activity for a result
        // instead of failing.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = Tencent.QQ_PACKAGE })
        val answer = Intent().putExtra(Tencent.KEY_RESPONSE, """{"access_token":"t","expires_in":"7776000","openid":"qq-401"}""")
        // Two rounds with the same openid: the first registers the user and the second logs into
        // it, so both ids match.
        val ids = (1..2).map {
            LoginBean.updateUserInfo("")
            val a = start(LoginActivity::class.java)
            a.click(R.id.tyXY)
            a.click(R.id.qq_login)
            val qq = shadowOf(a).nextStartedActivityForResult
            assertEquals(Tencent.REQUEST_LOGIN, qq.requestCode)
            // The answer is handed back as if QQ returned RESULT_OK carrying the token and openid
            // JSON.
            shadowOf(a).receiveResult(qq.intent, Activity.RESULT_OK, answer)
            waitFor { a.isFinishing }
            val user = LoginBean.liveData.value!!
            assertEquals("qq-401" to 1, user.openid to user.type)
            user.id
        }
        assertEquals(ids[0], ids[1])
    }

    @Test
    fun weChatNeedsItsAppAndItsAuthAnswerLogsInThroughTheBroadcasts() {
        val a = start(LoginActivity::class.java)
        a.click(R.id.tyXY)
        // No WeChat package is installed, so the click shows a toast instead of starting WeChat.
        a.click(R.id.weiXin_login)
        assertEquals("您的设备未安装微信客户端", toast())
        // A denied answer shows the failure toast while the login screen stays open.
        weChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        waitFor { toast() == "登录失败，可切换其它登录方式" }
        // The answer reaches LoginActivity through broadcasts. A success logs in with type 2 and
        // closes the screen.
        weChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c"; openId = "wx-402" })
        waitFor { a.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals("wx-402" to 2, LoginBean.liveData.value?.let { it.openid to it.type })
    }

    @Test
    fun openVipShowsThePlanPriceNeedsLoginAndAgreementPaysAndRechecksUnpaid() {
        val out = start(OpenVipActivity::class.java)
        // With no user logged in, buying opens LoginActivity and shows a toast.
        out.click(R.id.go_bug_vip_btn)
        assertEquals(LoginActivity::class.java.name, startedClass(out))
        assertEquals("请先登录", toast())
        val user = phoneUser("13800000501", "pw501")
        val a = start(OpenVipActivity::class.java)
        val items = listOf(R.id.vip_item1, R.id.vip_item2, R.id.vip_item3, R.id.vip_item4)
        // Each plan row must show its price in whole yuan; combo.price.toInt() drops the decimal
        // part.
        OpenVipActivity.Combo.values().forEachIndexed { i, combo ->
            a.click(items[i])
            assertEquals("¥${combo.price.toInt()}", a.findViewById<TextView>(R.id.choicePrice).text.toString())
        }
        a.click(R.id.go_bug_vip_btn)
        // Buying first opens the confirmation dialog; no page is started until it is confirmed.
        assertNull(shadowOf(a).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as ConfirmPaymentDialog).findViewById<View>(R.id.confirm_btn).performClick()
        val pay = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, pay.component?.className)
        val url = pay.getStringExtra(WebViewActivity.URL_KEY)!!
        // The payment URL carries the user's id in the trade string and the price of the plan
        // selected last.
        assertTrue(url, url.contains("trade=VIP12_${user.id}_") && url.contains("price=68.0"))
        // After 8000 ms the page asks whether payment was completed; the positive answer checks
        // with the server again.
        idleFor(8000)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否完成支付？", shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // liveData gets a new object from the server check, but vip stays 0 and logincount is
        // unchanged, so nothing was paid and the page stays open.
        waitFor { LoginBean.liveData.value !== user }
        assertEquals(0, LoginBean.liveData.value?.vip)
        assertEquals(user.logincount, LoginBean.liveData.value?.logincount)
        assertFalse(a.isFinishing)
    }

    @Test
    fun settingsRowsOpenTheirPagesAndFeedbackSendsOnlyText() {
        val s = start(SettingActivity::class.java)
        // The account cancel row is hidden when no user is logged in.
        assertEquals(View.GONE, s.findViewById<View>(R.id.zh_zx).visibility)
        // Each row opens the web page with its own TYPE_KEY value, for example privacy_list with 5
        // and sdk_list with 4.
        for ((row, type) in listOf(R.id.uh_xy to 0, R.id.abl to 1, R.id.privacy_list to 5, R.id.sdk_list to 4)) {
            s.click(row)
            assertEquals(type, shadowOf(s).nextStartedActivity.getIntExtra(WebViewActivity.TYPE_KEY, -1))
        }
        s.click(R.id.beian)
        assertEquals("https://beian.miit.gov.cn", shadowOf(s).nextStartedActivity.dataString)
        s.click(R.id.ke_fu)
        assertEquals(KeFuActivity::class.java.name, startedClass(s))
        s.click(R.id.feed_back)
        val toFeedBack = shadowOf(s).nextStartedActivity
        assertEquals(FeedBackActivity::class.java.name, toFeedBack.component?.className)
        val fb = start(FeedBackActivity::class.java, toFeedBack)
        val sent = feedbacks().size
        // Text made only of spaces is rejected, and for 500 ms neither another toast nor a finish
        // follows.
        fb.type(R.id.body, "  ")
        fb.click(R.id.btn)
        assertEquals("请输入反馈内容", toast())
        assertFalse(idleUntil(500) { toast() != "请输入反馈内容" || fb.isFinishing })
        fb.type(R.id.body, "太快了")
        fb.click(R.id.btn)
        waitFor { fb.isFinishing }
        assertEquals("提交成功，感谢您的反馈", toast())
        // Exactly one record is added on the server, and it holds the typed text.
        assertEquals(sent + 1, feedbacks().size)
        assertEquals("太快了", feedbacks().last()["text"])
    }

    @Test
    fun accountCancelAsksThenDeletesTheUserOnTheServerAndLogsOut() {
        // A logged-in user makes the account cancel row visible.
        qqUser("qq-601")
        val s = start(SettingActivity::class.java)
        val row = s.findViewById<View>(R.id.zh_zx)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("注销后该账号的记录将被清空。\n确认要注销该账号吗？", shadowOf(ask).message)
        // Only the positive button cancels the account: the screen finishes, the user is logged
        // out and the row is hidden again.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { s.isFinishing }
        assertEquals("注销成功", toast())
        assertNull(LoginBean.liveData.value)
        assertEquals(View.GONE, row.visibility)
        var error: String? = null
        // Logging in again with that openid fails on the server, which shows the account was
        // deleted.
        rl.doThirdlyLogin("qq-601", "1", { fail() }, { error = it })
        waitFor { error != null }
        assertEquals("用户不存在", error)
    }

    @Test
    fun registerScreenChecksThePhoneAndEveryFieldBeforeAskingTheServer() {
        val r = start(RegisterActivity::class.java, RegisterActivity.getIntent(app, RegisterActivity.FLAG_REGISTER))
        // The checks run in a fixed order. The first failing one shows its toast and nothing is
        // sent to the server.
        r.click(R.id.verification)
        assertEquals("请先输入手机号，再获取验证码", toast())
        // An 11-digit number with a wrong prefix passes the length check but is refused before a
        // code is requested.
        r.type(R.id.edit_phone_number, "12800000701")
        r.click(R.id.verification)
        assertEquals("请输入正确的手机号码", toast())
        r.click(R.id.start_register)
        assertEquals("同意协议后使用", toast())
        r.click(R.id.tyXY)
        // The ten-digit number hits the format check only after the agreement box is ticked.
        r.type(R.id.edit_phone_number, "1380000070")
        r.click(R.id.start_register)
        assertEquals("手机号格式错误", toast())
        r.type(R.id.edit_phone_number, "13800000701")
        r.click(R.id.start_register)
        assertEquals("验证码不能为空", toast())
        // With a code present, the empty password field is reported last.
        r.type(R.id.edit_yan_z_m, "123456")
        r.click(R.id.start_register)
        assertEquals("密码不能为空", toast())
    }

    @Test
    fun serverRefusesAWrongPasswordAWrongResetCodeAndATakenOrUnknownNumber() {
        val phone = "13800000801"
        phoneUser(phone, "pw801")
        LoginBean.updateUserInfo("")
        val login = start(LoginActivity::class.java)
        login.click(R.id.tyXY)
        login.type(R.id.edit_phone_number, phone)
        login.type(R.id.passWord, "wrong")
        // A wrong password is refused by the server and the screen stays open.
        login.click(R.id.start_login)
        waitFor { toast() == "密码错误" }
        assertFalse(login.isFinishing)
        // In register mode, asking a code for a number that is already taken is refused.
        val reg = start(RegisterActivity::class.java, RegisterActivity.getIntent(app, RegisterActivity.FLAG_REGISTER))
        reg.type(R.id.edit_phone_number, phone)
        reg.click(R.id.verification)
        waitFor { toast() == "号码已被注册" }
        // In reset mode the rule is the reverse: an unknown number is refused.
        val reset = start(RegisterActivity::class.java, RegisterActivity.getIntent(app, RegisterActivity.FLAG_PASSWORD))
        reset.type(R.id.edit_phone_number, "13800000802")
        reset.click(R.id.verification)
        waitFor { toast() == "号码未注册" }
        reset.type(R.id.edit_phone_number, phone)
        reset.click(R.id.verification)
        // A disabled code button means the request was accepted and the resend countdown started.
        waitFor { !reset.findViewById<View>(R.id.verification).isEnabled }
        reset.type(R.id.edit_yan_z_m, "bad")
        reset.type(R.id.new_password, "pw802")
        reset.click(R.id.start_register)
        // A wrong reset code is refused, the screen stays open and nobody is logged in.
        waitFor { toast() == "验证码错误或网络超时" }
        assertFalse(reset.isFinishing)
        assertNull(LoginBean.liveData.value)
    }
}
