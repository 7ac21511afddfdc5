package com.gardalix.module_admin.bean

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.gardalix.module_ad.util.AdUtil
import com.gardalix.module_base.util.PrintLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject

/**
 * 账号接口：手机号注册、登录、找回密码，QQ/微信登录，注销和意见反馈。
 * Every request is a POST form to AdUtil.server, answered with JSON {"ret", "msg", "data"}, where
 * ret 200 means success. Volley calls back on the main thread. A login that succeeds stores the
 * user with LoginBean.updateUserInfo, so every observer of LoginBean.liveData follows.
 */
class RegisterLogin(context: Context) {

    private val queue = Volley.newRequestQueue(context.applicationContext)

    /** 手机号登录。isCheck: a re-check of the user (e.g. VIP after paying), not counted as a login. */
    fun loginPhone(phone: String, password: String, success: (LoginBean) -> Unit, error: (String) -> Unit,
                   isCheck: Boolean = false) {
        post("/account/login", mapOf("phone" to phone, "password" to password, "check" to if (isCheck) "1" else "0"),
            error) { saveUser(it, success, error) }
    }

    /** 获取验证码。ret 200 sent, 700 number taken (registering); any other ret goes to error. */
    fun requestVerificationCode(phone: String, success: (RegisterBean) -> Unit, error: (String) -> Unit,
                                type: String = "register") {
        post("/account/code", mapOf("phone" to phone, "type" to type), error) {
            val bean = Gson().fromJson(it, RegisterBean::class.java)
            if (bean.ret == 200 || bean.ret == 700) success(bean) else error(bean.msg ?: "获取验证码失败")
        }
    }

    /** 手机号注册，success gets the answer's JSON (ret and msg). */
    fun registerPhone(phone: String, password: String, code: String, success: (String) -> Unit, error: (String) -> Unit) {
        post("/account/register", mapOf("phone" to phone, "password" to password, "code" to code), error, success)
    }

    /** 找回密码，success gets the answer's JSON (ret and msg). */
    fun modifyPassword(phone: String, password: String, code: String, success: (String) -> Unit, error: (String) -> Unit) {
        post("/account/password", mapOf("phone" to phone, "password" to password, "code" to code), error, success)
    }

    /** 第三方登录：registers the openid of this type if the server does not know it yet, then logs in. */
    fun doCheckRegister(openid: String, type: String, success: () -> Unit, error: () -> Unit) {
        val params = mapOf("openid" to openid, "type" to type)
        val login = { doThirdlyLogin(openid, type, { success() }, { error() }) }
        post("/account/thirdly/check", params, { error() }) {
            when (Gson().fromJson(it, ThirdlyRegisterBean::class.java).ret) {
                200 -> login()
                404 -> post("/account/thirdly/register", params, { error() }) { answer ->
                    if (Gson().fromJson(answer, ThirdlyRegisterBean::class.java).ret == 200) login() else error()
                }
                else -> error()
            }
        }
    }

    fun doThirdlyLogin(openid: String, type: String, success: (LoginBean) -> Unit, error: (String) -> Unit) {
        post("/account/thirdly/login", mapOf("openid" to openid, "type" to type), error) { saveUser(it, success, error) }
    }

    /** 注销账号：on success the stored user is cleared. */
    fun writeOff(id: Long, success: () -> Unit, error: () -> Unit) {
        post("/account/cancel", mapOf("id" to id.toString()), { error() }) {
            if (JSONObject(it).optInt("ret") == 200) {
                LoginBean.updateUserInfo("")
                success()
            } else {
                error()
            }
        }
    }

    /** 意见反馈，sent with the current user's id if one is logged in. */
    fun feedBack(text: String, email: String, qq: String, success: () -> Unit, error: (String) -> Unit) {
        val id = LoginBean.liveData.value?.id?.toString() ?: ""
        post("/account/feedback", mapOf("text" to text, "email" to email, "qq" to qq, "id" to id), error) {
            val json = JSONObject(it)
            if (json.optInt("ret") == 200) success() else error(json.optString("msg", "提交失败"))
        }
    }

    private fun saveUser(answer: String, success: (LoginBean) -> Unit, error: (String) -> Unit) {
        val json = JSONObject(answer)
        val user = json.optJSONObject("data")
        if (json.optInt("ret") != 200 || user == null) {
            error(json.optString("msg", "登录失败"))
            return
        }
        LoginBean.updateUserInfo(user.toString())
        LoginBean.liveData.value?.let(success) ?: error("登录失败")
    }

    /** An answer that is not JSON goes to error, like a network failure. Not retried: a POST may not be repeated. */
    private fun post(path: String, params: Map<String, String>, error: (String) -> Unit, answer: (String) -> Unit) {
        val url = AdUtil.server + path
        PrintLog.logD("URL=$url")
        val request = object : StringRequest(Request.Method.POST, url, Response.Listener {
            try {
                answer(it)
            } catch (e: JSONException) {
                error("数据解析失败")
            } catch (e: JsonParseException) {
                error("数据解析失败")
            }
        }, Response.ErrorListener { error(it.message ?: "网络连接失败") }) {
            override fun getParams(): MutableMap<String, String> = params.toMutableMap()
        }
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1f)
        queue.add(request)
    }
}
