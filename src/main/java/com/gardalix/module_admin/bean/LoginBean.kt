/*
 * Holds the logged-in user's profile, which Gson parses from a JSON string stored through SPUtil.
 * The profile is published through a shared LiveData, where null means nobody is logged in. That
 * LiveData is seeded from the cache when the class is first initialized. updateUserInfo writes a
 * new JSON string to the cache and then reads it back, so observers see exactly what was stored.
 */
package com.gardalix.module_admin.bean

import androidx.lifecycle.MutableLiveData
import com.gardalix.module_base.util.SPUtil
import com.google.gson.Gson

class LoginBean {
    /**
     * Every property has a default value and a private setter, so the class keeps a no-argument
     * constructor and Gson fills the backing fields by reflection. Outside code can only read
     * these values.
     */
    var activedays: Int = 0
        private set
    var activetime: String? = null
        private set
    var addip: String? = null
        private set
    var addplat: Int = 0
        private set
    var addtime: String? = null
        private set
    var adduuid: String? = null
        private set
    var addver: String? = null
        private set
    var amountmoney: String? = null
        private set
    var callprice: Int = 0
        private set
    var cdrcount: Int = 0
        private set
    var cdrtime: Int = 0
        private set
    var channelid: String? = null
        private set
    var chargecount: Int = 0
        private set
    var chargeold: Int = 0
        private set
    var charm: Int = 0
        private set
    var checkpass: String? = null
        private set
    var concern: Int = 0
        private set
    var concerned: Int = 0
        private set
    var credit: Int = 0
        private set
    var forbidreason: String? = null
        private set
    var forbidtime: String? = null
        private set
    var gifts: String? = null
        private set
    var goldcoin: Int = 0
        private set
    /**
     * The settings screen uses this as the account id for deletion. It stays 0 when the JSON has
     * no id.
     */
    var id: Long = 0
        private set
    var invitation: Int = 0
        private set
    var isforbid: Int = 0
        private set
    var lastip: String? = null
        private set
    var lastplat: String? = null
        private set
    var lasttime: String? = null
        private set
    var lastuuid: String? = null
        private set
    var lastver: String? = null
        private set
    var logincount: Int = 0
        private set
    var medals: String? = null
        private set
    var mobile: String? = null
        private set
    var nickname: String? = null
        private set
    var noticeid: Int = 0
        private set
    var now: String? = null
        private set
    var offlinemsg: Int = 0
        private set
    var openid: String? = null
        private set
    var partner: String? = null
        private set
    var partnerlevel: Int = 0
        private set
    var partnertime: String? = null
        private set
    var password: String? = null
        private set
    var report: Int = 0
        private set
    var rich: Int = 0
        private set
    var smallcash: Int = 0
        private set
    var star: Int = 0
        private set
    var tv: Int = 0
        private set
    var tvreceivecall: Int = 0
        private set
    var type: Int = 0
        private set
    var unique: String? = null
        private set
    var usertype: Int = 0
        private set
    var uuidfirst: String? = null
        private set
    var videoprice: Int = 0
        private set
    var view: Int = 0
        private set
    var vip: Int = 0
        private set
    var vipexpiretime: String? = null
        private set
    var virginid: Int = 0
        private set

    companion object {
        /** 本地缓存用户信息的key*/
        private const val LOGIN_INFO = "login_info_key"

        /** 同步更新用户信息*/
        val liveData: MutableLiveData<LoginBean?> = run {
            var bean: LoginBean? = null
            try {
                // A parse failure leaves bean null, so a corrupt cache starts the app logged out
                // instead of crashing class initialization.
                bean = Gson().fromJson(SPUtil.getInstance().getString(LOGIN_INFO), LoginBean::class.java)
            } catch (e: Exception) {
                // 缓存无法解析时视为未登录
            }
            MutableLiveData(bean)
        }

        /** 同步更新用户信息*/
        private fun refreshUserInfo(): LoginBean? {
            var bean: LoginBean? = null
            try {
                bean = Gson().fromJson(SPUtil.getInstance().getString(LOGIN_INFO), LoginBean::class.java)
            } catch (e: Exception) {
                // 缓存无法解析时视为未登录
            }
            // LiveData.setValue must run on the main thread, so updateUserInfo has the same
            // requirement.
            liveData.value = bean
            return bean
        }

        /** 更新用户信息*/
        fun updateUserInfo(str: String) {
            // The cache is written first because refreshUserInfo reads from it rather than parsing
            // str. If str is not valid JSON for this class, the text still stays stored, but
            // liveData becomes null.
            SPUtil.getInstance().putString(LOGIN_INFO, str)
            //同步更新用户信息
            refreshUserInfo()
        }
    }
}
