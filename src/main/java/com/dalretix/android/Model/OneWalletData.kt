/*
 * Wallet fields are read by their own names; every field except id, credit included, is a String.
 */
package com.dalretix.android.Model

data class OneWalletData(

    val id : Int,
    val user_id : String,
    val credit : String,
    val cart_number : String,
    val sheba_number : String

)
