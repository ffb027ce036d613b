/*
 * Describes one payment method; its selection flag can change after construction.
 */
package com.dalretix.android.Model

data class OpenPaymentMethodsData(
    val pay_path: String,
    val pay_path_fa: String,
    var isSelect: Boolean
)
