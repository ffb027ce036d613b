/*
 * Holds a message string together with a mutable list of payment-method entries.
 */
package com.dalretix.android.Model

data class OpenPaymentMethods(
    val message: String,
    val result: ArrayList<OpenPaymentMethodsData>
)
