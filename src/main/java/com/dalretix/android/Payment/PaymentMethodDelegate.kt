/*
 * Stores the payment method the user clicks on the owning PaymentActivity as its currentPayType,
 * replacing any earlier choice.
 */
package com.dalretix.android.Payment

import com.dalretix.android.Agency.OnPaymentWayDelegate
import com.dalretix.android.Model.OpenPaymentMethodsData

internal class PaymentMethodDelegate(private val activity: PaymentActivity) : OnPaymentWayDelegate {
    override fun clickPay(pay: OpenPaymentMethodsData) {
        activity.currentPayType = pay
    }
}
