/*
 * Pairs a message with one wallet's data, both matched by field name.
 */
package com.dalretix.android.Model

data class OneWallet(

    val message : String,
    val wallet : OneWalletData

)
