/*
 * Pairs a message with a CalculationData bill; both properties are reassignable.
 */
package com.dalretix.android.Model

data class Calculation (
    var message: String,
    var bill: CalculationData
    )
