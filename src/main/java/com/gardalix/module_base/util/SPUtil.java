package com.gardalix.module_base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardalix.module_base.BaseApplication;

/**
 * description: SharedPreferences 的存取工具
 */
public class SPUtil {

    private static final String NAME = "metronome_sp";
    private static SPUtil instance;

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean exists(String key) {
        return sp().contains(key);
    }

    public SPUtil putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
        return this;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public SPUtil putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
        return this;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public SPUtil putString(String key, String value) {
        sp().edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public SPUtil putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
        return this;
    }

    public SPUtil remove(String key) {
        sp().edit().remove(key).apply();
        return this;
    }
}
