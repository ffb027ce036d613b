/*
 * Callback telling a listener whether the address list is now empty.
 */
package com.dalretix.android.Payment

interface OnDeleteItemAddressListCheck {
    fun checkAvailabilityOfAddressList(isListEmpty: Boolean)
}
