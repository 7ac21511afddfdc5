/*
 * Logging entry points whose bodies are all empty, so each call discards its message and prints
 * nothing.
 */
package com.gardalix.module_base.util;

/**
 * description:日志的总开关的控制
 */
public class PrintLog {
    private static final String TAG = "PrintLog810";
    private static final boolean isStart = false;

    public static void logD(String msg) {
    }
    public static void logE(String msg) {
    }
    public static void logI(String msg) {
    }
    public static void logGuGao(String msg) {
    }
    public static void logLongTimeD(String msg) {
    }
}
