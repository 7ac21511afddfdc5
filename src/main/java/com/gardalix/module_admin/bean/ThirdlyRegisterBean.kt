/*
 * Same response shape as RegisterBean, but data is untyped and can hold any value.
 */
package com.gardalix.module_admin.bean

class ThirdlyRegisterBean {
    var ret = 0
        private set
    var msg: String? = null
        private set
    var data: Any? = null
        private set
}
