/*
 * Selects which agreement AgreementContentActivity shows; its name travels as an intent extra.
 */
package com.gardalix.module_base.ui

enum class AgreementType {

    YinSi,

    FuWu,

}
