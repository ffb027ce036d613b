/*
 * Callback for clicking or deleting an address by id.
 */
package com.dalretix.android.Agency

interface OnAddressDelegate {
    fun clickAddress(addressId: Int)
    fun deleteAddress(addressId: Int)
}
