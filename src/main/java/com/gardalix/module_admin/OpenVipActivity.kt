/*
 * Runs the membership purchase screen: the user picks one of four plans and a pay method, accepts
 * the membership terms, and is sent to a web checkout page. onCreate wires the plan rows, pay
 * toggles and buy button. checkItem keeps currentCombo in step with the highlighted row. payMoney
 * turns currentCombo, currentPayType and the user in currentInfo into a PayBean, and payByWxOrAli
 * turns that into a checkout URL, loaded in an embedded AgentWeb view when the matching pay app is
 * installed and in WebViewActivity otherwise. Eight seconds later a prompt leads to checkVip, and
 * the LoginBean.liveData observer closes the screen once the vip value changes.
 */
package com.gardalix.module_admin

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_admin.bean.PayBean
import com.gardalix.module_admin.bean.RegisterLogin
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.BaseApplication
import com.gardalix.module_base.dialog.LoadingDialog
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.ui.WebViewActivity
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.toast
import com.just.agentweb.AgentWeb
import kotlin.random.Random

class OpenVipActivity : StateActivity() {
    /**
     * Created only by the callback in payByWxOrAli and destroyed by the follow-up prompt; it is
     * not created when checkout opens in WebViewActivity.
     */
    var agentWeb: AgentWeb? = null
    /**
     * Snapshot of the logged-in user: payMoney and checkVip do nothing while it is null, and the
     * observer in onCreate compares its vip with each newly posted value.
     */
    private var currentInfo: LoginBean? = null
    /**
     * One entry per plan row, in Combo order: first.first.first is the plan label,
     * first.first.second the price text, first.second the check icon and second the row container.
     * checkItem relies on this order to map an index to a Combo.
     */
    private lateinit var viewList: ArrayList<Pair<Pair<Pair<TextView, TextView>, ImageView>, LinearLayout>>
    /**
     * Stays Month until a row is tapped, whatever the layout highlights at start.
     */
    private var currentCombo = Combo.Month
    private var currentPayType = PayType.Wx
    private val registerLogin: RegisterLogin by lazy {
        RegisterLogin(this)
    }
    var loadingDialog: LoadingDialog? = null

    /**
     * payMoney packs the chosen plan's values into a PayBean; subject is later appended after the
     * app label in the checkout subject and body.
     */
    enum class Combo(val price: Float, val trade: String, val subject: String) {
        Month(38f, "VIP1", "一个月"),
        TMonth(49f, "VIP3", "三个月"),
        BanYear(58f, "VIP6", "半年"),
        Year(68f, "VIP12", "年卡")
    }

    private var isUseWeiXinPay = true

    /**
     * type becomes one underscore-separated field of the order id built in payByWxOrAli.
     */
    enum class PayType(val type: String) {
        Ali(ALI),
        Wx(WX)
    }

    /**
     * Read once, on first use, from the CHANNEL meta-data entry of the app, falling back to "um"
     * when the key is absent.
     */
    private val channel: String by lazy { //渠道
        val packageInfo: ApplicationInfo = ActivityModule.context.packageManager.getApplicationInfo(
            ActivityModule.context.packageName,
            PackageManager.GET_META_DATA
        )
        //读取元数据中的渠道
        packageInfo.metaData.getString("CHANNEL", "um")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip)
        //返回按钮
        findViewById<ImageView>(R.id.go_back).setOnClickListener {
            finish()
        }
        //默认选中微信
        findViewById<RadioButton>(R.id.wxPay).isChecked = true
        // Taken before the observer below is registered, so the first value the observer delivers
        // carries the same vip and does not close the screen.
        currentInfo = LoginBean.liveData.value

        viewList = arrayListOf(
            Pair(
                Pair(
                    Pair(
                        findViewById<TextView>(R.id.vip_1_text),
                        findViewById<TextView>(R.id.vip_1_price)
                    ),
                    findViewById<ImageView>(R.id.vip_1_icon)
                ),
                findViewById<LinearLayout>(R.id.vip_item1)
            ),
            Pair(
                Pair(
                    Pair(
                        findViewById<TextView>(R.id.vip_3_text),
                        findViewById<TextView>(R.id.vip_3_price)
                    ),
                    findViewById<ImageView>(R.id.vip_3_icon)
                ),
                findViewById<LinearLayout>(R.id.vip_item2)
            ),
            Pair(
                Pair(
                    Pair(
                        findViewById<TextView>(R.id.vip_6_text), findViewById<TextView>(R.id.vip_6_price)
                    ), findViewById<ImageView>(R.id.vip_6_icon)
                ), findViewById<LinearLayout>(R.id.vip_item3)
            ),
            Pair(
                Pair(
                    Pair(
                        findViewById<TextView>(R.id.vip_12_text),
                        findViewById<TextView>(R.id.vip_12_price)
                    ),
                    findViewById<ImageView>(R.id.vip_12_icon)
                ),
                findViewById<LinearLayout>(R.id.vip_item4)
            )
        )


        // LinkMovementMethod is needed for the ClickableSpan from getVipAgreement to receive taps.
        findViewById<TextView>(R.id.xieyi).apply {
            movementMethod = LinkMovementMethod()
            text = getVipAgreement()
        }

        //条目选中
        findViewById<LinearLayout>(R.id.vip_item1).setOnClickListener {
            checkItem(0)
        }
        findViewById<LinearLayout>(R.id.vip_item2).setOnClickListener {
            checkItem(1)
        }
        findViewById<LinearLayout>(R.id.vip_item3).setOnClickListener {
            checkItem(2)
        }
        findViewById<LinearLayout>(R.id.vip_item4).setOnClickListener {
            checkItem(3)
        }

        //选择微信支付
        findViewById<LinearLayout>(R.id.wx_layout).setOnClickListener {
            currentPayType = PayType.Wx
            findViewById<RadioButton>(R.id.zfbPay).isChecked = false
            findViewById<RadioButton>(R.id.wxPay).isChecked = true
            isUseWeiXinPay = true
        }

        //选择支付宝支付
        findViewById<LinearLayout>(R.id.zfb_layout).setOnClickListener {
            currentPayType = PayType.Ali
            findViewById<RadioButton>(R.id.wxPay).isChecked = false
            findViewById<RadioButton>(R.id.zfbPay).isChecked = true
            isUseWeiXinPay = false
        }


        //购买会员
        findViewById<RelativeLayout>(R.id.go_bug_vip_btn).setOnClickListener {
            // Without a logged-in user there is no id for the order, so the login screen opens
            // instead of checkout.
            if (LoginBean.liveData.value == null) {
                startActivity(Intent(ActivityModule.context, LoginActivity::class.java))
                toast("请先登录")
                return@setOnClickListener
            }
            // Paying requires the agreement box; when it is unticked, the callback passed to
            // ConfirmPaymentDialog ticks it and then pays.
            if (findViewById<SmoothCheckBox>(R.id.smooth).isChecked) {
                payMoney()
            } else {
                ConfirmPaymentDialog(this@OpenVipActivity) {
                    findViewById<SmoothCheckBox>(R.id.smooth).isChecked = true
                    payMoney()
                }.show()
            }
        }

        // A different vip in a newly posted user counts as a finished purchase: for example, vip
        // going from 0 to 1 shows the success toast and closes the screen. Since preLevel is null
        // when nobody was logged in, a later login whose vip is not null also closes it.
        LoginBean.liveData.observe(this) {
            val preLevel: Int? = currentInfo?.vip
            currentInfo = it

            if (it != null && it.vip != preLevel) {
                toast(BaseApplication.getContext(), "操作成功")
                finish()
            }
        }

    }

    /**
     * Builds the agreement sentence with the bracketed title coloured and clickable; a tap opens
     * the intent that WebViewActivity.getIntent builds for 2.
     */
    private fun getVipAgreement(): SpannableStringBuilder {
        var ssb = SpannableStringBuilder()

        val headStr = SpannableString("《会员协议》").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF8390B7")),
                0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val context = this@OpenVipActivity
                    WebViewActivity.getIntent(context, 2).also {
                        context.startActivity(it)
                    }

                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb.append("我已阅读并同意").append(headStr).append("。")
    }


    /**
     * Restyles every row: the chosen index gets dark text, a visible icon and the checked
     * background, its price text is copied into choicePrice and currentCombo is taken from the
     * matching pair in arrays. Every other row gets the grey style. For example, checkItem(2)
     * selects BanYear and shows the third row's price.
     */
    private fun checkItem(index: Int) {
        val arrays = arrayOf(
            0 to Combo.Month,
            1 to Combo.TMonth,
            2 to Combo.BanYear,
            3 to Combo.Year
        )

        if (index > viewList.size || index < 0) {
            return
        }

        viewList.forEachIndexed { i, pair ->
            if (i == index) {
                pair.first.first.first.setTextColor(Color.parseColor("#FF111111"))
                pair.first.first.second.setTextColor(Color.parseColor("#FF111111"))
                pair.first.second.visibility = View.VISIBLE
                pair.second.setBackgroundResource(R.drawable.open_vip_check_bg)
                //刷新总价格
                findViewById<TextView>(R.id.choicePrice).text = pair.first.first.second.text
                this.currentCombo = arrays[i].second
            } else {
                pair.first.first.first.setTextColor(Color.parseColor("#FF8390B7"))
                pair.first.first.second.setTextColor(Color.parseColor("#FF8390B7"))
                pair.first.second.visibility = View.INVISIBLE
                pair.second.setBackgroundResource(R.drawable.open_vip_bg)
            }
        }

    }

    /**
     * Builds the PayBean from the user's id and the selected plan; with no user nothing happens.
     * currentPayType then picks the checkout endpoint.
     */
    fun payMoney() {
        currentInfo?.apply {
            PayBean(
                id.toString(),
                currentCombo.trade,
                currentCombo.price,
                currentCombo.subject
            ).also {
                payByWxOrAli(
                    this@OpenVipActivity,
                    currentPayType,
                    it
                )
            }
        }

    }

    /**
     * Strips a leading "_" from the channel, maps "360" to "SLL" and upper-cases the result, then
     * builds the order id and checkout URL, opens checkout and schedules the completion prompt.
     */
    private fun payByWxOrAli(context: Context, type: PayType, bean: PayBean) {
        //渠道名去掉前缀"_"，360渠道改为SLL
        val findQD =
            channel.removePrefix("_")
                .let { if (it == "360") "SLL" else it }
                .uppercase(resources.configuration.locale)
        // The order id joins grade, user id, channel code and pay type with underscores, plus a
        // random tail. Random.nextInt(10000, 99999) excludes its upper bound, so the tail runs
        // from 10000 to 99998. For example, channel "_360" with Wx gives
        // "<grade>_<userId>_SLL_WX_52731".
        val trade =
            bean.grade + "_" + bean.userId + "_" + findQD + "_" + type.type + "_" + (Random.nextInt(
                10000,
                99999
            ))
        val appName: CharSequence = applicationInfo.loadLabel(packageManager)

        // Subject and body hold the same text: the app label, a space, then the plan's subject.
        val subject = "$appName ${bean.subject}"
        val appBody = "$appName ${bean.subject}"

        // The endpoint depends only on the pay type; the query carries trade, subject, price and
        // body as built above.
        val url = "${if (type == PayType.Ali) PAY_ALI_URL else PAY_WX_URL}?trade=$trade" +
                "&subject=$subject&price=${bean.price}&body=$appBody"
        PrintLog.logD(url)
        // Used when the pay app is found: it loads the URL in an AgentWeb view filling the
        // web_view container and shows a loading dialog that cannot be cancelled, which the
        // delayed prompt later dismisses.
        val callBack: () -> Unit = {
            agentWeb = AgentWeb.with(this@OpenVipActivity)
                .setAgentWebParent(
                    findViewById<LinearLayout>(R.id.web_view),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
            loadingDialog = LoadingDialog(this)
            loadingDialog?.setTitleText("加载中...")?.setCancelable(false)?.show()
        }

        //判断有没有安装支付宝或微信
        when (type) {
            // getApplicationInfo throws NameNotFoundException when the Alipay package is absent,
            // and that sends checkout to WebViewActivity under REQUEST_CODE instead.
            PayType.Ali -> {
                try {
                    packageManager.getApplicationInfo("com.eg.android.AlipayGphone", 8192)
                    callBack.invoke()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    startActivityForResult(Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.URL_KEY, url), REQUEST_CODE)
                }
            }
            // Same check for the WeChat package, except that any exception, not only a missing
            // package, falls back to WebViewActivity.
            PayType.Wx -> {
                try {
                    packageManager.getApplicationInfo("com.tencent.mm", 8192)
                    callBack.invoke()
                } catch (e: Exception) {
                    PrintLog.logD("支付异常 状态：" + e.message)
                    startActivityForResult(Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.URL_KEY, url), REQUEST_CODE)
                }
            }
        }
        // Runs eight seconds after either route, whatever happened at checkout. Both answers
        // destroy the embedded view if there is one and call checkVip, so the reply itself does
        // not change what follows.
        Handler(Looper.getMainLooper()).postDelayed({
            loadingDialog?.dismiss()
            AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否完成支付？")
                .setCancelable(false)
                .setNegativeButton("否") { _, _ ->
                    agentWeb?.destroy()
                    checkVip()
                }
                .setPositiveButton("是") { _, _ ->
                    agentWeb?.destroy()
                    checkVip()
                }
                .show()
        }, 8000)
    }

    /**
     * Shows a toast and opens the page parsed into uri1 in an external viewer through ACTION_VIEW.
     */
    private fun toPay(url: String) {
        toast(BaseApplication.getContext(), "没有安装微信")
        Uri.parse("https://weixin.qq.com/")
        val uri1 = Uri.parse("https://d.alipay.com")
        startActivity(Intent(Intent.ACTION_VIEW, uri1))
    }

    //检测是否开通vip
    fun checkVip() {
        currentInfo?.apply {
            //第三方登陆
            if (mobile.isNullOrBlank()) {
                registerLogin.doThirdlyLogin(openid.toString(), type.toString(), {
                    PrintLog.logD("onResume0：>>>" + it.vipexpiretime)
                }, {
                    PrintLog.logD("onResume：>>>" + it.toString())
                })
            } else {
                registerLogin.loginPhone(
                    mobile!!, password.toString(), {
                        PrintLog.logD("onResume2：>>>" + it.vip)
                    }, { PrintLog.logD("onResume3：>>>$it") }, true
                )

            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val PAY_ALI_URL = "https://www.shop.example/pay/aliv2/wappay/pay.php"
        private const val PAY_WX_URL = "https://www.shop.example/pay/wxh5/dafa.php"
        private const val ALI = "ALI"
        private const val WX = "WX"
        /**
         * Request code used when checkout falls back to WebViewActivity.
         */
        private const val REQUEST_CODE = 999
    }

}
