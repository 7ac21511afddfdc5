/*
 * Fetches the ad configuration from a remote server with a Volley GET request and saves its parts
 * into SPUtil preferences for other code to read later. askADConfig builds the query from the
 * package name, version name and channel, then queues the request. The success listener reads the
 * "data" object in two ways: as raw JSON for the page sections and splash settings, and through
 * Gson as AdData for the SDK keys. Network errors are ignored, and parse errors only print a stack
 * trace, so the stored values stay as they were.
 */
package com.gardalix.module_ad.util

import android.content.pm.PackageManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.gardalix.module_ad.bean.AdData
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil
import com.google.gson.Gson

object AdUtil {

    /** The maker's server; the system property metronome.server points it elsewhere (e.g. this machine). */
    val server: String get() = System.getProperty("metronome.server") ?: "http://203.0.113.10:8080"

    private fun user() {
        test("")
    }

    /**
     * The defaults are evaluated on each call from ActivityModule.context, so that context must
     * already be set before any caller relies on them.
     */
    fun askADConfig(
        version: String = ActivityModule.context.packageManager.getPackageInfo(ActivityModule.context.packageName, 0).versionName,
        channel: String = getChannelName(),
        name: String = ActivityModule.context.packageName
    ) {
        val url = "$server/ytkapplicaton/anTwxMetronome?name=$name&version=$version&channel=$channel"
        PrintLog.logGuGao("URL=$url")
        // The request has no body. Volley runs this listener on the main thread once the queue has
        // fetched and parsed the response.
        val request = JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                Response.Listener { response ->
                    try {
                        // If "data" is missing, getJSONObject throws, the catch below handles it,
                        // and nothing at all is written.
                        val js = response.getJSONObject("data")
                        val data = Gson().fromJson(js.toString(), AdData::class.java)
                        PrintLog.logGuGao("广告配置数据：" + js.getString("start_page"))
                        SPUtil.getInstance().putString("start_page", js.getString("start_page"))
                        SPUtil.getInstance().putString("exit_page", js.getString("exit_page"))
                        SPUtil.getInstance().putString("setting_page", js.getString("setting_page"))

                        val startPage = js.getJSONObject("start_page")
                        val splash = startPage.getJSONObject("spread_screen")
                        val status = splash.getBoolean("status")
                        val period = splash.getInt("times")

                        SPUtil.getInstance().putBoolean("ad_splash_status", status)
                        SPUtil.getInstance().putInt("ad_spread_period", period)
                        // If advertisement is null, every stored SDK key keeps its earlier value.
                        data.advertisement?.let {
                            SPUtil.getInstance()
                                .putString("kTouTiaoAppKey", it.kTouTiaoAppKey)
                                .putString("kTouTiaoKaiPing", it.kTouTiaoKaiPing)
                                .putString("kTouTiaoBannerKey", it.kTouTiaoBannerKey)
                                .putString("kTouTiaoChaPingKey", it.kTouTiaoChaPingKey)
                                .putString("kTouTiaoSeniorKey", it.kTouTiaoSeniorKey)
                                .putString("kTouTiaoJiLiKey", it.kTouTiaoJiLiKey)
                                .putString("kGDTMobSDKAppKey", it.kGDTMobSDKAppKey)
                                .putString(
                                    "kGDTMobSDKChaPingKey",
                                    it.kGDTMobSDKChaPingKey
                                )
                                .putString(
                                    "kGDTMobSDKKaiPingKey",
                                    it.kGDTMobSDKKaiPingKey
                                )
                                .putString(
                                    "kGDTMobSDKBannerKey",
                                    it.kGDTMobSDKBannerKey
                                )
                                .putString(
                                    "kGDTMobSDKNativeKey",
                                    it.kGDTMobSDKNativeKey
                                )
                                .putString("kGDTMobSDKJiLiKey", it.kGDTMobSDKJiLiKey)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { }
            )
        // Volley.newRequestQueue builds and starts a new queue on every call, and this request is
        // its only entry.
        Volley.newRequestQueue(ActivityModule.context).add(request)
    }

    /**
     * Reads the CHANNEL manifest meta-data entry. It returns "um" when the application has no
     * meta-data bundle or when that key is absent.
     */
    private fun getChannelName(): String {
        return ActivityModule.context.packageManager
            .getApplicationInfo(
                ActivityModule.context.packageName,
                PackageManager.GET_META_DATA
            ).metaData?.run {
                getString("CHANNEL", "um")
            } ?: "um"
    }

    private fun test(abc: String = "abc") {

    }
}
