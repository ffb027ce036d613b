/*
 * Callback passing a chosen payment method to its listener.
 */
package com.dalretix.android.Agency

import com.dalretix.android.Model.OpenPaymentMethodsData

interface OnPaymentWayDelegate {
    fun clickPay(pay: OpenPaymentMethodsData)
}
