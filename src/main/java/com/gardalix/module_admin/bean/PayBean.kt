/*
 * Immutable data class of user id, grade, price and subject.
 */
package com.gardalix.module_admin.bean

data class PayBean(val userId: String,
              val grade: String,
              val price: Float,
              val subject: String)
