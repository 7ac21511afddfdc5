/*
 * Response holder with a numeric ret, a message and string data.
 */
package com.gardalix.module_admin.bean

class RegisterBean {
    var ret = 0
        private set
    var msg: String? = null
        private set
    var data: String? = null
        private set
}
